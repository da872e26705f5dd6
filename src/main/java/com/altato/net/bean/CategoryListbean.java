/*
 * Holds two ProduceModel lists, top and list, each with a getter and setter.
 */
package com.altato.net.bean;

import java.util.ArrayList;
import java.util.List;

public class CategoryListbean {

    /**
     * Both lists start empty rather than null, so the getters return a usable list until a setter
     * swaps in another reference, which may be null.
     */
    List<ProduceModel> top = new ArrayList<>();

    List<ProduceModel> list = new ArrayList<>();

    public List<ProduceModel> getList() {
        return list;
    }

    public void setList(List<ProduceModel> list) {
        this.list = list;
    }

    public List<ProduceModel> getTop() {
        return top;
    }

    public void setTop(List<ProduceModel> top) {
        this.top = top;
    }
}
