/*
 * Wires RecorderExternalViewHolder's three fields to views found by id in the row and clears them
 * again on unbind. The constructor is marked for the UI thread and fails if any id is missing or
 * its view has the wrong type.
 */
package com.dalvoto.morebeauty.recorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;

public class RecorderExternalViewHolder_ViewBinding implements Unbinder {
  private RecorderExternalViewHolder target;

  @UiThread
  public RecorderExternalViewHolder_ViewBinding(RecorderExternalViewHolder target, View source) {
    this.target = target;

    target.external_view = Utils.findRequiredView(source, R.id.external_view, "field 'external_view'");
    target.inside_title_tv = Utils.findRequiredViewAsType(source, R.id.inside_title_tv, "field 'inside_title_tv'", TextView.class);
    target.inside_XRecyclerView = Utils.findRequiredViewAsType(source, R.id.inside_XRecyclerView, "field 'inside_XRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecorderExternalViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.external_view = null;
    target.inside_title_tv = null;
    target.inside_XRecyclerView = null;
  }
}
