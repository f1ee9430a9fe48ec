/*
 * Body of a sales order sent as JSON: meId, customer, sale date, transaction mode, amount received
 * and the product lines, all set once in the constructor.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VASSaveSalesOrderRequest {

    @SerializedName("meId")
    @Expose
    private Integer meId;
    @SerializedName("customerId")
    @Expose
    private Integer customerId;
    @SerializedName("saleDate")
    @Expose
    private String saleDate;
    @SerializedName("transactionMode")
    @Expose
    private String transactionMode;
    @SerializedName("receiveAmount")
    @Expose
    private Integer receiveAmount;
    /**
     * The constructor overwrites the null initializer. If null is passed, Gson's default setup
     * leaves the productList key out, while an empty list is written as [].
     */
    @SerializedName("productList")
    @Expose
    private List<VASSalesOrderProductList> productList = null;

    public VASSaveSalesOrderRequest(Integer meId, Integer customerId, String saleDate, String transactionMode, Integer receiveAmount, List<VASSalesOrderProductList> productList) {
        super();
        this.meId = meId;
        this.customerId = customerId;
        this.saleDate = saleDate;
        this.transactionMode = transactionMode;
        this.receiveAmount = receiveAmount;
        this.productList = productList;
    }

    public Integer getCustomerId() {
        return customerId;
    }
}
