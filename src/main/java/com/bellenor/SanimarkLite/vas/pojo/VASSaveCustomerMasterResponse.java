/*
 * Holds the single string that Gson reads from the capitalised JSON key CustomerMasterSaved after
 * a customer-master save. The field name differs from the key only in its first letter.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASSaveCustomerMasterResponse {

    @Expose
    @SerializedName("CustomerMasterSaved")
    private String customerMasterSaved;

    public String getCustomerMasterSaved() {
        return customerMasterSaved;
    }

    public void setCustomerMasterSaved(String customerMasterSaved) {
        this.customerMasterSaved = customerMasterSaved;
    }
}
