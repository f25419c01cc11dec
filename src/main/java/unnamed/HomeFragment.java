/*
 * Shows the home screen with an auto-turning banner whose height follows the screen width, and
 * reloads the banner content every time the fragment resumes.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rd.banner.banner.ConvenientBanner;
import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseFragment;

public class HomeFragment extends BaseFragment {

    private ConvenientBanner banner;
    private HomeBannerAdapter bannerAdapter;
    private HomeFragBinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_frag, container, false);
        banner = binding.banner;
        bannerAdapter = new HomeBannerAdapter(banner);
        binding.setViewModel(bannerAdapter);
        binding.banner.invalidate();
        setBannerHeight();
        return binding.getRoot();
    }

    private void setBannerHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The height is the width divided by 1.6 and truncated; e.g. a 1080-pixel-wide screen
        // gives a 675-pixel banner.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(displayMetrics.widthPixels/1.6));
        banner.setLayoutParams(linearParams);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            banner.stopTurning();
        } else {
            banner.startTurning(5000L);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println(" 2222  ");
        // Refreshes the content against contentLayout on every resume, not only on first creation.
        bannerAdapter.refresh(binding.contentLayout);
    }
}
