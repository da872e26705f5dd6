/*
 * TextView that replaces normal text drawing with one centered line painted in a two-stop
 * horizontal gradient running from the left edge to the measured width.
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

@SuppressLint("AppCompatCustomView")
public class GoodsDetailWebTitleTextView extends TextView {



    /**
     * Holds the bounds of the current text; reused so draws do not allocate a Rect.
     */
    private Rect mTextBound = new Rect();

    public GoodsDetailWebTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Centering uses half the text bound: for a 300x50 view and 120x24 text, x = 150 - 60 = 90 and
     * baseline y = 25 + 12 = 37. The gradient object is new on each call and stays set on the
     * view's paint.
     */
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
                0xFF8976FB,0xFF3CC1F8}, null, Shader.TileMode.REPEAT));

        //绘制文字的坐标,居中显示
        canvas.drawText(text, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, paint);


    }



}
