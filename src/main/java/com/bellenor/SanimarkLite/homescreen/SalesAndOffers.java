/*
 * Holds the list of sale and offer entries that Gson fills from a JSON object's "SalesandOffers"
 * array; being Serializable, an instance can be written out whole by Java serialization.
 */
package com.bellenor.SanimarkLite.homescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SalesAndOffers implements Serializable {
    
    private static final long serialVersionUID = 4344069423364577917L;

    @SerializedName("SalesandOffers")
    @Expose
    private List<SalesAndOffer> salesAndOffers = null;

    public List<SalesAndOffer> getSalesAndOffers() {
        
        return salesAndOffers;
    }

    public void setSalesAndOffers(List<SalesAndOffer> salesAndOffers) {
        
        this.salesAndOffers = salesAndOffers;
    }
}
