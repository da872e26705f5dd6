/*
 * Read-only pair of an is_show number and a message text, with no setters.
 */
package com.altato.net.module;

public class IsShowStarbean {
    private int is_show;
    private String message;

    public int getIs_show() {
        return is_show;
    }

    public String getMessage() {
        return message;
    }
}
