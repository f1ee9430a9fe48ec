/*
 * Gson model with one integer catalogId, which stays 0 when the key is absent.
 */
package com.bellenor.SanimarkLite.itemlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Catalog {

    @SerializedName("catalogId")
    @Expose
    private int catalogId;

    public int getCatalogId() {
        return catalogId;
    }
}
