// Part of the stand-in for the tablet pen engine's stroke estimator (see HwStrokeEstimate): the
// recent pen samples the estimator reads.
package com.huawei.stylus.penengine.estimate;

import java.util.ArrayList;
import java.util.List;

public class HwMotionEventQueue {
    private final List<HwMotionEventInfo> queue = new ArrayList<>();

    /** Adds the samples after the ones kept. */
    public void fill(List<HwMotionEventInfo> samples) {
        queue.addAll(samples);
    }

    public void clear() {
        queue.clear();
    }

    public List<HwMotionEventInfo> getQueue() {
        return queue;
    }
}
