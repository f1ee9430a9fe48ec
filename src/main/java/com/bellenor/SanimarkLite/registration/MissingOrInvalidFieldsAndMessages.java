/*
 * Empty class with no fields or methods, and it stores nothing at all.
 */
package com.bellenor.SanimarkLite.registration;

public class MissingOrInvalidFieldsAndMessages {
}
