/*
 * Gson model for one record, with fifteen fields each mapped to the JSON key of the same name
 * through @SerializedName. Each field has a plain getter and setter, and there is no logic between
 * them. Gson fills the fields when parsing and reads them when writing, and nothing here validates
 * or converts a value. With no explicit constructor, Java supplies the no-argument one that Gson
 * can use.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataListSP {

/**
 * The date and firstHarvest values are kept as raw strings, so any parsing or formatting happens
 * outside this class.
 */
@SerializedName("date")
@Expose
private String date;
/**
 * The numeric keys are primitive long, so a key missing from the JSON leaves 0 rather than null,
 * and 0 cannot be told apart from a value that was never sent. Gson also rejects a fractional
 * number such as 12.5 for these fields.
 */
@SerializedName("produceID")
@Expose
private long produceID;
@SerializedName("typeOfProduce")
@Expose
private String typeOfProduce;
@SerializedName("totalQuantity")
@Expose
private long totalQuantity;
@SerializedName("uom")
@Expose
private String uom;
/**
 * Prices are whole numbers here, so JSON "quotedPrice": 250 becomes 250L, and impactPrice behaves
 * the same way.
 */
@SerializedName("quotedPrice")
@Expose
private long quotedPrice;
@SerializedName("customerID")
@Expose
private long customerID;
@SerializedName("customerName")
@Expose
private String customerName;
@SerializedName("firstHarvest")
@Expose
private String firstHarvest;
@SerializedName("impactPrice")
@Expose
private long impactPrice;
@SerializedName("buyerName")
@Expose
private String buyerName;
@SerializedName("buyerID")
@Expose
private long buyerID;
@SerializedName("orderID")
@Expose
private long orderID;
/**
 * status is a bare long code, and this class does not define its values.
 */
@SerializedName("status")
@Expose
private long status;
@SerializedName("tradingID")
@Expose
private long tradingID;

public String getDate() {
return date;
}

public void setDate(String date) {
this.date = date;
}

public long getProduceID() {
return produceID;
}

public void setProduceID(long produceID) {
this.produceID = produceID;
}

public String getTypeOfProduce() {
return typeOfProduce;
}

public void setTypeOfProduce(String typeOfProduce) {
this.typeOfProduce = typeOfProduce;
}

public long getTotalQuantity() {
return totalQuantity;
}

public void setTotalQuantity(long totalQuantity) {
this.totalQuantity = totalQuantity;
}

public String getUom() {
return uom;
}

public void setUom(String uom) {
this.uom = uom;
}

public long getQuotedPrice() {
return quotedPrice;
}

public void setQuotedPrice(long quotedPrice) {
this.quotedPrice = quotedPrice;
}

public long getCustomerID() {
return customerID;
}

public void setCustomerID(long customerID) {
this.customerID = customerID;
}

public String getCustomerName() {
return customerName;
}

public void setCustomerName(String customerName) {
this.customerName = customerName;
}

public String getFirstHarvest() {
return firstHarvest;
}

public void setFirstHarvest(String firstHarvest) {
this.firstHarvest = firstHarvest;
}

public long getImpactPrice() {
return impactPrice;
}

public void setImpactPrice(long impactPrice) {
this.impactPrice = impactPrice;
}

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }



    public long getBuyerID() {
        return buyerID;
    }

    public void setBuyerID(long buyerID) {
        this.buyerID = buyerID;
    }

    public long getOrderID() {
        return orderID;
    }

    public void setOrderID(long orderID) {
        this.orderID = orderID;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getTradingID() {
        return tradingID;
    }

    public void setTradingID(long tradingID) {
        this.tradingID = tradingID;
    }
}
