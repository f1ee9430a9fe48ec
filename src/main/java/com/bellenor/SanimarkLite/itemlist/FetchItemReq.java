/*
 * Holds the catalog id sent when items of one catalog are fetched.
 */
package com.bellenor.SanimarkLite.itemlist;

public class FetchItemReq {
    public FetchItemReq(String catalogId) {
        this.catalogId = catalogId;
    }

    private String catalogId;
}
