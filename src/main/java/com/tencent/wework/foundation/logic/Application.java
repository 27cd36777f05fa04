/*
 * Connects the Java app layer to a native core through one class. Most static methods forward to
 * the IWeworkServiceApi stored by initWeworkServiceEngine; when none is stored they return a
 * neutral value such as "", false, 0, -1 or an empty array. The other methods are declared native.
 * The process-wide instance comes from getInstance, and its constructor loads two native
 * libraries, pushes the Config flags to native code and calls nativeInitialize. initServiceConfig
 * and setApplicationContext should therefore run before the first getInstance, because init reads
 * Config and mContext only once. After that, native-backed managers are wrapped lazily, the corp
 * id is resolved from the profile list and cached, and product strategy repositories are cached
 * per class and filtered by corp id.
 */
package com.tencent.wework.foundation.logic;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.common.Check;
import com.tencent.wework.foundation.model.Conversation;
import com.tencent.wework.foundation.model.ILinkMeetingPermissionPromise;
import com.tencent.wework.foundation.model.ILinkMeetingRoomAlertPromise;
import com.tencent.wework.foundation.model.WeatherAssistantPushLocationPromise;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.IlinkliveModel;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.notification.ICgiCallStataChangeListener;
import com.tencent.wework.foundation.utils.XWidProtector;
import com.tencent.wework.launch.strategy.ProductStrategyRepository;
import com.tencent.wework.soload.SoLoadProxy;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Nullable;

import oicq.wlogin_sdk.request.WtloginHelper;

import unnamed.ZipUtil;
import unnamed.CorpProductStrategyRepository;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ImageUtils;
import unnamed.AppConfig;
import unnamed.ToastUtil2;

public class Application {
    public static boolean IS_CONVERSATION_LOAD_OPTIMIZE = true;
    /**
     * Library names that init loads in this order, tquic before the framework; both are mutable,
     * so reassigning them before the first getInstance changes which libraries are loaded.
     */
    public static String SO_TQUIC = "tquic";
    public static String SO_WEWORK_FRAMEWORK = "wework_framework";
    private static final String TAG = "Application";

    /**
     * Set by initWeworkServiceEngine; almost every forwarder null-checks it, so calls made before
     * registration do nothing and return their default value.
     */
    private static IWeworkServiceApi mApplicationApi;
    /**
     * Notified by onCgiCallStateChange after the registered api, so CGI state changes can be
     * observed even when no api is registered.
     */
    private static ICgiCallStataChangeListener mCgiCallStataChangeListener;
    /**
     * Passed to nativeInitialize when the singleton is built, so it must be set with
     * setApplicationContext before the first getInstance or native code receives null.
     */
    private static Context mContext;
    public static final String mDefaultSystemSoPath = "";
    private static Config sConfig = new Config();
    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private static volatile Application sharedInstance;
    /**
     * Keyed by the repository's runtime class (see setProductStrategyRepository), so a later
     * repository of the same class replaces the earlier one; the map is not synchronized.
     */
    private LinkedHashMap<Class<? extends ProductStrategyRepository>, ProductStrategyRepository> cached;
    /**
     * 0 means not yet resolved; while it stays 0, each getCorpId call repeats the profile lookup.
     */
    private long mCorpid;
    /**
     * These four are created lazily by their Get* methods with double-checked locking on
     * Application.class, hence volatile.
     */
    private volatile LocalEncryptGlobalManager mLocalEncryptGlobalManager;
    private volatile ProfileManager mProfileManager;
    private volatile SettingManager mSettingManager;
    private volatile WtloginHelper mWtLoginHelper;

    /**
     * Static flags written by initServiceConfig and read by init; init reads them only once, when
     * the singleton is created, so later changes do not reach native code through init.
     */
    public static class Config {
        public static boolean CloseDefaultMailConfig = false;
        public static boolean IS_CLOUD_DISK_ENABLED = false;
        public static boolean IS_DEBUG = false;
        public static boolean IS_DEBUG_NETWORK = false;
        public static boolean IS_FORCE_THIRD_ENCRYPT_FALIED = false;
        public static boolean IS_IMAGE_USE_CDN_MODE = false;
        public static boolean IS_LOG_ENCRPTE = false;
        public static boolean IS_OPEN_LOG = false;
        public static boolean IS_OPEN_THIRD_ENCRYPT = true;
        public static boolean IS_PUBLISH = false;
        public static boolean IS_USE_CDN_MODE = false;
        public static boolean IS_USE_WWFTN_MODE = true;
        public static boolean IS_VIDEO_USE_FULLCDN_MODE = true;

        private Config() {
        }
    }

    /**
     * false without a registered api, meaning the caller treats the video as not needing
     * compression.
     */
    public static boolean videoCompress_needCompress(long size) {
        Logger3.trace(TAG, "Application.videoCompress_needCompress", "size", Long.valueOf(size));
        if (mApplicationApi != null) {
            return mApplicationApi.videoCompress_needCompress(size);
        }
        return false;
    }

    /**
     * Logs the input paths and the result; the result stays false when no api is registered.
     */
    public static boolean videoCompress_compressing(String inputPath, String outputPath) {
        Logger3.trace(TAG, "Application.videoCompress_getCompressVideoPath", "inPath", inputPath, "outPath", outputPath);
        boolean ret = false;
        if (mApplicationApi != null) {
            ret = mApplicationApi.videoCompress_compressing(inputPath, outputPath);
        }
        Logger3.trace(TAG, "Application.videoCompress_getCompressVideoPath", "ret", Boolean.valueOf(ret));
        return ret;
    }

    /**
     * Returns "" without a registered api, so callers must treat an empty path as no compressed
     * output.
     */
    public static String videoCompress_getCompressVideoPath(String originPath) {
        Logger3.trace(TAG, "Application.videoCompress_getCompressVideoPath", "originPath", originPath);
        if (mApplicationApi != null) {
            return mApplicationApi.videoCompress_getCompressVideoPath(originPath);
        }
        return "";
    }

