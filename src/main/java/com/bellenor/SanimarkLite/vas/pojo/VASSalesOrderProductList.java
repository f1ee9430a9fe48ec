/*
 * One product line of a sales order, sent as JSON. The constructor takes primitives and boxes them
 * into wrapper fields, so none of the five numbers can be null on an instance built here.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASSalesOrderProductList {

    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("quantity")
    @Expose
    private Double quantity;
    @SerializedName("uom")
    @Expose
    private String uom;
    @SerializedName("pricePerUnit")
    @Expose
    private Double pricePerUnit;
    /**
     * The total is a whole number while quantity and unit price are doubles. For 3 units at 12.5
     * the caller must pass an int such as 37 or 38, and the JSON carries exactly that value.
     */
    @SerializedName("totalPrice")
    @Expose
    private Integer totalPrice;

    public VASSalesOrderProductList(int productId, double quantity, String uom, double pricePerUnit, int totalPrice) {
        super();
        this.productId = productId;
        this.quantity = quantity;
        this.uom = uom;
        this.pricePerUnit = pricePerUnit;
        this.totalPrice = totalPrice;
    }

    public Integer getProductId() {
        return productId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public String getUom() {
        return uom;
    }

    public Double getPricePerUnit() {
        return pricePerUnit;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }
}
