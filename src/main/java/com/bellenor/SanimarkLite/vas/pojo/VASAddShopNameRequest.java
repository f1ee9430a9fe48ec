/*
 * Sends a shop name and an ID under the snake_case keys "shop_name" and "me_id". This differs from
 * the "meID" key used by the other requests in this package. The ID is a boxed Integer, so a null
 * value can be passed in.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASAddShopNameRequest {

    @SerializedName("shop_name")
    @Expose
    private String shopName;
    @SerializedName("me_id")
    @Expose
    private Integer meId;

    public VASAddShopNameRequest(String shopName, Integer meId) {
        super();
        this.shopName = shopName;
        this.meId = meId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Integer getMeId() {
        return meId;
    }

    public void setMeId(Integer meId) {
        this.meId = meId;
    }

}
