/*
 * Builds its layout in code instead of from XML: a tab strip stacked over a pager. The pager's
 * adapter takes its titles from a string array and holds the three list pages. Missing arguments
 * fall back to isYgb false and type 1.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseFragment;
import com.rd.cfx.common.ui.ListPagerAdapter;

/**
 * 投资列表：散标（FinancingList）、债权转让（CreditorList）和同投（FlowList）三页。参数 isYgb 只列出该类产品，type 2 打开债权页。
 */
public class ProductListFragment extends BaseFragment {
    private TabLayout tabLayout;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean isYgb = args != null && args.getBoolean("isYgb", false);
        int type = args != null ? args.getInt("type", 1) : 1;

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(inflater.getContext());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewPager viewPager = new ViewPager(inflater.getContext());
        // A height of 0 with weight 1 lets the pager fill all the height left below the tab strip.
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // 第一次显示时加载第 1 页
        viewPager.setAdapter(new ListPagerAdapter(getResources().getStringArray(R.array.productListTitles),
                new FinancingList(isYgb), new CreditorList(isYgb), new FlowList()));
        // Called after the adapter is set, so the tabs take their titles from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // Only type 2 selects index 1; any other value, including the default 1, opens index 0.
        viewPager.setCurrentItem(type == 2 ? 1 : 0);
        return root;
    }

    /**
     * Does nothing until onCreateView has built the tab strip; GONE also frees the strip's height
     * for the pager.
     */
    public void setTabsVisible(boolean visible) {
        if (tabLayout != null) tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
