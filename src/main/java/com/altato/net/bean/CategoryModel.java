/*
 * A category's name and picture, read-only with no setters.
 */
package com.altato.net.bean;

public class CategoryModel {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
