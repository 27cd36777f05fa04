/*
 * Decides whether the app runs in an emulator by combining device-property checks with file-system
 * and shell probes. isEmulator runs checkBasic first and calls checkAdvanced only when checkBasic
 * returns false; any exception is logged and the answer becomes false. checkBasic returns true at
 * once when checkDeviceInfo matches. Otherwise it sums a score: thirteen weaker signals add 1 each
 * and five stronger ones add 10 each, and a total above 3 means emulator. checkAdvanced returns
 * true on the first emulator-specific file or driver string it finds. readCpuInfo and execCmd
 * start shell processes that feed the CPU checks.
 */
package com.tencent.wemeet.sdk.security

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.opengl.GLES20
import android.os.Build
import android.telephony.TelephonyManager
import com.tencent.wemeet.sdk.util.IOUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ShellCommand.CommandResult
import unnamed.StoragePathUtil

// 常量定义
private const val MIN_PROPERTIES_THRESHOLD = 3
/**
 * Only this many leading bytes of each proc file are scanned, so a driver name that appears later
 * in the file is not seen.
 */
private const val BYTE_ARRAY_SIZE = 1024
/**
 * Weight for strong signals; one such hit alone gives at least 10, which exceeds the threshold of
 * 3 and decides the result.
 */
private const val RATING_ADD_TEN = 10
/**
 * A device reporting fewer than this many sensors of all types scores one point; for example, 6
 * sensors scores and 10 does not.
 */
private const val SENSOR_MIN_PROPERTIES_THRESHOLD = 10

/**
 * Ends each command written to the shell in execCmd and joins captured output lines.
 */
private val LINE_SEP: String? = System.getProperty("line.separator")

/**
 * Matched as a substring against the raw bytes read from /proc/tty/drivers and /proc/cpuinfo.
 */
private val QEMU_DRIVERS = arrayOf("goldfish")
private val GENY_FILES = arrayOf("/dev/socket/genyd", "/dev/socket/baseband_genyd")
private val PIPES = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")
/**
 * These names are relative paths, so File resolves them against the process working directory
 * rather than a fixed system folder.
 */
private val X86_FILES = arrayOf(
    "ueventd.android_x86.rc",
    "x86.prop",
    "ueventd.ttVM_x86.rc",
    "init.ttVM_x86.rc",
    "fstab.ttVM_x86",
    "fstab.vbox86",
    "init.vbox86.rc",
    "ueventd.vbox86.rc"
)
private val ANDY_FILES = arrayOf("fstab.andy", "ueventd.andy.rc")
private val NOX_FILES = arrayOf("fstab.nox", "init.nox.rc", "ueventd.nox.rc")

/**
 * Runs on Main; checkBasic and checkAdvanced each switch to IO themselves for their file and
 * process probes.
 */
suspend fun Context.isEmulator(): Boolean = withContext(Dispatchers.Main) {
    try {
        // The `||` short-circuits, so the file probes in checkAdvanced run only when the scored
        // checks come out negative.
        return@withContext checkBasic(this@isEmulator) || checkAdvanced()
    } catch (e: Exception) {
        // The failure is logged at level 3 and control falls through to return false, so an error
        // never reports an emulator.
        LoggerHolder.log(3, LogTag.DEFAULT.name, "isEmulator: ${e.message}", null, "unknown_file", "unknown_method", 0)
    }
    false
}

/**
 * 检测QEMU驱动程序
 */
