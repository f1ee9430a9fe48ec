/*
 * Wraps TelephonyManager to read the device id of the first SIM slot, choosing the call by Android
 * version, so callers always get back a String.
 */
package com.bellenor.SanimarkLite.registration.pojo;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public class TelephonyInfo {

    private final Context context;

    private TelephonyInfo(Context context) {
        // Keeps the application context, so holding this object does not keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Each call builds a new instance, and nothing is cached between calls.
     */
    public static TelephonyInfo getInstance(Context context) {
        return new TelephonyInfo(context);
    }

    /**
     * The device id of the first SIM slot, or "" when there is no telephony or no permission to
     * read it.
     */
    public String getImeiSIM1() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return "";
        }
        String deviceId;
        try {
            // From M on, the slot-indexed call is used with slot 0. Older versions offer only the
            // no-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                deviceId = telephonyManager.getDeviceId(0);
            } else {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            deviceId = null;
        }
        return deviceId == null ? "" : deviceId;
    }
}
