/*
 * One order line sent as JSON: a product id, a quantity kept as text and a price as a double. The
 * constructor fills all three, and the setters can replace each.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductTO {

    @SerializedName("productId")
    @Expose
    private String productId;



    @SerializedName("priceInr")
    @Expose
    private double priceInr;

    public double getPriceInr() {
        return priceInr;
    }

    public void setPriceInr(double priceInr) {
        this.priceInr = priceInr;
    }

    @SerializedName("quantity")
    @Expose
    private String quantity;

    public ProductTO(String productId, String quantity,double priceInr) {

        this.productId = productId;
        this.quantity = quantity;
        this.priceInr=priceInr;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

}
