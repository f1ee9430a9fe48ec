/*
 * Reply to a license purchase status request, holding one flag read from licenseUpdateStatus; a
 * missing key leaves it false, the primitive default.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicensePurchaseStatusRes {

@SerializedName("licenseUpdateStatus")
@Expose
private boolean licenseUpdateStatus;

public boolean getLicenseUpdateStatus() {
return licenseUpdateStatus;
}

public void setLicenseUpdateStatus(boolean licenseUpdateStatus) {
this.licenseUpdateStatus = licenseUpdateStatus;
}

}
