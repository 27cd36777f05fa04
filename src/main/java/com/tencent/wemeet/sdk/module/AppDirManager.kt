/*
 * Resolves the on-device folders for app data, resources, modules, features and logs from one base
 * directory. The base path is fetched on the first lookup and then cached in baseDir for the rest
 * of the process. Each resource type appends a fixed folder name to that base. The log type comes
 * from PlatformExt, and types with no case of their own (data, storage, temp, resource) return the
 * base itself. getAppDir, getAppDirPath and getAssetDir all go through the same private resolver,
 * so they agree on every path.
 */
package com.tencent.wemeet.sdk.module

import android.content.Context
import androidx.annotation.IntDef
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.wmp.PlatformExt
import java.io.File

/**
 * 文件路径管理
 */
object AppDirManager {

    const val DIR_DATA = 0  // data dir
    const val DIR_STORAGE = 1  // storage dir
    const val DIR_TEMP = 2   // temp dir
    const val DIR_STRING_RES = 3  // string res
    const val DIR_COLOR_RES = 4   // color res
    const val DIR_RAW = 5 // raw res
    const val DIR_RESOURCE = 6 // resource res
    const val DIR_ROUTER = 7 // router res
    const val DIR_MODULES = 8 // modules res
    const val DIR_MODULES_EXT = 9 // modules ext res
    const val DIR_MODULES_EXT_STR = "modules_ext" // modules ext res folder name
    const val DIR_DYNAMIC_FEATURE = 10 // dynamic features res
    const val DIR_DYNAMIC_FEATURE_EXT = 11 // dynamic features ext res
    const val DIR_LOG = 12 // log dir
    const val DIR_XCAST_AUDIO = 13 // xcast audio res
    @IntDef(DIR_DATA, DIR_STORAGE, DIR_TEMP, DIR_STRING_RES, DIR_COLOR_RES, DIR_RAW, DIR_RESOURCE, DIR_ROUTER,
        DIR_MODULES, DIR_MODULES_EXT, DIR_DYNAMIC_FEATURE, DIR_DYNAMIC_FEATURE_EXT, DIR_LOG,
        DIR_XCAST_AUDIO)
    annotation class AppDirType

    /**
     * Empty means not yet resolved; once set it is never refreshed, so a later call with another
     * context still gets the first path.
     */
    private var baseDir: String = ""

    private fun getAppDirStr(ctx: Context, @AppDirType type: Int): String {
        if (baseDir.isEmpty()) {
            baseDir = FileConstants.getStartupBaseDir(ctx).absolutePath
        }
        // Example: a base of "/data/app/files" with DIR_RAW gives "/data/app/files/raw", with no
        // trailing separator.
        return when (type) {
            DIR_STRING_RES -> getFixedPath(baseDir) + "strings"
            DIR_COLOR_RES -> getFixedPath(baseDir) + "colors"
            DIR_RAW -> getFixedPath(baseDir) + "raw"
            DIR_ROUTER -> getFixedPath(baseDir) + "router"
            DIR_MODULES -> getFixedPath(baseDir) + "modules_assets"
            DIR_MODULES_EXT -> getFixedPath(baseDir) + DIR_MODULES_EXT_STR
            DIR_DYNAMIC_FEATURE -> getFixedPath(baseDir) + "features"
            DIR_DYNAMIC_FEATURE_EXT -> getFixedPath(baseDir) + "features_ext"
            DIR_LOG -> PlatformExt.getLogDir()
            DIR_XCAST_AUDIO -> getFixedPath(baseDir) + "xcast_audio"
            else -> baseDir
        }
    }

    /**
     * Appends a separator only when one is missing. The path must be non-empty, because last()
     * throws NoSuchElementException on an empty string.
     */
    private fun getFixedPath(path: String): String {
        val sep = File.separatorChar
        return if(path.last() == sep) {
            path
        } else {
            path + sep
        }
    }

    fun getAppDir(ctx: Context, @AppDirType type: Int): File {
        return File(getAppDirStr(ctx, type))
    }
    /**
     * The same string as getAppDir plus a trailing separator, e.g. "/data/app/files/raw/", ready
     * for appending a file name.
     */
    fun getAppDirPath(ctx: Context, @AppDirType type: Int): String {
        return getAppDirStr(ctx, type) + File.separatorChar
    }

    /**
     * Example: DIR_MODULES with moduleName "chat" gives base/modules_assets/chat.
     */
    fun getAssetDir(context: Context, moduleName: String, @AppDirType type: Int): File {
        return File(getAppDir(context, type), moduleName)
    }
}
