// Small working replacement for the AMap search SDK: the places it searches, read once from the
// data file com/amap/api/services/places.json on the class path.
package com.amap.api.services.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class PlaceList {

    private static List<PoiItem> places;

    private PlaceList() {
    }

    public static synchronized List<PoiItem> all() {
        if (places == null) {
            places = new Gson().fromJson(new InputStreamReader(
                    PlaceList.class.getResourceAsStream("/com/amap/api/services/places.json"), StandardCharsets.UTF_8),
                    new TypeToken<List<PoiItem>>() {
                    }.getType());
        }
        return places;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
