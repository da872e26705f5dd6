/*
 * Draws a pill-shaped track, a filled part in proportion to the stored counts, and the label;
 * setting the counts triggers a redraw.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 抢购进度条：已抢件数占总数的比例，条上写 "已抢N件" 或 "已抢光"
 */
public class SaleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int total;
    private int current;

    public SaleProgressView(Context context) {
        super(context);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        // Capping current makes total 50 and current 60 show a full bar and the sold-out label.
        this.current = Math.min(current, total);
        invalidate();
    }

    private String getText() {
        return total > 0 && current >= total ? "已抢光" : "已抢" + current + "件";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(Color.parseColor("#FFE1D6"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        if (total > 0 && current > 0) {
            paint.setColor(Color.parseColor("#FF5000"));
            // The fill width is computed in float: w 300 with 12 of 40 sold gives 90. Math.max(h,
            // ...) keeps the fill at least as wide as it is high, so its rounded ends stay whole.
            rect.set(0, 0, Math.max(h, w * current / total), h);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        // Orange text on the bar, white where the filled part lies under it.
        paint.setTextSize(h * 0.7f);
        // ascent is negative, so this puts the middle of the text box on the bar's middle.
        float baseline = h / 2 - (paint.descent() + paint.ascent()) / 2;
        paint.setColor(Color.parseColor("#FF5000"));
        canvas.drawText(getText(), r, baseline, paint);
        if (total > 0 && current > 0) {
            canvas.save();
            // Repaints the label white inside the filled area only, so its colour changes exactly
            // where the fill ends; restore drops the clip.
            canvas.clipRect(0, 0, Math.max(h, w * current / total), h);
            paint.setColor(Color.WHITE);
            canvas.drawText(getText(), r, baseline, paint);
            canvas.restore();
        }
    }
}
