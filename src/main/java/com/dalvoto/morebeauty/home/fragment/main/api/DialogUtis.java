package com.dalvoto.morebeauty.home.fragment.main.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altato.net.bean.UpdateModule;
import com.altato.net.module.AdvertisingDetailBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.glide.GlideUtil;

/**
 * The popups of the home shell (copied-text search, update, advert, notification permission,
 * five-star prompt), all on the layout dialog_views_prompt. A button first reports its action and
 * then closes the popup; dialogDiamiss is reported once whenever the popup goes away, by a button,
 * the back key or a touch outside, so a queue of popups can go on to the next.
 */
public class DialogUtis {

    public interface IDialogDismissForCopy {
        void dialogDiamiss();

        void clickSearch(String key);
    }

    public interface IDialogDismissUpdate {
        void dialogDiamiss();

        void clickUpdate();

        void clickNoUpdate();
    }

    public interface IClickAdvertising {
        void dialogDiamiss();

        void clickAdvertising(AdvertisingDetailBean advertisingDetailBean);
    }

    public interface IDialogDismissNofi {
        void dialogDiamiss();

        void clickOpen();
    }

    public interface IDialogClickStar {
        void clickOpen();

        void clickCanel();
    }

    /**
     * Offers to search for text found on the clipboard.
     */
    public static void showMainDialog(Activity activity, final String text, final IDialogDismissForCopy listener) {
        Dialog dialog = create(activity, "是否搜索以下内容", text, "取消", "搜索", new Runnable() {
            @Override
            public void run() {
                listener.clickSearch(text);
            }
        }, null);
        onDismiss(dialog, new Runnable() {
            @Override
            public void run() {
                listener.dialogDiamiss();
            }
        });
        dialog.show();
    }

    /**
     * A required update: update opens the download page, the other button leaves the app; the
     * back key does not close it.
     */
    public static void showUpdateDialog(Activity activity, UpdateModule updateModule, final IDialogDismissUpdate listener) {
        String content = updateModule.getData() == null ? null : updateModule.getData().getContent();
        Dialog dialog = create(activity, "发现新版本", content == null ? "请更新到最新版本后继续使用" : content, "退出应用", "立即更新", new Runnable() {
            @Override
            public void run() {
                listener.clickUpdate();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.clickNoUpdate();
            }
        });
        dialog.setCancelable(false);
        onDismiss(dialog, new Runnable() {
            @Override
            public void run() {
                listener.dialogDiamiss();
            }
        });
        dialog.show();
    }

    /**
     * The advert picture; a tap on it reports the advert, then the popup closes.
     */
    public static void showAdvertisingDialog(Activity activity, final AdvertisingDetailBean bean, final IClickAdvertising listener) {
        final Dialog dialog = create(activity, null, null, "关闭", null, null, null);
        ImageView image = dialog.findViewById(R.id.views_dialog_image);
        image.setVisibility(View.VISIBLE);
        GlideUtil.getInstance().loadImageView(image, bean.getImg());
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickAdvertising(bean);
                dialog.dismiss();
            }
        });
        onDismiss(dialog, new Runnable() {
            @Override
            public void run() {
                listener.dialogDiamiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks the user to allow notifications.
     */
    public static void showOpenNofiDialog(Activity activity, final IDialogDismissNofi listener) {
        Dialog dialog = create(activity, "开启通知", "打开通知，及时收到经期提醒和优惠消息", "以后再说", "去开启", new Runnable() {
            @Override
            public void run() {
                listener.clickOpen();
            }
        }, null);
        onDismiss(dialog, new Runnable() {
            @Override
            public void run() {
                listener.dialogDiamiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for a store rating; turning it down by button or back key reports clickCanel.
     */
    public static void showStar(Activity activity, String message, final IDialogClickStar listener) {
        final Runnable cancel = new Runnable() {
            @Override
            public void run() {
                listener.clickCanel();
            }
        };
        Dialog dialog = create(activity, "给个好评吧", message, "残忍拒绝", "去好评", new Runnable() {
            @Override
            public void run() {
                listener.clickOpen();
            }
        }, cancel);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancel.run();
            }
        });
        dialog.show();
    }

    /**
     * Builds a popup; a null text hides its view, a null action makes the button only close.
     */
    private static Dialog create(Activity activity, String title, String message, String cancelText, String confirmText,
                                 final Runnable confirm, final Runnable cancel) {
        final Dialog dialog = new Dialog(activity, R.style.ViewsDialog);
        dialog.setContentView(R.layout.dialog_views_prompt);
        setText(dialog.<TextView>findViewById(R.id.views_dialog_title), title);
        setText(dialog.<TextView>findViewById(R.id.views_dialog_message), message);
        button(dialog, R.id.views_dialog_cancel, cancelText, cancel);
        button(dialog, R.id.views_dialog_confirm, confirmText, confirm);
        return dialog;
    }

    private static void button(final Dialog dialog, int id, String text, final Runnable action) {
        TextView button = dialog.findViewById(id);
        setText(button, text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.run();
                }
                dialog.dismiss();
            }
        });
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private static void onDismiss(Dialog dialog, final Runnable dismissed) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissed.run();
            }
        });
    }
}
