// Stand-in for the AMap marker scale animation: nothing is drawn here.
package com.amap.api.maps.model.animation;

public class ScaleAnimation {

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }

    public void setDuration(long duration) {
    }
}
