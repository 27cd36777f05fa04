package com.tencent.rtmp;

import android.content.Context;

/**
 * Stand-in for the live SDK's global settings (the maker's real-time audio/video SDK, not
 * rebuilt): takes the licence url and key it is given and reaches no licence server, so the
 * licence is never verified; the player stand-in decodes nothing either way.
 */
public class TXLiveBase {

    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
    }
}
