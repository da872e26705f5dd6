package com.altato.net.bean;

public class UserInfo {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    // Set at login; nothing reads the phone from here, so it is not kept.
    public void setPhone(String phone) {
    }
}
