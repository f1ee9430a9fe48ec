/*
 * Groups the per license type id lists under one app type id. MasterFranchise holds a list of
 * these, and each entry holds IdsPerAppType entries.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdsPerMasterFranchise {

@SerializedName("appTypeId")
@Expose
private long appTypeId;
@SerializedName("idsPerAppType")
@Expose
private List<IdsPerAppType> idsPerAppType = null;

public long getAppTypeId() {
return appTypeId;
}

public void setAppTypeId(long appTypeId) {
this.appTypeId = appTypeId;
}

public List<IdsPerAppType> getIdsPerAppType() {
return idsPerAppType;
}

public void setIdsPerAppType(List<IdsPerAppType> idsPerAppType) {
this.idsPerAppType = idsPerAppType;
}

}
