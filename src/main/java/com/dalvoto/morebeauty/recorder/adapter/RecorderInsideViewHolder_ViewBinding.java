/*
 * Assigns RecorderInsideViewHolder's layout and radio button from the item view by id, failing if
 * either is missing or has another type, and sets both back to null on unbind.
 */
package com.dalvoto.morebeauty.recorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class RecorderInsideViewHolder_ViewBinding implements Unbinder {
  private RecorderInsideViewHolder target;

  @UiThread
  public RecorderInsideViewHolder_ViewBinding(RecorderInsideViewHolder target, View source) {
    this.target = target;

    target.recorder_symptom_ll = Utils.findRequiredViewAsType(source, R.id.recorder_symptom_ll, "field 'recorder_symptom_ll'", LinearLayout.class);
    target.recorder_symptom_rb = Utils.findRequiredViewAsType(source, R.id.recorder_symptom_rb, "field 'recorder_symptom_rb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecorderInsideViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recorder_symptom_ll = null;
    target.recorder_symptom_rb = null;
  }
}
