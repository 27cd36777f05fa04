/*
 * Builds a startup parameter map from app settings, app directories and the system locale, and
 * hands it to AppInitializer.appendStartUpInfo. It then copies common string resources once per
 * app build. The parameter step runs on every call; only the copy is gated by a stamp of app
 * version plus tinker id. That stamp is kept under its own preferences key, separate from the one
 * CopyRawTask uses. The stamp is written after copyAppCommonStringResource returns, with no check
 * of that call's outcome.
 */
package com.tencent.wemeet.sdk.launch

import android.content.SharedPreferences
import com.tencent.wemeet.sdk.AppInitializer
import com.tencent.wemeet.sdk.VersionInfo
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Task
import com.tencent.wemeet.sdk.wmp.PlatformExt
import unnamed.SharedPreferencesProvider
import java.util.HashMap

class CopyStringResourceTask(name: String = "CopyStringResourceTask") : Task(name) {

    /**
     * Keeps the string copy's stamp apart from app_version, so string and raw copies are tracked
     * independently.
     */
    private val APP_STRING_VERSION = "app_string_version"

    private val sharedPreferences: SharedPreferences =
        SharedPreferencesProvider.getDefaultSharedPreferences(AppGlobals.application)


    override fun run() {
        val params = HashMap<String, Any>()
        val context = AppGlobals.application
        val appSettings = context.appSettings
        params["set_debug_mode"] = appSettings.getBoolean("enable_debug_server", false)
        // Null strings from settings become empty strings, so the map holds only non-null values.
        params["set_appid"] = appSettings.getString("server_appid", "") ?: ""
        params["data_realtime_report"] = appSettings.getBoolean("data_realtime_report", false)
        params["mock_config"] = appSettings.getBoolean("mock_config", false)
        params["data_directory"] = AppDirManager.getAppDirPath(context, 0)
        params["wemeet_data_directory"] = AppDirManager.getAppDirPath(context, 0)
        params["storage_directory"] = AppDirManager.getAppDirPath(context, 1)
        params["temp_directory"] = AppDirManager.getAppDirPath(context, 2)
        params["domain"] = appSettings.getString("domain", "") ?: ""
        params["string_res_path"] = AppDirManager.getAppDirPath(context, 3)
        params["color_res_path"] = AppDirManager.getAppDirPath(context, 4)
        params["resource_directory"] = AppDirManager.getAppDirPath(context, 6)
        params["language"] = LocaleManager.querySystemLocale()
        AppInitializer.appendStartUpInfo(params)

        LoggerHolder.d { "params $params" }

        LoggerHolder.d { "copyAppCommonStringResource" }

        val currentVersion = "${PlatformExt.getAppVersion()}_${VersionInfo.getTinkerId}"

        val stringVersion = sharedPreferences.getString(APP_STRING_VERSION, "")

        // The stamp always contains an underscore and so never equals the empty default, which
        // means a first install always copies.
        if (stringVersion == currentVersion) {
            return
        }

        val stringResPath = AppDirManager.getAppDirPath(
            context,
            6
        )
        AppInitializer.copyAppCommonStringResource(AppGlobals.application, stringResPath)

        val refreshResult = sharedPreferences.edit().putString(
            APP_STRING_VERSION, currentVersion
        ).commit()
        // A failed commit is only logged, so the copy repeats on the next run.
        if (!refreshResult) {
            LoggerHolder.e { "refresh version_code failed" }
        }
    }
}
