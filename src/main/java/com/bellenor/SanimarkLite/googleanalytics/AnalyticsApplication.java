/*
 * Application subclass with no members of its own, so it behaves exactly like the base
 * Application.
 */
package com.bellenor.SanimarkLite.googleanalytics;

import android.app.Application;

public class AnalyticsApplication extends Application {
}
