package com.bigkoo.pickerview.listener;

/**
 * Stand-in for Android-PickerView's OnDismissListener (com.bigkoo.pickerview, not served by any
 * registry here): told when a picker is closed; the argument is the picker.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
