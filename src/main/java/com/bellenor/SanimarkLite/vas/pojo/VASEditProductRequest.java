/*
 * Carries every value for editing one product as a single flat JSON object. Unlike the add
 * request, it names the product by productID and puts meID in the same object. IDs are stored as
 * Integer and amounts as Double, so Gson writes them as JSON numbers rather than strings. All
 * eleven fields are boxed types, so any of them may be null.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASEditProductRequest {

    @SerializedName("productID")
    @Expose
    private Integer productID;
    @SerializedName("categoryID")
    @Expose
    private Integer categoryID;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * The blank line between the two annotations has no effect; both still apply to the field
     * below.
     */
    @SerializedName("description")

    @Expose
    private String description;
    @SerializedName("productCompany")
    @Expose
    private String productCompany;
    @SerializedName("productBrand")
    @Expose
    private String productBrand;
    @SerializedName("productUOM")

    @Expose
    private String productUOM;
    @SerializedName("recordedLevel")
    @Expose
    private Double recordedLevel;
    /**
     * The field name and the JSON key differ. What is sent is the key "sellingPricePerUnit", and
     * renaming the field does not change it.
     */
    @SerializedName("sellingPricePerUnit")
    @Expose
    private Double sellingPricePerUom;
    @SerializedName("stockQuantity")
    @Expose
    private Double stockQuantity;
    /**
     * Here meID sits inside the product object itself rather than in a wrapper around a list, so
     * each request describes exactly one product.
     */
    @SerializedName("meID")
    @Expose
    private Integer meID;

    /**
     * The eleven values must be passed in declaration order. The five String parameters from
     * productName to productUOM, and the three consecutive Doubles, can be swapped by mistake
     * without any compile error. Gson writes a Double such as 12.0 as 12.0, not 12.
     */
    public VASEditProductRequest(Integer productID, Integer categoryID, String productName, String description, String productCompany, String productBrand, String productUOM, Double recordedLevel, Double sellingPricePerUom, Double stockQuantity, Integer meID) {
        super();
        this.productID = productID;
        this.categoryID = categoryID;
        this.productName = productName;
        this.description = description;
        this.productCompany = productCompany;
        this.productBrand = productBrand;
        this.productUOM = productUOM;
        this.recordedLevel = recordedLevel;
        this.sellingPricePerUom = sellingPricePerUom;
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

    public Double getRecordedLevel() {
        return recordedLevel;
    }

    public void setRecordedLevel(Double recordedLevel) {
        this.recordedLevel = recordedLevel;
    }

    public Double getSellingPricePerUom() {
        return sellingPricePerUom;
    }

    public void setSellingPricePerUom(Double sellingPricePerUom) {
        this.sellingPricePerUom = sellingPricePerUom;
    }

    public Double getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(Double stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public Integer getMeID() {
        return meID;
    }

    public void setMeID(Integer meID) {
        this.meID = meID;
    }

}
