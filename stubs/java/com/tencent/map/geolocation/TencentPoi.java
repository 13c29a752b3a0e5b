// Stands in for the Tencent location SDK's TencentPoi (not served): a place near a fix, read from an
// android.location.Location whose extras hold "name" and "address".
package com.tencent.map.geolocation;

import android.location.Location;

public class TencentPoi {
    final Location location;

    TencentPoi(Location location) {
        this.location = location;
    }

    public String getName() {
        return location.getExtras() == null ? null : location.getExtras().getString("name");
    }

    public String getAddress() {
        return location.getExtras() == null ? null : location.getExtras().getString("address");
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
