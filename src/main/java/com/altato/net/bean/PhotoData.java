/*
 * A photo entry shaped like MenuData, except the picture is in img2 rather than img. Every field
 * is read-only.
 */
package com.altato.net.bean;

public class PhotoData {
    private String id;
    private String name;
    private String img2;
    private String url;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg2() {
        return img2;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
