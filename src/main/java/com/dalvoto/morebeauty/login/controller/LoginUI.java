/*
 * Runs the login screen, which offers a phone-and-password form and a WeChat sign-in through
 * UMShareAPI; both end in loginSuccess once the server reply's err text equals "成功". The password
 * form sits in common_login_ll; the second choice in the moreLoginWay dialog slides it in, and
 * otherLoginWay and back() slide it out again. Password login goes from login() to loginModel,
 * with this activity passed as the LoginController. WeChat login goes from weChatLogin() to
 * onComplete and then to weChatLoginModel.bindMobile, with this activity passed as the
 * WeChatLoginController. loginSuccess stores the token, posts a LoginEvent and picks the next
 * screen from the "UIName" extra, sometimes fetching profile data first and closing in
 * onGetDataSuccess or onGetDataFailure.
 */
package com.dalvoto.morebeauty.login.controller;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altato.net.bean.UserInfo;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.bind.controller.InputPhoneUI;
import com.dalvoto.morebeauty.home.fragment.account.eventbus.LoginEvent;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.main.activity.HomeUI;
import com.dalvoto.morebeauty.home.fragment.main.api.WeChatInfo;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalBean;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalRstBean;
import com.dalvoto.morebeauty.home.fragment.mine.controller.MineFragmentController;
import com.dalvoto.morebeauty.home.fragment.mine.model.MineFragmentModelImpl;
import com.dalvoto.morebeauty.info.controller.MineInfoUI;
import com.dalvoto.morebeauty.info.controller.WeChatLoginController;
import com.dalvoto.morebeauty.info.model.WeChatLoginModel;
import com.dalvoto.morebeauty.info.model.WeChatLoginModelImpl;
import com.dalvoto.morebeauty.login.bean.WeChatLoginBean;
import com.dalvoto.morebeauty.login.model.LoginModel;
import com.dalvoto.morebeauty.login.model.LoginModelImpl;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.register.bean.RegisterBean;
import com.dalvoto.morebeauty.reminder.controller.ReminderUI;
import com.dalvoto.morebeauty.state.controller.PeriodSettingUI;
import com.dalvoto.morebeauty.state.controller.StateUI;
import com.dalvoto.morebeauty.suggestion.controller.SuggestionUI;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.util.ToastUtil;
import com.dalvoto.morebeauty.view.KeyBoardEditText;
import com.dalvoto.morebeauty.view.KeyBoardFinishComposingListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginUI extends BaseUI implements
        LoginController, UMAuthListener, KeyBoardFinishComposingListener,
        WeChatLoginController, Animation.AnimationListener, View.OnClickListener,
        MineFragmentController {

    /**
     * Each screen instance owns its model, and login() sets the parameters on it before it starts
     * the request.
     */
    private LoginModel loginModel = new LoginModelImpl();
    /**
     * Receives the WeChat profile fields in onComplete just before bindMobile is called.
     */
    private WeChatLoginModel weChatLoginModel = new WeChatLoginModelImpl();
    @BindView(R.id.login_username_et)
    public EditText login_username_et;
    @BindView(R.id.login_password_et)
    public KeyBoardEditText login_password_et;
    @BindView(R.id.login_password_show_iv)
    public ImageView login_password_show_iv;
    @BindView(R.id.login_next_button)
    public TextView login_next_button;
    @BindView(R.id.other_login_ll)
    public LinearLayout other_login_ll;
    @BindView(R.id.common_login_ll)
    public LinearLayout common_login_ll;
    /**
     * True while the password is shown in plain text; it starts false, and isShowPassword flips it
     * on each tap.
     */
    private boolean isShow;
    /**
     * Last dialog opened by moreLoginWay; onClick dismisses it after any of its three choices.
     */
    private Dialog dialog;

    @Override
    protected int initView() {
        return R.layout.activity_login;
    }

    /**
     * While the password form is showing, back slides it out and returns to the other login
     * options instead of closing; only from the options view does it pop this activity.
     */
    @Override
    protected void back() {
        if (common_login_ll.getVisibility() == View.VISIBLE) {
            otherLoginWay();
        }else {
            UIManager.getInstance().popActivity(getClass());
        }
    }

    /**
     * Routes exit through back() so both paths follow the same panel-first rule.
     */
    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("登录");

        setTitleBackground(getResources().getColor(R.color.login_forget_password));

        backGone();

        statusBarLineGone();
    }

    /**
     * Adds the two input watchers that move focus and control whether the login button is enabled.
     */
    @Override
    protected void initData() {

        login_username_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Eleven characters is treated as a full phone number, so typing the 11th digit
                // moves focus to the password field without a tap.
                if (s.length() == 11) {
                    login_username_et.clearFocus();
                    login_password_et.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        login_password_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The button enables at six characters of raw input, counted before trimming:
                // "12345" leaves it disabled and "123456" enables it. login() still checks for
                // empty text after trimming.
                if (s.length() >= 6){
                    login_next_button.setEnabled(true);
                }else {
                    login_next_button.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        login_password_et.setOnFinishComposingListener(this);
    }

    @Override
    public void finishComposing() {
    }

    /**
     * Switches between visible and masked password input types and swaps the eye icon to match.
     */
    @OnClick(R.id.login_password_show_iv)
    public void isShowPassword(View view){
        isShow = !isShow;

        if (isShow){
            login_password_et.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            login_password_show_iv.setImageResource(R.mipmap.show_password);
        }else {
            login_password_et.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            login_password_show_iv.setImageResource(R.mipmap.close_password);
        }

        // Puts the cursor back at the end of the text after the input type changes.
        login_password_et.setSelection(login_password_et.getText().toString().trim().length());

    }

    /**
     * Does nothing when checkNetState() reports false. Both inputs are trimmed, so input made only
     * of spaces counts as empty and shows a prompt instead of sending a request.
     */
    @OnClick(R.id.login_next_button)
    public void login(View view) {

        if (!checkNetState()) { return; }

        String username = login_username_et.getText().toString().trim();
        String password = login_password_et.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            makeText("请输入用户名");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            makeText("请输入密码");
            return;
        }
        // The parameters go in first; then login() starts the request with this activity as the
        // LoginController that receives the reply.
        loginModel.setLoginParams(username, password);

        loginModel.login(this, getApplicationContext());

    }

    /**
     * Forgot password and register both open InputPhoneUI, and only the "title" extra tells that
     * screen which flow to run.
     */
    @OnClick(R.id.login_find_password_tv)
    public void forgetPassword(View view) {

        startActivity(new Intent(this, InputPhoneUI.class).putExtra("title", getResources().getString(R.string.find_password_operation)));
    }

    @OnClick(R.id.login_to_register_tv)
    public void toRegister(View view) {
        startActivity(new Intent(this, InputPhoneUI.class).putExtra("title", getResources().getString(R.string.register_operation)));
    }

    /**
     * A success callback can still carry a refusal: only err equal to "成功" goes on to loginSuccess
     * with the token from rst.data, and any other err text is shown as a toast.
     */
    @Override
    public void onLoginSuccess(RegisterBean registerBean) {

        if ("成功".equals(registerBean.getErr())) {
            loginSuccess(registerBean.getRst().getData().getToken());
        } else {
            makeText(registerBean.getErr());
        }

    }

    /**
     * Model failures appear as an error toast, and the form stays as it is for another try.
     */
    @Override
    public void onLoginFailed(String message) {
        ToastUtil.showError(getApplicationContext(), message);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * Asks UMShareAPI for the WeChat profile with this activity as the listener; the outcome
     * arrives in onComplete, onError or onCancel.
     */
    @OnClick(R.id.we_chat_login_btn)
    public void weChatLogin(View view) {
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, this);
    }

    /**
     * Builds a non-cancelable dialog, so it closes only through one of its three options, each
     * handled in onClick.
     */
    @OnClick(R.id.more_login_way_tv)
    public void moreLoginWay(View view) {


        View inflate = View.inflate(getApplication(), R.layout.dialog_login_way_select, null);

        dialog = new Dialog(getActivity(), R.style.CustomDialog);

        dialog.setContentView(inflate);

        dialog.setCancelable(false);

        dialog.show();


        TextView select_one_tv = (TextView) inflate.findViewById(R.id.select_one_tv);

        TextView select_two_tv = (TextView) inflate.findViewById(R.id.select_two_tv);

        TextView select_cancel_tv = (TextView) inflate.findViewById(R.id.select_cancel_tv);

        select_one_tv.setOnClickListener(this);

        select_two_tv.setOnClickListener(this);

        select_cancel_tv.setOnClickListener(this);
    }

    /**
     * Handles the three options of the moreLoginWay dialog. The first opens registration, the
     * second slides in the password form and hides the other options at once, and cancel does
     * nothing; all three then dismiss the dialog.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.select_one_tv:
                startActivity(new Intent(this, InputPhoneUI.class).putExtra("title", getResources().getString(R.string.register_operation)));
                break;
            case R.id.select_two_tv:

                // No listener is attached to bottom_in, so the visibilities switch right away
                // while the panel animates in.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
                common_login_ll.startAnimation(animation);
                common_login_ll.setVisibility(View.VISIBLE);
                other_login_ll.setVisibility(View.GONE);

                break;
            case R.id.select_cancel_tv:
                break;
        }

        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Slides the password form out. The visibilities are swapped only in onAnimationEnd, so the
     * form stays visible for the whole exit animation.
     */
    @OnClick(R.id.other_login_btn)
    public void otherLoginWay() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_out);
        common_login_ll.startAnimation(animation);
        animation.setAnimationListener(this);

    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Only the bottom_out animation from otherLoginWay has this listener, so reaching here always
     * finishes hiding the password form.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        common_login_ll.setVisibility(View.GONE);
        other_login_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Only WeChat results are handled. The profile fields start the bind request, and the same map
     * is saved into Account right away, before the server has replied.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
        if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
            weChatLoginModel.setBindMobileParams(map.get("openid"), map.get("name"), map.get("unionid"), map.get("iconurl"),map.get("gender"));
            weChatLoginModel.bindMobile(this, getApplicationContext());
            WeChatInfo weChatInfo = new WeChatInfo();
            weChatInfo.setAccessToken(map.get("accessToken"));
            weChatInfo.setName(map.get("name"));
            weChatInfo.setIconurl(map.get("iconurl"));
            weChatInfo.setOpenid(map.get("openid"));
            weChatInfo.setUnionid(map.get("unionid"));
            Account.saveWeiChatInfo(weChatInfo);
        }
    }

    /**
     * Shows the failure text with the exception message appended.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        makeText("登录失败" + throwable.getMessage());

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        makeText("取消登录");

    }

    /**
     * Uses the same success rule as onLoginSuccess: err must equal "成功" before the token from
     * rst.data is used.
     */
    @Override
    public void weChatLoginSuccess(WeChatLoginBean weChatLoginBean) {

        if ("成功".equals(weChatLoginBean.getErr())) {

            loginSuccess(weChatLoginBean.getRst().getData().getToken());

        } else {
            makeText(weChatLoginBean.getErr());

        }

    }

    /**
     * Shared end of both login paths. It clears the number-lock settings when the screen was
     * started with the "forget" extra, then saves the token in MineApplication and Account, posts
     * LoginEvent(true) and flags calendar data for refresh before choosing the next screen.
     */
    private void loginSuccess(String token) {
        //使用输入的手机号作为推送别名
        hintKbTwo();
        MiPushClient.setAlias(this, login_username_et.getText().toString().trim(), null);
        // Read only when a "UIName" extra is present; without one, HomeUI opens.
        int fromUI = 0;
        // The "forget" extra empties the stored lock password and turns off both lock flags, so
        // the previous lock setup is dropped.
        if(getIntent().getBooleanExtra("forget",false)){
            SharedPreferencesUtil.saveString(getApplicationContext(),"NumLockPassword","");
            SharedPreferencesUtil.saveBoolean(getApplicationContext(), "SetPassword", false);
            SharedPreferencesUtil.saveBoolean(getApplicationContext(), "NumLock", false);
        }

        MineApplication.getInstance().setToken(token);
        Account.save(getApplicationContext(),token);
        EventBus.getDefault().post(new LoginEvent(true));

        SharedPreferencesUtil.saveBoolean(getApplicationContext(), "IsUpdateCalendarData", true);
        // HomeUI is the default target, and the switches below can replace it.
        Intent intent = new Intent(this, HomeUI.class);
        String lastUIName = getIntent().getStringExtra("UIName");

        if(!TextUtils.isEmpty(lastUIName)){

            // Maps the caller's name to a code: StateUI 1, ReminderUI 2, SuggestionUI 3,
            // PeriodSettingUI 4, MineInfoUI 0, and anything else -1, which keeps HomeUI. For
            // example, "ReminderUI" gives 2, so ReminderUI is started and this screen closes.
            switch (lastUIName){
                case "StateUI":
                    fromUI =  1;
                    break;
                case "ReminderUI":
                    fromUI =  2;
                    break;
                case "SuggestionUI":
                    fromUI = 3;

                    break;
                case "PeriodSettingUI":
                    fromUI = 4;

                    break;
                case "MineInfoUI":
                    fromUI =0;

                    break;
                default:
                    fromUI =-1;

                    break;
            }

            switch (fromUI){

                case -1:

                    break;
                case 0:
                    intent = new Intent(this, MineInfoUI.class).putExtra("LastUI","LoginUI");

                    break;

                case 1:
                    intent = new Intent(this, StateUI.class);

                    break;
                case 2:
                    intent = new Intent(this, ReminderUI.class);

                    break;
                case 3:
                    intent = new Intent(this, SuggestionUI.class);

                    break;
                case  4:
                    intent = new Intent(this, PeriodSettingUI.class);
                    // Reports RESULT_OK to the activity that started this screen, in addition to
                    // opening PeriodSettingUI.
                    setResult(RESULT_OK);
                    break;
            }


            // MineInfoUI and GoodsDetailFragment return before startActivity, so for them this
            // screen only closes.
            if(lastUIName.equals("MineInfoUI")){
                UIManager.getInstance().popActivity(getClass());
                return;
            }else if (lastUIName.equals("GoodsDetailFragment")){
                // 详情页过来登录只关闭本页面
                if(Account.getUserInfo() == null){
                    // With no cached user info, the profile is fetched with this activity as the
                    // MineFragmentController, and onGetDataSuccess or onGetDataFailure closes the
                    // screen once the request answers.
                    MineFragmentModelImpl model = new MineFragmentModelImpl();

                    model.getPersonalData(this,getApplicationContext());
                }else {
                    UIManager.getInstance().popActivity(getClass());
                }
                return;
            }
        }
        // Reached when no UIName was given or it named any other screen; the chosen screen opens
        // and this one closes.
        startActivity(intent);
        UIManager.getInstance().popActivity(getClass());
    }

    /**
     * A failed bind request shows an error toast and leaves the screen open.
     */
    @Override
    public void weChatLoginFail(String errorMsg) {
        ToastUtil.showError(getApplicationContext(), errorMsg);

    }

    /**
     * Copies the head image URL, username and mobile into a UserInfo saved in Account, then closes
     * the screen. A null rst skips the save but still closes.
     */
    @Override
    public void onGetDataSuccess(PersonalBean personalBean) {
        PersonalRstBean rst = personalBean.getRst();
        if (rst != null) {
            UserInfo userInfo = new UserInfo();
            userInfo.setImg(rst.getHeadimgurl());
            userInfo.setName(rst.getUsername());
            userInfo.setPhone(rst.getMobile());
            Account.saveUserInfo(userInfo);
        }
        UIManager.getInstance().popActivity(getClass());
    }

    /**
     * Closes without saving user info, so no cached profile exists afterwards.
     */
    @Override
    public void onGetDataFailure(String errorMsg) {
        UIManager.getInstance().popActivity(getClass());
    }
}
