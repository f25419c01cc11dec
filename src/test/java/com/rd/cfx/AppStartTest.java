/*
 * Starts MainAct against the server that AppTestBase runs, then checks that the four tabs are
 * visible and labelled.
 */
package com.rd.cfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

/** The app starts as a user starts it; with -Dshow=true it prints what the screen shows. */
public class AppStartTest extends AppTestBase {

    @Test
    public void mainActStartsWithFourTabs() {
        // The application's receiver must already exist before any activity starts.
        assertTrue(MyApplication.getInstance().receiver != null);
        MainAct act = start(MainAct.class, null);
        // Lets the network answers queued at start reach the main looper before the tabs are read.
        settle();
        int[] tabs = {R.id.tab_home, R.id.tab_list, R.id.tab_account, R.id.tab_more};
        for (int id : tabs) {
            TextView tab = act.findViewById(id);
            assertEquals(View.VISIBLE, tab.getVisibility());
            assertTrue(tab.getText().length() > 0);
        }
        // Any value of the show property turns printing on, not only true.
        if (System.getProperty("show") != null) {
            act.findViewById(R.id.tab_home).performClick();
            settle();
            System.out.println("MainAct shows:\n" + screenText(act));
        }
    }
}
