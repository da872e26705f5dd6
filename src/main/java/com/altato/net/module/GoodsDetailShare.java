package com.altato.net.module;

/**
 * The share poster data. setRst writes the same field getData reads, so a locally filled bean can
 * stand in for a failed answer.
 */
public class GoodsDetailShare {
    private GoodsDetailShareBean data;

    public GoodsDetailShareBean getData() {
        return data;
    }

    public void setRst(GoodsDetailShareBean data) {
        this.data = data;
    }
}
