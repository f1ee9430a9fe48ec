/*
 * Outermost wrapper of the master franchise list response: Gson reads the masterFranchisesList key
 * into a MasterFranchisesList, whose masterFranchises array holds the MasterFranchise entries.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterFranchiseRes {

@SerializedName("masterFranchisesList")
@Expose
private MasterFranchisesList masterFranchisesList;

public MasterFranchisesList getMasterFranchisesList() {
return masterFranchisesList;
}

public void setMasterFranchisesList(MasterFranchisesList masterFranchisesList) {
this.masterFranchisesList = masterFranchisesList;
}

}
