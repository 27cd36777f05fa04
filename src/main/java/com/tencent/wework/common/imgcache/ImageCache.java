/*
 * Keeps decoded images in two cache levels: an in-memory LruCache of BitmapDrawables and a
 * DiskLruCache2 directory, both keyed by hashKeyForDisk of the caller's source string. Disk
 * entries are written through the stream wrappers returned by WwFileCrypto and read back through
 * its decrypt wrapper. Callers build a CacheParams, construct the cache, then call initDiskCache
 * unless initDiskCacheOnCreate already did; until then the methods that go through diskLruCache
 * skip the disk step and return null where they return anything. Each method here that uses
 * diskLruCache, apart from the getDiskCache accessor, holds lock. Bitmaps leaving memory can be
 * kept as soft references and handed out again by getBitmapFromReusableSet.
 */
package com.tencent.wework.common.imgcache;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import androidx.fragment.app.Fragment;

import com.tencent.wework.common.utils.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.AndroidVersion;
import unnamed.BaseImageCache;
import unnamed.BaseImageCache.BitmapSource;
import unnamed.CacheSink;
import unnamed.DiskLruCache2;
import unnamed.DiskLruCache2.DiskLruCacheEditor;
import unnamed.DiskLruCache2.DiskLruCacheEntry;
import unnamed.DiskLruCache2.DiskLruCacheSnapshot;
import unnamed.ImageUtils;
import unnamed.Logger7;
import unnamed.RecyclingBitmapDrawable;
import unnamed.StringUtil;
import unnamed.WwFileCrypto;

public class ImageCache {
   /**
    * Set once in the static block; CacheParams reads it through getDefaultCompressFormat, and
    * naming ImageCache there runs this class's static initializer first, so the field is never
    * seen unset.
    */
   public static final Bitmap.CompressFormat defaultCompressFormat;
   static {
      defaultCompressFormat = Bitmap.CompressFormat.PNG;
   }

   /**
    * Settings read by init and initDiskCache; changing a field after construction only affects
    * code that reads it later, such as compressQuality on each write.
    */
   public static class CacheParams {
      /**
       * Budget in the units returned by sizeOf, which are bytes: 3 * 1024 * 10 * 1024 =
       * 31,457,280, i.e. 30 MiB.
       */
      public int memCacheSize = (1024 * 3) * 10 * 1024;
      /**
       * 200 * 1024 * 1024 = 209,715,200 bytes, passed as the size limit to DiskLruCache2.open.
       */
      public int diskCacheSize = 200 * 1024 * 1024;
      public File diskCacheDir;
      public Bitmap.CompressFormat compressFormat = getDefaultCompressFormat();
      public int compressQuality = 100;
      public boolean memoryCacheEnabled = true;
      public boolean diskCacheEnabled = true;
      public boolean initDiskCacheOnCreate = false;
      /**
       * Off by default, so entryRemoved puts nothing into reusableBitmaps unless a caller turns
       * this on.
       */
      public boolean reuseBitmaps = false;

      public CacheParams(String uniqueName) {
         // getCacheFile appends uniqueName to the app image-cache path by plain string
         // concatenation.
         diskCacheDir = getDiskCacheDir(uniqueName);

         Logger7.d("diskCacheDirectoryName", diskCacheDir);
      }

   }

   /**
    * Kept so the memory-cache callbacks and the disk methods read the same settings object given
    * to init.
    */
   public CacheParams cacheParams;
   /**
    * Null until initDiskCache opens it, and again after close or while clearCache rebuilds it;
    * every disk method checks for null first.
    */
   public DiskLruCache2 diskLruCache;
   public LruCache<String, BitmapDrawable> memoryCache;
   /**
    * Created only on Honeycomb or later; elsewhere it stays null, and the callers that touch it
    * check for null first.
    */
   public HashSet<SoftReference<Bitmap>> reusableBitmaps;
   /**
    * Guards diskLruCache and initializing; initDiskCache calls notifyAll on it when it finishes.
    */
   public final Object lock = new Object();
   public boolean initializing = false;

   public ImageCache(CacheParams params0) {
      init(params0);
   }

