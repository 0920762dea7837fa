// Stand-in for the AMap marker icon: nothing is drawn here, so it carries nothing.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
