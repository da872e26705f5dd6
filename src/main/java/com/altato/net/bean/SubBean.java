/*
 * Holds a list of NineSubBean entries in data, which stays null until setData.
 */
package com.altato.net.bean;

import java.util.ArrayList;

public class SubBean {


    private ArrayList<NineSubBean> data;

    public ArrayList<NineSubBean> getData() {
        return data;
    }

    public void setData(ArrayList<NineSubBean> data) {
        this.data = data;
    }
}
