/*
 * One purchase-order product line in JSON: a product id, two date strings, a unit string, and
 * quantity, price per unit and total as doubles. The constructor boxes primitives, so no number is
 * null on an instance built here.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASSaveSalesPurchaseOrderProductList {

    @SerializedName("productId")
    @Expose
    private Integer productId;
    /**
     * The keys keep the spellings manufactoringDate and expairyDate, and the getters match them. A
     * reply using any other spelling would leave these fields null.
     */
    @SerializedName("manufactoringDate")
    @Expose
    private String manufactoringDate;
    @SerializedName("expairyDate")
    @Expose
    private String expairyDate;
    @SerializedName("quantity")
    @Expose
    private Double quantity;
    @SerializedName("uom")
    @Expose
    private String uom;
    @SerializedName("pricePerUnit")
    @Expose
    private Double pricePerUnit;
    /**
     * Unlike VASSalesOrderProductList, the total here is a Double, so 3 units at 12.5 carries 37.5
     * exactly.
     */
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    public VASSaveSalesPurchaseOrderProductList(int productId, String manufactoringDate, String expairyDate, double quantity, String uom, double pricePerUnit, double totalPrice) {
        super();
        this.productId = productId;
        this.manufactoringDate = manufactoringDate;
        this.expairyDate = expairyDate;
        this.quantity = quantity;
        this.uom = uom;
        this.pricePerUnit = pricePerUnit;
        this.totalPrice = totalPrice;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getManufactoringDate() {
        return manufactoringDate;
    }

    public String getExpairyDate() {
        return expairyDate;
    }

    public Double getQuantity() {
        return quantity;
    }

    public Double getPricePerUnit() {
        return pricePerUnit;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }
}
