/*
 * Connects ChildFragment's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id and fails with a message naming the field if a
 * view is missing or has the wrong type. Clicks on the search icon and the back button are routed
 * to onViewClicked through debouncing listeners. unbind clears the fragment's view fields and both
 * listeners, and calling it a second time throws.
 */
package com.dalvoto.morebeauty.home.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class ChildFragment_ViewBinding implements Unbinder {
  private ChildFragment target;

  /**
   * Held only so that unbind can remove their click listeners.
   */
  private View titleRightImgView;
  private View titleBackView;

  @UiThread
  public ChildFragment_ViewBinding(final ChildFragment target, View source) {
    this.target = target;

    target.mRecyclerCategory = Utils.findRequiredViewAsType(source, R.id.category_recycler, "field 'mRecyclerCategory'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_right_img, "field 'titleRightImg' and method 'onViewClicked'");
    target.titleRightImg = Utils.castView(view, R.id.title_right_img, "field 'titleRightImg'", ImageView.class);
    titleRightImgView = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself on a later
    // main-thread message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call to unbind fails the null check above.
    this.target = null;

    target.mRecyclerCategory = null;
    target.mRefreshLayout = null;
    target.titleText = null;
    target.titleRightImg = null;

    titleRightImgView.setOnClickListener(null);
    titleRightImgView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