private fun getCheckQEmuDrivers(): Boolean {
    // Both files are scanned in order, and the first file containing a known driver name ends the
    // search.
    val files = arrayOf(
        File("/proc/tty/drivers"),
        File("/proc/cpuinfo")
    )
    for (i in files.indices) {
        val drivers_file = files[i]
        // A missing or unreadable file is skipped silently rather than counted as a hit.
        if (drivers_file.exists() && drivers_file.canRead()) {
            // 只读取文件开头的一段内容
            val data = ByteArray(BYTE_ARRAY_SIZE)
            var inputStream: FileInputStream? = null
            try {
                inputStream = FileInputStream(drivers_file)
                // One read fills at most the buffer size; unfilled bytes stay zero and decode to
                // NUL characters, which cannot match a driver name.
                inputStream.read(data)
                inputStream.close()
            } catch (e: FileNotFoundException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "file not found: ${e.message}", null, "unknown_file", "unknown_method", 0)
            } catch (e: IOException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "io exception: ${e.message}", null, "unknown_file", "unknown_method", 0)
            } finally {
                // Closing again in finally covers the exception path; the second close after a
                // successful read has no further effect.
                inputStream?.close()
            }
            // The scan runs even after a logged read failure, using whatever bytes the buffer
            // holds.
            val driver_data: String = data.toString(StandardCharsets.UTF_8)
            for (known_qemu_driver in QEMU_DRIVERS) {
                if (driver_data.contains(known_qemu_driver)) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Checks whether any of the given files exists
 *
 * @return `true`: is emulator<br></br>`false`: not emulator
 */
private fun checkFiles(targets: Array<String>): Boolean {
    // Returns at the first path that exists; an empty array returns false.
    for (pipe in targets) {
        val qemu_file = File(pipe)
        if (qemu_file.exists()) {
            return true
        }
    }
    return false
}

/**
 * 高级检测：检测模拟器特有的文件和驱动
 */
private suspend fun checkAdvanced(): Boolean =
    withContext(Dispatchers.IO) {
        // Level 6 entries record which probe fired, so the log shows the reason for a positive
        // result.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkAdvanced", null, "unknown_file", "unknown_method", 0)
        // The chain stops at the first hit, so later probes, including the proc file reads, run
        // only when every earlier one misses.
        if (checkFiles(GENY_FILES)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(GENY_FILES)", null, "unknown_file", "unknown_method", 0)
            return@withContext true
        } else if (checkFiles(ANDY_FILES)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(ANDY_FILES)", null, "unknown_file", "unknown_method", 0)
            return@withContext true
        } else if (checkFiles(NOX_FILES)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(NOX_FILES)", null, "unknown_file", "unknown_method", 0)
            return@withContext true
        } else if (getCheckQEmuDrivers()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkQEmuDrivers", null, "unknown_file", "unknown_method", 0)
            return@withContext true
        } else if (checkFiles(PIPES)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(PIPES)", null, "unknown_file", "unknown_method", 0)
            return@withContext true
        } else if (checkFiles(X86_FILES)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkFiles(X86_FILES)", null, "unknown_file", "unknown_method", 0)
            return@withContext true
        }
        false
    }

@SuppressLint("DefaultLocale")
private suspend fun checkBasic(context: Context): Boolean =
    withContext(Dispatchers.Main) {
        // 检测设备信息中的常见模拟器特征
        if (checkDeviceInfo(context)) {
            // A device-info match skips all scoring below and returns true immediately.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkDeviceInfo", null, "unknown_file", "unknown_method", 0)
            return@withContext true
        }
        // Worked example: no camera, no flash and no light sensor give 3, which is not above 3, so
        // the result is false; an eth0 interface adds a fourth point and the result becomes true.
        var rating = 0
        if (getSensorNumber(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "getSensorNumber", null, "unknown_file", "unknown_method", 0)
            rating++
        }
        // The feature checks are negated, so a missing camera, Bluetooth, flash or light sensor
        // each adds a point.
        if (!supportCamera(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "supportCamera", null, "unknown_file", "unknown_method", 0)
            rating++
        }
        if (!supportBluetooth(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "supportBluetooth", null, "unknown_file", "unknown_method", 0)
            rating++
        }

        if (!supportCameraFlash(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "supportCameraFlash", null, "unknown_file", "unknown_method", 0)
            rating++
        }

        if (!hasLightSensor(context)) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "hasLightSensor", null, "unknown_file", "unknown_method", 0)
            rating++
        }

        // The Build-property checks score silently without a log entry.
        if (checkProduct()) {
            rating++
        }
        if (checkManufacturer()) {
            rating++
        }
        if (checkBrand()) {
            rating++
        }
        if (checkDevice()) {
            rating++
        }
        if (checkModel()) {
            rating++
        }

        if (checkHardware()) {
            rating++
        }

        if (hasEth0Interface()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "hasEth0Interface", null, "unknown_file", "unknown_method", 0)
            rating++
        }

        // 检测污点分析环境（Taint 类及 org.appanalysis 包）
        if (hasTaintClass() && hasAppAnalysisPackage(context)) {
            // Scores only when both hold; the package lookup runs only if the Taint class was
            // found.
            rating++
        }
        // checkOpenGL reads the renderer string, which is null without a current GL context, so it
        // then scores nothing.
        if (checkOpenGL()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "checkOpenGL", null, "unknown_file", "unknown_method", 0)
            rating += RATING_ADD_TEN
        }

        // True when the UI is being driven by the monkey test tool.
        if (isUserAMonkey()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isUserAMonkey", null, "unknown_file", "unknown_method", 0)
            rating += RATING_ADD_TEN
        }
        // 共享文件夹检测（模拟器特有）
        withContext(Dispatchers.IO) {
            // The probes in this block touch the file system and start shell processes, so they
            // run on IO; rating keeps accumulating across the context switch because withContext
            // suspends until the block finishes.
            if (checkShareFolder()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "checkShareFolder", null, "unknown_file", "unknown_method", 0)
                rating += RATING_ADD_TEN
            }
            // CPU 信息检测（Intel/AMD 处理器）
            if (checkIsNotRealPhone()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "checkIsNotRealPhone", null, "unknown_file", "unknown_method", 0)
                rating += RATING_ADD_TEN
            }

            if (checkCpuAbiX86()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "checkCpuAbiX86", null, "unknown_file", "unknown_method", 0)
                rating += RATING_ADD_TEN
            }
        }
        // Needs at least 4 points; for example, any single ten-point signal alone passes.
        rating > MIN_PROPERTIES_THRESHOLD
    }

