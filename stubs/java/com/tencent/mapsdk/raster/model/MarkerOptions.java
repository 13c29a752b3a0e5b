// Stands in for the Tencent map SDK's MarkerOptions (not served): what a new marker shows.
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float rotation;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }
}
