/*
 * Lazily creates one shared holder and one MMAudioManager built from the application context, each
 * with double-checked locking on the class lock. Both fields are volatile, so a thread that sees
 * either one non-null also sees a fully constructed object.
 */
package unnamed;

import com.tencent.wework.audio.MMAudioManager;
import com.tencent.wework.common.utils.WwUtil;

public class AudioManagerHolder {

    public static volatile AudioManagerHolder instance;

    public volatile MMAudioManager audioManager = null;

    /**
     * Gets the holder first, so the first call may create both the holder and the manager, one
     * after the other, under the same class lock.
     */
    public static MMAudioManager getAudioManager() {
        AudioManagerHolder audioManagerHolder = AudioManagerHolder.getInstance();
        if (audioManagerHolder.audioManager == null) {
            synchronized (AudioManagerHolder.class) {
                if (audioManagerHolder.audioManager == null) {
                    audioManagerHolder.audioManager = new MMAudioManager(WwUtil.appContext);
                }
            }
        }
        return audioManagerHolder.audioManager;
    }

    public static AudioManagerHolder getInstance() {
        if (instance == null) {
            synchronized (AudioManagerHolder.class) {
                if (instance == null) {
                    instance = new AudioManagerHolder();
                }
            }
        }
        return instance;
    }


}
