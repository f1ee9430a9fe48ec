/*
 * Innermost node of the id tree: Gson fills its single long from the licenseDetailsId key and
 * leaves 0 when that key is missing.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdsPerLicenseType {

@SerializedName("licenseDetailsId")
@Expose
private long licenseDetailsId;

public long getLicenseDetailsId() {
return licenseDetailsId;
}

public void setLicenseDetailsId(long licenseDetailsId) {
this.licenseDetailsId = licenseDetailsId;
}

}
