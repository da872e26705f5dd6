/*
 * Runs a product search screen: typed text feeds a suggestion list, hot terms and past searches
 * appear as tappable rounded tags, and results fill a two-column grid with sort and coupon filters
 * plus one ad image. The search button, a suggestion, a hot tag and a history tag each record the
 * term in MySpUtil under a "number" count plus index keys, swap the hot panel for the results
 * panel, remove any grid header and call mPresenter.showSearchSouSuo. Replies arrive through the
 * set...View callbacks. An empty result sets flag false, so paging then loads guess-you-like
 * items. Back presses close suggestions, then results, before leaving.
 */
package com.dalvoto.morebeauty.home.fragment.Search.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.altato.core.base.Application;
import com.altato.core.mvpbase.MVPFragment;
import com.altato.net.DataSource;
import com.altato.net.bean.SearchAdvice_Models;
import com.altato.net.bean.SearchEveryBodySearch_Bean;
import com.altato.net.bean.SearchSouSuo_Bean;
import com.altato.net.module.AdvertisingBean;
import com.altato.net.module.AdvertisingDetailBean;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.application.MineApplication;
import com.dalvoto.morebeauty.glide.GlideUtil;
import com.dalvoto.morebeauty.home.fragment.Search.adapter.Adapter_SearchSouSuoNew;
import com.dalvoto.morebeauty.home.fragment.Search.adapter.Adapter_SearchSouSuoViewHolder;
import com.dalvoto.morebeauty.home.fragment.Search.adapter.SearchAdvance_Adapter;
import com.dalvoto.morebeauty.home.fragment.Search.api.SearchHelp;
import com.dalvoto.morebeauty.home.fragment.Search.view.Clickable;
import com.dalvoto.morebeauty.home.fragment.Search.view.MyLinkMovementMethod;
import com.dalvoto.morebeauty.home.fragment.Search.view.MySpUtil;
import com.dalvoto.morebeauty.home.fragment.Search.view.RoundBackgroundColorSpan;
import com.dalvoto.morebeauty.home.fragment.account.api.TaoBaoUtils;
import com.dalvoto.morebeauty.home.fragment.findticket.view.MyAnim;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetailFragment;
import com.dalvoto.morebeauty.home.fragment.goods.GoodsDetialHelper;
import com.dalvoto.morebeauty.home.fragment.goods.WebFragment;
import com.dalvoto.morebeauty.home.fragment.home.ninepricenine.fragment.PerformanceFragment;
import com.dalvoto.morebeauty.home.fragment.main.api.DialogEvent;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends MVPFragment<SearchPresent, SearchModel> implements SearchContract.SearchContractView, View.OnClickListener,Adapter_SearchSouSuoViewHolder.IClickItem {

    /**
     * Event id passed to MineApplication.onEvent together with one of the next three labels, so
     * the recorded event tells whether a search came from history, a hot tag or typed input.
     */
    private static final String SEARCH_COUNT = "search_count";
    private static final String SEARCH_COUNT_NAME_HISTORY = "点击搜索历史";
    private static final String SEARCH_COUNT_NAME_HOT = "点击热搜搜索";
    private static final String SEARCH_COUNT_NAME_USER = "用户输入搜索";
    /**
     * Page name given to MobclickAgent.onPageStart in onResume and onPageEnd in onPause, so both
     * calls name the same page.
     */
    private static final String function = "搜索";
    /***广告信息***/
    private AdvertisingDetailBean advertisingDetailBean;
    /**
     * Holds the query text; the search paths read or set it, and its TextWatcher drives the
     * suggestion list below it.
     */
    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * Hot-search names in server order, filled by setEveryBodySearchView; an Integer tag in
     * onClick indexes straight into it.
     */
    List<String> allSearchList;
    /**
     * Search history, oldest first, mirrored in MySpUtil as keys "0" to "n-1" plus a "number"
     * count; the displayed tags reverse it so the newest term comes first.
     */
    List<String> history_List;
    /**
     * 搜索类型
     **/
    int searchType = 1;

    /**
     * 三级联动搜索
     **/
    List<String> SearchAdvanceList;
    /**
     * Adapter for the suggestion list; its rows follow SearchAdvanceList, which the item click
     * reads by position.
     */
    SearchAdvance_Adapter adapter;
    /**
     * Coupon-only filter, 0 off and 1 on, toggled by clickIsShowCoupon; only the sort and filter
     * handlers pass it to the presenter, while the other search paths pass 0.
     */
    private int isShowCoupon = 0;

    /****推荐搜索**/
    private Adapter_SearchSouSuoNew adapter_searchSouSuo;
    /**
     * True while the last search returned goods and false after an empty one, so reaching the end
     * of the grid loads more guess-you-like items instead of more results.
     */
    boolean flag = true;

    @BindView(R.id.iv_delete)
    TextView iv_delete;
    @BindView(R.id.rv_sousuo)
    RecyclerView rv_sousuo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_allsearch)
    TextView tv_allsearch;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.tv_lishi)
    TextView tv_lishi;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_main)
    AutoLinearLayout llMain;
    @BindView(R.id.rel_history)
    RelativeLayout rel_history;
    @BindView(R.id.lin_search)
    AutoLinearLayout linSearch;
    @BindView(R.id.ll_rv_sousuo)
    LinearLayout llRvSousuo;
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_price)
    RelativeLayout llPrice;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_hot)
    AutoLinearLayout ll_hot;
    @BindView(R.id.iv_adv)
    ImageView iv_adv;
    /**
     * Term handed over through the "name" argument; onBaseCreate puts it in the search box and
     * presses the search button with it.
     */
    String goodsName;

    //价格升降序切换
    private boolean priceSelect = true;
    //确定解绑
    Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(function);
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(function);
        MobclickAgent.onPause(getContext());
    }

    /**
     * Builds the fragment with an empty argument bundle, so onBaseCreate finds no "name" and
     * goodsName stays null.
     */
    public static SearchFragment getInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the term under "name", the key onBaseCreate reads back to start a search with it.
     */
    public static SearchFragment getInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name",name);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isrootLayout() {
        return false;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        super.onBaseCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsName = bundle.getString("name");

        }

        et_search.setText(goodsName);
        // callOnClick runs whatever click listener tv_search holds at this point; with the one
        // from initTV_Search, an empty box does nothing and a non-empty one starts a search.
        tv_search.callOnClick();
    }

    @Override
    public void initView() {
        initData();
        initRecyclerView();
        //推荐搜索
        initRV_SouSuo();
        initTV_AllSearch();
        initTV_Search();
        initET_search();
        // initRe_History creates history_List, which every search path appends to, so it has to
        // have run before the first search.
        initRe_History();
        initImgeview();
        getAdvertisingForSearch();
    }

    /**
     * 底部推荐搜索RV
     */
    private void initRV_SouSuo() {
        // Passing this as the IClickItem routes a tapped product to clickItem.
        adapter_searchSouSuo = new Adapter_SearchSouSuoNew(getContext(),this);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rv_sousuo.setLayoutManager(gridLayoutManager);
        rv_sousuo.setAdapter(adapter_searchSouSuo);
        rv_sousuo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager currentManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Fires once scrolling stops with the last item in view: with 20 items, a last
                // visible position of 19 is at least 19 and triggers a load. The cast holds
                // because every search path installs a GridLayoutManager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && currentManager.findLastVisibleItemPosition() >= currentManager.getItemCount() - 1) {
                    if (flag){
                        mPresenter.showMoreData();
                    }else {
                        mPresenter.showMoreGuessYourLike();

                    }
                }
            }
        });
    }

    private void initImgeview() {
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the stored preferences, the tag text and the in-memory list together so
                // the three stay in step, then hides the history block.
                MySpUtil.clearAppPreferences();
                tv_lishi.setText("");
                history_List.clear();
                rel_history.setVisibility(View.GONE);
            }
        });
    }

    private void initRe_History() {
        history_List = new ArrayList<>();
        if (MySpUtil.hasdate()) {
            if (rel_history.getVisibility() == View.GONE) {
                rel_history.setVisibility(View.VISIBLE);
            }
            // Rebuilds the list from the stored count and index keys; key "0" is the oldest entry
            // because addHistory appends new terms at key count.
            int count = Integer.parseInt(MySpUtil.getCustomAppProfile("number"));
            for (int i = 0; i < count; i++) {
                history_List.add(MySpUtil.getCustomAppProfile("" + i));
            }
            // sign false makes both BuilderString and composing reverse the list, so the newest
            // term is shown first.
            composing(BuilderString(history_List, false), history_List, tv_lishi, false, null);
        }
    }

    /**
     * 搜索按钮的点击
     */
    private void initTV_Search() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box does nothing: no history entry and no request.
                if (et_search.getText().toString().equals("")) {

                } else {

                    String text = et_search.getText().toString();
                    // hasdate decides between adding to the stored history and writing its very
                    // first entry.
                    if (MySpUtil.hasdate()) {
                        addHistory(text);
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        addHistory_Nodata(text);
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                    rv_sousuo.setVisibility(View.VISIBLE);
                    llRvSousuo.setVisibility(View.VISIBLE);
                    ll_hot.setVisibility(View.GONE);
                    llHeader.setVisibility(View.VISIBLE);
                    // A fresh GridLayoutManager drops the header span lookup set in
                    // setSearchSouSuoView, and removeAllHeader takes away the no-results header,
                    // so each new search starts as a plain two-column grid.
                    rv_sousuo.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    adapter_searchSouSuo.removeAllHeader();

                    mPresenter.showSearchSouSuo(text, searchType,0);

                    MineApplication.onEvent(getContext(), SEARCH_COUNT, SEARCH_COUNT_NAME_USER);
                    //关闭键盘事件
                    hideInput();
                }
            }
        });
    }

    private void hideInput() {
        // getSystemService may return null, hence the check; the keyboard is hidden through the
        // search box's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    }

    /**
     * 搜索提示栏三级联动的初始化
     */
    private void initRecyclerView() {

        //第二步： 四步曲之 设置RV的layoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(Application.getInstance()));

        //第三步： 四步曲之 初始化我们的 Adapter
        adapter = new SearchAdvance_Adapter(R.layout.adapteritem_searchadvance);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i is read from SearchAdvanceList, which setSearchAdvanceView keeps
                // equal to the adapter's data.
                String string = SearchAdvanceList.get(i);
                // setText fires the TextWatcher, which reopens the list and asks for suggestions;
                // hiding the list after this call keeps it closed.
                et_search.setText(string);
                if (MySpUtil.hasdate()) {

                    addHistory(string);
                    recyclerView.setVisibility(View.GONE);

                } else {
                    addHistory_Nodata(string);
                    recyclerView.setVisibility(View.GONE);
                }
                rv_sousuo.setVisibility(View.VISIBLE);
                llRvSousuo.setVisibility(View.VISIBLE);
                ll_hot.setVisibility(View.GONE);
                llHeader.setVisibility(View.VISIBLE);
                //搜索信息
                rv_sousuo.setLayoutManager(new GridLayoutManager(getContext(), 2));
                adapter_searchSouSuo.removeAllHeader();
                mPresenter.showSearchSouSuo(string, searchType,0);
                hideInput();
            }
        });

        //第四步： 四步曲之 将我们的 adapter 目标控件
        recyclerView.setAdapter(adapter);

    }

    /**
     * 带删除的搜索栏初始化
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initET_search() {
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; it is null while the
                // box is empty because onTextChanged removes it, so the touch passes through
                // untouched.
                Drawable drawable = et_search.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test for the clear icon: with width 600, right padding 20 and a 40-wide
                // icon, a lift at x above 540 empties the box.
                if (event.getX() > et_search.getWidth() - et_search.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    et_search.setText("");
                }
                // Returns false every time so the EditText still handles the touch itself, moving
                // the cursor and firing its click listener.
                return false;
            }
        });

        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a non-empty box reopens suggestions that a search or back press had
                // hidden.
                if (!et_search.getText().toString().equals("")) {
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //当EditText为空时改ADAPTER的值 让其清空 然后更改CompoundDrawable 为空，其余情况则相反
                if (charSequence.toString().length() == 0) {
                    // Empty text closes and empties the suggestion list and removes the clear
                    // icon, which also switches off the hit test in onTouch.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    List<String> list = new ArrayList<>();
                    adapter.setNewData(list);
                    adapter.notifyDataSetChanged();
                    et_search.setCompoundDrawables(null, null, null, null);
                } else {
                    Drawable d = ContextCompat.getDrawable(getContext(), R.mipmap.icon_edit_delete);
                    // setCompoundDrawables draws a drawable within its own bounds, so the bounds
                    // are set to the icon's size first.
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    et_search.setCompoundDrawables(null, null, d, null);
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Each text change sends one suggestion request; the reply comes back through
                    // setSearchAdvanceView.
                    mPresenter.showSearchAdvance(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 获取第一手数据
     */
    private void initData() {
        // Requests the hot terms; the reply arrives in setEveryBodySearchView.
        mPresenter.showEveryBodySearch();
    }

    /**
     * 设置热搜和历史文本的点击方式与高亮色
     */
    private void initTV_AllSearch() {
        // LinkMovementMethod routes taps on a TextView to its clickable spans; the transparent
        // highlight removes the tint drawn over a tapped span. History uses its own
        // MyLinkMovementMethod.
        tv_allsearch.setMovementMethod(LinkMovementMethod.getInstance());
        tv_lishi.setMovementMethod(MyLinkMovementMethod.getInstance());
        tv_allsearch.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tv_lishi.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * Joins the terms with one space after each, reversed when sign is false: ["a","bb"] gives "bb
     * a ". composing relies on this one-space layout to find each tag.
     */
    private String BuilderString(List<String> list, boolean sign) {
        List<String> strings = new ArrayList<>();
        // sign true keeps list order, used for hot terms so tag indexes match allSearchList.
        if (sign) {

        } else {
            for (int j = list.size() - 1; j >= 0; j--) {
                strings.add(list.get(j));
            }
            list = strings;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {

            stringBuilder.append(list.get(i) + " ");
        }
        return stringBuilder.toString();
    }

    /**
     * Sign 为true代表tag值为数字，false的时候为字符串
     */
    private void composing(String str, List<String> means, TextView textView, Boolean sign, List<Integer> colors) {
        // Needs the same list and sign as the BuilderString call that made str: it reverses means
        // the same way, then walks the text assuming each term is followed by exactly one space.
        List<String> strings = new ArrayList<>();
        if (sign) {
        } else {
            for (int j = means.size() - 1; j >= 0; j--) {
                strings.add(means.get(j));
            }
            means = strings;
        }
        SpannableString spannableString = new SpannableString(str);
        int end = 0;
        int start = 0;
        for (int i = 0; i < means.size(); i++) {
            Clickable clickable = null;
            if (sign) {
                // Hot tags get an int index and history tags a String index; onClick tells the two
                // kinds apart by that type.
                clickable = new Clickable(this, i);
            } else {
                clickable = new Clickable(this, i + "");
            }

            // Tracks each term's range: for ["ab","cde"] over "ab cde ", the first span is 0 to 2,
            // then start becomes 0+1+2=3 and end 2+1+3=6, covering "cde".
            if (i < 1) {
                start = 0;
                end = 0 + means.get(i).length();
            } else {
                start = start + 1 + means.get(i - 1).length();
                end = end + 1 + means.get(i).length();
            }
            // Without colors every tag gets the #F5F5F5/#333333 pair; with colors, 0 gives that
            // pair and 1 or any other value the #FEE7ED/#F91954 pair. The colors list must be at
            // least as long as means.
            if (colors == null) {
                spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#F5F5F5"), Color.parseColor("#333333")), start
                        , end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if (colors.get(i) == 0) {
                    spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#F5F5F5"), Color.parseColor("#333333")), start
                            , end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if (colors.get(i) == 1){
                    spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FEE7ED"), Color.parseColor("#F91954")), start
                            , end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#FEE7ED"), Color.parseColor("#F91954")), start
                            , end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
            // The clickable span covers the same range as the background span, so the whole tag
            // reacts to a tap.
            spannableString.setSpan(clickable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A null textView means the spans are built but shown nowhere.
        if (textView != null) {
            textView.setText(spannableString);
        }
    }

    @Override
    public void onClick(View view) {
        int tag;
        int tag_history;
        // An Integer tag marks a hot term; it records history, fills the box, switches to the
        // results panel and searches, as the search button does.
        if (view.getTag() instanceof Integer) {
            tag = (int) (view.getTag());
            String string = allSearchList.get(tag);
            if (MySpUtil.hasdate()) {
                addHistory(string);
            } else {
                addHistory_Nodata(string);
            }
            et_search.setText(string);
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            }
            rv_sousuo.setVisibility(View.VISIBLE);
            llRvSousuo.setVisibility(View.VISIBLE);
            ll_hot.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
            //搜索信息
            rv_sousuo.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter_searchSouSuo.removeAllHeader();
            mPresenter.showSearchSouSuo(string, searchType,0);
            hideInput();
            MineApplication.onEvent(getContext(), SEARCH_COUNT, SEARCH_COUNT_NAME_HOT);
        }
        if (view.getTag() instanceof String) {
            int j;
            List<String> strings = new ArrayList<>();
            // Reverses history the same way composing did, so the parsed tag picks the term shown
            // at that place: history [a,b,c] is shown "c b a", and tag "0" gives c.
            for (j = history_List.size() - 1; j >= 0; j--) {
                strings.add(history_List.get(j));
            }
            tag_history = Integer.parseInt((String) view.getTag());
            String tag_history_str = strings.get(tag_history);
            // addHistory moves an existing term to the newest end, so a reused tag jumps to the
            // front of the display.
            addHistory(tag_history_str);
            et_search.setText(tag_history_str);
            if (recyclerView.getVisibility() == View.VISIBLE) {
                recyclerView.setVisibility(View.GONE);
            }
            rv_sousuo.setVisibility(View.VISIBLE);
            llRvSousuo.setVisibility(View.VISIBLE);
            ll_hot.setVisibility(View.GONE);
            llHeader.setVisibility(View.VISIBLE);
            //搜索信息
            rv_sousuo.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter_searchSouSuo.removeAllHeader();
            mPresenter.showSearchSouSuo(tag_history_str, searchType,0);

            MineApplication.onEvent(getContext(), SEARCH_COUNT, SEARCH_COUNT_NAME_HISTORY);
        }
    }

    /**
     * Keeps the list and stored keys in step. An existing term moves to the end: [a,b,c] with b
     * becomes [a,c,b], stored as "0"=a, "1"=c, "2"=b and "number"=3. A new term is written at key
     * count and the count goes up by one, which needs "number" to hold an integer already.
     */
    private void addHistory(String str) {
        if (history_List.contains(str)) {
            history_List.remove(str);
            history_List.add(str);
            composing(BuilderString(history_List, false), history_List, tv_lishi, false, null);
            // A full rewrite is needed here because removing a term shifts every later index.
            MySpUtil.clearAppPreferences();
            MySpUtil.addCustomAppProfile("number", "" + history_List.size() + "");
            for (int i = 0; i < history_List.size(); i++) {
                MySpUtil.addCustomAppProfile("" + i + "", history_List.get(i));
            }
        } else {
            history_List.add(str);
            composing(BuilderString(history_List, false), history_List, tv_lishi, false, null);
            int count = Integer.parseInt(MySpUtil.getCustomAppProfile("number"));
            MySpUtil.addCustomAppProfile("" + count + "", str);
            MySpUtil.addCustomAppProfile("number", "" + (count + 1));

        }
    }

    /**
     * Used when nothing is stored yet: writes the term at "0" with a count of 1 and shows the
     * history block, which may still be hidden.
     */
    private void addHistory_Nodata(String str) {
        if (rel_history.getVisibility() == View.GONE) {
            rel_history.setVisibility(View.VISIBLE);
        }
        MySpUtil.addCustomAppProfile("0" + "", str);
        MySpUtil.addCustomAppProfile("number", "1");

        history_List.add(str);
        composing(BuilderString(history_List, false), history_List, tv_lishi, false, null);
    }

    @Override
    public void setLoadMoreView(List<SearchSouSuo_Bean> searchSouSuo_beans) {
        // An empty page leaves the grid as it is.
        if (searchSouSuo_beans.size()>0){
            adapter_searchSouSuo.addAll(searchSouSuo_beans);
        }
    }

    @Override
    public void setGuessYourLike(List<SearchSouSuo_Bean> guessYourLikes) {
        // Hides the loading view even for an empty list but replaces items only when there are
        // some; it does not call removeAllHeader, so a no-results header stays above these items.
        hideLoaddingView();
        if (guessYourLikes.size()>0){
            adapter_searchSouSuo.clear();
            adapter_searchSouSuo.addAll(guessYourLikes);
        }
    }

    @Override
    public void setMoreGuessYourLike(List<SearchSouSuo_Bean> guessYourLikes) {
        if (guessYourLikes.size()>0){
            adapter_searchSouSuo.addAll(guessYourLikes);
        }
    }

    /**
     * 获取搜索页广告
     */
    private void getAdvertisingForSearch(){
        // The request is asynchronous; its result decides whether the ad image is shown at all.
        SearchHelp.getAdvertisingForSearch(new DataSource.Callback<AdvertisingBean>() {
            @Override
            public void onDataLoaded(AdvertisingBean data) {
                // Only the first ad is used; it is kept in advertisingDetailBean for clickadv.
                if (data!=null&&data.getData()!=null&&data.getData().size()>0){
                    // iv_adv is null once onDestroyView has unbound the views, and the reply may
                    // arrive after that.
                    if (iv_adv!=null){
                        iv_adv.setVisibility(View.VISIBLE);
                        advertisingDetailBean = data.getData().get(0);
                        GlideUtil.getInstance().loadImageView(iv_adv,advertisingDetailBean.getImg());
                    }
                }
            }

            @Override
            public void onDataNotAvailable(String error) {

            }
        });
    }

    @OnClick(R.id.iv_adv)
    public void clickadv(){
        if (advertisingDetailBean!=null) {
            // click_type picks the target: 1 opens click_param as a web page, 2 a goods detail, 3
            // a PerformanceFragment with the group title, 4 passes click_param to TaoBaoUtils.
            // Other values open nothing but are still logged below.
            switch (advertisingDetailBean.getClick_type()){
                case 1:
                    getSupportDelegate().start(WebFragment.showWebFragment(advertisingDetailBean.getClick_param()));
                    break;
                case 2:
                    getSupportDelegate().start(GoodsDetailFragment.newInstance(
                        advertisingDetailBean.getCoupon_start_time(),
                        advertisingDetailBean.getCoupon_end_time(),
                        advertisingDetailBean.getClick_param(),
                        advertisingDetailBean.getIs_coupon(),
                        advertisingDetailBean.getCoupon_price(),
                        advertisingDetailBean.getPrice(),
                        advertisingDetailBean.getDiscount_price(),
                        advertisingDetailBean.getCommission_rate(),
                            "AdvertisingAction","0"));

                    break;
                case 3:
                    getSupportDelegate().start(PerformanceFragment.newInstance(advertisingDetailBean.getClick_param(), advertisingDetailBean.getGroupTitle()));

                    break;
                case 4:

                    TaoBaoUtils.getToabaoURl(getActivity(), advertisingDetailBean.getClick_param());
                    break;
                default:
                    break;
            }
            MineApplication.onEvent(getContext(), "AdvClick", "2");
        }
    }

    @OnClick(R.id.img_back)
    public void clickBack() {
        //关闭键盘事件
        hideInput();
        // Steps back one level per press: open suggestions close, taking the results panel down
        // too if shown; otherwise the results panel gives way to the hot panel; otherwise the
        // fragment is left.
        if (recyclerView.getVisibility()==View.VISIBLE){
            recyclerView.setVisibility(View.GONE);
            if (rv_sousuo.getVisibility()==View.VISIBLE){
                rv_sousuo.setVisibility(View.GONE);
                llHeader.setVisibility(View.GONE);
                llRvSousuo.setVisibility(View.GONE);
                ll_hot.setVisibility(View.VISIBLE);
            }
        }else
        if (rv_sousuo.getVisibility()==View.VISIBLE){
            rv_sousuo.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            llRvSousuo.setVisibility(View.GONE);
            ll_hot.setVisibility(View.VISIBLE);
        }else {
            // DialogEvent is posted just before the fragment pops, on the same branch that leaves
            // the screen.
            EventBus.getDefault().post(new DialogEvent());
            getSupportDelegate().pop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent dialogEvent) {

    }

    @Override
    public boolean onBackPressedSupport() {
        // Same three-level ladder as clickBack; returning true consumes the back press so the
        // fragment stays.
        if (recyclerView.getVisibility()==View.VISIBLE){
            recyclerView.setVisibility(View.GONE);
            if (rv_sousuo.getVisibility()==View.VISIBLE){
                rv_sousuo.setVisibility(View.GONE);
                llHeader.setVisibility(View.GONE);
                llRvSousuo.setVisibility(View.GONE);
                ll_hot.setVisibility(View.VISIBLE);
            }
            return true;
        }else
        if (rv_sousuo.getVisibility()==View.VISIBLE){
            rv_sousuo.setVisibility(View.GONE);
            llHeader.setVisibility(View.GONE);
            llRvSousuo.setVisibility(View.GONE);
            ll_hot.setVisibility(View.VISIBLE);
            return true;
        }else{
            EventBus.getDefault().post(new DialogEvent());
            // At the top level the event is posted and the default back handling runs.
            return super.onBackPressedSupport();
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new MyAnim();
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_search;
    }
    @Override
    public void showProgress() {
    }
    @Override
    public void hideProgress() {
    }
    @Override
    public void loadComplete() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared, so later callbacks must check them for
        // null.
        unbinder.unbind();
    }
    /**
     * 大家都在搜的列表
     *
     * @param everyBodySearch_bean
     */
    @Override
    public void setEveryBodySearchView(List<SearchEveryBodySearch_Bean> everyBodySearch_bean) {
        // Builds names and colors as parallel lists, so colors.get(i) styles the tag for
        // allSearchList.get(i).
        allSearchList = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < everyBodySearch_bean.size(); i++) {
            allSearchList.add(everyBodySearch_bean.get(i).getName());
            colors.add(everyBodySearch_bean.get(i).getColor());
        }
        // sign true keeps server order, so a tag's int index maps straight into allSearchList.
        composing(BuilderString(allSearchList, true), allSearchList, tv_allsearch, true, colors);

    }

    /**
     * 三级联动value
     */
    @Override
    public void setSearchAdvanceView(SearchAdvice_Models search_bean) {
        // A null reply is ignored and the list keeps its last suggestions.
        if (search_bean == null) {
            return;
        }
        // Arrays.asList gives a fixed-size list backed by the returned array.
        SearchAdvanceList = Arrays.asList(search_bean.getData());
        adapter.replaceData(SearchAdvanceList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 搜索结果，无结果时展示猜你喜欢
     */
    @Override
    public void setSearchSouSuoView(List<SearchSouSuo_Bean> soSuo_beans) {
        // An empty result switches the grid to guess-you-like mode.
        if (soSuo_beans.size() == 0) {
            flag = false;        //没有搜索到商品信息
            // getContext is null once the fragment is detached; the header setup is skipped but
            // the rest still runs.
            if (getContext() != null){
                final View view = View.inflate(getContext(), R.layout.recyclerview_headerview, null);
                final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        // The header takes both columns and each product takes one.
                        return adapter_searchSouSuo.isHeader(i) ? gridLayoutManager.getSpanCount() : 1;
                    }
                });
                rv_sousuo.setLayoutManager(gridLayoutManager);
                adapter_searchSouSuo.addHeader(new RecyclerArrayAdapter.ItemView() {
                    @Override
                    public View onCreateView(ViewGroup parent) {
                        return view;
                    }

                    @Override
                    public void onBindView(View headerView) {

                    }
                });
            }
            if (llHeader!= null){
                llHeader.setVisibility(View.GONE);
            }
            // The guess-you-like reply fills the grid below the header through setGuessYourLike.
            mPresenter.showGuessYourLike();
        } else {
            hideLoaddingView();
            flag  = true;
            // Goods found: the header from an earlier empty search is dropped and the items are
            // replaced, not appended.
            adapter_searchSouSuo.removeAllHeader();
            adapter_searchSouSuo.clear();
            adapter_searchSouSuo.addAll(soSuo_beans);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has built the view; the bound fields stay null until then.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_synthesize)
    public void clickSynthesize() {
        /**
         * 准备数据
         */
        String keyValue = et_search.getText().toString();
        // searchType stays 1 for later searches from other paths as well.
        searchType = 1;
        /**
         * 传递搜索
         */
        mPresenter.showSearchSouSuo(keyValue, searchType, isShowCoupon);

        /**
         *UI变化
         */
        tvSynthesize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
        tvSales.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        ivPrice.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_default));
    }

    @OnClick(R.id.tv_sales)
    public void clickSales() {
        /**
         * 准备数据
         */
        String keyValue = et_search.getText().toString();
        searchType = 2;
        /**
         * 传递搜索
         */
        mPresenter.showSearchSouSuo(keyValue, searchType, isShowCoupon);

        /**
         *UI变化
         */
        tvSales.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
        tvSynthesize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        ivPrice.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_default));


    }

    @OnClick(R.id.ll_select)
    public void clickIsShowCoupon() {
        /**
         * 准备数据
         */
        String keyValue = et_search.getText().toString();
        // Flips between 0 and 1 and updates the filter's text colour and icon to match.
        if (isShowCoupon == 0) {
            isShowCoupon = 1;
            tv_select.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
            iv_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_has_coupon));
        } else {
            isShowCoupon = 0;
            tv_select.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            iv_select.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_nohas_coupon));
        }
        /**
         * 传递搜索
         */
        mPresenter.showSearchSouSuo(keyValue, searchType, isShowCoupon);


    }


    @OnClick(R.id.ll_price)
    public void clickLlprice() {

        /**
         * 准备数据
         */
        String keyValue = et_search.getText().toString();


        // Alternates ascending and descending: the first tap sends 3 with the up icon, the second
        // 4, the third 3 again; the alternation carries on after a tap on another sort.
        if (priceSelect) {
            searchType = 3;
            ivPrice.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_top));
        } else {
            searchType = 4;
            ivPrice.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_price_down));

        }
        priceSelect = !priceSelect;

        /**
         * 传递搜索
         */
        mPresenter.showSearchSouSuo(keyValue, searchType, isShowCoupon);

        /**
         * UI变化
         */
        tvPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4633));
        tvSynthesize.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvSales.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));

    }

    @OnClick(R.id.rel_hot)
    public void clickSeachHot(){
        // Opens the hot ranking list with an empty first argument.
        getSupportDelegate().start(PerformanceFragment.newInstance("", "今日热搜榜",1));
    }

    @Override
    public void clickItem(SearchSouSuo_Bean soSuo_bean) {
        // Opens the tapped product's detail through GoodsDetialHelper, tagged "searchAction" as
        // its source.
        GoodsDetialHelper.goToDetial(getSupportDelegate(),soSuo_bean.getCoupon_start_time(),
                soSuo_bean.getCoupon_end_time(),
                soSuo_bean.getGoods_id(),
                soSuo_bean.getIs_coupon(),
                soSuo_bean.getCoupon_price(),
                soSuo_bean.getPrice(),
                soSuo_bean.getDiscount_price(),
                soSuo_bean.getCommission_rate(), "searchAction","0");

    }

    @OnClick(R.id.ll_header)
    public void clickLlHeader(){

    }
}
