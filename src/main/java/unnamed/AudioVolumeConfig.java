package unnamed;

import java.util.HashMap;

public class AudioVolumeConfig {

    public static final int[] STREAM_TYPES = new int[]{1, 2, 3, 4, 5, 6, 10, 11, 12, 13, 14, 16};

    public static HashMap<String, Integer> STREAM_NAME_TO_TYPE = new HashMap();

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

    // Display name of a type, "?=<type>" for unknown ones
    public static String streamName(int streamType) {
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
        this.resetDefaults();
    }
    static {
        int length = STREAM_TYPES.length;

        for (int i = 0; i < length; ++i) {
            final int streamType = STREAM_TYPES[i];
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
    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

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
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
