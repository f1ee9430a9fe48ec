/*
 * Gson binding for one service category: a label and the list of service entries under it,
 * mirroring the product category type.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Service {
    @SerializedName("servicesCategoryListing")
    @Expose
    private String servicesCategoryListing;
    /**
     * Left null when the JSON omits servicesList, so iterate only after a null check.
     */
    @SerializedName("servicesList")
    @Expose
    private List<ServicesSB> servicesList = null;

    public String getServicesCategoryListing() {
        return servicesCategoryListing;
    }

    public void setServicesCategoryListing(String servicesCategoryListing) {
        this.servicesCategoryListing = servicesCategoryListing;
    }

    public List<ServicesSB> getServicesList() {
        return servicesList;
    }

    public void setServicesList(List<ServicesSB> servicesList) {
        this.servicesList = servicesList;
    }

}
