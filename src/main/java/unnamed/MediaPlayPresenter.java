/*
 * Shows a media file on a SurfaceView by acting as MediaPlayer's completion, error and prepared
 * listener and as the surface's holder callback. The player and source path are public fields
 * filled in from outside, and surface callbacks do nothing until mediaPlayer is set. When a
 * surface appears, the player is attached to it and then either resumed or given its source and
 * prepared asynchronously. onPrepared starts playback, a lost surface pauses it, and release takes
 * everything down.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class MediaPlayPresenter implements MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener,
    SurfaceHolder.Callback {
  public MediaPlayer mediaPlayer;
  public String sourcePath;
  /**
   * Set once onPrepared runs and never cleared here, so a surface created again resumes with start
   * instead of setting the source a second time.
   */
  public boolean prepared = false;
  public SurfaceHolder surfaceHolder;
  public SurfaceView surfaceView;

  /**
   * The context is not kept.
   */
  public MediaPlayPresenter(Context context, SurfaceView surfaceView) {
    this.surfaceView = surfaceView;
  }

  public void release() {
    Logger6.info("MediaPlayPresent", new Object[] { "release called" });
    this.surfaceView.setVisibility(View.GONE);

    if (this.surfaceHolder != null) {
      this.surfaceHolder.removeCallback(this);
      this.surfaceHolder = null;
    }

    if (this.mediaPlayer != null) {
      // Listeners are detached before the player is released so no callback reaches this object
      // afterwards, and nulling the field makes later surface callbacks return early.
      this.mediaPlayer.setOnCompletionListener(null);
      this.mediaPlayer.setOnErrorListener(null);
      this.mediaPlayer.setOnPreparedListener(null);
      this.mediaPlayer.release();
      this.mediaPlayer = null;
    }
  }

  public void onCompletion(MediaPlayer mp) {
    Logger6.info("MediaPlayPresent", new Object[] { "onComletion called" });
  }

  public boolean onError(MediaPlayer mp, int what, int extra) {
    Logger6.warn("MediaPlayPresent", new Object[] { "onError called", Integer.valueOf(what), Integer.valueOf(extra) });
    // Every path returns false, so the error is not reported as handled; only codes 1 and 100 get
    // an extra log line naming them.
    switch (what) {
      case 1:
        Logger6.warn("MediaPlayPresent", new Object[] { "MEDIA_ERROR_UNKNOWN" });
        return false;
      case 100:
        Logger6.warn("MediaPlayPresent", new Object[] { "MEDIA_ERROR_SERVER_DIED" });
        break;
    }

    return false;
  }

  public void onPrepared(MediaPlayer mp) {
    Logger6.info("MediaPlayPresent", new Object[] { "onPrepared called" });
    this.prepared = true;
    // A failure in start or setVolume is swallowed and prepared stays true.
    try {
      mp.start();
      mp.setVolume(1.0F, 1.0F);
    } catch (Throwable localThrowable) {
    }
  }

  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    Logger6.info("MediaPlayPresent", new Object[] { "surfaceChanged called", holder, Integer.valueOf(format), Integer.valueOf(width), Integer.valueOf(height) });
    if (this.mediaPlayer == null) {}
  }

  public void surfaceCreated(SurfaceHolder holder) {
    Logger6.info("MediaPlayPresent", new Object[] { "surfaceCreated called", holder });
    if (this.mediaPlayer == null) {
      return;
    }

    // Any earlier holder is unregistered first, so this object stays registered on one holder at a
    // time.
    if (this.surfaceHolder != null) {
      this.surfaceHolder.removeCallback(this);
      this.surfaceHolder = null;
    }

    // If attaching the holder or display throws, the method stops before any playback call.
    try {
      this.surfaceHolder = holder;
      this.surfaceHolder.addCallback(this);
      this.surfaceHolder.setType(3);
      this.mediaPlayer.setDisplay(holder);
    } catch (Throwable localThrowable) {
      return;
    }

    // If already prepared, the player resumes. Otherwise the source is set and prepared
    // asynchronously, and onPrepared starts playback. A failed setDataSource is logged and
    // reported through onError, and prepareAsync is not tried.
    if (this.prepared) {
      try {
        this.mediaPlayer.start();
      } catch (Throwable localThrowable) {
        return;
      }
    }
    else {
      try {
        this.mediaPlayer.setDataSource(this.sourcePath);
      } catch (Throwable localThrowable) {
        try {
          Logger6.debug("MediaPlayPresent", "AssetManager open fd");
        } finally {
        }
        onError(this.mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        return;
      }
      try {
        this.mediaPlayer.prepareAsync();
      } catch (Throwable localThrowable) {
      }
    }
  }

  public void surfaceDestroyed(SurfaceHolder holder) {
    if (this.mediaPlayer == null) {
      return;
    }

    try {
      // This only pauses: the player and the prepared flag are kept, so the next surfaceCreated
      // can call start.
      if (this.mediaPlayer.isPlaying())
        this.mediaPlayer.pause();
    } catch (Throwable localThrowable) {
    }
    Logger6.info("MediaPlayPresent", new Object[] { "surfaceDestroyed called", holder });
  }
}
