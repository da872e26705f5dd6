/*
 * Stacks a content TextView above a toggle label, both built in the constructor. setText schedules
 * a one-off pre-draw check that shows the label only when the text runs past six lines. Tapping
 * the label switches between a six-line limit and no limit, then calls the listener with the new
 * state. setExpand changes the state without calling the listener.
 */
package com.dalvoto.morebeauty.home.fragment.sns.widgets;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;

/**
 * 可展开的文字：超过6行时收起，下方显示“全文”/“收起”
 */
public class ExpandTextView extends LinearLayout {

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }

    private static final int MAX_LINES = 6;

    private TextView contentText;
    private TextView textPlus;
    /**
     * Starts false, but the line limit is applied only in setExpand, so until that runs the text
     * is not cut to six lines.
     */
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentText = new TextView(context);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setTextColor(getResources().getColor(R.color.sns_content_text));
        // LinkMovementMethod makes URLSpans, such as those added by UrlUtils, clickable.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textPlus = new TextView(context);
        textPlus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textPlus.setTextColor(getResources().getColor(R.color.sns_nick_text));
        textPlus.setText("全文");
        textPlus.setVisibility(GONE);
        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text and the line limit change first; the listener then sees the state
                // that is already applied.
                setExpand(!isExpand);
                if (expandStatusListener != null) {
                    expandStatusListener.statusChange(isExpand);
                }
            }
        });
        addView(textPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        // Integer.MAX_VALUE effectively lifts the line limit.
        contentText.setMaxLines(isExpand ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(isExpand ? "收起" : "全文");
    }

    public void setExpandStatusListener(ExpandStatusListener expandStatusListener) {
        this.expandStatusListener = expandStatusListener;
    }

    /**
     * “全文”/“收起”只在文字超过6行时显示，行数在下一次绘制前才能得到
     */
    public void setText(final CharSequence content) {
        contentText.setText(content);
        // The listener removes itself first, so it runs once for each setText; every call adds a
        // new listener.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                // The line count comes from the laid-out text just before drawing. Above six lines
                // the label appears; otherwise it stays hidden.
                textPlus.setVisibility(contentText.getLineCount() > MAX_LINES ? VISIBLE : GONE);
                // Returning true lets this frame draw.
                return true;
            }
        });
    }

    /**
     * Both size setters take values in sp.
     */
    public void setContentTextSize(float size) {
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setPlusTextSize(float size) {
        textPlus.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
