package com.altato.core.mvpbase;

/**
 * Presenter holding its model and view; MVPFragment wires both before the view is created.
 */
public abstract class BasePresent<M extends BaseModel, V extends BaseView> {
    protected M mModel;
    protected V view;

    public void setVM(V view, M model) {
        this.view = view;
        this.mModel = model;
    }
}
