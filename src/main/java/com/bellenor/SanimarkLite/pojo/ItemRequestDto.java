/*
 * Holds one int item id, which Gson keys by its field name "itemId" since it has no
 * @SerializedName.
 */
package com.bellenor.SanimarkLite.pojo;

public class ItemRequestDto {
    private int itemId;

    public ItemRequestDto(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * The userId argument is stored into itemId.
     */
    public void setItemId(int userId) {
        this.itemId = userId;
    }
}
