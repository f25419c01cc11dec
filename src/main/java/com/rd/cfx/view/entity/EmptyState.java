/*
 * Holds the image, prompt text and loading flag that a PageLoadingView shows for an empty page.
 * setPrompt turns a string resource into a matching drawable via imageForPrompt and publishes
 * flag, image and text to bound views; the emptyState attribute hands this object to the view,
 * whose clicks reach the stored listener through onClick.
 */
package com.rd.cfx.view.entity;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.StringRes;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.ToastUtils;
import com.rd.cfx.view.PageLoadingView;

public class EmptyState extends BaseObservable {
	private Drawable image;
	private String prompt;
	/**
	 * Starts true, and setPrompt sets it true again each time it shows a prompt; only setLoading
	 * can clear it.
	 */
	private boolean loading =true;
	private PageLoadingClick click;
	@Bindable
	public boolean isLoading() {
		return loading;
	}
	public void setLoading(boolean loading) {
		this.loading = loading;
		notifyPropertyChanged(21);
	}
	@Bindable
	public Drawable getImage() {
		return image;
	}
	private void setImage(Drawable image) {
		this.image = image;
		notifyPropertyChanged(13);
	}
	@Bindable
	public String getPrompt() {
		return prompt;
	}
	private void setPrompt(String prompt) {
		this.prompt = prompt;
		notifyPropertyChanged(28);
	}
	public interface PageLoadingClick{
		void onClick(View view);
	}
	public void setPrompt(@StringRes int emptyStateRes){
		setPrompt(emptyStateRes,null);
	}

	/**
	 * The display is left unchanged when no context is available or the resource is 0, yet a
	 * non-null click is still stored; a null click keeps any earlier listener, so the one-argument
	 * overload never removes it.
	 */
	public void setPrompt(@StringRes int emptyStateRes,PageLoadingClick click) {
		Context context = ActivityUtils.getContext();
		if (context != null) {
			if (emptyStateRes != 0) {
				int res;
				res = imageForPrompt(emptyStateRes);
				Drawable drawable = new BitmapDrawable(context.getResources(),
						ToastUtils.getBitmap(context, res));
				setLoading(true);
				setImage(drawable);
				setPrompt(context.getString(emptyStateRes));
			}
		}
		if(click != null){
			this.click = click;
		}
	}

	/**
	 * Related prompts share images, e.g. empty_invest and empty_withdraw both give
	 * empty_state_record; any unlisted string falls back to empty_state_not_exist.
	 */
	private int imageForPrompt(int emptyStateRes) {
		int res;
		switch (emptyStateRes) {
		case R.string.empty_loading_error:
			res = R.drawable.empty_state_refresh;
			break;
		case R.string.empty_network:
			res = R.drawable.empty_state_network;
			break;
		case R.string.empty_message:
			res = R.drawable.empty_state_message;
			break;
		case R.string.empty_bank_card:
			res = R.drawable.empty_state_bank_card;
			break;
		case R.string.empty_product:
			res = R.drawable.empty_state_product;
			break;
		case R.string.empty_coupon:
        case R.string.empty_redenvelope:
		case R.string.empty_uprate:
        case R.string.empty_experience:
			res = R.drawable.empty_state_coupon;
			break;
		case R.string.empty_transaction:
		case R.string.empty_invest:
		case R.string.empty_repayment:
		case R.string.empty_withdraw:
		case R.string.empty_bond_invest:
		case R.string.empty_record:
		case R.string.empty_recharge:
		case R.string.empty_repaymentlog:
			res = R.drawable.empty_state_record;
			break;
		default:
			res = R.drawable.empty_state_not_exist;
			break;
		}
		return res;
	}
	public void onClick(View view){
		if(click != null){
			click.onClick(view);
		}
	}
	
	/**
	 * Casts its target, so the attribute may only be set on a PageLoadingView.
	 */
	@BindingAdapter("emptyState")
	public static void emptyState(View view, EmptyState emptyState) {
		((PageLoadingView)view).setEmptyState(emptyState);
	}
}
