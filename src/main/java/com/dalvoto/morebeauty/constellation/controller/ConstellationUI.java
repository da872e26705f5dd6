/*
 * Screen showing today's fortune for one constellation sign, together with a list of constellation
 * entries. initData asks ConstellationModelImpl for the list and fills a wheel picker with the
 * twelve signs. If a sign was saved in SharedPreferences under "Constellation", it selects that
 * sign, shows its background and requests its fortune at once; otherwise it opens the picker
 * panel. The model answers through the ConstellationController callbacks, which fill the list or
 * set the four rating bars. The field constellation holds the current sign and is shared by the
 * wheel listener, the OK button and the restore path.
 */
package com.dalvoto.morebeauty.constellation.controller;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseUI;
import com.dalvoto.morebeauty.constellation.adapter.ConstellationAdapter;
import com.dalvoto.morebeauty.constellation.bean.ConstellationBean;
import com.dalvoto.morebeauty.constellation.bean.ConstellationListBean;
import com.dalvoto.morebeauty.constellation.model.ConstellationModel;
import com.dalvoto.morebeauty.constellation.model.ConstellationModelImpl;
import com.dalvoto.morebeauty.manager.UIManager;
import com.dalvoto.morebeauty.util.ScreenResolutionUtil;
import com.dalvoto.morebeauty.util.SharedPreferencesUtil;
import com.dalvoto.morebeauty.util.ToastUtil;
import com.dalvoto.morebeauty.view.OnRecyclerViewItemClickListener;
import com.dalvoto.morebeauty.view.RatingBarView;
import com.dalvoto.morebeauty.view.XRecyclerViewSetting;
import com.dalvoto.morebeauty.web.controller.WebUI;

import java.util.Arrays;
import java.util.List;

public class ConstellationUI extends BaseUI implements ConstellationController, XRecyclerView.LoadingListener, OnRecyclerViewItemClickListener {

    /**
     * Each request passes this screen as the controller, so its results come back to the callbacks
     * below.
     */
    ConstellationModel constellationModel = new ConstellationModelImpl();

    @BindView(R.id.constellation_WheelView)
    WheelView constellation_WheelView;                  // 底部选星座
    @BindView(R.id.constellation_XRecyclerView)
    XRecyclerView constellation_XRecyclerView;
    @BindView(R.id.constellation_guide_iv)              // 使用说明图
    ImageView constellation_guide_iv;
    @BindView(R.id.constellation_bg_iv)                 // 背景图
    ImageView constellation_bg_iv;
    @BindView(R.id.constellation_select_ll)             // 底部布局
    LinearLayout constellation_select_ll;
    @BindView(R.id.constellation_show_tv)
    TextView constellation_show_tv;
    @BindView(R.id.constellation_today_rating_bar)
    RatingBarView constellation_today_rating_bar;
    @BindView(R.id.constellation_love_rating_bar)
    RatingBarView constellation_love_rating_bar;
    @BindView(R.id.constellation_work_rating_bar)
    RatingBarView constellation_work_rating_bar;
    @BindView(R.id.constellation_money_rating_bar)
    RatingBarView constellation_money_rating_bar;
    /* 变量 */
    private String constellation;                       // 星座
    private ConstellationAdapter constellationAdapter;
    /**
     * The same list object is handed to the adapter on page one, and onItemClick reads each row's
     * URL and name from it by position.
     */
    private List<ConstellationListBean> dataList;       // 缓存数据

    /**
     * Page number of the list request. onRefresh resets it to 1 and onLoadMore increments it;
     * getConstellationListSuccess treats 1 as "replace the list" and any other value as "append".
     */
    int pageCount = 1;

    @Override
    protected int initView() {
        return R.layout.activity_constellation;
    }

    @Override
    protected void back() {
        UIManager.getInstance().popActivity(getClass());
    }

    @Override
    protected void exit() {
        back();
    }

    @Override
    protected void setControlBasis() {
        setTitle("今日运势");
        rightVisible(R.mipmap.luck_right_button);
        statusBarLineGone();
    }

