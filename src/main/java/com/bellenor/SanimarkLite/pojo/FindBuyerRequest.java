/*
 * Request body that wraps one list, written under the key "spotAggregateDetails".
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindBuyerRequest {

/**
 * This starts as null, and Gson skips null fields by default, so an unset list serializes to {}.
 */
@SerializedName("spotAggregateDetails")
@Expose
private List<SpotAggregateDetail> spotAggregateDetails = null;

public List<SpotAggregateDetail> getSpotAggregateDetails() {
return spotAggregateDetails;
}

public void setSpotAggregateDetails(List<SpotAggregateDetail> spotAggregateDetails) {
this.spotAggregateDetails = spotAggregateDetails;
}

}
