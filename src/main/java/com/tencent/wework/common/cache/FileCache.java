/*
 * Stores byte arrays and copied files on disk under MD5-derived names and returns their paths.
 * Byte arrays can go into an LruDiskCache opened in a cache directory, through an encrypting
 * stream; other writes go to plain files in hashed subfolders of the same directory, optionally
 * encrypted with LocalEncryptUtil. One lock guards the disk cache and the diskCacheStarting flag:
 * initDiskCache sets the flag, opens the cache sized to free space, then clears it and wakes
 * waiters. Lookups either wait on that lock or return null at once while a start is under way.
 */
package com.tencent.wework.common.cache;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.StatFs;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.foundation.logic.LocalEncryptUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.StringUtil;
import unnamed.WwFileCrypto;
import unnamed.TraceLog;
import unnamed.VersionUtil;
import unnamed.AppDirectory;
import unnamed.Logger;
import unnamed.LruDiskCache;
import unnamed.TextUtil;
import unnamed.CacheSink;

public class FileCache {
    /**
     * Null until initDiskCache opens it, and set back to null by closeDiskCache and clearCache;
     * most methods treat null as "no cache" and return null.
     */
    public LruDiskCache diskCache;
    public CacheParams cacheParams;

    /**
     * Guards diskCache and diskCacheStarting, and is also the monitor that lookups wait on while
     * the cache starts.
     */
    public final Object lock = new Object();

    /**
     * True only inside initDiskCache's locked block; getFilePathWithOption reads it without the
     * lock as a fast path.
     */
    public boolean diskCacheStarting = false;

    public FileCache(CacheParams cacheParams) {
        applyCacheParams(cacheParams);
    }

    @TargetApi(9)
    public static long getAvailableSpace(File path) {
        if (VersionUtil.hasGingerbread()) {
            // Multiplying as longs matters on the older branch: 4096-byte blocks times 1,000,000
            // free blocks is 4,096,000,000, which would overflow an int.
            return path.getUsableSpace();
        } else {
            StatFs stats = new StatFs(path.getPath());
            return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
        }
    }

    /**
     * Returns the entry's file path, or null on null input, a closed or missing cache, an existing
     * entry kept because isCheckExist is false, or any write error.
     */
    public String addBitmapToCache(String data, byte[] bitmap, boolean isCheckExist) {
        if (data == null || bitmap == null) {
            return null;
        }
        final String key = hashKeyForDisk(data);
        synchronized (lock) {
            if (diskCache != null) {
                LruDiskCache.Snapshot snapshot = null;
                CacheSink sink = null;
                OutputStream out = null;
                LruDiskCache.Editor editor = null;
                boolean committed = false;

                try {
                    snapshot = diskCache.get(key);
                    // With isCheckExist true an existing entry is removed and rewritten; with it
                    // false an existing entry is left alone and the method returns null.
                    if (snapshot == null || isCheckExist) {
                        if (snapshot != null) {
                            diskCache.remove(key);
                        }
                        editor = diskCache.edit(key);
                        if (editor != null) {

                            // the sink wraps the editor's stream for the expected length
                            sink = WwFileCrypto.wrapEncryptStreamWithSize(editor.newOutputStream(0), bitmap.length);
                            out = sink.stream;
                            out.write(bitmap);

                            // Commit comes before the path is read so the entry's file is final;
                            // committed stops the finally block from aborting it.
                            editor.commit();
                            committed = true;
                            String path = ((LruDiskCache.Entry) editor.getEntry()).getFile(0).getPath();
                            Logger.trace("FileCache", "addBitmapToCache  data:", data, " path: ", path);
                            return path;
                        }
                    }

                } catch (IOException e) {
                    Logger.warn("FileCache", "addBitmapToCache - " + e);
                } catch (Exception e) {
                    Logger.warn("FileCache", "addBitmapToCache - " + e);
                } finally {
                    // The stream closes before its sink; an uncommitted editor is aborted so no
                    // half-written entry remains, and the snapshot from get is always released.
                    if (out != null) {
                        try {
                            out.close();
                            sink.close();
                        } catch (IOException e) {
                        }
                    }
                    if (editor != null && !committed) {
                        try {
                            editor.abort();
                        } catch (Exception e) {
                        }
                    }
                    if (snapshot != null) {
                        snapshot.close();
                    }
                }

            }

            return null;
        }

    }

