// Stands in for the Tencent location SDK's TencentPoi (not served): an interface, as in the SDK. OfLocation is a
// place near a fix, read from an android.location.Location whose extras hold "name" and "address".
package com.tencent.map.geolocation;

import android.location.Location;

public interface TencentPoi {

    String getName();

    String getAddress();

    double getLatitude();

    double getLongitude();

    class OfLocation implements TencentPoi {
        final Location location;

        OfLocation(Location location) {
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
}
