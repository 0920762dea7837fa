// Small working replacement for the AMap search SDK: forward geocoding is never requested here,
// so this result type carries nothing.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
