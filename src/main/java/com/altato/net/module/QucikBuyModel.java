package com.altato.net.module;

import java.util.List;

/**
 * One flash-sale time slot: top holds the highlighted goods, list the rest.
 */
public class QucikBuyModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<QuickGoodsBean> top;
        private List<QuickGoodsBean> list;

        public List<QuickGoodsBean> getTop() {
            return top;
        }

        public List<QuickGoodsBean> getList() {
            return list;
        }
    }
}
