/*
 * A second-level category entry, used in ClassifyBean.itemList and CategoryClassfiyModel.data.
 */
package com.altato.net.bean;

public class ClassifyItemBean {
    private int id;
    private String name;
    private String img;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
