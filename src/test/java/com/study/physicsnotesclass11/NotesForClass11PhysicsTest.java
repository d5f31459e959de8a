/*
 * Drives the main list screen under Robolectric. JUnit makes a new instance per test, so each test
 * starts from a fresh activity with all chapters collapsed. Rows are read and tapped by flat
 * position, which counts headings and the notes of open headings together; the back tests press
 * back, pick one of the three dialog buttons and check where the screen goes.
 */
package com.study.physicsnotesclass11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotesForClass11PhysicsTest {

    private final NotesForClass11Physics activity =
            Robolectric.buildActivity(NotesForClass11Physics.class).setup().get();
    private final ExpandableListView list = activity.findViewById(R.id.expListView);

    /** The text of the row at a position of the list as shown, groups and open children alike. */
    private String row(int flatPosition) {
        // getAdapter on an ExpandableListView returns the flattened adapter, and a null
        // convertView makes it build a new row each time.
        return ((TextView) list.getAdapter().getView(flatPosition, null, list)).getText().toString();
    }

    private void tap(int flatPosition) {
        list.performItemClick(null, flatPosition, list.getAdapter().getItemId(flatPosition));
    }

    @Test
    public void startsOnTheChapterHeadingsInOrder() {
        // Fourteen headings, chapters 2 to 15, so row i shows chapter i + 2; for example row 8 is
        // chapter 10.
        assertEquals(14, list.getAdapter().getCount());
        for (int i = 0; i < 14; i++) {
            assertTrue(row(i), row(i).startsWith("Chapter " + (i + 2) + ": "));
        }
        assertEquals("Chapter 15: Waves", row(13));
    }

    @Test
    public void tappingAHeadingShowsAndHidesItsNotes() {
        assertEquals("Chapter 10: Mechanical Properties of Fluids", row(8));
        // Opening heading 8 puts its two notes at flat positions 9 and 10, which pushes chapter 11
        // to position 11.
        tap(8);
        assertTrue(list.isGroupExpanded(8));
        assertEquals("Ch 10 - Notes 1", row(9));
        assertEquals("Ch 10 - Notes 2", row(10));
        assertEquals("Chapter 11: Thermal Properties of Matter", row(11));
        tap(8);
        // A second tap closes the heading, so the count returns to the 14 headings.
        assertEquals(14, list.getAdapter().getCount());
    }

    @Test
    public void tappingANoteOpensItsPdf() {
        tap(0);
        // After heading 0 opens, flat position 1 is its first note and 2 its second.
        tap(2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenPdf.class.getName(), started.getComponent().getClassName());
        assertEquals("ch2/2.notes.part2.pdf", started.getStringExtra("filePath"));
        assertEquals("Ch 2 - Notes 2", started.getStringExtra("fileDisplayName"));
    }

    /** Presses back, then the dialog's button, and returns the dialog. */
    private AlertDialog pressBackThen(int button) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("RATE US", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        // Runs work posted by the button's handler, such as dismissing the dialog or starting an
        // activity, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void backAsksToRateAndCancelStays() {
        // The neutral button is the one the test expects to just close the dialog.
        AlertDialog dialog = pressBackThen(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rateUsOpensTheStoreAndCloses() {
        pressBackThen(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.study.physicsnotesclass11", store.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsOpensTheWebPageWhereNoAppTakesTheStoreLink() {
        // With this on, Robolectric starts only intents that resolve, so the market link fails and
        // only the web link, given a browser below, can start.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.study.physicsnotesclass11"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        pressBackThen(DialogInterface.BUTTON_POSITIVE);
        // Only the data URI is compared, since the started intent's component is not set by the
        // test.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAppClosesTheScreen() {
        pressBackThen(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
