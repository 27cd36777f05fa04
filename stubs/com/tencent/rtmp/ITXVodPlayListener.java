package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Stand-in for the live player SDK's on-demand player listener, whose native SDK is not served: the
 * player's events (a TXLiveConstants code with its details) and its network status.
 */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
