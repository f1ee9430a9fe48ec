/*
 * Empty class with no fields or methods; its instances hold no state.
 */
package com.bellenor.SanimarkLite.pojo;

public class SPDetailResponse {

}
