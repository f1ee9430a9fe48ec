/*
 * Describes one product row sent inside a product-add request. Nine string fields go to JSON under
 * the annotated keys. The transient fields product_id and is_sent are skipped by Gson in both
 * directions, so they carry only in-memory bookkeeping alongside the row. Every value, including
 * the price, quantity and level, is kept as a String. No numeric parsing or formatting happens
 * here, and the server receives exactly the text the caller supplied. The selling price is written
 * under "sellingPricePerUnit", not under its field name.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASAddProductDataList {

    @SerializedName("categoryID")
    @Expose
    private String categoryID;
    @SerializedName("productName")
    @Expose
    private String productName;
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
    private String recordedLevel;
    /**
     * The JSON key differs from the Java name. Renaming the field leaves the output unchanged, but
     * editing this annotation changes the key the server receives.
     */
    @SerializedName("sellingPricePerUnit")
    @Expose
    private String sellingPricePerUom;
    @SerializedName("stockQuantity")
    @Expose
    private String stockQuantity;


    /**
     * Because they are transient, these two start at 0, are never written to JSON, and are not
     * restored when a row is parsed from JSON. They must be set through their setters after
     * construction.
     */
    private transient int product_id;
    private transient int is_sent;

    public int getIs_sent() {
        return is_sent;
    }

    public void setIs_sent(int is_sent) {
        this.is_sent = is_sent;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    /**
     * The constructor fills only the nine serialized fields, in declaration order. Every parameter
     * is a String, so passing two of them in the wrong order still compiles and silently moves the
     * values to the wrong JSON keys.
     */
    public VASAddProductDataList(String categoryID, String productName, String description, String productCompany,
                                 String productBrand, String productUOM, String recordedLevel, String sellingPricePerUom,
                                 String stockQuantity) {
        super();
        this.categoryID = categoryID;
        this.productName = productName;
        this.description = description;
        this.productCompany = productCompany;
        this.productBrand = productBrand;
        this.productUOM = productUOM;
        this.recordedLevel = recordedLevel;
        this.sellingPricePerUom = sellingPricePerUom;
        this.stockQuantity = stockQuantity;
    }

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

    public String getSellingPricePerUom() {
        return sellingPricePerUom;
    }

    public void setSellingPricePerUom(String sellingPricePerUom) {
        this.sellingPricePerUom = sellingPricePerUom;
    }

    public String getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(String stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

}
