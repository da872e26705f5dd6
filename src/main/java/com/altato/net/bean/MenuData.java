/*
 * One menu entry. Its id is a String, unlike the int ids of ClassifyBean, and all fields are
 * read-only.
 */
package com.altato.net.bean;

public class MenuData {
    private String id;
    private String name;
    private String img;
    private String url;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
