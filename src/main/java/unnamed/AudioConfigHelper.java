/*
 * Keeps one process-wide audio adapter config: setConfig stores a clone of the given config with
 * the current AudioManager mode, and isSameConfig compares a candidate against that stored config.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public class AudioConfigHelper {
    public static AudioAdapterConfig config;

    public static boolean isSameConfig(AudioAdapterConfig val) {
        // Before any setConfig, or for a null candidate, the answer is false.
        if (null == config || null == val) {
            return false;
        }

        return config.equals(val);
    }

    public static void setConfig(AudioAdapterConfig val) {
        // A null config is ignored and the previously stored one stays.
        if (null == val) {
            return ;
        }
        config = val.clone();
        AudioManager audioManager = (AudioManager) AppContextHelper.getContext().getSystemService(Context.AUDIO_SERVICE);
        // The mode is written on the stored clone, so later comparisons use the live mode read
        // here rather than the one val carried.
        config.mode = audioManager.getMode();
        AppContextHelper.AudioLogger logger = null;
        if (logger != null) {
            logger.log("PbAudio.DataNullCfg", config.toTagString());
        }
    }

}
