/*
 * A runnable that downloads the original URL of one key into a given file path, then lets a
 * waiting thread go on: the listener it passes counts down the latch when the download ends.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class DownloadTask implements Runnable
  {
    public final int mediaType;
    public final String filePath;
    public final String key;
    public final byte[] data;
    public final CountDownLatch latch;

    /**
     * The cache argument is taken but not kept.
     */
    public DownloadTask(EmojiFileCache emojiFileCache, String key, int mediaType, String filePath, byte[] data, CountDownLatch latch)
    {
      this.key = key;
      this.mediaType = mediaType;
      this.filePath = filePath;
      this.data = data;
      this.latch = latch;
    }

    @Override
    public void run()
    {
      FileDownloadHelper.getInstance().download(BaseImageCache.getOriginalUrl(String.valueOf(this.key)), this.mediaType, 0L, this.filePath, this.data, null, null, null, "", "", new DownloadListener2(this));
    }
  }
