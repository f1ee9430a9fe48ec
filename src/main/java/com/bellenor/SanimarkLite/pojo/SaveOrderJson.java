/*
 * Order payload serialized by Gson: a list of order lines under prodTO, the user id, a numeric
 * status, the total amount, a payment id and a payment mode. The constructor sets all six, and
 * each has a getter and setter. No total is computed here, so orderAmount is whatever the caller
 * passes rather than a sum of the lines' priceInr.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveOrderJson {


        /**
         * The Java name productTO maps to the JSON key prodTO. The list is stored by reference, so
         * later changes to the caller's list show up in this object.
         */
        @SerializedName("prodTO")
        @Expose
        private List<ProductTO> productTO = null;

        @SerializedName("userId")
        @Expose
        private long userId;

        /**
         * A long, which Gson writes as a JSON number.
         */
        @SerializedName("status")
        @Expose
        private long status;

        /**
         * A double, so an amount like 0.1 + 0.2 carries binary rounding (0.30000000000000004) into
         * the JSON.
         */
        @SerializedName("orderAmount")
        @Expose
        private double orderAmount;

        @SerializedName("paymentId")
        @Expose
        private String paymentId;

        public SaveOrderJson(List<ProductTO> productTO, long userId, long status, double orderAmount, String paymentId, String orderPaymentMode) {
            this.productTO = productTO;
            this.userId = userId;
            this.status = status;
            this.orderAmount = orderAmount;
            this.paymentId = paymentId;
            this.orderPaymentMode = orderPaymentMode;
        }

        /**
         * The orderPaymentMode accessors sit above the field; their position has no effect on
         * serialization.
         */
        public String getOrderPaymentMode() {
            return orderPaymentMode;
        }

        public void setOrderPaymentMode(String orderPaymentMode) {
            this.orderPaymentMode = orderPaymentMode;
        }

        @SerializedName("orderPaymentMode")
        @Expose
        private String orderPaymentMode;

        public List<ProductTO> getProductTO() {
            return productTO;
        }

        public void setProductTO(List<ProductTO> productTO) {
            this.productTO = productTO;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getStatus() {
            return status;
        }

        public void setStatus(long status) {
            this.status = status;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }
    }
