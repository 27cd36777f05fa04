/*
 * Pauses and resumes other apps' music by taking and giving back transient audio focus through the
 * system AudioManager, which it gets from the application context in WwUtil.f. pauseMusic requests
 * AUDIOFOCUS_GAIN_TRANSIENT on the music stream, and resumeMusic abandons that focus. Both pass
 * the same shared focusChangeListener, which lets the abandon call match the earlier request.
 * Outcomes and thrown errors are only logged and are never reported back to the caller.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.tencent.wework.common.utils.WwUtil;

/**
 * 请求/释放焦点的工具
 */
public class AudioFocusUtil {

    // 焦点状态改变时的监听
    public static AudioManager.OnAudioFocusChangeListener focusChangeListener =
        new AudioManager.OnAudioFocusChangeListener() {
            // Only logs the new focus state; losing or regaining focus changes nothing else here.
            @Override
            public void onAudioFocusChange(int focusChange) {
                Logger3.error("AudioUtil", "focusChange:" , focusChange);
            }
        };

    public static Context getContext() {
        return WwUtil.f;
    }

    /**
     * 暂停音乐
     */
    @SuppressWarnings("unused")
    public static void pauseMusic() {
        Logger3.info("AudioUtil", "pauseMusic");
        try {
            AudioManager audioManager =
                (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // 请求音频焦点
            if (
                audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            ) {
                // 请求焦点成功，音乐暂停
                Logger3.info("AudioUtil", "request audio focus ok!");
            } else {
                // 请求焦点失败，音乐正常播放
                Logger3.error("AudioUtil", "request audio focus error!");
            }
        } catch (Throwable e) {
            // Any Throwable, including one from a null context or service, is logged and
            // swallowed, so the caller cannot tell that music kept playing.
            Logger3.error("AudioUtil", "pauseMusic: ", e);
        }
    }

    /**
     * 暂停后释放焦点，比如退出语音通话后 重新播放音乐
     */
    @SuppressWarnings("unused")
    public static void resumeMusic() {
        try {
            Logger3.info("AudioUtil", "resumeMusic");
            AudioManager audioManager =
                (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // 释放音乐焦点
            if (audioManager.abandonAudioFocus(focusChangeListener)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // 释放焦点成功，音乐继续播放
                Logger3.info("AudioUtil", "abandon audio focus ok!");
            } else {
                // 释放焦点失败，音乐保持暂停状态
                Logger3.error("AudioUtil", "abandon audio focus error!");
            }
        } catch (Throwable e) {
            Logger3.error("AudioUtil", "resumeMusic: ", e);
        }
    }

}
