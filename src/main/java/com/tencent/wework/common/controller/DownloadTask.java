/*
 * A Runnable that downloads one file over HTTP into decryptPath and can resume a partial file. It
 * compares the length already on disk with fileSize, asks for the remaining bytes with a Range
 * header, and builds Cookie, Referer and User-agent headers. Each non-redirect outcome goes to
 * FileDownloadEngine.notifyDownloadResult: 0 for success, -1 when the write fails, -3 on an
 * exception, or the HTTP code for other responses. A redirect starts a new download through the
 * engine. Progress goes out through ProgressListener.
 */
package com.tencent.wework.common.controller;

import android.text.TextUtils;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.foundation.api.callback.IFtnDownloadCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import unnamed.CookieHelper;
import unnamed.FileDownloadHelper;
import unnamed.HttpUtil;
import unnamed.HttpUtilPool;
import unnamed.Logger7;
import unnamed.StringUtil;
import unnamed.WwFileCrypto;

public class DownloadTask implements Runnable {
    public final String  aesKey;
    public final IFtnDownloadCallback callback;
    public final String  cookie;
    public final String  decryptPath;
    public final FileDownloadEngine engine;
    public final long    fileSize;
    public final String  fileId;
    public final String  fileName;
    public final String  referer;
    public final FileDownloadHelper.DownloadListener helperCallback;
    public final byte[]  xsavePayload;
    public final byte[]  xwlsavectrlPayload;
    public final byte[]  xuploadvekeyPayload;
    public final String  url;

    public DownloadTask(
            final FileDownloadEngine engine, final String decryptPath, final String fileId, final String fileName, final String url,
            final long fileSize, final IFtnDownloadCallback callback, final String cookie, final String referer, final FileDownloadHelper.DownloadListener helperCallback,
            final String aesKey, final byte[] xsave, final byte[] xwlsavectrl, final byte[] xuploadvekey
    ) {
        this.engine = engine;
        this.decryptPath = decryptPath;
        this.fileId = fileId;
        this.fileName = fileName;
        this.url = url;
        this.fileSize = fileSize;
        this.callback = callback;
        this.cookie = cookie;
        this.referer = referer;
        this.helperCallback = helperCallback;
        this.aesKey = aesKey;
        xsavePayload = xsave;
        xwlsavectrlPayload = xwlsavectrl;
        xuploadvekeyPayload = xuploadvekey;
    }

