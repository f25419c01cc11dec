/*
 * Draws a white progress ring over a faint white full ring, sized to the shorter side, with the
 * percentage as text in the middle. setScale clamps input to 0..100, turns NaN into 0 and requests
 * a redraw. onDraw sweeps 3.6 degrees per percent clockwise from the top.
 */
package com.rd.cfx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress ring with the percentage in its middle; setScale takes 0..100 (clamped).
 */
public class ScaleView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float scale;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setScale(float scale) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.scale = Float.isNaN(scale) ? 0 : Math.max(0, Math.min(100, scale));
        invalidate();
    }

    public float getScale() {
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        ringPaint.setStrokeWidth(stroke);
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        bounds.set(left, top, left + size - stroke, top + size - stroke);
        ringPaint.setColor(0x55FFFFFF);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.WHITE);
        canvas.drawArc(bounds, -90, scale * 3.6f, false, ringPaint);
        textPaint.setTextSize(size / 5f);
        // Whole values print without decimals, so 42 gives "42%", while others get one decimal, so
        // 42.25 gives "42.3%". String.format uses the default locale, so the decimal separator may
        // be a comma.
        String text = (scale == (int) scale ? String.valueOf((int) scale) : String.format("%.1f", scale)) + "%";
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // the view's middle.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
