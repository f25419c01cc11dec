/*
 * Runs MainAct under Robolectric through AppTestBase's helpers (start, settle, waitFor,
 * screenText, next, withText) against the PlatformServer held in server, covering the home, list
 * and more tabs. openTab starts MainAct and clicks a tab. shown finds the one visible fragment in
 * main_content, and assertTab checks that fragment plus the selected and tinted state of all four
 * tab views. shownList walks the product list's ViewPager to the page currently scrolled into
 * view. Network loads finish asynchronously, so tests assert after settle or poll with waitFor. A
 * base URL ending in "gone/" makes requests fail and is set back to server.baseUrl() before the
 * next load must succeed.
 */
package com.rd.cfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.banner.banner.ConvenientBanner;
import com.rd.cfx.module.account.activity.YgbAct;
import com.rd.cfx.module.product.activity.BondDetailAct;
import com.rd.cfx.module.product.activity.FinancingDetailAct;
import com.rd.cfx.module.user.activity.LoginAct;
import com.rd.cfx.view.PageLoadingView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import stub.server.PlatformServer;
import unnamed.HomeFragment;
import unnamed.MoreFragment;
import unnamed.ProductListFragment;

/** MainAct's home, product list and more tabs, and the tab bar, against the stand-in. */
public class HomeAndProductListTest extends AppTestBase {

    /**
     * Starts MainAct with no intent and clicks the tab view with this id. settle then lets the
     * fragment transaction and its first loads run before the activity is returned.
     */
    private static MainAct openTab(int tab) {
        MainAct main = start(MainAct.class, null);
        main.findViewById(tab).performClick();
        settle();
        return main;
    }

