/*
 * Request body that the caller builds through the three-argument constructor and Gson turns into
 * JSON under the keys masterFranchiseId, appName and licDetailsId.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicensePurchaseStatusReq {

@SerializedName("masterFranchiseId")
@Expose
private long masterFranchiseId;
@SerializedName("appName")
@Expose
private long appName;
@SerializedName("licDetailsId")
@Expose
private long licDetailsId;

/**
 * There is no no-argument constructor, so every instance is created with all three ids supplied at
 * once; the setters can change them afterwards.
 */
public LicensePurchaseStatusReq(long masterFranchiseId, long appName, long licDetailsId) {
    this.masterFranchiseId = masterFranchiseId;
    this.appName = appName;
    this.licDetailsId = licDetailsId;
}

public long getLicDetailsId() {
    return licDetailsId;
}

public void setLicDetailsId(long licDetailsId) {
    this.licDetailsId = licDetailsId;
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

}
