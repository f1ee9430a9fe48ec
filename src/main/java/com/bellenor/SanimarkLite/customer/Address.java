/*
 * Reuses the shared registration address DTO under the customer package, adding nothing.
 */
package com.bellenor.SanimarkLite.customer;

import com.bellenor.SanimarkLite.registration.pojo.AddressDto;

public class Address extends AddressDto {
}
