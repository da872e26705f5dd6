/*
 * A read-only banner entry. The fields have getters but no setters, so their values come only from
 * deserialization.
 */
package com.altato.net.bean;

public class BannerData {
    private String photo;
    private String url;
    private int type;
    private String group_id;
    private String note;

    public String getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getNote() {
        return note;
    }
}
