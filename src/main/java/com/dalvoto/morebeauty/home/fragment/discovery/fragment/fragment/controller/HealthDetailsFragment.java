/*
 * Shows one paged list of health news whose category key comes from the "abbreviation" argument.
 * Pull-to-refresh resets to page 1 and load-more raises the page before each request through
 * NewsListModel, which answers through getNewsListSuccess or getNewsListFail. Page 1 replaces the
 * list and builds a new adapter, later pages append to the same list, and a failed request steps
 * the page back. Tapping a row opens WebUI with that item's id.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.fragment.fragment.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalvoto.morebeauty.R;
import com.dalvoto.morebeauty.base.BaseFragment;
import com.dalvoto.morebeauty.home.fragment.discovery.bean.NewsListBean;
import com.dalvoto.morebeauty.home.fragment.discovery.controller.NewsListController;
import com.dalvoto.morebeauty.home.fragment.discovery.fragment.fragment.adapter.HealthDetailsAdapter;
import com.dalvoto.morebeauty.home.fragment.discovery.model.NewsListModel;
import com.dalvoto.morebeauty.home.fragment.discovery.model.NewsListModelImpl;
import com.dalvoto.morebeauty.util.ToastUtil;
import com.dalvoto.morebeauty.view.OnRecyclerViewItemClickListener;
import com.dalvoto.morebeauty.view.XRecyclerViewSetting;
import com.dalvoto.morebeauty.web.controller.WebUI;

import java.util.List;

/**
 * 健康区详情界面
 */
public class HealthDetailsFragment extends BaseFragment implements XRecyclerView.LoadingListener, NewsListController,OnRecyclerViewItemClickListener{

    @BindView(R.id.details_XRecyclerView)
    XRecyclerView details_XRecyclerView;

    /**
     * Sends each request; this fragment is passed in as the callback for its answer.
     */
    private NewsListModel newsListModel = new NewsListModelImpl();

    /**
     * Page of the request in flight or last loaded, starting at 1; the answer handlers read it to
     * tell a refresh from a load-more.
     */
    int pageCount = 1;

    /**
     * After the first page this is the very list the adapter holds, so appending here is what adds
     * rows.
     */
    private List<NewsListBean.RstBean.DataBean> dataList;

    private HealthDetailsAdapter healthDetailsAdapter;

    /**
     * The key stored here is read back by getDetails; a fragment built without this factory has no
     * arguments and getDetails fails on them.
     */
    public static HealthDetailsFragment newInstance(String abbreviation) {

        HealthDetailsFragment fragment = new HealthDetailsFragment();
        Bundle args = new Bundle();
        args.putString("abbreviation",abbreviation);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View initView() {

        View view = View.inflate(getActivity(), R.layout.fragment_health_details, null);


        return view;
    }

    @Override
    public void initData() {

        XRecyclerViewSetting.get().linearLayoutSetting(details_XRecyclerView,getContext());

        details_XRecyclerView.setLoadingListener(this);
        details_XRecyclerView.setLoadingMoreProgressStyle(9);

        // The first request is for page 1, so its answer takes the refresh branch.
        getDetails();
    }

    /**
     * 获取数据
     */
    private void getDetails() {

        // Parameters are set on the model before the request is sent; the page goes as text, so
        // page 3 is sent as "3".
        newsListModel.setNewsListParams(getArguments().getString("abbreviation"),String.valueOf(pageCount));
        newsListModel.getNewsList(this,getContext());
    }

    /**
     * 刷新的监听器
     */
    @Override
    public void onRefresh() {

        if(checkNetState()){

            // Going back to 1 makes the answer replace the list rather than append to it.
            pageCount = 1;
            getDetails();
        }else {

            // Without network no answer will come, so the pull indicator is stopped here.
            details_XRecyclerView.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {

        if(checkNetState()){
            // The page is raised before the request; if it fails, loadingFailed lowers it again,
            // so 2 becomes 3 and then 2.
            pageCount++;
            getDetails();
        }else {

            details_XRecyclerView.loadMoreComplete();
        }

    }

    @Override
    public void getNewsListSuccess(NewsListBean bean) {

        // Only a reply whose err equals the fixed success text is read as data; any other err text
        // is shown to the user as the message.
        if("成功".equals(bean.getErr())){

            List<NewsListBean.RstBean.DataBean> data = bean.getRst().getData();

            if(data != null && data.size()>0){

                if(pageCount == 1){

                    // The fragment and the new adapter share this list, so pages later added with
                    // addAll reach the adapter.
                    dataList = data;
                    healthDetailsAdapter = new HealthDetailsAdapter(getActivity(), dataList);
                    details_XRecyclerView.setAdapter(healthDetailsAdapter);
                    details_XRecyclerView.refreshComplete();
                    // A fresh first page lets load-more run again after an earlier end of list.
                    details_XRecyclerView.setNoMore(false);

                    details_XRecyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));

                }else {

                    dataList.addAll(data);
                    healthDetailsAdapter.notifyDataSetChanged();
                    details_XRecyclerView.loadMoreComplete();
                }
                // Set again after each page because page 1 replaces the adapter, and the new one
                // would otherwise have no item listener.
                healthDetailsAdapter.setOnItemClickListener(this);

            }else {

                // An empty or null page skips both the list update and the listener setup.
                XRecyclerViewSetting.get().NoContent(pageCount,details_XRecyclerView);
            }

        }else {

            makeText(bean.getErr());
            loadingFailed();
        }
    }


    @Override
    public void getNewsListFail(String err) {

        ToastUtil.showError(getContext(),err);
        loadingFailed();
    }

    /**
     * Ends the running refresh or load-more and steps back the page a load-more had raised.
     */
    private void loadingFailed() {

        if(pageCount == 1){
            details_XRecyclerView.refreshComplete();
        }else {
            pageCount--;
            details_XRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position indexes dataList directly; the id is sent as text under the key "id".
        startActivity(new Intent(getActivity(), WebUI.class).
                putExtra("id", String.valueOf(dataList.get(position).getId())));
    }
}
