/*
 * Middle layer between MasterFranchiseRes and the MasterFranchise entries, read from the
 * masterFranchises key.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterFranchisesList {

@SerializedName("masterFranchises")
@Expose
private List<MasterFranchise> masterFranchises = null;

public List<MasterFranchise> getMasterFranchises() {
return masterFranchises;
}

public void setMasterFranchises(List<MasterFranchise> masterFranchises) {
this.masterFranchises = masterFranchises;
}

}
