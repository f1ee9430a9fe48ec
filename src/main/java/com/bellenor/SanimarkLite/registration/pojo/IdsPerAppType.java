/*
 * Gson maps one JSON object into this holder: a license type id and the list of license details
 * ids grouped under that type.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdsPerAppType {

@SerializedName("licenseTypeId")
@Expose
private long licenseTypeId;
@SerializedName("idsPerLicenseType")
@Expose
private List<IdsPerLicenseType> idsPerLicenseType = null;

public long getLicenseTypeId() {
return licenseTypeId;
}

public void setLicenseTypeId(long licenseTypeId) {
this.licenseTypeId = licenseTypeId;
}

public List<IdsPerLicenseType> getIdsPerLicenseType() {
return idsPerLicenseType;
}

public void setIdsPerLicenseType(List<IdsPerLicenseType> idsPerLicenseType) {
this.idsPerLicenseType = idsPerLicenseType;
}

}
