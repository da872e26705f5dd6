package com.dalvoto.morebeauty.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A CheckBox whose left drawable and text are drawn together in the middle of the box (a plain
 * CheckBox pins the drawable to the left edge). Without a left drawable it draws as usual.
 */
public class DrawableCenterCheckBox extends AppCompatCheckBox {

    public DrawableCenterCheckBox(Context context) {
        super(context);
    }

    public DrawableCenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float bodyWidth = getPaint().measureText(getText().toString()) + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            if (getGravity() != (Gravity.START | Gravity.CENTER_VERTICAL)) {
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
