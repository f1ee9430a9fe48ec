/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.bellenor.SanimarkLite.cart;

public class ServicesList {
}
