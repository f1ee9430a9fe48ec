/*
 * Gson holder for one advertisement entry: a product id, an ad id, an item id and the ad image as
 * a string.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertisementResponseDto {

    @SerializedName("productId")
    @Expose
    private int productId;

    @SerializedName("adId")
    @Expose
    private int adId;

    @SerializedName("itemId")
    @Expose
    private int itemId;

    @SerializedName("adImage")
    @Expose
    private String adImage;

    /**
     * Sets productId, adId and adImage only. itemId has no setter, so it stays 0 unless Gson fills
     * it from JSON.
     */
    public AdvertisementResponseDto(int productId, int adId, String adImage) {
        this.productId = productId;
        this.adId = adId;
        this.adImage = adImage;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

}