    @Override
    protected void initData() {
        // The list result is delivered to getConstellationListSuccess, and a failure to Failure.
        constellationModel.getConstellationList(this, getApplicationContext());

        XRecyclerViewSetting.get().linearLayoutSetting(constellation_XRecyclerView, getApplicationContext());
        constellation_XRecyclerView.setLoadingListener(this);

        /* 今日运势引导 */
        if (SharedPreferencesUtil.getBoolean(getApplicationContext(), "ConstellationGuide", true)) {
            constellation_guide_iv.setVisibility(View.VISIBLE);
            // The flag is cleared right after the guide image is shown, so the guide appears only
            // on the first visit; tapping it hides it again.
            SharedPreferencesUtil.saveBoolean(getApplicationContext(), "ConstellationGuide", false);
        }

        // The wheel must be filled before the saved sign is restored below, because that step
        // looks the sign up in the wheel's adapter. This call also sets constellation to the
        // middle sign, which the saved value then overwrites.
        constellationDialogShow();

        /* 今日运势 */
        String constellationData = SharedPreferencesUtil.getString(getApplicationContext(), "Constellation", "");
        if (!TextUtils.isEmpty(constellationData)) {
            // 星座运势
            verdictConstellation(constellationData);
            constellation = constellationData;
            // indexOf finds the stored name among the twelve options. verdictConstellation has
            // already set the label and background above.
            constellation_WheelView.setCurrentItem(constellation_WheelView.getAdapter().indexOf(constellationData));

            // A saved sign skips the picker: the panel is hidden and the fortune for that sign is
            // requested straight away.
            constellationModel.setParam(constellationData);
            constellation_select_ll.setVisibility(View.GONE);
            constellationModel.getConstellation(this, getApplicationContext());
        } else {
            // With no saved sign, the panel stays open so the user picks one first. No fortune is
            // requested until OK is tapped.
            constellation_select_ll.setVisibility(View.VISIBLE);
        }
    }

    /* 星座弹框 */
    private void constellationDialogShow() {
        // The order of this list defines the wheel indices that the listener maps back to names.
        List<String> mOptionsItems = Arrays.asList("水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
                "处女座", "天秤座", "天蝎座", "射手座", "摩羯座");

        constellation_WheelView.setTextSize(18);
        constellation_WheelView.setCyclic(false);
        // 高分辨率屏幕加大行间距
        if (ScreenResolutionUtil.getWindowDisplayMetrics(application).heightPixels >= 1920) {
            // Applied only when the display is at least 1920 pixels tall; smaller screens keep the
            // wheel's default spacing.
            constellation_WheelView.setLineSpacingMultiplier(2.5f);
        }
        // 去除分割线
        constellation_WheelView.setDividerColor(getResources().getColor(R.color.transparent));
        // 设置外部字体颜色
        constellation_WheelView.setTextColorOut(getResources().getColor(R.color.login_forget_password));
        // 设置中心字体颜色
        constellation_WheelView.setTextColorCenter(getResources().getColor(R.color.login_forget_password));
        // 设置星座列表
        constellation_WheelView.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
        // 默认选择中间的
        int pos = mOptionsItems.size() / 2;
        // With 12 items, 12 / 2 = 6, so the seventh entry, 狮子座, starts selected.
        constellation_WheelView.setCurrentItem(pos);

        // 默认显示中间的星座
        constellation = mOptionsItems.get(pos);
        // constellation and the label start at the middle sign, so OK has a value even before the
        // wheel is scrolled.
        constellation_show_tv.setText(constellation);

        // Scrolling the wheel updates the label and background and saves the sign at once, but it
        // does not request a fortune; only turnOK does that.
        constellation_WheelView.setOnItemSelectedListener(index -> {
            constellation = mOptionsItems.get(index);

            // 星座运势
            verdictConstellation(constellation);

            SharedPreferencesUtil.saveString(getApplicationContext(), "Constellation", constellation);
        });
    }

    /**
     * Sets the label to the given sign and picks the matching background image. A name outside the
     * twelve cases changes only the label and leaves the previous background in place.
     */
    private void verdictConstellation(String constellation) {
        // 设置当前属性
        constellation_show_tv.setText(constellation);
        switch (constellation) {
            case "水瓶座":
                constellation_bg_iv.setImageResource(R.mipmap.shuiping_back);
                break;
            case "双鱼座":
                constellation_bg_iv.setImageResource(R.mipmap.shuang_back);
                break;
            case "白羊座":
                constellation_bg_iv.setImageResource(R.mipmap.baiyang_back);
                break;
            case "金牛座":
                constellation_bg_iv.setImageResource(R.mipmap.jinniu_back);
                break;
            case "双子座":
                constellation_bg_iv.setImageResource(R.mipmap.shuang_back);
                break;
            case "巨蟹座":
                constellation_bg_iv.setImageResource(R.mipmap.juxie_back);
                break;
            case "狮子座":
                constellation_bg_iv.setImageResource(R.mipmap.shizi_back);
                break;
            case "处女座":
                constellation_bg_iv.setImageResource(R.mipmap.chunv_back);
                break;
            case "天秤座":
                constellation_bg_iv.setImageResource(R.mipmap.tianping_back);
                break;
            case "天蝎座":
                constellation_bg_iv.setImageResource(R.mipmap.tianxie_back);
                break;
            case "射手座":
                constellation_bg_iv.setImageResource(R.mipmap.sheshou_back);
                break;
            case "摩羯座":
                constellation_bg_iv.setImageResource(R.mipmap.mojie_back);
                break;

        }
    }

