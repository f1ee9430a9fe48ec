/*
 * Holds one product's data as Gson reads it from JSON, matched field by field on the
 * @SerializedName keys. It has only a default constructor, so Gson or a caller fills it through
 * the fields or setters. Any key missing from the JSON leaves its field null. Its fields and keys
 * are the same as those of VASGetSearchProductDataList.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetEditProductResponse {

    /**
     * Every number here is a boxed Integer, so an absent or JSON null value stays null; unboxing
     * such a value into an int, as in int id = getProductID(), throws NullPointerException.
     */
    @Expose
    @SerializedName("productID")
    private Integer productID;
    @Expose
    @SerializedName("categoryID")
    private Integer categoryID;
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("productCompany")
    private String productCompany;
    @Expose
    @SerializedName("productBrand")
    private String productBrand;
    @Expose
    @SerializedName("productUOM")
    private String productUOM;
    @Expose
    @SerializedName("recordedLevel")
    private Integer recordedLevel;
    /**
     * Held as an Integer, so only whole numbers fit; Gson rejects a fractional JSON value such as
     * 12.5 for this field instead of rounding it.
     */
    @Expose
    @SerializedName("sellingPricePerUnit")
    private Integer sellingPricePerUnit;
    @Expose
    @SerializedName("stockQuantity")
    private Integer stockQuantity;
    /**
     * Uses the same JSON key, meID, as the request and list types in this package.
     */
    @Expose
    @SerializedName("meID")
    private Integer meID;

    public Integer getProductID() {
        return productID;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }

    public Integer getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductCompany() {
        return productCompany;
    }

    public void setProductCompany(String productCompany) {
        this.productCompany = productCompany;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductUOM() {
        return productUOM;
    }

    public void setProductUOM(String productUOM) {
        this.productUOM = productUOM;
    }

    public Integer getRecordedLevel() {
        return recordedLevel;
    }

    public void setRecordedLevel(Integer recordedLevel) {
        this.recordedLevel = recordedLevel;
    }

    public Integer getSellingPricePerUnit() {
        return sellingPricePerUnit;
    }

    public void setSellingPricePerUnit(Integer sellingPricePerUnit) {
        this.sellingPricePerUnit = sellingPricePerUnit;
    }

    public Integer getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(Integer stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

}
