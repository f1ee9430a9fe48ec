/*
 * Gson model for a location search reply, whose "predictions" array is read into a list of
 * SearchLocationList entries.
 */
package com.bellenor.SanimarkLite.location;

import com.bellenor.SanimarkLite.pojo.SearchLocationList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchLocationResponce {

    @SerializedName("predictions")
    @Expose
    private List<SearchLocationList> predictions = null;

    public List<SearchLocationList> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<SearchLocationList> predictions) {
        this.predictions = predictions;
    }

}
