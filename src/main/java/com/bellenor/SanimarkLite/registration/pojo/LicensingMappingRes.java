/*
 * Reply to a licensing mapping request: a mapped flag plus a status string.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LicensingMappingRes {

@SerializedName("isLicenseMapped")
@Expose
private boolean isLicenseMapped;
@SerializedName("status")
@Expose
private String status;

/**
 * Gson binds fields, not getters, so the JSON key stays isLicenseMapped whatever this getter is
 * called.
 */
public boolean isIsLicenseMapped() {
return isLicenseMapped;
}

public void setIsLicenseMapped(boolean isLicenseMapped) {
this.isLicenseMapped = isLicenseMapped;
}

public String getStatus() {
return status;
}

public void setStatus(String status) {
this.status = status;
}

}
