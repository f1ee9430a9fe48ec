/*
 * Response wrapper holding the "tradeNotificationDetails" array as a list of
 * TradeNotificationDetail, which is null when the key is absent. It has the same JSON shape as
 * NotificationUnReadResponse, so one payload parses into either class.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationBuyer2MEResponse {

@SerializedName("tradeNotificationDetails")
@Expose
private List<TradeNotificationDetail> tradeNotificationDetails = null;

public List<TradeNotificationDetail> getTradeNotificationDetails() {
return tradeNotificationDetails;
}

public void setTradeNotificationDetails(List<TradeNotificationDetail> tradeNotificationDetails) {
this.tradeNotificationDetails = tradeNotificationDetails;
}

}
