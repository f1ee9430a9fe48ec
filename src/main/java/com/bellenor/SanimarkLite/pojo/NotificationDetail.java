/*
 * Gson model for one notification record: sender and receiver type and id, caption, description,
 * image, read status and two timestamps. Each field maps to the JSON key of the same name and has
 * plain accessors.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationDetail {

/**
 * The numeric fields are Integer rather than int, so a missing key leaves null, and assigning such
 * a getter result to an int throws NullPointerException on unboxing.
 */
@SerializedName("meID")
@Expose
private Integer meID;
@SerializedName("notificationID")
@Expose
private Integer notificationID;
@SerializedName("senderType")
@Expose
private String senderType;
@SerializedName("senderID")
@Expose
private Integer senderID;
/**
 * Gson matches keys exactly, so the strings recieverType and receiverId must match the JSON
 * character for character, and any other spelling leaves the field null.
 */
@SerializedName("recieverType")
@Expose
private String recieverType;
@SerializedName("receiverId")
@Expose
private Integer receiverId;
@SerializedName("caption")
@Expose
private String caption;
@SerializedName("description")
@Expose
private String description;
/**
 * image is held as a plain string that nothing in this class loads or decodes.
 */
@SerializedName("image")
@Expose
private String image;
/**
 * readStatus is an Integer code whose values this class does not define.
 */
@SerializedName("readStatus")
@Expose
private Integer readStatus;
/**
 * Both timestamps stay strings, and parsing them is left to the caller.
 */
@SerializedName("publishDateTime")
@Expose
private String publishDateTime;
@SerializedName("updatedDateTime")
@Expose
private String updatedDateTime;

public Integer getMeID() {
return meID;
}

public void setMeID(Integer meID) {
this.meID = meID;
}

public Integer getNotificationID() {
return notificationID;
}

public void setNotificationID(Integer notificationID) {
this.notificationID = notificationID;
}

public String getSenderType() {
return senderType;
}

public void setSenderType(String senderType) {
this.senderType = senderType;
}

public Integer getSenderID() {
return senderID;
}

public void setSenderID(Integer senderID) {
this.senderID = senderID;
}

public String getRecieverType() {
return recieverType;
}

public void setRecieverType(String recieverType) {
this.recieverType = recieverType;
}

public Integer getReceiverId() {
return receiverId;
}

public void setReceiverId(Integer receiverId) {
this.receiverId = receiverId;
}

public String getCaption() {
return caption;
}

public void setCaption(String caption) {
this.caption = caption;
}

public String getDescription() {
return description;
}

public void setDescription(String description) {
this.description = description;
}

public String getImage() {
return image;
}

public void setImage(String image) {
this.image = image;
}

public Integer getReadStatus() {
return readStatus;
}

public void setReadStatus(Integer readStatus) {
this.readStatus = readStatus;
}

public String getPublishDateTime() {
return publishDateTime;
}

public void setPublishDateTime(String publishDateTime) {
this.publishDateTime = publishDateTime;
}

public String getUpdatedDateTime() {
return updatedDateTime;
}

public void setUpdatedDateTime(String updatedDateTime) {
this.updatedDateTime = updatedDateTime;
}

}
