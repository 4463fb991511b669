/*
 * Keeps a flag saying whether a usable location fix is available, set and cleared from
 * LocationListener callbacks.
 */
package cn.zenbedex.android.device.telephony;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

class LocationTracker implements LocationListener {
    boolean hasLocation = false;

    @Override
    public void onLocationChanged(Location location) {
        // A fix at exactly latitude 0 and longitude 0 is ignored, so it neither sets nor clears
        // the flag.
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            return;
        }
        hasLocation = true;
    }

    @Override
    public void onProviderDisabled(String provider) {
        hasLocation = false;
    }

    /**
     * Enabling a provider leaves the flag as it is; only a later fix with other coordinates sets
     * it.
     */
    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // An AVAILABLE status also leaves the flag unchanged.
        if (status == LocationProvider.OUT_OF_SERVICE || status == LocationProvider.TEMPORARILY_UNAVAILABLE) {
            hasLocation = false;
        }
    }

}
