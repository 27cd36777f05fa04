/*
 * Holds one mutable set of call audio settings: a stream type, counters and timing values, and
 * native audio-engine parameters, all public fields with matching getters. The constructor runs
 * resetDefaults, so every new instance starts from the same values, and resetDefaults can be
 * called again later to restore them. At class load, a static block maps the display name of each
 * entry in STREAM_TYPES back to its type, which gives a name-to-type lookup next to streamName's
 * type-to-name switch.
 */
package unnamed;

import com.tencent.wecall.voip.utils.VoipAdapterUtil;

import java.util.HashMap;

public class AudioVolumeConfig {

    /**
     * The types that get an entry in STREAM_NAME_TO_TYPE. Each has its own case in streamName, so
     * none of them is stored under a "?=" name.
     */
    public static final int[] STREAM_TYPES = new int[]{1, 2, 3, 4, 5, 6, 10, 11, 12, 13, 14, 16};

    /**
     * Reverse of streamName, filled only by the static block. For example, "Ringtone" maps to 6
     * and "Game" maps to 14.
     */
    public static HashMap<String, Integer> STREAM_NAME_TO_TYPE = new HashMap();

    /**
     * Starts as 2 after resetDefaults, which streamName shows as "VoiceComm".
     */
    public int streamType;

    public int level;

    public int step;

    public int count;

    public int maxRetries;

    public int lastIndex;

    public int flags;

    public int offset;

    public int limit;

    public int groupId;

    public boolean enabled;

    public boolean active;

    public int mode;

    public int durationSeconds;

    public int refreshSeconds;

    /** The native engine's audio parameters (VoipServiceByILink hands them to setupNativeAudioEngineParameters). */
    public int audioSource;

    public int channelCount;

    public int aecMode;

    public int nsMode;

    public int agcMode;

    public int vadMode;

    public int playGain;

    public int recordGain;

    public int playDelay;

    public int recordDelay;

    public int bufferFactor;

    public int deviceMode;

    public int routeMode;

    public int engineFlags;

    // Display name of a type, "?=<type>" for unknown ones
    public static String streamName(int streamType) {
        // The cases cover exactly the values in STREAM_TYPES, in the same order.
        switch (streamType) {
            case 1: return "Media";
            case 2: return "VoiceComm";
            case 3: return "VoiceCommSig";
            case 4: return "Alarm";
            case 5: return "Notification";
            case 6: return "Ringtone";
            case 10: return "Event";
            case 11: return "Accessability";
            case 12: return "Navigation";
            case 13: return "Sonification";
            case 14: return "Game";
            case 16: return "Assistant";
        }

        return "?=" + streamType;
    }

    public AudioVolumeConfig() {
        // Every field gets its value here. Because resetDefaults also asks VoipAdapterUtil for the
        // audio source, constructing an instance makes that call.
        this.resetDefaults();
    }
    static {
        // Java runs static initializers in the order they appear in the source, so this block must
        // stay below both static fields; above them, STREAM_TYPES and the map would still be null.
        int length = STREAM_TYPES.length;

        for (int i = 0; i < length; ++i) {
            final int streamType = STREAM_TYPES[i];
            // A duplicate name would overwrite an earlier entry. The 12 names here are all
            // different, so the map ends with 12 entries.
            STREAM_NAME_TO_TYPE.put(streamName(streamType), streamType);
        }

    }
    public int getLevel() {
        return level;
    }

    public int getStep() {
        return step;
    }

    public int getCount() {
        return count;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public int getFlags() {
        return flags;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public int getGroupId() {
        return groupId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }

    public int getMode() {
        return mode;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public int getRefreshSeconds() {
        return refreshSeconds;
    }

    public int getStreamType() {
        return streamType;
    }
    public int getAudioSource() {
        return audioSource;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getAecMode() {
        return aecMode;
    }

    public int getNsMode() {
        return nsMode;
    }

    public int getAgcMode() {
        return agcMode;
    }

    public int getVadMode() {
        return vadMode;
    }

    public int getPlayGain() {
        return playGain;
    }

    public int getRecordGain() {
        return recordGain;
    }

    public int getPlayDelay() {
        return playDelay;
    }

    public int getRecordDelay() {
        return recordDelay;
    }

    public int getBufferFactor() {
        return bufferFactor;
    }

    public int getDeviceMode() {
        return deviceMode;
    }

    public int getRouteMode() {
        return routeMode;
    }

    public int getEngineFlags() {
        return engineFlags;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /**
     * Writes all 29 instance fields, so an instance that was changed returns fully to its starting
     * state, including a fresh audio-source lookup.
     */
    public void resetDefaults() {
        this.streamType = 2;
        this.level = 1;
        this.step = 1;
        this.count = 1;
        this.maxRetries = 10;
        this.lastIndex = 1;
        this.flags = 2;
        this.offset = 0;
        this.limit = 0;
        this.groupId = -1;
        this.enabled = true;
        this.active = true;
        this.mode = 3;
        this.durationSeconds = 60;
        this.refreshSeconds = 60;
        // Mono voice from the call's record source, with echo cancelling, noise suppression, gain
        // control and voice detection on; 0 gains, delays, device and route leave the engine's own.
        this.audioSource = VoipAdapterUtil.adapterInitAudioSource();
        this.channelCount = 1;
        this.aecMode = 1;
        this.nsMode = 1;
        this.agcMode = 1;
        this.vadMode = 1;
        this.playGain = 0;
        this.recordGain = 0;
        this.playDelay = 0;
        this.recordDelay = 0;
        this.bufferFactor = 1;
        this.deviceMode = 0;
        this.routeMode = 0;
        this.engineFlags = 0;
    }

    /**
     * Only limit, offset and streamType have setters. Other fields are changed by writing the
     * public field directly.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
