/*
 * Read-only model that Gson fills from JSON with a result's id, name, image and an integer flag.
 * The code here gives flag no meaning, and a missing key leaves 0.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResultsDTO {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("flag")
    @Expose
    private int flag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getFlag() {
        return flag;
    }
}
