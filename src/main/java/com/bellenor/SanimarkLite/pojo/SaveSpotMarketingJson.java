/*
 * Request body for a spot marketing entry, with all values held as Strings. It holds customer, ME,
 * produce and variety ids, colour, size, special characteristics, quantity, unit of measure and
 * unit price. The constructor takes all ten in that order and sets every field, and the accessors
 * follow the same order. Unlike the future request, it has no showing date, land size or season.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveSpotMarketingJson {

    @SerializedName("customerID")
    @Expose
    private String customerID;

    @SerializedName("meID")
    @Expose
    private String meID;

    @SerializedName("produceID")
    @Expose
    private String produceID;

    @SerializedName("varietyID")
    @Expose
    private String varietyID;

    @SerializedName("produceColor")
    @Expose
    private String produceColor;

    @SerializedName("produceSize")
    @Expose
    private String produceSize;

    /**
     * The spelling matches the future request's key, so both send specialCharcteristics.
     */
    @SerializedName("specialCharcteristics")
    @Expose
    private String specialCharcteristics;

    /**
     * Quantity and uom travel together, since the number alone does not say which unit applies.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    @SerializedName("uom")
    @Expose
    private String uom;


    /**
     * Price text is passed as given; no parsing, currency or rounding logic lives here.
     */
    @SerializedName("unitPrice")
    @Expose
    private String unitPrice;


    /**
     * Ten String parameters, so a swapped pair, such as quantity and uom, compiles and lands under
     * the wrong JSON keys.
     */
    public SaveSpotMarketingJson(String customerID, String meID, String produceID, String varietyID, String produceColor, String produceSize, String specialCharcteristics, String quantity, String uom, String unitPrice) {
        this.customerID = customerID;
        this.meID = meID;
        this.produceID = produceID;
        this.varietyID = varietyID;
        this.produceColor = produceColor;
        this.produceSize = produceSize;
        this.specialCharcteristics = specialCharcteristics;
        this.quantity = quantity;
        this.uom = uom;
        this.unitPrice = unitPrice;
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
