/*
 * Draws a ring chart sized to the view's shorter side and centred in it. setArcs copies the
 * caller's slices and requests a redraw. onDraw walks them in order, sweeping 3.6 degrees per
 * percent from the top, so slices follow one another clockwise.
 */
package com.rd.cfx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rd.cfx.view.entity.PieArc;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring chart: each PieArc is drawn clockwise from 12 o'clock, sized by its percent. Arcs whose
 * percent is not a positive number are skipped; with none, a grey ring is drawn.
 */
public class PieView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * The view's own copy, filled by setArcs; getArcs hands out this same list, and changes made
     * through it show after the next redraw.
     */
    private final List<PieArc> arcs = new ArrayList<>();

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** The list is copied, so later changes to it need another call. */
    public void setArcs(List<PieArc> arcs) {
        this.arcs.clear();
        if (arcs != null) this.arcs.addAll(arcs);
        invalidate();
    }

    public List<PieArc> getArcs() {
        return arcs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 8f;
        paint.setStrokeWidth(stroke);
        // The stroke is centred on the oval's edge, so the bounds are inset by half a stroke. In a
        // 400×200 view, size is 200 and stroke is 25, so the bounds span 112.5 to 287.5 across and
        // 12.5 to 187.5 down.
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        bounds.set(left, top, left + size - stroke, top + size - stroke);
        float start = -90;
        boolean drawn = false;
        for (PieArc arc : arcs) {
            float percent = arc.getPercent();
            // Written as !(percent > 0) so that NaN is skipped along with zero and negative
            // values.
            if (!(percent > 0)) continue;
            // Each slice is capped at 100 percent, so a slice of 150 draws as one full 360-degree
            // circle.
            float sweep = Math.min(percent, 100) * 3.6f;
            paint.setColor(arc.getColor());
            canvas.drawArc(bounds, start, sweep, false, paint);
            start += sweep;
            drawn = true;
        }
        // A grey full ring stands in when no slice was drawn, including when the list is empty.
        if (!drawn) {
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(bounds, 0, 360, false, paint);
        }
    }
}
