package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a seller edit: the seller's fields as they are added, with the user and the seller's id.
 */
public class VASEditSellerRequest extends VASAddSellerDataList {

    @SerializedName("meID")
    @Expose
    private Integer meID;
    @SerializedName("sellerID")
    @Expose
    private Integer sellerID;

    public VASEditSellerRequest(Integer meID, Integer sellerID, VASAddSellerDataList seller) {
        super(seller.getAddress(), seller.getSecondaryContactNo(), seller.getPrimaryContactNo(), seller.getSellerType(), seller.getSellerName(), seller.getContact_person());
        this.meID = meID;
        this.sellerID = sellerID;
    }
}
