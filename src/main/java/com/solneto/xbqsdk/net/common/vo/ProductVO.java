/*
 * A read-only product record: the sku that CreateOrderDto takes, a name, and a double price, with
 * getters only.
 */
package com.solneto.xbqsdk.net.common.vo;

import androidx.annotation.Keep;

/**
 * A VIP product on sale.
 */
@Keep
public class ProductVO {
    private String sku;
    private String name;
    private double price;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
