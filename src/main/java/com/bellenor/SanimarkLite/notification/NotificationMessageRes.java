package com.bellenor.SanimarkLite.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationMessageRes implements Serializable {

    private static final long serialVersionUID = -6180738904479632765L;
    @Expose
    @SerializedName("productsAcknowledged")
    private List<ProductsAcknowledged> productsAcknowledged = null;

    public List<ProductsAcknowledged> getProductsAcknowledged() {
        return productsAcknowledged;
    }

    public void setProductsAcknowledged(List<ProductsAcknowledged> productsAcknowledged) {
        this.productsAcknowledged = productsAcknowledged;
    }

}
