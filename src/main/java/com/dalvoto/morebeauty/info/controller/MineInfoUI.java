/*
 * Screen that shows the signed-in user's profile (avatar, id, nickname, sex, phone, WeChat) and
 * lets the user edit it, bind a phone or WeChat account, change the password or log out. Initial
 * values come either from intent extras or, when opened after login, from a personal-data request
 * whose success callback fills the views. Each edit opens a custom Dialog kept in the shared
 * dialog field, updates the view at once, stages the change on mineInfoUIModel and sends it.
 * Results come back through the controller callbacks this class implements. Clicks from dialog
 * buttons and from unbound rows all pass through the single onClick switch, which then dismisses
 * whichever dialog is current.
 */
package com.dalvoto.morebeauty.info.controller;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.bind.controller.InputPhoneUI;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalBean;
import com.dalvoto.morebeauty.home.fragment.mine.bean.PersonalRstBean;
import com.dalvoto.morebeauty.home.fragment.mine.controller.MineFragmentController;
import com.dalvoto.morebeauty.home.fragment.mine.model.MineFragmentModel;
import com.dalvoto.morebeauty.home.fragment.mine.model.MineFragmentModelImpl;
import com.dalvoto.morebeauty.info.bean.BindWeChatBean;
import com.dalvoto.morebeauty.info.model.BindWeChatModel;
import com.dalvoto.morebeauty.info.model.BindWeChatModelImpl;
import com.dalvoto.morebeauty.info.model.LoginOutModelImpl;
import com.dalvoto.morebeauty.info.model.MineInfoUIModel;
import com.dalvoto.morebeauty.info.model.MineInfoUIModelImpl;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.okhttp.utils.NetWorksUtils;
import com.dalvoto.morebeauty.register.bean.BaseBean;
import com.dalvoto.morebeauty.register.controller.ChangePasswordUI;
import com.dalvoto.morebeauty.util.CameraCallBack;
import com.dalvoto.morebeauty.util.ImageUtils;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.util.ToastUtil;
import com.dalvoto.morebeauty.view.RoundImageView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class MineInfoUI extends BaseUI implements View.OnClickListener , LoginOutController ,MineInfoUIController,UMAuthListener,BindWeChatController ,MineFragmentController{

    @BindView(R.id.user_icon_iv)
    RoundImageView user_icon_iv;
    @BindView(R.id.user_id_tv)
    TextView user_id_tv;
    @BindView(R.id.user_nick_tv)
    TextView user_nick_tv;
    @BindView(R.id.user_sex_tv)
    TextView user_sex_tv;
    @BindView(R.id.user_phone_tv)
    TextView user_phone_tv;
    @BindView(R.id.user_we_chat_tv)
    TextView user_we_chat_tv;

    /**
     * Holds only the most recently shown dialog. Each dialog-opening method overwrites it, and
     * onClick and the nickname dialog's buttons dismiss whatever it references at that moment.
     */
    private Dialog dialog ;
    /**
     * The three models are created per activity and report back to this activity, which they
     * receive as the controller argument.
     */
    private MineInfoUIModel mineInfoUIModel = new MineInfoUIModelImpl();
    private BindWeChatModel bindWeChatModel = new BindWeChatModelImpl();
    private MineFragmentModel mineFragmentModel = new MineFragmentModelImpl();
    /**
     * Name from the last WeChat authorization, kept until the bind request returns so that
     * bindWeChatSuccess can show it in the WeChat row.
     */
    private String weChatUserName ;
    /**
     * Request code for the phone-binding screen. onActivityResult matches on it to refresh the
     * phone row.
     */
    final int BIND_PHONE_CODE = 99 ;
    /**
     * Created in initData. Every activity result is forwarded to it, so it must exist before any
     * result arrives.
     */
    public ImageUtils imageUtils;

    @Override
    protected void back() {
        // Closes this activity through UIManager; exit does the same thing by calling back().
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected int initView() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void setControlBasis() {
        setTitle("个人信息");
    }

    @Override
    protected void initData() {

        // The "LastUI" extra picks the data source. "LoginUI" starts a network fetch, and any
        // other non-empty value loads nothing. An absent or empty value reads the profile from
        // intent extras.
        String lastUI = getIntent().getStringExtra("LastUI");
        if(!TextUtils.isEmpty(lastUI)){
            // The fetched data is shown later, in onGetDataSuccess.
            if("LoginUI".equals(lastUI))
                mineFragmentModel.getPersonalData(this,getApplicationContext());
        }else{
            // Shows R.mipmap.no_login as the fallback image for the icon URL extra.
            GlideUtil.getInstance().loadImageView(user_icon_iv, R.mipmap.no_login, getIntent().getStringExtra("user_icon"));

            user_nick_tv.setText(getIntent().getStringExtra("user_nick"));
            user_sex_tv.setText(getIntent().getStringExtra("sex"));
            user_id_tv.setText(getIntent().getStringExtra("id"));

            // Empty phone or WeChat extras make those rows show the unbound state and respond to
            // taps.
            noBindShow(getIntent().getStringExtra("user_phone"),user_phone_tv);
            noBindShow(getIntent().getStringExtra("we_chat_id"),user_we_chat_tv);
        }

        // Passes aspect 1 to 1 and an output size of 300 by 300 as extras to ImageUtils for the
        // avatar image.
        Intent intent = new Intent();
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY",1);
        intent.putExtra("outputX",300);
        intent.putExtra("outputY", 300);
        imageUtils = new ImageUtils(getActivity(), true, intent);

    }

    /**
     * 当没有绑定时显示
     * @param key
     * @param textView
     */
    private void noBindShow(String key, TextView textView){
        // A null or empty key shows "未绑定", highlights the row and registers this activity as its
        // click listener, so onClick's user_phone_tv or user_we_chat_tv case starts binding. A
        // non-empty key only sets the text and adds no listener.
        if(TextUtils.isEmpty(key)) {
            textView.setText("未绑定");
            textView.setOnClickListener(this);
            textView.setTextColor(getResources().getColor(R.color.login_forget_password));
        }else
            textView.setText(key);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //系统照片的返回映射
        imageUtils.onActivityResult(requestCode,resultCode,data);

        // Re-reads "mobile" from shared preferences no matter what resultCode is. An empty value
        // leaves the row unchanged.
        if (requestCode == BIND_PHONE_CODE){
            String phone = SharedPreferencesUtil.getString(getApplicationContext(), "mobile", "");
            if(TextUtils.isEmpty(phone))
                return;
            user_phone_tv.setText(phone);
            // Replaces the highlight colour that noBindShow set for the unbound state.
            user_phone_tv.setTextColor(getResources().getColor(R.color.mine_text_show));
        }
    }

    @OnClick({R.id.quit_button})
    public void quit(){
        // Logout confirmation. With setCancelable(false), only the two buttons close it.
        View alertView = View.inflate(this, R.layout.dialog_login_out, null);
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setContentView(alertView);
        dialog.setCancelable(false);
        dialog.show();

        TextView title = (TextView) alertView.findViewById(R.id.delete_card_title_tv);
        TextView cancel = (TextView) alertView.findViewById(R.id.delete_card_cancel_tv);
        TextView confirm = (TextView) alertView.findViewById(R.id.delete_card_confirm_tv);

        title.setText("是否要退出登录？");
        title.setGravity(Gravity.CENTER);

        confirm.setTextColor(getResources().getColor(R.color.login_forget_password));
        cancel.setTextColor(getResources().getColor(R.color.login_forget_password));

        // Both buttons go to onClick. Confirm starts loginOut. Cancel has no case there, so it
        // only reaches the final dismiss.
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

    }

    @OnClick(R.id.user_icon_iv)
    public void selectIcon(View view){
        // Photo source dialog: camera, album or cancel, all handled in onClick.
        View alertView = View.inflate(getApplication(), R.layout.dialog_photo_select, null);
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setContentView(alertView);
        dialog.setCancelable(false);
        dialog.show();

        TextView camera = (TextView) alertView.findViewById(R.id.tv_pop_ico_camera);
        TextView photo = (TextView) alertView.findViewById(R.id.tv_pop_ico_photo);
        TextView cancel = (TextView) alertView.findViewById(R.id.tv_pop_ico_cancel);

        camera.setOnClickListener(this);
        photo.setOnClickListener(this);
        cancel.setOnClickListener(this);

        // The callback is replaced each time the dialog opens. For a chosen image path it decodes
        // and shows the bitmap, returns "path" to the caller and sends an update with only the
        // image argument set; the nickname and sex arguments are empty strings.
        imageUtils.setCameraCallBack(new CameraCallBack() {

            @Override
            public void onCameraCallBack(String imagePath) {
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                user_icon_iv.setImageBitmap(bitmap);
                setResult(RESULT_OK, new Intent().putExtra("path", imagePath));
                mineInfoUIModel.setUserParams("","",imagePath);
                mineInfoUIModel.updatePersonalData(MineInfoUI.this,getApplicationContext());
            }
        });

    }

    @OnClick(R.id.user_nick_ll)
    public void changeNick(View view){
        // Checks the network before showing the dialog, so offline taps only show a message.
        if (!NetWorksUtils.isNetworkAvailable(getApplication())) {
            makeText("无网络");
            return;
        }

        View alertView = View.inflate(getApplication(), R.layout.dialog_input_nick, null);
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setContentView(alertView);
        dialog.setCancelable(false);
        dialog.show();

        EditText invitation_code = (EditText) alertView.findViewById(R.id.invitation_code_et);
        TextView cancel = (TextView) alertView.findViewById(R.id.invitation_cancel_tv);
        TextView confirm = (TextView) alertView.findViewById(R.id.invitation_confirm_tv);

        // Cancel dismisses the dialog and calls hintKbTwo after the edit box has had focus.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                hintKbTwo();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is used. If it is empty, a prompt is shown and the dialog stays
                // open.
                String nick = invitation_code.getText().toString().trim();
                if(!TextUtils.isEmpty(nick)) {
                    user_nick_tv.setText(nick);
                    // Returns the new nickname to the calling screen as the "nick" extra.
                    setResult(RESULT_OK,new Intent().putExtra("nick",nick));
                    mineInfoUIModel.setUserParams(nick,"","");
                    mineInfoUIModel.updatePersonalData(MineInfoUI.this,getApplicationContext());
                    dialog.dismiss();
                    hintKbTwo();
                }else
                    makeText("请输入您要修改的昵称");
            }
        });
    }

    @Override
    public void onLoginOutSuccess(BaseBean baseBean) {

        // Three outcomes. On success ("成功"), the last phone is saved, the token is cleared, the
        // account is logged out and the screen closes. On errno "401" while a token is still held,
        // loginError runs. Any other response shows its err text.
        if("成功".equals(baseBean.getErr())){
            // Saves the phone row text as displayed; "未绑定" (no phone bound) is saved as "".
            String lastPhone = user_phone_tv.getText().toString().trim();
            SharedPreferencesUtil.saveString(getApplicationContext(),"LastPhone","未绑定".equals(lastPhone) ? "" : lastPhone);
            // The token is cleared before Account.loginOut and back(), so nothing later in this
            // flow sees the old token.
            application.setToken("");
            Account.loginOut(getActivity());
            back();
        }else if ("401".equals(baseBean.getErrno()) && !TextUtils.isEmpty(application.getToken())) {
            loginError();
        } else
            makeText(baseBean.getErr());

    }

    @Override
    public void onLoginOutFailure(String result) {
        ToastUtil.showError(getApplicationContext(),result);
    }

    @Override
    public void onClick(View v) {

        // Handles clicks from every dialog and from unbound rows. Ids that match no case, such as
        // the cancel buttons, only fall through to the dismiss below.
        switch (v.getId()){
            case R.id.tv_pop_ico_camera: // 照相
                // Without CAMERA permission (request 68), it returns before the dismiss, so the
                // dialog stays open. The album case does the same with storage permission and
                // request 69.
                if (!checkPermission(android.Manifest.permission.CAMERA, 68)) {
                    return;
                }
                imageUtils.openCamera();
                break;
            case R.id.tv_pop_ico_photo: // 相册
                if (!checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 69))
                    return;
                imageUtils.openPhotoAlbum();
                break;
            // Sex is shown in Chinese but sent as "man" or "woman", with the other update
            // arguments left empty.
            case R.id.select_one_tv:
                user_sex_tv.setText("男");
                mineInfoUIModel.setUserParams("","man","");
                mineInfoUIModel.updatePersonalData(this,getApplicationContext());
                break;
            case R.id.select_two_tv:
                user_sex_tv.setText("女");
                mineInfoUIModel.setUserParams("","woman","");
                mineInfoUIModel.updatePersonalData(this,getApplicationContext());
                break;
            case R.id.user_we_chat_tv:
                // Starts WeChat authorization; the outcome arrives in onComplete, onError or
                // onCancel.
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.user_phone_tv:
                // Opens phone binding with BIND_PHONE_CODE, so onActivityResult refreshes the
                // phone row afterwards.
                startActivityForResult(new Intent(this, InputPhoneUI.class)
                        .putExtra("title", getResources().getString(R.string.bing_phone_operation)),BIND_PHONE_CODE);
                break;
            case R.id.delete_card_confirm_tv:
                new LoginOutModelImpl().loginOut(this,getApplicationContext());
                break;

        }

        // Runs for every click that did not return early, closing the dialog most recently stored
        // in the field.
        if(dialog!=null)
            dialog.dismiss();
    }

    @OnClick(R.id.user_sex_ll)
    public void selectSex(){
        // Reuses the two-option selection layout and relabels its options for sex. Cancel has no
        // onClick case and only dismisses.
        View alertView = View.inflate(getApplication(), R.layout.dialog_login_way_select, null);
        dialog = new Dialog(getActivity(), R.style.CustomDialog);
        dialog.setContentView(alertView);
        dialog.setCancelable(false);
        dialog.show();

        TextView one = (TextView) alertView.findViewById(R.id.select_one_tv);
        TextView two = (TextView) alertView.findViewById(R.id.select_two_tv);
        TextView cancel = (TextView) alertView.findViewById(R.id.select_cancel_tv);

        one.setText("男");
        one.setOnClickListener(this);

        two.setText("女");
        two.setOnClickListener(this);

        cancel.setOnClickListener(this);
    }

    @OnClick(R.id.change_login_password_ll)
    public void changeLoginPassword(){
        // Passes the phone shown in the row; "未绑定" (no phone bound) is passed as "".
        String phone = user_phone_tv.getText().toString().trim();
        startActivity(new Intent(this, ChangePasswordUI.class)
                .putExtra("mobile","未绑定".equals(phone) ? "" : phone));
    }

    @Override
    public void onUpdateDataSuccess(PersonalBean personalBean) {
        // Same three-way handling as logout: "成功" gives a confirmation, "401" with a held token
        // calls loginError, and anything else shows err.
        if("成功".equals(personalBean.getErr())){
            makeText("修改成功");
        }else if ("401".equals(personalBean.getErrno()) && !TextUtils.isEmpty(application.getToken())) {
            loginError();
        } else
            makeText(personalBean.getErr());
    }
    /**
     * Upload progress is ignored.
     */
    @Override
    public void onUpdateDataProgress(long current, long total) {
    }
    @Override
    public void onUpdateDataFailure(String result) {
        ToastUtil.showError(getApplicationContext(),result);
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {

        // Only WeChat results are used. The map's openid, name, unionid, iconurl and gender values
        // become the bind request parameters.
        if (share_media.equals(SHARE_MEDIA.WEIXIN)){

            weChatUserName = data.get("name");
            bindWeChatModel.setBindWeChatParams(data.get("openid"),data.get("name"),
                    data.get("unionid"),data.get("iconurl"),data.get("gender"));
            bindWeChatModel.bindWeChat(this,getApplicationContext());
        }

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
        // Shows the failure with the throwable's message appended.
        makeText("登录失败"+throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
        makeText("取消登录");
    }


    @Override
    public void bindWeChatSuccess(BindWeChatBean bindWeChatBean) {
        if("成功".equals(bindWeChatBean.getErr())){

            // If the authorization gave no name, the WeChat row keeps its previous text even
            // though binding succeeded.
            if(!TextUtils.isEmpty(weChatUserName))
                user_we_chat_tv.setText(weChatUserName);

            makeText("绑定成功");
        }else if ("401".equals(bindWeChatBean.getErrno()) && !TextUtils.isEmpty(application.getToken())) {
            loginError();
        } else
            makeText(bindWeChatBean.getErr());

    }

    @Override
    public void bindWeChatFail(String result) {
        ToastUtil.showError(getApplicationContext(),result);
    }

    @Override
    public void onGetDataSuccess(PersonalBean personalBean) {
        // Non-success responses and a null rst are ignored without any message.
        if("成功".equals(personalBean.getErr())){
            if(personalBean.getRst()!=null){
                setUserData(personalBean.getRst());
            }
        }
    }

    /**
     * 设置用户信息
     * @param result
     */
    private void setUserData(PersonalRstBean result) {
        GlideUtil.getInstance().loadImageView(user_icon_iv, R.mipmap.no_login, result.getHeadimgurl());

        user_nick_tv.setText(result.getUsername());

        // Any gender other than "man", including null, shows "女".
        if("man".equals(result.getGender()))
            user_sex_tv.setText("男");
        else
            user_sex_tv.setText("女");

        // The id is converted with String.valueOf before being shown.
        user_id_tv.setText(String.valueOf(result.getId()));
        noBindShow(result.getMobile(),user_phone_tv);
        // The WeChat row shows the nickname field, while the nickname row shows username. An empty
        // nickname puts the WeChat row into the unbound state.
        noBindShow(result.getNickname(),user_we_chat_tv);
    }

    @Override
    public void onGetDataFailure(String result) {
        ToastUtil.showError(getApplicationContext(),result);
    }
}
