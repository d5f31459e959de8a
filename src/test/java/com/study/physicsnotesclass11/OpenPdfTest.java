/*
 * Opens the PDF screen with the same intents the main list sends, so each note's asset path is
 * checked against what is really bundled. The first test walks every chapter, taps every note,
 * feeds the captured intent to OpenPdf and checks the title and the rendered page; the second
 * gives a path with no asset and checks the failure path.
 */
package com.study.physicsnotesclass11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenPdfTest {

    private static OpenPdf open(Intent intent) {
        // setup runs onCreate through onResume, so all pages are already drawn when this returns.
        return Robolectric.buildActivity(OpenPdf.class, intent).setup().get();
    }

    @Test
    public void everyNoteInTheListOpensItsOwnPages() {
        NotesForClass11Physics notes = Robolectric.buildActivity(NotesForClass11Physics.class).setup().get();
        ExpandableListView list = notes.findViewById(R.id.expListView);
        int opened = 0;
        for (int group = 0; group < 14; group++) {
            list.expandGroup(group);
            for (int child = 0; child < list.getExpandableListAdapter().getChildrenCount(group); child++) {
                // Converts the group and child pair into the row's flat position; the id argument
                // of 0 is not checked.
                list.performItemClick(null, list.getFlatListPosition(
                        ExpandableListView.getPackedPositionForChild(group, child)), 0);
                Intent started = shadowOf(notes).getNextStartedActivity();
                OpenPdf pdf = open(started);
                assertEquals(started.getStringExtra("fileDisplayName"), pdf.getSupportActionBar().getTitle());
                LinearLayout pages = pdf.findViewById(R.id.pages);
                // Each note asset is expected to hold exactly one page.
                assertEquals(1, pages.getChildCount());
                ImageView page = (ImageView) pages.getChildAt(0);
                assertTrue(((BitmapDrawable) page.getDrawable()).getBitmap().getWidth() > 0);
                assertFalse(pdf.isFinishing());
                opened++;
            }
            // Keeps one heading open at a time, so each group starts from the same list shape.
            list.collapseGroup(group);
        }
        // Twenty-three notes across the fourteen chapters, so a note that is skipped or added
        // changes this count.
        assertEquals(23, opened);
    }

    @Test
    public void aPathWithNoFileTellsTheUserAndCloses() {
        // Chapter 1 is not in the list and this asset path is not bundled, so opening it throws
        // and the screen should close.
        OpenPdf pdf = open(new Intent().putExtra("filePath", "ch1/1.notes.part1.pdf")
                .putExtra("fileDisplayName", "Ch 1 - Notes 1"));
        assertEquals("Could not open Ch 1 - Notes 1", ShadowToast.getTextOfLatestToast());
        assertTrue(pdf.isFinishing());
    }
}
