// Replacement for the one Google Maps interface the home screen implements: a source of
// location updates that a map activates and deactivates. Nothing here calls the listener.
package com.google.android.gms.maps;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
    }
}
