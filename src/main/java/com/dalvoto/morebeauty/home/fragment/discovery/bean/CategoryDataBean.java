/*
 * One category; its abbreviation, not its display name, goes out as the category parameter of a
 * news list request.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.bean;

/**
 * 一个分类：显示的名称和请求新闻列表用的缩写
 */
public class CategoryDataBean {

    private String name;
    private String abbreviation;

    public String getName() {
        return name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }
}
