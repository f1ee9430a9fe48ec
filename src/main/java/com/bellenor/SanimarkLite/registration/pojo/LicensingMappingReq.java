/*
 * Request that links a license details id to a gateway user, master franchise and app, with the
 * license name and duration. The caller fills it through the constructor, and Gson writes it out
 * under the listed keys.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicensingMappingReq {

@SerializedName("licDetailsId")
@Expose
private long licDetailsId;
@SerializedName("gtwyUserId")
@Expose
private long gtwyUserId;
@SerializedName("masterFranchiseId")
@Expose
private long masterFranchiseId;
/**
 * Numeric, matching the long appName carried by LicensePurchaseStatusReq.
 */
@SerializedName("appName")
@Expose
private long appName;
@SerializedName("licenseName")
@Expose
private String licenseName;
@SerializedName("durationOfLicense")
@Expose
private long durationOfLicense;

/**
 * All six values must be given at creation because no no-argument constructor exists. licenseName
 * may be null, and Gson leaves a null field out of the JSON unless serializeNulls is set.
 */
public LicensingMappingReq(long licDetailsId, long gtwyUserId, long masterFranchiseId, long appName, String licenseName, long durationOfLicense) {
    this.licDetailsId = licDetailsId;
    this.gtwyUserId = gtwyUserId;
    this.masterFranchiseId = masterFranchiseId;
    this.appName = appName;
    this.licenseName = licenseName;
    this.durationOfLicense = durationOfLicense;
}

public long getLicDetailsId() {
return licDetailsId;
}

public void setLicDetailsId(long licDetailsId) {
this.licDetailsId = licDetailsId;
}

public long getGtwyUserId() {
return gtwyUserId;
}

public void setGtwyUserId(long gtwyUserId) {
this.gtwyUserId = gtwyUserId;
}

public long getMasterFranchiseId() {
return masterFranchiseId;
}

public void setMasterFranchiseId(long masterFranchiseId) {
this.masterFranchiseId = masterFranchiseId;
}

public long getAppName() {
return appName;
}

public void setAppName(long appName) {
this.appName = appName;
}

public String getLicenseName() {
return licenseName;
}

public void setLicenseName(String licenseName) {
this.licenseName = licenseName;
}

public long getDurationOfLicense() {
return durationOfLicense;
}

public void setDurationOfLicense(long durationOfLicense) {
this.durationOfLicense = durationOfLicense;
}

}
