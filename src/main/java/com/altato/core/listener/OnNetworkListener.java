package com.altato.core.listener;

/**
 * Told when the user taps the no-network / no-data view to load again.
 */
public interface OnNetworkListener {
    void networkClick();
}
