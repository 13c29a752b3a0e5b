// Stands in for the Tencent location SDK's TencentLocationManager (not served, a device service): hands on to
// the host's android.location.LocationManager (GPS provider) and calls back on the main looper.
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("MissingPermission")
public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Context context;
    private final LocationManager manager;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Only the request's interval reaches LocationManager, and its request level is ignored. This
     * method returns nothing, while the Tencent SDK's method returns an error code that is 0 on
     * success.
     */
    public void requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        removeUpdates(listener);
        LocationListener l = location -> listener.onLocationChanged(new TencentLocation(location), 0, "success");
        listeners.put(listener, l);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, l, Looper.getMainLooper());
    }

    public void requestSingleFreshLocation(TencentLocationListener listener, Looper looper) {
        manager.requestSingleUpdate(LocationManager.GPS_PROVIDER,
                location -> listener.onLocationChanged(new TencentLocation(location), 0, "success"), looper);
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener l = listeners.remove(listener);
        if (l != null) {
            manager.removeUpdates(l);
        }
    }

    public TencentLocation getLastKnownLocation() {
        Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return location == null ? null : new TencentLocation(location);
    }
}
