/*
 * Carries one spot marketing entry: the customer and meID it belongs to, the produce and variety,
 * its attributes, and the quantity, unit and unit price. It declares no constructor, so callers
 * build it with the implicit no-argument constructor and fill it through the setters, and Gson can
 * create it the same way when reading JSON.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpotMarketingSaveJson {

    /**
     * Any field left unset stays null, and Gson's default settings drop null fields from the
     * output JSON.
     */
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
     * This varietyID is a String, unlike the int varietyID in SpotAggregateDetail and TodaysTrade.
     * A value of "12" goes out as the JSON string "12", not the number 12.
     */
    @SerializedName("varietyID")
    @Expose
    private String varietyID;
    @SerializedName("produceColor")
    @Expose
    private String produceColor;
    @SerializedName("produceSize")
    @Expose
    private String produceSize;
    @SerializedName("specialCharcteristics")
    @Expose
    private String specialCharcteristics;
    /**
     * Quantity and price are plain strings that Gson copies as given, without parsing or checking
     * them.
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

    public String getVarietyID() {
        return varietyID;
    }

    public void setVarietyID(String varietyID) {
        this.varietyID = varietyID;
    }

    public String getProduceColor() {
        return produceColor;
    }

    public void setProduceColor(String produceColor) {
        this.produceColor = produceColor;
    }

    public String getProduceSize() {
        return produceSize;
    }

    public void setProduceSize(String produceSize) {
        this.produceSize = produceSize;
    }

    public String getSpecialCharcteristics() {
        return specialCharcteristics;
    }

    public void setSpecialCharcteristics(String specialCharcteristics) {
        this.specialCharcteristics = specialCharcteristics;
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

}
