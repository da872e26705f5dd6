package com.dalvoto.morebeauty.constellation.bean;

/**
 * One row of constellationList: icon URL, name with its dates such as "白羊座（3.21-4.19）", and the
 * article URL.
 */
public class ConstellationListBean {

    private String img;
    private String name;
    private String url;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
