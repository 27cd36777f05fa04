/*
 * Downloads an upgrade APK, reports its progress and installs it. startDownload probes the CDN URL
 * (message code 0) and the local upgrade URL (code 1) on an IO thread. The main-thread handler
 * passes each result to onCdnTestEnd or onLocalTestEnd, which prefer the CDN and otherwise use the
 * local path, either HTTP or a file-system download by file id. mDownloadState tracks the download
 * as a whole, while mStateCdn and mStateLocal track each path. Progress goes to the attached
 * dialog, or, with no dialog and auto-install on, to a notification; on completion the name plus
 * MD5 is saved, and isDownloaded checks that record before installing.
 */
package com.tencent.wework.launch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.tencent.mm.plugin.appbrand.widget.spans.SimpleRoundRectBackgroundSpan;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.DownloadAppDialog;
import com.tencent.wework.foundation.api.callback.IFtnProgressCallback;
import com.tencent.wework.foundation.model.pb.Upgrade;
import com.tencent.weworklocal.foundation.callback.IUpgradeCallback;
import com.tencent.weworklocal.foundation.callback.IWWFileDownloadCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import unnamed.ActivityStackManager2;
import unnamed.Colors;
import unnamed.ConfigManager2;
import unnamed.ReportUtils;
import unnamed.CustomerServiceStrings;
import unnamed.Drawables;
import unnamed.FileDownloadHelper;
import unnamed.FileNameUtil;
import unnamed.HttpDownloadHelper;
import unnamed.IdRes2;
import unnamed.Logger7;
import unnamed.PendingIntentUtil;
import unnamed.SharedPreferenceUtil;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ViewIds;

public class DownloadAppUtils {

    /**
     * Context used for the package manager, notifications and system services; taken from WwUtil
     * when the class loads.
     */
    public static Context appContext = WwUtil.appContext;
    /**
     * When true, a finished download is installed at once and progress is mirrored to a
     * notification; when false, the upgrade dialog is shown instead, and only if the app is in the
     * foreground.
     */
    public static boolean autoInstall = true;
    /**
     * File name of the APK inside downloadDir; also the prefix of the name-plus-MD5 record saved
     * after a download and checked by isDownloaded.
     */
    public static String appName = null;
    public static String upgradeTitle = null;
    public static String upgradeMessage = null;
    /**
     * Directory holding downloaded APKs; deleteOldApkFiles and isDownloaded scan every file in it.
     */
    public static final File downloadDir = new File(FileUtil.getFilesDirFile(), "wx_download");
    /**
     * A forced upgrade skips showing the upgrade dialog again after auto-install.
     */
    public static boolean mForceUpgrade = false;
    /**
     * Expected size in bytes given to startDownload; together with localFileId it decides whether
     * the local path can download by file id.
     */
    public long fileSize;
    public String cdnUrl;
    public String localUrl;
    public String localFileId;
    /**
     * File id of the file-system download in progress; cancelDownload stops that transfer when it
     * is non-empty.
     */
    public String fileId;
    /**
     * Lazily created shared instance; the notification's cancel receiver reaches the download
     * through it.
     */
    public static DownloadAppUtils instance = null;

    /**
     * Per probe code (0 CDN, 1 local), true while a probe thread is still running;
     * startConnectTest refuses a second probe for the same code until that thread's own message
     * clears it.
     */
    public final SparseBooleanArray connectTesting = new SparseBooleanArray();

    public DownloadAppDialog mDownloadAppDialog = null;
    /**
     * Total size in megabytes, set from the HTTP content length or the file-system size and shown
     * as the denominator of the progress text.
     */
    public float mFileSize = 0;

    public enum DownloadState {
        DOWNLOAD_BEFORE, DOWNLOADING, DOWNLOAD_CANCEL, DOWNLOAD_ERROR, DOWNLOAD_SUCCESS,
    }

    /**
     * Overall state of the download; DOWNLOADING makes startDownload a no-op.
     */
    public DownloadState mDownloadState = DownloadState.DOWNLOAD_BEFORE;
    /**
     * Per-path states: BEFORE means the probe result is still awaited, DOWNLOADING that the probe
     * succeeded, ERROR that the path failed or has no URL.
     */
    public DownloadState mStateCdn = DownloadState.DOWNLOAD_BEFORE;
    public DownloadState mStateLocal = DownloadState.DOWNLOAD_BEFORE;