    public static String videoCompress_compressingNew(String originPath){
        Logger3.trace(TAG,"Application.videoCompress_compressingNew", "originPath",originPath);
        if(mApplicationApi!=null) {
            return mApplicationApi.videoCompress_getCompressVideoPath(originPath);
        }

        return "";
    }


    /**
     * The payload is parsed as a CheckinPushMessage before the api is checked; a parse failure or
     * any throwable from the api is logged and swallowed, so a bad payload never reaches the
     * caller. Logging uses the length, or 0 for null.
     */
    public static void showStrongReminder(byte[] data, boolean isNeedConfirm, boolean force) {
        Logger3.trace(TAG, "Application.showStrongReminder", "data", data == null ? 0 : data.length);
        try {
            WwRichmessage.CheckinPushMessage checkinPushMessage = WwRichmessage.CheckinPushMessage.parseFrom(data);
            if (mApplicationApi != null) {
                mApplicationApi.showStrongReminder(checkinPushMessage, isNeedConfirm, force);
            }
        } catch (Throwable e) {
            Logger3.warn(TAG, "showStrongReminder", e);
        }
    }

    /**
     * The native declarations below link against the libraries loaded in init; calling one before
     * a library that provides it has loaded fails with UnsatisfiedLinkError, and this applies to
     * the static ones too.
     */
    public static native void autoSetGapHardcodeIP(String ip);

    public static native String getGapHardcodeIP();

    public static native String getWWHttpTestIP();

    public static native String[] nativeGetExistFiles(String[][] fileGroups);

    /**
     * Shared by getFileSize and isFileExist, which interpret its result differently.
     */
    private static native long nativeGetFileSize(String path);

    public static native int nativeGetLocalEnableQUIC();

    public static native int nativeGetLocalEnableTcp();

    /**
     * This handle and the other two native manager getters are wrapped once by the matching Get*
     * method and cached.
     */
    private native long nativeGetLocalEncryptGlobalManager();

    private native long nativeGetProfileManager();

    private native long nativeGetSettingManager();

    /**
     * Called only through getXwid, which supplies a 200-byte buffer and the matching size.
     */
    public static native byte[] nativeGetXwid(Object context, byte[] buffer, int size);

    public static native boolean nativeHasFileExist(String[] paths);

    /**
     * Runs last in init, after libraries, IPv6 and the Config switches have been applied.
     */
    private native void nativeInitialize(Object context, boolean logEncrypt);

    public static native boolean nativeIsFileExist(String path);

    public static native boolean nativeIsHttp2Enabled();

    public static native byte[] nativeParseDebugUrl(long handle, String url, String extra);

    public static native void nativeSetHttp2Enabled(boolean enable);

    public static native void nativeSetIpv6Enable(boolean enable);

    public static native void nativeSetLocalEnableQUIC(int enable);

    public static native void nativeSetLocalEnableTcp(int enable);

    public static native void nativeSetWeworkHostIpv6Enable(boolean enable);

    public static native String nativeUdpTraceInfo(String info);

    public static native void reportReportNetworkStruct(byte[] data);

    public static native void setGapHardcodeIP(String ip);

    public static native void setWWHttpTestIP(String ip);

    public native byte[] base64Decode(byte[] data);

    public native void clearNetFlow(long value);

    public static byte[] getEncryptedClientBuff(String uuid) {
        return mApplicationApi.getEncryptedClientBuff(uuid);
    }

    public native long getNetFlow(int type, long value);

    public static byte[] getSDKSignBuff(byte[] buff) {
        return mApplicationApi.getSDKSignBuff(buff);
    }

    public native boolean getUseDbEncrypt();

    public native byte[] nativeAesEncode(byte[] data, byte[] key);

    public native void nativeDebugSetContinusReceipt(int value);

    public native void nativeDebugSetForceReceipt(int value);

    public native void nativeDebugSetMixReceipt(int value);

    public native int nativeGetDebugSimpleReceipt();

    public native int nativeIsDebugContinusReceipt();

    public native int nativeIsDebugForceReceipt();

    public native int nativeIsDebugMediaReceipt();

    public native int nativeIsDebugMixReceipt();

    public native void nativeSetAndroidFilePath(String path);

    public native void nativeSetDebugMediaReceipt(int value);

    public native void nativeSetDebugSimpleReceipt(int value);

    public native void nativeSetFetchCompressOrg(int type, boolean enable);

    public native void nativeSetLocale(int locale);

    public native NotificationInfo parseMsgPushData(byte[] data);

    public native void setCdnMode(boolean enable);

    public native void setDebugNetwork(boolean enable);

    public native void setDefaultMailConfigClose(boolean enable);

    public native void setEnableMulti(boolean enable);

    public native void setForceRefreshOpenApiMode(boolean enable);

    public native void setImageCdnMode(boolean enable);

    public native void setNetWorkChanged(boolean isApp, boolean isWifi);

    public native boolean setNetWorkType(int type, int subType);

    public native void setNewLoginMode(boolean isNewLoginMode);

    public native void setUseDbEncrypt(boolean isUseDbEncrypt);

    public native void setVideoFullCdnMode(boolean enable);

    public native void setVirtualCorpEnable(boolean isVirtualCorpEnable);

    public native void setWWftnMode(boolean enable);

    public native void testHotfixNativeCrash(boolean isColdDown);

    private native long nativeCollectLogs(String fileName, int nLevel);

    /**
     * Reached only from getInstance; the fields start empty and init then performs the one-time
     * native setup. If init throws, the instance is never stored.
     */
    private Application() {
        this.mProfileManager = null;
        this.mLocalEncryptGlobalManager = null;
        this.mSettingManager = null;
        this.mWtLoginHelper = null;
        this.cached = new LinkedHashMap<>();
        this.mCorpid = 0;
        init();
    }

    public static String getZipFileContent(int what) {
        if (mApplicationApi != null) {
            return mApplicationApi.getZipFileContent(what);
        }
        return "";
    }

    public static String get_backward_local_path(byte[] path, int flags) {
        if (mApplicationApi != null) {
            return mApplicationApi.get_backward_local_path(path, flags);
        }
        return "";
    }

