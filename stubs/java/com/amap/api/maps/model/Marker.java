// Stand-in for an AMap marker: keeps its position and its place in the map's marker list;
// drawing, animation and screen pixels do not exist here.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.ScaleAnimation;

import java.util.List;

public class Marker {

    private final List<Marker> markers;
    private LatLng position;

    public Marker(List<Marker> markers, LatLng position) {
        this.markers = markers;
        this.position = position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setPositionByPixels(int x, int y) {
    }

    public void setClickable(boolean clickable) {
    }

    public void setToTop() {
    }

    public void setAnimation(ScaleAnimation animation) {
    }

    public void startAnimation() {
    }

    public void remove() {
        markers.remove(this);
    }

    public void destroy() {
    }
}
