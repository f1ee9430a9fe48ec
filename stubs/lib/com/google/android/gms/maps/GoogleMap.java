/* Stand-in for Google Maps (com.google.android.gms.maps), not the real library: a plain map view that keeps its
 * markers, draws them around the camera's target (Web Mercator, no tiles) and hands marker taps on. */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = 1;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMap(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    Marker marker = markerAt(event.getX(), event.getY());
                    if (marker != null) {
                        performMarkerClick(marker);
                    }
                }
                return true;
            }
        };
    }

    View getView() {
        return view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * The Maps SDK moves the camera smoothly over a short time. This stub replaces the position at
     * once and only redraws.
     */
    public void animateCamera(CameraUpdate update) {
        camera = update.position;
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * The real map switches its tiles for each type. This stub only stores the value and draws the
     * same flat background whatever the type.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * Without a consuming listener this follows the SDK's default for a marker tap, centring on
     * the marker and opening its info window, but the camera jumps instead of animating.
     */
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return true;
        }
        camera = new CameraPosition(marker.getPosition(), camera.zoom);
        marker.showInfoWindow();
        return false;
    }

    private float[] toScreen(LatLng point) {
        double world = 256 * density * Math.pow(2, camera.zoom);
        return new float[]{
                (float) ((x(point) - x(camera.target)) * world + view.getWidth() / 2.0),
                (float) ((y(point) - y(camera.target)) * world + view.getHeight() / 2.0)};
    }

    private static double x(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    private static double y(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private Marker markerAt(float tapX, float tapY) {
        float size = 32 * density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            float[] p = toScreen(markers.get(i).getPosition());
            if (Math.abs(tapX - p[0]) <= size / 2 && tapY <= p[1] && tapY >= p[1] - size) {
                return markers.get(i);
            }
        }
        return null;
    }

    private void drawMap(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 236, 222));
        int size = (int) (32 * density);
        for (Marker marker : markers) {
            float[] p = toScreen(marker.getPosition());
            Drawable icon = marker.getIcon() == null ? null
                    : view.getResources().getDrawable(marker.getIcon().getResourceId(), null);
            if (icon != null) {
                icon.setBounds((int) p[0] - size / 2, (int) p[1] - size, (int) p[0] + size / 2, (int) p[1]);
                icon.draw(canvas);
            } else {
                paint.setColor(Color.rgb(211, 47, 47));
                canvas.drawCircle(p[0], p[1] - size / 2f, size / 3f, paint);
            }
            if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                float width = paint.measureText(marker.getTitle()) + 16 * density;
                float bottom = p[1] - size - 4 * density;
                paint.setColor(Color.WHITE);
                canvas.drawRect(p[0] - width / 2, bottom - paint.getTextSize() * 2, p[0] + width / 2, bottom, paint);
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(marker.getTitle(), p[0], bottom - paint.getTextSize() * 0.6f, paint);
                paint.setTextAlign(Paint.Align.LEFT);
            }
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
