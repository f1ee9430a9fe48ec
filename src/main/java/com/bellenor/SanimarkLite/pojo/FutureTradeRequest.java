/*
 * Request body with one long meID, which Gson writes as a JSON number under "meID".
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FutureTradeRequest {

@SerializedName("meID")
@Expose
private long meID;

    /**
     * The me_id argument is stored unchanged as meID.
     */
    public FutureTradeRequest(long me_id) {
        this.meID = me_id;
    }

    public long getMeID() {
        return meID;
    }

    public void setMeID(long meID) {
        this.meID = meID;
    }

}
