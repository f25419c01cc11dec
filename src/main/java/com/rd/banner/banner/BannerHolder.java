/*
 * Base holder for banner pages. createView builds a single ImageView stretched to fill, and keeps
 * it in a field. bindView loads the item's image URL into that view with Glide, and sends clicks
 * to the subclass's onItemClick with the bound position.
 */
package com.rd.banner.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.rd.banner.R;

import com.bumptech.glide.Glide;

/**
 * banner holder基类
 **/
public abstract class BannerHolder implements Banner.Holder<BannerItem> {
    /**
     * Set by createView and used by bindView, so createView must run on this holder first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void bindView(Context context, final int position, BannerItem data) {
        Glide.with(context).load(data.getImageUrl()).placeholder(R.mipmap.banner_default).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
    }

    protected abstract void onItemClick(int position);
}
