/*
 * Produces WebView resource responses for URLs. For the host "webcache.example", or whenever a
 * feature flag forces it, it returns a WebResourceInputStream whose background task first looks in
 * an encrypted disk LRU cache keyed by the MD5 of the normalized URL. On a miss it downloads with
 * a shared OkHttp client, keeping the whole body in memory while writing an encrypted copy to the
 * cache. The cache and the client are each created once, under their own lock, and shared by all
 * streams. Requests carrying the file-download header key go straight through HttpURLConnection
 * instead; other URLs and any exception give null.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class WebResponseFactory {
    /**
     * Stays null if opening throws. Every later task then tries to open it again, and until one
     * succeeds, loads go to the network without caching.
     */
    public static volatile DiskLruCache2 diskCache;
    /**
     * Separate from clientLock, so opening the cache and building the client never wait on each
     * other.
     */
    public static final Object cacheLock = new Object();
    /**
     * One OkHttp client shared by all streams, built by the first task that needs it.
     */
    public static volatile OkHttpClient httpClient;
    public static final Object clientLock = new Object();

    public static class WebResourceInputStream extends InputStream {
        /**
         * Submitted to the network pool when the stream is constructed. Its result becomes the
         * delegate, or null if nothing could be loaded.
         */
        public FutureTask<InputStream> task;

        /**
         * Filled on the first getInputStream call, which blocks until the task finishes.
         */
        public InputStream delegate;
        /**
         * close logs the time since this point, so the cost covers the background fetch plus the
         * caller's reading.
         */
        public long startTime = SystemClock.elapsedRealtime();

        public WebResourceInputStream(final String url, final Map<String, String> headers) {
            task = new FutureTask<>(new Callable<InputStream>() {
                @Override
                public InputStream call() throws Exception {
                    // The normalized URL serves both as the request target and as the cache key
                    // source. An empty result gives null, which getInputStream turns into an empty
                    // stream.
                    String realUrl = WwUtil.normalizeUrl(url);
                    if (TextUtils.isEmpty(realUrl)) {
                        return null;
                    }

                    if (getDiskCache() == null) {
                        synchronized (getCacheLock()) {
                            if (getDiskCache() == null) {
                                try {
                                    // Only value index 0 is used by the reads and writes below. 10
                                    // * 1024 * 1024 is 10,485,760.
                                    setDiskCache(DiskLruCache2.open(FileUtil.getWebviewCacheDir(), 1, 1,
                                            10 * 1024 * 1024));
                                } catch (Exception e) {
                                    AppLog.logError(5, "WebviewRequestInterceptor",
                                            "open diskcache failed", e);
                                }
                            }
                        }
                    }
                    // Request headers are not part of the key, so a cached body is served whatever
                    // headers the later request carries.
                    String cacheKey = hashKey(realUrl);
                    if (getDiskCache() != null) {
                        // A hit skips the network entirely. The stream is decrypted because the
                        // write path stores it through wrapEncryptStream.
                        DiskLruCache2.DiskLruCacheSnapshot cacheSnapshot = getDiskCache().get(cacheKey);
                        if (cacheSnapshot != null) {
                            AppLog.log(4, "WebviewRequestInterceptor",
                                    "hit cache: " + cacheSnapshot.getString(0) + ", url: " +
                                            realUrl);
                            InputStream inputStream = cacheSnapshot.getInputStream(0);
                            cacheSnapshot.close();
                            return new BufferedInputStream(WwFileCrypto.wrapDecryptStream(inputStream));
                        }
                    }

                    // Double-checked like the cache. The network interceptor logs at BASIC level
                    // through AppLog at level 3.
                    if (getClient() == null) {
                        synchronized (getClientLock()) {
                            if (getClient() == null) {
                                HttpLoggingInterceptor loggingInterceptor =
                                        new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                                            @Override
                                            public void log(String message) {
                                                AppLog.log(3, "WebviewRequestInterceptor", message);
                                            }
                                        });
                                // request headers may carry cookies or keys, so they are not logged
                                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                                setClient(new OkHttpClient.Builder()
                                        .addNetworkInterceptor(loggingInterceptor).build());
                            }
                        }
                    }

                    // header() replaces any earlier value of the same name. A null or empty map
                    // adds nothing.
                    Request.Builder builder = new Request.Builder().url(realUrl);
                    if (headers != null && headers.size() > 0) {
                        for (String key : headers.keySet()) {
                            builder.header(key, headers.get(key));
                        }
                    }
                    Request request = builder.build();
                    Call call = getClient().newCall(request);

                    // Since the response closes when this block exits, the body must be fully
                    // copied before returning, hence the in-memory buffer.
                    try (Response response = call.execute()) {// closes the response
                        ResponseBody body = response.body();
                        InputStream content = body != null ? body.byteStream() : null;
                        if (content != null) {
                            DiskLruCache2.DiskLruCacheEditor cacheEditor = null;
                            OutputStream outputStream = null;
                            CacheSink cacheSink = null;
                            if (getDiskCache() != null) {
                                // When edit returns null, the body is still returned to the
                                // WebView but not cached.
                                cacheEditor = getDiskCache().edit(cacheKey);
                                if (cacheEditor != null) {
                                    cacheSink = WwFileCrypto.wrapEncryptStream(cacheEditor.newOutputStream(0));
                                    outputStream = cacheSink.getStream();
                                }
                            }
                            // Each chunk, at most 128 * 1024 = 131,072 bytes, goes both to memory
                            // and to the cache stream. So a large body is held entirely in memory.
                            ByteArrayOutputStream bytesStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[128 * 1024];
                            int read;
                            while ((read = content.read(buffer)) != -1) {
                                bytesStream.write(buffer, 0, read);
                                if (outputStream != null) {
                                    outputStream.write(buffer, 0, read);
                                }
                            }
                            // The entry is committed only after both output streams are closed. If
                            // a read throws midway, the catch below is reached first and commit
                            // never runs.
                            if (outputStream != null) {
                                outputStream.close();
                                cacheSink.close();
                                cacheEditor.commit();
                                getDiskCache().flush();
                            }
                            content.close();

                            return new ByteArrayInputStream(bytesStream.toByteArray());
                        }
                    } catch (IOException e) {
                        AppLog.logError(5, "WebviewRequestInterceptor",
                                "execute request error", e);
                    }
                    return null;
                }
            });
            // Returns at once; the fetch runs on the shared network pool.
            ThreadPools.networkPool.execute(task);
        }

        @Override
        public int available() throws IOException {
            // Blocks until the background task completes.
            return getInputStream().available();
        }

        @Override
        public void close() throws IOException {
            AppLog.log(4, "WebviewRequestInterceptor",
                    "close inputstream, cost: " + (SystemClock.elapsedRealtime() - startTime) + "ms");
            // When nothing was loaded, this closes the empty fallback stream.
            getInputStream().close();
        }

        @NonNull
        public final InputStream getInputStream() {
            if (delegate == null) {
                try {
                    // Waits for the background task. An exception here leaves delegate null, so
                    // the fallback below applies.
                    delegate = task.get();
                } catch (Exception e) {
                    AppLog.logError(5, "WebviewRequestInterceptor", "get inputstream error", e);
                }
            }
            // Keeps the @NonNull promise: a null task result or a failed wait both become a stream
            // already at its end.
            if (delegate == null) {
                // empty stream when nothing could be loaded
                delegate = new InputStream() {
                    @Override
                    public int read() throws IOException {
                        return -1;
                    }
                };
            }
            return delegate;
        }

        @Override
        public int read() throws IOException {
            // Any Throwable is logged and reported as end of stream (-1), so the reader sees a
            // shortened body rather than an exception.
            try {
                return getInputStream().read();
            } catch (Throwable e) {
                AppLog.logError(4, "WebviewRequestInterceptor", "read", e);
            }
            return -1;
        }

        @Override
        public int read(@NonNull byte[] b, int off, int len) throws IOException {
            try {
                return getInputStream().read(b, off, len);
            } catch (Throwable e) {
                AppLog.logError(4, "WebviewRequestInterceptor", "read", e);
            }
            // As in read(), a failure reads as end of stream.
            return -1;
        }
    }

    public static DiskLruCache2 getDiskCache() {
        return diskCache;
    }

    public static DiskLruCache2 setDiskCache(DiskLruCache2 cache) {
        diskCache = cache;
        return cache;
    }

    public static Object getCacheLock() {
        return cacheLock;
    }

    /**
     * Maps a URL to its cache key through md5, so equal normalized URLs share one entry.
     */
    public static String hashKey(String key) {
        String cacheKey = md5(key);
        return cacheKey;
    }

    public static OkHttpClient getClient() {
        return httpClient;
    }

    public static OkHttpClient setClient(OkHttpClient c) {
        httpClient = c;
        return c;
    }

    public static Object getClientLock() {
        return clientLock;
    }

    /**
     * getBytes() uses the platform default charset. If the digest fails, the decimal hashCode is
     * returned instead: "abc" gives 96354, from 97*961 + 98*31 + 99.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes());
            return StringUtil.bytesToHex(digest.digest());
        } catch (Throwable t) {
            //ignore
        }
        return String.valueOf(text.hashCode());
    }

    /**
     * The host test is case-insensitive, and the flag overrides it. A URL with no host parses to
     * null, and equalsIgnoreCase(null) is false. The mime type is left empty with encoding
     * "utf-8". The second branch needs the download key among the headers, copies all headers,
     * including that key, onto the connection, and opens its stream on the calling thread. Any
     * exception gives null.
     */
    public static WebResourceResponse createWebResourceResponse(String url, Map<String, String> headers) {
        try {
            if ("webcache.example".equalsIgnoreCase(Uri.parse(url).getHost()) || FeatureFlags.forceLocalWebResource.get()) {
                return new WebResourceResponse("", "utf-8", new WebResourceInputStream(url, headers));
            } else if (headers != null && headers.containsKey(FileDownloadManager.getInstance().getFileDownloadHttpKey())) {
                HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    httpConn.setRequestProperty(e.getKey(), e.getValue());
                }
                return new WebResourceResponse("", "utf-8", httpConn.getInputStream());
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Mirrors createWebResourceResponse step for step, but builds the WebResourceResponse class of
     * the second web engine. Changes to one method's branch conditions need to be made in the
     * other too.
     */
    public static com.tencent.smtt.export.external.interfaces.WebResourceResponse createSmttWebResourceResponse(String url, Map<String, String> headers) {
        try {
            if ("webcache.example".equalsIgnoreCase(Uri.parse(url).getHost()) || FeatureFlags.forceLocalWebResource.get()) {
                return new com.tencent.smtt.export.external.interfaces.WebResourceResponse("", "utf-8", new WebResourceInputStream(url, headers));
            } else if (headers != null && headers.containsKey(FileDownloadManager.getInstance().getFileDownloadHttpKey())) {
                HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    httpConn.setRequestProperty(e.getKey(), e.getValue());
                }
                return new com.tencent.smtt.export.external.interfaces.WebResourceResponse("", "utf-8", httpConn.getInputStream());
            }
        } catch (Exception e) {
        }
        return null;
    }

}
