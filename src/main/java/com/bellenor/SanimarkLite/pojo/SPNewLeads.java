/*
 * Lead record bound to JSON by Gson: request id, consumer name, time stamp, distance, service
 * name, description, consumer coordinates, a buy code and a flag. The constructor takes nine
 * values, and the setters replace fields one by one. Latitude and longitude are boxed Doubles and
 * can be null, while requestId, buyCode and flag are ints that default to 0.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SPNewLeads {

    @SerializedName("requestId")
    @Expose
    private int requestId;
    @SerializedName("consumerName")
    @Expose
    private String consumerName;
    @SerializedName("timeStamp")
    @Expose
    private String timeStamp;
    /**
     * Distance is kept as a String, so any unit or format comes straight from the JSON text.
     */
    @SerializedName("distance")
    @Expose
    private  String distance;
    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Boxed Double rather than double, so an absent or null consumerLatitude stays null, and
     * unboxing it then throws NullPointerException.
     */
    @SerializedName("consumerLatitude")
    @Expose
    private Double consumerLatitude;
    @SerializedName("consumerLongitude")
    @Expose
    private Double consumerLongitude;
    /**
     * A primitive int that reads 0 until setBuyCode runs or the JSON supplies buyCode.
     */
    @SerializedName("buyCode")
    @Expose
    private int buyCode;

    /**
     * The flag accessors sit above the field they read; Java allows a field to be used before its
     * declaration within a class body.
     */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @SerializedName("flag")
    @Expose
     private int flag;

    /**
     * Parameters follow the field order from requestId to consumerLongitude, then flag. The two
     * coordinates may be passed as null.
     */
    public SPNewLeads(int requestId, String consumerName, String timeStamp, String distance, String serviceName, String description, Double consumerLatitude, Double consumerLongitude,int flag) {
        this.requestId = requestId;
        this.consumerName = consumerName;
        this.timeStamp = timeStamp;
        this.distance = distance;
        this.serviceName = serviceName;
        this.description = description;
        this.consumerLatitude = consumerLatitude;
        this.consumerLongitude = consumerLongitude;
        this.flag=flag;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * The parameter is spelled timestamp but stores into timeStamp, which serializes under the key
     * timeStamp.
     */
    public void setTimeStamp(String timestamp) {
        this.timeStamp = timestamp;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getConsumerLatitude() {
        return consumerLatitude;
    }

    public void setConsumerLatitude(Double consumerLatitude) {
        this.consumerLatitude = consumerLatitude;
    }

    public Double getConsumerLongitude() {
        return consumerLongitude;
    }

    public void setConsumerLongitude(Double consumerLongitude) {
        this.consumerLongitude = consumerLongitude;
    }

    public int getBuyCode() {
        return buyCode;
    }

    public void setBuyCode(int buyCode) {
        this.buyCode = buyCode;
    }




}
