/*
 * Calls the registered listener's finishComposing when the back key is released before the IME
 * handles it, and after each editor action the superclass has run.
 */
package com.dalvoto.morebeauty.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * An EditText that reports the end of typing: the back key closing the soft keyboard, or the
 * keyboard's action key (done/next).
 */
public class KeyBoardEditText extends AppCompatEditText {
    /**
     * Holds at most one listener; while it is null, nothing is reported.
     */
    private KeyBoardFinishComposingListener listener;

    public KeyBoardEditText(Context context) {
        super(context);
    }

    public KeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishComposingListener(KeyBoardFinishComposingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP counts, so one back press reports once. The event still goes to super so
        // the keyboard can close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.finishComposing();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // super runs first, so the default action (moving focus on next) happens before the
        // listener hears of it.
        super.onEditorAction(actionCode);
        if (listener != null) {
            listener.finishComposing();
        }
    }
}
