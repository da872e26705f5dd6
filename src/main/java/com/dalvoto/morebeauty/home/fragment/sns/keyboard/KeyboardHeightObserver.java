package com.dalvoto.morebeauty.home.fragment.sns.keyboard;

/**
 * Receives the keyboard height and orientation when the height changes.
 */
public interface KeyboardHeightObserver {

    void onKeyboardHeightChanged(int keyboardHeight, int orientation);
}
