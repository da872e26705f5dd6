/*
 * Holds the news detail reply; one item's web page is reached through
 * getRst().getData().getLinkUrl(), and err carries the server's message.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.bean;

/**
 * 新闻详情：{err, rst:{data:{linkUrl}}}，linkUrl是新闻的网页
 */
public class NewsDetailsBean {

    private String err;
    private RstBean rst;

    public String getErr() {
        return err;
    }

    public RstBean getRst() {
        return rst;
    }

    public static class RstBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String linkUrl;

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
