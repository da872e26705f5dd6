/*
 * Turns an adapter's levels into screen positions. setAdapter copies the levels, marks and x-axis
 * texts into parallel lists and fixes the level range. onMeasure sizes the view from the number of
 * points. onDraw maps each position through x() and y() to draw the curve, dots, marks and axis
 * texts. These lists and the range are the only state the steps share, and only setAdapter changes
 * them.
 */
package com.dalvoto.morebeauty.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A smooth curve through one point per adapter position, unitWidth apart, with a dot and the
 * adapter's marks at each point and its x-axis text under it. The adapter is read once, when it is
 * set (see CurveViewAdapter for the order); the view is as wide as its points. The points are also
 * given as the content description ("x-text mark, ..."), since a screen reader can't read a chart.
 */
public class CurveView extends View {

    /**
     * The sizes below are in dp multiplied by the screen density into pixels; at density 2,
     * unitWidth is 112 px.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private final float unitWidth = 56 * density;
    /**
     * markSpace is the band above the curve area kept for marks, and axisSpace is the band below
     * it for the x-axis texts.
     */
    private final float markSpace = 40 * density;
    private final float axisSpace = 32 * density;

    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<Integer> levels = new ArrayList<>();
    private final List<Set<Mark>> marks = new ArrayList<>();
    private final List<String> xTexts = new ArrayList<>();
    /**
     * These defaults apply until an adapter is set; a null adapter clears the points but keeps the
     * previous range.
     */
    private int maxLevel = 100;
    private int minLevel = 0;

    public CurveView(Context context) {
        this(context, null);
    }

    public CurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(2 * density);
        curvePaint.setColor(0xFFFF6F91);
        dotPaint.setColor(0xFFFF6F91);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(CurveViewAdapter adapter) {
        levels.clear();
        marks.clear();
        xTexts.clear();
        StringBuilder description = new StringBuilder();
        if (adapter != null) {
            maxLevel = adapter.getMaxLevel();
            minLevel = adapter.getMinLevel();
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                levels.add(adapter.getLevel(i));
                // A null mark set is allowed; both the description loop and onDraw skip it.
                Set<Mark> set = adapter.onCreateMarks(i);
                marks.add(set);
                String xText = adapter.getXAxisText(i);
                xTexts.add(xText);
                // Points are joined with a full-width comma, each followed by its mark texts;
                // x-texts "1日" and "2日" with one mark "36.5" on the first give "1日 36.5，2日".
                description.append(i > 0 ? "，" : "").append(xText);
                if (set != null) {
                    for (Mark mark : set) {
                        description.append(" ").append(mark.content);
                    }
                }
            }
        }
        setContentDescription(description.toString());
        // requestLayout is needed because the width depends on the number of points; invalidate
        // redraws with the new data.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 7 points at density 2 with no padding ask for 7 × 112 = 784 px; resolveSize
        // then applies the parent's limits.
        int width = (int) (levels.size() * unitWidth) + getPaddingLeft() + getPaddingRight();
        // 40 + 32 + 120 = 192 dp, which leaves 120 dp for the curve when the parent allows the
        // full height.
        int height = (int) (markSpace + axisSpace + 120 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float x(int position) {
        // Centre of the point's slot: the first point sits half a unit in from the left padding.
        return getPaddingLeft() + unitWidth * position + unitWidth / 2;
    }

    private float y(int position) {
        float top = markSpace;
        float bottom = getHeight() - axisSpace;
        // At least 1, so equal max and min levels don't divide by zero; in that case every point
        // lies on the bottom line.
        int range = Math.max(1, maxLevel - minLevel);
        // Linear map from minLevel at the bottom to maxLevel at the top, with no clamping. At a
        // height of 384 px and density 2, top is 80 and bottom is 320, so level 50 of 0..100 lands
        // at 320 − 240 × 50 / 100 = 200.
        return bottom - (bottom - top) * (levels.get(position) - minLevel) / range;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no points there is nothing to draw, and the return also keeps x(0) and y(0) from
        // reading an empty list.
        if (levels.isEmpty()) {
            return;
        }
        Path path = new Path();
        path.moveTo(x(0), y(0));
        for (int i = 1; i < levels.size(); i++) {
            float midX = (x(i - 1) + x(i)) / 2;
            // Both control points share the horizontal midpoint, so each segment leaves and
            // arrives level and the curve is flat at every data point.
            path.cubicTo(midX, y(i - 1), midX, y(i), x(i), y(i));
        }
        canvas.drawPath(path, curvePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < levels.size(); i++) {
            float px = x(i);
            float py = y(i);
            canvas.drawCircle(px, py, 3 * density, dotPaint);
            if (marks.get(i) != null) {
                for (Mark mark : marks.get(i)) {
                    drawMark(canvas, mark, px, py, metrics);
                }
            }
            if (!TextUtils.isEmpty(xTexts.get(i))) {
                // Baseline that centres the text vertically in the axis band: ascent is negative,
                // so subtracting (ascent + descent) / 2 moves the baseline down by half the glyph
                // height.
                canvas.drawText(xTexts.get(i), px, getHeight() - axisSpace / 2 - (metrics.ascent + metrics.descent) / 2, textPaint);
            }
        }
    }

    /**
     * Places the label box from gravity. LEFT is tested before RIGHT and BOTTOM before TOP, so a
     * gravity holding both uses the first. For example, LEFT | TOP with marginStart 8 and
     * marginTop 8 puts the box's top-left corner 8 px right of and 8 px below the point.
     */
    private void drawMark(Canvas canvas, Mark mark, float px, float py, Paint.FontMetrics metrics) {
        float width = textPaint.measureText(mark.content);
        float height = metrics.descent - metrics.ascent;
        float left;
        if ((mark.gravity & Mark.LEFT) != 0) {
            left = px + mark.marginStart;
        } else if ((mark.gravity & Mark.RIGHT) != 0) {
            left = px - width - mark.marginEnd;
        } else {
            left = px - width / 2 + mark.marginStart - mark.marginEnd;
        }
        float top;
        if ((mark.gravity & Mark.BOTTOM) != 0) {
            top = py - height - mark.marginBottom;
        } else if ((mark.gravity & Mark.TOP) != 0) {
            top = py + mark.marginTop;
        } else {
            top = py - height / 2 + mark.marginTop - mark.marginBottom;
        }
        // textPaint is centre-aligned, so x is the box's middle; subtracting the negative ascent
        // turns the box's top into the baseline.
        canvas.drawText(mark.content, left + width / 2, top - metrics.ascent, textPaint);
    }
}
