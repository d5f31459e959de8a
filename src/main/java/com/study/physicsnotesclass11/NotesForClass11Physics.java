/*
 * Shows class 11 physics chapters as an expandable list whose groups are chapter titles and whose
 * children are note PDFs, and opens the OpenPdf screen for a tapped note. onCreate fills the
 * header list and the title-to-notes map in prepareListData, hands both to ExpandableListAdapter,
 * then loads a banner ad. The child click handler looks notes up through the same two structures,
 * so a header's position and its map key must stay in step. Pressing back shows a rating dialog
 * instead of leaving at once.
 */
package com.study.physicsnotesclass11;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.study.physicsnotesclass11.model.Chapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NotesForClass11Physics extends AppCompatActivity {

    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    /**
     * Group titles in display order; a position in this list is the groupPosition the list view
     * reports on clicks.
     */
    private List<String> listDataHeader;
    /**
     * Maps each title string from listDataHeader to its notes; lookups go by title, so two equal
     * titles would share one entry and the later put would replace the earlier list.
     */
    private HashMap<String, List<Chapter>> listDataChild;
    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes_for_class_11_physics);

        // get the listview
        expListView = findViewById(R.id.expListView);

        // preparing list data
        prepareListData();

        // Runs after prepareListData so the adapter receives filled lists rather than null fields.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {

                // Returning false leaves the click unconsumed, so the list view still expands or
                // collapses the group itself.
                return false;
            }
        });
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });
        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });
        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                Intent intent = new Intent();
                // Resolves the tapped note in three steps: groupPosition picks a title from
                // listDataHeader, that title keys into listDataChild, and childPosition indexes
                // the notes list; for example group 0, child 1 gives the second Chapter 2 note,
                // "ch2/2.notes.part2.pdf".
                intent.setClass(getApplicationContext(), OpenPdf.class).putExtra("filePath", listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFilePath());
                // Adds the display name of the same Chapter to the same intent, with OpenPdf still
                // as the target, so OpenPdf receives both extras together.
                intent.setClass(getApplicationContext(), OpenPdf.class).putExtra("fileDisplayName", listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition).getFileDisplayName());
                startActivity(intent);

                return false;
            }
        });
    }

    /*
	 * Preparing the list data
	 */
    private void prepareListData() {
        // Creates both structures anew, so each call replaces any earlier data rather than
        // appending to it.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<Chapter>>();

        // Headers start at Chapter 2, so index 0 holds Chapter 2 and each later index is the
        // chapter number minus two.
        listDataHeader.add("Chapter 2: Units and Measurements");

        listDataHeader.add("Chapter 3: Motion in a Straight Line");

        listDataHeader.add("Chapter 4: Motion in a Plane");

        listDataHeader.add("Chapter 5: Laws of  Motion");

        listDataHeader.add("Chapter 6: Work, Energy and Power");

        listDataHeader.add("Chapter 7: System of Particles and Rotational Motion");

        listDataHeader.add("Chapter 8: Gravitation");

        listDataHeader.add("Chapter 9: Mechanical Properties of Solids");

        listDataHeader.add("Chapter 10: Mechanical Properties of Fluids");

        listDataHeader.add("Chapter 11: Thermal Properties of Matter");

        listDataHeader.add("Chapter 12: Thermodynamics");

        listDataHeader.add("Chapter 13: Kinetic Theory");

        listDataHeader.add("Chapter 14: Oscillations");

        listDataHeader.add("Chapter 15: Waves");

        // Adding child data for Chapter 2
        List<Chapter> ch2 = new ArrayList<Chapter>();
        // Each Chapter pairs the path sent to OpenPdf as "filePath" with the label sent as
        // "fileDisplayName"; chapters here have one or two notes each.
        ch2.add(new Chapter("ch2/2.notes.part1.pdf", "Ch 2 - Notes 1"));
        ch2.add(new Chapter("ch2/2.notes.part2.pdf", "Ch 2 - Notes 2"));

        // Adding child data for Chapter 3
        List<Chapter> ch3 = new ArrayList<Chapter>();
        ch3.add(new Chapter("ch3/3.notes.part1.pdf", "Ch 3 - Notes 1"));

        // Adding child data for Chapter 4
        List<Chapter> ch4 = new ArrayList<Chapter>();
        ch4.add(new Chapter("ch4/4.notes.part1.pdf", "Ch 4 - Notes 1"));

        // Adding child data for Chapter 5
        List<Chapter> ch5 = new ArrayList<Chapter>();
        ch5.add(new Chapter("ch5/5.notes.part1.pdf", "Ch 5 - Notes 1"));
        ch5.add(new Chapter("ch5/5.notes.part2.pdf", "Ch 5 - Notes 2"));

        // Adding child data for Chapter 6
        List<Chapter> ch6 = new ArrayList<Chapter>();
        ch6.add(new Chapter("ch6/6.notes.part1.pdf", "Ch 6 - Notes 1"));
        ch6.add(new Chapter("ch6/6.notes.part2.pdf", "Ch 6 - Notes 2"));

        // Adding child data for Chapter 7
        List<Chapter> ch7 = new ArrayList<Chapter>();
        ch7.add(new Chapter("ch7/7.notes.part1.pdf", "Ch 7 - Notes 1"));
        ch7.add(new Chapter("ch7/7.notes.part2.pdf", "Ch 7 - Notes 2"));

        // Adding child data for Chapter 8
        List<Chapter> ch8 = new ArrayList<Chapter>();
        ch8.add(new Chapter("ch8/8.notes.part1.pdf", "Ch 8 - Notes 1"));
        ch8.add(new Chapter("ch8/8.notes.part2.pdf", "Ch 8 - Notes 2"));

        // Adding child data for Chapter 9
        List<Chapter> ch9 = new ArrayList<Chapter>();
        ch9.add(new Chapter("ch9/9.notes.part1.pdf", "Ch 9 - Notes 1"));

        // Adding child data for Chapter 10
        List<Chapter> ch10 = new ArrayList<Chapter>();
        ch10.add(new Chapter("ch10/10.1.notes.part1.pdf", "Ch 10 - Notes 1"));
        ch10.add(new Chapter("ch10/10.2.notes.part1.pdf", "Ch 10 - Notes 2"));

        // Adding child data for Chapter 11
        List<Chapter> ch11 = new ArrayList<Chapter>();
        ch11.add(new Chapter("ch11/11.notes.part1.pdf", "Ch 11 - Notes 1"));
        ch11.add(new Chapter("ch11/11.notes.part2.pdf", "Ch 11 - Notes 2"));

        // Adding child data for Chapter 12
        List<Chapter> ch12 = new ArrayList<Chapter>();
        ch12.add(new Chapter("ch12/12.1.notes.part1.pdf", "Ch 12 - Notes 1"));
        ch12.add(new Chapter("ch12/12.2.notes.part1.pdf", "Ch 12 - Notes 2"));

        // Adding child data for Chapter 13
        List<Chapter> ch13 = new ArrayList<Chapter>();
        ch13.add(new Chapter("ch13/13.notes.part1.pdf", "Ch 13 - Notes 1"));

        // Adding child data for Chapter 14
        List<Chapter> ch14 = new ArrayList<Chapter>();
        ch14.add(new Chapter("ch14/14.notes.part1.pdf", "Ch 14 - Notes 1"));

        // Adding child data for Chapter 15
        List<Chapter> ch15 = new ArrayList<Chapter>();
        ch15.add(new Chapter("ch15/15.notes.part1.pdf", "Ch 15 - Notes 1"));
        ch15.add(new Chapter("ch15/15.notes.part2.pdf", "Ch 15 - Notes 2"));

        // Links each title to its notes by header index, so index i gets the list for chapter i +
        // 2; reordering the add calls above without changing these would attach notes to the wrong
        // title.
        listDataChild.put(listDataHeader.get(0), ch2); // Header, Child data
        listDataChild.put(listDataHeader.get(1), ch3);
        listDataChild.put(listDataHeader.get(2), ch4);
        listDataChild.put(listDataHeader.get(3), ch5);
        listDataChild.put(listDataHeader.get(4), ch6);
        listDataChild.put(listDataHeader.get(5), ch7);
        listDataChild.put(listDataHeader.get(6), ch8);
        listDataChild.put(listDataHeader.get(7), ch9);
        listDataChild.put(listDataHeader.get(8), ch10);
        listDataChild.put(listDataHeader.get(9), ch11);
        listDataChild.put(listDataHeader.get(10), ch12);
        listDataChild.put(listDataHeader.get(11), ch13);
        listDataChild.put(listDataHeader.get(12), ch14);
        listDataChild.put(listDataHeader.get(13), ch15);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; one of the dialog's buttons decides what happens.
        exitApp();
    }

    private void exitApp() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("RATE US");
        alert.setMessage("Provide feedback and Rate the App! Help us to improve the App.");
        // Cancel only dismisses the dialog, leaving the user on the chapter list.
        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        alert.setPositiveButton("Rate US", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tries the store app first, with a market URI built from this app's own package
                // name.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    + getPackageName())));
                }
                dialog.dismiss();
                // Closes this activity once the user has been sent to the store.
                finish();
            }
        });

        alert.setNegativeButton("Exit App", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Moves the whole task to the background before finishing, so whatever was behind
                // the app comes to the front.
                moveTaskToBack(true);
                dialog.dismiss();
                finish();
            }
        });
        alert.create();
        alert.show();
    }
}
