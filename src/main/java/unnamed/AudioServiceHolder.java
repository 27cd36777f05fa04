/*
 * Gives static access to one shared AudioHostService. setService stores it, and each getter, the
 * AudioLog helpers and AudioReporter pass their call on to it. setService must therefore run
 * before any of them, or the forwarding calls throw NullPointerException.
 */
package unnamed;

import android.content.Context;

public class AudioServiceHolder {

    /**
     * Public and mutable, so it can also be assigned directly; getService returns it as is, which
     * may be null.
     */
    public static AudioHostService service;

    public static AudioHostService getService() {
        return service;
    }

    public static Context getAppContext() {
        return service.getAppContext();
    }

    public static AudioPlayer2 getPlayer() {
        return service.getPlayer();
    }

    public static AudioQueue getQueue() {
        return service.getQueue();
    }

    public static boolean isFeatureEnabled(int featureId) {
        return service.isFeatureEnabled(featureId);
    }

    public static boolean isReady() {
        return service.isReady();
    }

    public static void setService(AudioHostService service) {
        AudioServiceHolder.service = service;
    }

    public static class AudioLog {
        public static void info(String tag, Object... args) {
            // The tag is prefixed before it is passed on, e.g. tag "Play" is logged as
            // "PbAudio.Play"; debug does the same.
            getService().logInfo("PbAudio." + tag, args);
        }

        public static void debug(String tag, Object... args) {
            getService().logDebug("PbAudio." + tag, args);
        }
    }

    public static class AudioReporter {
        public static void reportEvent(int event, int optionalVariable) {
            getService().reportEvent(event, optionalVariable);
        }

        public static void reportEventWithMessage(int event, String msg, int optionalVariable) {
            getService().reportEventWithMessage(event, msg, optionalVariable);
        }
    }

    public static void onVolumeChanged(int streamType, int audioVolume) {

    }
}
