/*
 * Describes one new product to be saved, as an element of the dataList in
 * VASSaveNewProductRequest. Every field is a String, the numeric ones included, so Gson writes
 * them as quoted JSON strings. No productID, stockQuantity or meID is carried here; meID travels
 * on the enclosing request instead.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASSaveNewProductDataList {

    /**
     * categoryID is a String here, unlike the Integer categoryID in the search and edit types, so
     * a value set as "7" is sent as the JSON string "7" rather than the number 7.
     */
    @Expose
    @SerializedName("categoryID")
    private String categoryID;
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
    private String recordedLevel;
    /**
     * No check is made that recordedLevel or sellingPricePerUnit hold digits; any text set here
     * goes out as is, and a null is left out of Gson's output unless null serialization is
     * switched on.
     */
    @Expose
    @SerializedName("sellingPricePerUnit")
    private String sellingPricePerUnit;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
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

    public String getRecordedLevel() {
        return recordedLevel;
    }

    public void setRecordedLevel(String recordedLevel) {
        this.recordedLevel = recordedLevel;
    }

    public String getSellingPricePerUnit() {
        return sellingPricePerUnit;
    }

    public void setSellingPricePerUnit(String sellingPricePerUnit) {
        this.sellingPricePerUnit = sellingPricePerUnit;
    }

}