    /**
     * Writes the file into the prefix subdirectory, outside the LruDiskCache entries. A failed copy
     * gives null; encryption runs only after a copy that succeeded.
     */
    public String copyLocalFileToCache(boolean needEncrypt, String key, String filePath, boolean isCheckExist) {
        // The file goes to the path getDiskCacheFilePath builds from the key's hash, so the same
        // key always maps to the same file.
        if (key == null || filePath == null || cacheParams.diskCacheDir == null) {
            return null;
        }
        String cacheFilePath = getDiskCacheFilePath(hashKeyForDisk(key));
        synchronized (lock) {
            try {
                TraceLog.log("FileCache", "image file copy error", "encryptLocalFile");
                if (!FileUtil.copyFile(filePath, cacheFilePath)) {
                    return null;
                }
                if (needEncrypt) {
                    // The encryptor's returned path replaces the plain copy's path as the result.
                    cacheFilePath = LocalEncryptUtil.encryptLocalFile(cacheFilePath);
                }
                return cacheFilePath;

            } catch (Throwable t) {

                TraceLog.log("FileCache", "encryptLocalFile error", t.getMessage());
            }

            return null;
        }

    }

    /**
     * Same target path as copyLocalFileToCache, written from memory instead of copied; an existing
     * file is truncated and overwritten.
     */
    public String saveToFileCache(boolean needEncrypt, String key, byte[] data, boolean isCheckExist) {
        if (key == null || data == null || cacheParams.diskCacheDir == null) {
            return null;
        }
        final String cacheFilePath = getDiskCacheFilePath(hashKeyForDisk(key));
        synchronized (lock) {
            File cacheFile = null;
            FileOutputStream os = null;

            try {
                cacheFile = new File(cacheFilePath);
                // Failures while creating folders or the empty file are only logged; the write
                // below still runs and fails on its own if the file is unusable.
                if (!cacheFile.getParentFile().exists()) {
                    cacheFile.getParentFile().mkdirs();
                }
                if (!cacheFile.exists()) {
                    cacheFile.createNewFile();
                }
            } catch (Throwable t) {
                TraceLog.error("FileCache", "saveToFileCache", t.getMessage());

            }

            try {
                os = new FileOutputStream(cacheFile);
                os.write(data);
                os.flush();
                if (needEncrypt) {
                    return LocalEncryptUtil.encryptLocalFile(cacheFilePath);
                }

                return cacheFilePath;

            } catch (Throwable t) {
                // A partly written file is deleted so a later lookup cannot find truncated data.
                if (cacheFile != null) {
                    cacheFile.delete();
                }

                TraceLog.error("FileCache", "saveToFileCache", t.getMessage());
            } finally {
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (Throwable t3) {

                }


            }
            return null;
        }

    }

    public String getValidEncryptedPath(String filePath) {
        // Treats filePath as a hashed name and maps it into the cache directory first, so it
        // expects diskCacheDir to be non-null.
        filePath = getDiskCacheFilePath(filePath);
        String ret = LocalEncryptUtil.getValidLocalEncryptPath(filePath);

        return ret;
    }

    public void clearCache() {
        Logger.info("FileCache", "clear image cache");
        synchronized (lock) {
            // Only an open cache is cleared: delete removes its files, then initDiskCache reopens
            // an empty cache in the same directory with the same size rules.
            if (diskCache != null && !diskCache.isClosed()) {
                try {
                    diskCache.delete();
                } catch (Exception e) {
                    Logger.warn("FileCache", "clearCache - " + e);
                }
                diskCache = null;
                initDiskCache();
            }
        }
    }

