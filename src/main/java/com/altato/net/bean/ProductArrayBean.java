/*
 * Wraps goods rows under data as an ArrayList; it is null when absent.
 */
package com.altato.net.bean;

import java.util.ArrayList;

public class ProductArrayBean {
    private ArrayList<ProduceModel> data;

    public ArrayList<ProduceModel> getData() {
        return data;
    }
}
