/*
 * Read-only model that Gson fills from JSON with a category's catId, catName and catImage. It has
 * no setters and no constructor, so only parsing sets the fields.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceCategory {

    @SerializedName("catId")
    @Expose
    private int catId;
    @SerializedName("catName")
    @Expose
    private String catName;
    @SerializedName("catImage")
    @Expose
    private String catImage;

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatImage() {
        return catImage;
    }
}
