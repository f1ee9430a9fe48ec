/*
 * Top-level response wrapper: Gson reads the licenseTypeList key into a single LicenseTypeList
 * object, which stays null if the key is absent.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseDetailsRes {

@SerializedName("licenseTypeList")
@Expose
private LicenseTypeList licenseTypeList;

public LicenseTypeList getLicenseTypeList() {
return licenseTypeList;
}

public void setLicenseTypeList(LicenseTypeList licenseTypeList) {
this.licenseTypeList = licenseTypeList;
}

}
