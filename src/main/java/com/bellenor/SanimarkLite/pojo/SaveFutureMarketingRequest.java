/*
 * Request body for saving a future marketing entry, bound to JSON by Gson. Every value is held as
 * a String, including price, date and land size. The constructor takes twelve values in a fixed
 * order: customer and ME ids, produce and variety ids, colour, size, special characteristics, unit
 * price, showing date, land size, its unit and season. Quantity and uom are not constructor
 * parameters and are filled through their setters.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveFutureMarketingRequest {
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
     * The field name and JSON key share this spelling; changing the annotation changes the key
     * written to the JSON.
     */
    @SerializedName("specialCharcteristics")
    @Expose
    private String specialCharcteristics;

    /**
     * Not a constructor parameter, so it stays null unless setQuantity is called, and Gson skips
     * null fields by default.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;

    /**
     * Likewise set only through setUom.
     */
    @SerializedName("uom")
    @Expose
    private String uom;


    /**
     * Kept as a String, so no numeric parsing or rounding happens here; the text passes through to
     * the JSON unchanged.
     */
    @SerializedName("unitPrice")
    @Expose
    private String unitPrice;

    /**
     * A String, so its date format is whatever the caller supplies.
     */
    @SerializedName("showingDate")
    @Expose
    private String showingDate;


    @SerializedName("landSize")
    @Expose
    private String landSize;


    /**
     * The unit for landSize travels as a separate string beside it.
     */
    @SerializedName("landSizeUOM")
    @Expose
    private String landSizeUOM;

    /**
     * Has no getter or setter, so it is set only through the constructor and read only when the
     * object is serialized.
     */
    @SerializedName("season")
    @Expose
    private String season;

    /**
     * Argument order matters because all twelve parameters are Strings. Swapping two, such as
     * unitPrice and showingDate, compiles silently and sends values under the wrong keys.
     */
    public SaveFutureMarketingRequest(String customerID, String meID, String produceID, String varietyID, String produceColor, String produceSize, String specialCharcteristics, String unitPrice, String showingDate, String landSize, String landSizeUOM, String season) {
        this.customerID = customerID;
        this.meID = meID;
        this.produceID = produceID;
        this.varietyID = varietyID;
        this.produceColor = produceColor;
        this.produceSize = produceSize;
        this.specialCharcteristics = specialCharcteristics;
        this.unitPrice = unitPrice;
        this.showingDate = showingDate;
        this.landSize = landSize;
        this.landSizeUOM = landSizeUOM;
        this.season=season;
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

    /**
     * The setter keeps the same spelling as the field and its JSON key.
     */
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

    public String getShowingDate() {
        return showingDate;
    }

    public void setShowingDate(String showingDate) {
        this.showingDate = showingDate;
    }

    public String getLandSize() {
        return landSize;
    }

    public void setLandSize(String landSize) {
        this.landSize = landSize;
    }

    public String getLandSizeUOM() {
        return landSizeUOM;
    }

    public void setLandSizeUOM(String landSizeUOM) {
        this.landSizeUOM = landSizeUOM;
    }

}
