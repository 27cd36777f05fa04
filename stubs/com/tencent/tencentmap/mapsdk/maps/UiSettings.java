// Stand-in for the maker's map SDK (com.tencent.tencentmap.mapsdk), which no registry serves: the map's
// control switches.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    private boolean scaleViewEnabled = true;

    public void setScaleViewEnabled(boolean enabled) {
        scaleViewEnabled = enabled;
    }

    public boolean isScaleViewEnabled() {
        return scaleViewEnabled;
    }
}
