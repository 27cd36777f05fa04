// Part of the stand-in for the tablet pen engine's stroke estimator (see HwStrokeEstimate): one pen
// sample.
package com.huawei.stylus.penengine.estimate;

public class HwMotionEventInfo {
    private final float x;
    private final float y;
    private final float pressure;
    private final float tilt;
    private final long time;

    public HwMotionEventInfo(float x, float y, float pressure, float tilt, long time) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.tilt = tilt;
        this.time = time;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
