/*
 * Base for installing one module: it copies the module's fixed asset files into a target folder
 * and records the installed version in the default shared preferences. copyModuleAsset pulls each
 * asset through a stream provider given by the caller. It writes the asset to a temp file in the
 * destination and then renames it into place, so a failed write removes the temp file and leaves
 * nothing under the final name. moduleVersionChanged compares the stored version with
 * metaData.version, and updateModuleVersion stores it. Subclasses supply install and currentState
 * and decide when to call these.
 */
package com.tencent.wemeet.sdk.module

import android.content.Context
import android.content.SharedPreferences
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.SharedPreferencesProvider
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 模块安装启动流程
 * [install]
 * [currentState]
 */
abstract class ModuleInstaller (
    val metaData: ModuleMetaData
) {
    companion object {
        const val KEY_VERSION_SUFFIX = "_module_version"
    }
    /**
     * Example: a module named "chat" uses the key "chat_module_version".
     */
    private val keyVersionName = "${metaData.name}${KEY_VERSION_SUFFIX}"

    private val assetsList = listOf("manifest.json", "module.res")

    private val sharedPreferences: SharedPreferences =
        SharedPreferencesProvider.getDefaultSharedPreferences(AppGlobals.application)

    abstract fun install()

    abstract fun currentState(): Int

    /**
     * ext picks the modules_ext folder over modules_assets; the result is
     * base/<folder>/<assetName>.
     */
    fun assetDir(context: Context, ext: Boolean = false ) = AppDirManager.getAssetDir(context, metaData.assetName, if (ext) AppDirManager.DIR_MODULES_EXT else AppDirManager.DIR_MODULES)

    @Throws(ModuleInstallException::class, IOException::class)
    fun copyModuleAsset(
        dstPath: String,
        forceCopy: Boolean,
        converter: (fileName: String) -> InputStream?
    ): Boolean {
        val destinationFolder = File(dstPath)
        // If this folder can't be made, createTempFile below throws a raw IOException, because
        // that call runs before the try block.
        if (!destinationFolder.exists()) {
            destinationFolder.mkdirs()
        }
        var noFailure = true
        assetsList.forEach { fileName ->
            val destinationFile = File(destinationFolder, fileName)
            // Without forceCopy an existing file is kept whatever its content; with forceCopy it
            // is replaced.
            if (!forceCopy && destinationFile.exists()) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "install module[${metaData.name}] asset already exist ==> $fileName",
                    null, "unknown_file", "unknown_method", 0
                )
                return@forEach
            }
            val inputSource = converter.invoke(fileName)
            // A missing source is only logged and skipped; it does not make the method return
            // false.
            if (inputSource == null) {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "install source input not found, skip item ==> $fileName",
                    null, "unknown_file", "unknown_method", 0
                )
                return@forEach
            }

            // The temp file sits in the destination folder, so renameTo moves it within the same
            // file system.
            val tempFile = File.createTempFile("tmp-$fileName","",destinationFolder)
            try {
                try {
                    // Short-circuit order: the rename is tried only after a successful copy.
                    // renameTo reports failure by returning false, not by throwing.
                    if (!FileUtil.copyQuietly(
                            inputSource, BufferedOutputStream(
                                FileOutputStream(
                                    tempFile
                                )
                            )
                        ) || !tempFile.renameTo(
                            destinationFile
                        )
                    ) {
                        val errorMsg = "install Module[${metaData.name}] assets >> rename failed from ${tempFile.absolutePath} to ${destinationFile.absolutePath}"
                        LoggerHolder.log(4, LogTag.DEFAULT.name, errorMsg, null, "unknown_file", "unknown_method", 0)
                        throw ModuleInstallException(14, errorMsg)
                    }
                } catch (e: IOException) {
                    LoggerHolder.log(
                        4,
                        LogTag.DEFAULT.name,
                        "install Module[${metaData.name}] assets >> failed to extract asset $fileName",
                        e, "unknown_file", "unknown_method", 0
                    )
                    throw ModuleInstallException(
                        14,
                        "extract assets failed, exception: ${e.message}",
                        e
                    )
                }
            } catch (e: Throwable) {
                FileUtil.deleteSafely(tempFile)
                if (tempFile.exists()) {
                    LoggerHolder.log(
                        4,
                        LogTag.DEFAULT.name,
                        "install Failed to delete asset file: $tempFile",
                        null, "unknown_file", "unknown_method", 0
                    )
                }
                throw e
            }

        }
        // Per-file errors throw instead of returning false, so false comes back only when
        // assetsList is empty.
        if (assetsList.isEmpty()) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "install Failed to delete asset file: assetsList is empty!",
                null, "unknown_file", "unknown_method", 0
            )
            noFailure = false
        }
        return noFailure
    }

    fun moduleVersionChanged(): Boolean {
        // A key that was never stored reads as null, which never equals the non-null version, so a
        // first install always counts as changed.
        return sharedPreferences.getString(keyVersionName, null) != metaData.version
    }

    fun updateModuleVersion() {
        // commit writes synchronously and returns false on failure. A failure is only logged, so
        // the next moduleVersionChanged call still reports a change.
        if (!sharedPreferences.edit().putString(
                keyVersionName,
                metaData.version
            ).commit()
        ) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "update module version code to ${metaData.version} failed.",
                null, "unknown_file", "unknown_method", 0
            )
        }
    }
}
