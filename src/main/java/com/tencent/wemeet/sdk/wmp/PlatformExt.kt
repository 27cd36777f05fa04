/*
 * Bridges Android platform services and a native library: the external functions push events such
 * as network, headset and app lifecycle changes into native code, and the static functions answer
 * queries about the device, network, clipboard, storage and runtime environment. Most queries pass
 * straight through to helper utilities using the application context captured when the object is
 * first initialised. registerReceiver must be called to start the network, headset and signal
 * listeners. Those listeners keep the headset flag and cellular level up to date, and the matching
 * getters only return those cached values, so both keep their defaults until registration and the
 * first event.
 */
package com.tencent.wemeet.sdk.wmp

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.media.AudioManager
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Debug
import android.os.LocaleList
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager

import androidx.annotation.Keep

import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.media.Audios
import com.tencent.wemeet.sdk.os.ROMs
import com.tencent.wemeet.sdk.security.EnvironmentChecker
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.NetworkUtil
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.net.NetWorkListenerFactory
import com.tencent.wemeet.sdk.wmp.net.NetworkListener

import java.io.BufferedReader
import java.io.FileReader
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Collator
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

import kotlinx.coroutines.ExperimentalCoroutinesApi

import unnamed.PackageVersionUtil
import unnamed.SensitiveInfoHook

@SuppressLint("StaticFieldLeak")
@Keep
object PlatformExt {
    /**
     * Read once when the object is initialised and reused for the per-app traffic counters below.
     */
    private val myUid = android.os.Process.myUid()

    /**
     * Written by the signal listener and read by getCellularSignalStrength; stays 0 until the
     * first signal callback after registerReceiver.
     */
    internal var mCellularSignalStrength = 0
    @JvmStatic
    var resumeByWebProcess: Boolean = false

