/*
 * Single-field JSON payload carrying the searchQuery text, set by the constructor and serialized
 * by Gson.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchRequestDto {

    @SerializedName("searchQuery")
    @Expose
    private String searchQuery;

    public SearchRequestDto(String searchQuery) {
        this.searchQuery = searchQuery;
    }
}
