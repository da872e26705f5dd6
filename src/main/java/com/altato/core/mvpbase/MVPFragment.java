package com.altato.core.mvpbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.altato.core.util.DisplayUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * MVP fragment: the presenter P and model M come from the subclass's type arguments and are wired
 * to this fragment (which must implement the presenter's view) in onCreate. onCreateView only
 * inflates getLayout(), so a subclass can bind its views after calling super; initView() and then
 * onBaseCreate() run in onViewCreated, once the views are bound.
 */
public abstract class MVPFragment<P extends BasePresent, M extends BaseModel> extends SupportFragment {
    protected P mPresenter;
    protected M mModel;
    public View rootView;

    public abstract int getLayout();

    /**
     * true: the layout is drawn under the status bar, so it is padded by the bar's height.
     */
    public abstract boolean isrootLayout();

    public abstract void initView();

    public void onBaseCreate(Bundle savedInstanceState) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            mPresenter = ((Class<P>) types[0]).newInstance();
            mModel = ((Class<M>) types[1]).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create presenter/model of " + getClass().getName(), e);
        }
        mPresenter.setVM((BaseView) this, mModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        if (isrootLayout()) {
            rootView.setPadding(0, DisplayUtil.getStatusHeight(getActivity()), 0, 0);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        onBaseCreate(savedInstanceState);
    }

    // No loading view is shown over the fragment, so there is nothing to hide.
    public void hideLoaddingView() {
    }
}
