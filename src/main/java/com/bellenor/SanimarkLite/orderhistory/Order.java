package com.bellenor.SanimarkLite.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {

    @Expose
    @SerializedName("orderId")
    private long orderId;
    @Expose
    @SerializedName("orderPaymentMode")
    private String orderPaymentMode;
    @Expose
    @SerializedName("paymentId")
    private String paymentId;
    @Expose
    @SerializedName("orderAmount")
    private double orderAmount;
    @Expose
    @SerializedName("orderCloseStatus")
    private boolean orderCloseStatus;
    @Expose
    @SerializedName("dateTimeOfOrder")
    private String dateTimeOfOrder;
    @Expose
    @SerializedName("buyCode")
    private int buyCode;
    @Expose
    @SerializedName("orderDetails")
    private List<OrderDetail> orderDetails = null;

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(List<OrderDetail> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getPaymentMode() {
        return orderPaymentMode;
    }

    public void setPaymentMode(String orderPaymentMode) {
        this.orderPaymentMode = orderPaymentMode;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public double getTotalAmountOrdered() {
        return orderAmount;
    }

    public void setTotalAmountOrdered(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public boolean isOrderCloseStatus() {
        return orderCloseStatus;
    }

    public void setOrderCloseStatus(boolean orderCloseStatus) {
        this.orderCloseStatus = orderCloseStatus;
    }

    public String getOrderDateAndTime() {
        return dateTimeOfOrder;
    }

    public void setOrderDateAndTime(String dateTimeOfOrder) {
        this.dateTimeOfOrder = dateTimeOfOrder;
    }

    public int getBuyCode() {
        return buyCode;
    }

    public void setBuyCode(int buyCode) {
        this.buyCode = buyCode;
    }


}
