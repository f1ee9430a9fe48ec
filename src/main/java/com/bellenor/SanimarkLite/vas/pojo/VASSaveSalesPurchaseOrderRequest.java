/*
 * Body of a purchase order sent as JSON: meId, sellerId, order date, transaction mode, amount paid
 * and the product lines, set once through the constructor. Only part of it is readable through
 * getters.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASSaveSalesPurchaseOrderRequest {

    @SerializedName("meId")
    @Expose
    private Integer meId;
    @SerializedName("sellerId")
    @Expose
    private Integer sellerId;
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    @SerializedName("transactionMode")
    @Expose
    private String transactionMode;
    @SerializedName("paidAmount")
    @Expose
    private Integer paidAmount;
    /**
     * Gson's default setup omits the key when the list passed in is null and writes [] for an
     * empty one.
     */
    @SerializedName("productList")
    @Expose
    private List<VASSaveSalesPurchaseOrderProductList> productList = null;

    public VASSaveSalesPurchaseOrderRequest(Integer meId, Integer sellerId, String orderDate, String transactionMode, Integer paidAmount, List<VASSaveSalesPurchaseOrderProductList> productList) {
        super();
        this.meId = meId;
        this.sellerId = sellerId;
        this.orderDate = orderDate;
        this.transactionMode = transactionMode;
        this.paidAmount = paidAmount;
        this.productList = productList;
    }

    public Integer getSellerId() {
        return sellerId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public Integer getPaidAmount() {
        return paidAmount;
    }

    /**
     * Returns the very list given to the constructor, not a copy, so a caller's later changes to
     * it show up the next time the request is serialized.
     */
    public List<VASSaveSalesPurchaseOrderProductList> getProductList() {
        return productList;
    }
}
