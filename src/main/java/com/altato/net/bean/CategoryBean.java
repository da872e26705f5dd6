/*
 * Holds one paged result: PageBean paging data, a remaining-time value kept as text, and a list of
 * FindTicketConjectureLike_Bean entries. Each setter stores the reference it is given.
 */
package com.altato.net.bean;

import com.altato.net.help.PageBean;

import java.util.List;

public class CategoryBean {
    private PageBean pageInfo;
    private String remain_time;
    private List<FindTicketConjectureLike_Bean> data;

    /**
     * Named for mPageBean, yet this pair reads and writes the pageInfo field.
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


    public List<FindTicketConjectureLike_Bean> getData() {
        return data;
    }

    public void setData(List<FindTicketConjectureLike_Bean> data) {
        this.data = data;
    }
}
