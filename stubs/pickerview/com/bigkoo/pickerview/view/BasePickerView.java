package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview, not served by any
 * registry here). The picker's content is the app's layout (setLayoutRes; CustomListener gets it
 * once built) holding a container for the wheels, found by its id name (see TimePickerView and
 * OptionsPickerView). The container's WheelView children are used in order when there are enough;
 * otherwise the picker adds its own wheels to it, side by side. Without a container the wheels go
 * at the end of the layout.
 * show() puts the content at the bottom of the page over a mask (outSideColor), or inside the
 * decor view given to the builder, or in a dialog with isDialog(true). A tap on the mask closes
 * it when outside-cancelable; so does the back key while it has focus and is back-cancelable.
 */
public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final FrameLayout contentContainer;
    private final FrameLayout rootView;
    private Dialog dialog;
    private OnDismissListener onDismissListener;
    private boolean keyBackCancelable = true;
    protected View clickView;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(options.outSideColor);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            }
        });
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || !keyBackCancelable || !isShowing()) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
        if (!options.isDialog) {
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * Inflates the app's layout into the content and returns the wheels in its container.
     */
    protected List<WheelView> initWheels(String containerIdName, int count) {
        View layout;
        if (mPickerOptions.layoutRes != 0) {
            layout = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer, false);
        } else {
            LinearLayout plain = new LinearLayout(context);
            plain.setBackgroundColor(0xFFFFFFFF);
            layout = plain;
        }
        contentContainer.addView(layout);
        int id = context.getResources().getIdentifier(containerIdName, "id", context.getPackageName());
        View found = id == 0 ? null : layout.findViewById(id);
        ViewGroup container;
        if (found instanceof ViewGroup) {
            container = (ViewGroup) found;
        } else {
            LinearLayout row = new LinearLayout(context);
            ((ViewGroup) layout).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container = row;
        }
        List<WheelView> wheels = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WheelView) {
                wheels.add((WheelView) container.getChildAt(i));
            }
        }
        if (wheels.size() < count) {
            for (WheelView wheel : wheels) {
                container.removeView(wheel);
            }
            wheels.clear();
            for (int i = 0; i < count; i++) {
                WheelView wheel = new WheelView(context);
                container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                wheels.add(wheel);
            }
        }
        wheels = wheels.subList(0, count);
        for (WheelView wheel : wheels) {
            wheel.setCyclic(false);
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            wheel.setTextColorOut(mPickerOptions.textColorOut);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        }
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(layout);
        }
        return wheels;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (mPickerOptions.isDialog) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.setContentView(contentContainer);
                dialog.setCancelable(mPickerOptions.cancelable);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                }
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(BasePickerView.this);
                        }
                    }
                });
            }
            dialog.show();
            return;
        }
        decorView().addView(rootView);
        rootView.requestFocus();
    }

    /**
     * @param v handed back to the listener as the view the picker was shown for
     */
    public void show(View v, boolean withAnim) {
        clickView = v;
        show();
    }

    public boolean isShowing() {
        return mPickerOptions.isDialog ? dialog != null && dialog.isShowing() : rootView.getParent() != null;
    }

    public void dismiss() {
        if (mPickerOptions.isDialog) {
            if (dialog != null) {
                dialog.dismiss();
            }
            return;
        }
        if (rootView.getParent() == null) {
            return;
        }
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void setKeyBackCancelable(boolean isCancelable) {
        keyBackCancelable = isCancelable;
    }

    private ViewGroup decorView() {
        if (mPickerOptions.decorView != null) {
            return mPickerOptions.decorView;
        }
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (ViewGroup) ((Activity) c).getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
