// Stands in for the Tencent location SDK's TencentLocation (not served): a host android.location.Location
// fix; its extras give the place "name", "address" and "pois" (an ArrayList of Locations, one a POI).
package com.tencent.map.geolocation;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class TencentLocation extends TencentPoi.OfLocation {

    public static final int ERROR_OK = 0;

    TencentLocation(Location location) {
        super(location);
    }

    public float getBearing() {
        return location.getBearing();
    }

    public List<TencentPoi> getPoiList() {
        List<TencentPoi> pois = new ArrayList<>();
        List<Location> list = location.getExtras() == null ? null : location.getExtras().getParcelableArrayList("pois");
        if (list != null) {
            for (Location poi : list) {
                pois.add(new OfLocation(poi));
            }
        }
        return pois;
    }
}
