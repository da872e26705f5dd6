/*
 * Holds a page of FindTicketConjectureLike_Bean entries together with PageInfo paging data and a
 * remain_time value.
 */
package com.altato.net.bean;

import java.util.List;

public class FindTicketConjjectureLike_Models {

    PageInfo pageInfo;
    /**
     * Unlike CategoryBean, which keeps remain_time as a String, this class keeps it as an int, and
     * it is 0 until set.
     */
    int remain_time;
    List<FindTicketConjectureLike_Bean> data;

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(int remain_time) {
        this.remain_time = remain_time;
    }

    public List<FindTicketConjectureLike_Bean> getData() {
        return data;
    }

    public void setData(List<FindTicketConjectureLike_Bean> data) {
        this.data = data;
    }


}
