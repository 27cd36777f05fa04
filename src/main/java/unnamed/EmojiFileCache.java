/*
 * Loads emoji files by a key that is an HTTP URL or a file id, downloading through the base file
 * cache and handing the files to EmojiLoader to decode. Two maps keyed alike hold pending work:
 * emojiInfoMap holds the infos waiting on a key, and callbackMap holds weak references to the
 * callbacks to notify. A caller with a callback who finds a list already there joins it instead of
 * downloading. downloadEmoji and downloadGifSync end in handleGifDecoded, which decodes a GIF
 * once, gives its frames to every waiting info and clears the key from both maps.
 * downloadingRequests stops a second HTTP fetch of a URL while one runs.
 */
package unnamed;

import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.common.cache.FileCache;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public class EmojiFileCache extends BaseFileCache
{
  /**
   * Set by getInstance; volatile lets the unlocked first check in getInstance see a fully built
   * instance.
   */
  public static volatile EmojiFileCache instance = null;
  /**
   * Built lazily by getLruCache, which putCache and getCachedBytes go through.
   */
  public LruCache<String, byte[]> lruCache;

  public EmojiFileCache(FileCache.CacheParams params)
  {
    super(params);
  }

  /**
   * Creates the cache on first call with null params; the second check inside the lock keeps two
   * racing threads from each building one.
   */
  public static EmojiFileCache getInstance()
  {
    if (instance == null)
      synchronized (EmojiFileCache.class)
      {
        if (instance == null)
          instance = new EmojiFileCache(null);
      }
    return instance;
  }

  /**
   * Static accessors that the anonymous callbacks below use to reach the maps of a given cache.
   */
  public static HashMap getEmojiInfoMap(EmojiFileCache cache)
  {
    return cache.emojiInfoMap;
  }

  public static HashMap getCallbackMap(EmojiFileCache cache)
  {
    return cache.callbackMap;
  }

  // url, requesting httpUtil
  public final HashMap<String, AtomicReference<HttpUtil>> downloadingRequests = new HashMap();

  // url or fileId, EmojiInfo
  public HashMap<String, ArrayList<EmojiInfo>> emojiInfoMap = new HashMap();

  // url or fileId, callback
  public HashMap<String, ArrayList<WeakReference<EmojiLoadCallback>>> callbackMap = new HashMap();

  /**
   * Resolves an info to a decoded emoji in steps. A decoded info whose file exists is reported at
   * once, and an existing local file is decoded directly. Otherwise the info is queued under its
   * key and a download starts. A blank key drops the request without calling back.
   */
  public void loadEmojiFile(final EmojiInfo info, final EmojiLoadCallback callback) {
    if (info == null) {
      return;
    }
    Logger7.d("EmojiFile", new Object[] { "loadEmojiFile info.getMd5()", info.getMd5(), "info.isDecoded()", Boolean.valueOf(info.isDecoded()) });
    if ((info.isDecoded()) && (FileUtil.fileExists(info.getFullFormatedPath()))) {
      if (callback != null) {
        callback.onEmojiLoaded(info, true);
      }
      return;
    }

    String str = info.getFullFormatedPath();
    File localFile = new File(str);
    // The file is on disk but not decoded, so decoding it skips the download.
    if (localFile.exists()) {
      Logger7.d("EmojiFile", new Object[] { "loadEmojiFile loading task file local to decode direct", str });
      EmojiLoader.enqueueDecode(info, WwUtil.appContext, str, callback);
      return;
    }


    // An HTTP URL becomes the key; a non-HTTP URL gives way to the file id, and only when the file
    // id is empty too does the URL itself become the key.
    final boolean isHttpUrl = StringUtils3.isHttpUrl(info.getEmoUrl());
    String key = isHttpUrl ? info.getEmoUrl() : "";
    if (TextUtils.isEmpty(key)) {
      key = info.getFileId();
      if (TextUtils.isEmpty(key)) {
        key = info.getEmoUrl();
      }
    }
    if (StringUtils3.isBlankString(key)) {
      Logger7.v("EmojiFile", "loadEmojiFile loading task null fileId");
      return;
    }
    {
      // Every request adds its info under the key, even one that joins a running load, so
      // handleGifDecoded can give the decoded frames to all of them.
      ArrayList<EmojiInfo> emoInfoList = this.emojiInfoMap.get(key);
      Logger7.d("EmojiFile", new Object[] { "loadEmojiFile key", key, Boolean.valueOf(isHttpUrl), emoInfoList });
      if (emoInfoList == null) {
        emoInfoList = new ArrayList();
        this.emojiInfoMap.put(key, emoInfoList);
      }
      emoInfoList.add(info);

      if (callback != null) {
        // A list already present means a load for this key is under way; the callback joins it and
        // no second download starts.
        ArrayList<WeakReference<EmojiLoadCallback>> callbackList = this.callbackMap.get(key);
        if (callbackList != null)
        {
          callbackList.add(new WeakReference(callback));
          Logger7.d("EmojiFile", new Object[] { "loadEmojiFile callbackList.add return" });
          return;
        }
        // No list yet: this caller opens one and goes on to start the download below.
        callbackList = new ArrayList();
        this.callbackMap.put(key, callbackList);
        callbackList.add(new WeakReference(callback));
        Logger7.d("EmojiFile", new Object[] { "loadEmojiFile callbackList real add" });
      }
    }

    {
      // The finish handler carries this info and callback. An HTTP key goes in as the URL
      // argument; otherwise the key goes in as the file id, together with the info's AES key.
      DownloadCallback2 downloadCallback = (downloadKey, path) -> onPreloadFinished(info, callback, downloadKey, path);
      if (isHttpUrl)
        super.loadFile(key, null, null, downloadCallback);
      else
        super.loadFile(null, key, info.getAeskey(), downloadCallback);
    }
  }

  /**
   * Puts the emoji file at its full formatted path without decoding it, keyed only by the emoji
   * URL. It returns true when the file is there, a download started or the request joined a
   * running one. It returns false for a null info, a missing local source or a blank URL.
   */
  public boolean loadEmojiFileOnlyDownload(final EmojiInfo info, final EmojiLoadCallback callback) {
    if (info == null) {
      return false;
    }
    final String localPath = info.getFullFormatedPath();
    File localFile = new File(localPath);
    // A file already at the target path is reported as loaded at once.
    if ((localFile.isFile()) && (localFile.exists()))
    {
      Logger3.info("EmojiFile", new Object[] { "loadEmojiFileOnlyDownload loading task file local to decode direct", localPath });
      if (callback != null)
        callback.onEmojiLoaded(info, true);
      return true;
    }

    // A URL naming a local file is copied to the target path instead of downloaded; a missing
    // source is reported as failed.
    if (info.isEmoUrlLocalFile()) {
      if (info.isEmoUrlLocalFileExist())
      {
        FileUtil.copyFile(info.getEmoUrl(), info.getFullFormatedPath());
        if (callback != null)
          callback.onEmojiLoaded(info, true);
        return true;
      }

      Logger3.info("EmojiFile", new Object[] { "loadEmojiFileOnlyDownload loading task localfile not exit", info.getEmoUrl() });
      if (callback != null)
        callback.onEmojiLoaded(info, false);
      return false;
    }
    {
      Logger3.info("EmojiFile", new Object[] { "loadEmojiFileOnlyDownload loading task get file" });
      final String emoUrl = info.getEmoUrl();
      if (StringUtils3.isBlankString(emoUrl)) {
        Logger3.error("EmojiFile", new Object[] { "loadEmojiFileOnlyDownload loading task null url" });
        return false;
      }
      // The same queuing as loadEmojiFile, keyed by URL: a caller that finds a callback list
      // already there joins it and returns true without downloading.
      ArrayList<EmojiInfo> infoList = this.emojiInfoMap.get(emoUrl);
      if (infoList == null) {
        infoList = new ArrayList();
        this.emojiInfoMap.put(emoUrl, infoList);
      }
      infoList.add(info);
      if (callback != null) {
        ArrayList callbackList = (ArrayList)this.callbackMap.get(emoUrl);
        if (callbackList != null) {
          callbackList.add(new WeakReference(callback));
          return true;
        }
        callbackList = new ArrayList();
        this.callbackMap.put(emoUrl, callbackList);
        callbackList.add(new WeakReference(callback));
      }
      // downloadFile may return a path at once, handled below. Otherwise this callback runs when
      // the download ends: it copies the file and tells every live queued callback, with success
      // meaning a non-blank path came back.
      String filePath = super.downloadFile(emoUrl, new DownloadCallback2() {
        @Override
        public void onDownloaded(String downloadKey, String path) {
          Logger3.info("EmojiFile", new Object[] { "loadEmojiFileOnlyDownload loading task callback key:", downloadKey, " path:", path, Boolean.valueOf(info.isGif()) });
          // Results for other keys are ignored.
          if (StringUtils3.isEqual(emoUrl, downloadKey))
          {
            ArrayList<WeakReference<EmojiLoadCallback>> list = (ArrayList)EmojiFileCache.getCallbackMap(EmojiFileCache.this).get(downloadKey);
            if (list != null)
            {
              if (!StringUtils3.isBlankString(path)) {
                FileUtil.copyFile(path, localPath);
                for (WeakReference<EmojiLoadCallback> weakReference : list) {
                  if (weakReference != null && weakReference.get() != null)
                    weakReference.get().onEmojiLoaded(info, true);
                }
              } else {
                for (WeakReference<EmojiLoadCallback> weakReference : list) {
                  if (weakReference != null && weakReference.get() != null)
                    weakReference.get().onEmojiLoaded(info, false);
                }
              }
            }
            // Removing the list after notifying makes a later request with a callback open a new
            // list instead of joining a finished one.
            EmojiFileCache.getCallbackMap(EmojiFileCache.this).remove(downloadKey);
          }
        }
      });

      // An existing returned path means the file is already available. It is copied if the target
      // is missing, then only this caller is told and the URL's callback list is dropped.
      if (!StringUtils3.isBlankString(filePath))
        if (FileUtil.fileExists(filePath))
        {
          Logger3.info("EmojiFile", new Object[] { "loadEmojiFileOnlyDownload loading task", emoUrl, filePath });
          String fullPath = info.getFullFormatedPath();
          if (!FileUtil.fileExists(fullPath))
          {
            FileUtil.copyFile(filePath, fullPath);
          }
          if (callback != null)
            callback.onEmojiLoaded(info, true);
          this.callbackMap.remove(emoUrl);
        }
    }

    return true;
  }

  /**
   * Warms the caches for an info with no caller callback, and skips decoded infos. Static pictures
   * go through MessageImageCache. GIFs are decoded from the local file if present, or else
   * downloaded by URL or file id; unlike loadEmojiFile, a non-HTTP URL never becomes the key.
   */
  public void preloadEmojiFile(final EmojiInfo info)
  {
    if (info == null)
      return;

    if (info.isDecoded()) {
      return;
    }

    boolean isGif = info.isGif();
    if (!isGif) {
      // static pictures are preloaded through the message image cache
      Logger7.d("EmojiFile", new Object[] { "preloadEmojiFile loading static pic", info.getEmoUrl() });
      MessageImageCache.getInstance().loadDrawableByType(info.getEmoUrl(), 3, null);
      return;
    }

    String path = info.getFullFormatedPath();
    File file = new File(path);
    if (file.exists()) {
      Logger7.d("EmojiFile", "preloadEmojiFile loading task file local to decode direct", path);
      EmojiLoader.enqueueDecode(info, WwUtil.appContext, path, null);
      return;
    }

    final boolean isHttpUrl = StringUtils3.isHttpUrl(info.getEmoUrl());
    String key = isHttpUrl ? info.getEmoUrl() : "";
    if (TextUtils.isEmpty(key))
      key = info.getFileId();
    if (StringUtils3.isBlankString(key))
      return;

    // Nothing is queued in emojiInfoMap or callbackMap here, so the finish handler only copies and
    // decodes this one info.
    DownloadCallback2 downloadCallback = (downloadKey, tempPath) -> onGifPreloadFinished(info, downloadKey, tempPath);
    if (isHttpUrl)
      super.loadFile(key, null, null, downloadCallback);
    else
      super.loadFile(null, key, info.getAeskey(), downloadCallback);
  }

  /**
   * The inherited flag downloadToTempFile chooses between a blocking temp-file download and a
   * direct HTTP fetch; both pass their bytes to handleGifDecoded.
   */
  @Override
  public byte[] loadBytes(String key, byte[] data) {
    if (downloadToTempFile) {
      return downloadGifSync(key, data);
    }
    return downloadEmoji(key);
  }

  /**
   * Fetches the bytes of a URL with a pooled HTTP client and does not decode them. It returns null
   * when the URL is already downloading, the pool gives no client, the response is not 200 or
   * anything throws.
   */
  @Override
  public byte[] downloadBytes(String url) {
    byte[] result = null;
    HttpUtil httpUtil = null;
    AtomicReference<HttpUtil> reference2 = null;
    try {
      AtomicReference<HttpUtil> reference;
      // Checking and registering under one lock lets only one caller own the download of a URL;
      // the others see the entry and return null at once.
      synchronized (this.downloadingRequests) {
        reference = this.downloadingRequests.get(url);
        if (reference == null) {
          reference2 = new AtomicReference<HttpUtil>();
          this.downloadingRequests.put(url, reference2);
        }
      }
      if (reference != null) {
        return null;
      }
      httpUtil = HttpUtilPool.getInstance().acquire(url);
      if (httpUtil == null) {
        Logger3.error("EmojiFile", "loadEmojiFile processDownloadOnlyDownload no httpUril", url);
        return null;
      }
      reference2.set(httpUtil);

      httpUtil.connect();
      int responseCode = httpUtil.getResponseCode();
      if (200 != responseCode) {
        Logger3.error("EmojiFile", "loadEmojiFile loading task processDownloadOnlyDownload err", url, responseCode);
        return null;
      }

      // The progress listener is empty; only the bytes are used.
      result = httpUtil.readResponseBytes((current, total) -> {
      });
      return result;
    } catch (Throwable throwable) {
      Logger3.error("EmojiFile", "processDownload", throwable);
    } finally {
      // The client goes back to the pool on every path. Only the owner, who created reference2,
      // removes the URL entry, so a caller that lost the race cannot clear the owner's entry.
      HttpUtilPool.getInstance().release(httpUtil);
      if (reference2 != null) {
        synchronized (this.downloadingRequests) {
          this.downloadingRequests.remove(url);
        }
      }
    }
    return null;
  }

  /**
   * Ignores a blank key or null data, and does nothing if the cache could not be built.
   */
  public void putCache(String key, byte[] data)
  {
    if ((StringUtils3.isBlankString(key)) || (data == null))
      return;
    LruCache<String, byte[]> lruCache = getLruCache();
    if (lruCache != null)
      lruCache.put(key, data);
  }

  /**
   * Copies only when there is a source path and nothing at the target yet, so a file already in
   * place is kept.
   */
  public final void copyFileIfAbsent(String srcPath, String targetPath) {
    if ((StringUtils3.isBlankString(srcPath)) || (FileUtil.fileExists(targetPath)))
      return;
    FileUtil.copyFile(srcPath, targetPath);
    Logger7.d("EmojiFile", new Object[] { "copy emoji file src : " + srcPath + "\n target : " + targetPath });
  }

  /**
   * Runs when a download started by loadEmojiFile ends. It copies the file to the info's path if
   * missing, records the info's MD5 against its URL in EmojiOriginalCache, and queues a decode of
   * the downloaded file for the caller.
   */
  private void onPreloadFinished(EmojiInfo info, EmojiLoadCallback callback, String key, String path) {
    Logger7.d("EmojiFile", new Object[] { "preloadEmojiFile loading task", key, path });
    // The MD5 of the downloaded file is only logged beside the MD5 of the info, not compared.
    if (path != null)
      Logger7.d("EmojiFile", new Object[] { "preloadEmojiFile loading task", info.getMd5(), key, Md5Util.getFileMd5(new File(path)) });
    copyFileIfAbsent(path, info.getFullFormatedPath());
    EmojiOriginalCache.putOriginal(info.getMd5(), info.getEmoUrl());
    EmojiLoader.enqueueDecode(info, WwUtil.appContext, path, callback);

    // Clearing the list stops loadEmojiFile from queuing behind a load that has finished. The
    // callbacks queued behind this load join the same decode, each held by its own caller.
    final ArrayList<WeakReference<EmojiLoadCallback>> queued = this.callbackMap.remove(key);
    if (queued != null) {
      for (WeakReference<EmojiLoadCallback> weakReference : queued) {
        EmojiLoadCallback other = weakReference == null ? null : weakReference.get();
        // The caller's own callback is skipped because its decode was queued above, and cleared
        // references are passed over.
        if (other != null && other != callback)
          EmojiLoader.enqueueDecode(info, WwUtil.appContext, path, other);
      }
    }
  }

  /**
   * Finish handler for preloadEmojiFile: it does the same copy and URL record as
   * onPreloadFinished, then a decode with no callback, which only GIF infos get.
   */
  private void onGifPreloadFinished(EmojiInfo info, String key, String path) {
    Logger7.d("EmojiFile", new Object[] { "preloadEmojiFile loading task", key, path });
    if (path != null)
      Logger7.d("EmojiFile", new Object[] { "preloadEmojiFile loading task", info.getMd5(), key, Md5Util.getFileMd5(new File(path)) });
    copyFileIfAbsent(path, info.getFullFormatedPath());
    EmojiOriginalCache.putOriginal(info.getMd5(), info.getEmoUrl());

    if (!info.isGif())
      return;
    EmojiLoader.enqueueDecode(info, WwUtil.appContext, path, null);
  }

  /**
   * Downloads into a temp file, waits for the download to finish and reads the file back.
   */
  public final byte[] downloadGifSync(String key, byte[] data)
  {
    // The temp path is the message image cache's file path for the key plus ".temp"; the media
    // type also comes from the key.
    String str = MessageImageCache.getInstance().getImageCache().resolveFilePath(String.valueOf(key)) + ".temp";
    int i = BaseImageCache.getMediaType(String.valueOf(key));
    // The latch starts at one: DownloadTask runs on TaskExecutor2, and its listener counts down
    // when the download finishes, which releases the await below.
    final CountDownLatch localCountDownLatch = new CountDownLatch(1);
    TaskExecutor2.execute(new DownloadTask(this, key, i, str, data, localCountDownLatch));
    InputStream stream = null;
    try {
      // Blocks the calling thread until the download reports finished, whatever the result; if no
      // file is there, opening it throws and null is returned.
      localCountDownLatch.await();
      stream = new FileInputStream(str);
      byte[] bytes = new byte[stream.available()];
      stream.read(bytes);
      // The bytes go to handleGifDecoded before being returned, so callbacks waiting on the key
      // get the decoded GIF.
      handleGifDecoded(bytes, key);
      return bytes;
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException ioException) {
          ioException.printStackTrace();
        }
      }
    }
  }

  /**
   * Decodes downloaded bytes for the infos queued under the key, letting the first info decide:
   * nothing happens if none is queued or it is not a GIF, and the maps stay as they are. When
   * decoding reports back, its frames are set on every queued info, both maps lose the key, and
   * each live callback gets the result.
   */
  public final void handleGifDecoded(byte[] data, final String pic) {
    final ArrayList<EmojiInfo> infoList = this.emojiInfoMap.get(pic);
    EmojiInfo emojiInfo = null;
    if (infoList != null)
      emojiInfo = infoList.get(0);
    if ((emojiInfo == null) || (!emojiInfo.isGif())) {
      return;
    }
    Logger7.v("EmojiFile", "loadEmojiFile after download to decode direct", pic);
    EmojiLoader.decodeBytes(emojiInfo, WwUtil.appContext, data, new EmojiLoadCallback() {
      @Override
      public void onEmojiLoaded(final EmojiInfo emojiInfo2, final boolean success) {
        // A null result still clears the key and reaches the callbacks, with null passed as the
        // info.
        if (emojiInfo2 == null)
          Logger7.v("EmojiFile", "loadEmojiFile after download to decode return null");
        if (emojiInfo2 != null) {
          for (EmojiInfo emojiInfo3 : infoList)
            emojiInfo3.setFramesInfo(emojiInfo2.getFramesInfo());
        }
        EmojiFileCache.getEmojiInfoMap(EmojiFileCache.this).remove(pic);
        ArrayList<WeakReference<EmojiLoadCallback>> callbackList = (ArrayList)EmojiFileCache.getCallbackMap(EmojiFileCache.this).get(pic);
        if (callbackList != null) {
          for (WeakReference<EmojiLoadCallback> weakReference : callbackList) {
            if (weakReference.get() == null)
              continue;
            weakReference.get().onEmojiLoaded(emojiInfo2, success);
          }

        }
        EmojiFileCache.getCallbackMap(EmojiFileCache.this).remove(pic);
      }
    });
  }

  /**
   * Uses the same single-owner HTTP download as downloadBytes, keyed by the normalized URL. It
   * reads the whole response and logs its size. handleGifDecoded then looks up infos under that
   * normalized URL, so it finds them only when they were queued under the same form.
   */
  public final byte[] downloadEmoji(String url)
  {
    byte[] result = null;
    HttpUtil httpUtil = null;
    String pic = WwUtil.normalizeUrl(url);
    AtomicReference<HttpUtil> reference2 = null;
    try {
      AtomicReference<HttpUtil> reference;
      synchronized (this.downloadingRequests) {
        reference = this.downloadingRequests.get(pic);
        if (reference == null) {
          reference2 = new AtomicReference<HttpUtil>();
          this.downloadingRequests.put(pic, reference2);
        }
      }
      if (reference != null) {
        return null;
      }
      httpUtil = HttpUtilPool.getInstance().acquire(pic);
      if (httpUtil == null) {
        Logger7.v("EmojiFile", "loadEmojiFile processDownload no httpUril", pic);
        return null;
      }
      reference2.set(httpUtil);
      httpUtil.connect();
      int responseCode = httpUtil.getResponseCode();
      if (200 != responseCode) {
        Logger7.v("EmojiFile", "loadEmojiFile loading task processDownload err", pic, responseCode);
        return null;
      }
      result = httpUtil.getResponseBytes();
      if ((result != null) && (result.length > 0)) {
        Logger7.d("NETFLOW", "NETFLOW emoji download length :", result.length);
      }
      handleGifDecoded(result, pic);
      return result;
    } catch (Throwable throwable) {
      Logger7.v("EmojiFile", "processDownload", throwable);
    } finally {
      HttpUtilPool.getInstance().release(httpUtil);
      if (reference2 != null) {
        synchronized (this.downloadingRequests) {
          this.downloadingRequests.remove(pic);
        }
      }
    }
    return null;
  }

  /**
   * Builds the cache on first use with a byte budget of 30 * 1024 * 1024 = 31,457,280. sizeOf
   * counts each entry by its length and a null value as 0. Any throwable while building yields
   * null, which putCache and getCachedBytes treat as no cache.
   */
  public final LruCache<String, byte[]> getLruCache() {
    try {
      if (this.lruCache == null) {
        this.lruCache = new LruCache<String, byte[]>(30 * 1024 * 1024) {
          @Override
          public int sizeOf(String key, byte[] value) {
            if (value != null) {
              return value.length;
            }
            return 0;
          }
        };
      }
      return this.lruCache;
    } catch (Throwable throwable) {
      return null;
    }
  }

  /**
   * Returns the bytes cached under a non-blank key, or null on a blank key, a missing cache or a
   * miss; a hit or a miss is only logged.
   */
  public byte[] getCachedBytes(String key) {
    if (StringUtils3.isBlankString(key))
      return null;
    LruCache<String, byte[]> lruCache = getLruCache();
    if (lruCache == null) {
      return null;
    }
    byte[] arrayOfByte = lruCache.get(key);
    if (arrayOfByte == null) {
      Logger3.info("EmojiFile", new Object[] { "getExpressionSearchGifDrawable not hit" });
      return arrayOfByte;
    }
    Logger3.info("EmojiFile", new Object[] { "getExpressionSearchGifDrawable hit cache" });
    return arrayOfByte;
  }

  /**
   * Answers from the base cache's isCached, not from the LRU byte cache.
   */
  public boolean isFileCached(String key)
  {
    return super.isCached(key);
  }

}