/**
 * checkProduct
 *
 * @return `true`: 是模拟器<br></br>`false`: 不是模拟器
 */
private fun checkProduct(): Boolean {
    // The substring tests cover several of the equalities: any product containing "sdk", such as
    // "google_sdk" or "sdk_gphone64", matches through contains("sdk"). All matches are
    // case-sensitive.
    val PRODUCT = Build.PRODUCT
    val QEMU = "vbox86p"
    return PRODUCT == "sdk_x86_64" || PRODUCT == "sdk_google_phone_x86" || PRODUCT == "sdk_google_phone_x86_64"
            || PRODUCT == "sdk_google_phone_arm64" || PRODUCT == QEMU || PRODUCT.contains("sdk") || PRODUCT.contains(
        "Andy"
    ) || PRODUCT.contains(
        "ttVM_Hdragon"
    ) || PRODUCT.contains("google_sdk") || PRODUCT.contains("Droid4X") || PRODUCT.contains(
        "nox"
    ) || PRODUCT.contains("sdk_x86") || PRODUCT.contains("sdk_google") || PRODUCT.contains(
        QEMU
    ) || PRODUCT.contains("aries")
}

/**
 * checkManufacturer
 *
 * @return `true`: 是模拟器<br></br>`false`: 不是模拟器
 */
private fun checkManufacturer(): Boolean {
    // Build.UNKNOWN is the placeholder Android reports when the manufacturer is not set. The
    // substring tests, including "MIT", are case-sensitive.
    val MANUFACTURER = Build.MANUFACTURER
    val GENY = "Genymotion"
    return MANUFACTURER == Build.UNKNOWN || MANUFACTURER == GENY || MANUFACTURER.contains(
        "Andy"
    ) || MANUFACTURER.contains("MIT") || MANUFACTURER.contains("nox") || MANUFACTURER.contains(
        "TiantianVM"
    )
}

