// Stand-in for the xcast media engine's GL helper (com.tencent.xcast), a native engine that is not
// in the tree: it only carries the device facts that the app hands the engine at launch
// (PrivacyDataInitTask), which the engine reads when it sets up its GL surfaces.
package com.tencent.xcast;

public final class EGLUtil {
    public static volatile String sDeviceModel = "";
    public static volatile String sDeviceManufacturer = "";

    private EGLUtil() {
    }
}
