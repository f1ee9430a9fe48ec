/*
 * Describes one license type as Gson reads it from JSON: its numeric type, name, length in days,
 * price and audit fields, each filled through the key in its SerializedName.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseType {

@SerializedName("licType")
@Expose
private long licType;
@SerializedName("licenseName")
@Expose
private String licenseName;
/**
 * A missing key leaves 0.
 */
@SerializedName("durationInDays")
@Expose
private long durationInDays;
/**
 * A JSON number becomes a double here, so sums such as 0.1 + 0.2 give 0.30000000000000004; a
 * missing key leaves 0.0.
 */
@SerializedName("costInr")
@Expose
private double costInr;
/**
 * The created and updated dates and users are kept as raw strings. Nothing here parses them, so
 * their format is whatever the JSON sends.
 */
@SerializedName("createdDate")
@Expose
private String createdDate;
@SerializedName("createdBy")
@Expose
private String createdBy;
@SerializedName("updatedDate")
@Expose
private String updatedDate;
@SerializedName("updatedBy")
@Expose
private String updatedBy;

public long getLicType() {
return licType;
}

public void setLicType(long licType) {
this.licType = licType;
}

public String getLicenseName() {
return licenseName;
}

public void setLicenseName(String licenseName) {
this.licenseName = licenseName;
}

public long getDurationInDays() {
return durationInDays;
}

public void setDurationInDays(long durationInDays) {
this.durationInDays = durationInDays;
}

public double getCostInr() {
return costInr;
}

public void setCostInr(double costInr) {
this.costInr = costInr;
}

public String getCreatedDate() {
return createdDate;
}

public void setCreatedDate(String createdDate) {
this.createdDate = createdDate;
}

public String getCreatedBy() {
return createdBy;
}

public void setCreatedBy(String createdBy) {
this.createdBy = createdBy;
}

public String getUpdatedDate() {
return updatedDate;
}

public void setUpdatedDate(String updatedDate) {
this.updatedDate = updatedDate;
}

public String getUpdatedBy() {
return updatedBy;
}

public void setUpdatedBy(String updatedBy) {
this.updatedBy = updatedBy;
}

}
