// Stands in for the Tencent map SDK's UiSettings (not served): the stand-in map draws no logo and takes no gestures.
package com.tencent.tencentmap.mapsdk.map;

public class UiSettings {

    public void setLogoPosition(int position) {
    }

    public void setLogoScale(float scale) {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
    }
}
