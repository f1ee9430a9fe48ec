/*
 * Gson model for one advertisement: an image string, the isclickable value read as a long rather
 * than a boolean, and item, product and category ids, all read through getters. Absent keys leave
 * the long fields at 0.
 */
package com.bellenor.SanimarkLite.homescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Advertisement_ {

    @SerializedName("adImage")
    @Expose
    private String adImage;
    @SerializedName("isclickable")
    @Expose
    private long isclickable;
    @SerializedName("itemId")
    @Expose
    private long itemId;
    @SerializedName("productId")
    @Expose
    private long productId;
    @SerializedName("categoryId")
    @Expose
    private long categoryId;

    public String getAdImage() {
        return adImage;
    }

    public long getIsclickable() {
        return isclickable;
    }

    public long getItemId() {
        return itemId;
    }

    public long getProductId() {
        return productId;
    }

    public long getCategoryId() {
        return categoryId;
    }
}
