/*
 * Process-wide holder of live-room settings. Beauty levels are read from and written to the common
 * config store under fixed keys, with a default of 20. The audio, video and cross-room config
 * objects are created lazily on first get, and reset or clearCache drops them so the next get
 * rebuilds them.
 */
package unnamed;

import com.tencent.wework.trtc.sdkadapter.feature.AudioConfig;
import com.tencent.wework.trtc.sdkadapter.feature.PkConfig;
import com.tencent.wework.trtc.sdkadapter.feature.VideoConfig;

public class TrtcConfig {
    public AudioConfig audioConfig;
    public PkConfig pkConfig;
    public VideoConfig videoConfig;

    public TrtcConfig() {
    }

    public int getRuddinessLevel() {

        return ConfigFactory.getInstance().getCommonConfig().getInt("key_cloud_live_ruddiness_level", 20);
    }

    public int getSkinLevel() {

        return ConfigFactory.getInstance().getCommonConfig().getInt("key_cloud_live_skin_level", 20);
    }

    public int getWhiteValue() {

        return ConfigFactory.getInstance().getCommonConfig().getInt("key_cloud_live_white_value", 20);
    }

    /**
     * Each level is a separate putInt under the same key its getter reads.
     */
    public void saveBeautyLevels(int skinLevel, int whiteValue, int ruddinessLevel) {
        ConfigFactory.getInstance().getCommonConfig().putInt("key_cloud_live_skin_level", skinLevel);
        ConfigFactory.getInstance().getCommonConfig().putInt("key_cloud_live_white_value", whiteValue);
        ConfigFactory.getInstance().getCommonConfig().putInt("key_cloud_live_ruddiness_level", ruddinessLevel);
    }

    /** The cross-room (PK) settings go back to none. */
    public void reset() {
        pkConfig = null;
    }

    /** Audio and video settings are read again from their saved cache on their next use. */
    public void clearCache() {
        audioConfig = null;
        videoConfig = null;
    }

    /** Lets go of all the room's settings (LiveResourceCleaner). */
    public void release() {
        LiveResourceCleaner.release();
    }

    public static TrtcConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    public PkConfig getPkConfig() {
        // A new PkConfig starts without loading any cache, unlike the audio and video configs.
        if (pkConfig == null) {
            pkConfig = new PkConfig();
        }
        return pkConfig;
    }

    public AudioConfig getAudioConfig() {
        if (audioConfig == null) {
            // loadCache runs only when the object is created, so a config built earlier keeps its
            // state until clearCache nulls it.
            audioConfig = new AudioConfig();
            audioConfig.loadCache();
        }
        return audioConfig;
    }

    public VideoConfig getVideoConfig() {
        if (videoConfig == null) {
            videoConfig = new VideoConfig();
            videoConfig.loadCache();
        }
        return videoConfig;
    }

    public static class SingletonHolder {
        /**
         * This is built when the JVM first initializes SingletonHolder, which happens on first use
         * such as getInstance, not when TrtcConfig loads.
         */
        public static TrtcConfig INSTANCE = new TrtcConfig();

        public static TrtcConfig getInstance() {
            return INSTANCE;
        }
    }
}
