package com.altato.net.bean;

import java.io.Serializable;

/**
 * A detail picture; width and height are floats so that their ratio keeps its fraction.
 */
public class ProductDetialpicBean implements Serializable {
    private String url;
    private float width;
    private float height;

    public String getUrl() {
        return url;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