/**
 * checkBrand
 *
 * @return `true`: 是模拟器<br></br>`false`: 不是模拟器
 */
private fun checkBrand(): Boolean {
    // Only the "android" comparison ignores case; the other tests match exact case.
    val BRAND = Build.BRAND
    val GENERIC = "generic"
    return BRAND == GENERIC || BRAND == "generic_arm64" || BRAND == "generic_x86" || BRAND == "generic_x86_64" || BRAND == "TTVM" || BRAND.lowercase(
        Locale.getDefault()
    ) == "android" || BRAND.contains("Andy")
}

/**
 * checkDevice
 *
 * @return `true`: 是模拟器<br></br>`false`: 不是模拟器
 */
private fun checkDevice(): Boolean {
    // contains("x86") matches any device name containing it, for example "generic_x86_64" or a
    // vendor name with that token.
    val DEVICE = Build.DEVICE
    val GENERIC = "generic"
    return DEVICE == GENERIC || DEVICE == "generic_arm64" || DEVICE == "generic_x86" || DEVICE == "generic_x86_64" || DEVICE == "vbox86p" || DEVICE.contains(
        "Andy"
    ) || DEVICE.contains("ttVM_Hdragon") || DEVICE.contains("Droid4X") || DEVICE.contains(
        "nox"
    ) || DEVICE.contains("x86") || DEVICE.contains("aries")
}

/**
 * checkModel 检测设备型号 认为指标
 *
 * @return `true`: 是模拟器<br></br>`false`: 不是模拟器
 */
private fun checkModel(): Boolean {
    // The model string is taken from Privacy.MODEL rather than from Build.
    val model = Privacy.MODEL
    return "sdk" == model || "Android SDK built for arm64" == model || "Android SDK built for armv7" == model || "Android SDK built for x86" == model || "Android SDK built for x86_64" == model || model.contains(
        "Emulator"
    ) || "google_sdk" == model || model.contains("Droid4X") || model.contains(
        "TiantianVM"
    ) || model.contains("Andy")
}

/**
 * 检测手机硬件类型Hardware 认为指标
 *
 * @return `true`: 是模拟器<br></br>`false`: 不是模拟器
 */
private fun checkHardware(): Boolean {
    // ranchu, goldfish and vbox86 must match exactly, while the nox and x86 names match as
    // substrings.
    val HARDWARE = Build.HARDWARE
    val _GOLDFISH = "goldfish"
    val _VBOX = "vbox86"
    return "ranchu" == HARDWARE || _GOLDFISH == HARDWARE || _VBOX == HARDWARE || HARDWARE.contains(
        "nox"
    ) || HARDWARE.contains("android_x86") || HARDWARE.contains("ttVM_x86")
}

/**
 * check the device will connect eth0 network interface
 * 通过判断有无eth0网卡接口来判断是否是模拟器的方式认为指标<br></br>
 *
 * @return `true`: 是模拟器<br></br>`false`: 不是模拟器
 * @Rating = 1
 */
private fun hasEth0Interface(): Boolean {
    // Scans every interface name for an exact "eth0"; a null enumeration means no interfaces and
    // gives false.
    try {
        val networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces()
        if (networkInterfaceEnumeration != null) {
            while (networkInterfaceEnumeration.hasMoreElements()) {
                if (networkInterfaceEnumeration.nextElement().name == "eth0") {
                    return true
                }
            }
        }
        return false
    } catch (e: SocketException) {
        // An interface enumeration error is logged and treated as no eth0.
        LoggerHolder.log(3, LogTag.DEFAULT.name, "eth0 not found: ${e.message}", null, "unknown_file", "unknown_method", 0)
    }
    return false
}