    // keeps the latest cellular signal level up to date
    private val phoneStateListener by lazy {
        object : PhoneStateListener() {
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                super.onSignalStrengthsChanged(signalStrength)
                // getLevelSafely maps API-level gaps and permission failures to 0, so this field
                // never holds an error value.
                mCellularSignalStrength = getLevelSafely(signalStrength)
            }
        }
    }

    /**
     * Captured at object initialisation, so the application must already be available in
     * AppGlobals before anything first touches PlatformExt.
     */
    private val mContext: Context = AppGlobals.application
    /**
     * Computed once. Any default locale whose string contains "zh" becomes simplified Chinese, so
     * zh_TW and zh_HK also collate as simplified Chinese; other locales are kept as they are.
     */
    private var locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "local = ${LocaleList.getDefault()[0]}", null, "unknown_file", "unknown_method", 0)
        LocaleList.getDefault()[0].let {
            if (it.toString().contains("zh")) {
                Locale.SIMPLIFIED_CHINESE
            } else {
                it
            }
        }.also { LoggerHolder.log(6, LogTag.DEFAULT.name, "local changed = $it", null, "unknown_file", "unknown_method", 0) }
    } else {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "local = ${Locale.getDefault()}", null, "unknown_file", "unknown_method", 0)
        Locale.getDefault().let {
            if (it.toString().contains("zh")) {
                Locale.SIMPLIFIED_CHINESE
            } else {
                it
            }
        }.also { LoggerHolder.log(6, LogTag.DEFAULT.name, "local changed = $it", null, "unknown_file", "unknown_method", 0) }
    }

    /**
     * Built from the locale above and never rebuilt, so a later system language change does not
     * affect compareString.
     */
    private var mCollator: Collator = Collator.getInstance(locale)
    private var mHeadsetPlugIn = false
    private val mNetworkListener: NetworkListener = NetWorkListenerFactory().create()
    private val mAudioManager: AudioManager by lazy { Audios.audioManager }
    /**
     * Caches asset directory listings per path. WeakHashMap may drop an entry once nothing else
     * holds its key string, which just forces a fresh listing.
     */
    private val weakAssetListHashMap = WeakHashMap<String, Array<String>>()
    @JvmStatic
    var batteryLevel = 100

    @JvmStatic
    private external fun onHeadsetPlugChanged(plugIn: Boolean)

    @JvmStatic
    private external fun onNetworkChanged(networkType: Int, connected: Boolean)

    external fun onAppResume()

    external fun onAppPause()

    @JvmStatic
    external fun setNativeAssetManager(assetManager: AssetManager)

    @JvmStatic
    external fun onMicAvailableStateChangeChanged(state: Boolean)
    @JvmStatic
    external fun onCameraAvailableStateChanged(state: Boolean)

    @JvmStatic
    fun getLogDir(): String = FileConstants.getDebugLogDir(mContext).absolutePath

    @JvmStatic
    private fun compareString(lhs: String, rhs: String): Boolean {
        // True only when lhs sorts strictly before rhs under the locale's collation rules; equal
        // strings give false.
        return mCollator.compare(lhs, rhs) < 0
    }

    @JvmStatic
    private fun clearClipBoardContent() {
        ClipboardUtil.clearClipBoardContent(mContext)
    }

    @JvmStatic
    private fun getAppVersionForShow(): String {
        // Returns the same literal as getAppVersion rather than anything read from the package.
        return "3.10.0.145"
    }

    @JvmStatic
    private fun getClassLoader(): ClassLoader? {
        return PlatformExt::class.java.classLoader
    }

    @JvmStatic
    fun getAppVersionCode(): Long {
        // Stays 0 if the package lookup throws or returns no info, so callers get 0 instead of an
        // exception.
        var versionCode: Long = 0
        try {
            val packageInfo = mContext.packageManager
                .getPackageInfo(mContext.packageName, 0)
            if (packageInfo != null) {
                versionCode = PackageVersionUtil.getVersionCode(packageInfo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    @JvmStatic
    fun getAppVersion(): String = "3.10.0.145"

    @JvmStatic
    fun getTinkerPatchId(): String {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tinkerPatchId: ${VersionInfo.getTinkerId}", null, "unknown_file", "unknown_method", 0)
        return VersionInfo.getTinkerId
    }

    @JvmStatic
    private fun getCurrentAndroidID(): String = DeviceUtil.currentDeviceId

    @JvmStatic
    private fun killAllProcesses() {
        ProcessUtil.killAllProcess(mContext)
    }

    @JvmStatic
    private fun getManufacture(): String = DeviceUtil.manufacture

    @JvmStatic
    private fun getDeviceModel(): String = DeviceUtil.deviceModel

    @JvmStatic
    private fun installLibrary(filePath: String): String {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "LibraryLoader.global = ${LibraryLoader.global}", null, "unknown_file", "unknown_method", 0)
        return LibraryLoader.global.installLibrary(filePath)
    }

    @JvmStatic
    private fun getTotalTrafficBytesOfApp(): Long {
        // Both counters are cumulative for this app's UID.
        val rxBytes = TrafficStats.getUidRxBytes(myUid)
        val txBytes = TrafficStats.getUidTxBytes(myUid)
        // If either direction is unsupported the sum would be meaningless, so -1 is returned;
        // otherwise the result is received plus sent bytes.
        return if (rxBytes == TrafficStats.UNSUPPORTED.toLong()
            || txBytes == TrafficStats.UNSUPPORTED.toLong()
        ) {
            (-1L)
        } else (rxBytes + txBytes)
    }

    @JvmStatic
    private fun getTotalTrafficBytesOfSystem(): Long {
        // Same rule as the per-app version, but summed over the whole device.
        val rxBytes = TrafficStats.getTotalRxBytes()
        val txBytes = TrafficStats.getTotalTxBytes()
        return if (rxBytes == TrafficStats.UNSUPPORTED.toLong()
            || txBytes == TrafficStats.UNSUPPORTED.toLong()
        ) {
            (-1L)
        } else (rxBytes + txBytes)
    }

    @JvmStatic
    private fun reboot() {
        ProcessUtil.rebootApp(mContext)
    }

    @JvmStatic
    fun requestNetworkState() {
        // Pushes the listener's current type and connectivity to native code on demand, without
        // waiting for a change event.
        onNetworkChanged(getActiveNetworkType(), isNetworkConnected())
    }

    /**
     * Each call creates and registers a new headset receiver, so calling it more than once leads
     * to duplicate headset callbacks.
     */
    fun registerReceiver() {
        // register a network change monitor
        mNetworkListener.register(
            mContext,
            NetWorkChangeListener()
        )

        // register headphone detector
        val receiver = HeadsetPlugReceiver()
        // One receiver instance handles both wired plug and Bluetooth headset broadcasts and tells
        // them apart by action.
        mContext.registerReceiver(
            receiver,
            IntentFilter(Intent.ACTION_HEADSET_PLUG)
        )
        mContext.registerReceiver(
            receiver,
            IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        )

        // register phone call cell listener
        (mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
            // The lazy listener is first created here. Only signal strength changes are
            // subscribed, and the call is skipped if no telephony service is available.
            SensitiveInfoHook.listenPhoneState(it, phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        }
    }

    /**
     * 从文本添加到粘贴板
     */
    @JvmStatic
    private fun copyStringToPasteboard(text: String) {
        // The clip label is left empty; only the text matters here.
        ClipboardUtil.copyTextToClipboard(mContext, "", text)
    }

    @JvmStatic
    private fun getActiveNetworkType(): Int = mNetworkListener.netWorkType

    @JvmStatic
    fun isNetworkConnected(): Boolean = mNetworkListener.isNetWorkConnected

    @JvmStatic
    private fun getAndroidID(): String = DeviceUtil.getDeviceId(mContext)

    @JvmStatic
    private fun getClipBoardContent(): String {
        // The flag is consumed before the clipboard is touched, so the clipboard is not read at
        // all on that call.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "resume by web process $resumeByWebProcess", null, "unknown_file", "unknown_method", 0)
        if (resumeByWebProcess) {
            resumeByWebProcess = false
            return ""
        }
        // toString turns the returned content into a String for the caller.
        return ClipboardUtil.getClipBoardContent(mContext).toString()
    }

    @JvmStatic
    private fun getCpuTextInfo(): String {
        var cpuInfo = ""
        try {
            // Only the first line of /proc/cpuinfo is read.
            FileReader("/proc/cpuinfo").use { fr ->
                var text = BufferedReader(fr).readLine()
                // A line such as "Processor : AArch64" splits into two parts and yields "AArch64".
                // A line with no colon, or with more than one, is kept whole and trimmed.
                val array = text.split(":")
                if (array.size == 2) {
                    text = array[1]
                }
                cpuInfo = text.trim()
            }
        } catch (t: Throwable) {
            // Any failure, including an empty file, leaves the empty string as the result.
            t.printStackTrace()
        }
        return cpuInfo
    }

    @JvmStatic
    private fun getDeviceName(): String = DeviceUtil.deviceName

    @JvmStatic
    private fun getDeviceManufacturer(): String = getManufacture()

    @SuppressLint("MissingPermission")
    @JvmStatic
    private fun getSSID(): String {
        // The connection info is only queried below API 27; from API 27 on, the placeholder string
        // is returned without querying.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            val wifiManager = mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val info = SensitiveInfoHook.getConnectionInfo(wifiManager)
            if (SensitiveInfoHook.getSsid(info) != null) {
                return SensitiveInfoHook.getSsid(info)
            }
        }
        return "<unknown-ssid-without-permission>"
    }

    @JvmStatic
    private fun getDiskSpace(): String = getStorageDirectorySpace()

    @JvmStatic
    private fun getIpAddress(): String = NetworkUtil.getLocalIpAddress()

    @JvmStatic
    private fun getActiveAudioRecordingCount(): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The active recording count is only queried on API 24 and above; below that, -1 marks
            // the count as unavailable.
            Audios.getActiveRecordingCount().toLong()
        } else {
            -1L
        }
    }

    @JvmStatic
    private fun isRootDevice(): Boolean = EnvironmentChecker.isRootDevice()

    @JvmStatic
    private fun isEmulator(): Boolean {
        return EnvironmentChecker.isEmulator()
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    private fun getMacAddr(): String = ""

    /**
     * 对于 Android 平台，返回空数据
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    private fun getMacAddrByNetworkType(): String = ""

    /**
     * 判断是否有头戴式设备连接
     */
    @JvmStatic
    private fun isHeadsetPlugIn(): Boolean = mHeadsetPlugIn

    @JvmStatic
    private fun isUsingVpn(): Boolean = EnvironmentChecker.isUsingVpn()

    @JvmStatic
    fun getMemorySize(): String {
        // totalMem is the device's total RAM in bytes, filled into the MemoryInfo by
        // getMemoryInfo.
        val mi = ActivityManager.MemoryInfo().also {
            (AppGlobals.application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
        }
        // Divides by 2^30 and rounds to one decimal, so 8589934592 bytes gives "8.0". The English
        // locale keeps a dot as the decimal separator.
        return String.format(
            Locale.ENGLISH,
            "%.1f",
            mi.totalMem.toFloat() / (1024 * 1024 * 1024)
        )
    }

    internal fun getLevelSafely(signalStrength: SignalStrength): Int {
        var level = 0
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The level getter is only used on API 23 and above; older devices report 0.
                level = signalStrength.level
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return level
    }

    @JvmStatic
    private fun isUsingRiskApp(): Boolean = EnvironmentChecker.isUsingRiskApp()

    @JvmStatic
    private fun getCellularSignalStrength(): Int = mCellularSignalStrength

    @JvmStatic
    private fun isPermissionDenied(permission: String): Boolean {
        // Inverts the granted check so the native side can ask the negative question directly.
        val result = !mContext.isPermissionGranted(permission)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isPermissionDenied = $result", null, "unknown_file", "unknown_method", 0)
        return result
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    private fun getEncryptKey(): String = DeviceUtil.getEncryptKey(mContext)

    @JvmStatic
    private fun getImei(): String = DeviceUtil.getImei(mContext)

    @JvmStatic
    private fun getAssetList(path: String): Array<String> {
        // Returns the cached array itself, so every caller for the same path shares one instance.
        val cachedList = weakAssetListHashMap[path]
        if (cachedList != null) return cachedList
        val list: Array<String>? = AppGlobals.application.assets.list(path)
        // A null listing is stored as an empty array, so failed or empty paths are also cached and
        // never queried again while the entry lives.
        val ret = list ?: arrayOf()
        weakAssetListHashMap[path] = ret
        return ret
    }

    @JvmStatic
    private fun getTimeZoneOffset(timeZoneName: String, unixTime: Long): Int {
        val timeZone = TimeZone.getTimeZone(timeZoneName)
        // unixTime is in seconds and converted to milliseconds for getOffset, and the millisecond
        // offset is converted back to seconds. For a zone at UTC+8 that gives 28800000 ms, which
        // becomes 28800. An unknown name resolves to GMT and gives 0.
        return timeZone.getOffset(unixTime * 1000) / 1000
    }

    @JvmStatic
    private fun isDebuggerConnected(): Boolean = Debug.isDebuggerConnected()

    @JvmStatic
    @ExperimentalCoroutinesApi
    private fun getRomName(): String {
        // Falls back to "UNKNOWN" when no ROM info is found or its name is null.
        val rom = ROMs.getRomInfoAsPossible()
        rom?.let {
            val name = it.name
            if (name != null) {
                return name
            }
        }

        return "UNKNOWN"
    }

    @JvmStatic
    private fun hasSystemFeature(featureName: String): Boolean {
        return mContext.packageManager.hasSystemFeature(featureName)
    }

    @JvmStatic
    private fun getGatewayIP(): String? {
        val wifiManager = mContext.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager

        // Returns null instead of failing when the Wi-Fi manager has no DHCP info.
        val info = wifiManager.dhcpInfo ?: return null

        // DHCP info stores the gateway as an int with the first octet in the lowest byte, so it is
        // written little-endian. For example 0x0101A8C0 becomes bytes C0 A8 01 01, which reads as
        // 192.168.1.1.
        val ipAddress = ByteBuffer
            .allocate(4)
            .order(ByteOrder.LITTLE_ENDIAN)
            .apply { asIntBuffer().put(info.gateway) }
            .array()

        val ipAddressString =
            InetAddress.getByAddress(ipAddress)
        // getByAddress with four raw bytes does no DNS lookup, so hostAddress is just the dotted
        // form.
        return ipAddressString.hostAddress
    }

    @JvmStatic
    private fun getSimOperatorNumeric(): Int {
        return try {
            val telephonyManager =
                mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val sim_operator = telephonyManager?.simOperator
            // A missing telephony service, a null operator string or an empty one all fall back to
            // "0".
            val appendSim = if (sim_operator != null) {
                if (sim_operator.isEmpty()) {
                    "0"
                } else {
                    sim_operator
                }
            } else {
                "0"
            }
            // Parsing as an integer drops leading zeros, so "00101" becomes 101. Non-numeric text
            // throws and is turned into 0 below.
            appendSim.toInt()
        } catch (e: java.lang.NumberFormatException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            0
        }
    }

    @JvmStatic
    private fun installedAntiFraudAppCount(): Long {
        return EnvironmentChecker.getUsingAntiFraudAppNumber().toLong()
    }

    private fun getStorageDirectorySpace(): String {
        // Joins total and free size with '#' into one string, total first.
        return "${DeviceUtil.storageDirectoryTotalSize}#${DeviceUtil.storageDirectoryFreeSize}"
    }

    /**
     * Forwards connectivity changes to native code along with the network type reported by the
     * listener.
     */
    class NetWorkChangeListener : NetworkListener.OnChangeListener {
        override fun onConnected(networkType: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onConnected", null, "unknown_file", "unknown_method", 0)
            onNetworkChanged(networkType, true)
        }

        override fun onDisconnected(networkType: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "onDisconnected", null, "unknown_file", "unknown_method", 0)
            onNetworkChanged(networkType, false)
        }
    }

    /**
     * 监听耳机插入的广播
     */
    class HeadsetPlugReceiver : BroadcastReceiver() {

        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // For Bluetooth the current headset profile state is read from the adapter instead of
            // from the broadcast's extras.
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                val adapter = BluetoothAdapter.getDefaultAdapter()
                if (adapter == null) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "This device does not support Bluetooth", null, "unknown_file", "unknown_method", 0)
                } else {
                    // Only fully disconnected or fully connected states update the flag;
                    // intermediate states such as connecting leave it and the native side
                    // unchanged.
                    if (BluetoothHeadset.STATE_DISCONNECTED == adapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                        mHeadsetPlugIn = false
                        onHeadsetPlugChanged(false)
                    } else if (BluetoothHeadset.STATE_CONNECTED == adapter.getProfileConnectionState(
                            BluetoothProfile.HEADSET
                        )
                    ) {
                        mHeadsetPlugIn = true
                        onHeadsetPlugChanged(true)
                    }
                }
            } else if (Intent.ACTION_HEADSET_PLUG == action) {
                // Broadcasts without a "state" extra are ignored. A value of 1 means plugged in,
                // and any other value counts as unplugged.
                if (intent.hasExtra("state")) {
                    val plugState: Int = intent.getIntExtra("state", 0)
                    mHeadsetPlugIn = plugState == 1
                    onHeadsetPlugChanged(plugState == 1)
                }
            }
        }
    }
}
