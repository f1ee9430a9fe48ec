/*
 * Carries the issued license details ids and a name string for one app id, mapped by Gson from the
 * JSON keys given in each SerializedName.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LicIssuedList {

@SerializedName("licenseDetailsList")
@Expose
private List<LicenseDetailsList> licenseDetailsList = null;
@SerializedName("issuedLicenseNameForMF")
@Expose
private String issuedLicenseNameForMF;
@SerializedName("appId")
@Expose
private long appId;

public List<LicenseDetailsList> getLicenseDetailsList() {
return licenseDetailsList;
}

public void setLicenseDetailsList(List<LicenseDetailsList> licenseDetailsList) {
this.licenseDetailsList = licenseDetailsList;
}

public String getIssuedLicenseNameForMF() {
return issuedLicenseNameForMF;
}

public void setIssuedLicenseNameForMF(String issuedLicenseNameForMF) {
this.issuedLicenseNameForMF = issuedLicenseNameForMF;
}

public long getAppId() {
return appId;
}

public void setAppId(long appId) {
this.appId = appId;
}

}