/**
 * checkOpenGL 检测OpenGL驱动的render和vender 认为指标
 *
 * @return `true`: 是模拟器<br></br>`false`: 不是模拟器
 * @rating = 10
 */
private fun checkOpenGL(): Boolean {
    // glGetString returns null when the calling thread has no current GL context; the name matches
    // are case-sensitive.
    val renderer = GLES20.glGetString(GLES20.GL_RENDERER)
    return renderer != null && (renderer.contains("Bluestacks") || renderer.contains("Translator"))
}

/**
 * Detect sensor quantity
 */
private fun getSensorNumber(context: Context): Boolean {
    // When no SensorManager is available the check gives false, so the device is not scored for
    // having few sensors.
    val sm: SensorManager? = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    return sm?.getSensorList(Sensor.TYPE_ALL)?.size?.let { it < SENSOR_MIN_PROPERTIES_THRESHOLD } ?: false
}

/**
 * 是否支持蓝牙
 */
private fun supportBluetooth(context: Context): Boolean =
    context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)

/**
 * 是否支持Camera
 *
 * @return 支持是true,不支持为false
 */
private fun supportCamera(context: Context): Boolean {
    // FEATURE_CAMERA_ANY counts front, back or external cameras.
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}

/**
 * getInstallerPackageName throws IllegalArgumentException for a package that is not installed. Any
 * normal return, even a null installer, therefore means the package exists. A null name gives
 * false.
 */
private fun hasPackageNameInstalled(context: Context, packageName: String?): Boolean {
    if (packageName != null) {
        try {
            context.packageManager.getInstallerPackageName(packageName)
        } catch (ex: IllegalArgumentException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "hasPackageNameInstalled not found: ${ex.message}", null, "unknown_file", "unknown_method", 0)
            return false
        }
        return true
    }
    return false
}

private fun hasAppAnalysisPackage(context: Context): Boolean {
    return hasPackageNameInstalled(context, "org.appanalysis")
}

private fun hasTaintClass(): Boolean {
    return try {
        // Succeeds only if the runtime can load this class through the caller's class loader.
        Class.forName("dalvik.system.Taint")
        true
    } catch (ex: ClassNotFoundException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "hasTaintClass: ${ex.message}", null, "unknown_file", "unknown_method", 0)
        false
    }
}

/**
 * 设备是否有光线传感器
 */
