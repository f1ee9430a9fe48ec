/*
 * Reads two flags from a Gson-parsed response under the keys "isBasicPro" and "isMFApproved"; as
 * primitive booleans, a key missing from the JSON leaves its flag false.
 */
package com.bellenor.SanimarkLite.otpverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBasicProRes {
    @Expose
    @SerializedName("isBasicPro")
    private boolean isBasicPro;

    public boolean isIsBasicPro() {
        return isBasicPro;
    }

    public void setIsBasicPro(boolean isBasicPro) {
        this.isBasicPro = isBasicPro;
    }

    @Expose
    @SerializedName("isMFApproved")
    private boolean isMFApproved;

    public boolean isMFApproved() {
        return isMFApproved;
    }

    public void setMFApproved(boolean MFApproved) {
        isMFApproved = MFApproved;
    }
}
