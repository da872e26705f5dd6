/*
 * Wraps DataBean under data. getData is null when the answer has no data, so callers check it
 * before reading status.
 */
package com.altato.net.bean;

/**
 * The update check: status 1 asks to update from url.
 */
public class UpdateModule {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * status is 0 when absent, and only 1 asks for an update.
         */
        private int status;
        private String url;
        private String content;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
