package com.dalvoto.morebeauty.home.fragment.sns.keyboard;

/**
 * Receives the orientation and keyboard height when the height changes.
 */
public interface KeyboardHeightObserver {

    void onKeyboardHeightChanged(int orientation, int keyboardHeight);
}
