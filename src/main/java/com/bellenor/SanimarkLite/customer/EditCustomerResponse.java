/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.bellenor.SanimarkLite.customer;

public class EditCustomerResponse {
}
