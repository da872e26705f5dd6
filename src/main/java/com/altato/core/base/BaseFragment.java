/*
 * Inflates the subclass's layout once and keeps it in rootView, so later calls to onCreateView
 * return the same view after detaching it from any old parent. Subclasses supply the layout id, a
 * one-time setup hook and whether a status-bar spacer is inserted. No-data and loading
 * placeholders are added to and removed from rootView at child index 0. onLoad runs once, when the
 * fragment is visible and has been flagged as created, and onDestroy unbinds the views and records
 * destruction.
 */
package com.altato.core.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.altato.core.R;
import com.altato.core.listener.OnNetworkListener;
import com.altato.core.util.DisplayUtil;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {
    private View noDataView;
    private View noNetWorkView;
    private View loaddingView;
    OnNetworkListener onNetworkListener;

    public View rootView;
    /**
     * Abstract methods that need to be implemented
     */
    public abstract int getLayout();

    public abstract void onBaseCreate(Bundle savedInstanceState);

    public abstract boolean isRootLayout();

    public void setOnNetworkListener(OnNetworkListener onNetworkListener) {
        this.onNetworkListener = onNetworkListener;
    }

    @SuppressLint("NewApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and onBaseCreate run only for the first view creation of this
        // instance; a recreated view reuses the cached rootView and skips them.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), null);
            unbinder = ButterKnife.bind(this, rootView);
            if (isRootLayout()) {
                setStatus();
            }

            onBaseCreate(savedInstanceState);
        }
        // A cached rootView can still be attached to the previous container, and a view with a
        // parent cannot be added again, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Hook for showing a no-network view; does nothing by default
     */
    public void showNoNetWorkView() {

    }

    /**
     * Removing a view that is not a child does nothing; any exception, such as rootView not being
     * a ViewGroup, is swallowed.
     */
    public void hidNoNetWork() {
        try {
            ((ViewGroup) rootView).removeView(noNetWorkView);
        } catch (Exception e) {

        }
    }

    public void hideNoDataView() {
        try {
            ((ViewGroup) rootView).removeView(noDataView);
        } catch (Exception e) {

        }
    }

    /**
     * The placeholder is inflated once and reused on later calls; clicking it forwards to
     * onNetworkListener only when one is set.
     */
    public void showNoDataView() {
        if (noDataView == null) {
            noDataView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_nonetwork, null);
            TextView textView = (TextView) noDataView.findViewById(R.id.layout_nonetwork_text);
            textView.setText("暂无数据");
            ViewGroup.LayoutParams layoutParams = new ViewGroup
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            noDataView.setLayoutParams(layoutParams);
            noDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onNetworkListener != null) {
                        onNetworkListener.networkClick();
                    }
                }
            });
        }
        // The no-data view is removed first so it is never added twice, and the other placeholders
        // are removed so only this one is shown.
        hideNoDataView();
        hideLoaddingView();
        hidNoNetWork();
        ((ViewGroup) rootView).addView(noDataView, 0);
    }

    /**
     * Added at index 0, the loading view comes first among the root's children, so in a
     * FrameLayout it is drawn beneath them.
     */
    public void showLoaddingView() {
        if (loaddingView == null) {
            loaddingView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loadding, null);
            ViewGroup.LayoutParams layoutParams = new ViewGroup
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            loaddingView.setLayoutParams(layoutParams);
        }
        hideLoaddingView();
        ((ViewGroup) rootView).addView(loaddingView, 0);
        try {
            hidNoNetWork();
        } catch (Exception e) {

        }
    }

    public void hideLoaddingView() {
        try {
            ((ViewGroup) rootView).removeView(loaddingView);
        } catch (Exception e) {

        }
    }


    public View statusView;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setStatus() {
        ViewGroup layout = (ViewGroup) rootView;
        statusView = new View(getActivity());
        int statusHeight = DisplayUtil.getStatusHeight(getActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight);
        // With no children this is null, getBackground throws, and the catch falls back to a
        // transparent spacer.
        View v = layout.getChildAt(0);
        statusView.setLayoutParams(layoutParams);
        try {
            statusView.setBackground(v.getBackground());
        } catch (Exception e) {
            statusView.setBackgroundColor(Color.TRANSPARENT);
        }
        layout.addView(statusView, 0);
    }


    public String getPageTitle() {
        return null;
    }


    Unbinder unbinder;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (Exception e) {

            }
        }
        isDestory = true;
    }

    private boolean isDestory = false;

    /**
     * Check if the fragment is destroyed
     *
     * @return true destroy false is not destroyed
     */
    public boolean isDestory() {
        return isDestory;
    }

    /**
     * Searches only within the cached rootView and throws if it has not been inflated yet.
     */
    public View findViewById(@IdRes int id) {
        if (rootView == null) {
            throw new NullPointerException("rootView is null, run getLayout() is ture ?");
        } else {
            return rootView.findViewById(id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onLoad needs both visibility and created, so it fires from whichever of onResume or
        // setUserVisibleHint comes second; clearing created stops it firing again.
        if (getUserVisibleHint() && created) {
            onLoad();
            created = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && created) {
            onLoad();
            created = false;
        }
    }

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    /**
     * Starts false, so onLoad never runs until a subclass calls setCreated(true).
     */
    private boolean created;

    public void onLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    protected void makeText(String string) {
        Toast.makeText(getContext(), string, Toast.LENGTH_SHORT).show();
    }
}
