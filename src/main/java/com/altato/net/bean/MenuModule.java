/*
 * Wraps a list of MenuData under data; it is null when absent.
 */
package com.altato.net.bean;

import java.util.List;

public class MenuModule {
    private List<MenuData> data;

    public List<MenuData> getData() {
        return data;
    }
}
