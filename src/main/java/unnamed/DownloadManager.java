/*
 * Downloads mail attachments for one process-wide manager and tracks each download under a numeric
 * id derived from its task key. A request comes in through startDownloadWithKey, which may answer
 * straight from a local file, or goes to dispatchDownload. There registerTask merges duplicate
 * requests, and the request is routed to a protocol-attach watcher, a big-attachment task or a
 * resumable task. Every route reports through a DownloadCallback from
 * createDownloadListenerWithKey. That callback updates the info's state, the database,
 * notifications, registered callbacks and watchers, and removes the task from the shared maps on
 * success, failure or abort. fetchDownloadUrl and its helpers separately resolve a big
 * attachment's real URL and cookies before such a download.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONObject;
import com.tencent.moai.downloader.DownloadCallback;
import com.tencent.moai.downloader.DownloadListener;
import com.tencent.moai.downloader.DownloadRequest;
import com.tencent.moai.downloader.DownloadResponse;
import com.tencent.moai.downloader.DownloadTask;
import com.tencent.moai.downloader.HeaderListener;
import com.tencent.moai.downloader.TaskState;
import com.tencent.moai.downloader.exception.DownloadTaskError;
import com.tencent.qqmail.account.VidCgiManager;
import com.tencent.qqmail.attachment.model.Attach;
import com.tencent.qqmail.download.watcher.ProtocolAttachDownloadWatcher;
import com.tencent.qqmail.model.MailManagerDefines;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.model.mail.QMSettingManager;
import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter;
import com.tencent.qqmail.model.qmdomain.Mail;
import com.tencent.qqmail.model.qmdomain.MailInformation;
import com.tencent.qqmail.protocol.DataCollector;
import com.tencent.qqmail.utilities.encryptionalgorithm.FileCipher;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.notification.QMNotificationManager;
import com.tencent.qqmail.utilities.protocolreporter.AttachEncryptDecryptEvent;
import com.tencent.qqmail.utilities.qmnetwork.QMHttpUtilKt;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse;
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException;
import com.tencent.wework.common.utils.WwUtil;

import io.reactivex.Observable;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import moai.core.watcher.Watchers;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Overrides the createDownloadTask hook of BaseDownloadManager near the end, so tasks built
 * through the base class get no decryption key.
 */
public class DownloadManager extends BaseDownloadManager {

    /**
     * Created by getInstance on its first call, using a plain null check; the constructor needs
     * the application context, so the manager is only built through that call.
     */
    public static DownloadManager instance;
    // 下载任务
    public final ConcurrentHashMap<Long, DownloadInfo> downloadTasks = new ConcurrentHashMap<>();
    // 待通知列表
    public final ConcurrentHashMap<Long, List<TransferCallback>> callbacksByTaskId = new ConcurrentHashMap<>();
    /**
     * Filled by saveResponseHeaders from response headers and read, then removed, by onFail for
     * types 1 and 2 to build its error text; keyed by request URL, so a later response for the
     * same URL overwrites an earlier entry.
     */
    public final ConcurrentHashMap<String, ErrorInfo> errorInfoByUrl = new ConcurrentHashMap<>();
    public Context context;
    public NotificationManager notificationManager;
    public DownloadDbManager dbManager;

    /**
     * Looks up the database manager singleton and the system NotificationManager once; every later
     * notify and cancel in this class goes through that manager.
     */
    public DownloadManager() {
        dbManager = DownloadDbManager.getInstance();
        context = WwUtil.f;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * buildRequest installs this wrapper as the task's progress listener, alongside the
     * DownloadCallback it sets as the result listener.
     */
    public static DownloadListener buildListenerWrapper(DownloadInfo info) {
        return new ProgressListenerWrapper(info);
    }

    /**
     * Stores the "User-ReturnCode" and "ServerIP" response headers under the request URL; either
     * header may be missing and is then stored as null. Nothing is recorded when the request or
     * the response is null.
     */
    private void saveResponseHeaders(DownloadRequest req, DownloadResponse res) {
        if (res != null && req != null) {
            String retCode = res.getHeader("User-ReturnCode");
            String svrIp = res.getHeader("ServerIP");
            String url = req.getUrl();
            QMLog.log(Log.INFO, "AttachDownloadManager", "url:" + url + ", User-ReturnCode:" + retCode + ", svrIp:" + svrIp);
            errorInfoByUrl.put(url, new ErrorInfo(retCode, svrIp));
        }
    }

    /**
     * Merges into the request's own header map: the Cookie header built from the info's cookies
     * goes first, then every info header is copied over it, so an info header named "Cookie"
     * replaces the built one. Null or empty cookie and header collections are skipped, and the
     * same request object is returned.
     */
    public static DownloadRequest applyHeaders(DownloadInfo info, DownloadRequest req) {
        Map<String, String> headers = req.getHeaders();
        if (info.getCookies() != null && info.getCookies().size() > 0) {
            headers.put("Cookie", AttachUtils.buildCookieHeader(info.getCookies()));
        }
        if (info.getHeaders() != null && info.getHeaders().size() > 0) {
            for (Iterator<Map.Entry<String, String>> it = info.getHeaders().entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> headerEntry = (Map.Entry<String, String>) it.next();
                headers.put(headerEntry.getKey(), headerEntry.getValue());
            }
        }
        // Writes the merged map back, so the request holds the merged set whether or not
        // getHeaders returned a live view.
        req.setHeaders(headers);
        return req;
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Same as startDownloadWithKey with no decryption data, so no decrypt step runs on success and
     * the cgi URL gets can_decrypt=0.
     */
    public void startDownload(DownloadInfo info) {
        startDownloadWithKey(info, null);
    }

    /** An image request (one with an image listener): handed to the image downloader. */
    public void download(DownloadInfo info) {
        ImageDownloadManager.getInstance().download(info);
    }

    public void startDownloadWithKey(DownloadInfo info, DecryptInfo decryptInfo) {
        if (!AttachUtils.isValidInfo(info)) {
            return;
        }

        String url = info.getUrl();
        QMLog.log(Log.INFO, "AttachDownloadManager", "has permission to fetch attach");
        // Local-file URLs never touch the network or the task maps; loadLocalFile calls the info's
        // callback directly and its return code is ignored here.
        if (url.startsWith("file://")) {
            loadLocalFile(info);
            return;
        }

        // getLocalFile returns null for an empty path or a missing file, and either case starts a
        // real download.
        File localFile = getLocalFile(info.getLocalPath());
        if (info.isForceDownload() || localFile == null) {
            QMLog.log(Log.INFO, "AttachDownloadManager", "download attach:" + url);
            dispatchDownload(info, decryptInfo);
        } else {
            QMLog.log(Log.INFO, "AttachDownloadManager", "exist attach:" + url);
            // Only the info's own callback hears about the reused file; no task is registered, no
            // database row changes and no watcher is triggered. The trailing null is passed as the
            // encrypt flag.
            if (info.getCallback() != null) {
                info.getCallback().onSuccess(url, localFile, info.getSaveAsPath(), null);
            }
        }
    }

    /**
     * Resolves a big attachment's download URL and cookies and reports through callback, which may
     * be null. Hosts matching the four listed prefixes are sent to fetchXMailBigAttachInfo. Any
     * other URL has its "t=" value sent to the download json cgi, plus a preceding key request
     * when isFtn is set. With isFtn both requests fill the same bigInfo, and onInfoLoaded can fire
     * once from each of them, in whichever order their responses arrive.
     */
    public void fetchDownloadUrl(String url, int accountId, boolean isFtn, CgiCallback callback) {
        // An empty URL returns without calling any callback method.
        if (StringUtil2.isEmpty(url)) return;

        // Shared by both request callbacks below, so cookies from the key request and the URL from
        // the download json land on one object.
        final BigAttachDownloadInfo bigInfo = new BigAttachDownloadInfo();
        if (url.startsWith("https://wx.mail.qq.com") || url.startsWith("http://wx.mail.qq.com") ||
                url.startsWith("https://iwx.mail.qq.com") || url.startsWith("http://iwx.mail.qq.com")) {
            // Only the first emission is used; an XMailCgiException keeps its code, description
            // and message, and any other throwable becomes error -1.
            fetchXMailBigAttachInfo(accountId, url).subscribe(info -> {
                if (callback != null) {
                    callback.onInfoLoaded(info);
                }
            }, throwable -> {
                if (callback != null) {
                    if (throwable instanceof XMailCgiException) {
                        XMailCgiException e = (XMailCgiException) throwable;
                        callback.onTaskError(new DownloadTaskError(e.getErrCode(), e.getDescription(), e.getMessage()));
                    } else {
                        callback.onTaskError(new DownloadTaskError(-1));
                    }
                }
                QMLog.log(Log.ERROR, "AttachDownloadManager", "fetchXMailBigAttachInfo error " + throwable);
            });
            // Ends here, so the host-matched path never also runs the cgi requests below.
            return;
        }

        // "&amp" is turned back into "&" before the "t=" query value is read. The extracted value
        // is used both as the key cgi and, through fMailId, as the download cgi.
        String key = StringUtil2.getQueryParam(StringUtil2.normalizeUrl(url.replace("&amp", "&")), "t=");
        // The key request's cgi adds a type marker and a mobile flag to the extracted value; the
        // line below places that under "/cgi-bin/" on the account's base URL.
        String cgi = StringUtil2.appendQuery(key, "&t=ftnExs_Key&from=mobile");
        String getKeyUrl = String.format("%s/cgi-bin/%s", HostResolver.getBaseUrl(accountId), cgi);

        // The key request runs only for isFtn and without waiting; the download json request below
        // is sent in both cases.
        if (isFtn) {
            NetworkCallbacks ftnCb = new NetworkCallbacks();
            ftnCb.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
                @Override
                public void run(QMNetworkRequest request, QMNetworkResponse response) {
                    // The whole trimmed response body becomes the value of an FTN5K cookie.
                    String strFtn5k = response.getBody().trim();
                    Cookie ftnCk = QMHttpUtilKt.createCookie("FTN5K", strFtn5k);

                    // Each Set-Cookie header is parsed against the request URL. Cookie.parse
                    // returns null for a header it cannot accept, and that header is reported as a
                    // warning and skipped.
                    List<String> setCookies = (List<String>) response.getHeaders().get("Set-Cookie");
                    HttpUrl httpUrl = HttpUrl.parse(request.getUrl());
                    if (setCookies != null) {
                        for (String setCookie : setCookies) {
                            Cookie cookie = Cookie.parse(httpUrl, setCookie);
                            if (cookie != null) {
                                bigInfo.getCookieList().add(cookie);
                            } else {
                                Assertions2.reportWarning("cookir parse error " + setCookie, false);
                            }
                        }
                    }
                    // The FTN5K cookie is appended after any server cookies, so it is always
                    // present in the list when this request succeeds.
                    bigInfo.getCookieList().add(ftnCk);
                    if (callback != null) {
                        callback.onInfoLoaded(bigInfo);
                    }
                }
            });
            ftnCb.setOnError(new NetworkCallbacks.ErrorCallback() {
                @Override
                public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                    if (callback != null) {
                        // A failure of the key request goes to onRequestError, whereas a failure
                        // of the download json request goes to onNetworkError.
                        callback.onRequestError(error);
                    }
                }
            });

            // Sent as a POST with retries off, so one failure ends the key request.
            CgiNetworkRequest cgiReq = new CgiNetworkRequest(accountId, getKeyUrl, QMNetworkRequest.QMHttpMethod.QMHttpMethod_POST);
            cgiReq.setCallbacks(ftnCb);
            cgiReq.setRetryEnabled(false);
            NetworkManager.getInstance().execute(cgiReq);
        }

