/*
 * Wraps a list of FindTicketHotSearch_Bean entries in a package-private data field, which stays
 * null until setData.
 */
package com.altato.net.bean;

import java.util.List;

public class FindTicketHotSearch_Models {

    List<FindTicketHotSearch_Bean> data;

    public List<FindTicketHotSearch_Bean> getData() {
        return data;
    }

    public void setData(List<FindTicketHotSearch_Bean> data) {
        this.data = data;
    }
}
