package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview, not served by any
 * registry here): given the app's picker layout once the picker has inflated it.
 */
public interface CustomListener {
    void customLayout(View v);
}
