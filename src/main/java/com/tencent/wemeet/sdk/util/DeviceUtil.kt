/*
 * Reads device identifiers, build facts, screen and storage figures through the application
 * context, and captures activity screenshots. Identifier and build reads go through
 * afterPrivacyAgree, which turns any exception into an empty string. Each read of the android_id
 * key also stores the current pid in the device-info cache. currentDeviceId compares that stored
 * pid with the current one, once per process, to choose how it reads the id.
 */
package com.tencent.wemeet.sdk.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.view.View
import com.tencent.wemeet.ktextensions.getDeviceInfoCache
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import unnamed.StoragePathUtil
import unnamed.WifiAddressUtil

object DeviceUtil {

    private const val ANDROID_ID = "android_id"
    /**
     * Cache key for the pid of the last process that read android_id through afterPrivacyAgree;
     * currentDeviceIdLazy compares against it.
     */
    private const val FIRST_GET_ANDROID_ID_PID = "first_get_android_id_pid"

    private const val PRODUCT_MODEL = "ro.product.model"
    private const val PRODUCT_MANUFACTURER = "ro.product.manufacturer"

    /**
     * 是否使用deviceInfoCache做缓存
     */
    private val useDeviceInfoCache = false

    /**
     * Evaluated at most once per process. When the stored pid (default -1 if absent) matches this
     * process, it reads through getDeviceId, which stores the pid again. Otherwise it reads
     * android_id directly and leaves the stored pid untouched.
     */
    private val currentDeviceIdLazy = lazy {
        with(AppGlobals) {
            if (application.getDeviceInfoCache()
                    .getInt(FIRST_GET_ANDROID_ID_PID, -1) == ProcessUtil.getCurrentPid()
            ) {
                //如果在当前进程中第一次读取到值说明已经展示过隐私弹窗
                getDeviceId(application)
            } else {
                //如果没有就只有通过Settings URI 拿Id
                WifiAddressUtil.getAndroidId(application.contentResolver, ANDROID_ID)
            }
        }
    }

    val currentDeviceId: String
        get() = currentDeviceIdLazy.value


    /**
     * 获取android_id
     */
    fun getDeviceId(context: Context): String {
        // Routing through afterPrivacyAgree means a failing read returns an empty string, and the
        // current pid is still recorded for currentDeviceIdLazy.
        return afterPrivacyAgree(ANDROID_ID) {
            WifiAddressUtil.getAndroidId(context.contentResolver, ANDROID_ID)
        }
    }

    /**
     * Re-read on every access, since afterPrivacyAgree does not cache; an exception yields an
     * empty model string.
     */
    val deviceModel: String
        get() = afterPrivacyAgree(PRODUCT_MODEL) {
            WifiAddressUtil.getBuildModel()
        }

    val deviceName: String
        get() = deviceModel

    /**
     * Returns a Configuration.ORIENTATION_* constant from the application resources, not from any
     * particular activity.
     */
    val deviceOrientation: Int
        get() = AppGlobals.application.resources.configuration.orientation


    /**
     * 优先返回缓存的android_id，没有时读取并缓存
     * */
    fun getEncryptKey(context: Context): String {
        // Unlike afterPrivacyAgree, this path always uses the device-info cache: a non-empty
        // stored android_id is returned without reading settings again.
        val cacheDeviceId = context.getDeviceInfoCache().getString(ANDROID_ID, "")
        if (!cacheDeviceId.isNullOrEmpty()) return cacheDeviceId

        // The fresh value is stored even when empty, and an empty stored value fails the check
        // above, so the next call reads again; this path never records the pid.
        val encryptDeviceId = WifiAddressUtil.getAndroidId(context.contentResolver, ANDROID_ID)
        context.getDeviceInfoCache().edit().putString(ANDROID_ID, encryptDeviceId).apply()
        return encryptDeviceId
    }

    /**
     * Holds the last value produced by getImei and is overwritten on every call.
     */
    private var gImei = ""

    fun getImei(context: Context): String {

        return afterPrivacyAgree(IMEI) {
            if (gImei.isNotBlank()) {
                gImei
            }
            // Each call reads getDeviceId again, nested inside the outer afterPrivacyAgree for the
            // imei key, so the inner android_id read still records the pid.
            gImei = getDeviceId(context)
            gImei
        }
    }

    private const val IMEI = "imei"
    private val INVALID_IMEI = "000000000000000"


