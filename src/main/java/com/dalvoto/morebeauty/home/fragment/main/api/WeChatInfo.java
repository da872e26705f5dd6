/*
 * Plain holder for five WeChat profile strings, each with a getter and setter and no checks. With
 * a serializer that works from field names, renaming a field changes the key it is stored under.
 */
package com.dalvoto.morebeauty.home.fragment.main.api;

/**
 * The WeChat profile of the logged-in user (kept by Account as JSON).
 */
public class WeChatInfo {
    /**
     * A token held as plain text; like every field here, it stays null until set.
     */
    private String accessToken;
    private String name;
    private String iconurl;
    private String openid;
    private String unionid;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
