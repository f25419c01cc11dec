package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.common.ui.BaseFragment;

/**
 * 投资列表：散标（FinancingList）和债权转让（CreditorList）两页。参数 isYgb 只列出该类产品，type 2 打开债权页。
 */
public class ProductListFragment extends BaseFragment {
    private TabLayout tabLayout;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        boolean isYgb = args != null && args.getBoolean("isYgb", false);
        int type = args != null ? args.getInt("type", 1) : 1;
        final BaseListAdapter<?>[] lists = {new FinancingList(isYgb), new CreditorList(isYgb)};
        final String[] titles = getResources().getStringArray(R.array.productListTitles);

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(inflater.getContext());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewPager viewPager = new ViewPager(inflater.getContext());
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        viewPager.setAdapter(new PagerAdapter() {
            private final boolean[] loaded = new boolean[lists.length];

            @Override
            public int getCount() {
                return lists.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                CommonRecyclerViewBinder binding = DataBindingUtil.inflate(inflater, R.layout.common_recycler_view, container, false);
                binding.setViewModel(lists[position]);
                binding.executePendingBindings();
                container.addView(binding.getRoot());
                // 第一次显示时加载第 1 页
                if (!loaded[position]) {
                    loaded[position] = true;
                    lists[position].refreshHandler.get().onReset();
                    lists[position].refreshHandler.get().onRefreshBegin(binding.refreshLayout);
                }
                return binding.getRoot();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(type == 2 ? 1 : 0);
        return root;
    }

    public void setTabsVisible(boolean visible) {
        if (tabLayout != null) tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