    /**
     * Runs on the main looper, so probe results are handled on the UI thread. A message with arg1
     * == 1 comes from the probe thread itself and clears its connectTesting flag; the one-second
     * timeout message has arg1 0 and leaves the flag set. Whichever message arrives first decides
     * the path, because onCdnTestEnd and onLocalTestEnd ignore calls once their state has left
     * BEFORE.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                Logger7.d("DownloadAppUtils", "test connect thread completed msg", msg.what);
                connectTesting.put(msg.what, false);
            }
            switch (msg.what) {
                case 0:
                    handleCdnTestResult(DownloadAppUtils.this, (Boolean) msg.obj);
                    break;
                case 1:
                    handleLocalTestResult(DownloadAppUtils.this, (Boolean) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    public DownloadAppUtils() {
    }

    /**
     * Creates the singleton on first use under the class lock, so concurrent callers get the same
     * instance.
     */
    public static DownloadAppUtils getInstance() {
        synchronized (DownloadAppUtils.class) {
            if (instance == null) {
                instance = new DownloadAppUtils();
            }
            return instance;
        }
    }

    /**
     * Treats a file as a valid APK only when the package manager parses it and reports a non-empty
     * package name; a parse exception or null info gives false.
     */
    public static Boolean isApkArchiveValid(String path) {
        String packageName = "";
        try {
            PackageInfo packageInfo = getAppContext().getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                packageName = packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {

        }
        return !TextUtils.isEmpty(packageName);
    }


    /**
     * Starts a probe of url for code arg and queues a timeout message carrying false after 1000
     * ms. If the probe thread finishes first, it removes that timeout and posts its own result. A
     * probe slower than one second is reported as failed by the timeout, and its later result is
     * dropped by the state check.
     */
    public final void startConnectTest(int arg, String url) {
        if (connectTesting.get(arg)) {
            Logger7.d("DownloadAppUtils", "test connect thread is not completed msg", arg, "url", url);
            return;
        }
        connectTesting.put(arg, true);
        TaskExecutor2.runOnIoThread(() -> testConnectAndNotify(url, arg));
        Message msg = handler.obtainMessage(arg, false);
        handler.sendMessageDelayed(msg, 1000);
    }

    /**
     * Runs on the IO thread; arg1 = 1 marks the message as the probe's own, so the handler clears
     * the in-progress flag.
     */
    private void testConnectAndNotify(String url, int arg) {
        boolean success = testConnection(url, 1000);
        handler.removeMessages(arg);
        Message msg = handler.obtainMessage(arg, success);
        msg.arg1 = 1;
        msg.sendToTarget();
    }


    /**
     * Checks reachability only: succeeds when a connection opens within the timeout, without
     * reading a response. Any exception, including a malformed URL, returns false, and HTTP
     * connections are disconnected in finally.
     */
    public final boolean testConnection(String url, int timeout) {
        URLConnection connection = null;
        try {
            URL urlObj = new URL(url);
            connection = urlObj.openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.connect();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    public static SparseBooleanArray getConnectTesting(DownloadAppUtils downloadAppUtils) {
        return downloadAppUtils.connectTesting;
    }

    public static void handleCdnTestResult(DownloadAppUtils downloadAppUtils, boolean success) {
        downloadAppUtils.onCdnTestEnd(success);
    }

    public static void handleLocalTestResult(DownloadAppUtils downloadAppUtils, boolean success) {
        downloadAppUtils.onLocalTestEnd(success);
    }

    /**
     * cdnUrl,localUpgradeUrl,fileid 测试网络是否可达，若可达进行下载
     */
    public void startDownload(String url, String localUpgradeUrl, String fileid, long fileSize) {
        // A second call while a download is running is ignored.
        if (mDownloadState == DownloadState.DOWNLOADING) {
            return;
        }
        cdnUrl = url;
        localFileId = fileid;
        this.fileSize = fileSize;
        localUrl = WwUtil.normalizeUrl(localUpgradeUrl);
        // Resetting both paths to BEFORE lets this attempt's probe results be accepted after an
        // earlier error or cancel.
        mStateCdn = mStateLocal = DownloadState.DOWNLOAD_BEFORE;

        if (!TextUtils.isEmpty(url)) {
            Logger7.info("DownloadAppUtils", "downloadapk test cdn start url", url);
            startConnectTest(0, cdnUrl);
        } else {
            Logger7.info("DownloadAppUtils", "downloadapk cdn url is empty");
            mStateCdn = DownloadState.DOWNLOAD_ERROR;
        }

        if (!TextUtils.isEmpty(localUpgradeUrl)) {
            Logger7.info("DownloadAppUtils", "downloadapk test local start url", localUrl);
            startConnectTest(1, localUrl);
        } else {
            Logger7.info("DownloadAppUtils", "downloadapk local url and fileId both invalid");
            mStateLocal = DownloadState.DOWNLOAD_ERROR;
            // The error is shown only if the CDN URL was empty too; a pending CDN probe may still
            // succeed.
            showDownloadError(mStateCdn == DownloadState.DOWNLOAD_ERROR);
        }
    }

    /**
     * Accepts only the first result while the CDN state is BEFORE. Success starts the HTTP
     * download from the CDN. On failure the local path starts if its probe already succeeded and
     * was waiting; for example, local answers at 200 ms and the CDN timeout fires at 1000 ms with
     * false, so downloadApkByLocal runs now. If the local probe is still pending, nothing is
     * shown; the error appears only once local has failed as well.
     */
    public final void onCdnTestEnd(boolean success) {
        if (mStateCdn != DownloadState.DOWNLOAD_BEFORE) {
            Logger7.d("DownloadAppUtils", "testCdnEnd is end");
            return;
        }
        Logger7.info("DownloadAppUtils", "testCdnEnd result", success, "mStateLocal", mStateLocal);
        if (success) {
            mStateCdn = DownloadState.DOWNLOADING;
            downloadApkByHttp(cdnUrl);
        } else {
            mStateCdn = DownloadState.DOWNLOAD_ERROR;
            if (mStateLocal == DownloadState.DOWNLOADING) {
                downloadApkByLocal(localUrl, localFileId, fileSize);
            } else {
                showDownloadError(mStateLocal == DownloadState.DOWNLOAD_ERROR);
            }
        }
    }

    /**
     * Accepts only the first result while the local state is BEFORE. On success the local path
     * starts only if the CDN has already failed; while the CDN probe is pending, DOWNLOADING just
     * records that local is ready, and onCdnTestEnd starts it if the CDN fails. Failure shows the
     * error only when the CDN has failed too.
     */
    public final void onLocalTestEnd(boolean success) {
        if (mStateLocal != DownloadState.DOWNLOAD_BEFORE) {
            Logger7.d("DownloadAppUtils", "testLocalEnd is end");
            return;
        }
        Logger7.info("DownloadAppUtils", "testLocalEnd result", success, "mStateCdn", mStateCdn);
        if (success) {
            mStateLocal = DownloadState.DOWNLOADING;
            if (mStateCdn == DownloadState.DOWNLOAD_ERROR) {
                // Downloads directly when a file id with a positive size, or a URL, is known;
                // otherwise asks the server for fresh upgrade info first.
                if ((fileSize > 0 && !TextUtils.isEmpty(localFileId)) || (!TextUtils.isEmpty(localUrl))) {
                    downloadApkByLocal(localUrl, localFileId, fileSize);
                } else {
                    requestUpgradeInfo();
                }
            }
        } else {
            mStateLocal = DownloadState.DOWNLOAD_ERROR;
            showDownloadError(mStateCdn == DownloadState.DOWNLOAD_ERROR);
        }


    }

    /**
     * Completion callback for the file-system download. A non-zero result marks the download
     * failed and shows the failure view if a dialog is attached. A zero result records appName
     * plus the file's MD5. With auto-install it then installs, closes the dialog, shows the
     * upgrade dialog unless forced and posts a 100% notification. Without auto-install it shows
     * the upgrade dialog only when the app is in the foreground.
     */
    public final IWWFileDownloadCallback createFileCallback(final File apkFile) {
        return new IWWFileDownloadCallback() {
            @Override
            public void onResult(int result, byte[] data) {
                Logger7.d("DownloadAppUtils", "downloadApkByLocal onResult", result);
                if (result != 0) {
                    final DownloadAppDialog mDialog = mDownloadAppDialog;
                    setDownloadState(DownloadState.DOWNLOAD_ERROR);
                    if (mDialog != null) {
                        mDialog.showDownloadFailed(-1);
                        mDialog.findViewById(ViewIds.download_failed_view).setVisibility(View.VISIBLE);
                    }
                    Logger7.d("DownloadAppUtils", "downloadApkByLocal mDownloadAppDialog is null? ", mDialog != null);
                } else {
                    setDownloadState(DownloadState.DOWNLOAD_SUCCESS);
                    // This record is what isDownloaded and deleteOldApkFiles match against.
                    SharedPreferenceUtil.saveDownloadAppName(appName + FileNameUtil.getFileMD5(new File(downloadDir, appName)));

                    if (autoInstall) {
                        // installDownloadedApk re-checks the record through isDownloaded, so the
                        // save above must come first.
                        installDownloadedApk(apkFile.getAbsolutePath());
                        dismissDownloadDialog();
                        if (!mForceUpgrade) {
                            ActivityStackManager2.getInstance().showUpgradeDialog_UpgradeManager(mForceUpgrade, DownloadAppDialog.sTitle, DownloadAppDialog.sMessage, upgradeTitle,
                                    upgradeMessage, "", "", 0, 0);
                        }
                        showDownloadNotification(DownloadAppUtils.this, 100, getAppContext());
                    } else if (!ActivityStackManager2.getInstance().isBackground()) {
                        ActivityStackManager2.getInstance().showUpgradeDialog_UpgradeManager(mForceUpgrade, DownloadAppDialog.sTitle, DownloadAppDialog.sMessage, upgradeTitle,
                                upgradeMessage, "", "", 0, 0);
                    }
                }
            }

        };
    }

    /**
     * Progress callback for the file-system download; percentages use the requested size, not the
     * size passed to onProgress.
     */
    public final IFtnProgressCallback createProgressCallback(final long fileSize) {
        return new IFtnProgressCallback() {
            // A non-positive size falls back to 300 MB so the percentage stays defined; for
            // example, fileSize 0 with 150 MB received gives 50%.
            final float mTotalFileSizeMB = (fileSize > 0 ? fileSize : 300 * 1024 * 1024) * 1.0f / (1024 * 1024);
            final long mTotalSize = (fileSize > 0 ? fileSize : 300 * 1024 * 1024);
            final DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

            @Override
            public void onProgress(String fileId, long downloadedSize, long fileSize) {
                float downloadFileSizeMB = downloadedSize * 1.0f / (1024 * 1024);
                // Example: 52428800 of 104857600 bytes gives round(50.0) = 50.
                int percent = Math.round(downloadedSize * 100.0f / mTotalSize);

                final DownloadAppDialog dialog = mDownloadAppDialog;
                if (dialog != null && dialog.isShowing()) {
                    String info = WwUtil.formatString(CustomerServiceStrings.download_progress_size, mDecimalFormat.format(downloadFileSizeMB), mDecimalFormat.format(mTotalFileSizeMB));
                    // At 100 or more, the completion text replaces the percentage text.
                    String percentText = WwUtil.formatString(percent >= 100 ? CustomerServiceStrings.download_complete : CustomerServiceStrings.download_percent, percent);
                    dialog.updateProgress(info, percent, percentText);
                }
                // The notification stands in for a missing dialog, and only during an auto-install
                // download.
                if (mDownloadAppDialog == null && getDownloadState() == DownloadState.DOWNLOADING && autoInstall) {
                    showDownloadNotification(DownloadAppUtils.this, percent, getAppContext());
                }
            }
        };
    }

    public static IWWFileDownloadCallback newFileCallback(DownloadAppUtils downloadAppUtils, File file) {
        return downloadAppUtils.createFileCallback(file);
    }

    public static IFtnProgressCallback newProgressCallback(DownloadAppUtils downloadAppUtils, long fileSize) {
        return downloadAppUtils.createProgressCallback(fileSize);
    }

    /**
     * 判断是否下载完成
     */
    public boolean isDownloaded() {
        // A null listing, such as a missing directory, means nothing is downloaded.
        final File[] listFiles = downloadDir.listFiles();
        if (listFiles != null) {
            // 遍历已下载的文件，存在升级包并且同名时视为已下载
            String downloadAppsNameMd5 = SharedPreferenceUtil.getDownloadAppName();
            // The file named appName must exist, or every candidate is rejected.
            final boolean currentFilePathExist = FileUtil.fileExists(new File(downloadDir, appName).getAbsolutePath());
            Logger7.info("DownloadAppUtils", "currentFilePathExist:", currentFilePathExist, "appName:", appName);
            // A file counts only when it parses as an APK and the saved record contains both its
            // MD5 and appName; these are substring checks, so matching is by containment, not
            // equality.
            for (File file : listFiles) {
                String path = file.getAbsolutePath();
                // 包名 + md5，以及包名
                if (isApkArchiveValid(path) && downloadAppsNameMd5.contains(FileNameUtil.getFileMD5(file))
                        && downloadAppsNameMd5.contains(appName) && currentFilePathExist) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 删除旧的安装包
     */
    public void deleteOldApkFiles() {
        // Deletes only files that parse as APKs and whose MD5 appears in the saved record; other
        // files in the directory are kept.
        final File[] listFiles = downloadDir.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (isApkArchiveValid(file.getAbsolutePath())
                        && SharedPreferenceUtil.getDownloadAppName().contains(FileNameUtil.getFileMD5(file))) {
                    file.delete();
                }
            }
        }
    }


    /**
     * Downloads url into downloadDir/appName through HttpDownloadHelper scene 256, the same scene
     * that cancelDownload stops.
     */
    public void downloadApkByHttp(String url) {
        Logger7.info("DownloadAppUtils", "downloadApkByHttp start url", url);
        HttpDownloadHelper.needsUserAgent = true;
        setDownloadState(DownloadState.DOWNLOADING);

        // 每次下载删除旧安装包
        deleteOldApkFiles();
        // 设置下载文件大小监听
        HttpDownloadHelper.setLengthListener(new HttpDownloadHelper.ContentLengthListener() {
            @Override
            public void onTotalLength(long fileSize) {
                // Converts bytes to MB for the progress text; for example, 20971520 bytes gives
                // 20.00.
                setFileSizeMb(DownloadAppUtils.this, fileSize * 1.0f / (1024 * 1024));
                Logger7.info("DownloadAppUtils", "downloadApkByHttp onFileLengthCallback", fileSize);
            }
        });

        final File apkFile = new File(downloadDir, appName);
        HttpDownloadHelper.download(256, url, apkFile, 500, new HttpDownloadHelper.ProgressListener() {
            long downloadFileSize = 0;
            int percent = 0;
            DecimalFormat df = new DecimalFormat("0.00");

            // 进度监听
            @Override
            public void onProgress(int scene, int progressType, float progress) {
                {
                    // Progress type 4 is handled as a failure: the dialog shows the failure view
                    // with the current percentage, the transfer is stopped and the state becomes
                    // ERROR before any progress text is drawn.
                    if (4 == progressType) {
                        if (mDownloadAppDialog != null) {
                            mDownloadAppDialog.showDownloadFailed(Math.round(progress * 100));
                            mDownloadAppDialog.findViewById(IdRes2.download_failed_hint).setVisibility(View.VISIBLE);
                        }
                        HttpDownloadHelper.stopDownload(256);
                        setDownloadState(DownloadState.DOWNLOAD_ERROR);
                        return;
                    }
                }
                // The received size is read from the file on disk rather than from the callback,
                // so the text reflects bytes actually written.
                downloadFileSize = FileUtil.getFileSize(apkFile.getAbsolutePath());
                // progress is a 0 to 1 fraction; 0.456 becomes 46%.
                percent = Math.round(progress * 100);
                if (mDownloadAppDialog != null && mDownloadAppDialog.isShowing()) {
                    mDownloadAppDialog.updateProgress(WwUtil.formatString(CustomerServiceStrings.download_progress_size, df.format(downloadFileSize * 1.0f / (1024 * 1024)), df.format(getFileSizeMb(DownloadAppUtils.this))),
                            percent, WwUtil.formatString(progress >= 1.0f ? CustomerServiceStrings.download_complete : CustomerServiceStrings.download_percent, percent));
                }
                // Completion follows the same sequence as the file-system callback: record name
                // plus MD5, then install or show the upgrade dialog.
                if (progress >= 1.0f) {
                    setDownloadState(DownloadState.DOWNLOAD_SUCCESS);
                    SharedPreferenceUtil.saveDownloadAppName(appName + FileNameUtil.getFileMD5(new File(downloadDir, appName)));
                    if (autoInstall) {
                        installDownloadedApk(apkFile.getAbsolutePath());
                        dismissDownloadDialog();
                        if (!mForceUpgrade) {
                            ActivityStackManager2.getInstance().showUpgradeDialog_UpgradeManager(mForceUpgrade, DownloadAppDialog.sTitle, DownloadAppDialog.sMessage, upgradeTitle,
                                    upgradeMessage, "", "", 0, 0);
                        }
                        showDownloadNotification(DownloadAppUtils.this, 100, getAppContext());
                    } else if (!ActivityStackManager2.getInstance().isBackground()) {
                        ActivityStackManager2.getInstance().showUpgradeDialog_UpgradeManager(mForceUpgrade, DownloadAppDialog.sTitle, DownloadAppDialog.sMessage, upgradeTitle,
                                upgradeMessage, "", "", 0, 0);
                    }
                }
                // The state is still DOWNLOADING only before completion; after success it has
                // changed, so this does not overwrite the 100% notification posted above.
                if (mDownloadAppDialog == null && getDownloadState() == DownloadState.DOWNLOADING && autoInstall) {
                    showDownloadNotification(DownloadAppUtils.this, percent, getAppContext());
                }
            }
        });
    }

    /**
     * Prefers the file-system download when a file id and positive size are known, then HTTP by
     * URL. With neither, old packages are removed and the failure view is shown.
     * requestUpgradeInfo passes size 0 after a bad response, which forces the URL route.
     */
    public void downloadApkByLocal(String localUpgradeUrl, String fileId, long fileSize) {
        Logger7.info("DownloadAppUtils", "downloadApkByLocal localUpgradeUrl:", localUpgradeUrl, " ,fileId:", fileId, " ,fileSize", fileSize);
        if (!TextUtils.isEmpty(fileId) && fileSize > 0) {
            downloadFromFileSystem(localUpgradeUrl, fileId, fileSize);
        } else if (!TextUtils.isEmpty(localUpgradeUrl)) {
            downloadApkByHttp(localUpgradeUrl);
        } else {
            Logger7.warn("DownloadAppUtils", "downloadApkByLocal error, localUpgradeUrl and fileId both invalid");
            deleteOldApkFiles();
            setDownloadState(DownloadState.DOWNLOAD_ERROR);
            final DownloadAppDialog mDialog = mDownloadAppDialog;
            if (mDialog != null) {
                mDialog.showDownloadFailed(-1);
                mDialog.findViewById(ViewIds.download_failed_view).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 从本地文件系统的指定目录下载安装更新包
     */
    public void downloadFromFileSystem(final String localUpgradeUrl, final String fileId, final long fileSize) {
        Logger7.info("DownloadAppUtils", "downloadFromFileSystem ", localUpgradeUrl, fileId, fileSize);
        // The state is set before the worker thread starts, so a startDownload call in between is
        // ignored.
        setDownloadState(DownloadState.DOWNLOADING);
        // 每次下载删除旧安装包
        deleteOldApkFiles();
        // Kept for cancelDownload, which stops the transfer by this id.
        this.fileId = fileId;

        // The download runs off the calling thread; its callbacks report completion and progress
        // as described above.
        TaskExecutor2.runOnWorkerThread(new Runnable() {
            @Override
            public void run() {
                setFileSizeMb(DownloadAppUtils.this, fileSize * 1.0f / (1024 * 1024));

                File file = new File(downloadDir, appName);
                FileDownloadHelper.getInstance().downloadFile(fileId, fileSize, localUpgradeUrl, file.getPath(), createFileCallback(file), createProgressCallback(fileSize));
            }
        });
    }


    /**
     * Builds or replaces the download notification with id 16, which cancelDownload also removes.
     * Below 100% it shows progress and a cancel action that broadcasts to DownloadContrlReceiver.
     * At 100% or more it shows the completion title and a tap action that opens the APK with the
     * package installer.
     */
    public final void showNotification(int percent, Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(WwUtil.formatString(CustomerServiceStrings.notification_downloading, WwUtil.getString(CustomerServiceStrings.app_name), percent));
        builder.setSmallIcon(Drawables.ic_notification);
        builder.setOngoing(true);
        builder.setProgress(100, percent, false);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(appName);
        builder.setStyle(bigTextStyle);

        Intent cancelIntent = new Intent(context, DownloadContrlReceiver.class);
        cancelIntent.setAction("com.tencent.wework.control");
        PendingIntent cancelPendingIntent = PendingIntentUtil.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Android 8.0 and later need a channel before a notification can be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("download_apk_id", "auto_download_apk", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("download_apk_id");
        }
        if (percent >= 100) {
            builder.setContentTitle(WwUtil.formatString(CustomerServiceStrings.download_complete, percent));
            File downloadApkFile = new File(downloadDir, appName);
            Logger7.d("DownloadAppUtils", "apkfile path = " + downloadApkFile.getAbsolutePath());
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //与java 中的URI不同，在安卓中为providerContentUri
                Uri providerContentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".external.fileprovider", downloadApkFile);
                installIntent.setDataAndType(providerContentUri, "application/vnd.android.package-archive");
            } else {
                installIntent.setDataAndType(Uri.fromFile(downloadApkFile), "application/vnd.android.package-archive");
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // FLAG_CANCEL_CURRENT replaces any earlier install intent with request code 1.
            PendingIntent pendingIntent = PendingIntentUtil.getActivity(context, 1, installIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);
        } else {
            builder.addAction(Drawables.ic_notification, WwUtil.getString(CustomerServiceStrings.cancel), cancelPendingIntent);
        }

        Notification notification = builder.build();
        notificationManager.notify(16, notification);
    }

    public static void showDownloadNotification(DownloadAppUtils downloadAppUtils, int percent, Context context) {
        downloadAppUtils.showNotification(percent, context);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Replaces the attached dialog, dismissing a different previous one first. The back key closes
     * the dialog only when the cancel button is enabled, and only on the first press, not on key
     * repeat. Returning false leaves the normal key handling in place.
     */
    public void setDownloadDialog(final DownloadAppDialog mDialog) {
        Logger7.info("DownloadAppUtils", "setDownloadAppDialog");

        if (mDownloadAppDialog != mDialog) {
            dismissDownloadDialog();
        }

        mDownloadAppDialog = mDialog;

        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && DownloadAppDialog.sShowCancelButton) {
                    if (event.getRepeatCount() == 0) {
                        dismissDownloadDialog();
                    }
                }
                return false;
            }

        });
    }

    public DownloadAppDialog getDownloadDialog() {
        return mDownloadAppDialog;
    }

    /**
     * Wi-Fi always allows the download, and mobile data allows it only when the configured value
     * is 2; no connection or any other network type disallows it.
     */
    public boolean isDownloadAllowed(Context context) {
        NetworkInfo networkInfo = NetworkUtil.getActiveNetworkInfo2();
        if (networkInfo != null && networkInfo.isConnected()) {
            final int networkType = networkInfo.getType();
            int doadloadAppbyType = ConfigManager2.getInstance().getDoadloadAppbyType();
            if (networkType == ConnectivityManager.TYPE_MOBILE) {
                return doadloadAppbyType == 2;
            } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancelling also moves both path states off BEFORE, so probe results that arrive later are
     * discarded.
     */
    public void setDownloadState(DownloadState state) {
        this.mDownloadState = state;
        if (mDownloadState == DownloadState.DOWNLOAD_CANCEL) {
            mStateCdn = mStateLocal = DownloadState.DOWNLOAD_CANCEL;
        }
    }

    public DownloadState getDownloadState() {
        return mDownloadState;
    }

    /**
     * Stores the size in MB and returns it unchanged.
     */
    public static float setFileSizeMb(DownloadAppUtils downloadAppUtils, float fileSize) {
        downloadAppUtils.mFileSize = fileSize;
        return fileSize;
    }

    public static float getFileSizeMb(DownloadAppUtils downloadAppUtils) {
        return downloadAppUtils.mFileSize;
    }


    /**
     * Installs only when isDownloaded confirms the recorded package; otherwise the download is
     * cancelled and the incomplete file deleted.
     */
    public void installDownloadedApk(String file) {
        if (isDownloaded()) {
            Logger7.info("DownloadAppUtils", "installAppWithCheck, has downloaded, go install", file);
            WwUtil.installApk(file);
        } else {
            Logger7.warn("DownloadAppUtils", "installAppWithCheck, not downloaded finish", file);
            cancelDownload();
            final File apkFile = new File(file);
            if (apkFile.exists()) {
                apkFile.delete();
                Logger7.warn("DownloadAppUtils", "installAppWithCheck, delete file", file);
            }
        }
    }


    /**
     * Asks the server for local upgrade info on a worker thread and continues through
     * downloadApkByLocal. A null response or upgrade type 0 falls back to the stored local URL and
     * file id with size 0, so only the HTTP route can be taken.
     */
    @Deprecated
    public void requestUpgradeInfo() {
        Logger7.info("DownloadAppUtils", "attemptGetUpgradeInfo");
        TaskExecutor2.runOnWorkerThread(new Runnable() {

            @Override
            public void run() {
                Application.getInstance().GetProfileManager().GetCurrentProfile()
                        .getServiceManager().GetDepartmentService().getUpgradeInfo(WwUtil.getVersionName(), WwUtil.getVersionCode(), WwUtil.getChannel(), ReportUtils.getPlatform(), new IUpgradeCallback() {

                    @Override
                    public void onUpgrade(@Nullable @org.jetbrains.annotations.Nullable Upgrade.UpGradeInfoRsp upGradeInfoRsp) {
                        if (upGradeInfoRsp == null || upGradeInfoRsp.upgradetype == 0) {
                            Logger7.warn("DownloadAppUtils", "attemptGetUpgradeInfo onUpgrade resp data err, download may fail");
                            downloadApkByLocal(getLocalUrl(DownloadAppUtils.this), getLocalFileId(DownloadAppUtils.this), 0);
                        } else {
                            final String localUrl = StringUtils3.asString(upGradeInfoRsp.localUpgradeUrl);
                            final String localFileid = StringUtils3.asString(upGradeInfoRsp.localUpgradeFileid);
                            Logger7.info("DownloadAppUtils", "attemptGetUpgradeInfo onUpgrade", " ,localUpgradeUrl:", localUrl, " ,localUpgradeFileid:", localFileid, " ,localUpgradeSize:", upGradeInfoRsp.localUpgradeSize);
                            downloadApkByLocal(localUrl, localFileid, upGradeInfoRsp.localUpgradeSize);
                        }
                    }
                });
            }
        });
    }

    /**
     * Clears the reference only when the dialog was showing; a hidden dialog stays attached.
     */
    public void dismissDownloadDialog() {
        Logger7.info("DownloadAppUtils", "dismissDownloadDialog");
        if (mDownloadAppDialog != null && mDownloadAppDialog.isShowing()) {
            Logger7.info("DownloadAppUtils", "dismissDownloadDialog showing");
            mDownloadAppDialog.dismiss();
            mDownloadAppDialog = null;
        }
    }

    /**
     * Stops every running route: HTTP scene 256, notification 16, the dialog and, when a file id
     * is set, the file-system transfer. The CANCEL state also blocks pending probe results.
     */
    public void cancelDownload() {
        HttpDownloadHelper.stopDownload(256);
        setDownloadState(DownloadState.DOWNLOAD_CANCEL);
        ((NotificationManager) getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(16);
        dismissDownloadDialog();
        if (!TextUtils.isEmpty(fileId)) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().FtnStopDownloadFile(fileId);
        }
    }

    /**
     * Shows the failure only when a dialog is attached and show is true; otherwise the state is
     * left unchanged.
     */
    public final void showDownloadError(final boolean show) {
        if (mDownloadAppDialog != null && show) {
            setDownloadState(DownloadState.DOWNLOAD_ERROR);
            mDownloadAppDialog.showDownloadFailed(-1);
            mDownloadAppDialog.findViewById(ViewIds.download_failed_view).setVisibility(View.VISIBLE);
        }
    }

    public static String getLocalUrl(DownloadAppUtils downloadAppUtils) {
        return downloadAppUtils.localUrl;
    }

    public static String getLocalFileId(DownloadAppUtils downloadAppUtils) {
        return downloadAppUtils.localFileId;
    }

    /**
     * Appends the download tag to title and draws a rounded background behind the tag only; for
     * example, title "Update" (6 chars) with a 2-char tag gets the span from 6 to 8.
     */
    public static SpannableString buildTitleSpan(String title) {
        String downLoad = WwUtil.getString(CustomerServiceStrings.download_tag);
        final SpannableString titleSpan = new SpannableString(title + downLoad);
        titleSpan.setSpan(new SimpleRoundRectBackgroundSpan(downLoad, 10, 10, 30, WwUtil.getColor(Colors.tag_text),
                WwUtil.getColor(Colors.tag_background), 5), title.length(), (title + downLoad).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return titleSpan;
    }

}
