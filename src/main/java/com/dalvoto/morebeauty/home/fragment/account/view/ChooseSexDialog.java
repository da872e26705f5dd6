/*
 * Dialog for choosing sex, with male and female text options and a close icon. All three forward
 * their clicks to the one listener passed in at construction. onCreate inflates the layout, wires
 * the three views and sizes the dialog body to a share of the screen width.
 */
package com.dalvoto.morebeauty.home.fragment.account.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altato.core.util.DisplayUtil;
import com.dalvoto.morebeauty.R;

/**
 * 选择性别的dialog
 */
public class ChooseSexDialog extends Dialog {
    /**
     * dialog的主体布局
     */
    private LinearLayout linearLayout;
    /**
     * 选择性别界面右上角的x
     */
    private ImageView choose_exit;
    /**
     * 文本"男"
     */
    private TextView man_text;
    /**
     * 文本"女"
     */
    private TextView woman_text;

    /**
     * Shared by both option texts and the close icon, so the listener has to tell them apart by
     * view id. The dialog does not dismiss itself on any of these clicks.
     */
    private View.OnClickListener clickListener;

    public ChooseSexDialog(@NonNull Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    public ChooseSexDialog(@NonNull Context context, int themeResId, View.OnClickListener clickListener) {
        super(context, themeResId);
        this.clickListener = clickListener;

    }

    protected ChooseSexDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choosesex_layout);
        // Views are looked up only after setContentView, because before it the dialog has no
        // content to search.
        linearLayout = findViewById(R.id.dialog_choose_layout);
        choose_exit = findViewById(R.id.dialog_choose_exit);
        woman_text = findViewById(R.id.dialog_choosesex_woman_text);
        man_text = findViewById(R.id.dialog_choosesex_man_text);
        woman_text.setOnClickListener(clickListener);
        man_text.setOnClickListener(clickListener);
        choose_exit.setOnClickListener(clickListener);
        // Width is 85% of DisplayUtil's screen width, truncated to int. For example, 1080 gives
        // 918. Height wraps the content.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (DisplayUtil.getScreenWidth() * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
