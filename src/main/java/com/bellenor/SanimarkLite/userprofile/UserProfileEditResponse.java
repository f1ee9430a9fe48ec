/*
 * Adds nothing to UserDto, so Gson parses the same keys into the inherited fields.
 */
package com.bellenor.SanimarkLite.userprofile;

import com.bellenor.SanimarkLite.registration.pojo.UserDto;

public class UserProfileEditResponse extends UserDto {
}
