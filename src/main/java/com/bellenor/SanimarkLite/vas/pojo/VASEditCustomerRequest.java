/*
 * Declares no fields or methods, so Gson writes an instance as {}.
 */
package com.bellenor.SanimarkLite.vas.pojo;

public class VASEditCustomerRequest {
}
