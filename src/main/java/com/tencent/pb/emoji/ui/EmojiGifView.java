/*
 * Shows an emoji in a GIF-capable image view, choosing an animated GifDrawable or a static bitmap
 * by checking the bytes themselves. setEmojiInfo first tries bytes cached under the emoji's emo
 * URL and falls back to loadEmojiInfo on a miss. loadEmojiInfo runs an asynchronous download
 * through EmojiFileCache, retrying with loadEmojiFile on failure. Every result reaches
 * loadCallback, which posts message 101 to the handler, so applyEmojiInfo runs on the handler's
 * thread. There it is dropped unless its MD5 matches the current emojiInfo; otherwise the file is
 * decoded, its bytes are cached and both listeners are told.
 */
package com.tencent.pb.emoji.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifDrawableBuilder;
import pl.droidsonroids.gif.GifImageView;

import unnamed.EmojiFileCache;
import unnamed.StringUtil;
import unnamed.Logger5;
import unnamed.EmojiLoadCallback;
import unnamed.ImageUtils;
import unnamed.EmojiDrawables;
import unnamed.Logger6;
import unnamed.AnimatedImageDecoder;

public class EmojiGifView extends GifImageView {
  /**
   * Outer listener, told of success or failure by applyEmojiInfo and of success on a cache hit in
   * setEmojiInfo.
   */
  public EmojiLoadCallback callback;
  public DecodeCallback decodeCallback;
  public EmojiInfo emojiInfo;
  /**
   * Set only by the two-argument constructor; the other constructors leave it 0.
   */
  public int emojiStoreViewSize;
  /**
   * The no-argument Handler constructor binds to the looper of the thread that builds the view, so
   * results are applied on that thread.
   */
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message paramMessage) {
      // 101 is the only code handled.
      if (paramMessage.what == 101) {
        EmojiGifView.this.applyEmojiInfo((EmojiInfo)paramMessage.obj, paramMessage.arg1 == 0);
      }
    }
  };
  /**
   * Common funnel for both asynchronous load paths; it only re-posts, so no view work happens on
   * the loader's thread.
   */
  public EmojiLoadCallback loadCallback = new EmojiLoadCallback() {
    public void onLoaded(EmojiInfo paramAnonymousEmojiInfo, boolean paramAnonymousBoolean) {
      EmojiGifView.this.postEmojiInfo(paramAnonymousEmojiInfo, paramAnonymousBoolean);
    }
  };

  public EmojiGifView(Context paramContext) {
    super(paramContext);
  }

  public EmojiGifView(Context paramContext, AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    // For example, a default dynamic size of 100 gives Math.round(150.0) = 150.
    this.emojiStoreViewSize = Math.round(EmojiInfo.getDefaultDynamicEmojiSize() * 1.5F);
  }

  public EmojiGifView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
  }

  public EmojiGifView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
    super(paramContext, paramAttributeSet, paramInt1, paramInt2);
  }

  /**
   * Returns early if either info is null or the MD5s differ, which discards results for an emoji
   * the view was rebound away from. On failure only callback hears false and decodeCallback hears
   * nothing. On success the full formatted path is decoded before callback and then decodeCallback
   * are told.
   */
  public final void applyEmojiInfo(EmojiInfo paramEmojiInfo, boolean paramBoolean) {
    if (paramEmojiInfo == null) {
      return;
    }
    if (this.emojiInfo == null) {
      return;
    }
    if (!StringUtil.isEqual(this.emojiInfo.getMd5(), paramEmojiInfo.getMd5())) {
      return;
    }
    if (!paramBoolean) {
      if (this.callback != null)
        this.callback.onLoaded(paramEmojiInfo, false);
      return;
    }
    setGifInfo(paramEmojiInfo.getFullFormatedPath());
    if (this.callback != null)
      this.callback.onLoaded(paramEmojiInfo, true);
    if (this.decodeCallback != null) {
      this.decodeCallback.onDecodeResult(true, paramEmojiInfo);
    }
  }

  /**
   * Runs when a built GifDrawable reports a non-zero error code. It stops the drawable, then
   * prefers a static bitmap from the cover URL, then the current frame, then frame 0 through
   * setImageInternal. this.emojiInfo is read without a null check, so it must already be set.
   */
  public final void fallbackToStatic(GifDrawable paramGifDrawable) {
    if (paramGifDrawable == null) {
      return;
    }
    paramGifDrawable.getError();
    Logger5.error("EmojiGifView", "Gif has error, revoke to static", paramGifDrawable.getError().getErrorCode());
    paramGifDrawable.stop();
    if (!StringUtil.isBlankString(this.emojiInfo.getCoverUrl())) {
      Logger5.error("EmojiGifView", "Gif has error, revoke to static use coverurl", this.emojiInfo.getCoverUrl());
      setImageInternal(this.emojiInfo.getStaticBitmap(WwUtil.appContext, true, null, false, true, false));
    }
    else {
      Bitmap localBitmap = paramGifDrawable.getCurrentFrame();
      if (localBitmap != null) {
        Logger5.error("EmojiGifView", "Gif has error, revoke to static use firstFrame");
        setImageDrawable(new BitmapDrawable(getResources(), localBitmap));
      } else {
        // setImageInternal shows the fallback resource if frame 0 is also null.
        setImageInternal(paramGifDrawable.seekToFrameAndGet(0));
      }
    }
  }
  /**
   * Receives the result of the download-only request started by loadEmojiInfo.
   */
  private void handleEmojiResult(EmojiInfo paramEmojiInfo, boolean paramBoolean) {
    if (paramBoolean) {
      // Reports the callback's argument, so the MD5 check in applyEmojiInfo drops a result for an
      // emoji the view no longer shows.
      this.loadCallback.onLoaded(paramEmojiInfo, true);
    } else {
      // On failure the current emojiInfo, not the callback's argument, is retried through
      // loadEmojiFile, and that result returns through loadGifEmoji into loadCallback.
      EmojiFileCache localEmojiFileCache = EmojiFileCache.getInstance();
      EmojiInfo localEmojiInfo = this.emojiInfo;
      EmojiLoadCallback fileCallback = new EmojiLoadCallback() {
        public void onLoaded(EmojiInfo paramAnonymousEmojiInfo, boolean paramAnonymousBoolean) {
          EmojiGifView.this.loadGifEmoji(paramAnonymousEmojiInfo, paramAnonymousBoolean);
        }
      };
      localEmojiFileCache.loadEmojiFile(localEmojiInfo, fileCallback);
    }
  }

  /**
   * Starts the asynchronous path for this.emojiInfo, so setEmojiInfo must have set it first.
   */
  public final void loadEmojiInfo() {
    EmojiFileCache.getInstance().loadEmojiFileOnlyDownload(this.emojiInfo, new EmojiLoadCallback() {
      public void onLoaded(EmojiInfo paramAnonymousEmojiInfo, boolean paramAnonymousBoolean) {
        EmojiGifView.this.handleEmojiResult(paramAnonymousEmojiInfo, paramAnonymousBoolean);
      }
    });
  }

  /**
   * Logs the frames info and forwards the result unchanged into the same posting path.
   */
  private void loadGifEmoji(EmojiInfo paramEmojiInfo, boolean paramBoolean) {
    if (this.loadCallback != null) {
      Logger5.info("EmojiGifView", "setEmojiInfo loadGifEmoji, framsInfo: " + paramEmojiInfo.getFramesInfo());
      this.loadCallback.onLoaded(paramEmojiInfo, paramBoolean);
    }
  }

  // Hands the load result to the handler's thread; arg1 is 0 on success.
  private void postEmojiInfo(EmojiInfo paramEmojiInfo, boolean paramBoolean) {
    Message localMessage = this.handler.obtainMessage(101);
    localMessage.obj = paramEmojiInfo;
    localMessage.arg1 = !paramBoolean ? 1 : 0;
    this.handler.sendMessage(localMessage);
  }

  /**
   * Reads the file at the given path. Non-GIF bytes that fail to decode cause the file to be
   * deleted and the fallback image shown, with nothing cached. A GIF with a decode error goes to
   * fallbackToStatic, also without caching. Only a decoded bitmap or an error-free GIF reaches the
   * putCache step.
   */
  private void setGifInfo(String paramString) {
    try {
      Logger6.debug("EmojiGifView", "setGifInfo rawDataPath: ", paramString);
      byte[] arrayOfByte = FileUtil.readFileBytesOf(paramString);
      if (!AnimatedImageDecoder.isGifData(arrayOfByte)) {
        Bitmap localBitmap = ImageUtils.decodeScaledByteArray(arrayOfByte, -1.0F, null);
        if (localBitmap == null) {
          Logger6.warn("EmojiGifView", "setGifInfo not gif and bitmap is null, delete emoji file: ", paramString);
          FileUtil.deleteFile(paramString);
        }
        setImageInternal(localBitmap);
        if (localBitmap == null) {
          return;
        }
      }
      else {
        GifDrawableBuilder localGifDrawableBuilder = new GifDrawableBuilder();
        localGifDrawableBuilder.with(null);
        localGifDrawableBuilder.from(arrayOfByte);
        GifDrawable localGifDrawable = localGifDrawableBuilder.build();
        localGifDrawable.getError();
        // A non-zero error code means the GIF data did not decode cleanly.
        if (localGifDrawable.getError().getErrorCode() != 0) {
          fallbackToStatic(localGifDrawable);
          return;
        }
        setImageDrawable(localGifDrawable);
      }
      // The cache key is the current emojiInfo's emo URL, which is the same key setEmojiInfo reads
      // on its next call.
      EmojiFileCache.getInstance().putCache(this.emojiInfo.getEmoUrl(), arrayOfByte);
    }
    catch (Throwable localThrowable) {
      Logger5.error("EmojiGifView", "setGifInfo error", localThrowable.getMessage());
    }
  }

  /**
   * Decodes already-cached GIF bytes; unlike the path variant it neither caches nor notifies
   * listeners.
   */
  private void setGifInfo(byte[] paramArrayOfByte) {
    if (paramArrayOfByte == null) {
      return;
    }
    try {
      GifDrawableBuilder localGifDrawableBuilder = new GifDrawableBuilder();
      localGifDrawableBuilder.with(null);
      localGifDrawableBuilder.from(paramArrayOfByte);
      GifDrawable localGifDrawable = localGifDrawableBuilder.build();
      localGifDrawable.getError();
      if (localGifDrawable.getError().getErrorCode() != 0) {
        fallbackToStatic(localGifDrawable);
        return;
      }
      setImageDrawable(localGifDrawable);
    }
    catch (Throwable localThrowable) {
      Logger5.error("EmojiGifView", "setGifInfo error", localThrowable.getMessage());
    }
  }

  /**
   * A null bitmap shows EmojiDrawables.fallbackImage instead of clearing the view.
   */
  private void setImageInternal(Bitmap paramBitmap) {
    if (paramBitmap != null) {
      setImageDrawable(new BitmapDrawable(getResources(), paramBitmap));
    } else {
      setImageResource(EmojiDrawables.fallbackImage);
    }
  }

  public EmojiInfo getEmojiInfo() {
    return this.emojiInfo;
  }

  public int getEmojiStoreViewSize() {
    return this.emojiStoreViewSize;
  }

  @Override
  public void onDraw(Canvas paramCanvas) {
    // Catches any Throwable raised while the drawable draws, so a failed frame is logged instead
    // of propagating out of the draw pass.
    try {
      super.onDraw(paramCanvas);
      return;
    }
    catch (Throwable cause) {
      Logger5.error("EmojiGifView", "onDraw", cause.getMessage());
    }
  }

  public void setCallback(EmojiLoadCallback paramEmojiLoadCallback) {
    this.callback = paramEmojiLoadCallback;
  }

  public void setDecodeCallback(DecodeCallback paramDecodeCallback) {
    this.decodeCallback = paramDecodeCallback;
  }

  /**
   * A null argument is ignored and the previous emoji stays. The field is set before any work so
   * that later asynchronous results are matched against this emoji. A non-GIF cache hit that fails
   * to decode switches to the asynchronous load without notifying anyone.
   */
  public void setEmojiInfo(EmojiInfo paramEmojiInfo) {
    if (paramEmojiInfo == null) return;
    this.emojiInfo = paramEmojiInfo;
    byte[] arrayOfByte = EmojiFileCache.getInstance().getCachedBytes(paramEmojiInfo.getEmoUrl());
    if ((arrayOfByte != null) && (arrayOfByte.length > 0)) {
      try {
        if (!AnimatedImageDecoder.isGifData(arrayOfByte)) {
          Bitmap localBitmap = ImageUtils.decodeScaledByteArray(arrayOfByte, -1.0F, null);
          if (localBitmap != null)
            setImageDrawable(new BitmapDrawable(getResources(), localBitmap));
          else {
            loadEmojiInfo();
            return;
          }
        } else {
          setGifInfo(arrayOfByte);
        }
        // Both listeners get true here even when setGifInfo fell back to a static image, since
        // that method handles its own failures.
        if (this.decodeCallback != null) {
          this.decodeCallback.onDecodeResult(true, this.emojiInfo);
        }
        if (this.callback != null) {
          this.callback.onLoaded(this.emojiInfo, true);
        }
      } catch (Throwable localThrowable) {
        Logger5.error("EmojiGifView", "setGifInfo error", localThrowable.getMessage());
      }
      return;
    }
    // Reached when nothing is cached or the cached array is empty.
    loadEmojiInfo();
  }

  /**
   * The shown callers pass true only, from applyEmojiInfo and from a cache hit in setEmojiInfo.
   */
  public static abstract interface DecodeCallback
  {
    public abstract void onDecodeResult(boolean paramBoolean, EmojiInfo paramEmojiInfo);
  }
}
