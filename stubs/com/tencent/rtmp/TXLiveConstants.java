package com.tencent.rtmp;

/**
 * Stand-in for the live player SDK's constants, whose native SDK is not served: the ids of the
 * playback events that ITXLivePlayListener.onPlayEvent and ITXVodPlayListener.onPlayEvent report, and the key under which a message
 * event's payload sits in its Bundle. The numbers only tell the events apart.
 */
public final class TXLiveConstants {

    /** Playback has started. */
    public static final int PLAY_EVT_PLAY_BEGIN = 1;
    /** Playback is waiting for data. */
    public static final int PLAY_EVT_PLAY_LOADING = 2;
    /** A message carried in the stream has arrived (payload under EVT_GET_MSG). */
    public static final int PLAY_EVT_GET_MESSAGE = 3;
    /** A video file has played to its end. */
    public static final int PLAY_EVT_PLAY_END = 4;
    /** A video file is loaded and ready to play. */
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 5;

    public static final String EVT_GET_MSG = "EVT_GET_MSG";

    private TXLiveConstants() {
    }
}
