/*
 * Holds one page of news for a category: each entry has a numeric id, a title, a view count and a
 * picture address, and err carries the server's message.
 */
package com.dalvoto.morebeauty.home.fragment.discovery.bean;

import java.util.List;

/**
 * 一页新闻：{err, rst:{data:[{id, title, views, imgurl}]}}
 */
public class NewsListBean {

    private String err;
    private RstBean rst;

    public String getErr() {
        return err;
    }

    public RstBean getRst() {
        return rst;
    }

    public static class RstBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * The id is an int here, but setNewsDetailsParam takes a string, so it must be
             * converted before a details request.
             */
            private int id;
            private String title;
            private int views;
            private String imgurl;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getViews() {
                return views;
            }

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