        final String fMailId = key;

        NetworkCallbacks callbacks = new NetworkCallbacks();
        callbacks.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response) {
                // A non-empty body is parsed again and replaces the response's JSON body; with an
                // empty body whatever getJsonBody already held is used.
                JSONObject json = (JSONObject) response.getJsonBody();
                String body = response.getBody();
                if (body != null && !body.equals("")) {
                    response.setJsonBody(JsonReader.parseJson(body));
                    json = (JSONObject) response.getJsonBody();
                }

                // -1 stays when no JSON could be read. Otherwise errcode is read (default -1),
                // with "fileurl" and "errormsg" copied as found. onInfoLoaded fires in both cases,
                // so the caller must check the error code.
                bigInfo.setErrorCode(-1);
                if (json != null) {
                    int errorCode = JsonReader.getIntOrDefault(json, "errcode", -1);
                    bigInfo.setErrorCode(errorCode);
                    bigInfo.setUrl(json.getString("fileurl"));
                    String errorMsg = json.getString("errormsg");
                    bigInfo.setErrorMsg(errorMsg);

                    QMLog.log(Log.INFO, "AttachDownloadManager", "getDownUrl errorCode : " + errorCode + " errorMsg : " + errorMsg);
                }

                if (callback != null) {
                    callback.onInfoLoaded(bigInfo);
                }
            }
        });
        callbacks.setOnError(new NetworkCallbacks.ErrorCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                if (callback != null) {
                    callback.onNetworkError(error);
                }
            }
        });

        // Sent as a GET to the download json cgi built from the same extracted value.
        String downloadUrl = StringUtil2.appendQuery(fMailId, "&t=ftnExs_download.json&from=mobile");
        CgiRequestSender.sendGet(accountId, downloadUrl, null, callbacks);
    }

    /**
     * Returns a cold Observable, so no request is sent until a subscriber arrives; subscribeOn
     * moves the send onto the network scheduler. A successful response emits one info object and a
     * network failure emits the QMNetworkError as the stream error.
     */
    public final Observable<BigAttachDownloadInfo> fetchXMailBigAttachInfo(final int accountId, String url) {
        final String normalizeUrl = StringUtil2.normalizeUrl(url);

        return Observable.create(new EmitterSource<BigAttachDownloadInfo>() {
            @Override
            public void subscribe(final Emitter<BigAttachDownloadInfo> emitter) throws Exception {

                QMNetworkRequest request = new QMNetworkRequest(normalizeUrl);
                Account account = AccountManager2.getInstance().getAccounts().getAccount(accountId);
                // Only local-device accounts get the three cookies carrying request type, uin and
                // sid; other accounts send the request without cookies.
                if (account != null && account.isLocalDevice()) {
                    List<Cookie> cookie = new ArrayList<>();
                    cookie.add(QMHttpUtilKt.createCookie("xm_req_type", "app"));
                    cookie.add(QMHttpUtilKt.createCookie("xm_uin", String.valueOf(account.getXmailUin())));
                    cookie.add(QMHttpUtilKt.createCookie("xm_uin_sid", String.valueOf(account.getXmailSid())));
                    request.setCookies(cookie);
                }

                NetworkCallbacks callbacks = new NetworkCallbacks();
                callbacks.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
                    @Override
                    public void run(QMNetworkRequest request, QMNetworkResponse response) {
                        QMLog.log(Log.INFO, "AttachDownloadManager", "fetchXMailBigAttachInfo " + response);
                        BigAttachDownloadInfo bigAttachDownloadInfo = new BigAttachDownloadInfo();

                        // If the body does not parse, the emitted object has no fields set here.
                        // If it parses, "ret" from "head" becomes the error code, and the URL and
                        // one cookie from "body" are filled only when ret is 0 and body exists.
                        JSONObject jsonObject = (JSONObject) JsonReader.parseJson(response.getBody());
                        if (jsonObject != null) {
                            JSONObject head = jsonObject.getJSONObject("head");
                            JSONObject body = jsonObject.getJSONObject("body");

                            int ret = head.getIntValue("ret");
                            bigAttachDownloadInfo.setErrorCode(ret);
                            if (ret == 0 && body != null) {
                                bigAttachDownloadInfo.setUrl(body.getString("url"));

                                // The cookie name and value both come from the response body, so
                                // the caller gets exactly one cookie on this path.
                                Cookie cookie = QMHttpUtilKt.createCookie(body.getString("cookie_name"), body.getString("cookie_value"));
                                bigAttachDownloadInfo.getCookieList().add(cookie);
                            }
                        }

                        emitter.onNext(bigAttachDownloadInfo);
                    }
                });
                callbacks.setOnError(new NetworkCallbacks.ErrorCallback() {
                    @Override
                    public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                        QMLog.log(Log.INFO, "AttachDownloadManager", "fetchXMailBigAttachInfo error " + error);
                        emitter.onError(error);
                    }
                });

                request.setCallbacks(callbacks);
                NetworkSender.send(request);
            }
        }).subscribeOn(ThreadSchedulers.network());
    }

    // 文件是否存在
    public File getLocalFile(String localFilePath) {
        // Returns the file only when the path is non-empty and exists on disk; callers treat null
        // as "must download".
        if (!TextUtils.isEmpty(localFilePath)) {
            File file = new File(localFilePath);
            if (file.exists()) return file;
        }
        return null;
    }

    // 检查响应头是否为附件内容
    public final HeaderMatcher createHeaderChecker() {
        // Rejects a response only when there is no Content-Disposition and the Content-Type
        // mentions json or html; only the first value of each header is read, lowercased. Example:
        // "application/json; charset=utf-8" with no disposition gives false, while "text/html"
        // with "attachment; filename=a.pdf" gives true.
        return new HeaderMatcher() {
            @Override
            public boolean check(Map<String, List<String>> headers) {
                List<String> dispHeaders = headers.get("Content-Disposition");
                List<String> typeHeaders = headers.get("Content-Type");
                String disp = dispHeaders != null && dispHeaders.size() > 0 ? dispHeaders.get(0).toLowerCase() : "";
                String type = typeHeaders != null && typeHeaders.size() > 0 ? typeHeaders.get(0).toLowerCase() : "";
                if (StringUtil2.isEmpty(disp) && (type.contains("json") || type.contains("html"))) {
                    QMLog.log(Log.ERROR, "AttachDownloadManager", "check header error:" + headers);
                    return false;
                }
                return true;
            }
        };
    }

    /**
     * The key is turned into the same numeric id registerTask uses; an empty key returns null
     * without a lookup.
     */
    public DownloadInfo getTask(String taskKey) {
        if (!StringUtil2.isEmpty(taskKey)) {
            return downloadTasks.get(AttachUtils.toTaskId(taskKey));
        }
        return null;
    }

    /**
     * The DownloadCallback without a decryption key, used for big-attachment tasks and protocol
     * watchers.
     */
    public final DownloadCallback createDownloadListener(final DownloadInfo info) {
        return createDownloadListenerWithKey(info, null);
    }

    /**
     * 监听下载结果
     */
    public final DownloadCallback createDownloadListenerWithKey(final DownloadInfo info, DecryptInfo decryptInfo) {
        // One builder per listener, reused by every progress update for this info so the same
        // notification is refreshed.
        final NotificationCompat.Builder mBuilder = QMNotificationManager.createBuilder(false, false, false);

        return new DownloadCallback() {
            @Override
            public void onStart(final long taskId, String url) {
                QMLog.log(Log.INFO, "AttachDownloadManager", "attach download beforeSend:" + url + ", path:" + info.getLocalPath());
                // Each callback method here acts only when the event's id matches this info's id,
                // so a listener ignores events for other tasks.
                if (taskId == AttachUtils.toTaskId(info.getTaskKey())) {
                    info.setState(1);
                    if (info.isPersistent()) {
                        dbManager.updateTask(info);
                    }
                    if (info.getCallback() != null) {
                        info.getCallback().onBeforeSend(url);
                    }
                }
            }

            @Override
            public void onReceiveHeader(long taskId, boolean chunkedEnable, long alreadyDownload, long fileSize) {
                QMLog.log(Log.INFO, "AttachDownloadManager", "attach download onReceiveHeader:" + taskId + ", acceptRange:" + chunkedEnable + ", downloadSize:" + alreadyDownload + ", contentLength:" + fileSize);
                // The size is filled in only when the info had none and the server reported a
                // positive length. Unlike the other database writes in this class, this one does
                // not check isPersistent.
                if (info.getFileSize() == 0 && fileSize > 0) {
                    QMLog.log(Log.INFO, "AttachDownloadManager", "update " + info.getUrl() + " fileSize:" + fileSize);
                    info.setFileSize(fileSize);
                    DownloadDbManager.getInstance().updateFileSize(info);
                }
            }

            @Override
            public void onProgress(long taskId, String url, long downloadedSize, long totalSize) {
                if (taskId == AttachUtils.toTaskId(info.getTaskKey())) {
                    // With decrypt progress on, 75% of the bytes is reported and capped at the
                    // total. Example: 800 of 1000 downloaded is shown as 600 of 1000.
                    if (info.isDecryptProgress()) {
                        downloadedSize = (long) (downloadedSize * 0.75);
                        downloadedSize = downloadedSize < totalSize ? downloadedSize : totalSize;
                    }
                    info.setDownloadedBytes(downloadedSize);
                    // State 2 is set on the first progress event unless the task is in state 6,
                    // the state onAbort sets. The database progress write happens only on that
                    // transition, not on every chunk.
                    if (info.getState() != 2 && info.getState() != 6) {
                        info.setState(2);
                        if (info.isPersistent()) {
                            dbManager.updateProgress(info);
                        }
                    }
                    // updateProgressNotification throttles itself, so calling it on every chunk is
                    // cheap.
                    if (info.isNotifying()) {
                        updateProgressNotification(info, mBuilder);
                    }

                    // 通知进度
                    List<TransferCallback> callbacks = callbacksByTaskId.get(taskId);
                    // The list is a CopyOnWriteArrayList created in registerTask, so iterating it
                    // here is not disturbed by a callback being added concurrently.
                    if (callbacks != null && callbacks.size() > 0) {
                        for (TransferCallback callback : callbacks) {
                            callback.onProgress(info.getUrl(), downloadedSize, totalSize);
                        }
                    }

                    if (info.isPersistent()) {
                        QMWatcherCenter.triggerDownloadProgress(info.getMailKey(), info.getAttachId(),
                                downloadedSize, totalSize);
                    }
                }
            }

            @Override
            public void onSuccess(long taskId, String url, final String path) {
                QMLog.log(Log.INFO, "AttachDownloadManager", "attach download complete:" + url + ", path:" + path);
                // A success with a mismatched id or an empty path does nothing at all. The task
                // then stays in downloadTasks and its callbacks are never told.
                if (taskId == AttachUtils.toTaskId(info.getTaskKey()) && !StringUtil2.isEmpty(path)) {
                    final File download = new File(path);
                    QMLog.log(Log.INFO, "AttachDownloadManager", "file size:" + download.length() + ", svr size:" + info.getFileSize());

                    // A reported path that no longer exists is turned into a failure with code
                    // -1000 through onFail, so the usual failure bookkeeping runs.
                    if (!download.exists()) {
                        QMLog.log(Log.ERROR, "AttachDownloadManager", "attach download file disappear:" + path);
                        onFail(taskId, url, new DownloadTaskError(-1000,
                                "", "download error:file not exist"));
                        return;
                    }

                    // The size check fails the download only for types that canResume allows,
                    // which are all types except 2, 3 and 4; for those three a mismatch is
                    // ignored. On failure the downloaded byte count is reset and the file is
                    // deleted on the main thread. The error message carries the first 64 bytes of
                    // the file read as ISO-8859-1.
                    if (AttachUtils.isSizeMismatch(download.length(), info.getFileSize())) {
                        if (canResume(info.getType())) {
                            QMLog.log(Log.ERROR, "AttachDownloadManager", "attach download file size error:" + download.length() + ", server:" + info.getFileSize());
                            info.setDownloadedBytes(0);
                            ThreadUtil.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    download.delete();
                                }
                            });
                            onFail(taskId, url, new DownloadTaskError(-1000,
                                    "", "download file size error local:" + download.length() +
                                    " server:" + info.getFileSize() + ", detail:" +
                                    FileUtil2.readFileHead(path, 64, Charset.forName("ISO-8859-1"))));
                            return;
                        }
                    }

                    QMLog.log(Log.INFO, "AttachDownloadManager", "attach download size: " + download.length());

                    // The decrypt step runs only when a non-empty key was passed down from
                    // startDownloadWithKey through buildRequest.
                    if (decryptInfo != null && !TextUtils.isEmpty(decryptInfo.getDecryptKey())) {
                        int accountId = info.getAccountId();

                        Account account = AccountManager2.getInstance().getAccounts().getAccount(accountId);
                        String email = "";
                        if (account != null) {
                            email = account.getEmail();
                        }
                        // The event detail is "fileName|mailId|attachId|mailKey" and goes with
                        // every encrypt/decrypt report below.
                        String eventInfo = info.getFileName() + "|" + info.getMailId() +
                                "|" + info.getAttachId() + "|" + info.getMailKey();

                        // Both digests of the downloaded file are compared with the expected
                        // values. The SHA-1 is expected to match the encrypted form and the MD5 to
                        // match the decrypted content.
                        String downloadSha = FileUtil2.computeDigest(download, "SHA-1");
                        String decryptSha = decryptInfo.getSha();
                        String downloadMD5 = FileUtil2.computeDigest(download, "MD5");
                        String decryptMD5 = decryptInfo.getFormerMD5();

                        QMLog.log(Log.INFO, "AttachDownloadManager", " download file with decrypt key file sha "
                                + downloadSha + " decrypt file sha  " + decryptSha +
                                " current md5 " + downloadMD5 + " former md5 " + decryptMD5);
                        boolean shaSame = TextUtils.equals(downloadSha, decryptSha);
                        boolean md5Same = TextUtils.equals(downloadMD5, decryptMD5);
                        // Three cases. MD5 equal but SHA-1 different means the server already sent
                        // plain content, so it is reported and kept. SHA-1 equal means the file is
                        // decrypted below, whatever the MD5 says. Neither equal goes to
                        // onDecryptFailed with no decrypted file.
                        if (shaSame || md5Same) {
                            if (!shaSame && md5Same) {
                                QMLog.log(Log.INFO, "AttachDownloadManager", " attach downloaded already decrypt ");
                                BizReporter.reportEvent(AttachEncryptDecryptEvent.encrypt_attach_download_decrypt.name(),
                                        email, "", eventInfo);
                            } else {
                                String folderPath = download.getParent();
                                String fileName = download.getName();
                                File decryptFile = null;
                                QMLog.log(Log.INFO, "AttachDownloadManager", " origin file " + path +
                                        " folder path " + folderPath + " file name " + fileName);
                                // The decrypted copy is written next to the download as "decrypt_"
                                // plus the original name. Example: /dir/a.pdf gives
                                // /dir/decrypt_a.pdf.
                                decryptFile = new File(folderPath + "/" + "decrypt_" + fileName);

                                String key = decryptInfo.getDecryptKey();
                                try {
                                    // The key string is turned into bytes with the platform
                                    // default charset before decryption.
                                    FileCipher.Companion.decryptFile(key.getBytes(), download, decryptFile);
                                } catch (Exception e) {
                                    QMLog.log(Log.INFO, "AttachDownloadManager", " decrypt file failed " + e.getMessage());
                                    BizReporter.reportEvent(AttachEncryptDecryptEvent.download_encrypt_attach_error.name(),
                                            email, e.getMessage(), eventInfo);
                                    onDecryptFailed(info, download, decryptFile, taskId, url);
                                    return;
                                }
                                if (!decryptFile.exists()) {
                                    QMLog.log(Log.INFO, "AttachDownloadManager", " decrypt file not exist ");
                                    BizReporter.reportEvent(AttachEncryptDecryptEvent.download_encrypt_attach_error.name(), email,
                                            "decrypt file not exist", eventInfo);
                                    onDecryptFailed(info, download, decryptFile, taskId, url);
                                    return;
                                }
                                // A wrong MD5 on the decrypted file is only reported and logged;
                                // the flow still replaces the original with it.
                                String tempMD5 = FileUtil2.computeDigest(decryptFile, "MD5");
                                String formerMD5 = decryptInfo.getFormerMD5();
                                if (!TextUtils.equals(tempMD5, formerMD5)) {
                                    BizReporter.reportEvent(AttachEncryptDecryptEvent.encrypt_attach_md5_not_match.name(),
                                            email, "", eventInfo);
                                    QMLog.log(Log.INFO, "AttachDownloadManager", " decrypt file MD5 not match ");
                                }
                                try {
                                    // The original is deleted and the decrypted copy renamed onto
                                    // its name, so "path" still points at the usable file for the
                                    // rest of onSuccess. A failed delete or rename, or an
                                    // exception from either, goes through onDecryptFailed.
                                    boolean deleteResult = download.delete();

                                    if (!deleteResult) {
                                        QMLog.log(Log.INFO, "AttachDownloadManager", " delete origin file failed ");
                                        BizReporter.reportEvent(AttachEncryptDecryptEvent.download_encrypt_attach_error.name(), email,
                                                "delete origin file failed ", eventInfo);
                                        onDecryptFailed(info, download, decryptFile, taskId, url);
                                        return;
                                    }
                                    boolean result = decryptFile.renameTo(download);
                                    QMLog.log(Log.INFO, "AttachDownloadManager", " rename result " + result);
                                    if (!result) {
                                        BizReporter.reportEvent(AttachEncryptDecryptEvent.download_encrypt_attach_error.name(), email,
                                                "no rename result ", eventInfo);
                                        onDecryptFailed(info, download, decryptFile, taskId, url);
                                        return;
                                    }
                                } catch (Exception e) {
                                    QMLog.log(Log.INFO, "AttachDownloadManager", " delete origin file and rename failed " + e.getMessage());
                                    BizReporter.reportEvent(AttachEncryptDecryptEvent.download_encrypt_attach_error.name(), email,
                                            " delete origin file and rename failed " + e.getMessage(), eventInfo);
                                    onDecryptFailed(info, download, decryptFile, taskId, url);
                                    return;
                                }
                                BizReporter.reportEvent(AttachEncryptDecryptEvent.download_encrypt_attach_success.name(), email,
                                        "", eventInfo);
                            }
                        } else {
                            QMLog.log(Log.INFO, "AttachDownloadManager", " download file invalid current file sha "
                                    + downloadSha + " decrypt file sha  " + decryptSha);
                            onDecryptFailed(info, download, null, taskId, url);
                            return;
                        }
                    }

                    // 加密
                    boolean isEncrypt = false;
                    // Unless the environment skips it, an encrypted copy is written beside the
                    // file as the name's hashCode plus the extension. Example: "a.pdf" gives
                    // "<hashCode>.pdf". isEncrypt becomes true only if the service reports success
                    // and the copy checks as encrypted, and only then is restoreFile called with
                    // the copy and the original path.
                    if (!Environment2.shouldSkipEncrypt()) {
                        String newPath = download.getParent() + File.separator + download.getName().hashCode()
                                + "." + FileUtil2.getExtension(download.getName());
                        boolean encryptResult = FileTransferService.getInstance().encryptFile(path, newPath);
                        if (encryptResult) {
                            QMLog.log(Log.INFO, "AttachDownloadManager", "encrypt attach file success. filePath:" + newPath);
                            isEncrypt = FileUtil2.isEncryptedFile(newPath);
                            if (isEncrypt) {
                                FileUtil2.restoreFile(newPath, path);
                            }
                        }
                    }

                    // State 4 is the state updateStatusNotification shows as complete. The saved
                    // name and size are taken from the file actually on disk, not from the
                    // server's values.
                    info.setLocalPath(path);
                    info.setState(4);
                    info.setSaveAsName(download.getName());
                    info.setFileSize(download.length());
                    // A media scan broadcast is sent only when the file went to a save-as path.
                    if (!StringUtil2.isEmpty(info.getSaveAsPath())) {
                        QMLog.log(Log.INFO, "AttachDownloadManager", "sendBroadcast save as:" + info.getSaveAsPath());
                        Uri localUri = Uri.fromFile(new java.io.File(info.getLocalPath()));
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        WwUtil.f.sendBroadcast(localIntent);
                    }

                    // Persistent type 2 records its save location by fid; every other type records
                    // the attach with its sha, path and encrypt flag.
                    if (info.isPersistent()) {
                        dbManager.updateTask(info);
                        if (info.getType() == 2) {
                            dbManager.updateSaveInfo(info.getAccountId(), info.getFid(), info.getLocalPath());
                        } else {
                            dbManager.saveQQMailAttach(info.getAttachId(), info.getType(), info.getFileSha(), info.getLocalPath(), isEncrypt);
                        }
                    }
                    // Cancels the ongoing progress notification by id before the status
                    // notification is posted.
                    notificationManager.cancel(info.getNotificationId());
                    if (info.isNotifying()) {
                        updateStatusNotification(info);
                    }

                    // Callbacks and watchers get an empty save key unless a save-as path was
                    // given, in which case they get the local path.
                    String saveKey = StringUtil2.isEmpty(info.getSaveAsPath()) ? "" : info.getLocalPath();

                    // 通知完成
                    downloadTasks.remove(taskId);
                    List<TransferCallback> callbacks = callbacksByTaskId.remove(taskId);
                    if (callbacks != null && callbacks.size() > 0) {
                        // The list was removed above before this loop, so each registered callback
                        // hears of the success exactly once. Because the task was removed first, a
                        // new request for the same key made from inside a callback registers a
                        // fresh task instead of being merged into this finished one.
                        for (TransferCallback callback : callbacks) {
                            callback.onSuccess(info.getUrl(), new File(info.getLocalPath()), saveKey, isEncrypt);
                        }
                    }

                    if (info.isPersistent()) {
                        QMWatcherCenter.triggerDownloadSuccess(info.getMailKey(), info.getAttachId(),
                                info.getLocalPath(), saveKey, isEncrypt);
                    }

                    // Each of types 0, 1 and 2 has its own success report with the file extension;
                    // other types send only the per-type report below.
                    if (info.getType() == 1) {
                        CryptoErrorReporter.reportEncryptSuccess(78502591, 1, "",
                                "", "", "", "", "AttachDownloadManager", FileUtil2.getExtension(info.getFileName()), "");
                    } else if (info.getType() == 0) {
                        CryptoErrorReporter.reportSuccessAlt(78502591, 1, "",
                                "", "", "", "", "AttachDownloadManager", FileUtil2.getExtension(info.getFileName()), "");
                    } else if (info.getType() == 2) {
                        CryptoErrorReporter.reportAttachSuccessAlt(78502591, 1, "",
                                "", "", "", "", "AttachDownloadManager", FileUtil2.getExtension(info.getFileName()), "");
                    }

                    CryptoErrorReporter.reportDownloadDone(info.getType());
                }
            }

            @Override
            public void onFail(long taskId, String url, DownloadTaskError taskError) {
                // A null error counts as code 0 with a null message. The failure is logged for any
                // id, but everything after the id check runs only for this info's task.
                int errorCode = taskError != null ? taskError.getErrorCode() : 0;
                String errorMessage = taskError != null ? taskError.getMessage() : null;
                QMLog.log(Log.ERROR, "AttachDownloadManager", "attach download fail:"
                        + url + ", path:" + info.getLocalPath() + ", type:" + info.getType()
                        + ", error: " + errorCode + ", errorMsg: " + errorMessage);
                if (taskId == AttachUtils.toTaskId(info.getTaskKey())) {
                    QMLog.log(Log.ERROR, "AttachDownloadManager", "downloadSize:" + info.getDownloadedBytes() + ", fileSize:" + info.getFileSize());
                    if (taskError != null) {
                        // Code 1 gives state 3, which buildRequest and createBigAttachRequest
                        // carry into a new task as TaskState(3), and which dispatchDownload copies
                        // from the database. Every other code gives state 5.
                        if (1 == errorCode) {
                            info.setState(3);
                        } else {
                            info.setState(5);

                            // For type 0 with code 6, parseDownloadError may replace the error
                            // with a cgi error. If that error is -1002 and autoLoginForDownload
                            // returns true, this method returns early: state 5 is already set, but
                            // the database, notifications, callbacks and task maps are left as
                            // they are.
                            if (errorCode == 6 && info.getType() == 0) {
                                DownloadTaskError cgiError = parseDownloadError(info, taskError.getMessage());

                                if (cgiError != null) {
                                    taskError = cgiError;
                                    QMLog.log(Log.ERROR, "AttachDownloadManager", "download cgi error:" + taskError.getErrorCode() + ", " + taskError.getDescription() + ", " + taskError.getMessage());
                                    if (taskError.getErrorCode() == -1002) {
                                        if (autoLoginForDownload(info)) {
                                            return;
                                        }
                                    }
                                }
                            } else if (errorCode == 5) {
                                // Code 5 records an SSL error event and stores the current time as
                                // the last SSL error.
                                DataCollector.logDetailEvent("DetailEvent_SSL_Error", 0, -1L, taskError.getMessage());
                                QMSettingManager.sharedInstance().setSSLErrorTime(System.currentTimeMillis());
                            }
                        }
                    }

                    // 保存dbInfo
                    if (info.isPersistent()) {
                        dbManager.updateTask(info);
                    }
                    if (info.isNotifying()) {
                        updateStatusNotification(info);
                    }

                    // 清除任务
                    downloadTasks.remove(taskId);

                    // 通知报错
                    List<TransferCallback> callbacks = callbacksByTaskId.get(taskId);
                    // Callbacks get the possibly replaced taskError; the list is removed only when
                    // it had entries, so an empty list stays in callbacksByTaskId.
                    if (callbacks != null && callbacks.size() > 0) {
                        for (TransferCallback callback : callbacks) {
                            callback.onError(info.getUrl(), taskError);
                        }

                        //清除下载任务的watcher
                        callbacksByTaskId.remove(taskId);
                    }
                    if (info.isPersistent()) {
                        QMWatcherCenter.triggerDownloadError(info.getMailKey(), info.getAttachId(), taskError);
                    }

                    // For types 1 and 2 the error text is "retCode:svrIp:errorCode:message", using
                    // the headers saved by saveResponseHeaders. Example: no saved headers, code 3,
                    // message "timeout" gives "::3:timeout". Type 0 gives "3:timeout". Any other
                    // type leaves it empty, which skips the per-type report below.
                    String error = "";
                    if (info.getType() == 1 || info.getType() == 2) {
                        ErrorInfo extra = errorInfoByUrl.get(url);
                        // The saved header entry is dropped whether or not it was found, so
                        // errorInfoByUrl does not keep entries for failed URLs.
                        errorInfoByUrl.remove(url);
                        String retCode = "";
                        String svrIp = "";
                        if (extra != null) {
                            retCode = extra.getReturnCode();
                            svrIp = extra.getServerIp();
                        }

                        error = retCode + ":" + svrIp + ":" + errorCode + ":" + errorMessage;
                        QMLog.log(Log.ERROR, "AttachDownloadManager", error);
                        if (info.getType() == 1) {
                            CryptoErrorReporter.reportDownloadError(78502591, 1, "",
                                    "", "", "", "", "AttachDownloadManager", FileUtil2.getExtension(info.getFileName()), error);
                        } else {
                            CryptoErrorReporter.reportDownloadFailEvent(78502591, 1, "",
                                    "", "", "", "", "AttachDownloadManager", FileUtil2.getExtension(info.getFileName()), error);
                        }
                    } else if (info.getType() == 0) {
                        error = errorCode + ":" + errorMessage;
                        CryptoErrorReporter.reportAttachFail(78502591, 1, "", "",
                                "", "", "", "AttachDownloadManager", FileUtil2.getExtension(info.getFileName()), error);
                    }

                    if (!StringUtil2.isEmpty(error)) {
                        CryptoErrorReporter.reportDownloadType(info.getType(), error);
                    }
                    // Only the path part of the URL is passed in the failure report, with the full
                    // URL as the last argument.
                    CryptoErrorReporter.reportDownloadFailure(1,
                            Long.parseLong("40264"), "", 1,
                            "attach_download_fail",
                            Integer.parseInt("78502587"), 1,
                            "attach", Uri.parse(url).getPath(), 0,
                            errorCode, errorMessage, url);

                    // The per-account status report depends on both the account kind and the
                    // attachment type; a type 1 failure on the second kind of account is reported
                    // only for URLs on the same host prefixes fetchDownloadUrl checks.
                    if (AccountManager2.getInstance().getAccounts().isQQMailAccount(info.getAccountId())) {
                        if (info.getType() == 1) {
                            AccountStatusReporter.reportQmDownload(info.getAccountId());
                        } else if (info.getType() == 0) {
                            AccountStatusReporter.reportFtnDownload(info.getAccountId());
                        } else if (info.getType() == 2) {
                            AccountStatusReporter.reportProtocolDownload(info.getAccountId());
                        }
                    }
                    if (AccountManager2.getInstance().getAccounts().isWxAccount(info.getAccountId())) {
                        if (info.getType() == 1) {
                            String urlAttach = info.getUrl();
                            if (urlAttach.startsWith("https://wx.mail.qq.com") || urlAttach.startsWith("http://wx.mail.qq.com") ||
                                    urlAttach.startsWith("https://iwx.mail.qq.com") || urlAttach.startsWith("http://iwx.mail.qq.com")) {
                                AccountStatusReporter.reportWxDownload(info.getAccountId());
                            }
                        }
                    }
                }
            }

            /**
             * 解密失败
             */
            public final void onDecryptFailed(DownloadInfo info, File downFile, File decryptFile, long taskId, String url) {
                // Resets the byte count, deletes the download and any decrypted copy on the main
                // thread, and then fails with -1003 through onFail. That gives a decrypt failure
                // the same state, database, notification and callback handling as any other
                // failure; decryptFile may be null when the hashes did not match.
                QMLog.log(Log.INFO, "AttachDownloadManager", " decrypt file failed ");
                info.setDownloadedBytes(0);
                ThreadUtil.runOnMainThread(() -> {
                    try {
                        if (downFile != null && downFile.exists()) {
                            downFile.delete();
                        }

                        if (decryptFile != null && decryptFile.exists()) {
                            decryptFile.delete();
                        }
                    } catch (Exception error) {
                        QMLog.log(Log.INFO, "AttachDownloadManager", " delete file failed after decrypt failed" + error.getMessage());
                    }
                });
                onFail(taskId, url, new DownloadTaskError(-1003, "",
                        "download error decrypt file failed "));
            }

            @Override
            public void onAbort(long taskId, String url) {
                QMLog.log(Log.ERROR, "AttachDownloadManager", "attach download abort:" + url);
                if (taskId == AttachUtils.toTaskId(info.getTaskKey())) {
                    info.setState(6);
                    if (info.isPersistent()) {
                        dbManager.updateTask(info);
                    }
                    if (info.isNotifying()) {
                        info.setNotifying(false);
                        notificationManager.cancel(info.getNotificationId());
                    }

                    downloadTasks.remove(taskId);
                    callbacksByTaskId.remove(taskId);
                }
            }
        };
    }

    /**
     * buildRequest installs this listener only for types 1 and 2, which are the types onFail reads
     * from errorInfoByUrl.
     */
    public final HeaderListener createHeaderListener() {
        return new HeaderListener() {
            @Override
            public void onReceive(DownloadRequest req, DownloadResponse resp) {
                saveResponseHeaders(req, resp);
            }
        };
    }

    /**
     * Returns the task's state code, not a byte count or percentage, and -1 when no task is
     * registered under the id derived from the given string.
     */
    public int getTaskProgress(String url) {
        DownloadInfo task = downloadTasks.get(AttachUtils.toTaskId(url));
        if (task != null) {
            return task.getState();
        }
        return -1;
    }

    /**
     * Reports error -1 with a localized message only to the info's own callback and, for
     * persistent infos, to the watcher center. The task is removed from downloadTasks, but its
     * entry in callbacksByTaskId is left in place and no database state is written.
     */
    public final void failBigAttachTask(DownloadInfo info) {
        DownloadTaskError taskError = new DownloadTaskError(-1, WwUtil.t1(R.string.big_attach_download_fail));
        if (info.getCallback() != null) {
            info.getCallback().onError(info.getUrl(), taskError);
        }
        if (info.isPersistent()) {
            QMWatcherCenter.triggerDownloadError(info.getMailKey(), info.getAttachId(), taskError);
        }

        downloadTasks.remove(AttachUtils.toTaskId(info.getTaskKey()));
        QMLog.log(Log.INFO, "AttachDownloadManager", "download big attach fail, fid:" + info.getFid() + ", hasDfsEncryKey:" + !TextUtils.isEmpty(info.getDfsEncryKey()));
    }

    /**
     * The task's target is the save-as path or the default directory, plus the suffix FileUtil2
     * builds from the file name. info.localPath is then read back from the task, so the path later
     * checked in onSuccess is the task's own file path. State 3 from an earlier failure is carried
     * into the task, and its listener has no decryption key.
     */
    public final BigAttachDownloadTask createBigAttachRequest(DownloadInfo info) {
        BigAttachDownloadTask task = new BigAttachDownloadTask();
        task.setFileId(info.getFid());
        task.setLocalPath(info.getDfsEncryKey());
        task.setTaskName(AttachUtils.buildTaskName(info));
        task.onReserved(info.getFileName());
        task.setFileSize(info.getFileSize());
        task.setTaskId(AttachUtils.toTaskId(info.getTaskKey()));
        if (info.getState() == 3) {
            task.setState(new TaskState(3));
        }

        String newName = StringUtil2.isEmpty(info.getSaveAsPath()) ? FileUtil2.getDefaultDir() : info.getSaveAsPath();
        newName = newName + FileUtil2.buildFileSuffix(newName, info.getFileName());
        task.setFileName(newName);
        info.setLocalPath(task.getFilePath());
        task.setListener(createDownloadListener(info));
        return task;
    }

    /**
     * The task is marked resumable and takes the info's size, id and any state 3. The target path
     * goes in through setDownloadUrl and the info's local path is read back from getSavePath. The
     * header checker is added when AttachUtils.needsHeaderCheck says so, and the header saver for
     * types 1 and 2. Download mode 3 turns off the task's automatic decryption.
     */
    public DownloadTask2 buildRequest(DownloadInfo info, DecryptInfo decryptInfo) {
        DownloadTask2 task2 = new DownloadTask2();
        task2.setTaskName(AttachUtils.buildTaskName(info));
        task2.setFileName(info.getFileName());
        task2.setResumable(true);
        task2.setFileSize(info.getFileSize());
        task2.setTaskId(AttachUtils.toTaskId(info.getTaskKey()));
        if (info.getState() == 3) {
            task2.setState(new TaskState(3));
        }

        if (AttachUtils.needsHeaderCheck(info)) {
            task2.setHeaderMatcher(createHeaderChecker());
        }

        String path = StringUtil2.isEmpty(info.getSaveAsPath()) ? FileUtil2.getDefaultDir() : info.getSaveAsPath();
        path = path + FileUtil2.buildFileSuffix(path, info.getFileName());
        task2.setDownloadUrl(path);
        info.setLocalPath(task2.getSavePath());

        // The decryption data travels only through this listener, so tasks built by
        // createDownloadTask never decrypt.
        task2.setListener(createDownloadListenerWithKey(info, decryptInfo));
        task2.setProgressListener(buildListenerWrapper(info));
        if (info.getExtra() != null) {
            task2.setExtra(info.getExtra());
        }

        if (info.getType() == 1 || info.getType() == 2) {
            task2.setHeaderSaver(createHeaderListener());
        }

        if (info.getDownloadMode() == 3) {
            task2.setAutoDecrypt(false);
        }
        return task2;
    }

    /**
     * Returns true when a task with the same id is already running, so the caller must not start
     * another. It returns false when the info was just registered, or when the info or its key is
     * missing. The info's callback is added in every case with a key. Example: two requests for
     * one key add callbacks A and B, the first returns false and starts, the second returns true,
     * and both A and B hear the first task's result.
     */
    public final boolean registerTask(DownloadInfo info) {
        if (info != null && !StringUtil2.isEmpty(info.getTaskKey())) {
            long taskId = AttachUtils.toTaskId(info.getTaskKey());
            if (!callbacksByTaskId.containsKey(taskId)) {
                // putIfAbsent keeps a list created concurrently by another caller, so the get
                // below returns the one shared list.
                callbacksByTaskId.putIfAbsent(taskId, new CopyOnWriteArrayList<TransferCallback>());
            }
            List<TransferCallback> callbacks = callbacksByTaskId.get(taskId);
            if (info.getCallback() != null) {
                callbacks.add(info.getCallback());
            }

            if (downloadTasks.containsKey(taskId)) {
                // 任务已经存在，不下载
                return true;
            }

            // State 0 is the state updateStatusNotification shows as pending; it is set only for
            // newly registered tasks.
            info.setState(0);
            downloadTasks.put(taskId, info);
        }
        return false;
    }

    /**
     * Marks the info failed (state 5) and drops the task; for persistent infos it writes the
     * database and tells the watcher center with error code 2. Registered callbacks are not called
     * and stay in callbacksByTaskId.
     */
    public final void failTask(DownloadInfo info) {
        info.setState(5);
        downloadTasks.remove(AttachUtils.toTaskId(info.getTaskKey()));
        if (info.isPersistent()) {
            dbManager.updateTask(info);
            QMWatcherCenter.triggerDownloadError(info.getMailKey(), info.getAttachId(), new DownloadTaskError(2));
        }
    }

    /**
     * Posts at most one update per 300 ms per info, and nothing unless notifying is on and an
     * intent is set. The total falls back to the downloaded bytes when no file size is known, and
     * nothing is posted while both are zero. Example: 250 of 1000 bytes gives 25 in the progress
     * text.
     */
    public final void updateProgressNotification(DownloadInfo info, NotificationCompat.Builder builder) {
        if (!info.isNotifying() || info.getIntent() == null) {
            return;
        }

        long now = System.currentTimeMillis();
        if (now - info.getLastNotifyTime() > 300) {
            info.setLastNotifyTime(now);
            // The first post takes an id from the current time cut to int; the id is stored below,
            // so later progress, status and cancel calls reuse it.
            int notifyId = info.getNotificationId() == 0 ? (int) System.currentTimeMillis() : info.getNotificationId();
            PendingIntent locPendingIntent = PendingIntentUtil.getActivity(context, notifyId, info.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
            long totalSize = info.getFileSize();
            if (totalSize == 0) {
                totalSize = info.getDownloadedBytes();
            }
            if (totalSize == 0) {
                return;
            }

            builder.setContentTitle(info.getFileName());
            builder.setContentIntent(locPendingIntent);
            builder.setContentText(String.format(context.getString(R.string.download_progress_format),
                    (int) (info.getDownloadedBytes() * 100 / totalSize)));
            builder.setLargeIcon(NotificationHelper.getLargeIcon());
            builder.setSmallIcon(NotificationHelper.getSmallIcon());
            builder.setOngoing(true);
            builder.setProgress((int) totalSize, (int) info.getDownloadedBytes(), false);
            Notification notification = builder.build();
            // The flags keep the progress notification from being swiped away until onSuccess or
            // onAbort cancels it.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            notification.when = info.getWhenTime();
            notification.icon = ResourceIds25.iconDownloading;
            info.getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            info.setNotificationId(notifyId);
            notificationManager.notify(info.getNotificationId(), notification);
        }
    }

    /**
     * Builds a fresh, auto-cancelling notification whose text depends on the state. State 4 shows
     * complete, or the share variant when the intent has "clickFileShare"; 6 shows aborted; 0
     * shows pending and stays ongoing; 3 and 5 show failed. Any other state leaves the text empty.
     * It reuses the stored notification id, so it replaces an earlier progress notification with
     * the same id.
     */
    public final void updateStatusNotification(DownloadInfo info) {
        if (!info.isNotifying() || info.getIntent() == null) {
            return;
        }

        int notifyId = info.getNotificationId() == 0 ? (int) System.currentTimeMillis() : info.getNotificationId();
        PendingIntent locPendingIntent = PendingIntentUtil.getActivity(context, notifyId, info.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        String contentText = "";
        boolean hasProgress = false;
        switch (info.getState()) {
            case 4: {
                Intent intent = info.getIntent();
                if (intent.getBooleanExtra("clickFileShare", false)) {
                    contentText = context.getString(R.string.download_complete_share);
                } else {
                    contentText = context.getString(R.string.download_complete);
                }
                break;
            }
            case 6:
                contentText = context.getString(R.string.download_aborted);
                break;
            case 0:
                contentText = context.getString(R.string.download_pending);
                hasProgress = true;
                break;
            case 3:
            case 5:
                contentText = context.getString(R.string.download_failed);
                break;
        }
        final NotificationCompat.Builder builder = QMNotificationManager.createBuilder(false, false, false);
        builder.setContentTitle(info.getFileName());
        builder.setContentIntent(locPendingIntent);
        builder.setContentText(contentText);
        builder.setSmallIcon(NotificationHelper.getSmallIcon());
        builder.setOngoing(hasProgress);
        // Zero max and progress remove any progress bar left from the progress notification.
        builder.setProgress(0, 0, false);
        if (info.getState() == 4) {
            builder.setLargeIcon(NotificationHelper.getLargeIcon());
            builder.setSmallIcon(ResourceIds25.iconComplete);
        }

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // States 3 and 5 get the failed icon and 4 the complete icon; every other state gets the
        // downloading icon.
        if (info.getState() == 5 || info.getState() == 3) {
            notification.icon = ResourceIds25.iconFailed;
        } else {
            if (info.getState() == 4) {
                notification.icon = ResourceIds25.iconComplete;
            } else {
                notification.icon = ResourceIds25.iconDownloading;
            }
        }

        info.setNotificationId(notifyId);
        info.getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationManager.notify(info.getNotificationId(), notification);
    }

    @Override
    public DownloadTask2 createDownloadTask(DownloadInfo info) {
        // Builds the resumable task with no decryption data, so a task created through this hook
        // skips the decrypt step in onSuccess.
        return buildRequest(info, null);
    }

    /** Aborts the task kept under the info's task key. */
    public void abortTask(DownloadInfo info) {
        abortTask(info.getTaskKey());
    }

    /**
     * Type 3 is stopped through the protocol watcher found by attach id, type 1 through the info's
     * primary task and any other type through its secondary task. An unknown key or a missing task
     * does nothing. Clearing the maps is left to the listener's onAbort.
     */
    public void abortTask(String taskKey) {
        QMLog.log(Log.INFO, "AttachDownloadManager", "abort downloadTask:" + taskKey);
        DownloadInfo downloadInfo = downloadTasks.get(AttachUtils.toTaskId(taskKey));
        if (downloadInfo != null) {
            if (downloadInfo.getType() == 3) {
                // watcher 取消
                ProtocolAttachDownloadWatcher watcher = (ProtocolAttachDownloadWatcher) QMWatcherCenter.getDownloadWatcherById(downloadInfo.getAttachId());
                if (watcher != null) {
                    watcher.abort();
                }
            } else {
                DownloadTask task;
                if (downloadInfo.getType() == 1) {
                    task = downloadInfo.getPrimaryTask();
                } else {
                    task = downloadInfo.getSecondaryTask();
                }
                if (task != null) {
                    task.abort();
                }
            }
        }
    }

    /**
     * 创建协议下载监听器
     */
    public final void bindWatcher(DownloadInfo info) {
        // The watcher gets the same kind of DownloadCallback as other types, with no decryption
        // key, so protocol downloads go through the same state, database and notification
        // handling.
        if (info != null) {
            ProtocolAttachDownloadWatcher watcher = new ProtocolAttachDownloadWatcher(info.getAttachId(), info.getUrl(), createDownloadListener(info));
            Watchers.c(watcher, true);
            QMWatcherCenter.bindDownloadAttachListener(watcher, true);
        }
    }

    /**
     * 检查BigAtt是否存在
     */
    public final void checkBigAttachExist(DownloadInfo info, final ResultCallback callback) {
        // Reports true when the server's "status" is 0, and false for any other status, an
        // unparsable body or a request error. An empty fid key reports true at once without
        // sending the request. The callback is called on every path, so it must not be null.
        NetworkCallbacks checkCb = new NetworkCallbacks();
        checkCb.setOnSuccess(new NetworkCallbacks.SuccessCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response) {
                QMLog.log(Log.INFO, "AttachDownloadManager", "checkBigAttachExist " + response.getBody());
                JSONObject result = (JSONObject) JsonReader.parseJson(response.getBody());
                if (result != null) {
                    int status = result.getIntValue("status");
                    callback.onResult(status == 0);
                } else {
                    callback.onResult(false);
                }
            }
        });
        checkCb.setOnError(new NetworkCallbacks.ErrorCallback() {
            @Override
            public void run(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
                callback.onResult(false);
                QMLog.log(Log.INFO, "AttachDownloadManager", "checkBigAttachExist request error :" + error.getMessage());
            }
        });

        if (TextUtils.isEmpty(info.getFidKey())) {
            callback.onResult(true);
            return;
        }
        // The "$key$" placeholder is replaced with the fid key before the query goes to the
        // "app_ftn_info" request.
        String pram = "func=0&key=$key$";
        pram = StringUtil2.replaceParam(pram, "key", info.getFidKey());

        CgiRequestSender.sendFtnRequest(info.getAccountId(), "app_ftn_info", pram, checkCb);
    }

    public final int loadLocalFile(DownloadInfo info) {
        if (info != null) {
            String url = info.getUrl();
            try {
                File localFile = new File(new URI(url.replace(" ", "%20")));
                if (localFile.exists()) {
                    QMLog.log(Log.INFO, "AttachDownloadManager", "localFile exist: " + url);
                    if (info.getCallback() != null) {
                        info.getCallback().onSuccess(url, localFile, info.getSaveAsPath(), null);
                    }
                    return 2;
                } else {
                    QMLog.log(Log.INFO, "AttachDownloadManager", "localFile not exist: " + url);
                    if (info.getCallback() != null) {
                        info.getCallback().onError(url, null);
                    }
                    return 0;
                }
            } catch (URISyntaxException e) {
                QMLog.log(Log.ERROR, "AttachDownloadManager", "loadFile URISyntax: " + url);
                if (info.getCallback() != null) {
                    info.getCallback().onError(url, null);
                }
            } catch (IllegalArgumentException e) {
                QMLog.log(Log.ERROR, "AttachDownloadManager", "localFile not exist: " + url);
                if (info.getCallback() != null) {
                    info.getCallback().onError(url, null);
                }
            } catch (NullPointerException e) {
                QMLog.log(Log.ERROR, "AttachDownloadManager", "localFile not exist: " + url);
                if (info.getCallback() != null) {
                    info.getCallback().onError(url, null);
                }
            }
        }
        return 0;
    }

    /**
     * The steps run in a fixed order. AttachUtils.applyAttachTypes gets the info and the three cgi
     * names first. The can_decrypt flag is appended before registering, so the registered info
     * carries the final URL. Registration then merges duplicates, and the database insert comes
     * before the download starts. Example: ".../cgi-bin/download?x=1" with a non-empty key becomes
     * ".../cgi-bin/download?x=1&can_decrypt=1".
     */
    public final void dispatchDownload(DownloadInfo info, DecryptInfo decryptInfo) {
        if (!AttachUtils.isValidInfo(info)) {
            QMLog.log(Log.ERROR, "AttachDownloadManager", "info invalidate");
            return;
        }

        ArrayList<String> domainList = new ArrayList<>();
        domainList.add("download");
        domainList.add("groupattachment");
        domainList.add(MailManagerDefines.CGI_VIEWFILE);

        AttachUtils.applyAttachTypes(info, domainList);
        if (info.getUrl().contains("cgi-bin/download")) {
            boolean canDecrypt = !(decryptInfo == null || TextUtils.isEmpty(decryptInfo.getDecryptKey()));
            String cgiUrl = info.getUrl() + "&can_decrypt=" + (canDecrypt ? "1" : "0");
            QMLog.log(Log.INFO, "AttachDownloadManager", " download attach with url " + cgiUrl);
            info.setUrl(cgiUrl);
        }

        // A duplicate request stops here; registerTask has already attached its callback to the
        // running task.
        if (registerTask(info)) {
            return;
        }

        // 相同邮件附件的任务重叠
        DownloadInfo dbInfo = DownloadDbManager.getInstance().findTaskByMailKey(info.getMailKey());
        // If the database has a task for the same mail key in state 3, the new info inherits state
        // 3. buildRequest and createBigAttachRequest then set TaskState(3) on the new task.
        if (dbInfo != null && dbInfo.getState() == 3) {
            info.setState(dbInfo.getState());
        }

        // The row is inserted before the download starts, so the updateTask calls in the listener
        // find it.
        if (info.isPersistent()) {
            dbManager.insertTask(info);
        }

        if (info.getType() == 3) {
            QMLog.log(Log.INFO, "AttachDownloadManager", "download protocol attach:"
                    + info.getUrl() + ",attachId:" + info.getAttachId() + ",mailId:"
                    + info.getMailId());
            downloadProtocolAttach(info);
        } else {
            QMLog.log(Log.INFO, "AttachDownloadManager", "download QQMail attach:"
                    + info.getUrl() + ", attachType:" + info.getType());

            // Type 1 goes to the big-attachment path unless the environment skips encryption; in
            // that case, and for every other type, the resumable path is used.
            if (!Environment2.shouldSkipEncrypt() && info.getType() == 1) {
                downloadBigAttach(info);
            } else {
                downloadQQMail(info, decryptInfo);
            }
        }
    }

    /**
     * Needs both a fid and a DFS key, or the task fails at once. The existence check is
     * asynchronous, and the task is created, stored on the info and started only when the server
     * confirms the attachment exists.
     */
    public final void downloadBigAttach(final DownloadInfo info) {
        if (TextUtils.isEmpty(info.getFid()) ||
                TextUtils.isEmpty(info.getDfsEncryKey())) {
            failBigAttachTask(info);
            return;
        }

        checkBigAttachExist(info, new ResultCallback() {
            @Override
            public void onResult(boolean exist) {
                if (exist) {
                    BigAttachDownloadTask task = createBigAttachRequest(info);
                    info.setBigAttachTask(task);
                    // 大附件下载
                    task.start();
                } else {
                    failBigAttachTask(info);
                }
            }
        });
    }

    /**
     * Fails the task when the attach or its mail cannot be found, looking in the search mail table
     * when the normal one has no row. The watcher is bound before the protocol download is
     * requested, so it is registered by the time that download reports.
     */
    public final void downloadProtocolAttach(DownloadInfo info) {
        Attach attach = AttachStorage.getInstance().loadAttach(info.getAttachId());
        if (attach == null) {
            QMLog.log(Log.ERROR, "AttachDownloadManager", "could not find attach: "
                    + info.getAttachId() + " url: " + info.getUrl());
            failTask(info);
            return;
        }
        // The download directory is the save-as path when given, otherwise the default directory.
        attach.getPreview().setDownloadDir(StringUtil2.isEmpty(info.getSaveAsPath()) ? FileUtil2.getDefaultDir() : info.getSaveAsPath());

        // 获取mail信息
        Mail mail = QMMailManager.sharedInstance().readMailInfo(info.getMailId());

        // 如果查询结果为空，说明可能是协议搜索
        if (mail == null) {
            QMLog.logFormat(Log.ERROR, "AttachDownloadManager", "could not find mail with id: %1$d", info.getMailId());
            mail = QMMailManager.sharedInstance().readSearchMailInfo(info.getMailId());
            if (mail == null) {
                QMLog.log(Log.ERROR, "AttachDownloadManager", "could not find mail in search table");
                failTask(info);
                return;
            } else {
                QMLog.log(Log.INFO, "AttachDownloadManager", "download search protocol mail attach");
            }
        }
        MailInformation mailInfo = mail.getInformation();

        // 准备监听协议下载任务
        bindWatcher(info);

        // 准备下载附件
        QMMailManager.sharedInstance().downloadProtocolMailAttach(mailInfo, attach, true, info.isForceDownload());
    }

    /**
     * The task is built and stored on the info before the type 0 permission check, so the info
     * holds a task even when checkDownloadAllowed refuses and start is skipped.
     */
    public final void downloadQQMail(DownloadInfo info, DecryptInfo decryptInfo) {
        DownloadTask2 task = buildRequest(info, decryptInfo);
        info.setDownloadTask2(task);

        if (info.getType() == 0) {
            if (!checkDownloadAllowed(info)) {
                return;
            }
        }

        task.start();
    }

    /**
     * Returns false for types 2, 3 and 4. In this class it decides whether onSuccess treats a size
     * mismatch as a failure.
     */
    public final boolean canResume(int type) {
        // 任务不能续连
        return !(2 == type || 3 == type || 4 == type);
    }

    /**
     * Gets the existence answer from checkBigAttachExist; false is also reported for request and
     * parse failures.
     */
    public interface ResultCallback {
        void onResult(boolean exist);
    }

    /**
     * For fetchDownloadUrl, onInfoLoaded fires on success from every path, onNetworkError when the
     * download json request fails, onRequestError when the key request fails, and onTaskError when
     * the host-matched path fails.
     */
    public interface CgiCallback {
        void onInfoLoaded(BigAttachDownloadInfo info);

        void onNetworkError(QMNetworkError error);

        void onRequestError(QMNetworkError error);

        void onTaskError(DownloadTaskError error);
    }

}
