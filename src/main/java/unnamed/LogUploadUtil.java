/*
 * Collects, names, zips, trims and deletes the app's local diagnostic logs. Most collectors copy
 * or zip a cache directory and return its path, with "" when there is nothing or when the step
 * fails. The static uploading flag makes startUpload run one collection at a time: it is set there
 * and cleared when the scheduled run finishes. collectLogFileAsync zips the Java logs on the
 * calling thread, then fetches and zips the native clog in the background before calling back.
 * collectLogByName copies extra logs into src_log, flushes the loggers, waits up to a minute for
 * meeting logs, zips the whole tree and removes the copies.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tencent.mars.xlog.Log;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwNetworkUtils;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.launch.lifecycle.ActivityLifecycleState;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.Profile;
import com.tencent.weworklocal.foundation.utils.WeworkServiceInjectObeject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;
import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 本地日志上传工具类
 */
public class LogUploadUtil {
    private static final String TAG = "LogUploadUtil";
    /**
     * Set by startUpload and cleared by its scheduled task through setUploading(false); while it
     * is true, further startUpload calls return without doing anything.
     */
    public static boolean uploading = false;
    public static LogListener listener;

    public interface LogListener {
    }


    /**
     * @param fileMaxTime ms
     * @param fileMaxSize 0 不校验
     */
    public static void deleteOutdatedFiles(String direPath, long fileMaxTime, int fileMaxSize) {
        // Age is tested before size, so a file is deleted as soon as it fails either test. For
        // example, with fileMaxTime 259200000 ms (three days), a file last modified four days ago
        // goes even if it is small. If direPath is not an existing directory, nothing happens.
        File dir = new File(direPath);
        if (dir.isDirectory()) {
            File[] subFiles = dir.listFiles();
            if (subFiles != null && subFiles.length > 0) {
                for (File f : subFiles) {
                    if (System.currentTimeMillis() - f.lastModified() > fileMaxTime) {
                        Logger.v(TAG, "deleteOutTimeOrTooLargeFile 删除过期文件", f.getName(), f.lastModified());
                        f.delete();
                    } else if (fileMaxSize > 0 && f.length() > fileMaxSize) {
                        Logger.v(TAG, "deleteOutTimeOrTooLargeFile 删除过大文件", f.getName(), f.length(), fileMaxSize);
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * Builds prefix-timestamp--appversionosversion-deviceid. The app and OS versions are joined
     * with no separator between them. Any dash or whitespace inside those values becomes "_", so
     * the dashes in the name stay as field separators. If a value is null or empty,
     * replaceSeparators returns null and the StringBuffer appends the text "null".
     */
    public static String buildLogName(String fileNamePrefix) {
        final StringBuffer fileName = new StringBuffer();
        fileName.append(fileNamePrefix).append("-");
        fileName.append(DateFormat.format("yyyy.MM.dd.kk.mm.ss", System.currentTimeMillis()));
        fileName.append("--");
        fileName.append(replaceSeparators(WwUtil.getAppVersion()));
        fileName.append(replaceSeparators(WwUtil.getOsVersion()));
        fileName.append('-');
        fileName.append(replaceSeparators(WwUtil.getDeviceId()));
        return fileName.toString();
    }

    public static String getClogFileName() {
        return "clog.txt";
    }

    /**
     * Makes sure the clog directory exists and returns that directory string with "clog.txt"
     * appended directly, so the result depends on the directory string already ending in a
     * separator.
     */
    public static String createClogPath() throws IOException {
        final String clogDir = FileUtil.getAppCachePath("src_log/clog");
        final File clogDirFile = new File(clogDir);
        FileUtil.ensureFile(clogDirFile);

        return clogDir + getClogFileName();
    }

    public static String buildCrashLogName() {
        return buildLogName("crash");
    }

    /**
     * Uses a 24-hour HH.mm.ss time with a dash after the date, unlike buildLogName. It adds only
     * the brand and SDK version, with no app version or device id. collectLogFileAsync uses it for
     * both the Java and the native archive names.
     */
    public static String buildDeviceLogName() {
        final StringBuilder fileName = new StringBuilder();
        fileName.append("android");
        fileName.append('-');
        fileName.append(DateFormat.format("yyyy.MM.dd-HH.mm.ss", System.currentTimeMillis()));
        fileName.append('-');
        fileName.append(Build.BRAND);
        fileName.append('-');
        fileName.append(WwUtil.getSdkVersion());
        return fileName.toString();
    }

    public static String buildMonitorLogName() {
        return buildLogName("monitor");
    }

    public static String buildNetworkDetectLogName() {
        return buildLogName("network_detect");
    }

    @NonNull
    public static String buildZipFilePath(String fileName) {
        // Every archive goes into the shared zip directory. deleteExpiredLogs removes files there
        // that are older than 15 minutes or larger than 1 MB.
        return LogPaths.getZipDir() + fileName + ".zip";
    }

    /**
     * 是否有日志内容
     */
    public static boolean hasContent(final File path) {
        if (path == null) {
            return false;
        }
        if (!path.exists()) {
            return false;
        }

        // A plain file counts as content even when it is zero bytes long; a directory counts only
        // if it lists at least one entry.
        if (path.isFile()) {
            return true;
        }

        final File[] fs = path.listFiles();
        return fs != null && fs.length != 0;
    }

    public interface LogCollectCallback {
        /**
         * 日志生成成功
         *
         * @param javaLogFile         java日志
         * @param appNativeLogZipFile native日志
         */
        void onLogCollected(String javaLogFile, String appNativeLogZipFile);
    }

    /**
     * Writes one tab-separated line ending in a newline. A missing corp info or user info prints
     * "null" for its fields instead of skipping the line. acctid is a byte array decoded with the
     * platform default charset.
     */
    public static void appendProfileInfo(StringBuilder builder, Profile profile) {
        if (profile == null) {
            return;
        }

        final GrandLogin.CorpBriefInfo corpInfo = profile.GetCorpBriefInfo();

        final Common.UserInfo userInfo = profile.getUserInfo();

        builder.append("vid: ").append(profile.vid()).append("\t");

        builder.append("corpid: ").append(corpInfo != null ? corpInfo.corpid : null).append("\t");

        builder.append("gid: ").append(userInfo != null ? userInfo.gid : null).append("\t");

        builder.append("acctid: ").append(userInfo != null ? new String(userInfo.acctid) : null).append("\n");
    }

    public static void setListener(LogListener listener) {
        LogUploadUtil.listener = listener;
    }

    /**
     * The timestamp is taken at call time, but the network, foreground state, top activity and
     * visible fragments are read one second later when the task runs. A line can therefore pair a
     * call time with state observed slightly afterwards.
     */
    public static void appendTimelineLog(String category, String info) {
        final String timeNowString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        TaskScheduler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final File file = new File(LogPaths.getTimelinePath());
                final StringBuilder builder = new StringBuilder(128);
                builder.append(category).append("\t")
                        .append(timeNowString).append("\t")
                        .append(info).append("\t")
                        .append(WwNetworkUtils.getNetworkTypeName()).append("\t")
                        .append(!ActivityLifecycleState.INSTANCE.isBackground() ? "foreground" : "background");

                final Activity topActivity = WwUtil.getTopActivity();
                builder.append("\t").append(topActivity != null ? topActivity.getClass().getSimpleName() : "null");

                final List<Fragment> fragments = VisibleFragmentFinder.Companion.getVisibleFragmentList();
                final int fragmentCount = fragments.size();
                builder.append("\t").append("[");
                // Gives a bracketed, comma-separated list of class names, for example "[A, B]", or
                // "[]" when no fragment is visible.
                for (int i = 0; i < fragmentCount; i++) {
                    if (i != 0) {
                        builder.append(", ");
                    }
                    builder.append(fragments.get(i).getClass().getSimpleName());
                }
                builder.append("]");

                builder.append("\t").append(WwUtil.getSdkVersion());
                builder.append("\t").append(WwUtil.deviceModel);
                builder.append("\t").append(WwUtil.getCpuInfo());
                builder.append("\t").append(WwUtil.memoryInfo);
                builder.append("\t").append(WwUtil.storageInfo);
                builder.append("\t").append(WwUtil.screenInfo);
                builder.append("\t").append(WwUtil.ramInfo);
                builder.append("\t").append(WwUtil.batteryInfo);
                builder.append("\t").append(WwUtil.romInfo);
                builder.append("\t").append(WwUtil.cpuAbi);
                builder.append("\n");

                BufferedWriter bw = null;
                try {
                    // Opens the file in append mode, so each call adds exactly one line to the
                    // timeline file instead of replacing it.
                    bw = new BufferedWriter(new FileWriter(file, true));
                    String line = builder.toString();
                    bw.write(line);
                } catch (Exception e) {
                    // The failed entry's info is included in the error so it is not lost entirely;
                    // errors from close are ignored.
                    Logger.log(6, TAG, "timeLineIt. write log err: " + e + ". " + info);
                } finally {
                    if (bw != null) {
                        try {
                            bw.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }, 1000L);
    }

    public static void deleteExpiredLogs() {
        // 259200000 ms is three days and 200 * 1024 * 1024 is 209715200 bytes. These four cache
        // directories share that age limit and size limit.
        deleteOutdatedFiles(FileUtil.getAppCachePath("src_log/java"), 259200000L, 200 * 1024 * 1024);
        deleteOutdatedFiles(FileUtil.getAppCachePath("src_log/clog"), 259200000L, 200 * 1024 * 1024);
        deleteOutdatedFiles(FileUtil.getAppCachePath("src_log/clog_saas"), 259200000L, 200 * 1024 * 1024);
        deleteOutdatedFiles(FileUtil.getAppCachePath("perfermance_data"), 259200000L, 200 * 1024 * 1024);

        // These four log directories are trimmed by FileUtil with a limit of 10 rather than by
        // age.
        FileUtil.trimDirectoryFiles(LogPaths.getDefaultLogDir(), 10);
        FileUtil.trimDirectoryFiles(LogPaths.getTmpLogDir(), 10);
        FileUtil.trimDirectoryFiles(LogPaths.getMonitorLogDir(), 10);
        FileUtil.trimDirectoryFiles(LogPaths.getNetworkLogDir(), 10);

        // 压缩包超过15分钟或大于1M时删除
        deleteOutdatedFiles(LogPaths.getZipDir(), 900000L, 1 * 1024 * 1024);
    }

    /**
     * Overwrites the profile dump file with the current profile followed by every profile from the
     * manager. The current profile may appear in both sections. A null current profile leaves its
     * section header with no line under it.
     */
    public static void dumpProfiles() {
        final File file = new File(LogPaths.getProfileDumpPath());
        // dump profile info
        final StringBuilder stringBuilder = new StringBuilder();
        final Profile profile = Application.getInstance().GetProfileManager().GetCurrentProfile();
        stringBuilder.append("[Current Profile]").append("\n");
        appendProfileInfo(stringBuilder, profile);

        stringBuilder.append("[All Profiles]").append("\n");
        for (final Profile p : Application.getInstance().GetProfileManager().GetAllProfiles()) {
            appendProfileInfo(stringBuilder, p);
        }

        writeFileContent(file, stringBuilder.toString());
    }

    /**
     * Truncates and replaces the file: FileWriter is opened without append. Null or empty content
     * leaves any existing file untouched. Write and close failures are logged or ignored and never
     * thrown.
     */
    public static void writeFileContent(final File file, final String content) {
        if (TextUtils.isEmpty(content) || file == null) {
            Logger.log(5, TAG, "writeLogFileClear. invalid param");
            return;
        }

        BufferedWriter bw = null;

        try {
            bw = new BufferedWriter(new FileWriter(file));
            bw.write(content);
        } catch (Exception e) {
            Logger.logException(6, TAG, "writeLogFile failed: " + file, e);
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns null, not "", for null or empty input. Otherwise every dash and whitespace character
     * becomes an underscore, so "1.0 beta-2" becomes "1.0_beta_2".
     */
    public static String replaceSeparators(String src) {
        if (src == null || src.length() == 0) {
            return null;
        }
        return src.replaceAll("[-\\s]", "_");
    }

    // -------------------------------------------------------------------------------------------------------------------------------------
    // 上传日志
    // -------------------------------------------------------------------------------------------------------------------------------------

    synchronized public static void startUpload(final LogCollectCallback callback) {
        // The method is synchronized, so this check and the set below happen atomically. A second
        // caller never schedules a parallel collection.
        if (uploading) {
            return;
        }
        uploading = true;

        TaskScheduler.post(new Runnable() {
            @Override
            public void run() {
                // Exceptions are swallowed here and the finally block always clears the flag.
                // collectLogFile posts the native part to the background, so the flag is cleared
                // once the Java zip is done and that task is queued, before the callback runs.
                try {
                    Logger.beginCollect();
                    collectLogFile(callback);
                    Logger.endCollect();
                } catch (Exception e) {
                } finally {
                    setUploading(false);
                }
            }
        });
    }

    synchronized public static void cancelCollect(LogCollectCallback callback) {
    }

    /**
     * The Java archive is built synchronously on the caller's thread. With a null callback the
     * method stops after that, and no native log is collected at all. An exception from the Java
     * zip is logged and no callback is made.
     */
    public static void collectLogFileAsync(LogCollectCallback callback) {
        try {
            final String javaLogName = buildDeviceLogName();
            final String javaLogFile = zipJavaLog(javaLogName);

            if (callback != null) {
                TaskScheduler.postToBackground(new Runnable() {
                    @Override
                    public void run() {

                        // If collectAppLogs throws, clogZipPath is still "". If zipClogFile
                        // throws, it still holds the raw clog path, so the catch removes that
                        // file. On any failure the callback gets "" as the native path.
                        String clogZipPath = "";
                        try {
                            clogZipPath = collectAppLogs();
                            clogZipPath = zipClogFile(clogZipPath, javaLogName);
                        } catch (Exception e) {
                            Logger.logException(5, TAG, "collectLogFile", e);
                            deleteLogFile(clogZipPath);
                            clogZipPath = "";
                        }
                        // Called on the background thread. javaLogFile is "" when the Java
                        // directory was empty or its zip was not produced.
                        callback.onLogCollected(javaLogFile, clogZipPath);

                    }
                });
            }
        } catch (Exception e) {
            Logger.logException(5, TAG, "collectLogFile", e);
        }
    }

    public static void collectLogFile(LogCollectCallback callback) {
        collectLogFileAsync(callback);
    }

    /**
     * 普通日志压缩
     *
     * @param logName 日志名称
     * @return 日志压缩包本地路径
     * @throws Exception 也由上层处理
     */
    public static String zipDefaultLogs(String logName) throws Exception {
        return zipLogDirectory(logName, LogPaths.getDefaultLogDir());
    }

    /**
     * java层日志压缩
     *
     * @param logName 日志名称
     * @return 日志压缩包本地路径
     * @throws Exception 如果有错, 由上层处理
     */
    public static String zipJavaLog(String logName) throws Exception {
        // Returns "" without copying ANR traces when the Java log directory is empty. Otherwise it
        // returns the zip path only if the archive file exists after zipping.
        final String javaLogPath = FileUtil.getAppCachePath("src_log/java");
        if (!hasContent(new File(javaLogPath))) { // 没日志内容
            return "";
        }

        final String zipFilePath = buildZipFilePath("java" + "-" + logName);
        if (zipFilePath == null) {
            return "";
        }

        // ANR traces are copied into the Java log directory so the zip below includes them, then
        // deleted so they do not linger there. Exceptions from zipping propagate to the caller.
        final String anrPath = copyAnrTraces();
        ZipUtil.zipDirectory(javaLogPath, zipFilePath, false);
        FileUtil.deleteRecursive(new File(anrPath));

        final File zipFile = new File(zipFilePath);
        if (zipFile.exists()) {
            return zipFilePath;
        }
        return "";
    }

    /**
     * Returns the value just assigned, which is the same as the argument.
     */
    public static boolean setUploading(boolean isUploading) {
        return uploading = isUploading;
    }

    /**
     * 监控日志压缩
     *
     * @return 返回监控日志压缩包的路径
     * @throws Exception 由上层处理
     */
    public static String collectMonitorLog(String logName) throws Exception {
        String monitorLogDir = LogPaths.getMonitorLogDir();
        Logger.i(TAG, "collectMonitorLog", logName, monitorLogDir);
        return zipLogDirectory(logName, monitorLogDir);
    }

    /**
     * 压缩本地文件夹并输出文件路径
     */
    @NotNull
    public static String zipLogDirectory(String logName, String inputDir) {
        // Works on a single file as well as a directory, because hasContent accepts files. The
        // result is decided only by whether the archive exists afterwards, since any Throwable
        // from zipping is ignored.
        if (!hasContent(new File(inputDir))) { // 没日志内容
            return "";
        }

        String zipFileName = buildZipFilePath(logName);
        if (zipFileName == null) {
            return "";
        }

        try {
            ZipUtil.zipDirectory(inputDir, zipFileName, true);
        } catch (Throwable ignored) {
        }

        final File zipFile = new File(zipFileName);
        if (zipFile.exists()) {
            return zipFileName;
        }
        return "";
    }

    public static String collectNetworkDetectLog(String logName) {
        // Points at a single log file rather than a directory; zipLogDirectory accepts that
        // because hasContent returns true for any existing file.
        String inputDir = FileUtil.getAppCachePath("src_log/clog/network_detect_network.log");
        return zipLogDirectory(logName, inputDir);
    }

    /** The native crash logs: the directory NativeCrashHandler hands the crash reporter. */
    public static File getCrashFile() {
        return new File(FileUtil.getAppCachePath("src_log/java") + "crashLog");
    }

    /**
     * crash日志压缩
     *
     * @return the path of the archive, "" when the directory holds nothing
     */
    public static String readCrashFile(File crashFile) {
        return zipLogDirectory(buildCrashLogName(), crashFile.getPath());
    }

    /** The default log directory, the one zipDefaultLogs archives. */
    public static File getZipFile() {
        return new File(LogPaths.getDefaultLogDir());
    }

    /**
     * 普通日志压缩
     *
     * @return the path of the archive, "" when the directory holds nothing
     */
    public static String readZipFile(File logDir) {
        return zipLogDirectory(buildLogName("log"), logDir.getPath());
    }

    /** The monitor log directory, the one collectMonitorLog archives. */
    public static File getMonitorFile() {
        return new File(LogPaths.getMonitorLogDir());
    }

    /**
     * 监控日志压缩
     *
     * @return the path of the archive, "" when the directory holds nothing
     */
    public static String readMonitorFile(File monitorDir) {
        return zipLogDirectory(buildMonitorLogName(), monitorDir.getPath());
    }

    /** The network detection log, the one collectNetworkDetectLog archives. */
    public static File getNetworkDetectFile() {
        return new File(FileUtil.getAppCachePath("src_log/clog/network_detect_network.log"));
    }

    /**
     * Returns the archive path, or "" when the file does not exist.
     */
    public static String zipNetworkDetectLog(File networkDetectFile) {
        return zipLogDirectory(buildNetworkDetectLogName(), networkDetectFile.getPath());
    }

    /**
     * 收集会议日志
     */
    public synchronized static Promise<Boolean, Exception, Void> collectMeetingLogs() {
        // Only the thread check and the setup run inside the synchronized block; the meeting SDK
        // calls finish later on other threads. The promise is settled with true or false in
        // collectTmLogFiles, or rejected here.
        DeferredObject<Boolean, Exception, Void> deferred = new DeferredObject<>();
        if (ThreadUtil.isMainThread()) {
            Logger.e(TAG, "collectTmLog method can not be called in main thread");
            deferred.reject(new IllegalThreadStateException("collectTmLog method can not be called in main thread"));
            return deferred;
        }
        try {
            Logger.i(TAG, "collectTmLog start");
            ArrayList<String> paths = new ArrayList<>();
            // The archive is written into the Java log directory, so collectLogByName's zip of
            // src_log picks it up. The name carries only month and day, and uses the path returned
            // by getAppCachePath with no added separator.
            String zipFileName = String.format(Locale.US, "%stmlog_all_%s.zip", FileUtil.getAppCachePath("src_log/java"),
                    DateFormat.format("MMdd", System.currentTimeMillis()));
            // The local meeting implementation is preferred when both are enabled. If neither is
            // enabled the promise is rejected, and a waiting caller gets an exception immediately
            // instead of a timeout.
            if (WeworkServiceInjectObeject.getISettingInjector().localTencentMeetingEnable()) {
                Logger.i(TAG, "collectTmLog localTencentMeetingEnable");
                rx.Observable
                        .create(new rx.Observable.OnSubscribe<Void>() {
                            @Override
                            public void call(rx.Subscriber<? super Void> subscriber) {
                                // preloadAndLogin is started on the main thread through
                                // subscribeOn. The subscriber completes only when that promise's
                                // then callback fires, and only completion triggers the file
                                // request below.
                                MeetingServices.getLocalTencentMeeting()
                                        .preloadAndLogin("collectTmLog")
                                        .then(s -> {
                                            subscriber.onNext(null);
                                            subscriber.onCompleted();
                                        });
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(ThreadPools.getCommonScheduler())
                        .doOnCompleted(new rx.functions.Action0() {
                            @Override
                            public void call() {
                                // Asks for the last three days of logs as Unix seconds: the window
                                // starts 3 * 24 * 60 * 60 = 259200 seconds before now.
                                MeetingServices.getLocalTencentMeeting()
                                        .GetCollectLogFiles(System.currentTimeMillis() / 1000 - 3 * 24 * 60 * 60,
                                                System.currentTimeMillis() / 1000,
                                                new TaggedList(paths, zipFileName, deferred));
                            }
                        }).subscribe();
            } else if (WeworkServiceInjectObeject.getISettingInjector().tencentMeetingEnable()) {
                Logger.i(TAG, "collectTmLog tencentMeetingEnable");
                rx.Observable
                        .create(new rx.Observable.OnSubscribe<Void>() {
                            @Override
                            public void call(rx.Subscriber<? super Void> subscriber) {
                                MeetingServices.getTencentMeeting().preloadSDK()
                                        .then(s -> {
                                            // always is used rather than then, so the file request
                                            // runs whether Login succeeds or fails. Only
                                            // preloadSDK has to succeed.
                                            MeetingServices.getTencentMeeting().Login()
                                                    .always((state, result, reject) -> {
                                                                Logger.i(TAG, "collectTmLog tencentMeetingEnable 2");
                                                                subscriber.onNext(null);
                                                                subscriber.onCompleted();
                                                            }
                                                    );
                                        });
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(ThreadPools.getCommonScheduler())
                        .doOnCompleted(new rx.functions.Action0() {
                            @Override
                            public void call() {
                                Logger.i(TAG, "collectTmLog tencentMeetingEnable 3");
                                MeetingServices.getTencentMeeting().GetCollectLogFilesForLocal(
                                        System.currentTimeMillis() / 1000 - 3 * 24 * 60 * 60,
                                        System.currentTimeMillis() / 1000,
                                        (zipFilePathList) -> {
                                            Logger.i(TAG, "collectTmLog tencentMeetingEnable 4");
                                            collectTmLogFilesBridge(zipFilePathList, paths, zipFileName, deferred);

                                        });
                            }
                        }).subscribe();
            } else {
                Logger.v(TAG, "collectTmLog no meeting impl");
                deferred.reject(new Exception("collectTmLog no meeting impl"));
            }
        } catch (Exception e) {
            Logger.e(TAG, "collectTmLog exception:" + e);
            deferred.reject(e);
        }
        return deferred;
    }

    /**
     * Takes raw List, ArrayList and DeferredObject so an untyped SDK callback can be forwarded;
     * the unchecked conversion happens at this call.
     */
    public static void collectTmLogFilesBridge(final List zipFilePathList, final ArrayList paths, final String zipFileName, final DeferredObject deferred) {
        collectTmLogFiles(zipFilePathList, paths, zipFileName, deferred);
    }

    public static void collectTmLogFiles(final List<? extends File> list, final ArrayList<String> paths, final String zipFileName, final DeferredObject<Boolean, Exception, Void> deferred) {
        ThreadUtil.runOnBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.i(TAG, "collectTmLog，GetCollectLogFiles list.size", list.size());
                    // Absolute paths are appended to the shared paths list, which was created
                    // empty in collectMeetingLogs, and then zipped together into zipFileName.
                    for (File f : list) {
                        String p = f.getAbsolutePath();
                        paths.add(p);
                        Logger.i(TAG, "collectTmLog，GetCollectLogFiles file:" + p);
                    }
                    String zipFilePath = ZipUtil.zipFiles(paths, zipFileName);
                    Logger.i(TAG, "collectTmLog，GetCollectLogFiles zipFilePath:" + zipFilePath + ",zipFilePath:" + new File(zipFilePath).length());
                    deferred.resolve(true);
                } catch (Exception e) {
                    Logger.e(TAG, "collectTmLog，GetCollectLogFiles exception:" + e);
                    // A failure resolves the promise with false rather than rejecting it. A waiter
                    // sees completion either way and must check the value.
                    deferred.resolve(false);
                }
            }
        });

    }

    public static String collectSangForLog() {
        // Returns "" when the VPN SDK has no log directory. Otherwise it replaces any earlier
        // SangFor copy under src_log, so repeated calls do not accumulate copies.
        if (StringUtil.isBlankString(WwUtil.vpnSdkLogDir)) {
            return "";
        }
        try {
            String sangForLogPath = FileUtil.getAppCachePath("src_log") + "SangFor";
            FileUtil.deleteRecursive(new File(sangForLogPath));
            FileUtil.copyDir(WwUtil.vpnSdkLogDir, sangForLogPath);
            return sangForLogPath;
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String collectTbsCommonLog() {
        try {
            // Copies the TbsCommonlog_ prefixed files from the shared one-log directory into a
            // fresh tbs_commonlog folder under src_log. Any Throwable gives "".
            String tbsLogPath = FileUtil.getAppCachePath("src_log") + "tbs_commonlog";
            FileUtil.deleteRecursive(new File(tbsLogPath));
            FileUtil.copyDirWithPrefix(FileUtil.getOneLogDir(), "TbsCommonlog_", tbsLogPath);
            return tbsLogPath;
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String collectTbsOneLog() {
        try {
            // Same as collectTbsCommonLog but for the TbsOnelog_ prefix, into its own folder, so
            // the two sets of files stay apart.
            String tbsLogPath = FileUtil.getAppCachePath("src_log") + "tbs_onelog";
            FileUtil.deleteRecursive(new File(tbsLogPath));
            FileUtil.copyDirWithPrefix(FileUtil.getOneLogDir(), "TbsOnelog_", tbsLogPath);
            return tbsLogPath;
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String collectX5Logs() {
        try {
            String x5LogPath = FileUtil.getAppCachePath("src_log") + "x5_log";
            String tbsLiveLogPath = x5LogPath + File.separator + "liveLog";
            String qbLogPath = x5LogPath + File.separator + "netLog";
            String tbsLogPath = x5LogPath + File.separator + "tbsLog";

            // One parent folder holds three subfolders, and the parent path is returned so
            // deleteCollectedPaths can remove all of them at once.
            FileUtil.deleteRecursive(new File(x5LogPath));
            FileUtil.copyDirWithPrefix(FileUtil.getTbsLiveLogDir(), "X5LiveLog_", tbsLiveLogPath);
            FileUtil.copyDirWithPrefix(FileUtil.getQQBrowserDir(), "X5NetLog_", qbLogPath);
            FileUtil.copyDirWithPrefix(FileUtil.getTbsLogDir(), "X5TbsLog_", tbsLogPath);
            return x5LogPath;
        } catch (Throwable ignored) {
        }
        return "";
    }

    public static String copyAnrTraces() {
        try {
            String dirPath = FileUtil.getAppCachePath("src_log/java") + "anr";
            FileUtil.deleteRecursive(new File(dirPath));
            // Tries three sources in order, and the returned path follows the last one tried. If
            // the whole /data/anr copy fails, it tries the package trace file. If that fails too,
            // it tries traces.txt: ".../anr" becomes ".../anr/traces_com.tencent.wework.txt", then
            // ".../anr/traces.txt". The result of the last copy is not checked.
            if (!FileUtil.copyDir("/data/anr", dirPath)) {
                dirPath += "/" + "traces_com.tencent.wework.txt";
                if (!FileUtil.copyFile("/data/anr/" + "traces_com.tencent.wework.txt", dirPath)) {
                    dirPath = new File(dirPath).getParent() + "/" + "traces.txt";
                    FileUtil.copyFile("/data/anr/" + "traces.txt", dirPath);
                }

            }
            return dirPath;
        } catch (Throwable e) {
        }
        return "";
    }

    public static String collectPerformanceData() {
        try {
            String preDirPath = FileUtil.getAppCachePath("perfermance_data");
            // The archive is built in the zip directory first and then moved to
            // src_log/perfermance_data.zip. collectLogByName's zip of src_log then includes it,
            // and deleteCollectedPaths removes it afterwards.
            String preFilePath = buildZipFilePath("perfermance_data");

            try {
                ZipUtil.zipDirectory(preDirPath, preFilePath, false);
            } catch (Throwable e) {
                Logger.logException(5, TAG, "collectLog", e);
            }

            // 删除文件
            String dstDataPath = FileUtil.getAppCachePath("src_log") + "perfermance_data.zip";
            FileUtil.deleteRecursive(new File(dstDataPath));
            // 移动到src_log目录下
            FileUtil.renameFile(preFilePath, dstDataPath);
            return dstDataPath;

        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Each collector returns "" on failure or when it has nothing, so the list can hold empty
     * entries. deleteCollectedPaths skips them. The performance data entry is present only when
     * the PERF_LOG flag is on.
     */
    public static List<String> collectAllLogPaths() {
        List<String> collectPaths = new ArrayList<>();

        collectPaths.add(copyAnrTraces());
        collectPaths.add(collectSangForLog());

        // tbs log
        collectPaths.add(collectTbsOneLog());
        collectPaths.add(collectTbsCommonLog());

        collectPaths.add(collectX5Logs());

        // 性能日志
        if (FeatureFlags.PERF_LOG.getValue()) {
            collectPaths.add(collectPerformanceData());
        }

        return collectPaths;
    }

    // 本地log压缩
    public static String collectLogByName(String logName) throws Exception {
        final String zipDirPath = FileUtil.getAppCachePath("src_log");
        // The emptiness check runs before anything is copied into src_log, so an empty tree
        // returns "" without collecting extras.
        if (!hasContent(new File(zipDirPath))) { // 没日志内容
            return "";
        }
        List<String> paths = collectAllLogPaths();
        final String zipFilePath = buildZipFilePath(logName);

        // 把之前打印的日志写入文件
        try {
            // Flushes the xlog appender and then Logger before zipping, so that buffered lines
            // reach the files being archived.
            Log.appenderFlush(true);
        } catch (Exception e) {
            Logger.log(TAG, "appenderFlush error", e.toString());
        }
        Logger.flush();

        // 等待会议日志收集到本地后再一起压缩
        try {
            // Blocks for at most 60 seconds while meeting logs are zipped into src_log/java. A
            // timeout, a rejection or a false result is only logged, and the zip goes ahead
            // without them.
            collectMeetingLogs().waitSafely(60 * 1000);
        } catch (Exception e) {
            Logger.i(TAG, "collectLog by logName ，waitSafely exception:" + e);
        }
        Logger.i(TAG, "collectTmLog end");
        try {
            ZipUtil.zipDirectory(zipDirPath, zipFilePath, false);
        } catch (Throwable e) {
            Logger.logException(5, TAG, "collectLog", e);
        }
        // Removes the copies made by collectAllLogPaths, and then the native log.bin, only after
        // the archive has been written, so both were included in it.
        deleteCollectedPaths(paths);
        //清除日志本地文件
        String clogFilename = FileUtil.getAppCachePath("src_log/clog") + "log.bin";
        if (FileUtil.fileExists(clogFilename)) {
            deleteLogFile(clogFilename);
        }

        final File zipFile = new File(zipFilePath);
        if (zipFile.exists()) {
            return zipFilePath;
        }
        return "";
    }

    /**
     * Creates the clog file and asks the native Application to write its logs to that path. It
     * returns the path only when CollectLogs reports success and the file exists; otherwise it
     * returns "".
     */
    public static String collectAppLogs() throws IOException {
        String logPath = createClogPath();
        File file = new File(logPath);
        FileUtil.ensureFile(file);
        if (Application.getInstance().CollectLogs(logPath) && FileUtil.fileExists(logPath)) {
            return logPath;
        }
        return "";
    }

    public static void deleteCollectedPaths(List<String> paths) {
        // Each non-empty path is removed recursively, so entries may be files or directories.
        for (String p : paths) {
            if (!StringUtil.isNullOrEmpty(p)) {
                FileUtil.deleteRecursive(new File(p));
            }
        }
    }

    /**
     * 自动压缩并且删除日志文件
     *
     * @param logPath 日志路径
     * @return 日志压缩包路径
     * @throws Exception 错误时抛出
     */
    public static String zipLogFile(String logPath, String logName) throws Exception {
        // A null or empty path gives "" without zipping. If zipping throws, the source is not
        // deleted and the exception reaches the caller, which in collectLogFileAsync removes the
        // file itself.
        if (logPath == null || logPath.equals("")) {
            return "";
        }

        // The "c-" prefix keeps the native archive's name apart from the "java-" archive built
        // from the same logName.
        String zipFilePath = buildZipFilePath("c" + "-" + logName);
        ZipUtil.zipDirectory(logPath, zipFilePath,false);

        // The source log is deleted once zipping returns without throwing, even before the code
        // checks that the archive exists.
        deleteLogFile(logPath);

        final File zipFile = new File(zipFilePath);
        if (zipFile.exists()) {
            return zipFilePath;
        }
        return "";
    }

    public static String zipClogFile(String clogPath, String logName) throws Exception {
        return zipLogFile(clogPath, logName);
    }

    /**
     * 删除日志文件.阅后即焚.
     *
     * @param path 日志路径
     * @return 是否成功
     */
    public static boolean deleteLogFile(String path) {
        // Deletes through File and then also runs a shell "rm" on the same path. It returns true
        // whenever nothing throws, including when the file did not exist.
        try {
            final File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            WwUtil.execCommand("rm " + path);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * logName 包含 java- 时, 删除java日志目录下的文件
     */
    public static boolean deleteJavaLogFiles(String logName) {

        // The "java-" test matches the prefix that zipJavaLog puts on its archive names. Any other
        // name returns false and deletes nothing.
        if (logName == null || logName.indexOf("java-") < 0) {
            return false;
        }

        final String javaLogDirName = FileUtil.getAppCachePath("src_log/java");
        final File javaLogDir = new File(javaLogDirName);

        // A missing or empty directory counts as success.
        if (!javaLogDir.exists() ){
            return true;
        }
        final String[] dirchildren = javaLogDir.list();
        if (dirchildren == null || dirchildren.length == 0) {
            return true;
        }

        final StringBuilder builder = new StringBuilder();
        for (final String c : dirchildren) {

            if (c == null) {
                continue;
            }

            builder.setLength(0);

            // Paths are rebuilt from getAppCachePath plus the child name, and only direct children
            // are deleted. The directory itself is kept.
            builder.append(FileUtil.getAppCachePath("src_log/java"));
            builder.append(c);


            File f = new File(builder.toString());

            if (f.exists()) {
                boolean result = f.delete();

                android.util.Log.d("logUpload","delete "+builder.toString()+" "+result);

            }
        }

        return true;
    }
}
