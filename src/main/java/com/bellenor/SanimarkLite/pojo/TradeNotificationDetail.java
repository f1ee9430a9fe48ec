/*
 * Represents one notification record read from JSON: its type and id, the buyer and seller ids, a
 * creation timestamp kept as text, a caption, a message, a graphic reference and a read status.
 * Each field has a getter and a setter, and Gson fills them by the key names in the annotations.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TradeNotificationDetail {
    @SerializedName("notificationType")
    @Expose
    private String notificationType;
    /**
     * The ids and readStatus use boxed Integer, so a key missing from the JSON leaves them null
     * rather than 0. Unboxing one into an int then throws a NullPointerException.
     */
    @SerializedName("notificationID")
    @Expose
    private Integer notificationID;
    @SerializedName("buyer")
    @Expose
    private Integer buyer;
    @SerializedName("seller")
    @Expose
    private Integer seller;
    /**
     * Stored as the raw string from the JSON; nothing here parses it into a date or checks its
     * format.
     */
    @SerializedName("createdDateTime")
    @Expose
    private String createdDateTime;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as a plain string; this class does not load or check what it names.
     */
    @SerializedName("graphic")
    @Expose
    private String graphic;
    @SerializedName("readStatus")
    @Expose
    private Integer readStatus;

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public Integer getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(Integer notificationID) {
        this.notificationID = notificationID;
    }

    public Integer getBuyer() {
        return buyer;
    }

    public void setBuyer(Integer buyer) {
        this.buyer = buyer;
    }

    public Integer getSeller() {
        return seller;
    }

    public void setSeller(Integer seller) {
        this.seller = seller;
    }

    public String getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getGraphic() {
        return graphic;
    }

    public void setGraphic(String graphic) {
        this.graphic = graphic;
    }

    public Integer getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Integer readStatus) {
        this.readStatus = readStatus;
    }

}
