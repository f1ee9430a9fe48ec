/*
 * Adds nothing to the registration StatusDto; it only gives this package its own type.
 */
package com.bellenor.SanimarkLite.passcodeverification;

public class StatusDto extends com.bellenor.SanimarkLite.registration.pojo.StatusDto {
}