    @Override
    public void run() {
        Logger7.write(
                4,
                "FileDownloadEngine",
                ((("downloadFile, decriptFilePath: " + this.decryptPath) + " fileId: " + this.fileId) + " fileName: " + this.fileName) + " url: " + this.url + " fileSize: " + this.fileSize
        );
        // Example: 400 bytes on disk with fileSize 1000 sends "bytes=400-". If fileSize is 0 or
        // below, the download starts from 0 with no Range header. An exact size match reports
        // success without any network call.
        long $startLength = FileUtil.getFileLength(this.decryptPath);
        long $destSize = this.fileSize;
        if ($destSize <= 0) {
            Logger7.log("FileDownloadEngine", "downloadFile fileSize<=0, set length=0");
            $startLength = 0;
        } else if ($startLength == $destSize) {
            Logger7.log(
                    "FileDownloadEngine",
                    "downloadFile equals size=",
                    $startLength,
                    this.fileSize
            );
            FileDownloadEngine.notifyDownloadResult(this.engine, this.callback, 0, this.fileId);
            return;
        }
        HttpUtil $http = null;
        try {
            $http = HttpUtilPool.getInstance().acquire(this.url);
            final Map $headers = new HashMap<String, String>();
            if ($startLength > 0L) {
                $headers.put("Range", "bytes=" + $startLength + "-");
            }
            String $cookies = this.cookie;
            // An explicit cookie is used as is. With no referer, the URL's cookie is used. With a
            // referer, the referer's cookie is used when the URL's cookie is blank. The URL's
            // cookie alone is used when the referer's cookie is blank, equal to it or contains it.
            // Otherwise both are joined, for example "a=1; b=2".
            if (StringUtil.isEmpty($cookies)) {
                if (StringUtil.isBlank(this.referer)) {
                    $cookies =
                            CookieHelper.INSTANCE
                                    .getCookie2(
                                            this.url
                                    );
                } else {
                    final String $mCookie =
                            CookieHelper.INSTANCE
                                    .getCookie2(
                                            this.url
                                    );
                    final String $mCookie2 =
                            CookieHelper.INSTANCE
                                    .getCookie2(
                                            this.referer
                                    );
                    $cookies = $mCookie2;
                    if (!StringUtil.isBlank($mCookie)) {
                        if (StringUtil.isBlank($mCookie2) ||
                                TextUtils.equals($mCookie, $mCookie2) ||
                                (!StringUtil.isEmpty($mCookie) && $mCookie2.contains($mCookie))) {
                            $cookies = $mCookie;
                        } else {
                            $cookies = ($mCookie + "; ") + $mCookie2;
                        }
                    }
                }
            }
            if (!StringUtil.isBlank($cookies)) {
                $headers.put("Cookie", $cookies);
            }
            if (!StringUtil.isBlank(this.referer)) {
                $headers.put("Referer", this.referer);
            }
            if (!TextUtils.isEmpty(WwWebView.UA)) {
                $headers.put("User-agent", WwWebView.UA);
            }
            $http.connectWithTimeout(
                    null,
                    $headers,
                    0,
                    0,
                    true
            );
            final int $respCode = $http.getResponseCode();
            boolean $ret = false;
            // On 206 the body is written from startLength. On 200 the server sent the whole file,
            // so writing starts at 0.
            if (200 == $respCode || 206 == $respCode) {
                $ret = $http.downloadToFile(
                        new File(this.decryptPath),
                        $respCode == 206 ? $startLength : 0,
                        new ProgressListener(this)
                );
                // The AES key and file path are recorded only after a successful write.
                if ($ret) {
                    WwFileCrypto.setFileKey(this.decryptPath, this.aesKey);
                    WwFileCrypto.saveFilePath(this.fileId, this.decryptPath);
                }
                FileDownloadEngine.notifyDownloadResult(this.engine, this.callback, $ret ? 0 : -1, this.fileId);
            } else if (HttpUtil.isRedirectCode($respCode)) {
                final String $redirectUrl = $http.getRedirectLocation();
                final String $cookie = $http.getSetCookie();
                // The new download uses the redirect URL and the Set-Cookie value. This task
                // reports no result itself and leaves that to the new download.
                this.engine.startDownload(
                        this.fileId,
                        this.fileName,
                        $redirectUrl,
                        $cookie,
                        this.referer,
                        this.fileSize,
                        this.xsavePayload,
                        this.xwlsavectrlPayload,
                        this.xuploadvekeyPayload,
                        "",
                        null,
                        this.callback,
                        this.helperCallback
                );
            } else {
                // On 416 the partial file is deleted, so a retry starts from zero. The code is
                // still reported.
                if (416 == $respCode) {
                    FileUtil.deleteFile(this.decryptPath);
                }
                FileDownloadEngine.notifyDownloadResult(this.engine, this.callback, $respCode, this.fileId);
            }
            // Cookie values are masked in the log.
            Logger7.log("FileDownloadEngine", "downloadFile respCode = ", $respCode, " ret: ", $ret, " startLength: ", $startLength, " cookies: ", StringUtil.isBlank($cookies) ? "" : "***");
        } catch (final Throwable $e) {
            // If reporting the failure also throws, the HTTP object is released before the error
            // is rethrown.
            try {
                Logger7.log("FileDownloadEngine", " downloadFile: ", $e);
                FileDownloadEngine.notifyDownloadResult(this.engine, this.callback, -3, this.fileId);
            } catch (final Throwable throwable) {
                HttpUtilPool.getInstance().release($http);
                throw throwable;
            }
        }
        // Reached after the normal path or after a handled exception, so the pooled HTTP object is
        // returned in both cases.
        HttpUtilPool.getInstance().release($http);
    }
}
