/*
 * EditText that reports itself as not editable by default, so it keeps EditText's behavior without
 * accepting typed input unless configured otherwise.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class LongClickTextView extends EditText {

    public LongClickTextView(Context context) {
        super(context);
    }

    public LongClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Returning false tells TextView not to set up editing by default, which EditText would
     * otherwise do.
     */
    @Override
    protected boolean getDefaultEditable() {
        return false;
    }


}
