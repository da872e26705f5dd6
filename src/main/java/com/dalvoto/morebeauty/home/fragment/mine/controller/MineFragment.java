/*
 * Shows the profile screen. While a token exists, each resume asks the model for personal data,
 * and the model answers through the MineFragmentController callbacks. A successful answer fills
 * the header and the fields later passed to MineInfoUI, saves the user info and phone, and
 * replaces the single cached row in a local database. A failed answer falls back to that cached
 * row. Menu rows open screens, or LoginUI with the target screen's name when no token is held. The
 * share dialog built by share() sends its buttons into the same onClick, and every click ends by
 * dismissing that dialog if one was ever created.
 */
package com.dalvoto.morebeauty.home.fragment.mine.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altato.net.bean.UserInfo;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.about.controller.AboutUI;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.database.PersonalRstBeanDao;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalBean;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalRstBean;
import com.dalvoto.morebeauty.home.fragment.mine.model.MineFragmentModel;
import com.dalvoto.morebeauty.home.fragment.mine.model.MineFragmentModelImpl;
import com.dalvoto.morebeauty.home.fragment.mine.share.ShareResult;
import com.dalvoto.morebeauty.home.fragment.mine.share.ShareUtil;
import com.dalvoto.morebeauty.info.controller.MineInfoUI;
import com.dalvoto.morebeauty.login.controller.LoginUI;
import com.dalvoto.morebeauty.privacy.controller.PrivacyUI;
import com.dalvoto.morebeauty.reminder.controller.ReminderUI;
import com.dalvoto.morebeauty.state.controller.PeriodSettingUI;
import com.dalvoto.morebeauty.suggestion.controller.SuggestionUI;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.util.ToastUtil;
import com.dalvoto.morebeauty.view.RoundImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class MineFragment extends BaseFragment implements View.OnClickListener,
        MineFragmentController, ShareResult {

    @BindView(R.id.personal_info_ll)
    LinearLayout personal_info_ll;
    @BindView(R.id.personal_state_ll)
    LinearLayout personal_state_ll;
    @BindView(R.id.personal_state_show_tv)
    TextView personal_state_show_tv;
    @BindView(R.id.personal_password_ll)
    LinearLayout personal_password_ll;
    @BindView(R.id.personal_reminder_ll)
    LinearLayout personal_reminder_ll;
    @BindView(R.id.personal_recommend_ll)
    LinearLayout personal_recommend_ll;
    @BindView(R.id.personal_suggestion_ll)
    LinearLayout personal_suggestion_ll;
    @BindView(R.id.personal_about_ll)
    LinearLayout personal_about_ll;
    @BindView(R.id.personal_data_icon_iv)
    RoundImageView personal_data_icon_iv;
    @BindView(R.id.personal_data_nick_tv)
    TextView personal_data_nick_tv;
    /**
     * The share dialog most recently created by share(). It keeps its reference after dismissal,
     * so onClick may dismiss an already dismissed dialog.
     */
    private Dialog dialog;

    /**
     * Receives this fragment as the target for its result callbacks.
     */
    MineFragmentModel mineFragmentModel = new MineFragmentModelImpl();
    /**
     * Server id of the loaded user; it stays 0 until setUserData runs and is sent to MineInfoUI as
     * a string.
     */
    private long id;
    /**
     * Request code that ties the MineInfoUI result to the handling in onActivityResult.
     */
    final int UPDATE_ICON_CODE = 100;
    private String user_icon = "";
    private String user_nick = "";
    private String user_phone = "";
    /**
     * Like we_chat_id, this stays null until data loads, so the extras sent to MineInfoUI are null
     * before then.
     */
    private String sex;
    private String we_chat_id;
    /**
     * Created lazily, either in onResume while logged in or on the first successful load;
     * onGetDataFailure reads the cache only if this already exists.
     */
    private PersonalRstBeanDao personalRstBeanDao;


    @Override
    public View initView() {
        return View.inflate(getActivity(), R.layout.fragment_mine, null);
    }


    @Override
    public void initData() {
        // Only these rows go through onClick here; the share row is wired by the @OnClick
        // annotation on share().
        personal_info_ll.setOnClickListener(this);
        personal_state_ll.setOnClickListener(this);
        personal_password_ll.setOnClickListener(this);
        personal_reminder_ll.setOnClickListener(this);
        personal_suggestion_ll.setOnClickListener(this);
        personal_about_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_info_ll: // 个人信息
                // Without a token, LoginUI receives the intended screen's name in the "UIName"
                // extra instead of that screen being opened.
                if (TextUtils.isEmpty(application.getToken())) {
                    startActivity(new Intent(getActivity(),LoginUI.class).putExtra("UIName","MineInfoUI"));
                }else{
                    // Started for a result so onActivityResult can update the header. The extras
                    // carry whatever setUserData stored last, or the initial values if nothing has
                    // loaded.
                    startActivityForResult(new Intent(getActivity(), MineInfoUI.class)
                                    .putExtra("user_icon", user_icon)
                                    .putExtra("id", String.valueOf(id))
                                    .putExtra("user_nick", user_nick)
                                    .putExtra("sex", sex)
                                    .putExtra("user_phone", user_phone)
                                    .putExtra("we_chat_id", we_chat_id),
                            UPDATE_ICON_CODE);
                }
                break;
            case R.id.personal_state_ll:  //周期设置
                if (TextUtils.isEmpty(application.getToken())) {
                    startActivity(new Intent(getActivity(),LoginUI.class).putExtra("UIName","PeriodSettingUI"));
                } else{
                    startActivity(new Intent(getActivity(), PeriodSettingUI.class));
                }
                break;
            case R.id.personal_password_ll:
                // Opens with no token check, and the phone is empty until data has loaded.
                startActivity(new Intent(getActivity(), PrivacyUI.class).putExtra("mobile", user_phone));
                break;
            case R.id.personal_reminder_ll:
                if (TextUtils.isEmpty(application.getToken())) {
                    startActivity(new Intent(getActivity(),LoginUI.class).putExtra("UIName","ReminderUI"));
                }else{
                    startActivity(new Intent(getActivity(), ReminderUI.class));
                }
                break;
            case R.id.personal_suggestion_ll:
                if (TextUtils.isEmpty(application.getToken())) {
                    startActivity(new Intent(getActivity(),LoginUI.class).putExtra("UIName","SuggestionUI"));
                }else{
                    startActivity(new Intent(getActivity(), SuggestionUI.class));
                }
                break;
            case R.id.personal_about_ll:
                startActivity(new Intent(getActivity(), AboutUI.class));
                break;
            case R.id.share_qq_ll:// 分享到qq
                // Sets the result listener on the shared ShareUtil instance before every share;
                // the four result callbacks at the bottom do nothing.
                ShareUtil.getInstance().setShareResult(this);
                ShareUtil.getInstance().share(getActivity(), SHARE_MEDIA.QQ,"","","","");
                break;
            case R.id.share_wx_ll: // 分享到微信
                ShareUtil.getInstance().setShareResult(this);
                ShareUtil.getInstance().share(getActivity(), SHARE_MEDIA.WEIXIN,"","","","");
                break;
            case R.id.share_pyq_ll://分享到微信朋友圈
                ShareUtil.getInstance().setShareResult(this);
                ShareUtil.getInstance().share(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE,"","","","");

                break;
            case R.id.share_wb_ll://分享到微博
                ShareUtil.getInstance().setShareResult(this);
                ShareUtil.getInstance().share(getActivity(), SHARE_MEDIA.SINA,"","","","");
                break;
            // Cancel does nothing of its own; it only reaches the dismissal below.
            case R.id.share_cancel_tv:// 取消分享
                break;
            default:
                break;
        }
        // 隐藏分享弹窗
        if (dialog != null) {
            // Runs for menu rows as well as dialog buttons, because every case falls through to
            // here.
            dialog.dismiss();
        }
    }

    @Override
    public void onGetDataSuccess(PersonalBean bean) {

        // Success is recognised only by the err text equal to this literal; a success with a null
        // rst changes nothing.
        if ("成功".equals(bean.getErr())) {
            if (bean.getRst() != null) {
                setUserData(bean.getRst());
                if(personalRstBeanDao == null){
                    personalRstBeanDao = application.setupDatabase("MoreBeauty_Mine_Data.db")
                            .getPersonalRstBeanDao();
                }
                // Deleting before inserting keeps exactly one cached row, which onGetDataFailure
                // reads back as the first element.
                personalRstBeanDao.deleteAll();
                personalRstBeanDao.insertOrReplace(bean.getRst());
                personalRstBeanDao.detachAll();
            }
        } else if ("401".equals(bean.getErrno()) && !TextUtils.isEmpty(application.getToken())) {
            loginError();
        }else{
            makeText(bean.getErr());
        }
    }

    /**
     * Copies one record into the fields used by onClick's extras and into the header. It also
     * stores a UserInfo via Account and the phone under "NowPhone", so a cached record restored on
     * failure is saved again.
     */
    private void setUserData(PersonalRstBean rst) {
        user_icon = rst.getHeadimgurl();
        GlideUtil.getInstance().loadImageView(personal_data_icon_iv, user_icon);
        id = rst.getId();
        // Only the exact value "man" gives the first label; any other gender, including null,
        // gives the second.
        if ("man".equals(rst.getGender())) {
            sex = "男";
        } else {
            sex = "女";
        }
        user_nick = rst.getUsername();
        personal_data_nick_tv.setText(user_nick);
        user_phone = rst.getMobile();
        // The nickname field of the record, not the username, is kept as the we_chat_id value.
        we_chat_id = rst.getNickname();

        UserInfo mUserInfo = new UserInfo();
        mUserInfo.setImg(user_icon);
        mUserInfo.setName(user_nick);
        mUserInfo.setPhone(user_phone);
        Account.saveUserInfo(mUserInfo);
        //保存用户手机号码
         SharedPreferencesUtil.saveString(getContext(), "NowPhone", user_phone);
    }

    @Override
    public void onGetDataFailure(String msg) {
        // The message is shown first; the header is then restored from the cached row when one
        // exists, and otherwise it keeps whatever it showed before.
        ToastUtil.showError(getContext(),msg);
        if(personalRstBeanDao!=null){
            List<PersonalRstBean> personalRstBeans = personalRstBeanDao.loadAll();
            if(personalRstBeans!=null&&personalRstBeans.size()>0){
                PersonalRstBean rstBean = personalRstBeans.get(0);
                setUserData(rstBean);
            }
        }
    }

    /**
     * 跳转个人信息Ui后 更新个人信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from MineInfoUI; other request codes are left to the superclass.
        if (requestCode == UPDATE_ICON_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    // decodeFile returns null when the file cannot be decoded, and that null
                    // clears the image.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    personal_data_icon_iv.setImageBitmap(bitmap);
                }

                // An empty nick shows the logged-out label when no token is held, and the default
                // nickname otherwise.
                String nick = data.getStringExtra("nick");
                if (!TextUtils.isEmpty(nick)) {
                    personal_data_nick_tv.setText(nick);
                } else {
                    if (TextUtils.isEmpty(MineApplication.getInstance().getToken())) {
                        personal_data_nick_tv.setText("未登录");
                    } else {
                        personal_data_nick_tv.setText("小美");
                    }
                }
            }
            // Runs for any result code, so while logged in the server copy later replaces what was
            // just set from the returned extras.
            if (!TextUtils.isEmpty(application.getToken())) {
                mineFragmentModel.getPersonalData(MineFragment.this, getContext());
            }
        }
    }

    // 分享弹窗的事件
    @OnClick(R.id.personal_share_ll)
    public void share() {
        // Without a token, LoginUI opens with no "UIName" extra, unlike the menu rows.
        if (TextUtils.isEmpty(application.getToken())) {
            startActivity(new Intent(getActivity(),LoginUI.class));
        } else {
            View view = View.inflate(getContext(), R.layout.dialog_share_pop, null);
            // 此处修改弹窗样式
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(view);
            // The back key cannot close the dialog, so a button click, which always dismisses it
            // in onClick, is the way out.
            dialog.setCancelable(false);
            dialog.show();
            LinearLayout share_qq_ll = (LinearLayout) view
                    .findViewById(R.id.share_qq_ll);// 分享到qq
            LinearLayout share_wx_ll = (LinearLayout) view
                    .findViewById(R.id.share_wx_ll);// 分享到微信
            LinearLayout share_pyq_ll = (LinearLayout) view
                    .findViewById(R.id.share_pyq_ll);// 分享到微信朋友圈
            LinearLayout share_wb_ll = (LinearLayout) view
                    .findViewById(R.id.share_wb_ll); //分享到微博
            TextView share_cancel_tv = (TextView) view// 取消
                    .findViewById(R.id.share_cancel_tv);
            // Every button, including cancel, goes to onClick, which picks the platform by view
            // id.
            share_qq_ll.setOnClickListener(this);
            share_wx_ll.setOnClickListener(this);
            share_pyq_ll.setOnClickListener(this);
            share_wb_ll.setOnClickListener(this);
            share_cancel_tv.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats on every resume, so the period text and profile are reloaded each time the
        // fragment returns to the foreground.
        if (!TextUtils.isEmpty(application.getToken())) {
            personal_state_show_tv.setText(SharedPreferencesUtil.getString(getContext(),
                    "PeriodSetting", ""));
            mineFragmentModel.getPersonalData(MineFragment.this, getContext());
            // The DAO is fetched after the request has been issued. A success that arrives before
            // this line creates it in onGetDataSuccess instead.
            personalRstBeanDao = application.setupDatabase("MoreBeauty_Mine_Data.db")
                    .getPersonalRstBeanDao();
        } else {
            // Without a token, the header returns to the logged-out image and label, even if it
            // showed a user earlier.
            GlideUtil.getInstance().loadImageView(personal_data_icon_iv, R.mipmap.no_login);
            personal_data_nick_tv.setText("未登录");
        }
    }

    /**
     * No share outcome (cancel, fail, start or success) triggers any action.
     */
    @Override
    public void cancel(SHARE_MEDIA platform) {

    }

    @Override
    public void fail(SHARE_MEDIA platform) {

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void success(SHARE_MEDIA platform) {

    }
}