    public void closeDiskCache() {
        synchronized (lock) {
            if (diskCache != null) {
                try {
                    // diskCache becomes null only after a close that succeeded; if close throws,
                    // the field keeps the old reference.
                    if (!diskCache.isClosed()) {
                        diskCache.close();
                        diskCache = null;
                        Logger.info("FileCache", "Disk cache closed");
                    }
                } catch (IOException e) {
                    Logger.warn("FileCache", "close - " + e);
                }
            }
        }
    }

    //刷新缓存
    public void flushDiskCache() {
        synchronized (lock) {
            if (diskCache != null) {
                try {
                    diskCache.flush();
                    Logger.info("FileCache", "Disk cache flushed");
                } catch (IOException e) {
                    Logger.warn("FileCache", "flush - " + e);
                }
            }
        }
    }

    /**
     * Not synchronized itself and expects diskCache to be non-null; getFilePathWithOption calls it
     * under the lock.
     */
    public final String getFilePathFromDiskCache(String key) {
        LruDiskCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(key);
        } catch (IOException e) {
            Logger.logThrowable(Log.WARN, "FileCache", "getFilePathFromDiskCache", e);
        }
        if (snapshot != null) {
            // The path is read before close releases the snapshot.
            final String fielPath = snapshot.getFile(0).getPath();
            snapshot.close();
            Log.v("FileCache", "getFilePathFromDiskCache snapshot is not null");
            return fielPath;
        } else if (cacheParams.diskCacheDir != null) {
            // Fallback for a key the cache does not report: looks for the file directly in the
            // cache directory, for example key "ab12" gives "<diskCacheDir>/ab12.0"; this is not
            // the prefixed subfolder that getDiskCacheFilePath uses.
            StringBuffer buffer = new StringBuffer(key);
            buffer.append(".").append(0);
            File file = new File(cacheParams.diskCacheDir.getPath(), buffer.toString());

            String ret = null;
            if (file.exists()) {
                ret = file.getPath();
            }
            final String filePath = "getFilePathFromDiskCache file: " + file.getPath() + " file.exists(): " + file.exists();
            Logger.println(Log.VERBOSE, "FileCache", filePath);

            return ret;
        }

