// Stand-in for the stylus stroke estimator of some tablets' pen engine (a device feature, not
// rebuilt): this machine has no estimator, so it is reported off and gives no estimate.
package com.huawei.stylus.penengine.estimate;

import java.util.List;

public class HwStrokeEstimate {

    public static boolean isFeatureEnable() {
        return false;
    }

    /** Puts the estimated next points in out; 0 when it did. No estimator here: -1, out unchanged. */
    public static int getEstimateEvent(List<HwMotionEventInfo> queue, List<HwMotionEventInfo> out) {
        return -1;
    }
}
