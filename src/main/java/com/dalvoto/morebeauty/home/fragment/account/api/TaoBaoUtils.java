package com.dalvoto.morebeauty.home.fragment.account.api;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.altato.core.base.Application;

import java.util.HashMap;

/**
 * Opens a Taobao link (a coupon or goods page, an order link) through the Baichuan trade SDK: the
 * Taobao app when it is there, else its H5 page. When the SDK cannot open it, the user is told why.
 */
public class TaoBaoUtils {

    public static void getToabaoURl(Activity activity, String url) {
        AlibcTrade.show(activity, new AlibcPage(url), new AlibcShowParams(OpenType.Auto, false), null,
                new HashMap<String, String>(), new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Application.showToast("无法打开淘宝：" + msg);
                    }
                });
    }
}
