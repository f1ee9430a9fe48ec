/*
 * Request body for an impact marketing entry, written to JSON with each value under its own field
 * name. It holds customer, ME and produce ids, quantity, unit of measure, unit price and selfLife,
 * each as a String. The constructor sets all seven, and the setters replace them one at a time.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveImpactMarketingRequest {
    @SerializedName("customerID")
    @Expose
    private String customerID;

    @SerializedName("meID")
    @Expose
    private String meID;

    @SerializedName("produceID")
    @Expose
    private String produceID;
    /**
     * Quantity and unitPrice are text, so values like 10 or 12.50 pass through unchanged without
     * numeric validation.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("uom")
    @Expose
    private String uom;


    @SerializedName("unitPrice")
    @Expose
    private String unitPrice;

    /**
     * The key is spelled selfLife and must match exactly, because Gson maps by the annotation
     * value, not the getter name.
     */
    @SerializedName("selfLife")
    @Expose
    private String selfLife;


    /**
     * Seven String parameters in declaration order, so a swapped pair still compiles.
     */
    public SaveImpactMarketingRequest(String customerID, String meID, String produceID,String quantity, String uom, String unitPrice, String selfLife) {
        this.customerID = customerID;
        this.meID = meID;
        this.produceID = produceID;
        this.quantity = quantity;
        this.uom = uom;
        this.unitPrice = unitPrice;
        this.selfLife = selfLife;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getMeID() {
        return meID;
    }

    public void setMeID(String meID) {
        this.meID = meID;
    }

    public String getProduceID() {
        return produceID;
    }

    public void setProduceID(String produceID) {
        this.produceID = produceID;
    }


    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getSelfLife() {
        return selfLife;
    }

    public void setSelfLife(String selfLife) {
        this.selfLife = selfLife;
    }


}
