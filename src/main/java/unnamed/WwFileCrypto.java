/*
 * Encrypts and decrypts files either through UnifiedCrypto or through unified or legacy cipher
 * streams, and maps encrypted paths under cache dirs to decrypted copies under a separate decrypt
 * dir. decryptAndUpdateEntry is the common decrypt route: it derives the target with
 * getFileDecryptPath, decrypts only when that file is missing, and records fileId to path in an
 * expiring map whose listener deletes the decrypted copy. Stream work borrows buffers sized by
 * computeBufferSize from one shared BufferPool and returns them in finally blocks. Async variants
 * post their result through ThreadUtil.runOnMain or AndroidSchedulers.mainThread.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.encript.UnifiedCrypto.UnifiedCrypto;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jodah.expiringmap.ExpirationPolicy;
import net.jodah.expiringmap.ExpiringMap;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WwFileCrypto {
    private static final String TAG = "WwCrypto";

    /**
     * Cap applied by computeBufferSize when it rounds up: 1024 * 8192 = 8,388,608 bytes.
     */
    public static int maxBufferSize = 1024 * 8192; // 8M
    /**
     * Capacity given to bufferPool, 31,457,280 bytes; it is read once when bufferPool is built, so
     * changing it later does not resize the pool.
     */
    public static int maxPoolSize = 1024 * 30 * 1024; // 30M
    /**
     * Size hint used by wrapEncryptStream; computeBufferSize(1024) returns 1024 because it is
     * already a power of two.
     */
    public static int defaultBufferSize = 1024;
    //文件加解密的图片缓存时间
    public static long expireMinutes = 30;

    /**
     * When true, decryption tries UnifiedCrypto first and falls back to streams, while encryption
     * uses UnifiedCrypto with no fallback.
     */
    public static boolean unifiedCryptoEnabled = false;
    public static BufferPool bufferPool = new BufferPool(maxPoolSize);
    /**
     * Stays null until updateDecryptFileEntry first needs it.
     */
    public static ExpiringMap<String, String> decryptEntryMap;

    static {
        // Runs once at class load, before any legacy stream method here can be reached.
        LegacyCipherStreams.init();
    }

    /**
     * Config overrides expireMinutes only when WwUtil is initialised and this is the main thread;
     * the override is written back to the static field, so later maps keep it. For example, a
     * config value of 10 sets 10 minutes, while 0 keeps the current 30.
     */
    public static ExpiringMap<String, String> createDecryptEntryMap() {
        if (WwUtil.isInitialized && ThreadUtil.isMainThread()) {
            expireMinutes = WwUtil.config.getCryptoExpireMinutes() == 0 ? expireMinutes : WwUtil.config.getCryptoExpireMinutes();
        }
        Logger3.i(TAG, "process: " + WwUtil.getProcessName() + ", expireMinutes:" + expireMinutes);
        // With the ACCESSED policy every read or write of an entry restarts its countdown, so a
        // path in regular use is not expired.
        return ExpiringMap.builder()
                .expiration(expireMinutes, TimeUnit.MINUTES)
                .expirationPolicy(ExpirationPolicy.ACCESSED)
                .expirationListener(new EntryExpirationListener<String, String>() {
                    @Override
                    public void onExpired(String key, String value) {
                        // The value is the decrypted path, so expiry deletes the decrypted copy;
                        // the encrypted file is not touched.
                        Logger3.i(TAG, "isDelete: " + FileUtil.deleteFile(value) + ", expired:" + System.currentTimeMillis() + ", key: " + key + ", path: " + value);
                    }
                })
                .build();
    }

    /** The AES keys of downloaded files, by the path they were written to. */
    private static final java.util.Map<String, String> fileKeys = new java.util.concurrent.ConcurrentHashMap<>();

    /** Records the AES key of the file downloaded to path; an empty path or key is ignored. */
    public static void setFileKey(String path, String aesKey) {
        // TextUtils.isEmpty also rejects null, which matters because ConcurrentHashMap throws on
        // null keys or values; a repeated path overwrites its key.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(aesKey)) {
            fileKeys.put(path, aesKey);
        }
    }

    /** The AES key recorded for the file at path, or null. */
    public static String getFileKey(String path) {
        // ConcurrentHashMap.get throws on a null key, hence the explicit null check.
        return path == null ? null : fileKeys.get(path);
    }

    /** Records the downloaded path of the file id (as updateDecryptFileEntry). */
    public static void saveFilePath(String fileId, String path) {
        updateDecryptFileEntry(fileId, path);
    }

    /**
     * Empty ids or paths are ignored; a repeated fileId replaces its earlier path and restarts its
     * expiry.
     */
    public static void updateDecryptFileEntry(String fileId, String path) {
        if (TextUtils.isEmpty(fileId) || TextUtils.isEmpty(path)) {
            return;
        }
        // Creation is synchronized on the class so two threads cannot each build a map and lose
        // each other's entries; the put below runs outside the lock.
        synchronized (WwFileCrypto.class) {
            if (decryptEntryMap == null) {
                decryptEntryMap = createDecryptEntryMap();
            }
        }
        decryptEntryMap.put(fileId, path);
        Logger3.i(TAG, "updateDecryptFileEntry:" + System.currentTimeMillis() + ", " + fileId + ", " + path);
    }

    public static String base64Encode(String text) {
        // getBytes uses the platform default charset, UTF-8 on Android, and NO_WRAP leaves out
        // line breaks.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    public static void releaseBuffer(byte[] buffer) {
        bufferPool.release(buffer);
    }

    /**
     * Decrypts under the file cache dir with the legacy flag off and always records the entry.
     */
    public static String decryptFileToCache(String fileId, String encryptPath) {
        return decryptFileWithDir(FileUtil.getFileCacheName(), fileId, encryptPath);
    }


    /**
     * isCache is passed as checkTempFile, so it only decides whether the fileId entry is recorded;
     * isSticker is fixed to false.
     */
    public static String decryptCachedFile(String fileId, String encryptPath, boolean isCache) {
        return decryptAndUpdateEntry(FileUtil.getFileCacheName(), fileId, encryptPath, false, isCache);
    }

    /**
     * Same as decryptFileAsyncCallback with entry recording switched on.
     */
    public static void decryptFileAsync(String key, String encryptPath, Action1<String> callback) {
        decryptFileAsyncCallback(key, encryptPath, callback, true);
    }

    public static void decryptFileAsyncCallback(
            final String key,
            final String encryptPath,
            final Action1<String> callback,
            final boolean checkTempFile) {
        // A null callback still lets the decryption run; only the delivery of its result is
        // skipped.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                final String decryptPath = decryptCachedFile(key, encryptPath, checkTempFile);
                ThreadUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(decryptPath);
                        }
                    }
                });
            }
        });
    }

    /**
     * decryptAndUpdateEntry into the file cache off the main thread (isSticker: the legacy
     * cipher); the callback gets the decrypted path on the main thread.
     */
    public static void decryptFileAndUpdateEntryAsync(
            final String fileId,
            final String encryptPath,
            final Action1<String> callback,
            final boolean isSticker) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // checkTempFile is fixed to true, so the entry is recorded whenever the decrypted
                // path differs from the source.
                final String decryptPath = decryptAndUpdateEntry(FileUtil.getFileCacheName(), fileId, encryptPath,
                        isSticker, true);
                ThreadUtil.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.call(decryptPath);
                        }
                    }
                });
            }
        });
    }

    @Nullable
    public static File decryptImageFile(String fileId, File srcFile) {
        // A null srcFile throws here, before any check.
        Log.v(TAG, "decriptImageFileAndUpdateEntry, key: " + fileId + ", srcFile: " + srcFile.getAbsolutePath());
        String dstFilePath = decryptFileWithDir(FileUtil.getImageCacheDirName(), fileId, srcFile.getAbsolutePath());
        // An empty result gives null; otherwise a File is returned whether or not decryption
        // succeeded and the file exists.
        if (!TextUtils.isEmpty(dstFilePath)) {
            return new File(dstFilePath);
        }
        return null;
    }

    public static String decryptFileWithDir(
            String dir,
            String fileId,
            String encryptedPath) {
        return decryptFileWithDirFlag(dir, fileId, encryptedPath, false);
    }

    @Nullable
    public static String decryptFileWithDirFlag(
            String dir,
            String fileId,
            String encryptedPath,
            boolean isSticker) {
        // Always records the entry and, unless isSticker is set, lets config choose the cipher.
        return decryptAndUpdateEntry(dir, fileId, encryptedPath, isSticker, true);
    }

    /**
     * encryptPath为空时原样返回，否则返回解密后的路径（解密文件不存在时先解密）
     */
    @Nullable
    public static String decryptAndUpdateEntry(
            String dir,
            String fileId,
            String encryptPath,
            boolean isSticker,
            boolean checkTempFile) {

        Logger3.d(TAG, "decryptAndUpdateEntry start: cacheDir", dir, "fileId", fileId, "encryptPath", encryptPath);
        if (TextUtils.isEmpty(encryptPath)) {
            Logger3.i(TAG, "decryptAndUpdateEntry encryptPath is empty " + encryptPath);
            return encryptPath;
        }
        // Computed before the existence check, so a missing encrypted file still returns its
        // would-be decrypted path.
        String decryptPath = getFileDecryptPath(encryptPath, new String[]{dir});
        if (!FileUtil.fileExists(encryptPath)) {
            Logger3.i(TAG, "encryptPath is not exist " + encryptPath);
            return decryptPath;
        }

        // An existing decrypted copy is reused as is; the boolean result is ignored, so
        // decryptPath is returned even when decryption failed.
        if (!FileUtil.fileExists(decryptPath)) {
            decryptFileOrUnified(new File(encryptPath), new File(decryptPath), isSticker);
        }
        // Equal paths mean no cache dir matched; since decryptPath is then encryptPath, which
        // exists, nothing was decrypted above, and no entry is recorded.
        if (!encryptPath.equals(decryptPath) && checkTempFile) {
            updateDecryptFileEntry(fileId, decryptPath);
        }
        return decryptPath;
    }

    public static boolean decryptFileOrUnified(
            File srcFile,
            File destFile,
            boolean isSticker) {
        // A true result from UnifiedCrypto is returned at once; false falls through to the stream
        // decoder on the same files.
        if (unifiedCryptoEnabled) {
            boolean decryptFileToFile = UnifiedCrypto.decryptFileToFile(srcFile, destFile);
            if (decryptFileToFile) {
                return decryptFileToFile;
            }
        }

        return decryptFileStreams(srcFile, destFile, isSticker);
    }


    /**
     * Uses the config-selected cipher, since isSticker is false.
     */
    public static boolean decryptFile(String srcFilePath, String destFilePath) {
        return decryptFileOrUnified(new File(srcFilePath), new File(destFilePath), false);
    }

    public static boolean decryptFileStreams(
            final File srcFile,
            final File destFile,
            boolean isSticker) {

        Logger3.i(TAG, "real decryptFile src: " + srcFile.getAbsolutePath() + ", dest: " + destFile.getAbsolutePath());
        long timestamp = System.currentTimeMillis();
        // For example, a 5000-byte file gives an 8192-byte buffer, while an empty file gives 0.
        long bufferSize = computeBufferSize(srcFile.length());
        byte[] buffer = bufferPool.acquire((int) bufferSize);
        InputStream fileInputStream = null;
        java.io.OutputStream outputStream = null;
        try {
            fileInputStream = new FileInputStream(srcFile);
            // The raw stream is replaced by its decrypting wrapper; isSticker forces the legacy
            // cipher regardless of config.
            fileInputStream = openDecryptStream(fileInputStream, isSticker);

            // 判断创建父目录和文件
            FileUtil.ensureFile(destFile);
            outputStream = new FileOutputStream(destFile);

            int readBytes = 0;
            // Copies in buffer-sized chunks until read returns -1, writing only the bytes actually
            // read.
            while ((readBytes = fileInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readBytes);
            }
            // Closing inside try means an exception from close counts as failure and reaches the
            // cleanup below; the finally block closes again through IoUtils.
            fileInputStream.close();
            outputStream.close();

            return true;
        } catch (Exception ex) {
            // A missing or unreadable source lands here too, since the FileInputStream constructor
            // throws.
            Logger3.log(5, TAG, "decryptFile", ex);
            // 解密失败时删除源文件和目标文件
            FileUtil.deleteFile(srcFile.getAbsolutePath());
            FileUtil.deleteFile(destFile.getAbsolutePath());
        } finally {
            IoUtils.closeInput(fileInputStream);
            IoUtils.closeOutput(outputStream);
            // The buffer returns to the pool on every path, after both streams are closed.
            bufferPool.release(buffer);
            Log.d(TAG, "decryptFile cost: " + (System.currentTimeMillis() - timestamp));
        }
        return false;
    }

    public static boolean encryptFileOrUnified(File srcFile, File destFile) {
        if (unifiedCryptoEnabled) {
            // No fallback: a false UnifiedCrypto result is returned as is, unlike
            // decryptFileOrUnified.
            return UnifiedCrypto.encryptFileToFile(srcFile, destFile);
        }

        return encryptFileStreams(srcFile, destFile);
    }

    public static boolean encryptFile(String srcFilePath, String destFilePath) {
        return encryptFileOrUnified(new File(srcFilePath), new File(destFilePath));
    }

    public static void encryptFileAsync(String srcPath, String destPath, Action1<Boolean> callback) {
        Logger3.d(TAG, "encryptFileAsync, srcPath="
                + srcPath + ", destPath=" + destPath);
        try {
            // fromCallable defers encryptFile until subscription; it runs on the io scheduler and
            // its boolean reaches the callback on the main thread.
            Observable<Boolean> callable = Observable.fromCallable(() -> encryptFile(srcPath, destPath));
            callable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(encryptRet -> {
                        Logger3.d(TAG, "encryptFileAsync, encryptRet: " + encryptRet);
                        if (callback != null) {
                            callback.call(encryptRet);
                        }
                    });
        } catch (RuntimeException ex) {
            Logger3.e(TAG, "encryptFileAsync, failed: " + ex);
            if (callback != null) {
                callback.call(false);
            }
        }
    }

    /**
     * 把原始文件加密到指定文件
     *
     * @param srcFile 原始文件
     * @param destFile 加密后文件
     */
    public static boolean encryptFileStreams(final File srcFile, final File destFile) {
        long timestamp = System.currentTimeMillis();
        long bufferSize = computeBufferSize(srcFile.length());
        byte[] buffer = bufferPool.acquire((int) bufferSize);
        // A second pooled buffer of the same size goes to the encrypting stream as its working
        // buffer, so both must be released.
        byte[] filterBuffer = bufferPool.acquire((int) bufferSize);
        FileInputStream srcFis = null;
        OutputStream dstFos = null;
        try {
            srcFis = new FileInputStream(srcFile);
            // 判断创建父目录和文件
            FileUtil.ensureFile(destFile);
            dstFos = new FileOutputStream(destFile);
            // From here on, bytes written to dstFos are encrypted before they reach destFile.
            dstFos = openEncryptStream(dstFos, filterBuffer);
            int readBytes;
            while ((readBytes = srcFis.read(buffer)) != -1) {
                dstFos.write(buffer, 0, readBytes);
            }
            srcFis.close();
            dstFos.close();

            return true;
        } catch (Exception ex) {
            // Unlike decryption, neither file is deleted on failure, so a partial destination can
            // remain on disk.
            Logger3.log(5, TAG, "encryptFile", ex);
        } finally {
            IoUtils.closeInput(srcFis);
            IoUtils.closeOutput(dstFos);
            bufferPool.release(buffer);
            bufferPool.release(filterBuffer);
            Log.d(TAG, "encryptFile cost: " + (System.currentTimeMillis() - timestamp));
        }
        return false;
    }

    @NotNull
    public static CacheSink createCryptoHolder(long bufferSize) {
        // The pooled buffer is not released in this class; whoever ends up with the holder returns
        // it through releaseBuffer.
        CacheSink holder = new CacheSink();
        holder.buffer = bufferPool.acquire((int) computeBufferSize(bufferSize));
        return holder;
    }

    /**
     * On an IOException the original stream comes back unwrapped, so callers then read raw bytes.
     */
    public static InputStream wrapDecryptStream(InputStream inputStream) {
        try {
            return openDecryptStream(inputStream, false);
        } catch (IOException e) {
            Logger3.e(TAG, e.toString());
            return inputStream;
        }
    }

    public static InputStream openDecryptStream(InputStream inputStream, boolean isSticker) throws IOException {
        // The legacy cipher is used when config turns unified off or when isSticker is set.
        if (WwUtil.config.useUnifiedCipher() && !isSticker) {
            return UnifiedCipherStreams.decryptStream(inputStream);
        } else {
            return LegacyCipherStreams.decryptStream(inputStream);
        }
    }

    public static CacheSink wrapEncryptStream(OutputStream outputStream) {
        return wrapEncryptStreamWithSize(outputStream, defaultBufferSize);
    }

    /**
     * If wrapping fails, holder.stream is the plain stream, so writes go out unencrypted while
     * holder.buffer still holds a pooled buffer.
     */
    public static CacheSink wrapEncryptStreamWithSize(OutputStream outputStream, long bufferSize) {
        CacheSink holder = createCryptoHolder(bufferSize);
        try {
            holder.stream = openEncryptStream(outputStream, holder.buffer);
        } catch (IOException e) {
            Logger3.e(TAG, e.toString());
            holder.stream = outputStream;
        }
        return holder;
    }

    /**
     * There is no sticker flag here; the cipher always follows config.
     */
    public static OutputStream openEncryptStream(OutputStream outputStream, byte[] buffer) throws IOException {
        if (WwUtil.config.useUnifiedCipher()) {
            return UnifiedCipherStreams.encryptStream(outputStream, buffer);
        } else {
            return LegacyCipherStreams.encryptStream(outputStream, buffer);
        }
    }

    /** The size a file of decryptedLength bytes has on disk (computeEncryptedLength). */
    public static long getEncryptedSize(long decryptedLength, boolean isStickers, String targetFilePath) {
        return computeEncryptedLength(decryptedLength, isStickers, targetFilePath);
    }

    /**
     * @return 返回加密后的长度
     */
    public static long computeEncryptedLength(long decryptedLength, boolean isStickers, String targetFilePath) {
        // Only sticker files get a length adjustment; any other file reports decryptedLength
        // unchanged.
        if (!isStickers) {
            return decryptedLength;
        }

        // For an existing UnifiedCrypto file the computed length is used only if it matches the
        // real file size; otherwise fixEncryptedLength derives it from the file.
        if (unifiedCryptoEnabled && FileUtil.fileExists(targetFilePath) && UnifiedCrypto.isUnifiedCryptoFile(targetFilePath)) {
            long unifiedCryptoLength = UnifiedCrypto.getEncryptedLength(decryptedLength);
            if (unifiedCryptoLength == FileUtil.getFileSize(targetFilePath)) {
                return unifiedCryptoLength;
            }
            return UnifiedCrypto.fixEncryptedLength(targetFilePath, decryptedLength);
        }
        // Otherwise the header length of the cipher that config currently selects is added,
        // without inspecting the file.
        return (WwUtil.config.useUnifiedCipher() ? UnifiedCipherStreams.headerLength() : LegacyCipherStreams.headerLength()) + decryptedLength;
    }

    /** The path that the file at path has in the cache dir (getFileDecryptPath). */
    public static String getCachePath(String path, String cacheDir) {
        return getFileDecryptPath(path, cacheDir);
    }

    @NonNull
    public static String getFileDecryptPath(String encryptPath, String... cacheDirs) {
        Logger3.i(TAG, "getFileDecryptPath start: ", encryptPath, "cacheDirs", Arrays.toString(cacheDirs));
        // Normalisation runs first, so the empty check and the substring tests below see the
        // normalised path.
        encryptPath = StringUtil3.normalizePath(encryptPath);
        if (TextUtils.isEmpty(encryptPath)) {
            Logger3.e(TAG, "getFileDecryptPath encryptPath is null");
            return "";
        }

        // The test is a substring match anywhere in the path.
        if (encryptPath.contains("decript/")) { // 已经解码过的路径，直接返回原始的路径
            Logger3.i(TAG, "getFileDecryptPath already was decripted path, ret: ", encryptPath);
            return encryptPath;
        }

        StringBuffer decryptPathBuffer = new StringBuffer();
        boolean isMatch = false;
        for (String dir : cacheDirs) {
            // A dir counts only as a substring and only when the path also contains
            // LocalWeixinWork; the first matching dir in argument order wins.
            if (encryptPath.contains(dir) && encryptPath.contains("LocalWeixinWork")) {
                // dir is inserted into the regex unquoted, so a dot in it matches any character;
                // the greedy .* anchors on the last "dir/". For example, with dir "cache",
                // ".../LocalWeixinWork/cache/a/b.jpg" gives group 2 "a/b.jpg" and the result
                // "<decryptDir>/cache/a/b.jpg".
                Pattern pSrc = Pattern.compile("(.*" + dir + "/)([\\s\\S]*)");
                Matcher matcher = pSrc.matcher(encryptPath);
                // If dir appears but never followed by "/", find fails and the loop moves on to
                // the next dir.
                if (matcher.find()) {
                    decryptPathBuffer.append(DecryptPaths.Companion.getDecryptDir().getAbsolutePath());
                    decryptPathBuffer.append("/");
                    decryptPathBuffer.append(dir);
                    decryptPathBuffer.append("/");
                    decryptPathBuffer.append(matcher.group(2));
                    isMatch = true;
                    break;
                }
            }
        }
        // With no match the normalised input comes back unchanged, which decryptAndUpdateEntry
        // detects by equality.
        if (isMatch) {
            encryptPath = decryptPathBuffer.toString();
        }
        Logger3.i(TAG, "getFileDecryptPath ret decryptPath: " + encryptPath);
        return encryptPath;
    }

    public static String getFileEncryptPath(String decryptPath, String... cacheDirs) {
        decryptPath = StringUtil3.normalizePath(decryptPath);
        if (TextUtils.isEmpty(decryptPath)) {
            Logger3.e(TAG, "getFileEncryptPathByDecryptPath decryptPath is null");
            return "";
        }
        if (!decryptPath.contains("decript/")) { // 不是解码后的路径，直接返回原始的路径
            Logger3.i(TAG, "getFileEncryptPathByDecryptPath was not decripted path, ret: ", decryptPath);
            return decryptPath;
        }
        StringBuffer encryptPathBuff = new StringBuffer();
        boolean isMatch = false;

        for (String dir : cacheDirs) {
            // Unlike getFileDecryptPath, there is no LocalWeixinWork check, and the rebuilt path
            // starts from the app cache path of dir.
            if (decryptPath.contains(dir)) {
                Pattern pSrc = Pattern.compile("(.*" + dir + "/)([\\s\\S]*)");
                Matcher m1 = pSrc.matcher(decryptPath);
                if (m1.find()) {
                    // No "/" is added between getAppCachePath(dir) and group 2; for example
                    // "<decryptDir>/cache/a/b.jpg" becomes getAppCachePath("cache") followed by
                    // "a/b.jpg".
                    encryptPathBuff.append(FileUtil.getAppCachePath(dir));
                    encryptPathBuff.append(m1.group(2));
                    isMatch = true;
                    break;
                }
            }
        }
        if (isMatch) {
            decryptPath = encryptPathBuff.toString();
        }
        Logger3.i(TAG, "getFileEncryptPathByDecryptPath ret decryptPath: " + decryptPath);
        return decryptPath;
    }

    /**
     * 向上取到2的幂作为缓冲区大小，不超过maxBufferSize（length本身是2的幂时原样返回）
     */
    public static long computeBufferSize(long length) {
        // Zero and negative lengths give 0.
        if (length <= 0) {
            return 0;
        }
        if (length >= Long.MAX_VALUE) {
            return Long.MAX_VALUE;
        }
        int bitCount = 0;
        long remaining = length;
        // Counts the significant bits; for example, 5000 needs 13 bits because 4096 ≤ 5000 < 8192.
        while (remaining > 0) {
            remaining >>= 1;
            bitCount++;
        }
        // Subtraction binds tighter than shift, so this is 1L << (bitCount - 1), which is 4096 for
        // 5000.
        long lowerPowerOfTwo = 1L << bitCount - 1;
        if (length == lowerPowerOfTwo) {
            return lowerPowerOfTwo;
        }
        long upperPowerOfTwo = 1L << bitCount;
        // For 5000 this gives 8192; for 20,000,000 it gives 25 bits and 33,554,432, which is
        // capped to 8,388,608.
        return upperPowerOfTwo > maxBufferSize ? maxBufferSize : upperPowerOfTwo;
    }

}
