package com.rd.cfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void mainActStartsWithFourTabs() {
        assertTrue(MyApplication.getInstance().receiver != null);
        MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
        int[] tabs = {R.id.tab_home, R.id.tab_list, R.id.tab_account, R.id.tab_more};
        for (int id : tabs) {
            TextView tab = (TextView) act.findViewById(id);
            assertEquals(View.VISIBLE, tab.getVisibility());
            assertTrue(tab.getText().length() > 0);
        }
    }
}