    /** The tab fragment MainAct shows (the one not hidden). */
    private static Fragment shown(MainAct main) {
        // Collects the visible fragment hosted in main_content; returns null if none shows, and
        // callers such as assertTab then fail on getClass.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) {
                // A second visible fragment in the same container fails here, so hide and show
                // must leave exactly one tab showing.
                assertNull("one fragment shows", shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Besides the fragment class, each of the four tab views is checked: only tabId may be
     * selected and only its top compound drawable (index 1 in left, top, right, bottom order) may
     * carry a colour filter. The other three must have none.
     */
    private static void assertTab(MainAct main, int tabId, Class<?> fragment) {
        assertEquals(fragment, shown(main).getClass());
        for (int id : new int[]{R.id.tab_home, R.id.tab_list, R.id.tab_account, R.id.tab_more}) {
            TextView tab = main.findViewById(id);
            assertEquals(id == tabId, tab.isSelected());
            assertEquals(id == tabId, tab.getCompoundDrawables()[1].getColorFilter() != null);
        }
    }

    /** The RecyclerView of the list page the product list shows. */
    private static RecyclerView shownList(MainAct main) {
        // ViewPager children are not kept in item order, so the page on screen is found by
        // position: its left edge equals the pager's scrollX. For example, with scrollX 1080 and
        // pages at left 0 and 1080, the second child is chosen.
        ViewPager pager = findPager((ViewGroup) shown(main).getView());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() - pager.getScrollX() == 0) return page.findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no page shows");
    }

    /**
     * Looks only at direct children, so the pager must sit at the top level of the fragment's
     * view.
     */
    private static ViewPager findPager(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i) instanceof ViewPager) return (ViewPager) g.getChildAt(i);
        throw new AssertionError("no pager");
    }

    @Test
    public void homeTabShowsTheServersBanners() {
        MainAct main = openTab(R.id.tab_home);
        assertTab(main, R.id.tab_home, HomeFragment.class);
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) ((ConvenientBanner) main.findViewById(R.id.banner)).getChildAt(0);
        // Three banners are expected from the server before the images can be checked.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Glide fades from the placeholder to the image loaded from the stand-in
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() instanceof TransitionDrawable);
        // the newest loans under the banner
        waitFor(() -> screenText(main).contains(server.loans.get(0).name));
        // turns every 5 s while the tab shows, not while it is hidden
        turn(5000);
        // One 5000 ms step moves the banner from item 0 to item 1.
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.tab_more).performClick();
        // With the more tab showing, twice the interval passes and the item stays at 1, so turning
        // stops while home is hidden.
        turn(10000);
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.tab_home).performClick();
        settle();
        turn(5000);
        // After returning to home, turning resumes from 1 to 2.
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * Advances the main looper's clock by millis and runs every delayed post that falls due in
     * that span, which is what drives the banner timer.
     */
    private static void turn(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void productListShowsPageOneAndLoadsPageTwo() {
        MainAct main = openTab(R.id.tab_list);
        assertTab(main, R.id.tab_list, ProductListFragment.class);
        RecyclerView list = shownList(main);
        // Page one holds ten loans.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(screenText(main).contains(server.loans.get(0).name));
        // The refresh frame is the RecyclerView's direct parent.
        PtrFrameLayout frame = (PtrFrameLayout) list.getParent();
        // BOTH allows pull-to-refresh and load-more while further pages may exist.
        assertEquals(PtrFrameLayout.Mode.BOTH, frame.getMode());
        // a failed load-more leaves page two to the next one
        MyApplication.getInstance().setBaseUrl(server.baseUrl() + "gone/");
        frame.autoLoadMore();
        settle();
        // The failed request adds nothing, and the count stays at ten.
        assertEquals(10, list.getAdapter().getItemCount());
        MyApplication.getInstance().setBaseUrl(server.baseUrl());
        frame.autoLoadMore();
        // With the URL restored, load-more fetches page two and adds three rows: 10 + 3 = 13.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // After the last page, the mode drops to REFRESH, so load-more is switched off.
        assertEquals(PtrFrameLayout.Mode.REFRESH, frame.getMode());
    }

    @Test
    public void emptyListShowsItsEmptyState() {
        // The server is emptied before MainAct starts, so the very first list load returns no
        // loans.
        server.clearLoans();
        MainAct main = openTab(R.id.tab_list);
        // The PageLoadingView is a sibling found two levels above the RecyclerView.
        PageLoadingView state = ((View) shownList(main).getParent().getParent()).findViewById(R.id.page_loading);
        String empty = main.getString(R.string.empty_product);
        waitFor(() -> state.getVisibility() == View.VISIBLE && screenText(main).contains(empty));
    }

    @Test
    public void tappingALoanOpensItsDetail() {
        // Logged in, so a tap opens the detail instead of the login screen.
        loginUser();
        MainAct main = openTab(R.id.tab_list);
        RecyclerView list = shownList(main);
        waitFor(() -> list.getChildCount() > 0);
        // Row index 1 matches loans.get(1) because the list is still at the top, where child index
        // equals adapter position.
        list.getChildAt(1).performClick();
        FinancingDetailAct detail = next(main, FinancingDetailAct.class);
        PlatformServer.Loan loan = server.loans.get(1);
        assertEquals(loan.uuid, detail.getIntent().getStringExtra("uuid"));
        waitFor(() -> screenText(detail).contains(loan.name));
    }

    @Test
    public void aLoanNeedsALogin() {
        MainAct main = openTab(R.id.tab_list);
        // Removes that intent from the queue so next() sees the one started by the tap.
        shadowOf(main).getNextStartedActivity(); // the account tab's login at start
        RecyclerView list = shownList(main);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        next(main, LoginAct.class);
    }

    /** The flow page: page one, page two on load-more, and a tap while logged out asks for a login. */
    @Test
    public void flowPageListsFlowsAndNeedsALogin() {
        MainAct main = openTab(R.id.tab_list);
        shadowOf(main).getNextStartedActivity(); // the account tab's login at start
        // The fragment's first child is the tab strip, and its first child holds the tab views;
        // index 2 is the flow page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) shown(main).getView()).getChildAt(0);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        PlatformServer.Flow flow = server.flows.get(0);
        // screenText joins visible texts with newlines, so this checks the row's name, rate, term,
        // minimum and remaining copies in that order.
        waitFor(() -> screenText(main).contains(flow.name + "\n7.2%\n3个月\n1000元\n剩余100份\n"));
        // Climbs from the name's TextView to the row that is a direct child of the flow
        // RecyclerView.
        View row = withText(main.getWindow().getDecorView(), flow.name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        // Page one holds ten flows.
        assertEquals(10, list.getAdapter().getItemCount());
        ((PtrFrameLayout) list.getParent()).autoLoadMore();
        // One load-more brings in all the remaining flows the server holds.
        waitFor(() -> list.getAdapter().getItemCount() == server.flows.size());
        list.getChildAt(0).performClick();
        next(main, LoginAct.class);
    }

    @Test
    public void tabsHideShowAndTint() {
        // Tab switches hide and show fragments instead of replacing them, so the same instances
        // come back.
        MainAct main = openTab(R.id.tab_home);
        Fragment home = shown(main);
        main.findViewById(R.id.tab_more).performClick();
        settle();
        assertTab(main, R.id.tab_more, MoreFragment.class);
        assertTrue(home.isHidden());
        main.findViewById(R.id.tab_home).performClick();
        settle();
        assertTab(main, R.id.tab_home, HomeFragment.class);
        // Identity, not equality: home must be the very fragment shown before.
        assertTrue(home == shown(main));
        // the list tab shows its one list again, not a new one over the hidden old one
        main.findViewById(R.id.tab_list).performClick();
        settle();
        Fragment list = shown(main);
        main.findViewById(R.id.tab_home).performClick();
        settle();
        main.findViewById(R.id.tab_list).performClick();
        settle();
        assertTrue(list == shown(main));
    }

    @Test
    public void newIntentSwitchesTabs() {
        // setup runs create, start and resume, so newIntent arrives at a resumed activity.
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup();
        // With isShow and isProduct set, MainAct switches to the product list tab.
        c.newIntent(new Intent().putExtra("isShow", true).putExtra("isProduct", true));
        settle();
        assertTab(c.get(), R.id.tab_list, ProductListFragment.class);
        // Default true: the check passes only if MainAct wrote isShow back as false.
        assertFalse(c.get().getIntent().getBooleanExtra("isShow", true));
        // An intent without those extras goes back to the home tab.
        c.newIntent(new Intent());
        settle();
        assertTab(c.get(), R.id.tab_home, HomeFragment.class);
    }

    /** The Ygb screen's cancel (result 98) opens the product list on its bonds, open ones only. */
    @Test
    public void ygbResultOpensTheBondPage() {
        // Logged in so the account tab's Ygb entry can open its screen.
        loginUser();
        MainAct main = start(MainAct.class, null);
        settle();
        clickText(main, main.getString(R.string.account_ygb));
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        // Ygb is started for a result with request code 99.
        assertEquals(99, opened.requestCode);
        YgbAct ygb = start(YgbAct.class, opened.intent);
        // Tapping 取消 sets the Ygb result code that is handed back on the next line.
        clickText(ygb, "取消");
        // Robolectric does not route results by itself, so the Ygb result code is delivered to
        // MainAct with no data.
        shadowOf(main).receiveResult(opened.intent, shadowOf(ygb).getResultCode(), null);
        settle();
        assertTab(main, R.id.tab_list, ProductListFragment.class);
        ProductListFragment f = (ProductListFragment) shown(main);
        // Item 1 of the product list pager is the bond page.
        assertEquals(1, findPager((ViewGroup) f.getView()).getCurrentItem());
        RecyclerView bonds = shownList(main);
        List<PlatformServer.Bond> open = new ArrayList<>();
        // Only bonds with remain > 0 are expected in the list.
        for (PlatformServer.Bond b : server.bonds) if (b.remain > 0) open.add(b);
        // Waits for the full count and for at least one row to be laid out, since the click below
        // needs a child view.
        waitFor(() -> bonds.getAdapter().getItemCount() == open.size() && bonds.getChildCount() > 0);
        bonds.getChildAt(0).performClick();
        // The first row opens BondDetailAct with the first open bond's uuid.
        assertEquals(open.get(0).uuid, next(main, BondDetailAct.class).getIntent().getStringExtra("uuid"));
    }

    /**
     * Finds the view showing the text and climbs to its nearest clickable ancestor. The click is
     * settled before returning.
     */
    private static void clickText(Activity act, String text) {
        View v = withText(act.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle();
    }
}
