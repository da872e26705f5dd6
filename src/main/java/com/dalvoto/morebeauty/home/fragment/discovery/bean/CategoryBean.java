/*
 * Holds the category list reply of the health encyclopedia: err is the server message and rst.data
 * the categories in the order sent.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.bean;

import java.util.List;

/**
 * 健康百科的分类：{err, rst:{data:[{name, abbreviation}]}}
 */
public class CategoryBean {

    private String err;
    private RstBean rst;

    public String getErr() {
        return err;
    }

    public RstBean getRst() {
        return rst;
    }

    public static class RstBean {

        private List<CategoryDataBean> data;

        public List<CategoryDataBean> getData() {
            return data;
        }
    }
}
