package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the live player SDK's stream player, whose native SDK is not served: it keeps the
 * view, listener and settings it is given and whether it was told to play, and decodes and shows
 * nothing, so it reports no playback events.
 */
public class TXLivePlayer {

    /** A live stream over HTTP-FLV (a CDN address). */
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Context context;
    private TXCloudVideoView playerView;
    private ITXLivePlayListener playListener;
    private TXLivePlayConfig config;
    private int renderMode;
    private int renderRotation;
    private String playUrl;
    private boolean playing;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    /** Returns 0 when the address is taken, -1 for an empty one. */
    public int startPlay(String url, int playType) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        playUrl = url;
        playing = true;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }
}
