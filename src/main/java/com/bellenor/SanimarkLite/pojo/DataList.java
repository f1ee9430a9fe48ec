/*
 * Gson holder for one row of a listing: customer id and name, produce type and id, the meID value,
 * an actual and a scheduled showing date, and an impact price. Unlike the other pojo classes it
 * implements Serializable, so instances can also pass through Java object serialization.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataList implements Serializable {
    @SerializedName("customerID")
    @Expose
    private long customerID;
    @SerializedName("typeOfProduce")
    @Expose
    private String typeOfProduce;



    /**
     * produceID is a String here, while DataListFP and DataListIP hold it as a long, so values
     * moved between these classes need converting.
     */
    @SerializedName("produceID")
    @Expose
    private String produceID;
    @SerializedName("actualShowingDate")
    @Expose
    private String actualShowingDate;
    /**
     * meID stays 0 when its key is absent, as does customerID, so 0 also stands for a missing id.
     */
    @SerializedName("meID")
    @Expose
    private long meID;
    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("showingDate")
    @Expose
    private String showingDate;

    /**
     * impactPrice is likewise a String here but a long in DataListFP and DataListIP.
     */
    @SerializedName("impactPrice")
    @Expose
    private String impactPrice;

    public long getCustomerID() {
        return customerID;
    }

    public void setCustomerID(long customerID) {
        this.customerID = customerID;
    }

    public String getProduceID() {
        return produceID;
    }

    public void setProduceID(String produceID) {
        this.produceID = produceID;
    }

    public String getActualShowingDate() {
        return actualShowingDate;
    }

    public void setActualShowingDate(String actualShowingDate) {
        this.actualShowingDate = actualShowingDate;
    }


    public long getMeID() {
        return meID;
    }

    public void setMeID(long meID) {
        this.meID = meID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getTypeOfProduce() {
        return typeOfProduce;
    }

    public void setTypeOfProduce(String typeOfProduce) {
        this.typeOfProduce = typeOfProduce;
    }

    public String getShowingDate() {
        return showingDate;
    }

    public void setShowingDate(String showingDate) {
        this.showingDate = showingDate;
    }

    public String getImpactPrice() {
        return impactPrice;
    }

    public void setImpactPrice(String impactPrice) {
        this.impactPrice = impactPrice;
    }
}
