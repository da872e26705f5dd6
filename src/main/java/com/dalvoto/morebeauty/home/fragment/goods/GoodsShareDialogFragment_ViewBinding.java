/*
 * Connects GoodsShareDialogFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields and attaches debounced click listeners that call
 * circle, friend, copy, save and close. The views that get listeners are also kept in this object,
 * so unbind can detach them before it clears the fragment's view fields.
 */
package com.dalvoto.morebeauty.home.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;

public class GoodsShareDialogFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a second unbind is detected.
   */
  private GoodsShareDialogFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four fields
   * below.
   */
  private View view2131296705;

  private View view2131296709;

  private View view2131296707;

  private View view2131296718;

  private View view2131296658;

  @UiThread
  public GoodsShareDialogFragment_ViewBinding(final GoodsShareDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from source, and the quoted text names
    // the field or method in that error.
    target.imageViewMain = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageViewMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_circle, "field 'llCircle' and method 'circle'");
    target.llCircle = Utils.castView(view, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    view2131296705 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap starts one
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'friend'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.friend();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'llCopy' and method 'copy'");
    target.llCopy = Utils.castView(view, R.id.ll_copy, "field 'llCopy'", LinearLayout.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'save'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.flSecondContainer = Utils.findRequiredViewAsType(source, R.id.fl_second_container, "field 'flSecondContainer'", LinearLayout.class);
    // The close button has no field, only a listener, so it is looked up by id alone.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShareDialogFragment target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMain = null;
    target.llCircle = null;
    target.llFriend = null;
    target.llCopy = null;
    target.llSave = null;
    target.flSecondContainer = null;

    // Removing the listeners stops the views from reaching the fragment through the anonymous
    // listener classes.
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
  }
}
