/*
 * Serializable wrapper around a list of CollectNewBean entries. Java serialization of it also
 * needs CollectNewBean to be Serializable.
 */
package com.altato.net.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectListBean implements Serializable{

    private ArrayList<CollectNewBean> data;

    public ArrayList<CollectNewBean> getData() {
        return data;
    }

    public void setData(ArrayList<CollectNewBean> data) {
        this.data = data;
    }
}
