/*
 * One master franchise entry in the list response: name, id, EULA text, a license-exists flag, and
 * the nested tree of app type, license type and license details ids.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterFranchise {

@SerializedName("mfName")
@Expose
private String mfName;
@SerializedName("mfId")
@Expose
private long mfId;
@SerializedName("eula")
@Expose
private String eula;
@SerializedName("isLicExists")
@Expose
private boolean isLicExists;
/**
 * Null when absent. Walk it as IdsPerMasterFranchise, then IdsPerAppType, then IdsPerLicenseType
 * to reach each licenseDetailsId.
 */
@SerializedName("idsPerMasterFranchise")
@Expose
private List<IdsPerMasterFranchise> idsPerMasterFranchise = null;

public List<IdsPerMasterFranchise> getIdsPerMasterFranchise() {
return idsPerMasterFranchise;
}

public void setIdsPerMasterFranchise(List<IdsPerMasterFranchise> idsPerMasterFranchise) {
this.idsPerMasterFranchise = idsPerMasterFranchise;
}

public String getMfName() {
return mfName;
}

public void setMfName(String mfName) {
this.mfName = mfName;
}

public long getMfId() {
return mfId;
}

public void setMfId(long mfId) {
this.mfId = mfId;
}

public String getEula() {
return eula;
}

public void setEula(String eula) {
this.eula = eula;
}

/**
 * The JSON key is isLicExists; Gson takes it from the field, not from this getter.
 */
public boolean isIsLicExists() {
return isLicExists;
}

public void setIsLicExists(boolean isLicExists) {
this.isLicExists = isLicExists;
}

}
