/*
 * A first-level category that holds its advert and its second-level items. Only flag has a setter,
 * so the other fields keep the values they were filled with, and flag starts false.
 */
package com.altato.net.bean;

import com.altato.net.module.AdvertisingDetailBean;
import java.util.List;

/**
 * A first-level category; flag marks the selected one on the device.
 */
public class ClassifyBean {
    private int id;
    private String name;
    private boolean flag;
    private AdvertisingDetailBean adv;
    /**
     * itemList is null, not empty, when the answer omits it.
     */
    private List<ClassifyItemBean> itemList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public AdvertisingDetailBean getAdv() {
        return adv;
    }

    public List<ClassifyItemBean> getItemList() {
        return itemList;
    }
}
