/*
 * Shows modal two-button and one-button dialogs from caller-supplied layouts, and routes the
 * two-button dialog's clicks to one registered listener. One instance per process is created
 * lazily with double-checked locking. It holds the listener and the dialog from the latest show()
 * call, so callers register with setHintDialogShowListener before a click arrives. show() wires
 * both buttons to this object's onClick, which dismisses the stored dialog and then calls cancel
 * or confirm. oneKeyDialog keeps its dialog local and only dismisses it, using neither shared
 * field.
 */
package com.dalvoto.morebeauty.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dalvoto.morebeauty.R;

public class HintDialogShowUtil implements View.OnClickListener {
    /**
     * Volatile so a thread that reads a non-null instance also sees a fully constructed object
     * under double-checked locking.
     */
    private static volatile HintDialogShowUtil instance = null;
    private HintDialogShowListener hintDialogShowListener;
    /**
     * Holds only the dialog from the latest show() call; onClick dismisses whatever this field
     * holds at click time.
     */
    private Dialog dialog;

    /**
     * 双重判断
     *
     * @return 单例
     */
    public static HintDialogShowUtil getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (HintDialogShowUtil.class) {
                if (instance == null) {
                    instance = new HintDialogShowUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 构造方法私有化
     */
    private HintDialogShowUtil() {

    }


    /**
     * 系统提示Dialog
     *
     * @param showHint       是否显示提示语句
     * @param hint           如果显示提示语句，输入提示内容
     * @param isLeft         标题的对齐方式（Gravity）
     * @param confirmContent 确认按钮显示内容
     */
    @SuppressLint("InflateParams")
    public void show(Activity activity,
                     boolean showHint,
                     String hint,
                     String title,
                     String confirmContent,
                     String cancelContent,
                     int isLeft,
                     int layout) {

        View view = View.inflate(activity, layout, null);

        dialog = new Dialog(activity, R.style.CustomDialog);

        dialog.setContentView(view);
        // Not cancelable, so back press and outside taps do not close it; only the button handlers
        // dismiss it.
        dialog.setCancelable(false);
        dialog.show();

        // The layout passed in must contain all four ids, since the results are used below without
        // null checks.
        TextView hint_show_tv = (TextView) view.findViewById(R.id.hint_show_tv);
        TextView delete_card_title_tv = (TextView) view.findViewById(R.id.delete_card_title_tv);
        TextView delete_card_cancel_tv = (TextView) view.findViewById(R.id.delete_card_cancel_tv);
        TextView delete_card_confirm_tv = (TextView) view.findViewById(R.id.delete_card_confirm_tv);

        // When showHint is false, the hint view keeps whatever visibility the layout declares.
        if (showHint) {
            hint_show_tv.setVisibility(View.VISIBLE);
            hint_show_tv.setText(hint);
        }
        delete_card_title_tv.setText(title);
        // isLeft goes straight to setGravity, so callers pass a Gravity constant, not a flag.
        delete_card_title_tv.setGravity(isLeft);
        delete_card_confirm_tv.setText(confirmContent);
        delete_card_cancel_tv.setText(cancelContent);

        delete_card_cancel_tv.setOnClickListener(this);
        delete_card_confirm_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_card_cancel_tv:
                // The dialog is dismissed only when a listener is registered, and always before
                // the callback runs.
                if (hintDialogShowListener != null) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    hintDialogShowListener.cancel();
                }
                break;
            case R.id.delete_card_confirm_tv:
                if (hintDialogShowListener != null) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    hintDialogShowListener.confirm();
                }
                break;
            default:
                break;
        }
    }

    public void oneKeyDialog(Activity activity, int layout,String content) {
        View view = View.inflate(activity, layout, null);
        // A local final dialog captured by the click listener, so this dialog is independent of
        // the shared field and listener.
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        
        TextView hint_content_tv = (TextView) view.findViewById(R.id.hint_content_tv);
        TextView hint_confirm_tv = (TextView) view.findViewById(R.id.hint_confirm_tv);

        hint_content_tv.setText(content);

        hint_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置监听
     *
     * @param hintDialogShowListener 监听接口
     */
    public void setHintDialogShowListener(HintDialogShowListener hintDialogShowListener) {
        // Replaces any earlier listener; the singleton keeps it for every later show() dialog
        // until it is replaced again.
        this.hintDialogShowListener = hintDialogShowListener;
    }
}
