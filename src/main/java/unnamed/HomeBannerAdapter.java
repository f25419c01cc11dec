/*
 * Loads the two network sections of the home page on every refresh call. Banner images go to the
 * carousel, and the newest products become clickable rows in the given layout. The two requests
 * are independent and may answer in either order. banners keeps the models in the same order as
 * the carousel items, so a tapped page position finds its link. showBanners rebuilds both lists
 * together on each answer.
 */
package unnamed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.banner.banner.Banner;
import com.rd.banner.banner.BannerHolder;
import com.rd.banner.banner.BannerItem;
import com.rd.banner.banner.ConvenientBanner;
import com.rd.cfx.R;
import com.rd.cfx.module.homepage.model.BannerModel;
import com.rd.cfx.module.more.activity.RDWebViewAct;
import com.rd.cfx.module.product.activity.FinancingDetailAct;
import com.rd.cfx.module.product.model.FinancingMo;
import com.rd.cfx.network.api.CommonService;
import com.rd.cfx.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 首页：轮播图（index/banner.html）和最新项目（index/newestBorrow.html）
 */
public class HomeBannerAdapter {
    private final ConvenientBanner banner;
    /**
     * Holds the models in the same order and count as the BannerItem list given to the carousel.
     * onItemClick looks models up here by page position.
     */
    private final List<BannerModel> banners = new ArrayList<>();

    public HomeBannerAdapter(ConvenientBanner banner) {
        this.banner = banner;
    }

    public void refresh(final ViewGroup contentLayout) {
        RetrofitClient.getService(CommonService.class).getBanner()
                .enqueue(new NetworkCallback<List<BannerModel>>() {
                    @Override
                    public void onSuccess(Call<List<BannerModel>> call, Response<List<BannerModel>> response) {
                        showBanners(response.body());
                    }
                });
        RetrofitClient.getService(CommonService.class).getIndexProduct()
                .enqueue(new NetworkCallback<List<FinancingMo>>() {
                    @Override
                    public void onSuccess(Call<List<FinancingMo>> call, Response<List<FinancingMo>> response) {
                        showProducts(contentLayout, response.body());
                    }
                });
    }

    private void showBanners(List<BannerModel> list) {
        // This list is cleared and refilled together with items, so each answer fully replaces the
        // earlier pages. A null list leaves the carousel with no pages.
        banners.clear();
        List<BannerItem> items = new ArrayList<>();
        if (list != null) {
            for (final BannerModel model : list) {
                banners.add(model);
                // Each item returns the image URL of the model the loop captured for it.
                items.add(new BannerItem() {
                    @Override
                    public String getImageUrl() {
                        return model.getImageUrl();
                    }
                });
            }
        }
        banner.setPages(new Banner.HolderCreator<BannerItem>() {
            @Override
            public Banner.Holder<BannerItem> createHolder() {
                return new BannerHolder() {
                    @Override
                    protected void onItemClick(int position) {
                        // A page whose model has an empty URL does nothing when tapped.
                        BannerModel model = banners.get(position);
                        if (!TextUtils.isEmpty(model.getUrl())) {
                            Intent intent = new Intent();
                            intent.putExtra("title", model.getTitle());
                            intent.putExtra("url", model.getUrl());
                            ActivityUtils.startActivity(RDWebViewAct.class, intent);
                        }
                    }
                };
            }
        }, items);
        // 首次显示时开始轮播；隐藏和再显示由 HomeFragment.onHiddenChanged 停止和重启
        if (banner.isShown()) banner.startTurning(5000L);
    }

    /** 每个最新项目一行 home_invest_one（变量 14 info），点击进入散标详情 */
    private void showProducts(ViewGroup contentLayout, List<FinancingMo> list) {
        // A null layout ignores the product answer. Otherwise the old rows are removed first, so
        // repeated refreshes never stack rows, and a null list leaves the layout empty.
        if (contentLayout == null) return;
        contentLayout.removeAllViews();
        if (list == null) return;
        LayoutInflater inflater = LayoutInflater.from(contentLayout.getContext());
        for (final FinancingMo mo : list) {
            // The row is inflated with attach set to true, so each row is added to the layout in
            // list order.
            ViewDataBinding item = DataBindingUtil.inflate(inflater, R.layout.home_invest_one, contentLayout, true);
            item.setVariable(14, mo);
            // The binding runs now instead of on the next frame, so the row shows its data as soon
            // as it is attached.
            item.executePendingBindings();
            // Tapping a row opens the loan detail with that product's uuid and name.
            item.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("uuid", mo.getUuid());
                    data.putExtra("name", mo.getName());
                    ActivityUtils.startActivity(FinancingDetailAct.class, data);
                }
            });
        }
    }
}
