/*
 * Connects a SearchFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields and attaches debounced click listeners that call the
 * fragment's click methods, and unbind reverses this. Views with a click listener are also kept in
 * this object's private fields, so unbind can detach their listeners after the fragment's
 * references are cleared. The constructor must run on the UI thread after the layout exists, and
 * unbind may run only once.
 */
package com.dalvoto.morebeauty.home.fragment.Search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvoto.morebeauty.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private SearchFragment target;

    @UiThread
    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error.
        target.tv_allsearch = Utils.findRequiredViewAsType(source, R.id.tv_allsearch, "field 'tv_allsearch'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.tv_history = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.rel_history = Utils.findRequiredViewAsType(source, R.id.rel_history, "field 'rel_history'", RelativeLayout.class);
        target.tv_lishi = Utils.findRequiredViewAsType(source, R.id.tv_lishi, "field 'tv_lishi'", TextView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", TextView.class);
        target.rv_sousuo = Utils.findRequiredViewAsType(source, R.id.rv_sousuo, "field 'rv_sousuo'", RecyclerView.class);
        target.linSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'linSearch'", AutoLinearLayout.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", AutoLinearLayout.class);
        target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", AutoLinearLayout.class);
        // Reused for each view that also gets a click listener: the view is found untyped, cast
        // for the field, then given the listener.
        View view;
        // The description names both the field and the click method, so a missing view reports
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.tv_synthesize, "field 'tvSynthesize' and method 'clickSynthesize'");
        target.tvSynthesize = Utils.castView(view, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
        viewTvSynthesize = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap calls clickSynthesize once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickSynthesize();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'clickSales'");
        target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
        viewTvSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickSales();
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'clickLlprice'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", RelativeLayout.class);
        viewLlPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickLlprice();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'clickLlHeader'");
        target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        viewLlHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickLlHeader();
            }
        });
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        // iv_adv is both stored on the fragment and wired to clickadv, like the price and header
        // rows above.
        view = Utils.findRequiredView(source, R.id.iv_adv, "field 'iv_adv' and method 'clickadv'");
        target.iv_adv = Utils.castView(view, R.id.iv_adv, "field 'iv_adv'", ImageView.class);
        viewIvAdv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickadv();
            }
        });
        target.llRvSousuo = Utils.findRequiredViewAsType(source, R.id.ll_rv_sousuo, "field 'llRvSousuo'", LinearLayout.class);
        // title_back, rl_select and iv_search_hot bind only a click method and no fragment field,
        // so they are reachable afterwards only through this object's private fields.
        viewTitleBack = Utils.findRequiredView(source, R.id.title_back, "method 'clickBack'");
        viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_select, "method 'clickIsShowCoupon'");
        viewRlSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickIsShowCoupon();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search_hot, "method 'clickSeachHot'");
        viewIvSearchHot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickSeachHot();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local first, because this.target is nulled before the fragment's fields are
        // cleared.
        SearchFragment target = this.target;
        // A second unbind finds target null and throws, so each binding must be paired with
        // exactly one unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the view hierarchy be garbage-collected while the
        // fragment object lives on.
        target.tv_allsearch = null;
        target.tv_search = null;
        target.tv_select = null;
        target.iv_select = null;
        target.et_search = null;
        target.tv_history = null;
        target.recyclerView = null;
        target.rel_history = null;
        target.tv_lishi = null;
        target.iv_delete = null;
        target.rv_sousuo = null;
        target.linSearch = null;
        target.llMain = null;
        target.ll_hot = null;
        target.tvSynthesize = null;
        target.tvSales = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.llHeader = null;
        target.ivPrice = null;
        target.iv_adv = null;
        target.llRvSousuo = null;

        // Listeners are detached so the views no longer hold the anonymous listeners, which
        // reference the fragment.
        viewTvSynthesize.setOnClickListener(null);
        viewTvSynthesize = null;
        viewTvSales.setOnClickListener(null);
        viewTvSales = null;
        viewLlPrice.setOnClickListener(null);
        viewLlPrice = null;
        viewLlHeader.setOnClickListener(null);
        viewLlHeader = null;
        viewIvAdv.setOnClickListener(null);
        viewIvAdv = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewRlSelect.setOnClickListener(null);
        viewRlSelect = null;
        viewIvSearchHot.setOnClickListener(null);
        viewIvSearchHot = null;
    }

    /**
     * Hold the eight views that got click listeners; unbind uses them to detach those listeners.
     */
    private View viewTitleBack, viewIvAdv, viewLlHeader, viewLlPrice, viewTvSales, viewTvSynthesize, viewIvSearchHot, viewRlSelect;
}
