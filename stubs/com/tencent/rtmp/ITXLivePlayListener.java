package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for the live player SDK's playback listener, whose native SDK is not served: the
 * player reports its events (an event id and its parameters) and its network status here.
 */
public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
