/*
 * Gson-mapped holder for the updateStatus flag of a response; a missing key leaves the boolean at
 * its default of false.
 */
package com.bellenor.SanimarkLite.apphome.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class LicenseUpdateStatus {

@SerializedName("updateStatus")
@Expose
private boolean updateStatus;

/**
* 
* @return
* The updateStatus
*/
public boolean isUpdateStatus() {
return updateStatus;
}

/**
* 
* @param updateStatus
* The updateStatus
*/
public void setUpdateStatus(boolean updateStatus) {
this.updateStatus = updateStatus;
}

}
