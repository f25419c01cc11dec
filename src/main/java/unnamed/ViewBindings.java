/*
 * Static binding adapters for text, text watchers, colored numbers, image loading, visibility and
 * fixed-size grids. Each method takes the view first and the bound values after it. Null text,
 * colors, URLs and watchers are each given a defined result instead of being passed on.
 */
package unnamed;

import android.databinding.adapters.ListenerUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's own binding adapters.
 */
public class ViewBindings {
    /**
     * Matches a run that starts with a digit and continues with digits, commas or dots. In "Earn
     * 1,200.50 points" it matches "1,200.50"; a trailing dot is kept as well, so "5." matches in
     * full.
     */
    private static final Pattern NUMBER = Pattern.compile("[0-9][0-9,.]*");

    /** Swaps the watcher kept on the view, as TextViewBindingAdapter.setTextWatcher does. */
    public static void watch(TextView view, TextWatcher watcher) {
        // trackListener stores watcher under the textWatcher tag id and returns the watcher stored
        // before, so only that earlier watcher is removed.
        TextWatcher old = ListenerUtil.trackListener(view, watcher, com.android.databinding.library.baseAdapters.R.id.textWatcher);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        // A null watcher only removes the old one.
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    /** Any value as text; null shows nothing. */
    public static void setText(TextView view, Object value) {
        String text = value == null ? "" : String.valueOf(value);
        // setText is skipped when the text is already equal, which keeps the cursor in place and
        // fires no text watchers.
        if (!TextUtils.equals(text, view.getText())) view.setText(text);
    }

    /** The grid holds length cells: all of them stay bound and it does not scroll on its own. */
    public static void setLength(RecyclerView view, int length) {
        view.setNestedScrollingEnabled(false);
        view.setHasFixedSize(true);
        // The view cache grows only for a positive length; 0 or less keeps the default.
        if (length > 0) view.setItemViewCacheSize(length);
    }

    /** text with its numbers in color. */
    public static void setColoredText(TextView view, Integer color, String text) {
        // Without a color or text this falls back to plain setText, where null shows nothing.
        if (text == null || color == null) {
            setText(view, text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        Matcher m = NUMBER.matcher(text);
        // Each match gets its own span object, because setting one span object again moves it,
        // which would leave only the last number colored.
        while (m.find()) {
            spannable.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
    }

    /** Loads url into view, showing placeholder meanwhile and on error; noFade skips the cross-fade. */
    public static void loadImage(ImageView view, String url, Drawable placeholder, boolean noFade) {
        // A null or empty url shows the placeholder at once and starts no request.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(view.getContext()).load(url)
                .placeholder(placeholder).error(placeholder);
        if (noFade) request = request.dontAnimate();
        request.into(view);
    }

    public static void setVisible(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden view takes up no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