private fun hasLightSensor(context: Context): Boolean {
    (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.let {
        // Unlike getSensorNumber, a missing SensorManager here returns false, which checkBasic
        // negates into a point.
        return it.getDefaultSensor(Sensor.TYPE_LIGHT) != null
    }
    return false
}

private fun isUserAMonkey() = ActivityManager.isUserAMonkey()

/**
 * 是否支持闪光灯
 *
 * @return 支持是true,不支持为false
 */
private fun supportCameraFlash(context: Context): Boolean {
    // Missing flash support adds one point in checkBasic.
    return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}

/**
 * 检查共享文件夹路径
 *
 * @return 是否存在指定文件夹
 */
private fun checkShareFolder(): Boolean {
    try {
        // The checked path is the directory from hookExternalStorageDir followed by
        // windows/BstSharedFolder.
        val bstFile = File(
            StoragePathUtil.hookExternalStorageDir().toString() + File.separatorChar + "windows" + File.separatorChar + "BstSharedFolder"
        )
        if (bstFile.exists()) {
            return true
        }
    } catch (e: NullPointerException) {
        // A NullPointerException while building the path is logged and treated as the folder being
        // absent.
        LoggerHolder.log(3, LogTag.DEFAULT.name, "checkShareFolder: ${e.message}", null, "unknown_file", "unknown_method", 0)
    }
    return false
}

/**
 * 检查CPU是否为x86架构（模拟器常见）
 *
 * @return CPU ABI是否包含x86
 */
private fun checkCpuAbiX86(): Boolean {
    // The property is read through a non-root sh with its output captured. If the shell fails,
    // the output is empty and the check returns false.
    val cpuAbi = execCmd(arrayOf("getprop ro.product.cpu.abi"), false, true).output
    // 只有包含x86时判定为模拟器，arm架构均视为真机
    return when {
        // Only this branch yields true: "x86" or "x86_64" gives true, while "arm64-v8a" and empty
        // output give false.
        cpuAbi.contains("x86") -> true
        cpuAbi.contains("armeabi-v7a") -> false
        cpuAbi.contains("arm64-v8a") -> false
        else -> false
    }
}

/**
 * 检查是是否非真实手机
 *
 * @return 是否非真实手机
 */
private fun checkIsNotRealPhone(): Boolean {
    // readCpuInfo already lowercases its output, so "Intel" and "AMD" match in any case. Because
    // this is a substring test, any text containing "amd" counts.
    val text = readCpuInfo().lowercase(Locale.getDefault())
    return if (text.isEmpty()) {
        false
    } else text.contains("intel") || text.contains("amd")
}

/**
 * 读取CPU信息
 *
 * @return CPU信息
 */
private fun readCpuInfo(): String {
    // Reads /proc/cpuinfo by running cat as a child process rather than opening the file directly.
    var reader: BufferedReader? = null
    var process: Process? = null
    try {
        val cmd = arrayOf("/system/bin/cat", "/proc/cpuinfo")
        process = ProcessBuilder(*cmd).start()

        val stringBuffer = StringBuffer()
        var readLine: String?
        reader = BufferedReader(InputStreamReader(process.inputStream, "utf-8"))
        // Lines are appended without separators, so the end of one line runs into the start of the
        // next; a vendor name inside a line still matches.
        while (reader.readLine().also { readLine = it } != null) {
            stringBuffer.append(readLine)
        }
        reader.close()
        return stringBuffer.toString().lowercase(Locale.getDefault())
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        // Closes the reader and destroys the cat process on both the success path and the failure
        // path.
        reader?.let { IOUtil.safelyClose(it) }
        process?.destroy()
    }
    // An IOException leaves an empty string, which checkIsNotRealPhone treats as not an emulator.
    return ""
}

/**
 * Any single listed property match returns true, which makes checkBasic skip scoring.
 */
@SuppressLint("DefaultLocale")
private fun checkDeviceInfo(context: Context): Boolean {
    var ratio = false
    val model: String = Privacy.MODEL
    val manufacturer: String = Build.MANUFACTURER
    val hardware: String = Build.HARDWARE
    val product: String = Build.PRODUCT
    val board: String = Build.BOARD.lowercase(Locale.getDefault())
    val bootloader: String = Build.BOOTLOADER.lowercase(Locale.getDefault())

    // Locale.ROOT lowercasing gives the same result under every default locale, such as Turkish,
    // where dotted and dotless i differ.
    val hardwareLowercase: String = hardware.lowercase(Locale.ROOT)
    val productLowercase: String = product.lowercase(Locale.ROOT)
    val host: String = Build.HOST
    val devices: String = Build.DEVICE
    val brand: String = Build.BRAND
    // Terms are evaluated left to right, so the telephony lookup at the end runs only when every
    // Build-property test misses.
    ratio =
        (model.contains("google_sdk")
                || model.lowercase(Locale.getDefault()).contains("droid4x")
                || model.contains("Emulator")
                || model.contains("Android SDK built for x86")
                || manufacturer.contains("Genymotion")
                || hardware == "goldfish"
                || hardware == "vbox86"
                || product == "sdk"
                || product == "google_sdk"
                || product == "sdk_x86"
                || product == "vbox86p"
                || board.contains("nox")
                || bootloader.contains("nox")
                || hardwareLowercase.contains("nox")
                || productLowercase.contains("nox")
                || host.contains("Droid4x-BuildStation")
                || manufacturer.startsWith("iToolsAVM")
                || devices.startsWith("iToolsAVM")
                || model.startsWith("iToolsAVM")
                || brand.startsWith("generic")
                || hardware.startsWith("vbox86")
                || checkNetworkOperatorName(context))
    if (ratio) {
        return true
    }
    val brandGeneric = Build.BRAND.startsWith("generic")
    val deviceGeneric = Build.DEVICE.startsWith("generic")
    ratio = ratio or (brandGeneric && deviceGeneric)
    if (ratio) {
        return true
    }
    ratio = ratio or ("google_sdk" == Build.PRODUCT)
    return ratio
}

private fun checkNetworkOperatorName(context: Context): Boolean {
    // Without a TelephonyManager the operator name is null, which never equals "android", so the
    // check gives false.
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val operatorName: String? = tm?.networkOperatorName?.lowercase(Locale.getDefault())
    return "android" == operatorName
}

/**
 * execute shell commands.
 *
 */
@Suppress("SpellCheckingInspection", "TooGenericExceptionCaught", "NestedBlockDepth")
private fun execCmd(commands: Array<String?>?, isRooted: Boolean, isNeedResultMsg: Boolean): CommandResult {
    // Stays -1 when there are no commands or when the process fails before waitFor returns its
    // exit code.
    var result = -1
    if (commands.isNullOrEmpty()) {
        return CommandResult(result, "", "")
    }
    var process: Process? = null
    var successResult: BufferedReader? = null
    var errorResult: BufferedReader? = null
    var successMsg: StringBuilder? = null
    var errorMsg: StringBuilder? = null
    var os: DataOutputStream? = null
    try {
        // Starts a single shell, either su or sh, and feeds the commands through its standard
        // input instead of running each one as a separate program.
        process = Runtime.getRuntime().exec(
            if (isRooted) "su" else "sh"
        )
        os = DataOutputStream(process.outputStream)
        for (command in commands) {
            // Null entries are skipped; each command is followed by a line separator, so the shell
            // runs it as a separate line.
            if (command == null) continue
            os.write(command.toByteArray())
            os.writeBytes(LINE_SEP)
            os.flush()
        }
        // The final exit makes the shell terminate, so waitFor can return.
        os.writeBytes("exit$LINE_SEP")
        os.flush()
        result = process.waitFor()
        if (isNeedResultMsg) {
            successMsg = StringBuilder()
            errorMsg = StringBuilder()
            successResult = BufferedReader(InputStreamReader(process.inputStream, StandardCharsets.UTF_8))
            errorResult = BufferedReader(InputStreamReader(process.errorStream, StandardCharsets.UTF_8))
            // The first line is appended as is and each later line is prefixed with the separator,
            // so "a", "b" becomes "a" + separator + "b" with no trailing separator.
            successResult.readLine()?.let {
                successMsg.append(it)
                while (successResult.readLine()?.also { line -> successMsg.append(LINE_SEP).append(line) } != null) {
                    // Intentionally left blank
                }
            }
            errorResult.readLine()?.let {
                errorMsg.append(it)
                while (errorResult.readLine()?.also { line -> errorMsg.append(LINE_SEP).append(line) } != null) {
                    // Intentionally left blank
                }
            }
        }
    } catch (e: Exception) {
        // Any failure is printed, and whatever exit code and output were gathered so far are still
        // returned.
        e.printStackTrace()
    } finally {
        // Streams are closed and the process is destroyed on every path, including the
        // early-failure paths.
        os?.let { IOUtil.safelyClose(it) }
        successResult?.let { IOUtil.safelyClose(it) }
        errorResult?.let { IOUtil.safelyClose(it) }
        process?.destroy()
    }
    // Builders that were never created, because no output was requested or the shell failed first,
    // become empty strings.
    return CommandResult(result, successMsg?.toString() ?: "", errorMsg?.toString() ?: "")
}
