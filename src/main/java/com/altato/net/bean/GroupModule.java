/*
 * Wraps a list of PhotoData under data; it is null when absent.
 */
package com.altato.net.bean;

import java.util.List;

public class GroupModule {
    private List<PhotoData> data;

    public List<PhotoData> getData() {
        return data;
    }
}
