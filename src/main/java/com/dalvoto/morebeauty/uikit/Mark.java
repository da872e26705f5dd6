package com.dalvoto.morebeauty.uikit;

/**
 * A label drawn next to one point of a CurveView. gravity tells which edge of the label sits on
 * the point (the margins then push it away): BOTTOM puts the label above the point, TOP below it,
 * CENTER_HORIZONTAL centres it over the point. ChartUI passes 34 = CENTER_HORIZONTAL | BOTTOM with
 * a bottom margin of 24, i.e. the text is centred 24 px above its point.
 */
public class Mark {
    public static final int TOP = 0x01;
    public static final int BOTTOM = 0x02;
    public static final int CENTER_VERTICAL = 0x04;
    public static final int LEFT = 0x10;
    public static final int CENTER_HORIZONTAL = 0x20;
    public static final int RIGHT = 0x40;

    public final String content;
    public final int gravity;
    public final int marginStart;
    public final int marginTop;
    public final int marginEnd;
    public final int marginBottom;

    public Mark(String content, int gravity, int marginStart, int marginTop, int marginEnd, int marginBottom) {
        this.content = content;
        this.gravity = gravity;
        this.marginStart = marginStart;
        this.marginTop = marginTop;
        this.marginEnd = marginEnd;
        this.marginBottom = marginBottom;
    }
}
