// Stand-in for HMS Location Kit's FusedLocationProviderClient (com.huawei.hms:location, not served here): it hands
// on to the platform LocationManager. The last location is the newest fix of the enabled providers; updates come
// from the best enabled provider for the request's priority.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix, or null when no provider has one. */
    public Task<Location> getLastLocation() {
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return Task.fromResult(best);
        } catch (SecurityException e) {
            return Task.fromException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? Criteria.ACCURACY_FINE : Criteria.ACCURACY_COARSE);
        String provider = manager.getBestProvider(criteria, true);
        if (provider == null) {
            return Task.fromException(new IllegalStateException("no location provider is enabled"));
        }
        removeLocationUpdates(callback);
        LocationListener listener = location ->
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        try {
            // Only the fastest interval reaches the platform as the minimum time between updates;
            // the request's interval is ignored here, unlike Location Kit, which uses it.
            manager.requestLocationUpdates(provider, request.getFastestInterval(), 0F, listener, looper);
        } catch (SecurityException e) {
            return Task.fromException(e);
        }
        listeners.put(callback, listener);
        return Task.fromResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Task.fromResult(null);
    }
}