    /**
     * Copies each flag into Config and hands the log, publish and debug flags to Check and the
     * cloud disk flag to ServiceManager. logEncrypt is stored last, after those calls. init reads
     * these values, so this must run before the first getInstance to take effect.
     */
    public static void initServiceConfig(boolean openLog, boolean publish, boolean debugNetwork, boolean useCdnMode, boolean imageUseCdnMode, boolean videoUseFullCdnMode, boolean useWwftnMode, boolean closeDefaultMailConfig, boolean openThirdEncrypt, boolean forceThirdEncryptFailed, boolean cloudDiskEnabled, boolean logEncrypt, boolean debug) {
        Config.IS_OPEN_LOG = openLog;
        Config.IS_PUBLISH = publish;
        Config.IS_DEBUG_NETWORK = debugNetwork;
        Config.IS_USE_CDN_MODE = useCdnMode;
        Config.IS_IMAGE_USE_CDN_MODE = imageUseCdnMode;
        Config.IS_VIDEO_USE_FULLCDN_MODE = videoUseFullCdnMode;
        Config.IS_USE_WWFTN_MODE = useWwftnMode;
        Config.CloseDefaultMailConfig = closeDefaultMailConfig;
        Config.IS_OPEN_THIRD_ENCRYPT = openThirdEncrypt;
        Config.IS_FORCE_THIRD_ENCRYPT_FALIED = forceThirdEncryptFailed;
        Config.IS_CLOUD_DISK_ENABLED = cloudDiskEnabled;
        Config.IS_DEBUG = debug;
        Check.config(Config.IS_OPEN_LOG, Config.IS_PUBLISH, Config.IS_DEBUG);
        ServiceManager.config(Config.IS_CLOUD_DISK_ENABLED);
        Config.IS_LOG_ENCRPTE = logEncrypt;
    }

    /**
     * Replaces any earlier api; passing null makes every null-checked forwarder fall back to its
     * default again.
     */
    public static void initWeworkServiceEngine(IWeworkServiceApi api) {
        mApplicationApi = api;
    }

    public static long getFileSize(String filePath) {
        // Clamps negative native results, so a native -1 becomes 0 and callers never see a
        // negative size.
        return Math.max(nativeGetFileSize(filePath), (long) 0);
    }

    public static boolean isFileExist(String filePath) {
        // A file counts as existing only if its native size is above 0, so an empty file yields
        // false here even when present on disk.
        return nativeGetFileSize(filePath) > 0;
    }

    public static boolean isFileExistFastest(String filePath) {
        // Skips the size query and relies only on the native existence check, so its answer can
        // differ from isFileExist for empty files.
        return nativeIsFileExist(filePath);
    }

