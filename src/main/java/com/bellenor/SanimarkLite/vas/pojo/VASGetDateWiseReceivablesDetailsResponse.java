/*
 * Read-only shape of one row of dated amounts, filled by Gson from JSON. It has a sale side
 * (saleDate, customerName), a purchase side (purchaseDate, sellerName) and three whole-number
 * amounts. There are no setters or constructor, so Gson is what fills it.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetDateWiseReceivablesDetailsResponse {

    @SerializedName("saleDate")
    @Expose
    private String saleDate;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("purchaseDate")
    @Expose
    private String purchaseDate;
    @SerializedName("sellerName")
    @Expose
    private String sellerName;
    /**
     * The amounts are Integer, so a missing key leaves null. A value with a fraction, such as
     * 12.5, makes Gson's integer parsing fail.
     */
    @SerializedName("totalAmt")
    @Expose
    private Integer totalAmt;
    @SerializedName("paidAmt")
    @Expose
    private Integer paidAmt;
    @SerializedName("balanceAmt")
    @Expose
    private Integer balanceAmt;

    public String getSaleDate() {
        return saleDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getSellerName() {
        return sellerName;
    }

    public Integer getTotalAmt() {
        return totalAmt;
    }

    public Integer getPaidAmt() {
        return paidAmt;
    }

    public Integer getBalanceAmt() {
        return balanceAmt;
    }
}
