/*
 * Reuses the shared status DTO under the customer package, adding nothing.
 */
package com.bellenor.SanimarkLite.customer;

import com.bellenor.SanimarkLite.registration.pojo.StatusDto;

public class Status extends StatusDto {
}
