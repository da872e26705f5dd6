/*
 * Wraps an IsShowStarbean in a data field, exposed only through getData.
 */
package com.altato.net.module;

public class IsShowStarModel {
    private IsShowStarbean data;

    public IsShowStarbean getData() {
        return data;
    }
}
