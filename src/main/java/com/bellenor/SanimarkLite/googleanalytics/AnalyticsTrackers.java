package com.bellenor.SanimarkLite.googleanalytics;

public class AnalyticsTrackers {
    /**
     * Enum used to identify the tracker that needs to be used for tracking.
     */
    public enum Target {
        APP
    }
}
