/*
 * Represents one product row in a product search result, read from or written to JSON by Gson
 * under camelCase keys identical to the field names. It can be built by Gson or by the
 * eleven-argument constructor, since there is no no-argument constructor. All numbers are boxed
 * Integers, so absent JSON values stay null.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetSearchProductDataList {

    /**
     * productID, categoryID and meID are plain integers here, while VASSaveNewProductDataList
     * holds categoryID as a String.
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
     * Whole numbers only; Gson rejects a fractional JSON price such as 9.99 for this Integer
     * field.
     */
    @Expose
    @SerializedName("sellingPricePerUnit")
    private Integer sellingPricePerUnit;
    /**
     * Gson copies stockQuantity straight from the JSON value; nothing here keeps it non-negative
     * or checks it against recordedLevel.
     */
    @Expose
    @SerializedName("stockQuantity")
    private Integer stockQuantity;
    @Expose
    @SerializedName("meID")
    private Integer meID;

    /**
     * Arguments follow field order. Seven of them are Integers and five are Strings, so two
     * swapped values of one type, such as recordedLevel and stockQuantity, still compile and are
     * stored unnoticed.
     */
    public VASGetSearchProductDataList(Integer productID, Integer categoryID, String productName, String description, String productCompany, String productBrand, String productUOM, Integer recordedLevel, Integer sellingPricePerUnit, Integer stockQuantity, Integer meID) {
        super();
        this.productID = productID;
        this.categoryID = categoryID;
        this.productName = productName;
        this.description = description;
        this.productCompany = productCompany;
        this.productBrand = productBrand;
        this.productUOM = productUOM;
        this.recordedLevel = recordedLevel;
        this.sellingPricePerUnit = sellingPricePerUnit;
        this.stockQuantity = stockQuantity;
        this.meID = meID;
    }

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
