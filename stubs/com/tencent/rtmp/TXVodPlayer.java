package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the live player SDK's on-demand (video file) player, whose native SDK is not served:
 * like TXLivePlayer here, it keeps the view, listener and settings it is given and whether it was told
 * to play and whether it is paused, and decodes and shows nothing, so it reports no playback events.
 */
public class TXVodPlayer {

    private final Context context;
    private TXCloudVideoView playerView;
    private ITXVodPlayListener vodListener;
    private boolean loop;
    private int renderRotation;
    private String playUrl;
    private boolean playing;
    private boolean paused;

    public TXVodPlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.vodListener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    /** Returns 0 when the address is taken, -1 for an empty one. */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        playUrl = url;
        playing = true;
        paused = false;
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }
}
