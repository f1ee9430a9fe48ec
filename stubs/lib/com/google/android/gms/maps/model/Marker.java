/* Stand-in for Google Maps (com.google.android.gms.maps.model), not the real library: a marker on a map; at most
 * one marker of a map shows its info window. */
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

public final class Marker {
    private final MarkerOptions options;
    private final List<Marker> mapMarkers;
    private final View mapView;
    private boolean infoWindowShown;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> mapMarkers, View mapView) {
        this.options = options;
        this.mapMarkers = mapMarkers;
        this.mapView = mapView;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void showInfoWindow() {
        for (Marker marker : mapMarkers) {
            marker.infoWindowShown = false;
        }
        infoWindowShown = true;
        mapView.invalidate();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
