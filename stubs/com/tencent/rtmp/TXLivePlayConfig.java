package com.tencent.rtmp;

/**
 * Stand-in for the live player SDK's player settings, whose native SDK is not served: the cache
 * times that TXLivePlayer is configured with.
 */
public class TXLivePlayConfig {

    private boolean autoAdjustCacheTime = true;
    private float minAutoAdjustCacheTime;
    private float maxAutoAdjustCacheTime;

    public void setAutoAdjustCacheTime(boolean auto) {
        this.autoAdjustCacheTime = auto;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        this.minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        this.maxAutoAdjustCacheTime = seconds;
    }
}
