/*
 * Wraps a package-private list of FindTicketClassify_Bean entries, null until set, behind a getter
 * and setter.
 */
package com.altato.net.bean;

import java.util.List;

public class FindTicketClassify_Model {


    List<FindTicketClassify_Bean> data;

    public List<FindTicketClassify_Bean> getData() {
        return data;
    }

    public void setData(List<FindTicketClassify_Bean> data) {
        this.data = data;
    }
}
