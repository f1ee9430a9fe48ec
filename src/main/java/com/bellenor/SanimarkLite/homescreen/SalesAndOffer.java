/*
 * Serializable class with no fields or methods, so it holds no data.
 */
package com.bellenor.SanimarkLite.homescreen;

import java.io.Serializable;

public class SalesAndOffer implements Serializable {
}
