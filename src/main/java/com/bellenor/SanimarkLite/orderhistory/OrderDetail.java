/*
 * Holds one order line as Gson reads it from JSON: the item's identity, its text, prices,
 * quantity, rating and several status codes. Each field is filled from the JSON key in its
 * @SerializedName. The getters and setters only read and write that field, but two pairs are named
 * differently from their key.
 */
package com.bellenor.SanimarkLite.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetail implements Serializable {

    /**
     * Keys are matched exactly, so "orderdetailsid" is a separate field from "orderDetailId"
     * below. A payload may fill either, both or neither, and an absent key leaves the value 0.
     */
    @SerializedName("orderdetailsid")
    @Expose
    private long orderdetailsid;

    public long getOrderdetailsid() {
        return orderdetailsid;
    }

    public void setOrderdetailsid(long orderdetailsid) {
        this.orderdetailsid = orderdetailsid;
    }

    @SerializedName("orderId")
    @Expose
    private long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    /**
     * This code and the three int status fields further down are kept as raw numbers; no meaning
     * or range is checked here.
     */
    @SerializedName("approvalStatus")
    @Expose
    private long approvalStatus;

    public long getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(long approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    @SerializedName("comments")
    @Expose
    private String comments;

    /**
     * Unlike the other numbers, this is a boxed Double. It stays null when the key is missing or
     * null, so unboxing it without a check throws NullPointerException.
     */
    @SerializedName("rating")
    @Expose
    private Double rating;

    @SerializedName("mrp")
    @Expose
    private double mrp;

    /**
     * Quantity arrives under the key "itemOty" and is reached through
     * getOrderQuantity/setOrderQuantity. The key string, not the field or accessor name, decides
     * what Gson fills.
     */
    @SerializedName("itemOty")
    @Expose
    private double itemOty;

    @SerializedName(value = "itemImage")
    @Expose
    private String itemImage;

    /**
     * Read and written through getItemId/setItemId, even though the key is "orderDetailId".
     */
    @SerializedName("orderDetailId")
    @Expose
    private long orderDetailId;

    @SerializedName("itemDimensions")
    @Expose
    private String itemDimensions;

    @SerializedName("itemName")
    @Expose
    private String itemName;

    @SerializedName("itemBrand")
    @Expose
    private String itemBrand;

    /**
     * No relation between mrp, sellingPrice and unitPrice is enforced here. Each price is filled
     * on its own and defaults to 0.0 when absent.
     */
    @SerializedName("sellingPrice")
    @Expose
    private double sellingPrice;

    /**
     * Kept as the raw long from the payload; nothing in this class turns it into a date.
     */
    @SerializedName("manufacturingDate")
    @Expose
    private long manufacturingDate;

    @SerializedName("warranty")
    @Expose
    private String warranty;

    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;

    @SerializedName("unitPrice")
    @Expose
    private double unitPrice;

    @SerializedName("orderStatus")
    @Expose
    private int orderStatus;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("supplierAckStatus")
    @Expose
    private int supplierAckStatus;

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * May return null; see the rating field.
     */
    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public double getMrp() {
        return mrp;
    }

    public void setMrp(double mrp) {
        this.mrp = mrp;
    }

    /**
     * Returns the value parsed from "itemOty", for example 2.5 for "itemOty": 2.5. Because the
     * type is double, fractional quantities are kept.
     */
    public double getOrderQuantity() {
        return itemOty;
    }

    public void setOrderQuantity(double itemOty) {
        this.itemOty = itemOty;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    /**
     * Returns orderDetailId, not orderId or orderdetailsid.
     */
    public long getItemId() {
        return orderDetailId;
    }

    public void setItemId(long orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public String getItemDimensions() {
        return itemDimensions;
    }

    public void setItemDimensions(String itemDimensions) {
        this.itemDimensions = itemDimensions;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemBrand() {
        return itemBrand;
    }

    public void setItemBrand(String itemBrand) {
        this.itemBrand = itemBrand;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public long getManufacturingDate() {
        return manufacturingDate;
    }

    public void setManufacturingDate(long manufacturingDate) {
        this.manufacturingDate = manufacturingDate;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSupplierAckStatus() {
        return supplierAckStatus;
    }

    public void setSupplierAckStatus(int supplierAckStatus) {
        this.supplierAckStatus = supplierAckStatus;
    }
}
