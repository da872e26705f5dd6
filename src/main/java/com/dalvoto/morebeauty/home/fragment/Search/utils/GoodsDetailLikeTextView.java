/*
 * TextView whose onDraw paints its text with a three-stop horizontal linear gradient across the
 * view's measured width, and centers it by the text's measured pixel bounds.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint({"AppCompatCustomView", "DrawAllocation"})
public class GoodsDetailLikeTextView extends TextView {

    // Reused on every draw to receive the text bounds, so no new Rect is made per frame.
    private Rect mTextBound = new Rect();

    public GoodsDetailLikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    // super.onDraw is not called, so the single drawText below is the only drawing and the text is
    // laid out on one line. Example: a 200x40 view with 80x20 text bounds draws at x = 100 - 40 =
    // 60, baseline y = 20 + 10 = 30, using integer division.
    @Override
    protected void onDraw(Canvas canvas) {

        //获取控件的宽度
        int width = getMeasuredWidth();
        //获取控件画笔
        Paint paint = getPaint();
        //获取控件文字
        String text = getText().toString();
        //获取文字的长宽
        paint.getTextBounds(text, 0, text.length(), mTextBound);
        //设置着色器渲染
        paint.setShader(new LinearGradient(0, 0, width, 0, new int[]{
                0xFFDC358D, 0xFFAD69D0,  0xFF8992FF}, null, Shader.TileMode.REPEAT));


        //绘制文字的坐标,居中显示
        canvas.drawText(text, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, paint);

    }

}
