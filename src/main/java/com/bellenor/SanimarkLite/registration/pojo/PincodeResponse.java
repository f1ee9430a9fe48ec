/*
 * Model that Gson fills from a JSON key PostOffice that holds an array. When the key is missing,
 * getPostOffice returns null.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PincodeResponse {

    @SerializedName("PostOffice")
    @Expose
    private List<PostOffice> postOffice = null;

    public List<PostOffice> getPostOffice() {
        return postOffice;
    }
}
