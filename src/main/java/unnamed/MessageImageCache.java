package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import com.tencent.smtt.sdk.CookieManager;
import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.logic.FileService;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

@Deprecated
public class MessageImageCache extends BaseImageCache {
    /**
     * The log tag.
     */
    public static String logTag = "ImageCacheEngine";

    /**
     * The bitmap cache for local resources.
     */
    public static LruCache<Integer, Bitmap> bitmapCache = new LruCache<>(1024 * 1024);

    /**
     * The instance.
     */
    public static volatile MessageImageCache instance = null;

    /**
     * Urls whose downloaded bitmaps are drawn onto a white background.
     */
    public HashSet<String> pendingUrls = new HashSet<>();

    /**
     * Loads bitmap from resource.
     *
     * @param resId the resource id.
     * @return the bitmap.
     */
    public static Bitmap loadResourceBitmap(int resId) {
        // LruCache counts one per entry unless sizeOf is overridden, so the 1024 * 1024 limit here
        // is an entry count, not bytes.
        Bitmap bitmap = bitmapCache.get(resId);

        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(WwUtil.appContext.getResources(), resId);
            bitmapCache.put(resId, bitmap);
        }

        return bitmap;
    }

    /**
     * Gets image cache file path.
     *
     * @param url the url.
     * @return the file path.
     */
    public static String getImageCacheFilePath(String url) {
        // Builds file path.
        return FileUtil.getAppCachePath("imagecache").concat(File.separator).concat(StringUtils3.toStringSafe(url));
    }

    /**
     * Gets mid image temp path.
     *
     * @param Url The url.
     * @return The temp path.
     */
    public static String getMidImageTempPath(String Url) {

        // Empty URLs map to "". Otherwise the file name is the disk hash key with ".midimage"
        // appended.
        if (TextUtils.isEmpty(Url))
            return "";

        String fileName = ImageCache.hashKeyForDisk(Url);
        fileName = fileName + ".midimage";

        return FileUtil.getAppCachePath("uploadTempMidbimage") + fileName;
    }

    /**
     * Gets the instance of {@link MessageImageCache}.
     */
    public static MessageImageCache getInstance() {
        // The field is volatile so that the unlocked first check never sees a partly constructed
        // instance.
        if (MessageImageCache.instance == null) {
            synchronized (MessageImageCache.class) {
                if (MessageImageCache.instance == null) {
                    MessageImageCache.instance = new MessageImageCache();
                }
            }
        }

        return MessageImageCache.instance;
    }

    public static int getCompressSize() {

        // Every density returns 290, so the compressed size does not vary by screen.
        float d = WwUtil.getDensity();
        if (d == 0.75) {
            return 290;
        }

        if (d == 1.0f) {
            return 290;
        }

        return 290;

    }

    /**
     * Gets thumb image temp path.
     *
     * @param Url The url.
     * @return The temp path.
     */
    public static String getThumbTempPath(String Url) {

        // Empty URLs map to "". Otherwise the file name is the disk hash key with ".thumbimage"
        // appended.
        if (TextUtils.isEmpty(Url))
            return "";

        String fileName = ImageCache.hashKeyForDisk(Url);
        fileName = fileName + ".thumbimage";

        return FileUtil.getAppCachePath("uploadTempThumbimage") + fileName;
    }

    /**
     * Judges whether is sized image url.
     *
     * @param url        the original url.
     * @param hasOutFlag has out flag.
     * @return true if is sized image url, otherwise false.
     */
    public static boolean isSizedImageUrl(String url, boolean hasOutFlag) {
        // An empty or null URL is never sized.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (hasOutFlag) {
            // Filters original photo.

            if (url.equals(BaseImageCache.getOriginalUrl(url))) {
                return false;
            }
            // Gets size suffix.
            char type = url.charAt(url.length() - 1);
            int t = Integer.parseInt(String.valueOf(type));

            if ((t == 1) || (t == 2)) {
                return true;
            }
        }

        StringBuffer s = new StringBuffer("/").append(0);
        StringBuffer b = new StringBuffer("/").append(1280);

        return (url.endsWith(s.toString()) || url.endsWith(b.toString()));
    }

    /**
     * The constructor.
     */
    public MessageImageCache() {
        // Invoke base constructor.
        super("imagemsg");
    }

    /** Drops the image of that address from the memory cache, so the next load reads the file again. */
    public void evict(String url) {
        if (url != null) {
            getImageCache().removeFromMemoryCache(url);
        }
    }

    /**
     * Builds image url.
     *
     * @param url    the original url.
     * @param type   the image type.
     * @param hasOut has out.
     * @return the built url.
     */
    @Override
    public String buildImageUrl(String url, int type, boolean hasOut) {
        // File-id URLs are built entirely by buildFileIdUrl. The rules below apply only to plain
        // URLs.
        if (hasOut)
            return BaseImageCache.buildFileIdUrl(url, type);

        // Gets original url.
        if (url != null)
            url = BaseImageCache.getOriginalUrl(url);

        // Checks image type.
        if (type == 0)
            return url;

        // Checks universal image.
        if ((url != null) && (url.toLowerCase().contains("/qcres/images/"))) {
            return url;
        }

        // Checks file type image.
        if ((url != null) && (url.toLowerCase().endsWith(".jpg"))) {
            return url;
        }

        if ((url != null) && (url.toLowerCase().endsWith(".jpeg"))) {
            return url;
        }

        if ((url != null) && (url.toLowerCase().endsWith(".png"))) {
            return url;
        }

        if ((url != null) && (url.toLowerCase().endsWith(".ico"))) {
            return url;
        }

        // Checks local file image.
        if ((url != null) && (url.startsWith("local") || url.startsWith("/"))) {
            return url;
        }

        StringBuilder sb = new StringBuilder();

        // Adds original url.
        if (url != null)
            sb.append(url);

        // Adds '/'.
        if ((url != null) && (!url.endsWith("/")))
            sb.append("/");

        // Adds size.
        if (type == 2) {
            sb.append(1280);
        } else if (type == 3) {
            sb.append(0);
        } else if (type == 4) {
            sb.append(640);
        } else {
            // Gets scale size suffix.
            float d = WwUtil.getDensity();
            if (d == 0.75d) {
                sb.append(290);
            } else if (d == 1.0f) {
                sb.append(290);
            } else if (d == 1.5d) {
                sb.append(290);
            } else {
                sb.append(290);
            }
        }

        return sb.toString();
    }

    /**
     * Adds image file by id
     *
     * @param strFilePath  the image file path.
     * @param fileId       the file id
     * @param midFileId    the middle image file id.
     * @param thumFileId   the thumbnail image file id.
     * @return true if succeeds, otherwise false.
     */
    public boolean addImageFileById(String strFilePath, String fileId, String midFileId, String thumFileId) {

        FileInputStream inStream = null;
        try {
            Logger7.d(logTag, "sendImageMessage addImageToDiskCache fileId: ", fileId, " midFileId: ", midFileId,
                    " thumbnailFileId: ", thumFileId, " imagePath: ", strFilePath);

            inStream = new FileInputStream(strFilePath);

            // The whole file is read into one buffer, and that buffer is stored under each id
            // given. Empty ids are skipped.
            int size = inStream.available();
            byte[] buffer = new byte[size];

            Logger7.d(logTag, "sendImageMessage addImageToDiskCache data length: ", size);

            inStream.read(buffer);

            if (!TextUtils.isEmpty(thumFileId)) {
                // Adds thumbnail image file.
                getImageCache().addBytesToDiskCache(buildImageUrl(thumFileId, 0, true), buffer, false,
                        getCompressSize());
            }

            if (!TextUtils.isEmpty(midFileId)) {
                // Adds middle image file.
                getImageCache().addBytesToDiskCache(buildImageUrl(midFileId, 0, true), buffer, false,
                        1280);
            }

            if (!TextUtils.isEmpty(fileId)) {
                // Adds big image file.
                getImageCache().addBytesToDiskCache(buildImageUrl(fileId, 0, true), buffer, true, 0);
            }

            return true;

        } catch (Exception e) {
            Logger7.v(logTag, "addImageToDiskCache ", e);

            return false;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception e) {
                    Logger7.v(logTag, "addImageToDiskCache ", e);
                }
            }
        }
    }

    /**
     * Adds image file by url.
     *
     * @param strFilePath the image file path.
     * @param uri         the url or file id.
     * @param bFileId     true if is file id(big file), otherwise false.
     * @return true if succeeds, otherwise false.
     */
    public boolean addImageFileByUri(String strFilePath, String uri, boolean bFileId) {
        FileInputStream inStream = null;
        try {
            Logger7.d(logTag, "sendImageMessage addImageToDiskCache uri: ", uri, " imagePath: ", strFilePath,
                    " isFileIdMode: ", bFileId);

            // Check input parameters.
            if (TextUtils.isEmpty(uri)) {
                return false;
            } else {
                // Without bFileId, only URIs starting with "http" are accepted.
                if (!bFileId && !uri.startsWith("http")) {
                    return false;
                }
            }

            inStream = new FileInputStream(strFilePath);

            int size = inStream.available();
            byte[] buffer = new byte[size];

            Logger7.d(logTag, "addImageToDiskCache data length: ", size);

            inStream.read(buffer);

            // Adds small image file.
            getImageCache().addBytesToDiskCache(buildImageUrl(uri, 1, bFileId), buffer, false,
                    getCompressSize());

            // Adds big image file.
            getImageCache().addBytesToDiskCache(buildImageUrl(uri, 3, bFileId), buffer, true, 0);

            return true;

        } catch (Exception e) {
            Logger7.v(logTag, "addImageToDiskCache ", e);

            return false;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception e) {
                    Logger7.v(logTag, "addImageToDiskCache ", e);
                }
            }
        }
    }

    /**
     * Downloads an image over HTTP, following up to two redirects.
     *
     * @param fullUrl       the full url.
     * @param encodeKey     field encryption secret key
     * @param headers       the request headers.
     * @param redirectCount the number of redirects already followed.
     * @return the image.
     */
    public Bitmap downloadImage(String fullUrl, String encodeKey, Map<String, String> headers,
                                int redirectCount) {
        HttpUtil httpUtil = null;
        byte[] httpData = null;
        Bitmap bitmap = null;

        try {
            httpUtil = HttpUtilPool.getInstance().acquire(fullUrl);
            if (httpUtil == null) {
                Logger3.log(logTag, "downloadImage httpUtil is null url: ", fullUrl);
                return null;
            }

            long timeStart = System.currentTimeMillis();

            int timeoutFlag = getRequestTimeoutFlag(fullUrl);

            int requestFlag = getRequestFlag(fullUrl);

            boolean responseByHttpDns = true;

            httpUtil.connectWithTimeout(null, headers, requestFlag, timeoutFlag, responseByHttpDns);

            int respCode = httpUtil.getResponseCode();

            // Determine whether response code is ok.
            if (200 == respCode) {
                httpData = httpUtil.getResponseBytes();
                // A 200 response with an empty or missing body yields null, just like a non-200
                // status.
                if (httpData == null || httpData.length <= 0) {
                    bitmap = null;
                } else {
                    logDownloadTime(timeStart, fullUrl, httpData);
                    // The EXIF rotation is read from the image bytes, after any decryption.
                    int degree = ExifUtil.getImageDegree(httpData);

                    // A non-blank encodeKey is hex-decoded and used as the AES key for the body. A
                    // blank key means the body is decoded as-is.
                    if (!StringUtils3.isBlankString(encodeKey)) {
                        byte[] decryptData = StringUtils3.aesDecrypt(httpData,
                                StringUtils3.decodeHex(encodeKey));
                        degree = ExifUtil.getImageDegree(decryptData);

                        // Decoding is bounded to 1920x1920, the same limit that limitBitmapSize
                        // enforces.
                        bitmap = BaseImageCache.decodeBitmap(decryptData, 1920, 1920, getImageCache());
                    } else {
                        bitmap = BaseImageCache.decodeBitmap(httpData, 1920, 1920, getImageCache());
                    }
                    // rotate the bitmap
                    if (degree != 0) {
                        Logger3.log("NETFLOW", "downloadImage degree", degree);
                        bitmap = ImageUtils.rotateBitmapRecycle(degree, bitmap);
                    }

                    boolean pending;
                    synchronized (pendingUrls) {
                        pending = pendingUrls.contains(fullUrl);
                    }
                    if (pending) {

                        // Only URLs registered in pendingUrls reach this branch. The decoded
                        // bitmap is drawn onto a white ARGB_8888 copy of the same size, so any
                        // transparent pixels show as white. Index 0 holds the white copy and index
                        // 1 holds the decoded source.
                        final Lock lock = new ReentrantLock();
                        final Condition condition = lock.newCondition();
                        final boolean[] done = {false};
                        final Bitmap[] bitmaps = {Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                                Bitmap.Config.ARGB_8888), bitmap};

                        // The drawing runs through ThreadUtil.post. This thread blocks on the
                        // condition until the runnable signals or 30 seconds pass, whichever comes
                        // first.
                        ThreadUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                Canvas canvas = new Canvas(bitmaps[0]);
                                canvas.drawColor(Color.WHITE);
                                canvas.drawBitmap(bitmaps[1], 0, 0, null);

                                lock.lock();
                                done[0] = true;
                                condition.signalAll();
                                lock.unlock();
                            }
                        });

                        // Waits at most 30 seconds for the white background to be drawn.
                        lock.lock();
                        try {
                            if (!done[0]) {
                                condition.await(30L, TimeUnit.SECONDS);
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        } finally {
                            lock.unlock();
                        }
                        // The source bitmap is recycled and the white copy is returned in its
                        // place. The array slots and the pendingUrls entry are cleared, so the
                        // white-background step happens at most once per registration.
                        bitmap.recycle();
                        bitmap = bitmaps[0];
                        bitmaps[0] = null;
                        bitmaps[1] = null;
                        synchronized (pendingUrls) {
                            pendingUrls.remove(fullUrl);
                        }
                    }
                }

            } else if (redirectCount < 2 && (302 == respCode || 301 == respCode || 303 == respCode)) {

                String reUrl = httpUtil.getHeader("Location");

                Logger3.info(logTag, "downloadImage redirect", redirectCount, respCode, reUrl);

                Map<String, String> redirectHeaders = headers;
                // On a same-host redirect, the response's Set-Cookie value is written into the
                // caller's headers map, which is then reused, authkey included. On a redirect to
                // another host, a copy of the map is used instead: authkey and Cookie are dropped,
                // and only that host's own stored cookie is added.
                if (isSameHost(fullUrl, reUrl)) {
                    String cookies = httpUtil.getHeader("Set-Cookie");
                    headers.put("Cookie", cookies);
                } else {
                    redirectHeaders = new HashMap<>(headers);
                    redirectHeaders.remove("authkey");
                    redirectHeaders.remove("Cookie");
                    String redirectCookie = CookieManager.getInstance().getCookie(reUrl);
                    if (!TextUtils.isEmpty(redirectCookie)) {
                        redirectHeaders.put("Cookie", redirectCookie);
                    }
                }

                // The connection goes back to the pool before the recursive call, so a chain of
                // redirects does not hold one pooled connection per hop.
                HttpUtilPool.getInstance().release(httpUtil);
                httpUtil = null;

                Bitmap redirectBm = downloadImage(reUrl, encodeKey, redirectHeaders, ++redirectCount);

                return redirectBm;

            } else {
                bitmap = null;
            }

            // A failure while writing the traffic log must not discard the bitmap that has already
            // been decoded.
            try {

                Logger3.log("NETFLOW", "ImageCache Http DownloadPhoto flow:", httpData == null ? 0 : httpData.length,
                        " respCode: ", respCode, fullUrl);

            } catch (Exception exx) {
                // Logging failures are ignored.
            }

            return bitmap;

        } catch (Throwable t) {
            Logger3.log(logTag, "ImageCache Http DownloadPhoto: ", t);
            return bitmap;

        } finally {
            // Release connection.
            HttpUtilPool.getInstance().release(httpUtil);
        }
    }

    /**
     * A relative Location is resolved against the request URL before the hosts are compared,
     * ignoring case. A parse error or a missing host counts as a different host, which makes the
     * caller strip authkey and Cookie.
     */
    private static boolean isSameHost(String url, String location) {
        try {
            URI base = new URI(url);
            URI target = base.resolve(location);
            String host = base.getHost();
            return host != null && host.equalsIgnoreCase(target.getHost());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loads image asynchronously.
     *
     * @param url      the image url.
     * @param callback the call back function.
     */
    public BitmapDrawable loadDrawableAsync(String url, ImageLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            return loadDrawableCore(url, null, 0, null, null, null, null, callback, true, true);
        }
    }

    /**
     * Collects the existing cached image paths, from the source image down to the default one.
     */
    public List<String> getAllImagePaths(String url, boolean hasOutFlag) {
        List<String> imagePaths = new ArrayList<>();
        // Types are probed from source down to default: 3, 2, 1, 4, 0. The duplicate check matters
        // because several types can resolve to one path. For example, a ".jpg" URL builds the same
        // URL for all five types, so it produces a single path.
        int[] types = new int[]{3, 2, 1, 4, 0};
        String path = "";
        ImageCache imageCache = getImageCache();
        for (int type : types) {
            path = imageCache.resolveFilePath(buildImageUrl(url, type, hasOutFlag));
            // 去重
            if (FileUtil.fileExists(path) && !imagePaths.contains(path)) {
                imagePaths.add(path);
            }
        }
        Logger7.d(logTag, "getAllImagePathsByUrl", imagePaths);
        return imagePaths;
    }

    public List<String> getImagePathsByTypes(String url, boolean hasOutFlag, int[] types) {
        List<String> imagePaths = new ArrayList<>();
        ImageCache imageCache = getImageCache();
        for (int type : types) {
            String path = imageCache.resolveFilePath(buildImageUrl(url, type, hasOutFlag));
            // Unlike getAllImagePaths, paths are collected without checking that the file exists.
            // Only empty paths and duplicates are skipped.
            if (!TextUtils.isEmpty(path) && !imagePaths.contains(path)) {
                imagePaths.add(path);
            }
        }
        return imagePaths;
    }

    /** The cached file of that size type for the url or file id, or "" when it is not there. */
    public String getCachedImagePath(String url, int type, boolean hasOutFlag) {
        ImageCache imageCache = getImageCache();
        if (imageCache == null || TextUtils.isEmpty(url)) {
            return "";
        }
        String path = imageCache.resolveFilePath(buildImageUrl(url, type, hasOutFlag));
        return FileUtil.fileExists(path) ? path : "";
    }

    public boolean hasCachedImage(String url, int type, boolean hasOutFlag) {
        return !TextUtils.isEmpty(getCachedImagePath(url, type, hasOutFlag));
    }

    public String getImagePathByUrl(String url, boolean hasOutFlag) {
        ImageCache imageCache = getImageCache();
        if (imageCache == null) {
            Logger7.v(logTag, "getImagePathByUrl mageCache is null, url: ", url);
            return "";
        }
        // The first existing file wins, in the order source, big, small, middle, default. If none
        // exists, "" is returned.
        String path = imageCache.resolveFilePath(buildImageUrl(url, 3, hasOutFlag));
        if (FileUtil.fileExists(path)) {
            Logger7.d(logTag, "getImagePathByUrl TYPE_SRC url: ", url, path);
            return path;
        }
        path = imageCache.resolveFilePath(buildImageUrl(url, 2, hasOutFlag));
        if (FileUtil.fileExists(path)) {
            Logger7.d(logTag, "getImagePathByUrl TYPE_BIG url: ", url, path);
            return path;
        }
        path = imageCache.resolveFilePath(buildImageUrl(url, 1, hasOutFlag));
        if (FileUtil.fileExists(path)) {
            Logger7.d(logTag, "getImagePathByUrl TYPE_SMALL url: ", url, path);
            return path;
        }
        path = imageCache.resolveFilePath(buildImageUrl(url, 4, hasOutFlag));
        if (FileUtil.fileExists(path)) {
            Logger7.d(logTag, "getImagePathByUrl TYPE_MIDDLE url: ", url, path);
            return path;
        }
        path = imageCache.resolveFilePath(buildImageUrl(url, 0, hasOutFlag));
        if (FileUtil.fileExists(path)) {
            Logger7.d(logTag, "getImagePathByUrl TYPE_DEFAULT url: ", url, path);
            return path;
        }

        Logger7.v(logTag, "getImagePathByUrl url: ", url, " path file is not exist ", path);
        return "";
    }

    /**
     * Gets raw image data path from cache by url.
     *
     * @param url the image url.
     * @return the image data path.
     */
    public String getRawImagePathByUrl(String url) {
        String path = "";
        ImageCache imageCache = getImageCache();
        if (imageCache == null) {
            Logger3.log(logTag, "getImagePathByUrlNoTransform mageCache is null, url: ", url);
            return path;
        }

        // The URL is resolved as given, with no size suffix or original-URL rewrite applied.
        path = imageCache.resolveFilePath(url);
        return path;
    }

    /**
     * Gets executor.
     *
     * @return the executor.
     */
    @Override
    public Executor getExecutor() {
        return ThreadPools.networkPool;
    }

    public BitmapDrawable getFtnThumbDrawable(final String url, String key, final ImageLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            // The callback always receives the original URL as its tag and result code 0, whatever
            // the load reported.
            final String fileId = FileService.getService().FTNDownloadScaleImageFileId(url, key);
            return loadDrawableWithFlags(null, fileId, 0, null, null, null, null, "thumb_ftn".getBytes(), null, new ImageLoadCallback() {
                @Override
                public void onCallBack(Object tag, int resultCode, BitmapDrawable bitmap) {
                    if (callback != null) {
                        callback.onCallBack(url, 0, bitmap);
                    }
                }
            }, true, true, true);
        }
    }

    /**
     * Loads image by image type asynchronously.
     *
     * @param url      the image url.
     * @param type     the image type.
     * @param callback the call back function.
     */
    public BitmapDrawable loadDrawableByType(String url, int type, ImageLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            boolean isPublic = BaseImageCache.isPublicType(type);
            String buildImageUrl = buildImageUrl(url, type, false);
            // The file is not copied only for a public type whose URL is a local absolute path.
            // Every other case copies.
            boolean local = isPublic && url.startsWith("/");
            boolean needCopyFile = !(local);

            return loadDrawableCore(buildImageUrl, null, 0, null, null, null, null, callback, true, needCopyFile);
        }
    }

    /**
     * Loads image by byte array.
     *
     * @param url      the image url.
     * @param type     the image type.
     * @param content  the image content.
     * @param callback the call back function.
     */
    public BitmapDrawable loadDrawableWithBytes(String url, int type, byte[] content, ImageLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {

            // The failure callback is posted 10 ms later rather than called inline, so callers
            // always get it asynchronously after this method has returned null. It carries result
            // code 1 and a null drawable.
            if (callback != null) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCallBack(StringUtils3.toStringSafe(url), 1, null);
                    }
                }, 10);
            }
            return null;
        } else {
            boolean isPublic = BaseImageCache.isPublicType(type);
            String buildImageUrl = buildImageUrl(url, type, false);
            boolean local = isPublic && url.startsWith("/");
            boolean needCopyFile = !(local);

            return loadDrawableByBytes(buildImageUrl, null, 0, null, null, null, null, content, callback, true, needCopyFile);
        }
    }

    /**
     * Loads file asynchronously.
     *
     * @param url      the file url.
     * @param size     the file size.
     * @param name     the file name.
     * @param type     the cache type.
     * @param key      the encrypt key.
     * @param iv       the iv array.
     * @param b64Key   the software key array.
     * @param data     the image data.
     * @param callback the call back function.
     */
    public BitmapDrawable loadFileDrawable(String url, long size, String name, int type, byte[] key,
                                           byte[] iv, byte[] b64Key, byte[] data, ImageLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // isNoRenameKey is set only for type 1.
        return loadDrawableWithFlags(null, BaseImageCache.buildFileIdUrl(url, type), size, name, null, key, iv, b64Key, data,
                callback, true, true, type == 1);
    }

    public BitmapDrawable loadMemoryDrawable(String url, long size, byte[] data, int type,
                                             byte[] key, byte[] iv, byte[] b64Key, ImageLoadCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            return loadDrawableCore(null, BaseImageCache.buildFileIdUrl(url, type), size, data, key, iv, b64Key, callback, true, true);
        }
    }

    public Promise<BitmapDrawable, Void, Void> loadDrawablePromise(String url, int type) {
        final DeferredObject<BitmapDrawable, Void, Void> d = new DeferredObject<>();
        final Promise<BitmapDrawable, Void, Void> promise = d.promise();

        // An empty URL resolves at once with null.
        if (TextUtils.isEmpty(url)) {
            d.resolve(null);
            return promise;
        }

        BitmapDrawable bitmap = loadDrawableByType(url, type, new ImageLoadCallback() {
            @Override
            public void onCallBack(Object tag, int resultCode, BitmapDrawable bitmap) {
                d.resolve(bitmap);
            }
        });

        // A drawable returned synchronously resolves the promise immediately. Otherwise resolution
        // waits for the callback.
        if (bitmap != null) {
            d.resolve(bitmap);
        }

        return promise;
    }

    /**
     * Loads drawable from bytes.
     *
     * @param id       the drawable id.
     * @param bytes    the drawable byte array.
     * @param callback the call back function.
     * @return the drawable.
     */
    public BitmapDrawable loadDrawableFromBytes(String id, byte[] bytes, ImageLoadCallback callback) {
        return loadDrawableByBytes(id, null, 0L, null, null, null, null, bytes, callback, true, true);
    }

    /**
     * Loads image asynchronously without copying the file.
     */
    public BitmapDrawable loadDrawableNoCache(String url, ImageLoadCallback callback) {
        return loadDrawableCore(url, null, 0, null, null, null, null, callback, true, false);
    }

    /**
     * Logs the download time.
     *
     * @param timeStart the start time.
     * @param url       the image url.
     * @param content   the image content.
     */
    public final void logDownloadTime(long timeStart, String url, byte[] content) {
        // Download timings are logged only in debug builds.
        if (!AppConfig.IsDebug)
            return;

        ImageCache imageCache = getImageCache();
        // hasOutFlag is false here, so the last-character digit parse in isSizedImageUrl is never
        // reached.
        if (isSizedImageUrl(url, false)) {
            Logger7.v(logTag, "msg big image download time: ", (System.currentTimeMillis() - timeStart), " path: ",
                    (imageCache != null) ? imageCache.resolveFilePath(url) : "", " data length: ", content.length);
        } else {
            Logger7.v(logTag, "msg small image download time: ", (System.currentTimeMillis() - timeStart), " path: ",
                    (imageCache != null) ? imageCache.resolveFilePath(url) : "", " data length: ", content.length);
        }
    }

    public final Bitmap processFile(String path, AtomicReference<Boolean> isCancel) {
        Logger7.trace(logTag, "processFile:", path, isCancel);

        Bitmap vwBitmap = null;
        try {
            // When isCancel holds true, the file is decoded at the compressed size (290).
            // Otherwise it is decoded at up to 1920.
            if (isCancel != null && isCancel.get() == true) {
                vwBitmap = ImageUtils.loadScaledBitmap(path, getCompressSize(), null);
            } else {
                vwBitmap = ImageUtils.loadScaledBitmap(path, 1920.0F, null);
            }

            return vwBitmap;
        } catch (Throwable t) {
            Logger7.v(logTag, "processFile t: ", t);
        }
        return null;
    }

    /**
     * Decodes a bitmap from a local file path.
     *
     * @param data     the file path.
     * @param isCancel selects the compressed size when true.
     * @return the bitmap, or null if the data is not a local path or decoding fails.
     */
    @Override
    public Bitmap processBitmap(Object data, AtomicReference<Boolean> isCancel) {
        try {

            // Only String paths starting with "/" are decoded. A non-String argument throws
            // ClassCastException, which the catch turns into null.
            String strFilePath = (String) data;
            if (strFilePath.toLowerCase().startsWith("/")) {
                return processFile(strFilePath, isCancel);
            }

        } catch (Throwable t) {
            Logger7.v(logTag, "processBitmap", t);
        }
        return null;
    }

    public final BitmapDrawable loadDrawableByBytes(String url, String fileId, long fileSize, String fileMd5, byte[] pMsgKey,
                                                    byte[] pMsgIv, byte[] pB64Key, byte[] data, ImageLoadCallback callback,
                                                    boolean enableCancel, boolean needCopyFile) {
        return loadDrawableFull(url, fileId, fileSize, fileMd5, null, pMsgKey, pMsgIv, pB64Key, data, callback,
                enableCancel, needCopyFile);
    }

    public final BitmapDrawable loadDrawableCore(String url, String fileId, long fileSize, byte[] pMsgKey, byte[] pMsgIv,
                                                 byte[] pB64Key, byte[] data, ImageLoadCallback callback, boolean enableCancel, boolean needCopyFile) {
        return super.loadDrawableSimple(url, fileId, fileSize, pMsgKey, pMsgIv, pB64Key, data, callback, enableCancel, needCopyFile,
                ThreadPools.commonPool);
    }

    public final BitmapDrawable loadDrawableFull(String url, String fileId, long fileSize, String fileMd5,
                                                 String strZoneId, byte[] pMsgKey, byte[] pMsgIv, byte[] pB64Key, byte[] data, ImageLoadCallback callback,
                                                 boolean enableCancel, boolean needCopyFile) {
        return loadDrawableWithFlags(url, fileId, fileSize, fileMd5, strZoneId, pMsgKey, pMsgIv, pB64Key, data, callback,
                enableCancel, needCopyFile, false);
    }

    public final BitmapDrawable loadDrawableWithFlags(String url, String fileId, long fileSize, String fileMd5, String zoneId,
                                                      byte[] pMsgKey, byte[] pMsgIv, byte[] pB64Key, byte[] data, ImageLoadCallback callback,
                                                      boolean enableCancel, boolean needCopyFile, boolean isNoRenameKey) {
        return super.loadDrawable(url, fileId, fileSize, fileMd5, zoneId, pMsgKey, pMsgIv, pB64Key, data, callback, enableCancel,
                needCopyFile, isNoRenameKey, ThreadUtil.executor);
    }

    /**
     * Gets request flag.
     *
     * @param url the image url.
     * @return the request flag.
     */
    public final int getRequestFlag(String url) {
        // Always 0, whatever the URL.
        return 0;
    }

    /**
     * Gets request timeout flag.
     *
     * @param url the image url.
     * @return the timeout flag.
     */
    public final int getRequestTimeoutFlag(String url) {
        return 0;
    }

    /**
     * Stores a small copy of a sized image in the disk cache.
     *
     * @param bitmap   the bitmap.
     * @param data     the image url.
     * @param isBigsrc true if the url is a file id.
     * @return the bitmap.
     */
    @Override
    public Bitmap applyBitmapTransform(Bitmap bitmap, Object data, boolean isBigsrc) {
        String strUrl = String.valueOf(data);
        if (bitmap != null) {
            try {
                // For sized URLs, a small (type 1) copy is also written to the disk cache. The
                // bitmap itself is returned unchanged.
                if (isSizedImageUrl(strUrl, isBigsrc)) {
                    addBitmapToDiskCache(bitmap, buildImageUrl(strUrl, 1, isBigsrc), getCompressSize(), isBigsrc);
                }
            } catch (Exception e) {
                Logger7.v("jdoe", e);
            }
        }
        return bitmap;
    }

    /**
     * Downloads a bitmap when the network is available.
     *
     * @param data      the image url.
     * @param encodeKey the decryption key.
     * @param authKey   the auth key header value.
     * @return the bitmap, or null.
     */
    @Override
    public Bitmap downloadBitmap(Object data, String encodeKey, String authKey) {
        if (data == null) {
            return null;
        }
        // Without a network connection, no download is attempted and null is returned.
        if (!NetworkUtil.isNetworkAvailable()) {
            return null;
        }
        String url = String.valueOf(data);
        Map<String, String> headers = new HashMap<>();
        // The authkey header is sent only when it is non-empty. Redirects to another host drop it
        // again.
        if (!TextUtils.isEmpty(authKey)) {
            headers.put("authkey", authKey);
        }
        String cookie = CookieManager.getInstance().getCookie(url);
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return downloadImage(url, encodeKey, headers, 0);
    }

    /**
     * Scales down bitmaps larger than 1920 pixels on either side.
     *
     * @param bitmap the bitmap.
     * @return the scaled bitmap, or the same one.
     */
    @Override
    public Bitmap limitBitmapSize(Bitmap bitmap) {
        // Only bitmaps wider or taller than 1920 are scaled. A 1920x1920 bitmap is returned as-is.
        return bitmap.getWidth() > 1920 || bitmap.getHeight() > 1920 ? ImageUtils.scaleBitmap(bitmap, 1920.0F) : bitmap;
    }
}
