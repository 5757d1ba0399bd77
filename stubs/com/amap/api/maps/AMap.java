// Stand-in for AMap's map controller, without a renderer. It keeps the camera, the markers (each
// shown as a child view of the MapView, placed by a Web-Mercator projection of the camera; clicking
// one calls the OnMarkerClickListener) and the "my location" layer: while enabled and the MapView
// is resumed, it reports the device's last known fix from Android's LocationManager (GPS or
// network provider, with a location permission granted) on the main looper, then the
// LocationManager's updates; location types 0 and 1 stop after the first report, types 1-4 also
// centre the camera on it.
package com.amap.api.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<View> markerViews = new ArrayList<>();
    private final LocationListener updates = this::report;
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private boolean myLocationEnabled;
    private boolean resumed;
    private boolean locating;
    private boolean locatedOnce;
    private Location myLocation;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.change.apply(camera, mapView.getWidth(), mapView.getHeight());
        mapView.requestLayout();
    }

    public void animateCamera(CameraUpdate update) {
        // The camera moves at once with no animation, unlike AMap's animateCamera, which animates
        // to the new position.
        moveCamera(update);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            startLocating();
        } else {
            stopLocating();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** The last location reported to the "my location" layer, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView view = new ImageView(mapView.getContext());
        if (options.getIcon() != null) {
            view.setImageBitmap(options.getIcon().getBitmap());
            view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            view.setImageDrawable(new ColorDrawable(Color.RED));
            view.setLayoutParams(new FrameLayout.LayoutParams(24, 24));
        }
        Marker marker = new Marker(options, view);
        view.setOnClickListener(v -> {
            if (markerClickListener != null) {
                // The listener's boolean result is ignored here, whereas in AMap a false result
                // lets the map's default marker-click handling run.
                markerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        markerViews.add(view);
        mapView.addView(view);
        return marker;
    }

    /** Removes every marker; the "my location" layer, which has no marker here, stays either way. */
    public void clear(boolean isKeepMyLocationOverlay) {
        for (View view : markerViews) {
            mapView.removeView(view);
        }
        markers.clear();
        markerViews.clear();
    }

    /** The markers added so far. */
    public List<Marker> getMapScreenMarkers() {
        // This includes markers whose projected position lies off screen, unlike AMap, which
        // returns only the markers within the current view.
        return new ArrayList<>(markers);
    }

    /** Puts each marker view's bottom centre on the marker's projected position. */
    void placeMarkers() {
        double scale = 256 * Math.pow(2, camera.zoom);
        double cx = worldX(camera.target.longitude) * scale;
        double cy = worldY(camera.target.latitude) * scale;
        for (int i = 0; i < markers.size(); i++) {
            LatLng p = markers.get(i).getPosition();
            View view = markerViews.get(i);
            if (p == null) {
                continue;
            }
            view.setTranslationX((float) (worldX(p.longitude) * scale - cx + mapView.getWidth() / 2.0 - view.getWidth() / 2.0));
            view.setTranslationY((float) (worldY(p.latitude) * scale - cy + mapView.getHeight() / 2.0 - view.getHeight()));
        }
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        if (resumed) {
            startLocating();
        } else {
            stopLocating();
        }
    }

    void destroy() {
        myLocationEnabled = false;
        stopLocating();
        markerClickListener = null;
        myLocationChangeListener = null;
    }

    private boolean once() {
        int type = myLocationStyle.getMyLocationType();
        return type == MyLocationStyle.LOCATION_TYPE_SHOW || type == MyLocationStyle.LOCATION_TYPE_LOCATE;
    }

    private void startLocating() {
        if (!myLocationEnabled || !resumed || locating || (once() && locatedOnce)) {
            return;
        }
        locating = true;
        handler.post(() -> {
            if (!locating) {
                return;
            }
            Location fix = lastKnownFix();
            if (fix != null) {
                report(fix);
            }
            if (!locating) {
                return;
            }
            LocationManager manager = locationManager();
            for (String provider : PROVIDERS) {
                try {
                    manager.requestLocationUpdates(provider, myLocationStyle.getInterval(), 0, updates, Looper.getMainLooper());
                } catch (RuntimeException e) {
                    // No such provider, or no permission: nothing to listen to.
                }
            }
        });
    }

    private void stopLocating() {
        if (locating) {
            locating = false;
            locationManager().removeUpdates(updates);
        }
    }

    private void report(Location fix) {
        // The fix is stored, reported and used to centre the camera in the provider's WGS-84
        // coordinates, whereas AMap's location layer works in GCJ-02 coordinates.
        myLocation = fix;
        int type = myLocationStyle.getMyLocationType();
        if (type >= MyLocationStyle.LOCATION_TYPE_LOCATE && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE) {
            camera = new CameraPosition(new LatLng(fix.getLatitude(), fix.getLongitude()), camera.zoom, camera.tilt, camera.bearing);
            mapView.requestLayout();
        }
        if (once()) {
            locatedOnce = true;
            stopLocating();
        }
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(fix);
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private Location lastKnownFix() {
        Context context = mapView.getContext();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location best = null;
        for (String provider : PROVIDERS) {
            Location fix = null;
            try {
                fix = locationManager().getLastKnownLocation(provider);
            } catch (RuntimeException e) {
                // No such provider.
            }
            if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                best = fix;
            }
        }
        return best;
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
