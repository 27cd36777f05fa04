/*
 * Downloads a URL into a file on a TaskExecutor2 thread, resuming from the bytes already on disk
 * with an HTTP Range request, and reports progress on the main thread. Status 1 is sent before the
 * first read, 2 while reading, 3 at the end or when the file is already complete, 4 on any
 * exception and 5 when stopped. activeDownloads, locked on itself, maps each id to whether it may
 * go on: downloadWithHeaders sets true, stopDownload false, and the read loop checks it per chunk.
 * A one-shot length listener and a one-shot user-agent flag are static state taken by the next
 * download.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class HttpDownloadHelper {

    private static final String TAG = "HttpDownloadHelper:kross";

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Entries are never removed, and ids with no entry read as active.
     */
    public static SparseBooleanArray activeDownloads = new SparseBooleanArray();

    public static ContentLengthListener lengthListener = null;

    public interface ProgressListener {
        public void onProgress(int id, int status, float progress);
    }

    public interface ContentLengthListener {
        public void onTotalLength(long length);
    }

    public static boolean needsUserAgent = false;

    public static ContentLengthListener getLengthListener() {
        return lengthListener;
    }

    /**
     * Sets the listener and returns the value just set, not the previous one.
     */
    public static ContentLengthListener swapLengthListener(ContentLengthListener l) {
        lengthListener = l;
        return lengthListener;
    }

    public static void setLengthListener(ContentLengthListener l) {
        lengthListener = l;
    }

    public static SparseBooleanArray getActiveDownloads() {
        return activeDownloads;
    }

    public static void reportProgress(ProgressListener l, int id, int status, float progress) {
        dispatchProgress(l, id, status, progress);
    }

    /**
     * A null listener is ignored; off the main thread the call is posted to mainHandler, so it
     * runs later, in post order.
     */
    public static void dispatchProgress(final ProgressListener l, final int id, final int status, final float progress) {
        if (l != null) {
            if (TaskExecutor2.isMainThread()) {
                l.onProgress(id, status, progress);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onProgress(id, status, progress);
                    }
                });
            }
        }
    }

    /**
     * Takes effect only when the worker next finishes a read; a later downloadWithHeaders with the
     * same id sets it back to true.
     */
    public static void stopDownload(int id) {
        Logger7.info(TAG, "stop stop download: " + id);

        synchronized (activeDownloads) {
            activeDownloads.put(id, false);
        }
    }

    public static void download(int id, String url, File file, long min, ProgressListener l) {
        downloadWithHeaders(id, url, file, null, min, l);
    }

    /**
     * Marks the id active before queueing, so a stopDownload for this id issued earlier has no
     * effect. min is the least number of milliseconds between status 2 reports.
     */
    public static void downloadWithHeaders(final int id, final String url, final File file, final Map<String, String> headers, final long min, final ProgressListener l) {
        synchronized (activeDownloads) {
            activeDownloads.put(id, true);
        }
        Logger7.verbose("HttpDownloadHelper", "download new thread");

        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                Logger7.info(TAG, "download url: " + url + " file: " + file.getAbsolutePath());

                // A failed mkdirs is only logged; the error then comes from opening the
                // RandomAccessFile and is reported as status 4.
                if (!file.getParentFile().exists()) { // 文件为null则抛空指针
                    Logger7.info(TAG, "run convwallpaper 目录不能存在，创建");
                    Logger7.info(TAG, "run convwallpaper 创建结果：" + file.getParentFile().mkdirs());
                }

                HttpURLConnection conn = null;
                RandomAccessFile raf = null;
                InputStream is = null;

                try {
                    URL u = new URL(url);
                    conn = (HttpURLConnection) u.openConnection();

                    WwUtil.delegate.configureSslConnection(conn, u);

                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            conn.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }

                    // An uncompressed transfer keeps Content-Length and the written bytes in the
                    // file's own byte count, which the resume offset relies on.
                    conn.setRequestProperty("Accept-Encoding", "identity");

                    // Cleared right after use, so only the next download sends this user agent and
                    // follows redirects.
                    if (needsUserAgent) {
                        conn.setInstanceFollowRedirects(true);
                        String ua = "UMozilla/5.0 (Linux; Android 10; MIX 3 Build/QKQ1.190828.002; wv)" +
                                " AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0" +
                                " Chrome/85.0.4183.81 Mobile Safari/537.36" +
                                " wxworklocal/2.4.0 wwlocal/2.4.0 wxwork/3.0.0 appname/wxworklocal" +
                                " MicroMessenger/7.0.1 appScheme/" + WwUtil.getAppScheme();
                        conn.setRequestProperty("User-Agent", ua);
                        needsUserAgent = false;
                    }

                    // resume from the size already on disk
                    long pos = FileUtil.getFileLength(file.getAbsolutePath());
                    // With pos bytes on disk, the server is asked for the rest, and writes start
                    // at offset pos, after the existing data, unless the server sends the whole body.
                    conn.setRequestProperty("Range", "bytes=" + pos + "-");
                    int code = conn.getResponseCode();
                    if (code == 416 && ("bytes */" + pos).equals(conn.getHeaderField("Content-Range"))) {
                        dispatchProgress(l, id, 3, 1);
                        return;
                    }
                    raf = new RandomAccessFile(file, "rw");
                    // A 200 means the range was ignored and the whole body follows, so the file is
                    // truncated and written from 0; any other code keeps writing at pos.
                    if (code == HttpURLConnection.HTTP_OK) {
                        pos = 0;
                        raf.setLength(0);
                    }
                    raf.seek(pos);

                    is = conn.getInputStream();

                    byte[] buffer = new byte[1024];

                    int count = -1;
                    // getContentLength is -1 when unknown or beyond int range; otherwise it counts
                    // only the bytes sent, so pos is added back: 5000 on disk plus 15000 sent
                    // gives 20000 and a first progress of 0.25.
                    long contentLength = conn.getContentLength();
                    long length = contentLength < 0 ? -1 : contentLength + pos;
                    Logger7.info(TAG, "download data length: " + length);

                    ContentLengthListener lengthL;
                    // Take-and-clear under the class lock hands each set listener to a single
                    // download, which calls it outside the lock.
                    synchronized (HttpDownloadHelper.class) {
                        lengthL = getLengthListener();
                        if (lengthL != null) {
                            swapLengthListener(null);
                        }
                    }
                    if (lengthL != null) {
                        lengthL.onTotalLength(length);
                    }

                    dispatchProgress(l, id, 1, length > 0 ? pos * 1.0f / length : 0);

                    // Starting at -1 makes the first chunk report status 2 regardless of min; with
                    // min 0 every chunk reports.
                    long lastTime = -1;

                    while ((count = is.read(buffer)) != -1) {
                        boolean active;
                        synchronized (activeDownloads) {
                            active = activeDownloads.get(id, true);
                        }
                        // A stop deletes the partial file, so it is not resumed later; finally
                        // still closes the connection and streams.
                        if (!active) {
                            Logger7.info(TAG, "run 检测到不允许下载");
                            dispatchProgress(l, id, 5, 0);
                            file.delete();
                            return;
                        }
                        pos += count;
                        raf.write(buffer, 0, count);

                        if (System.currentTimeMillis() - lastTime >= min) {
                            dispatchProgress(l, id, 2,  length > 0 ? pos * 1.0f / length : 0);
                            lastTime = System.currentTimeMillis();
                        }
                    }

                    dispatchProgress(l, id, 3, 1);
                } catch (MalformedURLException e) {
                    Logger7.info(TAG, "run [EX]" + e);

                    // Each error path reports status 4 with progress 0 and leaves the partial file
                    // in place, so a later download to the same file resumes from its length.
                    dispatchProgress(l, id, 4, 0);
                } catch (IOException e) {
                    Logger7.info(TAG, "run [EX]" + e);

                    dispatchProgress(l, id, 4, 0);
                } catch (Throwable e) {
                    Logger7.log(4, TAG, "run [EX]" + e, e);

                    dispatchProgress(l, id, 4, 0);
                } finally {
                    Logger7.debug(TAG, "run [] finally body run");
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            Logger7.info(TAG, "run [EX]" + e);
                        }
                    }
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException e) {
                            Logger7.info(TAG, "run [EX]" + e);
                        }
                    }
                }
            }
        });
    }
}
