/*
 * Builds the lock pad in code: a row of four dots, then four rows of three key TextViews, where
 * the two blank cells get no background or click listener. Each key tap appends its own text to
 * the pressed buffer and redraws the dots. The fourth digit goes to the listener, and the buffer
 * is then cleared unless the listener called showErrorStatus during that call. The showingError
 * flag links the red display, the delayed reset and the next tap or delete; whichever of these
 * comes first empties the pad.
 */
package com.dalvoto.morebeauty.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.animation.CycleInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;

/**
 * The number pad of the privacy lock: four dots for the digits entered so far above the keys 1-9
 * and 0. The fourth digit hands the code to the InputListener and empties the pad again;
 * showErrorStatus turns the dots red and shakes them for a moment before the pad is ready again.
 */
public class NumLockPanel extends LinearLayout implements View.OnClickListener {
    private static final int LENGTH = 4;

    public interface InputListener {
        void inputFinish(String pressedNumber);
    }

    /**
     * Holds the digits entered so far, never more than LENGTH. Its length is the number of filled
     * dots.
     */
    private final StringBuilder pressed = new StringBuilder();
    private final View[] dots = new View[LENGTH];
    private final LinearLayout dotRow;
    private final int accent, grey, error;
    private final float density;
    private InputListener inputListener;
    /**
     * Set by showErrorStatus and reset only in clear. While it is set, the dots stay red and the
     * next key or delete starts afresh.
     */
    private boolean showingError;

    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        density = getResources().getDisplayMetrics().density;
        accent = ContextCompat.getColor(context, R.color.colorPrimary);
        grey = ContextCompat.getColor(context, R.color.views_grey);
        error = ContextCompat.getColor(context, R.color.views_error);

        dotRow = new LinearLayout(context);
        dotRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            dots[i] = new View(context);
            LayoutParams params = new LayoutParams(dp(14), dp(14));
            params.setMargins(dp(10), dp(8), dp(10), dp(24));
            dotRow.addView(dots[i], params);
        }
        addView(dotRow);
        // Twelve cells make the 3-by-4 grid; the empty strings are the two corners beside 0.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                TextView key = new TextView(context);
                key.setText(keys[row * 3 + col]);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(24);
                key.setTextColor(accent);
                // Only cells with text become keys, so every tap appends exactly one digit.
                if (key.length() > 0) {
                    key.setBackground(circle(0, accent));
                    key.setOnClickListener(this);
                }
                LayoutParams params = new LayoutParams(dp(64), dp(64));
                params.setMargins(dp(12), dp(6), dp(12), dp(6));
                line.addView(key, params);
            }
            addView(line);
        }
        showDots(accent);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    public void onClick(View v) {
        // A tap during the error display empties the pad first, so that digit starts a new code.
        if (showingError) {
            clear();
        }
        if (pressed.length() >= LENGTH) {
            return;
        }
        pressed.append(((TextView) v).getText());
        showDots(accent);
        // For example, taps 1, 2, 3, 4 hand "1234" to the listener, and the buffer is then
        // emptied.
        if (pressed.length() == LENGTH) {
            String number = pressed.toString();
            if (inputListener != null) {
                inputListener.inputFinish(number);
            }
            // An error shown by the listener keeps the red dots until it times out.
            if (!showingError) {
                clear();
            }
        }
    }

    /**
     * Removes the last digit entered.
     */
    public void delete() {
        if (showingError) {
            clear();
        } else if (pressed.length() > 0) {
            pressed.deleteCharAt(pressed.length() - 1);
            showDots(accent);
        }
    }

    /**
     * Tells the user the code was wrong: red dots and a shake, then an empty pad.
     */
    public void showErrorStatus() {
        showingError = true;
        for (View dot : dots) {
            dot.setBackground(circle(error, error));
        }
        // The dot row swings between 8 dp left and 8 dp right, three times in 500 ms, set by
        // CycleInterpolator(3).
        TranslateAnimation shake = new TranslateAnimation(0, dp(8), 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(3));
        dotRow.startAnimation(shake);
        // After 600 ms, just past the 500 ms shake, the pad empties unless a tap or delete has
        // already done so.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showingError) {
                    clear();
                }
            }
        }, 600);
    }

    private void clear() {
        showingError = false;
        pressed.setLength(0);
        showDots(accent);
    }

    private void showDots(int color) {
        for (int i = 0; i < LENGTH; i++) {
            // Dots below the entered count are filled and outlined in the given colour. The rest
            // have fill 0 (transparent) and a grey outline.
            dots[i].setBackground(circle(i < pressed.length() ? color : 0, i < pressed.length() ? color : grey));
        }
    }

    private GradientDrawable circle(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fill);
        // The outline is at least one pixel wide even if 1 dp rounds down.
        drawable.setStroke(Math.max(1, dp(1)), stroke);
        return drawable;
    }

    private int dp(int value) {
        // Rounds dp to pixels; at density 1.5, 14 dp becomes 21 px.
        return Math.round(value * density);
    }
}
