/*
 * RspModel envelope with its rst payload typed as CategoryClassfiyModel.
 */
package com.altato.net.module;

public class RspCategoryClassfiyModel extends RspModel {
    private CategoryClassfiyModel rst;

    public CategoryClassfiyModel getRst() {
        return rst;
    }
}
