package com.altato.net.module;

/**
 * The user's grade; flag 1 means an ordinary member, who may not share yet.
 */
public class UserGradeModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int flag;

        public int getFlag() {
            return flag;
        }
    }
}
