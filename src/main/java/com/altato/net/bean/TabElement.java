package com.altato.net.bean;

/**
 * A channel tab of the shop home. is_move 0 marks a fixed tab; add is set on the device only (which
 * tabs the user keeps).
 */
public class TabElement {
    private int id;
    private String name;
    private int is_move;
    private String back_img;
    private String icon;
    private boolean add;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIs_move() {
        return is_move;
    }

    public String getBack_img() {
        return back_img;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
