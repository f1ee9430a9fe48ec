/*
 * Read-only Gson model of one message record: a long id, a description, a creation date kept as a
 * plain string and an int read status. Each field is filled from the JSON key named in its
 * @SerializedName and is exposed only through a getter.
 */
package com.bellenor.SanimarkLite.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, and every field is a long, String or int, so an instance can be passed whole in a
 * Bundle or Intent extra.
 */
public class ProductsAcknowledged implements Serializable {

    @Expose
    @SerializedName("messageId")
    private long messageId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("createdDate")
    private String createdDate;
    @Expose
    @SerializedName("readStatus")
    private int readStatus;

    public long getMessageId() {
        return messageId;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getReadStatus() {
        return readStatus;
    }
}
