/*
 * Binds ClassifyFragment's view fields from its inflated layout and wires the search bar and the
 * right banner to debounced click handlers that call clickSearch and clickRightBanner. The
 * constructor runs on the UI thread after the layout exists. unbind then nulls every bound field
 * and detaches both listeners, and it may run only once.
 */
package com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalvoto.morebeauty.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * Keeps the search view so unbind can still remove its click listener after the fragment's own
   * field has been cleared.
   */
  private View view2131296967;

  private View view2131296666;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.lampview = Utils.findRequiredViewAsType(source, R.id.lampview, "field 'lampview'", AppCompatTextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain every id bound here;
    // the view is cast in a separate step because the uncast view is also kept for the listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'clickSearch'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
    view2131296967 = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding a single one to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
    // topBar is looked up under the id aaaa, so renaming that id in the layout breaks this
    // binding.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.aaaa, "field 'topBar'", RelativeLayout.class);
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'", EasyRecyclerView.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right_banner, "field 'ivRightBanner' and method 'clickRightBanner'");
    target.ivRightBanner = Utils.castView(view, R.id.iv_right_banner, "field 'ivRightBanner'", ImageView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRightBanner();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    // Because target is cleared right after this check, a second unbind fails fast here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lampview = null;
    target.search = null;
    target.topBar = null;
    target.recyclerviewLeft = null;
    target.recyclerviewRight = null;
    target.ivRightBanner = null;

    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