    @OnClick(R.id.ll_right)
    public void right() {
        // The right header button reopens the picker panel; the current selection is kept.
        constellation_select_ll.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.constellation_guide_iv)
    public void constellationGuide() {
        constellation_guide_iv.setVisibility(View.GONE);
    }

    @OnClick(R.id.constellation_inside_select_ll)
    public void constellationInsideSelect() {
        // 仅拦截点击事件
    }

    @OnClick(R.id.days_turn_ok_iv)
    public void turnOK() {
        constellation_select_ll.setVisibility(View.GONE);
        // constellation already holds the wheel's current item (the stored choice or the default),
        // so a first OK without scrolling requests that one.
        if (!TextUtils.isEmpty(constellation)) {
            constellationModel.setParam(constellation);
            constellationModel.getConstellation(this, getApplicationContext());
            // The sign is saved again here, so the next visit restores it even if the wheel
            // listener never fired.
            SharedPreferencesUtil.saveString(getApplicationContext(), "Constellation", constellation);
        }
    }

    @OnClick(R.id.days_turn_colse_iv)
    public void turnClose() {
        // Closing only hides the panel, with no request. constellation keeps any sign the wheel
        // was scrolled to, and the wheel listener has already saved it.
        constellation_select_ll.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Without a network connection the refresh indicator is stopped at once, so the list does
        // not stay in its loading state.
        if (!checkNetState()) {
            constellation_XRecyclerView.refreshComplete();
            return;
        }
        // Resetting to page 1 makes the coming result replace the list and build a new adapter.
        pageCount = 1;
        constellationModel.getConstellationList(this, getApplicationContext());
    }

    @Override
    public void onLoadMore() {
        if (!checkNetState()) {
            constellation_XRecyclerView.loadMoreComplete();
            return;
        }
        pageCount++;
    }

    @Override
    public void getConstellationListSuccess(List<ConstellationListBean> data) {
        // A null or empty result goes to XRecyclerViewSetting.NoContent together with the current
        // page number.
        if (data != null && data.size() > 0) {
            if (pageCount == 1) {
                dataList = data;
                // A fresh adapter is built for page one, and setNoMore(true) then tells the list
                // that no further pages follow.
                constellationAdapter = new ConstellationAdapter(getActivity(), data);
                constellation_XRecyclerView.setAdapter(constellationAdapter);
                constellation_XRecyclerView.refreshComplete();
                constellation_XRecyclerView.setNoMore(true);
                // 设置列表背景透明
                constellation_XRecyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                // Appending to dataList also grows the adapter's data, because both share the list
                // object set on page one; notifyDataSetChanged then shows the new rows.
                dataList.addAll(data);
                constellationAdapter.notifyDataSetChanged();
                constellation_XRecyclerView.loadMoreComplete();
            }
            // Set after either branch, so onItemClick is also wired to an adapter created just
            // above.
            constellationAdapter.setOnItemClickListener(this);
        } else {
            /* 如果是最后一页,则没有更多数据加载了 */
            XRecyclerViewSetting.get().NoContent(pageCount, constellation_XRecyclerView);
        }
    }

    @Override
    public void Failure(String msg) {
        ToastUtil.showError(getApplicationContext(), msg);
        // Stops the pull-to-refresh indicator, which a failed refresh would otherwise leave
        // running.
        constellation_XRecyclerView.refreshComplete();
    }

    @Override
    public void getConstellationSuccess(ConstellationBean bean) {
        // Only a reason of exactly "success" updates the bars; on any other reason, every bar
        // keeps its previous stars.
        if ("success".equals(bean.getReason())) {
            List<ConstellationBean.DataBean.FateDataBean> fate_data = bean.getData().getFate_data();

            for (ConstellationBean.DataBean.FateDataBean fate_datum : fate_data) {
                String value = fate_datum.getValue();
                // 获取今日运势
                int i = Integer.valueOf(value.substring(0, 1));
                // The full-width colon is removed before matching, so a name such as "综合运势："
                // matches the first case. Entries matching no case are skipped.
                switch (fate_datum.getName().replace("：", "")) {
                    case "综合运势":
                        constellation_today_rating_bar.setStar(i, true);
                        break;
                    case "爱情运势":
                        constellation_love_rating_bar.setStar(i, true);
                        break;
                    case "工作运势":
                        constellation_work_rating_bar.setStar(i, true);
                        break;
                    case "财运运势":
                        constellation_money_rating_bar.setStar(i, true);
                        break;
                }
            }
        }


    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Opens the entry's url in WebUI, titled with the part of the name before the full-width
        // parenthesis, as the adapter shows it. String.valueOf turns a null url into the text
        // "null".
        startActivity(new Intent(getActivity(), WebUI.class).putExtra("url", String.valueOf(dataList.get(position).getUrl())).putExtra("title", dataList.get(position).getName().split("（")[0]));
    }

}
