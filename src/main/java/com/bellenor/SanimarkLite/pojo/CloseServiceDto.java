/*
 * Plain holder pairing a request id with a buy code, both set by the constructor. Unlike its
 * neighbours, it carries no Gson annotations.
 */
package com.bellenor.SanimarkLite.pojo;

public class CloseServiceDto {

    private int requestId;

    private int buyCode;

    public CloseServiceDto(int requestId, int buyCode) {
        this.requestId = requestId;
        this.buyCode = buyCode;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public int getBuyCode() {
        return buyCode;
    }

    public void setBuyCode(int buyCode) {
        this.buyCode = buyCode;
    }
}
