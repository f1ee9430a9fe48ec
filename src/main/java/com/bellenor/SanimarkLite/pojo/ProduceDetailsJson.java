/*
 * Request body holding one long produceLocationID, set through the constructor and written by Gson
 * as a JSON number under the key of the same name.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProduceDetailsJson {
    @SerializedName("produceLocationID")
@Expose
private long produceLocationID;

    public ProduceDetailsJson(long produceLocationID) {
        this.produceLocationID = produceLocationID;
    }

    public long getProduceLocationID() {
        return produceLocationID;
    }

    public void setProduceLocationID(long produceLocationID) {
        this.produceLocationID = produceLocationID;
    }

}
