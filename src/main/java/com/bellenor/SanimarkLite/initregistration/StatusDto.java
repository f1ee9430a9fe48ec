/*
 * Adds nothing to the registration StatusDto it extends; only its package differs.
 */
package com.bellenor.SanimarkLite.initregistration;

public class StatusDto extends com.bellenor.SanimarkLite.registration.pojo.StatusDto {
}
