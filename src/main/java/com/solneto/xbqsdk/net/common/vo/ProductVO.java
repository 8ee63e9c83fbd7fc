package com.solneto.xbqsdk.net.common.vo;

import androidx.annotation.Keep;

/**
 * A VIP product on sale: it grants feature for validDays days.
 */
@Keep
public class ProductVO {
    private long id;
    private String sku;
    private String name;
    private String feature;
    private double price;
    private double originalPrice;
    private String description;
    private int validDays;

    public long getId() {
        return id;
    }

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public String getFeature() {
        return feature;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getDescription() {
        return description;
    }

    public int getValidDays() {
        return validDays;
    }
}
