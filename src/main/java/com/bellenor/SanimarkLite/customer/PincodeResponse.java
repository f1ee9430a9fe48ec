/*
 * Reuses the registration pincode response under the customer package, adding nothing.
 */
package com.bellenor.SanimarkLite.customer;

public class PincodeResponse extends com.bellenor.SanimarkLite.registration.pojo.PincodeResponse {
}
