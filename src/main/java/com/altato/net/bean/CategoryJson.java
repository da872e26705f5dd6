/*
 * Carries one int, pid, which its only constructor sets and no accessor exposes.
 */
package com.altato.net.bean;

public class CategoryJson {

    private int pid;

    public CategoryJson (int pid){
        this.pid = pid;
    }
}
