/*
 * Filters down and up touches before LinkMovementMethod sees them, passing on only those that hit
 * a clickable span; one lazily made instance is shared.
 */
package com.dalvoto.morebeauty.home.fragment.Search.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 搜索历史的点击：只有手指落在某个词条上才算点击，点在行尾空白处不会触发最近的词条
 */
public class MyLinkMovementMethod extends LinkMovementMethod {
    private static MyLinkMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new MyLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            // Converts the touch point to layout coordinates: minus padding, plus scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                // getOffsetForHorizontal maps a point past the line's end to its last character,
                // which would hit the last entry; such touches are dropped here.
                if (x > layout.getLineRight(line)) {
                    return false;
                }
                int offset = layout.getOffsetForHorizontal(line, x);
                if (buffer.getSpans(offset, offset, ClickableSpan.class).length == 0) {
                    return false;
                }
            }
        }
        // Moves, cancels, and touches that arrive before the text has a layout pass through
        // unchanged.
        return super.onTouchEvent(widget, buffer, event);
    }
}
