package com.altato.core.mvpbase;

/**
 * View side of an MVP screen.
 */
public interface BaseView {
    void showProgress();

    void hideProgress();
}
