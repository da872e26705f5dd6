package com.altato.net.help;

/**
 * Paging of a list answer ("pageInfo": {"pageIndex":1,"hasNext":true}); a new one
 * stands at page 1 with more to come, and addIndex moves it to the next page.
 */
public class PageBean {
    private int pageIndex = 1;
    private boolean hasNext = true;

    public boolean isHasNext() {
        return hasNext;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void addIndex() {
        pageIndex++;
    }
}
