// Stands in for the Tencent map SDK's Marker (not served): a marker kept in its map's list.
package com.tencent.mapsdk.raster.model;

import java.util.List;

public class Marker {
    private final List<Marker> map;
    private LatLng position;
    private float rotation;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        position = options.position;
        rotation = options.rotation;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void remove() {
        map.remove(this);
    }
}
