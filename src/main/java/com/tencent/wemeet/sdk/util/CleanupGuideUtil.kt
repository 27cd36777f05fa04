/*
 * Works with an external security app identified by the package name APK_SECURE. Callers can check
 * whether that package is installed, open a download page with a view intent, or launch a set
 * activity inside the package. That launch passes the caller's package name plus fixed channel and
 * view extras. Both launch methods catch any Throwable from startActivity and log it, so a missing
 * app or activity never reaches the caller.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object CleanupGuideUtil {

    private const val APK_DOWNLOAD_URL = "https://downloads.example/j/app"
    private const val CLEAN_UP_PARAM_PAGE= "com.tencent.server.fore.QuickLoadActivity"
    private const val CLEAN_UP_PARAM_PLATFORM_ID_TAG = "platform_id"
    private const val CLEAN_UP_PARAM_SHOW_CHANNEL_TAG =  "show_channel"
    private const val CLEAN_UP_PARAM_SHOW_CHANNEL_VALUE = "102792"
    private const val CLEAN_UP_PARAM_DEST_VIEW_TAG = "dest_view"
    private const val CLEAN_UP_PARAM_DEST_VIEW_VALUE = 11206657


    const val APK_SECURE = "com.tencent.qqpimsecure"

    // 手机管家应用是否安装
    fun isSecureAppInstall(context: Context): Boolean {
        // The installed check is done by AppUtil.isSoftInstalled for APK_SECURE.
        return AppUtil.isSoftInstalled(
            APK_SECURE,
            context
        )
    }

    fun downloadSecureApp(context: Context) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The view intent has no explicit component, so the system picks whatever app handles
            // the download URL.
            intent.data = Uri.parse(APK_DOWNLOAD_URL)
            context.startActivity(intent)
        } catch (t: Throwable) {
            // A failed launch is logged and otherwise ignored, so the caller gets no signal that
            // nothing opened.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "$t.toString", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun jumpToDiskCleanup(context: Context) {
        val logTag = LogTag.DEFAULT
        val platform_id = context.packageName
        val intent = Intent()
        // setClassName targets one activity in APK_SECURE directly, so the intent only resolves
        // while that package and activity exist.
        intent.setClassName(APK_SECURE, CLEAN_UP_PARAM_PAGE)
        intent.action = Intent.ACTION_VIEW
        // The platform id sent is the calling app's own package name.
        intent.putExtra(CLEAN_UP_PARAM_PLATFORM_ID_TAG, platform_id)
        intent.putExtra(CLEAN_UP_PARAM_SHOW_CHANNEL_TAG, CLEAN_UP_PARAM_SHOW_CHANNEL_VALUE)
        intent.putExtra(CLEAN_UP_PARAM_DEST_VIEW_TAG, CLEAN_UP_PARAM_DEST_VIEW_VALUE)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; MULTIPLE_TASK goes
        // with it so the target opens in a task of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        try {
            context.startActivity(intent)
        } catch (t: Throwable) {
            LoggerHolder.log(3, logTag.name, "$t.toString", null, "unknown_file", "unknown_method", 0)
        }
    }
}