   /**
    * Builds the memory cache only when memoryCacheEnabled is set; the disk cache is opened here
    * only if initDiskCacheOnCreate is true, otherwise the caller must call initDiskCache later.
    */
   public final void init(CacheParams params0) {
      cacheParams = params0;

      if (cacheParams.memoryCacheEnabled) {
         Logger7.d("ImageCache", "Memory cache created (size = " + cacheParams.memCacheSize + ")");

         if (AndroidVersion.isAtLeastHoneycomb()) {
            reusableBitmaps = new HashSet<SoftReference<Bitmap>>();
         }

         // LruCache charges each entry by sizeOf against memCacheSize and calls entryRemoved
         // whenever an entry leaves, whether by eviction, replacement in put, remove or evictAll.
         memoryCache = new LruCache<String, BitmapDrawable>(cacheParams.memCacheSize) {
            @Override
            public int sizeOf(String key, BitmapDrawable value) {
               int v = getBitmapSize(value);

               // A bitmap that reports zero bytes is charged 50 * 1024 = 51,200 units so that it
               // still counts against the budget.
               v = (v == 0 ? (50 * 1024) : v);

               return v;
            }

            @Override
            public void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
               // A RecyclingBitmapDrawable is only told it is no longer cached; other drawables
               // may have their bitmap offered for reuse instead.
               if (oldValue instanceof RecyclingBitmapDrawable) {
                  ((RecyclingBitmapDrawable) oldValue).setCached(false);
               } else if (AndroidVersion.isAtLeastHoneycomb()) {
                  synchronized (reusableBitmaps) {
                     // The set is capped at 30 entries; getReusableBitmaps() returns the same
                     // reusableBitmaps field that is synchronized on here.
                     if (getReusableBitmaps().size() < 30 &&
                           getCacheParams().reuseBitmaps) {
                        reusableBitmaps.add(new SoftReference<Bitmap>(oldValue.getBitmap()));
                     }
                  }
               }
            }
         };
      }

