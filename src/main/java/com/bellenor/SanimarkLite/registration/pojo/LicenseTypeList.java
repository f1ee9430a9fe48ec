/*
 * Empty class that declares no members and holds no data.
 */
package com.bellenor.SanimarkLite.registration.pojo;

public class LicenseTypeList {
}
