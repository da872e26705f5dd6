package com.altato.net.bean;

/**
 * A hot word; color 0 shows it grey, any other value highlighted.
 */
public class SearchEveryBodySearch_Bean {
    private String name;
    private int color;

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }
}
