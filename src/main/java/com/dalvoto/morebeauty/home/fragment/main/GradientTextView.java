/*
 * Draws its text with a three-colour gradient that sweeps sideways in a loop. onSizeChanged puts
 * the gradient on the text paint and creates the matrix. Each onDraw then shifts the gradient and
 * schedules the next frame about 100 ms later, so the view keeps redrawing for as long as it is
 * drawn.
 */
package com.dalvoto.morebeauty.home.fragment.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;

@SuppressLint("AppCompatCustomView")
public class GradientTextView extends TextView {
    private Context mContext;
    private int width;
    private Paint paint;
    private Matrix matrix;
    private int translateWidth;
    private LinearGradient linearGradient;

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public GradientTextView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Falls back to the measured width when the new width is 0.
        if (w != 0) {
            width = w;
        } else {
            width = getMeasuredWidth();
        }
        // The gradient runs from -width to 0 with clamped ends, so before any shift the text shows
        // the last colour. The shader takes precedence over the black colour set after it.
        paint = getPaint();
        //线性变幻
        linearGradient = new LinearGradient(-width, 0, 0, 0,
                new int[]{ContextCompat.getColor(mContext, R.color.color_ff4800),
                        ContextCompat.getColor(mContext, R.color.color_ffd100),
                        ContextCompat.getColor(mContext, R.color.color_ff00e3)},
                new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        //设置渐变效果
        paint.setShader(linearGradient);
        //设置文字颜色
        paint.setColor(Color.BLACK);
        matrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The matrix is created only in onSizeChanged, so frames before the first layout draw
        // plain text and schedule no further frames.
        if (matrix == null) {
            return;
        }
        // Moves the gradient by one fifteenth of the width each frame and wraps after twice the
        // width. Example: a width of 300 gives steps of 20 and offsets from 20 to 600, and 620
        // wraps to 20. Widths under 15 give a step of 0, so the gradient never moves.
        translateWidth += width / 15;
        if (translateWidth > width * 2) {
            translateWidth -= width * 2;
        }
        matrix.setTranslate(translateWidth, 0);
        linearGradient.setLocalMatrix(matrix);
        postInvalidateDelayed(100);
    }
}