    /**
     * Returns 0 after ZipUtil.unzip completes and -1 on any throwable, whose stack trace is
     * printed; a null third argument is passed as given.
     */
    public static int UnzipFileAtPath(String zipPath, String destDir) {
        try {
            ZipUtil.unzip(zipPath, destDir, null);
            return 0;
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Like this one, the environment getters below return "" when no api is registered, so an
     * empty string can mean unknown rather than a real value.
     */
    public static String getCalLanguage() {
        if (mApplicationApi != null) {
            return mApplicationApi.getCalLanguage();
        }
        return "";
    }

    public static String getLanguage() {
        if (mApplicationApi != null) {
            return mApplicationApi.getLanguage();
        }
        return "";
    }

    public static String getModel() {
        if (mApplicationApi != null) {
            return mApplicationApi.getModel();
        }
        return "";
    }

    public static String getRom() {
        if (mApplicationApi != null) {
            return mApplicationApi.getRom();
        }
        return "";
    }

    public static String getOs() {
        if (mApplicationApi != null) {
            return mApplicationApi.getOs();
        }
        return "";
    }

    public static String getAppId() {
        if (mApplicationApi != null) {
            return mApplicationApi.getAppId();
        }
        return "";
    }

    public static String getPackageName() {
        if (mApplicationApi != null) {
            return mApplicationApi.getPackageName();
        }
        return "";
    }

    public static String getAppVersion() {
        if (mApplicationApi != null) {
            return mApplicationApi.getAppVersion();
        }
        return "";
    }

    public static String getChannelId() {
        if (mApplicationApi != null) {
            return mApplicationApi.getChannelId();
        }
        return "";
    }


    public static String GetOaid() {
        if (mApplicationApi != null) {
            return mApplicationApi.GetOaid();
        }
        return "";
    }

    /**
     * Reporting calls like this one and the ones that follow are silently dropped while no api is
     * registered.
     */
    public static void addCommonRecordPbById(int callId, String version, long execTime, String data) {
        if (mApplicationApi != null) {
            mApplicationApi.addCommonRecordPbById(callId, version, execTime, data);
        }
    }

    public static void addCommonRecordPbByVid(int callId, String version, int execTime) {
        if (mApplicationApi != null) {
            mApplicationApi.addCommonRecordPbByVid(callId, version, execTime);
        }
    }

    public static void addCommonRecordByGid(int callId, String version, String execTime) {
        if (mApplicationApi != null) {
            mApplicationApi.addCommonRecordByGid(callId, version, execTime);
        }
    }

    public static void addCommonRecordByVid(int callId, String version, String execTime) {
        if (mApplicationApi != null) {
            mApplicationApi.addCommonRecordByVid(callId, version, execTime);
        }
    }

    public static void addCommonRecordByCorpid(int callId, String version, String execTime) {
        if (mApplicationApi != null) {
            mApplicationApi.addCommonRecordByCorpid(callId, version, execTime);
        }
    }

    public static void addCommonRecordByVid2(int callId, String version, long execTime, String data) {
        if (mApplicationApi != null) {
            mApplicationApi.addCommonRecordByVid2(callId, version, execTime, data);
        }
    }

    public static String createImageCompressPath(String string) {
        if (mApplicationApi != null) {
            return mApplicationApi.createImageCompressPath(string);
        }
        return "";
    }

    public static String createVideothumbnailPath(String string) {
        if (mApplicationApi != null) {
            return mApplicationApi.createVideothumbnailPath(string);
        }
        return "";
    }

    public static String createImageThumbnailPath(String string) {
        if (mApplicationApi != null) {
            return mApplicationApi.createImageThumbnailPath(string);
        }
        return "";
    }

    public static String createImageMidthumbnailPath(String string) {
        if (mApplicationApi != null) {
            return mApplicationApi.createImageMidthumbnailPath(string);
        }
        return "";
    }

    /**
     * An empty array rather than null when no api is registered, so callers can read the length
     * without a null check.
     */
    public static byte[] fixImageOrientationByPath(String srcPath, String destPath) {
        if (mApplicationApi != null) {
            return mApplicationApi.fixImageOrientationByPath(srcPath, destPath);
        }
        return new byte[0];
    }

    /**
     * 0 is the fallback when no api is registered.
     */
    public static int performDecodePlatform(String filePath, String b640) {
        if (mApplicationApi != null) {
            return mApplicationApi.performDecodePlatform(filePath, b640);
        }
        return 0;
    }

    public static boolean deleteAppData() {
        if (mApplicationApi != null) {
            return mApplicationApi.deleteAppData();
        }
        return false;
    }

    public static void onGetSecretMediaFileThumbPath(String id, String path, byte[] dataPb, String thumbPath) {
        if (mApplicationApi != null) {
            mApplicationApi.onGetSecretMediaFileThumbPath(id, path, dataPb, thumbPath);
        }
    }

    public static String getWifiBssid() {
        if (mApplicationApi != null) {
            return mApplicationApi.getWifiBssid();
        }
        return "";
    }

    /**
     * -1 without an api, a value kept separate from any type the api reports.
     */
    public static int getNetType() {
        if (mApplicationApi != null) {
            return mApplicationApi.getNetType();
        }
        return -1;
    }

    public static void chatTaskDoUploadCdnBin(long cookie, boolean encrypt, String fileId, String key, String sha1, String sha2, String localPath, int mediaType, long fileSize, String mkt_param) {
        if (mApplicationApi != null) {
            mApplicationApi.chatTaskDoUploadCdnBin(cookie, encrypt, fileId, key, sha1, sha2, localPath, mediaType, fileSize, mkt_param);
        }
    }

    public static void chatTaskDoRenewCdnBin(long cookie, String filePath, String[] cdnResToken, int[] adRespInfo) {
        if (mApplicationApi != null) {
            mApplicationApi.chatTaskDoRenewCdnBin(cookie, filePath, cdnResToken, adRespInfo);
        }
    }

    /**
     * Does not depend on the api: it reads the image dimensions and file size, fills only width,
     * height and size of a FileMessage and returns it serialized; other fields keep their
     * defaults.
     */
    public static byte[] getImageInfo(String path) {
        Point imgSize = ImageUtils.getImageSizeFromFile(path);
        WwRichmessage.FileMessage msg = new WwRichmessage.FileMessage();
        msg.width = imgSize.x;
        msg.height = imgSize.y;
        msg.size = FileUtil.getFileSize(path);
        return MessageNano.toByteArray(msg);
    }

    /**
     * The api returns a message that is serialized here; without an api the result is an empty
     * array, not an encoded empty message.
     */
    public static byte[] getVideoInfo(String path) {
        if (mApplicationApi != null) {
            return MessageNano.toByteArray(mApplicationApi.getVideoInfo(path));
        }
        return new byte[0];
    }

    public static byte[] GetAudioManagerConfiguration() {
        if (mApplicationApi != null) {
            return MessageNano.toByteArray(mApplicationApi.GetAudioManagerConfiguration());
        }
        return new byte[0];
    }

    public static byte[] GetAudioStreamConfiguration(int typ) {
        if (mApplicationApi != null) {
            return MessageNano.toByteArray(mApplicationApi.GetAudioStreamConfiguration(typ));
        }
        return new byte[0];
    }

    public static boolean IsUseNativeAudioEnable() {
        if (mApplicationApi != null) {
            return mApplicationApi.IsUseNativeAudioEnable();
        }
        return false;
    }

    public static boolean IsAvailableMakeIlinkMt() {
        if (mApplicationApi != null) {
            return mApplicationApi.IsAvailableMakeIlinkMt();
        }
        return false;
    }

    public static boolean IsAudioPermissionGranted() {
        if (mApplicationApi != null) {
            return mApplicationApi.IsAudioPermissionGranted();
        }
        return false;
    }

    public static boolean is24Hour() {
        if (mApplicationApi != null) {
            return mApplicationApi.is24Hour();
        }
        return false;
    }

    public static void AskAudioPermission(ILinkMeetingPermissionPromise promise) {
        if (mApplicationApi != null) {
            mApplicationApi.AskAudioPermission(promise);
        }
    }

    public static void AskVideoPermission(ILinkMeetingPermissionPromise promise) {
        if (mApplicationApi != null) {
            mApplicationApi.AskVideoPermission(promise);
        }
    }

    public static void OnRoomNeedPlayAlert(int type, ILinkMeetingRoomAlertPromise promise) {
        if (mApplicationApi != null) {
            mApplicationApi.OnRoomNeedPlayAlert(type, promise);
        }
    }

    public static byte[] DiskNativeCommonChannel(byte[] data) {
        // Used only when no api is registered; otherwise the api's array is returned as is.
        byte[] retData = new byte[0];
        if (mApplicationApi != null) {
            return mApplicationApi.DiskNativeCommonChannel(data);
        }
        return retData;
    }

    public static boolean shouldLimitCall(String name) {
        if (mApplicationApi != null) {
            return mApplicationApi.shouldLimitCall(name);
        }
        return false;
    }

    public static boolean isTestMode() {
        // Reports false unless a registered api says the app is in test mode.
        return mApplicationApi != null ? mApplicationApi.isTestMode() : false;
    }

    public static boolean isAppForeground() {
        if (mApplicationApi != null) {
            return mApplicationApi.isAppForeground();
        }
        return false;
    }

    public static void setPerformanceMonitor(int callId, long code, long value, String msg) {
        if (mApplicationApi != null) {
            mApplicationApi.setPerformanceMonitor(callId, code, value, msg);
        }
    }

    public static void setDebugPerformanceMonitor(int callId, long code, long value, String msg1, String msg2) {
        if (mApplicationApi != null) {
            mApplicationApi.setDebugPerformanceMonitor(callId, code, value, msg1, msg2);
        }
    }

    public static String getDeviceId() {
        // Logs whether an api is registered, under its own tag, before forwarding, so missing
        // device ids can be traced to a missing registration.
        Logger3.info("imei_jni", "getDeviceId", Boolean.valueOf(mApplicationApi != null));
        if (mApplicationApi != null) {
            return mApplicationApi.getDeviceId();
        }
        return "";
    }
    public static void startRequestLocationForWeatherAssistant(WeatherAssistantPushLocationPromise promise) {
        Logger3.trace(TAG, "Application.startRequestLocationForWeatherAssistant");
        if (mApplicationApi != null) {
            mApplicationApi.startRequestLocationForWeatherAssistant(promise);
        }
    }

    public static void startRequestLocationForAutoCheckin(long callId, int checkinType, byte[] openHwDeviceList) {
        // The call id is logged as "pointer", and the device list as its length or "null". The
        // request goes to the api's startAutoCheckin.
        Logger3.trace(TAG, "Application.startRequestLocationForAutoCheckin", "pointer", Long.valueOf(callId), "type", Integer.valueOf(checkinType), "openHwDeviceList", openHwDeviceList == null ? "null" : Integer.valueOf(openHwDeviceList.length));
        if (mApplicationApi != null) {
            mApplicationApi.startAutoCheckin(callId, checkinType, openHwDeviceList);
        }
    }

    public static String getDeviceIdOnlyLogin(boolean onlyLogin) {
        Logger3.info("imei_jni", "getDeviceIdOnlyLogin", Boolean.valueOf(onlyLogin), Boolean.valueOf(mApplicationApi != null));
        if (mApplicationApi != null) {
            return mApplicationApi.getDeviceIdOnlyLogin(onlyLogin);
        }
        return "";
    }

    public static String ApiDeviceId() {
        if (mApplicationApi != null) {
            return mApplicationApi.ApiDeviceId();
        }
        return "";
    }

    public static void PreDownloadImageWithURL(String url) {
        Logger3.trace(TAG, "Application.PreDownloadImageWithURL", "url", url);
        if (mApplicationApi != null) {
            mApplicationApi.PreDownloadImageWithURL(url);
        }
    }

    public static boolean isDebug() {
        if (mApplicationApi != null) {
            return mApplicationApi.isDebug();
        }
        return false;

    }

    public static boolean isRDM() {
        if (mApplicationApi != null) {
            return mApplicationApi.isRDM();
        }
        return false;
    }

    public static boolean isRegularTest() {
        if (mApplicationApi != null) {
            return mApplicationApi.isRegularTest();
        }
        return false;
    }

    public static String debugGetFdUsage() {
        if (mApplicationApi != null) {
            return mApplicationApi.debugGetFdUsage();
        }
        return "";
    }

    public static String GetSysDevId() {
        if (mApplicationApi != null) {
            return mApplicationApi.GetSysDevId();
        }
        return "";
    }

    public static String GetAndroidID() {
        if (mApplicationApi != null) {
            return mApplicationApi.GetAndroidID();
        }
        return "";
    }

    public static byte[] GetBeautyResourceInfo() {
        // The api returns already-serialized bytes here. The fallback is the serialized form of a
        // default ILinkBeautyResourceInfo rather than a literal empty array.
        if (mApplicationApi != null) {
            return mApplicationApi.GetBeautyResourceInfo();
        }
        return MessageNano.toByteArray(new IlinkliveModel.ILinkBeautyResourceInfo());
    }

    public static byte[] GetDeviceInfo() {
        if (mApplicationApi != null) {
            return MessageNano.toByteArray(mApplicationApi.GetDeviceInfo());
        }
        return new byte[0];
    }

    public static String getDevice() {
        if (mApplicationApi != null) {
            return mApplicationApi.getDevice();
        }
        return "";
    }

    public static String getManufaturer() {
        if (mApplicationApi != null) {
            return mApplicationApi.getManufaturer();
        }
        return "";
    }

    public static String GetFacebookAttributionid() {
        if (mApplicationApi != null) {
            return mApplicationApi.GetFacebookAttributionid();
        }
        return "";
    }

    public static String getMailServerConfigPath() {
        if (mApplicationApi != null) {
            return mApplicationApi.getMailServerConfigPath();
        }
        return "";
    }

    public static String GetArchiveAlertPath() {
        if (mApplicationApi != null) {
            return mApplicationApi.GetArchiveAlertPath();
        }
        return "";
    }

    public static void deleteJsMonitorFileContent() {
        if (mApplicationApi != null) {
            mApplicationApi.deleteJsMonitorFileContent();
        }
    }

    public static String getJsMonitorFileContent() {
        if (mApplicationApi != null) {
            return mApplicationApi.getJsMonitorFileContent();
        }
        return "";
    }

    public static void deleteMonitorFileContent() {
        if (mApplicationApi != null) {
            mApplicationApi.deleteMonitorFileContent();
        }
    }

    public static String getMonitorFileContent() {
        if (mApplicationApi != null) {
            return mApplicationApi.getMonitorFileContent();
        }
        return "";
    }

    public static int getPushType() {
        if (mApplicationApi != null) {
            return mApplicationApi.getPushType();
        }
        return 0;
    }

    public static String getSaasCgiWhitelist() {
        if (mApplicationApi != null) {
            return mApplicationApi.getSaasCgiWhitelist();
        }
        return "";
    }

    public static boolean isPad() {
        // Answered by WwUtil without consulting the api, so it works before registration.
        return WwUtil.isPad();
    }

    public static boolean isAndroidBox() {
        if (mApplicationApi != null) {
            return mApplicationApi.isAndroidBox();
        }
        return false;
    }

    public static boolean isGovernmentApp() {
        if (mApplicationApi != null) {
            return mApplicationApi.isGovernmentApp();
        }
        return false;
    }

    public static boolean isBetaPackage() {
        if (mApplicationApi != null) {
            return mApplicationApi.isBetaPackage();
        }
        return false;
    }

    public static boolean startAlarm(int event, int af) {
        if (mApplicationApi != null) {
            return mApplicationApi.startAlarm(event, af);
        }
        return false;
    }

    public static boolean stopAlarm(int event) {
        if (mApplicationApi != null) {
            return mApplicationApi.stopAlarm(event);
        }
        return false;
    }

    public static void addMiniteErrorReport(int reportType, String name, int errorCode, String errorMsg, int subCode, String url, String method, int count, int duration, String extra1, String extra2, String extra3, int flag) {
        if (mApplicationApi != null) {
            mApplicationApi.addMiniteErrorReport(reportType, name, errorCode, errorMsg, subCode, url, method, count, duration, extra1, extra2, extra3, flag);
        }
    }

    public static void addOssLogInfo(String s) {
        if (mApplicationApi != null) {
            mApplicationApi.addOssLogInfo(s);
        }
    }

    public static String getFileLocalPath(byte[] fileInfoPb32, int logFlag) {
        if (mApplicationApi != null) {
            return mApplicationApi.getFileLocalPath(fileInfoPb32, logFlag);
        }
        return "";
    }

    public static String getVideoLocalPath(byte[] fileInfoPb32, int logFlag) {
        if (mApplicationApi != null) {
            return mApplicationApi.getVideoLocalPath(fileInfoPb32, logFlag);
        }
        return "";
    }

    public static String getImageMessageThumbnailDownloadPath(byte[] fileInfoPb32, int logFlag) {
        if (mApplicationApi != null) {
            return mApplicationApi.getImageMessageThumbnailDownloadPath(fileInfoPb32, logFlag);
        }
        return "";
    }

    public static String getMessageLinkDownloadPath(byte[] fileInfoPb32, int logFlag) {
        if (mApplicationApi != null) {
            return mApplicationApi.getMessageLinkDownloadPath(fileInfoPb32, logFlag);
        }
        return "";
    }

    public static String getMessageFileDownloadPath(byte[] fileInfoPb32, int logFlag) {
        if (mApplicationApi != null) {
            return mApplicationApi.getMessageFileDownloadPath(fileInfoPb32, logFlag);
        }
        return "";
    }

    /**
     * Decodes fileInfoPb32 as a VideoMessage and inspects previewImgUrl. A path starting with "/"
     * is returned unchanged. A value starting with "http", in any case, is mapped to a thumbnail
     * path built from its URL file name; that file is used if its size is above 0, and otherwise
     * the api is asked for the preview's local path. Any other prefix, or any exception while
     * parsing or resolving, leaves "".
     */
    public static String getVideoMessageThumbDownloadPath(byte[] fileInfoPb32, int logFlag) {
        String thumbPath = "";
        WwRichmessage.VideoMessage msg;
        try {
            msg = WwRichmessage.VideoMessage.parseFrom(fileInfoPb32);
            String path = StringUtils3.bytesToString(msg.previewImgUrl);
            if (!StringUtils3.startsWithIgnoreCase(path, "/")) {
                if (StringUtils3.startsWithIgnoreCase(path, "http")) {
                    path = mApplicationApi.getVideoThumbnailPath(FileUtil.getUrlFileName(msg.previewImgUrl));
                    if (FileUtil.getFileSize(path) <= 0) {
                        thumbPath = mApplicationApi.getPreviewUrlLocalPath(msg, logFlag);
                    } else {
                        thumbPath = path;
                    }
                }
            } else {
                thumbPath = path;
            }
        } catch (Exception e) {
            // falls back to an empty path
        }
        // Logs the chosen path with its size even when the path is "", which helps tell a missing
        // preview from a failed lookup.
        Logger3.verbose(TAG, "getVideoMessageThumbDownloadPath 2", thumbPath, Long.valueOf(FileUtil.getFileSize(thumbPath)));
        return thumbPath;
    }

    public static String getMessageVideoDownloadPath(byte[] fileInfoPb32, int logFlag) {
        if (mApplicationApi != null) {
            return mApplicationApi.getMessageVideoDownloadPath(fileInfoPb32, logFlag);
        }
        return "";
    }

    public static String getWeDriveFileThumbPath(long fileId) {
        if (mApplicationApi != null) {
            return mApplicationApi.getWeDriveFileThumbPath(fileId);
        }
        return "";
    }

    /**
     * Without an api the result is a single entry with key -1 and value "", so callers always get
     * a non-empty list.
     */
    public static List<AbstractMap.SimpleEntry<Integer, String>> get_forward_local_path(byte[] fileInfoPb32) {
        if (mApplicationApi != null) {
            return mApplicationApi.get_forward_local_path(fileInfoPb32);
        }
        ArrayList<AbstractMap.SimpleEntry<Integer, String>> rets = new ArrayList();
        rets.add(new AbstractMap.SimpleEntry(Integer.valueOf(-1), ""));
        return rets;
    }

    public static void addOssPbLogInfo(int taskId, byte[] ossLogInfoPb47) {
        if (mApplicationApi != null) {
            mApplicationApi.addOssPbLogInfo(taskId, ossLogInfoPb47);
        }
    }

    public static void echoNetworkInfo(String s) {
        if (mApplicationApi != null) {
            mApplicationApi.echoNetworkInfo(s);
        }
    }

    public static void onCgiCall(String info) {
        if (mApplicationApi != null) {
            mApplicationApi.onCgiCall(info);
        }
    }
    /**
     * An instance method unlike its neighbours; it reports 0 when no api is registered.
     */
    public long getSystemTimeMilliSec() {
        if(mApplicationApi != null) {
            return mApplicationApi.getSystemTimeMilliSec();
        } else {
            return 0;
        }
    }

    /**
     * The registered api is notified first, then the listener; either may be absent, and neither
     * depends on the other.
     */
    public static void onCgiCallStateChange(long callId, int seq, int retCode) {
        if (mApplicationApi != null) {
            mApplicationApi.onCgiCallStateChange(callId, seq, retCode);
        }
        if (mCgiCallStataChangeListener != null) {
            mCgiCallStataChangeListener.onCgiCallStateChange(callId, seq, retCode);
        }
    }

    public static void notifyAutoCheckinStatus(String info) {
        Logger3.trace(TAG, "Application.notifyAutoCheckinStatus", info);
        if (mApplicationApi != null) {
            mApplicationApi.autoCheckinFailNotify(info);
        }
    }

    /**
     * extra passes through StringUtils3.safeString before reaching native code, and handle is
     * passed on unchanged. If the returned bytes fail to parse, the error is logged and null is
     * returned, so callers must check for null.
     */
    public static LocalJNI.FeedbackDebugParam parseDebugUrl(long handle, String url, String extra) {
        byte[] data = nativeParseDebugUrl(handle, url, StringUtils3.safeString(extra));
        LocalJNI.FeedbackDebugParam param;
        try {
            param = LocalJNI.FeedbackDebugParam.parseFrom(data);
        } catch (Exception e) {
            Logger3.error(TAG, "parseDebugUrl", e);
            param = null;
        }
        return param;
    }

    public static void setApplicationContext(Context context) {
        mContext = context;
    }

    public static void setCgiCallStataChangeListener(ICgiCallStataChangeListener listener) {
        mCgiCallStataChangeListener = listener;
    }

    public static String getConversationNameByRemoteId(long remoteId) {
        return mApplicationApi != null ? mApplicationApi.getConversationNameByRemoteId(remoteId) : "";
    }

    public static String getConversationPhotoByRemoteId(long remoteId) {
        return mApplicationApi != null ? mApplicationApi.getConversationPhotoByRemoteId(remoteId) : "";
    }

    public static byte[] getConversationAvatarData(Conversation conv) {
        return mApplicationApi != null ? mApplicationApi.getConversationAvatarData(conv) : new byte[0];
    }

    /**
     * Check.checkInMainProc runs on every call. The first call builds the instance under the class
     * lock, which loads native libraries and initializes the native core, so it can be slow. A
     * failed construction leaves sharedInstance null and the next call tries again.
     */
    public static Application getInstance() {
        Check.checkInMainProc();
        if (sharedInstance == null) {
            synchronized (Application.class) {
                if (sharedInstance == null) {
                    sharedInstance = new Application();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * The native call runs only if XWidProtector.startProtect succeeds, and stopProtect is called
     * only on that path. When protection cannot start, the result is an empty array and no time is
     * logged.
     */
    public static byte[] getXwid() {
        byte[] ret = new byte[0];
        long start = System.currentTimeMillis();
        if (XWidProtector.startProtect()) {
            ret = nativeGetXwid(WwUtil.appContext, new byte[200], 200);
            XWidProtector.stopProtect();
            Logger3.info(TAG, "get xwid cost ", Long.valueOf(System.currentTimeMillis() - start));
        }
        return ret;
    }

    // Exits when not running in the expected process
    private void whereAmI() {
        // Creates a Throwable only so the fatal log carries a stack trace. It shows the process
        // name in a toast and then ends the process with status 0, which stops any other process
        // before init loads native libraries.
        if (!WwUtil.isMainProcess()) {
            Throwable e = new Throwable("");
            String p = WwUtil.getProcessName(WwUtil.appContext);
            ToastUtil2.show("whereAmI? proc=" + p);
            Logger3.fatal(TAG, "getProcessName whereAmI? proc=", p, e);
            System.exit(0);
        }
    }

    public long CollectLogs(String listStr, int log_expire_days) {
        // Both arguments go unchanged to nativeCollectLogs, and its long result is returned as is.
        return nativeCollectLogs(listStr, log_expire_days);
    }

    /**
     * Must be called on the main thread. It uses the same Application.class lock as getInstance,
     * and the native handle is wrapped only once, so every later call returns the same wrapper.
     */
    public LocalEncryptGlobalManager GetLocalEncryptGlobalManager() {
        Check.ensureInMainThread();
        if (this.mLocalEncryptGlobalManager == null) {
            synchronized (Application.class) {
                if (this.mLocalEncryptGlobalManager == null) {
                    this.mLocalEncryptGlobalManager = new LocalEncryptGlobalManager(nativeGetLocalEncryptGlobalManager());
                }
            }
        }
        return this.mLocalEncryptGlobalManager;
    }

    /**
     * Same lazy, main-thread-only pattern; getVid and getCorpId reach native profile data through
     * this wrapper.
     */
    public ProfileManager GetProfileManager() {
        Check.ensureInMainThread();
        if (this.mProfileManager == null) {
            synchronized (Application.class) {
                if (this.mProfileManager == null) {
                    this.mProfileManager = new ProfileManager(nativeGetProfileManager());
                }
            }
        }
        return this.mProfileManager;
    }

    public SettingManager GetSettingManager() {
        Check.ensureInMainThread();
        if (this.mSettingManager == null) {
            synchronized (Application.class) {
                if (this.mSettingManager == null) {
                    this.mSettingManager = new SettingManager(nativeGetSettingManager());
                }
            }
        }
        return this.mSettingManager;
    }

    /**
     * Unlike the other three, this helper is built from WwUtil.appContext rather than from a
     * native handle.
     */
    public WtloginHelper GetWtloginHelper() {
        Check.ensureInMainThread();
        if (this.mWtLoginHelper == null) {
            synchronized (Application.class) {
                if (this.mWtLoginHelper == null) {
                    this.mWtLoginHelper = new WtloginHelper(WwUtil.appContext);
                }
            }
        }
        return this.mWtLoginHelper;
    }

    /**
     * A cached non-zero value is returned at once. Otherwise the corp list is walked and the first
     * corp with a non-zero vid equal to getVid() is taken. For example, with current vid 5 and
     * corps {vid 0}, {vid 5, corpid 9}, the result 9 is cached. With no current profile, getVid is
     * 0, nothing matches and 0 is returned. Throwables also leave 0, so the lookup repeats on the
     * next call.
     */
    public long getCorpId() {
        if (this.mCorpid != 0) {
            return this.mCorpid;
        }
        try {
            GrandLogin.CorpInfoList corpList = GetProfileManager().GetGrandProfileService().GetCorpInfoList();
            if (!(corpList == null || corpList.corps == null)) {
                for (GrandLogin.CorpBriefInfo corp : corpList.corps) {
                    // getVid is evaluated for each corp, so each iteration queries the profile
                    // manager again.
                    if (!(corp == null || corp.vid == 0 || corp.vid != getVid())) {
                        this.mCorpid = corp.corpid;
                        break;
                    }
                }
            }
        } catch (Throwable th) {
            // keeps the unresolved corp id
        }
        Logger3.info(TAG, "getCorpId ", Long.valueOf(this.mCorpid));
        return this.mCorpid;
    }

    /**
     * Returns null when nothing is cached for the class. A CorpProductStrategyRepository is
     * returned only if its corpId equals the current getCorpId. For example, an entry stamped with
     * corp 9 returns null after a switch to corp 7 but stays in the map, so it is returned again
     * if corp 9 becomes current.
     */
    @Nullable
    public ProductStrategyRepository getProductStrategyRepository(@NonNull Class<? extends ProductStrategyRepository> param) {
        ProductStrategyRepository cache = (ProductStrategyRepository) this.cached.get(param);
        return cache == null ? null : cache instanceof CorpProductStrategyRepository ? ((CorpProductStrategyRepository) cache).corpId != getCorpId() ? null : cache : cache;
    }

    /**
     * 0 when no current profile exists; getCorpId relies on this to match no corp.
     */
    public long getVid() {
        if (GetProfileManager().checkCurrentProfileExist()) {
            return GetProfileManager().GetCurrentProfile().vid();
        }
        return 0;
    }

    public IWeworkServiceApi getWeworkServiceApi() {
        return mApplicationApi;
    }

    /**
     * Overrides the cached corp id; setting 0 makes the next getCorpId resolve it from the profile
     * list again.
     */
    public void setCorpId(long corpId) {
        this.mCorpid = corpId;
    }

    /**
     * Must run on the main thread; native failures are logged by message only and are not
     * rethrown.
     */
    public void setLocaleToSrv(int typ) {
        Check.ensureInMainThread();
        try {
            nativeSetLocale(typ);
            Logger3.info(TAG, "setLocaleToSrv locale: ", Integer.valueOf(typ));
        } catch (Throwable e) {
            Logger3.error(TAG, " setLocaleToSrv ", e.getMessage());
        }
    }

    /**
     * A corp-bound repository with corpId 0 is stamped with the current corp id, which changes the
     * object passed in. One already bound to a different corp is dropped without notice. Accepted
     * repositories replace any earlier one of the same runtime class. If getCorpId is still 0, the
     * repository stays unbound at 0.
     */
    public void setProductStrategyRepository(@NonNull ProductStrategyRepository repository) {
        if (repository instanceof CorpProductStrategyRepository) {
            CorpProductStrategyRepository greyRepository = (CorpProductStrategyRepository) repository;
            long corpId = getCorpId();
            if (greyRepository.corpId == 0) {
                greyRepository.corpId = corpId;
            } else if (greyRepository.corpId != corpId) {
                return;
            }
        }
        this.cached.put(repository.getClass(), repository);
    }

    /**
     * The process check runs first so non-main processes exit before native work starts. Libraries
     * load before any native call. nativeInitialize sits outside every try, so its failure
     * propagates out of the constructor and getInstance.
     */
    private void init() {
        whereAmI();
        loadLibrarySafe(SO_TQUIC);
        loadLibrarySafe(SO_WEWORK_FRAMEWORK);
        try {
            // IPv6 for the host is only ever switched on here; when AppConfig disables it, no
            // native call is made.
            if (!AppConfig.isIpv6Disabled()) {
                nativeSetWeworkHostIpv6Enable(true);
                Logger3.info(TAG, "setWeworkHostIpv6Enable");
            }
        } catch (Throwable e) {
            Logger3.error(TAG, "setWeworkHostIpv6Enable", e);
        }
        // The first throwable skips the remaining switches in this block; it is logged at info
        // level and initialization continues.
        try {
            MessageEncryptService.setEncryptLocalSwitch(Config.IS_OPEN_THIRD_ENCRYPT, false);
            MessageEncryptService.setForceThirdEncryptFalied(Config.IS_FORCE_THIRD_ENCRYPT_FALIED);
            setDebugNetwork(Config.IS_DEBUG_NETWORK);
            setCdnMode(Config.IS_USE_CDN_MODE);
            setImageCdnMode(Config.IS_IMAGE_USE_CDN_MODE);
            setVideoFullCdnMode(Config.IS_VIDEO_USE_FULLCDN_MODE);
            setWWftnMode(Config.IS_USE_WWFTN_MODE);
            setDefaultMailConfigClose(Config.CloseDefaultMailConfig);
            nativeSetAndroidFilePath(FileUtil.getDataRootPath());
        } catch (Throwable e2) {
            Logger3.info(TAG, "init", e2.getMessage());
        }
        nativeInitialize(mContext, Config.IS_LOG_ENCRPTE);
    }

    /**
     * Any load failure gets exactly one retry, and an UnsatisfiedLinkError is logged before
     * retrying. A second failure is logged and swallowed, so init continues, and later calls to
     * that library's native methods fail instead.
     */
    private static void loadLibrarySafe(String library) {
        try {
            SoLoadProxy.loadLibrary(library);
        } catch (Throwable e) {
            try {
                if (e instanceof UnsatisfiedLinkError) {
                    Logger3.error(TAG, "loadLibrarySafe wtf, fail:", e.getMessage());
                }
                SoLoadProxy.loadLibrary(library);
            } catch (UnsatisfiedLinkError e1) {
                Logger3.error(TAG, "loadLibrarySafe wtf, fail2:", e1);
            } catch (Throwable e2) {
                Logger3.error(TAG, "loadLibrarySafe error:", e2);
            }
        }
    }
}
