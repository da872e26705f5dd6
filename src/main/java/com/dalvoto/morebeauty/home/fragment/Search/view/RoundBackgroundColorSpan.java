/*
 * Replaces its text with a pill: getSize reserves the text width plus padding on both sides, and
 * draw paints the rounded background and then the text inside it.
 */
package com.dalvoto.morebeauty.home.fragment.Search.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * 圆角底色的词条：bgColor 为底色，textColor 为文字颜色
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private static final int PADDING = 24;
    private final int bgColor;
    private final int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Must match the width used in draw; fm is left as is, so the line height stays the text's
        // while the pill reaches 8 px beyond it.
        return (int) paint.measureText(text, start, end) + PADDING * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The paint is shared with the rest of the text, so its colour is put back at the end.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + PADDING * 2;
        RectF rect = new RectF(x, y + paint.ascent() - 8, x + width, y + paint.descent() + 8);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + PADDING, y, paint);
        paint.setColor(color);
    }
}
