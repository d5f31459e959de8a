/*
 * Starts whichever activity the manifest marks as launcher, found at run time, builds it through
 * onResume and prints its title, its class name and each row of its list.
 */
package com.study.physicsnotesclass11;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn test -Dtest=Start), not a test: starts the manifest's launcher
 * screen under Robolectric, the app's host here, and prints its title and the rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launcher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's main launcher activity, so the class is not named in this code.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("== " + screen.getTitle() + " (" + screen.getClass().getSimpleName() + ") ==");
        // The flattened adapter shows only headings here, because every heading starts collapsed.
        ListView list = screen.findViewById(R.id.expListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println(((TextView) list.getAdapter().getView(i, null, list)).getText());
        }
    }
}
