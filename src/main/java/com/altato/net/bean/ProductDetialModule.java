/*
 * Serializable wrapper that carries one ProductDetialBean in its data field, which stays null
 * until setData.
 */
package com.altato.net.bean;

import java.io.Serializable;

public class ProductDetialModule implements Serializable {

    private ProductDetialBean data;

    public ProductDetialBean getData() {
        return data;
    }

    public void setData(ProductDetialBean data) {
        this.data = data;
    }
}
