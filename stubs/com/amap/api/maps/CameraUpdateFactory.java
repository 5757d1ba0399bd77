// Stand-in for AMap's CameraUpdateFactory. newLatLngBounds centres the bounds and picks the largest
// zoom at which they fit the map view (256-pixel Web-Mercator tiles) inside the padding (at most a
// quarter of the view's smaller side, so that small screens still show them).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 19;

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, clamp(zoom), from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, w, h) -> {
            if (bounds.southwest == null || bounds.northeast == null) {
                return from;
            }
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            float zoom = from.zoom;
            // A padding meant for a large screen leaves at least half of a small view for the bounds.
            int pad = Math.min(padding, Math.min(w, h) / 4);
            int width = w - 2 * pad;
            int height = h - 2 * pad;
            if (width > 0 && height > 0) {
                // World width in pixels at zoom z is 256 * 2^z; x and y as fractions of it.
                double dx = (ne.longitude - sw.longitude) / 360;
                double dy = Math.abs(mercatorY(ne.latitude) - mercatorY(sw.latitude));
                double zx = dx == 0 ? MAX_ZOOM : log2(width / (256 * dx));
                double zy = dy == 0 ? MAX_ZOOM : log2(height / (256 * dy));
                zoom = clamp((float) Math.min(zx, zy));
            }
            return new CameraPosition(centre, zoom, from.tilt, from.bearing);
        });
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