      if (params0.initDiskCacheOnCreate) {
         initDiskCache();
      }
   }

   /**
    * Opens the disk cache only when it is null or closed, so repeated calls are harmless;
    * clearCache relies on this after deleting the old cache.
    */
   public void initDiskCache() {
      synchronized (lock) {
         // initializing is only true while this thread holds lock, and the finally block clears it
         // and wakes any thread waiting in getBitmapFromDiskCache.
         initializing = true;

         try {
            if (diskLruCache == null || diskLruCache.isClosed()) {
               File diskCacheDir = cacheParams.diskCacheDir;

               if (cacheParams.diskCacheEnabled && diskCacheDir != null) {
                  if (!diskCacheDir.exists()) {
                     // The mkdirs result is not checked; if the directory cannot be made,
                     // DiskLruCache2.open fails, the failure is logged, and diskLruCache stays
                     // null.
                     diskCacheDir.mkdirs();
                  }
                  try {
                     Logger7.d("ImageCache", "initDiskCache Disk cache initialize usableSpace: ", ImageCache.getUsableSpace(diskCacheDir), " mCacheParams.diskCacheSize: ",
                           cacheParams.diskCacheSize);

                     diskLruCache = DiskLruCache2.open(diskCacheDir, 1, 1, cacheParams.diskCacheSize);

                     Logger7.d("ImageCache", "initDiskCache succ");
                  } catch (final Exception e) {
                     Logger7.v("ImageCache", "initDiskCache - ", e);
                  }
               }
            }
         } catch (Throwable th) {
            // failures here leave the disk cache uninitialized
         } finally {
            initializing = false;
            lock.notifyAll();
         }
      }
   }

   /**
    * Also empties reusableBitmaps; evictAll runs entryRemoved for each entry first, which may add
    * their bitmaps to that set before it is cleared.
    */
   public void clearMemoryCache() {
      if (memoryCache != null) {
         memoryCache.evictAll();
      }
      if (reusableBitmaps != null) {
         synchronized (reusableBitmaps) {
            reusableBitmaps.clear();
         }
      }
   }

   /**
    * The caller passes the raw source string, which is hashed here the same way as when it was
    * stored; any exception is swallowed.
    */
   public void removeFromMemoryCache(final String data) {
      try {
         String key = hashKeyForDisk(data);

         if (memoryCache != null) {
            memoryCache.remove(key);
         }
      } catch (Exception e) {
      }
   }

   /**
    * removeOld is not read. The hashed key is computed once and shared by the memory put and the
    * disk write, and the memory put happens first.
    */
   public void addBitmapToCache(final boolean removeOld, final String data, final BitmapDrawable value, final boolean cacheMemory, final boolean forceWrite,
         final boolean writeDisk) {

      if (data == null || value == null) {
         return;
      }

      String key = hashKeyForDisk(data);

      if (cacheMemory) {
         putInMemoryCache(value, key);
      }

      if (writeDisk) {
         writeBitmapToDiskCache(data, value, forceWrite, key);
      }
   }

   /**
    * Returns the path of the new disk entry file, or null when nothing was written: null input, no
    * disk cache, an existing entry for this key, or a failure. GIF bytes are not decoded and are
    * stored as they are. Other images are decoded with ImageUtils.decodeScaledByteArray at
    * maxLevel and written to disk re-encoded as JPEG at compressQuality, whatever compressFormat
    * is set to.
    */
   public String addBytesToDiskCache(final String data, final byte[] bytes, boolean isGif, int maxLevel) {
      if (data == null || bytes == null) {
         return null;
      }

      Bitmap bitmap = null;
      String key = hashKeyForDisk(data);
      // Decoding for the memory cache happens before taking lock, so a slow decode does not block
      // other disk users.
      if (memoryCache != null && !isGif) {
         bitmap = ImageUtils.decodeScaledByteArray(bytes, maxLevel, null);

         if (bitmap != null) {
            memoryCache.put(key, new BitmapDrawable(bitmap));
         }
      }

      synchronized (lock) {
         if (diskLruCache != null) {
            DiskLruCacheEditor editor = null;
            DiskLruCacheSnapshot snapshot = null;
            OutputStream out = null;
            CacheSink wrapStream = null;
            String idx = null;
            try {
               snapshot = diskLruCache.get(key);

               // An existing entry is left untouched and idx stays null, so the caller gets null
               // even though the image is already on disk.
               if (snapshot == null) {
                  editor = diskLruCache.edit(key);

                  if (editor != null) {

                     out = editor.newOutputStream(0);

                     wrapStream = WwFileCrypto.wrapEncryptStream(out);

                     out = wrapStream.outputStream;

                     if (isGif) {
                        out.write(bytes);
                     } else {
                        // The bitmap is decoded here only when the memory step above did not
                        // already decode it, for example when memoryCache is null.
                        if (bitmap == null) {
                           bitmap = ImageUtils.decodeScaledByteArray(bytes, maxLevel, null);
                        }
                        if (bitmap != null) {
                           bitmap.compress(Bitmap.CompressFormat.JPEG, cacheParams.compressQuality, out);
                        }
                     }
                     editor.commit();

                     // The path is read after commit, from entry file index 0, the same index the
                     // output stream was opened on.
                     idx = ((DiskLruCacheEntry) editor.getEntry()).getFile(0).getPath();

                     Logger7.info("ImageCache", "addBitmapToCache  data:", data, " path: ", idx);
                  }
               }
            } catch (final IOException e) {
               Logger7.v("ImageCache", "addBitmapToCache - " + e);
            } catch (Exception e) {
               Logger7.v("ImageCache", "addBitmapToCache - " + e);
            } finally {
               try {
                  // wrapStream is closed together with out; both are non-null once the output
                  // stream has been opened.
                  if (out != null) {
                     out.close();
                     wrapStream.close();
                  }
               } catch (IOException e) {
                  // 输出异常
               }
               if (snapshot != null) {
                  snapshot.close();
               }
            }
            return idx;
         }
         return null;
      }
   }

   /**
    * Copies the file at shareFilePath into the disk entry for data's key and returns that entry's
    * file path, or null. removeOld is not read. value goes into memory only for GIFs under 1 MiB;
    * for other images it is ignored here.
    */
   public String addBitmapToFileCache(final boolean removeOld, final String data, final BitmapDrawable value, String shareFilePath, boolean gif, boolean forceWrite) {
      if (data == null) {
         return null;
      }

      String key = hashKeyForDisk(data);

      if (memoryCache != null && gif) {
         if (value instanceof RecyclingBitmapDrawable) {
            ((RecyclingBitmapDrawable) value).setCached(true);
         }

         int bitmapSize = getBitmapSize(value);
         //大于1M不设置入memory cache
         if (bitmapSize < 1024 * 1024) {
            memoryCache.put(key, value);
         }
      }

      synchronized (lock) {
         if (diskLruCache != null) {
            DiskLruCacheEditor editor = null;
            DiskLruCacheSnapshot snapshot = null;
            OutputStream out = null;
            CacheSink wrapStream = null;
            String idx = null;
            try {
               snapshot = diskLruCache.get(key);

               // Rewrites the entry when there is none, when forceWrite is set, or when the stored
               // file is missing or empty; an entry whose file has bytes is otherwise kept, and
               // idx then stays null.
               if (snapshot == null || forceWrite || (snapshot.getFile(0) == null) || (snapshot.getFile(0).length() <= 0)) {
                  if (snapshot != null) {
                     diskLruCache.remove(key);
                  }

                  editor = diskLruCache.edit(key);

                  if (editor != null) {
                     out = editor.newOutputStream(0);

                     long fileSize = FileUtil.getFileSize(shareFilePath);
                     // The wrapper is given the source file's size from FileUtil.getFileSize
                     // before any bytes are copied.
                     wrapStream = WwFileCrypto.wrapEncryptStreamWithSize(out, fileSize);

                     out = wrapStream.outputStream;
                     FileUtil.copyFileToStream(shareFilePath, out);
                     // Set to null after the copy so the finally block closes only wrapStream and
                     // not this stream a second time.
                     out = null;
                     editor.commit();

                     idx = ((DiskLruCacheEntry) editor.getEntry()).getFile(0).getPath();

                     Logger7.info("ImageCache", "addBitmapToCache  data:", data, " path: ", idx);
                  }
               }
            } catch (final IOException e) {
               Logger7.v("ImageCache", "addBitmapToCache - " + e);
            } catch (Exception e) {
               Logger7.v("ImageCache", "addBitmapToCache - " + e);
            } finally {
               try {
                  if (out != null) {
                     out.close();
                  }
                  if (wrapStream != null) {
                     wrapStream.close();
                  }
               } catch (IOException e) {
                  // 输出异常
               }
               if (snapshot != null) {
                  snapshot.close();
               }
            }
            return idx;
         }
         return null;
      }
   }

   /**
    * Does not check diskLruCache. It builds the file path <key>.0 under diskCacheDir and returns
    * whatever WwFileCrypto.decryptImageFile gives for data and that file; a null diskCacheDir or
    * any other exception is logged and yields null.
    */
   public File getBitmapFileFromDiskCache(final String data) {
      try {
         String key = hashKeyForDisk(data);

         String fileName = key;

         fileName += ".0";

         File file = new File(cacheParams.diskCacheDir.getPath(), fileName);

         file = WwFileCrypto.decryptImageFile(data, file);

         return file;
      } catch (Exception e) {
         Logger7.v("ImageCache", "getBitmapFileFromDiskCache: ", data, e);
      }
      return null;
   }

   /**
    * forceDecode is not read. The entry from diskLruCache is used first; the plain <key>.0 file is
    * tried only when the cache is absent or has no snapshot for the key. A snapshot whose decode
    * yields null still counts as found, so no fallback happens then.
    */
   public Bitmap getBitmapFromDiskCache(final boolean forceDecode, final String data) {
      final String key = hashKeyForDisk(data);
      synchronized (lock) {
         // Waits while initializing is set; initDiskCache clears it and calls notifyAll in its
         // finally block. An interrupt is ignored and the loop checks the flag again.
         while (initializing) {
            try {
               lock.wait();
            } catch (InterruptedException e) {
            }
         }

         Bitmap bitmap = null;

         try {
            // Kept in a local variable so the anonymous source keeps using this cache even if
            // diskLruCache is later reassigned.
            final DiskLruCache2 cache = diskLruCache;
            boolean foundInDiskCache = false;
            if (cache != null) {
               final DiskLruCacheSnapshot snapshot = cache.get(key);

               if (snapshot != null) {

                  bitmap = BaseImageCache.decodeFromSource(new BitmapSource() {

                     InputStream inputStream;

                     DiskLruCacheSnapshot snapshotRef = snapshot;

                     @Override
                     public InputStream open() {
                        // close() clears snapshotRef, so after a close a new open() takes a fresh
                        // snapshot from cache for the same key; the snapshot taken above serves
                        // the first open.
                        if (snapshotRef == null) {
                           try {
                              snapshotRef = cache.get(key);
                           } catch (IOException e) {
                              Logger7.log(5, "ImageCache", "diskLruCache get " + key, e);
                           }
                        }

                        if (snapshotRef != null) {
                           inputStream = WwFileCrypto.wrapDecryptStream(snapshotRef.getInputStream(0));
                        }
                        return inputStream;
                     }

                     @Override
                     public void close() {
                        if (inputStream != null) {
                           try {
                              inputStream.close();
                           } catch (IOException e) {
                           }
                           inputStream = null;
                        }
                        if (snapshotRef != null) {
                           snapshotRef.close();
                           snapshotRef = null;
                        }
                     }
                  }, Integer.MAX_VALUE, Integer.MAX_VALUE, this);
                  foundInDiskCache = true;
               }
            }
            // fall back to the plain cache file only when the disk cache has no entry
            if (!foundInDiskCache && cacheParams.diskCacheDir != null) {
               bitmap = decodeBitmapFromFile(key);
            }
         } catch (Exception e) {
            Logger7.v("ImageCache", "getBitmapFromDiskCache - ", e);
         }
         return bitmap;
      }
   }

   /**
    * Reads getCacheFilePath(key) directly with a FileInputStream through the decrypt wrapper,
    * bypassing DiskLruCache2; a missing file gives null, and any decode exception is swallowed and
    * also gives null.
    */
   public final Bitmap decodeBitmapFromFile(final String key) throws IOException {
      final File file = new File(getCacheFilePath(key));

      if (!file.exists()) {
         return null;
      }

      Bitmap bitmap = null;

      try {
         bitmap = BaseImageCache.decodeFromSource(new BitmapSource() {

            InputStream inputStream;

            @Override
            public InputStream open() {
               try {
                  inputStream = new FileInputStream(file);
                  inputStream = WwFileCrypto.wrapDecryptStream(inputStream);
               } catch (FileNotFoundException e) {
               }
               return inputStream;
            }

            @Override
            public void close() {
               try {
                  inputStream.close();
               } catch (IOException e) {
               }
            }

         }, Integer.MAX_VALUE, Integer.MAX_VALUE, this);
      } catch (Exception e) {
      }

      return bitmap;
   }

   /**
    * Returns null unless forceDecode is true; otherwise it looks up the hashed key in memoryCache,
    * or returns null when there is no memory cache.
    */
   public BitmapDrawable getDrawableFromMemoryCache(final String data, final boolean forceDecode) {
      if (!forceDecode) {
         return null;
      }

      String key = hashKeyForDisk(data);

      if (memoryCache != null) {
         return memoryCache.get(key);
      }
      return null;
   }

   /**
    * Returns the first reusable bitmap whose size fits options, or null. Cleared soft references
    * and immutable bitmaps are removed along the way, and the chosen bitmap is taken out of the
    * set so it is never handed out twice.
    */
   public Bitmap getBitmapFromReusableSet(BitmapFactory.Options options) {
      Bitmap bitmap = null;

      // The emptiness check runs before synchronizing; the iteration itself runs under the set's
      // lock, as entryRemoved and clearMemoryCache do.
      if (reusableBitmaps != null && !reusableBitmaps.isEmpty()) {
         synchronized (reusableBitmaps) {
         final Iterator<SoftReference<Bitmap>> iterator = reusableBitmaps.iterator();
         Bitmap item;

         while (iterator.hasNext()) {
            item = iterator.next().get();

            if (null != item && item.isMutable()) {
               if (canUseForInBitmap(item, options)) {
                  bitmap = item;

                  iterator.remove();
                  break;
               }
            } else {
               iterator.remove();
            }
         }
         }
      }

      return bitmap;
   }

   /**
    * Writes value's bitmap as a new entry using compressFormat and compressQuality, which default
    * to PNG at 100. An existing entry is replaced only when forceWrite is set.
    */
   public final void writeBitmapToDiskCache(final String data, final BitmapDrawable value, final boolean forceWrite, final String key) {
      synchronized (lock) {
         if (diskLruCache != null) {
            DiskLruCacheEditor editor = null;
            DiskLruCacheSnapshot snapshot = null;
            OutputStream out = null;
            CacheSink wrapStream = null;
            try {
               snapshot = diskLruCache.get(key);

               if (snapshot == null || forceWrite) {
                  if (snapshot != null) {
                     diskLruCache.remove(key);
                  }

                  editor = diskLruCache.edit(key);

                  if (editor != null) {
                     Logger7.info("dev", "addBitmapToCache  data:" + data);

                     out = editor.newOutputStream(0);

                     wrapStream = WwFileCrypto.wrapEncryptStream(out);

                     out = wrapStream.outputStream;

                     final Bitmap bitmap = value.getBitmap();
                     bitmap.compress(cacheParams.compressFormat, cacheParams.compressQuality, out);

                     editor.commit();
                  }
               }
            } catch (final IOException e) {
               Logger7.v("ImageCache", "addBitmapToCache - " + e);
            } catch (Exception e) {
               Logger7.v("ImageCache", "addBitmapToCache - " + e);
            } finally {
               try {
                  if (out != null) {
                     out.close();
                     wrapStream.close();
                  }
               } catch (IOException e) {
                  // 输出异常
               }
               if (snapshot != null) {
                  snapshot.close();
               }
            }
         }
      }
   }

   /**
    * Marks a RecyclingBitmapDrawable as cached before putting it, so the flag is set while the
    * memory cache holds the drawable; entryRemoved clears it again.
    */
   public final void putInMemoryCache(final BitmapDrawable value, final String key) {
      if (memoryCache != null) {
         if (value instanceof RecyclingBitmapDrawable) {
            ((RecyclingBitmapDrawable) value).setCached(true);
         }

         memoryCache.put(key, value);
      }
   }

   /**
    * Empty input gives "" and a string starting with "/" is returned unchanged as a path.
    * Otherwise it returns the <key>.0 path under diskCacheDir, or, with decodeFile, the absolute
    * path of the file WwFileCrypto.decryptImageFile returns, or null when that is null.
    */
   public String resolveDiskPath(final String fileId, boolean decodeFile) {
      if (TextUtils.isEmpty(fileId) == true) {
         return "";
      }

      if (fileId.startsWith("/")) {
         return fileId;
      }

      String key = hashKeyForDisk(fileId);

      String path = getCacheFilePath(key);

      if (decodeFile) {
         File f = WwFileCrypto.decryptImageFile(fileId, new File(path));
         return null == f ? null : f.getAbsolutePath();
      }

      return path;
   }

   /**
    * fileName is expected to be a hashed key already, for example the MD5 hex from hashKeyForDisk;
    * ".0" is appended and the absolute path under diskCacheDir is returned.
    */
   public final String getCacheFilePath(String fileName) {
      StringBuffer sb = new StringBuffer(fileName).append(".0");
      return new File(cacheParams.diskCacheDir.getPath(), sb.toString()).getAbsolutePath();
   }

   /**
    * Same as resolveDiskPath without the decrypt step; the returned path is not checked for
    * existence.
    */
   public String resolveFilePath(final String fileId) {
      if (TextUtils.isEmpty(fileId) == true) {
         return "";
      }

      if (fileId.startsWith("/")) {
         return fileId;
      }

      String key = hashKeyForDisk(fileId);
      return getCacheFilePath(key);
   }

   /**
    * Acts on disk only when the cache is open. It deletes it, sets the field to null and reopens
    * it through initDiskCache, which can take lock again because Java monitors are reentrant. A
    * failed delete is logged and the reopen still runs.
    */
   public void clearCache() {
      Logger7.d("ImageCache", "clear image cache");

      clearMemoryCache();

      synchronized (lock) {
         if (diskLruCache != null && !diskLruCache.isClosed()) {
            try {
               diskLruCache.delete();
            } catch (Exception e) {
               Logger7.v("ImageCache", "clearCache - " + e);
            }
            diskLruCache = null;
            initDiskCache();
         }
      }
   }

   public void flush() {
      synchronized (lock) {
         if (diskLruCache != null) {
            try {
               diskLruCache.flush();
               Logger7.d("ImageCache", "Disk cache flushed");
            } catch (IOException e) {
               Logger7.v("ImageCache", "flush - " + e);
            }
         }
      }
   }

   /**
    * diskLruCache is set to null only after a successful close; if it was already closed, the
    * closed instance stays in the field, and initDiskCache would replace it.
    */
   public void close() {
      synchronized (lock) {
         if (diskLruCache != null) {
            try {
               if (!diskLruCache.isClosed()) {
                  diskLruCache.close();
                  diskLruCache = null;
                  Logger7.d("ImageCache", "Disk cache closed");
               }
            } catch (IOException e) {
               Logger7.v("ImageCache", "close - " + e);
            }
         }
      }
   }

   public DiskLruCache2 getDiskCache() {
      return diskLruCache;
   }

   /**
    * Removes the base key and each BaseImageCache.SIZE_SUFFIXES variant keyed as fileId + "/" +
    * suffix, from memory and from their plain .0 files. It returns true without deleting anything
    * for an empty fileId or when there is no memory cache. Otherwise ret ends as the result of the
    * last deleteFile call, and any Throwable is logged and gives false.
    */
   public boolean deleteImageByFileId(final String fileId) {
      try {
         if (TextUtils.isEmpty(fileId)) {
            return true;
         }
         if (memoryCache == null) {
            return true;
         }

         boolean ret;
         String key = hashKeyForDisk(fileId);

         memoryCache.remove(key);
         ret = FileUtil.deleteFile(getCacheFilePath(key));
         int[] sizeSuffixes = BaseImageCache.SIZE_SUFFIXES;
         for (int sz : sizeSuffixes) {
            String szKey = hashKeyForDisk(fileId + "/" + sz);
            memoryCache.remove(szKey);
            ret = FileUtil.deleteFile(getCacheFilePath(szKey));
         }

         return ret;
      } catch (Throwable th) {
         Log.w("ImageCache", "deleteImageByFileId fileid: " + fileId, th);
      }
      return false;
   }

   public static class RetainFragment extends Fragment {
      @Override
      public void onCreate(final Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // A retained fragment instance is kept by the FragmentManager across configuration
         // changes instead of being recreated.
         setRetainInstance(true);
      }
   }

   /**
    * Turns a source string into a file-safe key: a null key becomes "null_key", otherwise the MD5
    * digest of key.getBytes() in the platform default charset, as hex through
    * StringUtil.toHexString. If MD5 fails, the decimal String.valueOf(key.hashCode()) is used,
    * which no longer matches keys stored under the MD5 form.
    */
   public static String hashKeyForDisk(final String key) {
      if (key == null) {
         return "null_key";
      }

      String cacheKey;
      try {
         final MessageDigest mDigest = MessageDigest.getInstance("MD5");
         mDigest.update(key.getBytes());
         cacheKey = StringUtil.toHexString(mDigest.digest());
      } catch (Throwable e) {
         cacheKey = String.valueOf(key.hashCode());
      }
      return cacheKey;
   }

   /** The stable key of a source path (its disk key). */
   public static String buildKey(String path) {
      return hashKeyForDisk(path);
   }

   private HashSet<SoftReference<Bitmap>> getReusableBitmaps() {
      return this.reusableBitmaps;
   }

   private CacheParams getCacheParams() {
      return this.cacheParams;
   }

   private static Bitmap.CompressFormat getDefaultCompressFormat() {
      return defaultCompressFormat;
   }

   private static File getDiskCacheDir(String uniqueName) {
      return getCacheFile(uniqueName);
   }

   public static boolean canUseForInBitmap(Bitmap candidate, BitmapFactory.Options targetOptions) {
      // the dimensions of the decoded bitmap must match the candidate exactly
      int width = targetOptions.outWidth / targetOptions.inSampleSize;
      int height = targetOptions.outHeight / targetOptions.inSampleSize;
      return candidate.getWidth() == width && candidate.getHeight() == height;
   }

   /**
    * Byte count of the drawable's bitmap, for example 100 x 100 ARGB_8888 gives 40,000; on
    * releases before Honeycomb MR1 it is computed as row bytes times height.
    */
   @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
   public static int getBitmapSize(BitmapDrawable value) {
      Bitmap bitmap = value.getBitmap();

      if (AndroidVersion.isAtLeastHoneycombMr1()) {
         return bitmap.getByteCount();
      } else {
         return bitmap.getRowBytes() * bitmap.getHeight();
      }
   }

   /**
    * The result is the app cache path for FileUtil.getImageCacheDirName() with cacheDir appended
    * directly, no separator inserted; the directory is not created here.
    */
   public static File getCacheFile(String cacheDir) {

      StringBuffer sb = new StringBuffer(FileUtil.getAppCachePath(FileUtil.getImageCacheDirName()));
      sb.append(cacheDir);

      return new File(sb.toString());
   }

   @TargetApi(Build.VERSION_CODES.GINGERBREAD)
   public static long getUsableSpace(File path) {
      if (AndroidVersion.isAtLeastGingerbread()) {
         return path.getUsableSpace();
      }
      final StatFs stats = new StatFs(path.getPath());
      // The cast to long comes before the multiply, so block size times available blocks cannot
      // overflow int on large volumes.
      return (long) stats.getBlockSize() * stats.getAvailableBlocks();
   }
}
