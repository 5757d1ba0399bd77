// Stand-in for AMap's Marker: a point on the map. The map shows it as a child view of the MapView
// (its icon, or a plain dot) whose content description is the title; clicking that view is a tap
// on the marker.
package com.amap.api.maps.model;

import android.view.View;

public final class Marker {
    private final View view;
    private LatLng position;
    private String title;
    private String snippet;
    private boolean infoWindowEnable = true;

    public Marker(MarkerOptions options, View view) {
        this.view = view;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        view.setContentDescription(title);
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }
}
