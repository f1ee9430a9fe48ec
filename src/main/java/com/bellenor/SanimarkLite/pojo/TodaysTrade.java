/*
 * Describes one produce item in a day's trading summary: produce id and name, variety, colour,
 * size, special characteristics, total quantity with its unit, average price and a list of
 * customer details. Gson fills and writes the annotated fields under their JSON keys. myQuote
 * carries no annotations and is held alongside them.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodaysTrade {

    public int getVarietyID() {
        return varietyID;
    }

    public void setVarietyID(int varietyID) {
        this.varietyID = varietyID;
    }

    @SerializedName("varietyID")
    @Expose
    private int varietyID;

    public String getMyQuote() {
        return myQuote;
    }

    public void setMyQuote(String myQuote) {
        this.myQuote = myQuote;
    }

    private String myQuote;

    /**
     * A long here, while varietyID is an int, so produce ids beyond the int range still fit. A
     * missing key leaves it at 0.
     */
    @SerializedName("produceID")
    @Expose
    private long produceID;

    @SerializedName("produceName")
    @Expose
    private String produceName;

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
     * Total quantity and average price arrive as strings, so Gson takes "120.5" as text and any
     * sum or rounding is left to callers.
     */
    @SerializedName("totalQuantity")
    @Expose
    private String totalQuantity;

    @SerializedName("uom")
    @Expose
    private String uom;

    @SerializedName("avgPrice")
    @Expose
    private String avgPrice;


    /**
     * Null until parsed or set, and stays null when the JSON has no "customerDetails" key.
     */
    @SerializedName("customerDetails")
    @Expose
    private List<CustomerDetail> customerDetails = null;

    public long getProduceID() {
        return produceID;
    }

    public void setProduceID(long produceID) {
        this.produceID = produceID;
    }

    public String getProduceName() {
        return produceName;
    }

    public void setProduceName(String produceName) {
        this.produceName = produceName;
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

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public List<CustomerDetail> getCustomerDetails() {
        return customerDetails;
    }

    public void setCustomerDetails(List<CustomerDetail> customerDetails) {
        this.customerDetails = customerDetails;
    }

}
