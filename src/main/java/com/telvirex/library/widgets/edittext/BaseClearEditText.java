package com.telvirex.library.widgets.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.telvirex.library.R;

/**
 * EditText with two extra capabilities
 * <p>
 * 1. An "x" button appears on the right side of the EditText while it has content. Click the x button to clear the input content.
 * <p>
 * 2. Emoji blocking. Invoke enableEmoji (...) to switch the emoji blocking function as needed
 * <p>
 * If you need to intercept the emoji expression separately, please override doPatternEdit (...) to process it in the callback
 */
public class BaseClearEditText extends AppCompatEditText {
    /**
     * Delete button image
     */
    private Drawable dRight;

    /**
     * Delete button range
     */
    private Rect rBounds;

    private final String TAG = "BaseClearEditText";

    /**
     * Guards against re-entering doPatternEdit when the text is changed from inside the callback
     */
    private boolean isOnEdtiChange = false;

    /**
     * Whether emoji input is blocked
     */
    private boolean enableEmoji = false;

    /**
     * Whether the right clear button is enabled
     */
    private boolean enableClear = true;

    public BaseClearEditText(Context context) {
        super(context);
        initEditText();
    }

    public BaseClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEditText();
    }

    public BaseClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEditText();
    }

    /**
     * Set the delete button image
     */
    public void setRightClearBtn(Drawable dRight) {
        this.dRight = dRight;
    }

    /**
     * Set whether emoji input is blocked
     */
    public void enableEmoji(boolean enableEmoji) {
        this.enableEmoji = enableEmoji;
    }

    /**
     * Set whether to allow the right clear
     */
    public void enableRightClear(boolean enableClear) {
        this.enableClear = enableClear;
    }

    protected void initEditText() {
        dRight = getResources().getDrawable(R.mipmap.base_edit_clear);

        // Text set through XML attributes is already present here, so the icon starts in the right
        // state.
        setEditTextDrawable(getText().toString());

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The icon is updated before the guard below, so every change shows or hides it.
                setEditTextDrawable(charSequence.toString());

                // The flag is set while doPatternEdit runs. A change made inside doPatternEdit
                // arrives with the flag set and returns, so the callback does not call itself again.
                if (isOnEdtiChange) {
                    return;
                } else {
                    isOnEdtiChange = true;
                }

                doPatternEdit(charSequence, start, before, count);

                isOnEdtiChange = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //Block emoji
                int position = getSelectionStart() - 1;// if is the first click position = -1
                // Blocking is on when enableEmoji is true. Only the one char just before the
                // cursor is checked and removed, so each edit can drop at most one char.
                if (enableEmoji && position >= 0 && isEmojiCharacter(editable.charAt(position))) {
                    // This delete changes the text again, so onTextChanged and afterTextChanged
                    // run once more for the shorter text.
                    getText().delete(position, position + 1);
                }
            }
        });
    }

    /**
     * When the user input changes, the method I callback can implement the current function according to the input change.
     * <p>
     * Separately intercept emoji or adjust text according to regular expressions
     */
    protected void doPatternEdit(CharSequence charSequence, int start, int before, int count) {
    }


    public String getRawText() {
        return getText().toString().trim();
    }


    /**
     * Set the right Edit display
     */
    protected void setEditTextDrawable(String text) {
        if (text.length() == 0) {
            setCompoundDrawables(null, null, null, null);
        } else {
            setCompoundDrawables(null, null, dRight, null);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableClear && dRight != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                rBounds = dRight.getBounds();
                //Is inside the deleted diagram
                if ((int) event.getX() > (getWidth() - getPaddingRight() - rBounds.width() * 1.3)
                        && getText().toString().length() > 0) {

                    setText("");

                    // Turning the UP into a CANCEL keeps super from treating the clear tap as a
                    // click.
                    event.setAction(MotionEvent.ACTION_CANCEL);//To avoid click events after clicking
                }
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        //If the enableClear option is false or no right drawable is given, clear the right drawable
        if (enableClear && right != null) {
            dRight = right;

            // setCompoundDrawables draws with the bounds the drawable already has, and
            // onTouchEvent reads them for the hit zone.
            dRight.setBounds(0, 0, dRight.getIntrinsicWidth(), dRight.getMinimumHeight());
        } else {
            // When clearing is off, any right drawable passed in is dropped, not only the clear
            // icon.
            right = null;
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        dRight = null;
        rBounds = null;
    }

    /**
     * Judging whether it is emoji
     */
    public static boolean isEmojiCharacter(char codePoint) {
        // A char is a 16-bit unit, so the last range cannot match. The test is true for surrogate
        // halves (0xD800-0xDFFF), 0xFFFE, 0xFFFF and control chars other than tab, LF and CR.
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
