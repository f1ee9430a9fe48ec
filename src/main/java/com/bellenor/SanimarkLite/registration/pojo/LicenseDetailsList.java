/*
 * Holds one license details id. Gson matches the key licDetailsID exactly, so its case must match
 * the JSON.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicenseDetailsList {

@SerializedName("licDetailsID")
@Expose
private long licDetailsID;

public long getLicDetailsID() {
return licDetailsID;
}

public void setLicDetailsID(long licDetailsID) {
this.licDetailsID = licDetailsID;
}

}
