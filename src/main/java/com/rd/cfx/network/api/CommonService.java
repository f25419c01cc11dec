package com.rd.cfx.network.api;

import com.rd.cfx.module.homepage.model.BannerModel;
import com.rd.cfx.module.product.model.FinancingMo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 公用接口
 */
public interface CommonService {

    /**
     * 首页Banner
     */
    @POST("index/banner.html")
    Call<List<BannerModel>> getBanner();

    /**
     * 首页项目
     */
    @POST("index/newestBorrow.html")
    Call<List<FinancingMo>> getIndexProduct();
}
