/*
 * Serializable wrapper whose data field holds one NineKNineModule, which in turn holds the hot and
 * recommend goods.
 */
package com.altato.net.bean;

import java.io.Serializable;

public class NineData implements Serializable{

    private NineKNineModule data;

    public NineKNineModule getData() {
        return data;
    }

    public void setData(NineKNineModule data) {
        this.data = data;
    }
}
