/*
 * Hosts the home screen: a four-page pager driven by a bottom tab bar, plus a queue of startup
 * dialogs shown one at a time. Update info, advertising entries and a notification-permission
 * prompt are appended to diaLogList, and each append posts message 2 to the handler. The handler
 * shows the head of the list only while no dialog is open and showing is allowed. Each dialog's
 * dismiss callback clears the open flag and posts message 2 again, so the queue drains in
 * insertion order. Push arguments given to newInstance, and later PushTypeEvent posts on the
 * EventBus, open goods, performance or web pages on top of this fragment.
 */
package com.dalvoto.morebeauty.home.fragment.main.frament;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.altato.core.base.Application;
import com.altato.core.base.BaseFragment;
import com.altato.net.DataSource;
import com.altato.net.bean.UpdateModule;
import com.altato.net.help.HomeHelper;
import com.altato.net.module.AdvertisingBean;
import com.altato.net.module.AdvertisingDetailBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.home.adapter.HomePagerTabAdapter;
import com.dalvoto.morebeauty.home.fragment.Search.fragment.SearchFragment;
import com.dalvoto.morebeauty.home.fragment.Search.utils.NotificationsUtils;
import com.dalvoto.morebeauty.home.fragment.account.api.TaoBaoUtils;
import com.dalvoto.morebeauty.home.fragment.calendar.controller.CalendarFragment;
import com.dalvoto.morebeauty.home.fragment.discovery.controller.DiscoveryFragment;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetailFragment;
import com.dalvoto.morebeauty.home.fragment.goods.WebFragment;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.PerformanceFragment;
import com.dalvoto.morebeauty.home.fragment.main.Account;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogEvent;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogUtis;
import com.dalvoto.morebeauty.home.fragment.main.api.HomeViewPager;
import com.dalvoto.morebeauty.home.fragment.main.api.NofiOpenModel;
import com.dalvoto.morebeauty.home.fragment.main.api.PushTypeEvent;
import com.dalvoto.morebeauty.home.fragment.mine.controller.MineFragment;
import com.dalvoto.morebeauty.home.fragment.sns.controller.SNSFragment;
import com.dalvoto.morebeauty.view.HomeBottomTabBar;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class MainFragment extends BaseFragment {

    @BindView(R.id.fl_tab_container)
    HomeViewPager flTabContainer;
    @BindView(R.id.bottom_bar)
    HomeBottomTabBar bottomBar;
    /**
     * Static, so it is shared by every MainFragment instance; it is true while one queued dialog
     * is on screen, and that blocks the handler from opening another until that dialog's dismiss
     * callback resets it.
     */
    private static boolean ISSHOWDIALOG = false;
    /**
     * Per-instance gate: it is set false when an advertising click opens a page, so dialogs left
     * in the queue wait; onDialogEvent sets it back to true and resumes the queue.
     */
    private boolean isShowDialog = true;

    @Override
    public int getLayout() {
        return R.layout.fragment_main_layout;
    }

    @Override
    public boolean isRootLayout() {
        return false;
    }

    /**
     * Pending dialogs in display order; the handler recognises elements of type String (clipboard
     * text), UpdateModule, AdvertisingDetailBean and NofiOpenModel, and picks the dialog by the
     * element's type.
     */
    List<Object> diaLogList = new ArrayList<>();
    /**
     * Runs on the looper of the thread that created it. On message 2 it shows the dialog for the
     * first queued element and removes that element. If the list is empty, a dialog is already
     * open or isShowDialog is false, the message does nothing and the element stays queued for the
     * next post.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2 && diaLogList != null && diaLogList.size() > 0 && !ISSHOWDIALOG && isShowDialog) {
                if (diaLogList.get(0) instanceof String) {
                    final String date = (String) diaLogList.get(0);
                    final ClipboardManager cbm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Clipboard dialog: both dismissing and searching set the clipboard to an
                    // empty string, so the same text no longer passes the length check in
                    // getCopyData; only dismiss moves the queue on.
                    DialogUtis.showMainDialog(getActivity(), date, new DialogUtis.IDialogDismissForCopy() {
                        @Override
                        public void dialogDiamiss() {
                            ISSHOWDIALOG = false;
                            handler.obtainMessage(2).sendToTarget();
                            if (cbm != null) {
                                cbm.setText("");
                            }
                        }

                        @Override
                        public void clickSearch(String key) {
                            MineApplication.onEvent(getContext(),"popCopySearch");
                            startBrotherFragment(SearchFragment.getInstance(key));
                            if (cbm != null) {
                                cbm.setText("");
                            }
                        }
                    });

                    ISSHOWDIALOG = true;
                } else if (diaLogList.get(0) instanceof UpdateModule) {
                    final UpdateModule updateModel = (UpdateModule) diaLogList.get(0);
                    // Update dialog: accepting opens the URL from the update data in a
                    // WebFragment, and declining calls removeALLActivity on the core Application;
                    // only dismissal advances the queue.
                    DialogUtis.showUpdateDialog(getActivity(), updateModel, new DialogUtis.IDialogDismissUpdate() {
                        @Override
                        public void dialogDiamiss() {
                            ISSHOWDIALOG = false;
                            handler.obtainMessage(2).sendToTarget();
                        }

                        @Override
                        public void clickUpdate() {
                            startBrotherFragment(WebFragment.showWebFragment(updateModel.getData().getUrl()));
                        }

                        @Override
                        public void clickNoUpdate() {
                            Application.getInstance().removeALLActivity();
                        }
                    });
                    ISSHOWDIALOG = true;
                } else if (diaLogList.get(0) instanceof AdvertisingDetailBean) {
                    final AdvertisingDetailBean advertisingDetailBean = (AdvertisingDetailBean) diaLogList.get(0);
                    DialogUtis.showAdvertisingDialog(getActivity(), advertisingDetailBean, new DialogUtis.IClickAdvertising() {
                        @Override
                        public void dialogDiamiss() {
                            ISSHOWDIALOG = false;
                            handler.obtainMessage(2).sendToTarget();
                        }

                        @Override
                        public void clickAdvertising(AdvertisingDetailBean advertisingDetailBean) {
                            // Click types 1 to 3 open a web page, a goods detail page or a
                            // performance list and clear isShowDialog, so the rest of the queue
                            // waits until a DialogEvent. Type 4 passes click_param to TaoBaoUtils
                            // and leaves the gate open. Any other type opens nothing, but the
                            // click is still logged below.
                            switch (advertisingDetailBean.getClick_type()) {
                                case 1:
                                    isShowDialog = false;
                                    startBrotherFragment(WebFragment.showWebFragment(advertisingDetailBean.getClick_param()));
                                    break;
                                case 2:
                                    isShowDialog = false;
                                    startBrotherFragment(GoodsDetailFragment.newInstance(
                                            advertisingDetailBean.getCoupon_start_time(),
                                            advertisingDetailBean.getCoupon_end_time(),
                                            advertisingDetailBean.getClick_param(),
                                            advertisingDetailBean.getIs_coupon(),
                                            advertisingDetailBean.getCoupon_price(),
                                            advertisingDetailBean.getPrice(),
                                            advertisingDetailBean.getDiscount_price(),
                                            advertisingDetailBean.getCommission_rate(),
                                            "AdvertisingAction",
                                            "0"));
                                    break;
                                case 3:
                                    isShowDialog = false;
                                    startBrotherFragment(PerformanceFragment.newInstance(
                                            advertisingDetailBean.getClick_param(),
                                            advertisingDetailBean.getGroupTitle()));
                                    break;
                                case 4:
                                    TaoBaoUtils.getToabaoURl(getActivity(),advertisingDetailBean.getClick_param());
                                    break;
                            }
                            MineApplication.onEvent(getContext(),"AdvClick","6");

                        }
                    });
                    ISSHOWDIALOG = true;
                } else if (diaLogList.get(0) instanceof NofiOpenModel) {
                    // Notification prompt: opening builds an intent for this app's settings screen
                    // and adds the NEW_TASK flag before starting it; dismissal advances the queue.
                    DialogUtis.showOpenNofiDialog(getActivity(), new DialogUtis.IDialogDismissNofi() {
                        @Override
                        public void dialogDiamiss() {
                            ISSHOWDIALOG = false;
                            handler.obtainMessage(2).sendToTarget();
                        }

                        @Override
                        public void clickOpen() {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // From API 9 the app details settings action is used with a package
                            // URI naming this app; the other branch targets the settings app's
                            // InstalledAppDetails activity by class name, with the package name as
                            // an extra.
                            if (Build.VERSION.SDK_INT >= 9) {
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            } else if (Build.VERSION.SDK_INT <= 8) {
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setClassName("com.android.settings",
                                        "com.android.settings.InstalledAppDetails");
                                intent.putExtra("com.android.settings.ApplicationPkgName",
                                        getActivity().getPackageName());
                            }
                            startActivity(intent);
                        }
                    });
                    ISSHOWDIALOG = true;
                }
                // Removal runs whatever the element's type, so an element of any other type is
                // dropped without a dialog being shown.
                diaLogList.remove(0);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Packs push routing data into the arguments under the keys initView reads; pushType decides
     * which page opens, and each branch reads only the values it needs.
     */
    public static MainFragment newInstance(String pushType, String goodsId, int isCoupon,
                                           String coupon_price, String price, String discount_price,
                                           String commission_rate, String coupon_start_time, String coupon_end_time, String gid,
                                           String name, String url) {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        args.putString("pushType", pushType);
        args.putString("goods_id", goodsId);
        args.putString("coupon_price", coupon_price);
        args.putString("price", price);
        args.putString("discount_price", discount_price);
        args.putString("commission_rate", commission_rate);
        args.putString("goods_id", goodsId);
        args.putString("coupon_start_time", coupon_start_time);
        args.putString("coupon_end_time", coupon_end_time);
        args.putInt("is_coupon", isCoupon);
        args.putString("gid", gid);
        args.putString("name", name);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the four tab pages; an offscreen limit of 4 keeps every page alive while switching
     * tabs, and the bottom bar is bound to the pager. It then requests update info and advertising
     * entries and runs the notification check, and each of these may append to the dialog queue.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<Fragment> fragmentList = new ArrayList<>(4);
        fragmentList.add(new CalendarFragment());
        fragmentList.add(new SNSFragment());
        fragmentList.add(new DiscoveryFragment());
        fragmentList.add(new MineFragment());
        HomePagerTabAdapter adapter = new HomePagerTabAdapter(getChildFragmentManager(), fragmentList);
        flTabContainer.setAdapter(adapter);
        flTabContainer.setOffscreenPageLimit(4);
        bottomBar.setPager(flTabContainer);
        isUpdate();
        getAdvertisingDialog();
        getNotify();
    }

    /**
     * Parses the platform level from Build.VERSION.SDK. From API 26 it uses the V26 check and
     * below that the older one; either failing check leads to noHavaNofiPermission, and nothing
     * happens when notifications are enabled.
     */
    private void getNotify() {
        if (Integer.valueOf(android.os.Build.VERSION.SDK) >= 26) {
            if (!NotificationsUtils.isEnableV26(getActivity())) {
                noHavaNofiPermission();
                return;
            }
        } else {
            if (!NotificationsUtils.isNotificationEnabled(getActivity())) {
                noHavaNofiPermission();
                return;
            }
        }

    }

    /**
     * Spaces out the permission prompt using two stored values: count, the wait in days before the
     * next prompt, and time, when the last prompt was queued. A time of 0 means never prompted, so
     * it queues the prompt and stores count 1. After that the prompt returns once more than count
     * days have passed, moving count from 1 to 7 to 30; the prompt at 30 stores -1, which stops
     * all later prompts. Example: count 7 and the last prompt eight days ago gives 8 > 7, so it is
     * queued and count becomes 30.
     */
    private void noHavaNofiPermission() {
        if (getActivity() == null) {
            return;
        }
        int count = Account.getPushPermissionCount(getActivity());
        long time = Account.getPushPermissionTime(getActivity());
        if (count == -1) {
            return;
        }
        if (time == 0) {
            diaLogList.add(new NofiOpenModel());
            handler.obtainMessage(2).sendToTarget();
            Account.savePushPermissionCount(getActivity(), 1);
            Account.savePushPermissionTime(getActivity(), System.currentTimeMillis());
            return;
        }
        if (System.currentTimeMillis() - time > dayTotimestamp(count)) {
            switch (count) {
                case 1:
                    diaLogList.add(new NofiOpenModel());
                    handler.obtainMessage(2).sendToTarget();
                    Account.savePushPermissionCount(getActivity(), 7);
                    Account.savePushPermissionTime(getActivity(), System.currentTimeMillis());
                    break;
                case 7:
                    diaLogList.add(new NofiOpenModel());
                    handler.obtainMessage(2).sendToTarget();
                    Account.savePushPermissionCount(getActivity(), 30);
                    Account.savePushPermissionTime(getActivity(), System.currentTimeMillis());
                    break;
                case 30:
                    diaLogList.add(new NofiOpenModel());
                    handler.obtainMessage(2).sendToTarget();
                    Account.savePushPermissionCount(getActivity(), -1);
                    break;
            }
        }

    }

    /**
     * Queues clipboard text as a dialog when it is longer than 10 characters and not all digits;
     * for example "12345678901" is skipped and "abc1234567890" is queued.
     */
    private void getCopyData() {
        if (getActivity() != null) {
            ClipboardManager cbm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cbm == null) {
                return;
            }
            CharSequence clip = cbm.getText();
            if (clip == null) {
                return;
            }
            String pasteStr = cbm.getText().toString();
            if (pasteStr.length() > 10) {
                if (isNumeric(pasteStr)) {
                    return;
                }
                diaLogList.add(pasteStr);
                handler.obtainMessage(2).sendToTarget();
            }
        }
    }

    /**
     * True only for a non-blank string made entirely of the ASCII digits 0-9; null, empty or
     * whitespace-only input gives false.
     */
    public static boolean isNumeric(String str) {
        return str != null && !"".equals(str.trim()) ? str.matches("^[0-9]*$") : false;
    }

    /**
     * Registers with EventBus before any argument check, so the unregister in onDestroy always has
     * a matching registration. It then routes on pushType: 1000 opens goods detail from the price
     * fields, 1001 opens the performance page by gid and name, and 1002 opens a web page by url. A
     * missing bundle, a missing pushType or any other value opens nothing.
     */
    private void initView() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String pushType = bundle.getString("pushType");
            if (pushType == null) {
                return;
            }
            switch (pushType) {
                case "1000":
                    String goods_id = bundle.getString("goods_id");
                    String coupon_price = bundle.getString("coupon_price");
                    String price = bundle.getString("price");
                    String discount_price = bundle.getString("discount_price");
                    String commission_rate = bundle.getString("commission_rate");
                    startBrotherFragment(GoodsDetailFragment.newInstance(
                            bundle.getString("coupon_start_time"),
                            bundle.getString("coupon_end_time"),
                            goods_id,
                            bundle.getInt("is_coupon"),
                            coupon_price,
                            price,
                            discount_price,
                            commission_rate,
                            "pushAction",
                            "0"));
                    break;
                case "1001":
                    startBrotherFragment(PerformanceFragment.newInstance(bundle.getString("gid"), bundle.getString("name")));
                    break;
                case "1002":
                    startBrotherFragment(WebFragment.showWebFragment(bundle.getString("url")));
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Undoes the EventBus registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Opens the page through the Fragmentation start() call; a null target is ignored.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        if (targetFragment != null)
            start(targetFragment);
    }

    /**
     * Queues the update dialog only when the returned status is 1; a failed request shows its
     * message as a toast.
     */
    private void isUpdate() {
        HomeHelper.isUpdate(new DataSource.Callback<UpdateModule>() {
            @Override
            public void onDataNotAvailable(String msg) {
                Application.showToast(msg);
            }

            @Override
            public void onDataLoaded(UpdateModule updateModel) {
                if (updateModel.getData().getStatus() == 1) {
                    diaLogList.add(updateModel);
                    handler.obtainMessage(2).sendToTarget();
                }

            }
        });
    }

    /**
     * Uses the same routing as initView, for pushes that arrive while this fragment is registered.
     * Here is_coupon arrives as a string and is parsed; a null or non-numeric value leaves coupon
     * at 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushTypeEvent(PushTypeEvent pushTypeEvent) {
        if (pushTypeEvent == null) {
            return;
        }
        switch (pushTypeEvent.getPushType()) {
            case "1000":
                String coupon_price = pushTypeEvent.getCoupon_price();
                String price = pushTypeEvent.getPrice();
                String discount_price = pushTypeEvent.getDiscount_price();
                String commission_rate = pushTypeEvent.getCommission_rate();
                String goods_id = pushTypeEvent.getGoods_id();
                String is_coupon_event = pushTypeEvent.getIs_coupon();
                int coupon = 0;
                try {
                    coupon = Integer.parseInt(is_coupon_event);
                } catch (Exception e) {
                }
                startBrotherFragment(
                        GoodsDetailFragment.newInstance(
                                pushTypeEvent.getCoupon_start_time(),
                                pushTypeEvent.getCoupon_end_time(),
                                goods_id,
                                coupon,
                                coupon_price,
                                price,
                                discount_price,
                                commission_rate,
                                "pushAction",
                                "0"));
                break;
            case "1001":
                startBrotherFragment(PerformanceFragment.newInstance(pushTypeEvent.getGid(), pushTypeEvent.getName()));
                break;
            case "1002":
                String url = pushTypeEvent.getUrl();
                WebFragment webFragment = WebFragment.showWebFragment(url);
                startBrotherFragment(webFragment);
                break;
        }

    }

    /**
     * Reopens the dialog gate that an advertising click closed, then posts message 2 so any
     * remaining queued dialogs resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent event) {
        if (event == null) {
            return;
        }
        isShowDialog = true;
        handler.obtainMessage(2).sendToTarget();
    }

    /**
     * Appends every returned advertising entry in order and then posts one message 2; the handler
     * shows them one by one as each is dismissed. A failed request or missing data queues nothing.
     */
    private void getAdvertisingDialog() {
        HomeHelper.getAdvertising(new DataSource.Callback<AdvertisingBean>() {
            @Override
            public void onDataNotAvailable(String msg) {
            }

            @Override
            public void onDataLoaded(AdvertisingBean advertisingBean) {
                if (null == advertisingBean||null==advertisingBean.getData()){
                    return;
                }
                for(int i=0;i<advertisingBean.getData().size();i++){
                    diaLogList.add(advertisingBean.getData().get(i));
                }
                handler.obtainMessage(2).sendToTarget();
            }
        });
    }

    public HomeBottomTabBar getBottomBar() {
        return bottomBar;
    }

    /**
     * Converts days to milliseconds. The 1000L literal makes the product a long, so 30 days gives
     * 2,592,000,000, which would overflow an int (max 2,147,483,647).
     */
    private long dayTotimestamp(int dat){
        return dat * 1000L * 3600 * 24;
    }
}
