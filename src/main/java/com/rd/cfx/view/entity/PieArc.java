/*
 * Immutable pair of a colour int and a percent share that PieView reads when drawing. There is no
 * range check here: PieView itself skips non-positive values and caps each one at 100.
 */
package com.rd.cfx.view.entity;

/**
 * One slice of a PieView: its colour and its share of the circle in percent (0..100).
 */
public class PieArc {
    private final int color;
    private final float percent;

    public PieArc(int color, float percent) {
        this.color = color;
        this.percent = percent;
    }

    public int getColor() {
        return color;
    }

    public float getPercent() {
        return percent;
    }
}
