/* Stand-in for Google Maps (com.google.android.gms.maps.model), not the real library: a marker icon, kept as a drawable resource id. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
