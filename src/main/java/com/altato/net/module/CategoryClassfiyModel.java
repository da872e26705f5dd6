/*
 * Wraps second-level ClassifyItemBean entries under data; it is null when absent.
 */
package com.altato.net.module;

import com.altato.net.bean.ClassifyItemBean;
import java.util.List;

public class CategoryClassfiyModel {
    private List<ClassifyItemBean> data;

    public List<ClassifyItemBean> getData() {
        return data;
    }
}
