package com.dalvoto.morebeauty.view;

/**
 * Told when the user is done typing in a KeyBoardEditText (keyboard closed or its action key).
 */
public interface KeyBoardFinishComposingListener {
    void finishComposing();
}
