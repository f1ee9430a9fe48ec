/*
 * Request body carrying one int bid id under the key "meBidId". getBidId and setBidId read and
 * write that same field.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderBidConfirmDto
{
    @SerializedName("meBidId")
    @Expose
    private int meBidId;

    public OrderBidConfirmDto(int meBidId)
    {
        this.meBidId = meBidId;
    }

    public int getBidId()
    {
        return meBidId;
    }

    public void setBidId(int bidId)
    {
        this.meBidId = bidId;
    }
}
