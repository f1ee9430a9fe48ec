/*
 * Request body for placing an order, built in one go by the constructor and serialized by Gson. It
 * carries the ItemDetail lines, the payment mode and id, the order total, a numeric status, the
 * customer id and the requested delivery window as two date strings. Some accessors use names
 * other than their JSON keys: getProdTO and setProdTO hold orderDetails, and getUserId and
 * setUserId hold customerId.
 */
package com.bellenor.SanimarkLite.placeorder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceOrderReq {
    private static final long serialVersionUID = 3322481907405235032L;
    @SerializedName("orderDetails")
    @Expose
    private List<ItemDetail> orderDetails = null;
    @SerializedName("orderPaymentMode")
    @Expose
    private String orderPaymentMode;
    @SerializedName("paymentId")
    @Expose
    private String paymentId;
    /**
     * Set directly by the caller. Nothing here sums the ItemDetail unit prices, so keeping this
     * total in step with the order lines is the caller's job.
     */
    @SerializedName("orderAmount")
    @Expose
    private double orderAmount;
    @SerializedName("status")
    @Expose
    private long status;
    @SerializedName("customerId")
    @Expose
    private long customerId;
    /**
     * Both delivery dates are plain strings sent as given. This class checks neither their format
     * nor that the from date comes before the to date.
     */
    @SerializedName("deliveryRequestFromDate")
    @Expose
    private String deliveryRequestFromDate;
    @SerializedName("deliveryRequestToDate")
    @Expose
    private String deliveryRequestToDate;

    public PlaceOrderReq(List<ItemDetail> orderDetails, String orderPaymentMode, String paymentId,
                         double orderAmount, long status, long customerId, String deliveryRequestFromDate, String deliveryRequestToDate) {
        this.orderDetails = orderDetails;
        this.orderPaymentMode = orderPaymentMode;
        this.paymentId = paymentId;
        this.orderAmount = orderAmount;
        this.status = status;
        this.customerId = customerId;
        this.deliveryRequestFromDate = deliveryRequestFromDate;
        this.deliveryRequestToDate = deliveryRequestToDate;
    }

    public List<ItemDetail> getProdTO() {
        return orderDetails;
    }

    public void setProdTO(List<ItemDetail> prodTO) {
        this.orderDetails = prodTO;
    }

    public String getOrderPaymentMode() {
        return orderPaymentMode;
    }

    public void setOrderPaymentMode(String orderPaymentMode) {
        this.orderPaymentMode = orderPaymentMode;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getUserId() {
        return customerId;
    }

    public void setUserId(long userId) {
        this.customerId = userId;
    }

    public String getDeliveryRequestFromDate() {
        return deliveryRequestFromDate;
    }

    public void setDeliveryRequestFromDate(String deliveryRequestFromDate) {
        this.deliveryRequestFromDate = deliveryRequestFromDate;
    }

    public String getDeliveryRequestToDate() {
        return deliveryRequestToDate;
    }

    public void setDeliveryRequestToDate(String deliveryRequestToDate) {
        this.deliveryRequestToDate = deliveryRequestToDate;
    }

}