    private fun afterPrivacyAgree(key: String, function: () -> String): String {
        val context = AppGlobals.application
        // With useDeviceInfoCache false, value is always empty here, so the cache return below is
        // skipped and function runs on every call.
        val value = if (useDeviceInfoCache) context.getDeviceInfoCache().getString(key, "")
        else ""
        if (!value.isNullOrEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "from cache", null, "unknown_file", "unknown_method", 0)
            return value
        }

        // Any Exception from the reader is logged and replaced by an empty string, so callers
        // never see the throw.
        val newValue = try {
            function.invoke()
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, " get $key exception, make it empty ", e,
                "unknown_file", "unknown_method", 0
            )
            ""
        }

        if (useDeviceInfoCache) {
            context.getDeviceInfoCache().edit().putString(key, newValue).apply()
        }

        // Runs whether the read succeeded or not, so even a failed android_id read marks this
        // process for currentDeviceIdLazy.
        if (key == ANDROID_ID) {
            context.getDeviceInfoCache().edit()
                .putInt(FIRST_GET_ANDROID_ID_PID, ProcessUtil.getCurrentPid())
                .apply()
        }

        return newValue
    }

    private fun hasImeiPermission(context: Context): Boolean {
        return context.isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
    }

    /**
     * Goes through the same exception-to-empty wrapper as deviceModel, although reading the Build
     * field is a plain field access.
     */
    val manufacture: String
        get() = afterPrivacyAgree(PRODUCT_MANUFACTURER) {
            Build.MANUFACTURER
        }


    val screenWidthPixel: Int
        get() = AppGlobals.application.resources.displayMetrics.widthPixels

    val screenHeightPixel: Int
        get() = AppGlobals.application.resources.displayMetrics.heightPixels


    /**
     * 获取当前设备状态栏的高度
     */
    val statusBarHeight: Int
        get() {
            var result = 0
            val res: Resources = AppGlobals.application.resources
            // getIdentifier returns 0 when the platform dimen is absent, which leaves the height
            // at 0.
            val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId)
            }
            return result
        }

    val storageDirectoryFile: File?
        get() {
            val state: String = Environment.getExternalStorageState()
            // Only the exact MEDIA_MOUNTED state passes; a read-only mount or any other state
            // yields null.
            if (state != Environment.MEDIA_MOUNTED) {
                return null
            }
            return StoragePathUtil.hookExternalStorageDir();
        }

    /**
     * Both sizes fall back to 0 when no storage directory is available.
     */
    val storageDirectoryTotalSize: Long
        get() = storageDirectoryFile?.totalSpace ?: 0L

    val storageDirectoryFreeSize: Long
        get() = storageDirectoryFile?.usableSpace ?: 0L

    /**
     * 截屏Bitmap
     *
     * @param context
     */
    fun shotActivity(context: Activity): Bitmap? {
        val view = context.window.decorView
        view.isDrawingCacheEnabled = true//支持绘图缓存
        view.buildDrawingCache()//创建新缓存
        val drawingCache = view.drawingCache//获取绘图缓存
        // Unless the decor view has been measured and a cache exists, null is returned without
        // copying anything.
        if (view.measuredWidth != 0 && view.measuredHeight != 0 && drawingCache != null) {
            // The copy is taken before destroyDrawingCache, which frees the cache bitmap this copy
            // is cut from.
            val bitmap =
                Bitmap.createBitmap(drawingCache, 0, 0, view.measuredWidth, view.measuredHeight)
            view.isDrawingCacheEnabled = false
            view.destroyDrawingCache()
            return bitmap
        }
        return null
    }

    /**
     * 不带状态栏
     *
     * @param activity
     * @return
     */
    fun shotActivityNoStatusBar(activity: Activity): Bitmap {
//获取window中decorView(是activity最底层的整体布局,包括标题栏和内容栏)
        val decorView: View = activity.window.decorView
        decorView.buildDrawingCache()
        val toolbarHeight: Int = BarUtil.getStatusBarHeight()
        val width: Int = screenWidthPixel
        val height: Int = screenHeightPixel
        //开启绘图缓存
        decorView.isDrawingCacheEnabled = true
        // Crops from the status-bar height down to the application display height, e.g. a
        // 1080x2400 screen with an 80-pixel bar gives a 1080x2320 bitmap starting at y=80.
        // createBitmap throws IllegalArgumentException if that area exceeds the cached bitmap.
        val bitmap = Bitmap.createBitmap(
            decorView.drawingCache,
            0, toolbarHeight, width,
            height - toolbarHeight
        )
        decorView.destroyDrawingCache()
        return bitmap
    }

}
