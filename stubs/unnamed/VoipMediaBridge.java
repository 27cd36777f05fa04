package unnamed;

import android.content.Context;

/**
 * Stand-in for the call's media engine bridge (the native media engine is a device/engine that is
 * not rebuilt here): it keeps whether the bridge was started for the running call, but no media
 * engine runs, so the VoipMediaCallback it is started with never hears of member changes or
 * encoded audio.
 */
public final class VoipMediaBridge {

    private static boolean started;

    private VoipMediaBridge() {
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    public static synchronized void start(Context context, VoipMediaCallback callback) {
        started = true;
    }

    public static synchronized void stop(Context context) {
        started = false;
    }
}
