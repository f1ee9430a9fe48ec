/*
 * Gson response holding the list under the capitalised Advertisements key, with elements typed as
 * ProductsSB. The list stays null if the key is absent.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertisementRes {
    @SerializedName("Advertisements")
    @Expose
    private List<ProductsSB> advertisements = null;

    public List<ProductsSB> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<ProductsSB> advertisements) {
        this.advertisements = advertisements;
    }
}
