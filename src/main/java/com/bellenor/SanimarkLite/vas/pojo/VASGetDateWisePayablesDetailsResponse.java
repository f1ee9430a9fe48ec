package com.bellenor.SanimarkLite.vas.pojo;

/**
 * Inherits all seven receivable fields and their getters unchanged, so payables use the same keys.
 */
public class VASGetDateWisePayablesDetailsResponse extends VASGetDateWiseReceivablesDetailsResponse {
}
