package com.altato.net.bean;

import java.util.List;

/**
 * getTab_element and setTab_element act on the field named data.
 */
public class TabModels {

    private List<TabElement> data;

    public List<TabElement> getTab_element() {
        return data;
    }

    public void setTab_element(List<TabElement> tab_element) {
        this.data = tab_element;
    }


}
