/*
 * Declares no fields or methods; Gson writes it as an empty object.
 */
package com.bellenor.SanimarkLite.orderhistory;

public class feedbackRequest {
}
