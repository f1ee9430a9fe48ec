/*
 * Holds one int item request id behind getRequestId/setRequestId, which Gson keys by the field
 * name "itemRequestId" since it has no @SerializedName.
 */
package com.bellenor.SanimarkLite.pojo;

public class OrderRequestDto
{
    private int itemRequestId;

    public OrderRequestDto(int itemRequestId) {
        this.itemRequestId = itemRequestId;
    }

    public int getRequestId()
    {
        return itemRequestId;
    }

    public void setRequestId(int itemRequestId)
    {
        this.itemRequestId = itemRequestId;
    }
}
