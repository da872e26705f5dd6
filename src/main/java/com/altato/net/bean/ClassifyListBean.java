/*
 * Holds a list of ClassifyBean entries in its data field, which stays null until setData is
 * called.
 */
package com.altato.net.bean;

import java.util.ArrayList;

public class ClassifyListBean {

    private ArrayList<ClassifyBean> data;

    public ArrayList<ClassifyBean> getData() {
        return data;
    }

    public void setData(ArrayList<ClassifyBean> data) {
        this.data = data;
    }
}
