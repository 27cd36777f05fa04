/*
 * Wraps Android calls that read identifiers, network, location, contacts, media, clipboard,
 * Bluetooth, camera and process data. Most wrappers first record the access through logHook or
 * reportHook. They then check privacy consent from SensitiveInfoHookDelegate.hasAgreedPermission
 * and runtime permissions, and return an empty, null or zero value or a substitute ID when access
 * is not allowed. SSID, BSSID, MAC and IP values are kept in static fields after the first
 * permitted read. A counted report goes from reportHook, which adds a stack trace and a per-type
 * call count from countRecentCalls, to reportDebugInfo, which trims it. reportPerformanceData then
 * writes it as zipped JSON on a background thread.
 */
package unnamed;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.api.PerformanceMonitor;
import com.tencent.wework.permissionutil.IPermission;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class SensitiveInfoHook {
    /**
     * Both maps are keyed by type code. They hold the start of the current 800 ms counting window
     * and the number of calls in it. They are plain HashMaps, accessed only under the class lock.
     */
    public static final HashMap<Integer, Long> lastCallTimes = new HashMap();
    public static final HashMap<Integer, Integer> callCounts = new HashMap();
    /**
     * These flags make each value a one-shot read: the getter that owns the flag clears it after
     * its first fetch, and nothing in this class sets it back to true, so later calls return the
     * stored value.
     */
    public static boolean shouldFetchBssid = true;
    public static boolean shouldFetchSsid = true;
    public static boolean shouldFetchIpAddress = true;
    public static String ssid = "";
    public static String bssid = "";
    /**
     * Empty or null means not yet read. getWifiMacAddress and getMacAddress refill these only
     * while they are empty or null.
     */
    public static String macAddress = "";
    public static byte[] macAddressBytes = null;
    public static int ipAddress = 0;

    public static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(@NotNull ActivityManager activityManager) {
        List<ActivityManager.RunningAppProcessInfo> runningAppsProcessInfoList;
        // With shouldCountCalls false, reportHook builds no report, so this access is never
        // counted or written.
        reportHook("获取正在运行的进程", 19, false);
        // Starts as true, so if the consent check throws, the method falls through to the real
        // system call.
        boolean privacyAgreed = true;

        try {
            privacyAgreed = SensitiveInfoHookDelegate.hasAgreedPermission();
        } catch (Throwable t) {
            DebugLogger.error("SensitiveInfoHookDelegate.TAG", "getRunningAppProcesses isUserPrivacyAllowed error:", t);
        }

        if (!privacyAgreed) {
            // Before consent, the helper's list is used instead of the system call, unless it is
            // empty, in which case the system call still runs.
            runningAppsProcessInfoList = RunningAppProcessHelper.INSTANCE.getRunningAppProcessInfoList();
            if (!runningAppsProcessInfoList.isEmpty()) {
                return runningAppsProcessInfoList;
            }
        }

        runningAppsProcessInfoList = activityManager.getRunningAppProcesses();
        return runningAppsProcessInfoList;
    }

    /** getRunningProcesses under the name its callers use. */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(@NotNull ActivityManager activityManager) {
        return getRunningProcesses(activityManager);
    }

    public static final List getRunningTasks(@NotNull ActivityManager activityManager, int maxNum) {
        // Uncounted report: the call always goes straight to ActivityManager.getRunningTasks.
        reportHook("获取正在运行的task", 18, false);
        List runningTasks = activityManager.getRunningTasks(maxNum);
        return runningTasks;
    }

    public static final String getSsid(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return "";
        } else {
            boolean hasAgreedPermission = SensitiveInfoHookDelegate.hasAgreedPermission();
            // hasLocationPermission already includes the consent check. GPS availability is also
            // required, so an SSID is never read while location is off.
            if (!hasLocationPermission() ||
                    !AttendanceManager.getInstance().hasGPSPermissionAndGPSAvailable()) {
                Logger3.debug("SensitiveInfoHookDelegate.TAG", "ssid: jdoe: not location permission");
                return "";
            }
            Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"getSSID", "hasAgreedPrivacy = ", hasAgreedPermission});
            if (hasAgreedPermission) {
                Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"jdoe: 获取ssid = ", ssid});
                // Only the first permitted call reads the SSID from the WifiInfo. Later calls
                // return that stored string even when they are given a different WifiInfo.
                if (shouldFetchSsid) {
                    logHook("获取ssId", 22);
                    ssid = wifiInfo.getSSID();
                    Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"jdoe: 新的ssid = ", ssid});
                    shouldFetchSsid = false;
                }
                return ssid;
            } else {
                return "";
            }
        }
    }

    public static final List getScanResults(@NotNull WifiManager wifiManager) {
        List scanResults;
        // Without consent and location permission, an empty ArrayList is returned and nothing is
        // logged.
        if (hasLocationPermission()) {
            logHook("获取附近的Wifi", 5);
            scanResults = wifiManager.getScanResults();
        } else {
            scanResults = new ArrayList();
        }

        return scanResults;
    }

    public static String getSerialNumber() {
        logHook("获取SN", 12);
        return WwUtil.getSerialNumber();
    }

    public static final String getIccid(@NotNull TelephonyManager telephonyManager) {
        logHook("获取ICCID", 6);
        String simSerialNumber;
        try {
            // Any Throwable from the SIM query, a missing-permission exception for example, is
            // logged, and the device ID from WwUtil is returned in its place.
            simSerialNumber = telephonyManager.getSimSerialNumber();
        } catch (Throwable throwable) {
            Logger3.log(4, "SensitiveInfoHookDelegate.TAG", "getSimSerialNumber", throwable);
            simSerialNumber = WwUtil.getDeviceId();
        }

        return simSerialNumber;
    }

    public static final String getAndroidId(ContentResolver contentResolver, String name) {
        String androidId;
        // Only the "android_id" key is intercepted. Other keys, and a null name, go straight to
        // Settings.Secure. Before consent the Android ID comes back as an empty string.
        if (name != null && name.equals("android_id")) {
            logHook("获取AndroidId", 11);
            boolean hasAgreedPrivacy = SensitiveInfoHookDelegate.hasAgreedPermission();
            Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"getAndroidId", "hasAgreedPrivacy = ", hasAgreedPrivacy});
            if (hasAgreedPrivacy) {
                androidId = WwUtil.getAndroidIdValue();
            } else {
                androidId = "";
            }
        } else {
            androidId = Settings.Secure.getString(contentResolver, name);
        }

        return androidId;
    }

    public static final String getImsi(@NotNull TelephonyManager telephonyManager) {
        logHook("获取IMSI", 7);
        // The access is logged, but the TelephonyManager is never queried, so the result is always
        // an empty string.
        return "";
    }

    public static void listenPhoneState(@NotNull TelephonyManager telephonyManager, PhoneStateListener listener, int events) {
        try {
            // Exceptions from listen are logged and swallowed, so the caller gets no sign that
            // registration failed. Nothing is reported for this access.
            telephonyManager.listen(listener, events);
        } catch (Exception e) {
            Logger3.error("SensitiveInfoHookDelegate.TAG", "listen error:", e);
        }
    }

    public static Camera openCamera(int cameraId) {
        reportHook("打开摄像头", 100, false);
        // While the app is in the background without overlay permission, the camera is not opened
        // and a RuntimeException is thrown to the caller.
        if (WwUtil.appState.isInBackground() && !PermissionHelper.hasOverlayPermission()) {
            throw new RuntimeException("没有悬浮窗权限");
        } else {
            Camera camera = Camera.open(cameraId);
            return camera;
        }
    }

    @RequiresApi(api = 26)
    public static final Cursor queryContentWithBundle(ContentResolver contentResolver, @NonNull Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        Cursor query;
        // The Uri is compared by value, so any Uri equal to these constants is matched. Contact
        // queries are reported but not gated. Image and video queries return null before consent.
        if (ContactsContract.Contacts.CONTENT_URI.equals(uri)) {
            logHook("获取通讯录", 15);
        } else if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) && !MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
            query = contentResolver.query(uri, projection, queryArgs, cancellationSignal);
            return query;
        } else {
            logHook("获取多媒体文件", 16);
            if (!SensitiveInfoHookDelegate.hasAgreedPermission()) {
                query = null;
                return query;
            }
        }

        query = contentResolver.query(uri, projection, queryArgs, cancellationSignal);
        return query;
    }

    /**
     * Same routing as queryContentWithBundle: contacts are reported and queried, images and video
     * return null before consent, and any other Uri is queried without a report.
     */
    public static final Cursor queryContent(ContentResolver contentResolver, @NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor query;
        if (ContactsContract.Contacts.CONTENT_URI.equals(uri)) {
            logHook("获取通讯录", 15);
        } else if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) && !MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
            query = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
            return query;
        } else {
            logHook("获取多媒体文件", 16);
            if (!SensitiveInfoHookDelegate.hasAgreedPermission()) {
                query = null;
                return query;
            }
        }

        query = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
        return query;
    }

    /**
     * Same routing again, for the overload that takes a selection, a sort order and a
     * CancellationSignal.
     */
    public static final Cursor queryContentWithSignal(ContentResolver contentResolver, @NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        Cursor query;
        if (ContactsContract.Contacts.CONTENT_URI.equals(uri)) {
            logHook("获取通讯录", 15);
        } else if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri) && !MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
            query = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
            return query;
        } else {
            logHook("获取多媒体文件", 16);
            if (!SensitiveInfoHookDelegate.hasAgreedPermission()) {
                query = null;
                return query;
            }
        }

        query = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
        return query;
    }

    public static final List queryIntentActivities(@NotNull PackageManager packageManager, @NonNull Intent intent, int flags) {
        // Reported on every call, then always passed through to PackageManager with no consent
        // check.
        logHook("获取已安装应用列表", 13);
        return packageManager.queryIntentActivities(intent, flags);
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTimeMs, float minDistanceM, LocationListener listener) {
        // Without permission the listener is never registered, so it receives no callbacks and the
        // caller is not told.
        if (hasLocationPermission()) {
            logHook("获取位置信息", 1);
            locationManager.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener);
        }
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTimeMs, float minDistanceM, LocationListener listener, Looper looper) {
        if (hasLocationPermission()) {
            logHook("获取位置信息", 1);
            locationManager.requestLocationUpdates(provider, minTimeMs, minDistanceM, listener, looper);
        }
    }

    // Location data is only allowed after privacy consent and with a location permission granted.
    public static boolean hasLocationPermission() {
        if (!SensitiveInfoHookDelegate.hasAgreedPermission()) {
            return false;
        }
        return PermissionHelper.hasPermissions(WwUtil.appContext, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    public static final void logHook(String message, int value) {
        // The counted variant: the access takes part in the per-type call count and can produce a
        // debug report.
        reportHook(message, value, true);
    }

    public static final Location getLastKnownLocation(@NotNull LocationManager locationManager, @NotNull String provider) {
        Location location = null;
        // Returns null when consent or location permission is missing, so callers must handle a
        // null Location.
        if (hasLocationPermission()) {
            logHook("获取定位信息", 2);
            location = locationManager.getLastKnownLocation(provider);
        }
        return location;
    }

    public static final String getWifiMacAddress(WifiInfo wifiInfo) {
        String macAddressInfo;
        if (wifiInfo == null) {
            return "";
        } else {
            boolean hasAgreedPrivacy = SensitiveInfoHookDelegate.hasAgreedPermission();
            Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"getMacAddress", "hasAgreedPrivacy = ", hasAgreedPrivacy});
            if (hasAgreedPrivacy) {
                logHook("获取Mac地址", 4);
                // An empty cache triggers a new read, which also needs ACCESS_FINE_LOCATION (0 is
                // PERMISSION_GRANTED). Without it, "" is returned and nothing is cached, so a
                // later call tries again.
                if (macAddress.isEmpty()) {
                    if (ContextCompat.checkSelfPermission(WwUtil.appContext, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        return "";
                    }

                    macAddress = wifiInfo.getMacAddress();
                }

                macAddressInfo = macAddress;
            } else {
                macAddressInfo = "";
            }

            return macAddressInfo;
        }
    }

    public static final String getBssid(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return "";
        } else {
            boolean hasAgreedPrivacy = SensitiveInfoHookDelegate.hasAgreedPermission();
            // Same gate as getSsid: consent, location permission and GPS availability must all
            // hold before the BSSID is read.
            if (!hasLocationPermission() ||
                    !AttendanceManager.getInstance().hasGPSPermissionAndGPSAvailable()) {
                Logger3.debug("SensitiveInfoHookDelegate.TAG", "bssid: jdoe: not location permission");
                return "";
            }
            Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"getBSSID", "hasAgreedPrivacy = ", hasAgreedPrivacy});
            if (hasAgreedPrivacy) {
                Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"jdoe: 获取bssid = ", bssid});
                // One-shot read as in getSsid: later calls return the first BSSID stored, whatever
                // WifiInfo they pass.
                if (shouldFetchBssid) {
                    logHook("获取BssId", 20);
                    bssid = wifiInfo.getBSSID();
                    Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"jdoe: 新的bssid = ", bssid});
                    shouldFetchBssid = false;
                }
                return bssid;
            } else {
                return "";
            }
        }
    }

    public static final Set getBondedDevices(BluetoothAdapter bluetoothAdapter) {
        Set result = null;
        logHook("获取绑定的蓝牙设备", 21);
        try {
            // On API 31 and up, a missing BLUETOOTH_CONNECT permission gives an empty set without
            // calling the adapter. Any exception also gives an empty set, so the result is never
            // null here.
            if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(WwUtil.appContext, "android.permission.BLUETOOTH_CONNECT")
                    != 0) {
                result = new HashSet();
            } else {
                result = bluetoothAdapter.getBondedDevices();
            }
        } catch (Exception e) {
            Logger3.error("SensitiveInfoHookDelegate.TAG", "getBondedDevices error:", e);
            result = new HashSet();
        }

        return result;
    }

    public static final int getCallState(@NotNull TelephonyManager telephonyManager) {
        int callState;
        logHook("获取通话状态", 26);
        // The permission check applies only when both the device and the app's target SDK are at
        // least 31. Otherwise getCallState is called directly.
        if (Build.VERSION.SDK_INT >= 31 && WwUtil.getAppTargetSdkVersion() >= 31) {
            IPermission permission = IPermission.get();
            // checkNoPermitPermissions yields the permissions that are not granted, so a size
            // above zero means READ_PHONE_STATE is missing and 0 (CALL_STATE_IDLE) is returned.
            boolean noPermission = WwUtil.sizeOf(permission.checkNoPermitPermissions(WwUtil.appContext, new String[]{"android.permission.READ_PHONE_STATE"})) > 0;
            if (noPermission) {
                callState = 0;
                return callState;
            }
        }

        callState = telephonyManager.getCallState();
        return callState;
    }

    public static final CellLocation getCellLocation(@NotNull TelephonyManager telephonyManager) {
        CellLocation cellLocation = null;
        // Returns null without consent and location permission.
        if (hasLocationPermission()) {
            logHook("获取CellId", 3);
            cellLocation = telephonyManager.getCellLocation();
        }
        return cellLocation;
    }

    public static final List getConfiguredNetworks(@NotNull WifiManager wifiManager) {
        List wifiConfigurations;
        if (hasLocationPermission() && SensitiveInfoHookDelegate.hasAgreedPermission()) {
            logHook("获取已配置的WiFi信息", 25);
            wifiConfigurations = wifiManager.getConfiguredNetworks();
        } else {
            wifiConfigurations = new ArrayList();
        }

        return wifiConfigurations;
    }

    public static final List getConnectedDevices(BluetoothProfile bluetoothProfile) {
        List connectedDevices = null;
        // Shares type code 21 with getBondedDevices, so both Bluetooth reads count toward the same
        // 800 ms window. Exceptions give an empty list.
        logHook("获取连接的蓝牙设备", 21);
        try {
            connectedDevices = bluetoothProfile.getConnectedDevices();
        } catch (Exception e) {
            Logger3.error("SensitiveInfoHookDelegate.TAG", "getConnectedDevices error:", e);
            connectedDevices = new ArrayList();
        }

        return connectedDevices;
    }

    public static final WifiInfo getConnectionInfo(@NotNull WifiManager wifiManager) {
        WifiInfo connectionInfo;
        // Returns null before consent. The WifiInfo getters in this class return "" or 0 for a
        // null WifiInfo, so their results can be chained.
        if (SensitiveInfoHookDelegate.hasAgreedPermission()) {
            logHook("获取已连接的WiFi信息", 102);
            connectionInfo = wifiManager.getConnectionInfo();
        } else {
            connectionInfo = null;
        }

        return connectionInfo;
    }

    public static final String getDeviceId(@NotNull TelephonyManager telephonyManager) {
        logHook("获取DeviecId", 8);
        // The TelephonyManager is not used: the ID always comes from WwUtil.
        return WwUtil.getDeviceId();
    }

    public static final byte[] getMacAddress(@NotNull NetworkInterface networkInterface) throws SocketException {
        byte[] address;
        logHook("获取Mac地址", 4);
        boolean hasAgreedPrivacy = SensitiveInfoHookDelegate.hasAgreedPermission();
        Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"getMacAddress", "hasAgreedPrivacy = ", hasAgreedPrivacy});
        if (hasAgreedPrivacy) {
            // The cache is not keyed by interface, so once filled, every call returns the first
            // stored address whichever NetworkInterface is passed. Before consent an empty array
            // is returned.
            if ((macAddressBytes == null) || (macAddressBytes.length == 0)) {
                macAddressBytes = networkInterface.getHardwareAddress();
            }

            address = macAddressBytes;
        } else {
            address = new byte[0];
        }

        return address;
    }

    @RequiresApi(api = 26)
    public static final String getImei(@NotNull TelephonyManager telephonyManager) {
        logHook("获取IMEI", 9);
        // Both IMEI overloads return the device ID from WwUtil. The slot index is ignored.
        return WwUtil.getDeviceId();
    }

    @RequiresApi(api = 26)
    public static final String getImeiForSlot(@NotNull TelephonyManager telephonyManager, int slotIndex) {
        logHook("获取IMEI", 9);
        return WwUtil.getDeviceId();
    }

    public static final List getInstalledPackages(@NotNull PackageManager packageManager, int flags) {
        // Reported, then always passed through to PackageManager with no consent check.
        logHook("获取已安装应用列表", 13);
        return packageManager.getInstalledPackages(flags);
    }

    public static final int getIpAddress(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return 0;
        } else {
            boolean hasAgreedPrivacy = SensitiveInfoHookDelegate.hasAgreedPermission();
            Logger3.debug("SensitiveInfoHookDelegate.TAG", new Object[]{"getIpAddress", "jdoe: hasAgreedPrivacy = ", hasAgreedPrivacy});
            if (hasAgreedPrivacy) {
                // One-shot read: the first permitted call stores the int address, and later calls
                // return it. Both a null WifiInfo and missing consent give 0.
                if (shouldFetchIpAddress) {
                    logHook("获取IP地址", 101);
                    ipAddress = wifiInfo.getIpAddress();
                    shouldFetchIpAddress = false;
                }
                return ipAddress;
            } else {
                return 0;
            }
        }
    }

    public static final ClipData getClipboard(@NotNull ClipboardManager clipboardManager) {
        logHook("获取剪切板", 14);
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        // With a primary clip that has items, the clip is replaced only when the first item's text
        // is non-empty and has the same content as getClipDisableWords(); then MessageManager's
        // getClipData() is returned. In every other case the real clip is returned.
        return (clipboardManager.hasPrimaryClip() && primaryClip.getItemCount() > 0) ? (StringUtil3.isEmpty(primaryClip.getItemAt(0).getText()) || !MessageManager.getInstance().getClipDisableWords().contentEquals(primaryClip.getItemAt(0).getText()) ? primaryClip : MessageManager.getInstance().getClipData()) : primaryClip;
    }

    public static void reportDebugInfo(final PerformanceMonitor.CustomDebugInfo debugInfo) {
        // For a null debugInfo the trimming is skipped. The cast in reportPerformanceData then
        // throws inside its try, so nothing is written.
        if (null != debugInfo) {
            debugInfo.debugTypeDesc.code = 1;
            debugInfo.debugTypeDesc.desc = "合规敏感信息监测";
            // Caps the message at 20480 characters and the stack trace at 2048 before the report
            // is serialized.
            debugInfo.message1 = StringUtil3.safeString(StringUtils3.leftSubsequence(debugInfo.message1, 20480));
            debugInfo.message2 = StringUtil3.safeString(StringUtils3.leftSubsequence(debugInfo.message2, 2048));
        }

        // Monitor type 5 carries every sensitive-access report.
        reportPerformanceData(5, debugInfo);
    }

    public static void reportPerformanceData(int monitorType, Object detail) {
        // Runs only while the PERFORMANCE_REPORT flag is on and for a positive monitor type. Every
        // exception, here or on the worker thread, is swallowed, so reporting never reaches the
        // hooked call.
        if (FeatureFlags4.PERFORMANCE_REPORT.getValue().booleanValue() && monitorType > 0) {
            try {
                final PerformanceMonitor.ReportData reportData = new PerformanceMonitor.ReportData();
                reportData.monitorType = monitorType;
                reportData.detail = detail;
                final String gson = new Gson().toJson(reportData);
                // The name comes from value1 via buildCallTypeNames plus a timestamp. Example:
                // value1 22 gives "type_SSID_" followed by the time in yyyy.MM.dd_HH.mm.ss. A code
                // missing from the map gives "type_null_". detail must be a CustomDebugInfo.
                final String fileName = "type_" + SensitiveInfoHook.buildCallTypeNames().get(new Long(((PerformanceMonitor.CustomDebugInfo) reportData.detail).value1).intValue()) + "_" + DateUtil2.formatWithPattern(System.currentTimeMillis(), "yyyy.MM.dd_HH.mm.ss");
                final String path = FileUtil.getDirPath("perfermance_data") + File.separator + fileName + ".json";
                Logger3.info("ILaunch", "doReportPerformanceData gson", gson);
                ThreadUtil.execute(new Runnable() {
                    public void run() {
                        try {
                            if (FileUtil.writeFile(path, gson.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                                Logger3.debug("ILaunch", new Object[]{"doReportPerformanceData contentPath", path, "size", FileUtil.getFileSize(path)});
                                if (FileUtil.getFileSize(path) > 0L) {
                                    // The zip takes the JSON file's path with .json replaced by
                                    // .zip, and the JSON file is deleted after zipping, so only
                                    // the archive remains.
                                    String zipPath = path.replace(".json", ".zip");
                                    ZipUtil.zip(path, zipPath, true);
                                    Logger3.debug("ILaunch", new Object[]{"doReportPerformanceData zipPath", zipPath, "size", FileUtil.getFileSize(zipPath)});
                                    FileUtil.deleteFile(path);
                                    if (FileUtil.getFileSize(zipPath) < 0L) {
                                        FileUtil.deleteFile(zipPath);
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }

                    }
                });
            } catch (Exception ignored) {
            }
        }

    }

    @RequiresApi(api = 26)
    public static final String getMeid(@NotNull TelephonyManager telephonyManager) {
        String meid;
        logHook("获取Meid", 10);
        try {
            meid = telephonyManager.getMeid();
        } catch (Throwable throwable) {
            Logger3.log(4, "SensitiveInfoHookDelegate.TAG", "getMeid", throwable);
            meid = WwUtil.getDeviceId();
        }

        return meid;
    }

    @RequiresApi(api = 26)
    public static final String getMeidForSlot(@NotNull TelephonyManager telephonyManager, int slotIndex) {
        String meid;
        logHook("获取Meid", 10);
        try {
            meid = telephonyManager.getMeid(slotIndex);
        } catch (Throwable throwable) {
            Logger3.log(4, "SensitiveInfoHookDelegate.TAG", "getMeid", throwable);
            meid = WwUtil.getDeviceId();
        }

        return meid;
    }

    public static String getBuildModel() {
        // Uncounted report. Spaces in the model become underscores, so "A B C" becomes "A_B_C".
        // Before consent an empty string is returned.
        reportHook("获取手机型号", 17, false);
        return SensitiveInfoHookDelegate.hasAgreedPermission() ? WwUtil.getBuildModelWhenLogin().replaceAll(" ", "_") : "";
    }

    /**
     * Counts calls per type in fixed 800 ms windows that start at a window's first call. It is
     * synchronized on the class, which guards both maps. Example: first call at t=0 stores 0 and
     * returns 1, a call at t=300 returns 2, and a call at t=900 starts a new window at 900 and
     * returns 1.
     */
    public static synchronized int countRecentCalls(int type) {
        if ((SensitiveInfoHook.lastCallTimes.get(type)) == null) {
            SensitiveInfoHook.lastCallTimes.put(type, System.currentTimeMillis());
        }

        long lastCall = (Long) SensitiveInfoHook.lastCallTimes.get(type);
        int count;
        if (System.currentTimeMillis() - lastCall < 800L) {
            Integer previousCount = (Integer) SensitiveInfoHook.callCounts.get(type);
            if ((previousCount) == null) {
                count = 1;
            } else {
                count = previousCount + 1;
            }

            SensitiveInfoHook.callCounts.put(type, count);
        } else {
            SensitiveInfoHook.callCounts.put(type, 1);
            SensitiveInfoHook.lastCallTimes.put(type, System.currentTimeMillis());

            count = 1;
        }

        return count;
    }

    public static final void reportHook(String message, int value, boolean shouldCountCalls) {
        // The stack trace is built on every call, even when no report is made.
        String hookStack = Log.getStackTraceString(new Exception("hook"));
        // A report is made only for counted calls while debug reporting is enabled. value1 carries
        // the type code and value2 the number of calls of that type in the current window.
        if (shouldCountCalls && WwUtil.isDebugReportEnabled()) {
            PerformanceMonitor.CustomDebugInfo debugInfo = new PerformanceMonitor.CustomDebugInfo();
            debugInfo.debugType = 1;
            debugInfo.message1 = message;
            debugInfo.message2 = hookStack;
            debugInfo.value1 = (long) value;
            debugInfo.value2 = (long) countRecentCalls(value);
            reportDebugInfo(debugInfo);
        }
    }

    /**
     * Builds a new map on each call. Codes 23 and 24 have no entry. reportPerformanceData uses
     * these names for report file names.
     */
    public static HashMap<Integer, String> buildCallTypeNames() {
        HashMap<Integer, String> callTypeNames = new HashMap();
        callTypeNames.put(1, "UPDATE_LOCATION");
        callTypeNames.put(2, "LAST_LOCATION");
        callTypeNames.put(3, "CELL_ID");
        callTypeNames.put(4, "MAC_ADDRESS");
        callTypeNames.put(5, "WIFI_NEARBY");
        callTypeNames.put(6, "ICCID");
        callTypeNames.put(7, "IMSI");
        callTypeNames.put(8, "DEVICE_ID");
        callTypeNames.put(9, "IMEI");
        callTypeNames.put(10, "MEID");
        callTypeNames.put(11, "ANDROID_ID");
        callTypeNames.put(12, "SN");
        callTypeNames.put(13, "INSTALL_APP_LIST");
        callTypeNames.put(14, "CLIPBOARD");
        callTypeNames.put(15, "CONTACT_LIST");
        callTypeNames.put(16, "MEDIA_STORE");
        callTypeNames.put(17, "MODEL");
        callTypeNames.put(18, "RUNNING_TASK");
        callTypeNames.put(19, "RUNNING_PROCESS");
        callTypeNames.put(20, "BSSID");
        callTypeNames.put(21, "BLUE_TOOTH");
        callTypeNames.put(22, "SSID");
        callTypeNames.put(100, "CAMERA");
        callTypeNames.put(102, "WIFI_CONNECT_INFO");
        callTypeNames.put(25, "CONFIGURED_WIFI_INFO");
        callTypeNames.put(101, "IP_ADDRESS");
        callTypeNames.put(26, "READ_PHONE_STATE");
        return callTypeNames;
    }
}
