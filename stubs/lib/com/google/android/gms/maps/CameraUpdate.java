/* Stand-in for Google Maps (com.google.android.gms.maps), not the real library: a camera move, as the position it ends at. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