        return null;
    }

    public String getFilePath(String data) {
        return getFilePathWithOption(data, false);
    }

    public String getFilePathWithOption(final String data, boolean decrypt) {
        String key = hashKeyForDisk(data);
        // While another thread is starting the cache this returns null at once instead of
        // blocking; the loop below covers a start that begins after this check.
        if (diskCacheStarting) {
            Logger.warn("FileCache", "getFilePathFromDiskCache mDiskCacheStarting", data);
            return null;
        }

        synchronized (lock) {
            while (diskCacheStarting) {
                try {
                    // initDiskCache's finally block clears the flag and calls notifyAll, so the
                    // wait ends even if initialization failed.
                    lock.wait(); // Wait for disk cache to initialize
                } catch (InterruptedException e) {
                }
            }

            if (diskCache != null) {
                String path = getFilePathFromDiskCache(key);
                if (decrypt) {
                    String directoryName = cacheParams.diskCacheDirectoryName;
                    // Decryption uses the directory name from CacheParams, which only the
                    // one-argument constructor sets; otherwise it is null.
                    return WwFileCrypto.decryptFileWithDir(directoryName, data, path);
                }
                return path;
            }

            return null;
        }
    }

    public final String getDiskCacheFilePath(String uniquName) {
        // The subfolder name comes from TextUtil.prefix of the hashed name with argument 1, and
        // the file gets ".0" after the hashed name.
        String subPath = TextUtil.prefix(uniquName, 1);

        return new File(cacheParams.diskCacheDir.getPath(), subPath + "/" + uniquName + ".0").getAbsolutePath();

    }

    /**
     * The key is hashed so any string becomes a file-name-safe name; getBytes uses the platform's
     * default charset. A null key throws.
     */
    public static String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(key.getBytes());
            cacheKey = StringUtil.toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable the decimal hashCode is used instead, which can be negative,
            // such as "-123".
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public final void applyCacheParams(CacheParams cacheParams) {
        this.cacheParams = cacheParams;
        // Without initOnCreate the cache stays null until initDiskCache is called, so the
        // cache-based methods return null until then.
        if (cacheParams.initOnCreate) {
            initDiskCache();
        }

    }

    public void initDiskCache() {
        synchronized (lock) {
            diskCacheStarting = true;
            try {
                // Reopens only when there is no cache or it was closed; an open cache is kept.
                if (diskCache == null || diskCache.isClosed()) {
                    File diskCacheDir = cacheParams.diskCacheDir;
                    if (cacheParams.diskCacheEnabled && diskCacheDir != null) {
                        if (!diskCacheDir.exists()) {
                            diskCacheDir.mkdirs();
                        }

                        try {
                            long sdcardUsableSpace = AppDirectory.getSdcardUsableSpace();
                            long usableSpace = getAvailableSpace(diskCacheDir);
                            Logger.info("FileCache", "usableSpace: ", usableSpace, " mCacheParams.diskCacheSize: ", cacheParams.diskCacheSize, "  sdcardUsableSpace: ", sdcardUsableSpace, " diskCacheDir: ", diskCacheDir);
                            // Default budget is 10485760 bytes. With 6,000,000 bytes free it is
                            // not exceeded, so the cache opens with 3,000,000 (half the free
                            // space); with 1 byte free, 1/2 is 0 and no cache is opened.
                            if (usableSpace > cacheParams.diskCacheSize) {
                                Logger.info("FileCache", "Disk cache initialize");
                                diskCache = LruDiskCache.open(diskCacheDir, 1, 1, cacheParams.diskCacheSize);
                            } else if (usableSpace / 2L > 0L) {
                                diskCache = LruDiskCache.open(diskCacheDir, 1, 1, usableSpace / 2L);
                            } else {
                                Logger.warn("FileCache", "Disk cache init failed: usableSpace=" + usableSpace + " sdcardUsableSpace=" + sdcardUsableSpace + " cacheDir=" + cacheParams.diskCacheSize);
                            }
                        } catch (Exception e) {
                            // A failed open clears diskCacheDir, after which copyLocalFileToCache
                            // and saveToFileCache return null straight away.
                            cacheParams.diskCacheDir = null;
                            Logger.warn("FileCache", "initDiskCache - " + e);
                        }

                    }

                }

            } catch (Throwable t) {
                // initialization errors are swallowed; waiters are still released below
            } finally {
                diskCacheStarting = false;
                lock.notifyAll();

            }

        }

    }

    public static File getDiskCacheDir(String uniqueName) {
        // uniqueName is appended to the app cache path with no separator added.
        StringBuffer path = new StringBuffer(FileUtil.getAppCachePath("filecache"));
        path.append(uniqueName);
        return new File(path.toString());
    }

    public static class CacheParams {
        public File diskCacheDir;
        public int diskCacheSize = 10485760;
        public boolean diskCacheEnabled = true;
        public boolean initOnCreate = false;
        public String diskCacheDirectoryName;

        /**
         * This form appends timeFlag to the app cache path for name and leaves
         * diskCacheDirectoryName null.
         */
        public CacheParams(String name, String timeFlag) {
            StringBuffer path = new StringBuffer(FileUtil.getAppCachePath(name));

            path.append(timeFlag);
            diskCacheDir = new File(path.toString());
            TraceLog.log("diskCacheDirectoryName", this.diskCacheDir);
        }

        /**
         * This form uses the shared "filecache" location and keeps the name for decryption in
         * getFilePathWithOption.
         */
        public CacheParams(String name) {
            this.diskCacheDir = FileCache.getDiskCacheDir(name);
            this.diskCacheDirectoryName = name;
            Logger.info("diskCacheDirectoryName", this.diskCacheDir);
        }
    }

    public static class RetainFragment extends Fragment {
        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Keeps this fragment's instance across configuration changes such as rotation.
            setRetainInstance(true);
        }
    }
}
