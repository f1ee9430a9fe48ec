/*
 * Adds nothing to VASCustomerDataList; the four values go straight to its constructor.
 */
package com.bellenor.SanimarkLite.vas.pojo;

public class VASSaveCustomerMasterDataList extends VASCustomerDataList {

    public VASSaveCustomerMasterDataList(String customerName, String primaryContactNo, String secondaryContactNo, String address) {
        super(customerName, primaryContactNo, secondaryContactNo, address);
    }
}
