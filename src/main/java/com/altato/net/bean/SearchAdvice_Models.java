/*
 * Suggestion words as a String array under data; it is null when absent.
 */
package com.altato.net.bean;

public class SearchAdvice_Models {
    private String[] data;

    public String[] getData() {
        return data;
    }
}
