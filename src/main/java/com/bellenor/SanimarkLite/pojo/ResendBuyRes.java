/*
 * Empty class with no fields, so any JSON bound to it yields no data.
 */
package com.bellenor.SanimarkLite.pojo;

@SuppressWarnings("unused")
public class ResendBuyRes {

}
