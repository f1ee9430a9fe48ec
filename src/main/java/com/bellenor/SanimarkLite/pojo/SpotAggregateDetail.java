/*
 * Describes one aggregated spot listing for a produce item, keyed by an meID: its produce
 * attributes, quantity, unit and unit price, and the list of customers attached to it. Gson maps
 * each field to the JSON key named in its @SerializedName. Every measure is carried as a String
 * and only varietyID is an int, so any numeric parsing happens outside this class.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpotAggregateDetail {
    @SerializedName("meID")
    @Expose
    private String meID;

    @SerializedName("produceID")
    @Expose
    private String produceID;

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
     * Quantity, uom and unitPrice travel as strings, for example "25" with uom "kg" and unitPrice
     * "40". Nothing here checks that they hold numbers.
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

    public int getVarietyID() {
        return varietyID;
    }

    public void setVarietyID(int varietyID) {
        this.varietyID = varietyID;
    }

    /**
     * The only numeric field. When the JSON lacks "varietyID", Gson leaves it at 0, so 0 cannot be
     * told apart from a missing value.
     */
    @SerializedName("varietyID")
    @Expose
    private int varietyID;

    /**
     * Starts as null, not an empty list, and stays null after Gson parsing when the key is absent,
     * so callers iterating it must check for null first.
     */
    @SerializedName("customerList")
    @Expose
    private List<CustomerList> customerList = null;

    /**
     * Fills all ten fields at once. The list is stored as the reference passed, so later changes
     * to that list show through getCustomerList.
     */
    public SpotAggregateDetail(String meID, String produceID, String produceColor, String produceSize,
                               String specialCharcteristics, String quantity, String uom, String unitPrice,
                               int varietyID, List<CustomerList> customerList) {
        this.meID = meID;
        this.produceID = produceID;
        this.produceColor = produceColor;
        this.produceSize = produceSize;
        this.specialCharcteristics = specialCharcteristics;
        this.quantity = quantity;
        this.uom = uom;
        this.unitPrice = unitPrice;
        this.varietyID = varietyID;
        this.customerList = customerList;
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

    public List<CustomerList> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<CustomerList> customerList) {
        this.customerList = customerList;
    }

}
