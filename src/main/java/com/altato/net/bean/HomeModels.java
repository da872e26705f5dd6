/*
 * Holds one page of home-list items: ProduceModel entries in data, PageBean paging data and
 * remain_time as text. RefreshHandler reads getData() from this class to append a loaded page to
 * its adapter.
 */
package com.altato.net.bean;

import com.altato.net.help.PageBean;

import java.util.List;

public class HomeModels {

    private PageBean pageInfo;
    private String remain_time;

    /**
     * Named for mPageBean, yet backed by the pageInfo field.
     */
    public PageBean getmPageBean() {
        return pageInfo;
    }

    public void setmPageBean(PageBean mPageBean) {
        this.pageInfo = mPageBean;
    }

    public String getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(String remain_time) {
        this.remain_time = remain_time;
    }

    private List<ProduceModel> data;

    public List<ProduceModel> getData() {
        return data;
    }

    public void setData(List<ProduceModel> data) {
        this.data = data;
    }
}
