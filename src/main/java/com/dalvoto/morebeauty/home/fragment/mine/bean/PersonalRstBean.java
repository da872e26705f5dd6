/*
 * Mutable holder for one user profile: a numeric id plus five strings. It is filled either all at
 * once by the six-argument constructor or field by field through setters after the no-argument
 * one.
 */
package com.dalvoto.morebeauty.home.fragment.mine.bean;

/**
 * The user's profile; MineFragment keeps the latest one in PersonalRstBeanDao. gender "man" is
 * shown as 男, anything else as 女; nickname is the bound WeChat name.
 */
public class PersonalRstBean {

    /**
     * A primitive long, so an object built with the no-argument constructor has id 0 until set,
     * never null.
     */
    private long id;
    private String username;
    private String nickname;
    private String gender;
    private String mobile;
    private String headimgurl;

    /**
     * Copies each argument into the same-named field with no checks, in the declared order id,
     * username, nickname, gender, mobile, headimgurl.
     */
    public PersonalRstBean(long id, String username, String nickname, String gender, String mobile,
                           String headimgurl) {
        this.id = id;
        this.username = username;
        this.nickname = nickname;
        this.gender = gender;
        this.mobile = mobile;
        this.headimgurl = headimgurl;
    }

    /**
     * Leaves every string null and id 0.
     */
    public PersonalRstBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
