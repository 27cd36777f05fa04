/*
 * Caches the device model, serial and ANDROID_ID in files so each is fetched from the system at
 * most once per process. Each lazy first reads the file named prefix plus key. Only when that is
 * null or blank does it query the system and pass the result to writeVal, so later calls return
 * the first value seen.
 */
package com.tencent.wework.common.utils

import android.os.Build
import android.provider.Settings
import kotlin.jvm.JvmStatic
import unnamed.Logger

/**
 * [Build] 内属性第一次调用时缓存到本地，及时 Build.属性 变化了,后续使用，读取  BuildConfigCache.属性,
 * 使用的也是第一次值。 从文件中读取: [getValFromFile]
 */
object BuildConfigCache {
    private val modelLazy = lazy {
        readValOrDefault("model") {
            Logger.info(tag, "invoke android.os.Build.MODEL $this")
            Build.MODEL.also {
                writeVal("model", it)
            }
        }
    }

    private val serialLazy = lazy {
        readValOrDefault("serial") {
            Logger.warn(tag, "invoke android.os.Build.Serial")
            // On O and later Build.getSerial is tried first. Any exception, such as a missing
            // permission, falls back to Build.SERIAL.
            val serial = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    Build.getSerial()
                } catch (e: Exception) {
                    Build.SERIAL
                }
            } else Build.SERIAL
            writeVal("serial", serial)
            serial
        }
    }

    // 读取 ANDROID_ID，非空时写入文件缓存
    private val androidIdLazy = lazy {
        readValOrDefault("androidId") {
            val androidId = Settings.Secure.getString(
                WwUtil.APPLICATION_CONTEXT.contentResolver,
                Settings.Secure.ANDROID_ID
            )

            // A null ANDROID_ID yields an empty string that is not written, so it is only cached
            // in memory for this process.
            if (androidId != null) {
                Logger.info(tag, "invoke Settings.Secure.ANDROID_ID", androidId)
                androidId.also {
                    writeVal("androidId", it)
                }
            } else {
                // 返回个假值
                "".also { Logger.warn(tag, "invoke Settings.Secure.ANDROID_ID is null!!") }
            }
        }
    }


    @JvmStatic
    fun getValFromFile(key: String) = FileUtil.readPrivateFileText("$prefix$key").let {
        Logger.info(tag, "getValFromFile $key, $it")
        it.orEmpty()
    }

    private fun readValOrDefault(it: String, defaultValOperate: () -> String): String =
        FileUtil.readPrivateFileText("$prefix$it").let { value ->
            Logger.debug(tag, "get val $it, $value")
            // A stored blank value counts as missing, so an empty result is never served from the
            // file.
            if (value.isNullOrBlank()) {
                defaultValOperate().also { defaultVal -> Logger.debug(tag, "getVal $it from default fun $defaultVal") }
            } else {
                value
            }
        }

    private fun writeVal(it: String, value: String) {
        Logger.debug(tag, "set val $it, $value")
        FileUtil.writePhoneText("$prefix$it", value)
    }

    fun getAndroidId(): String = androidIdLazy.value

    fun getModel(): String = modelLazy.value

    fun getSerial(): String = serialLazy.value

    private const val tag = "BuildConfigCache"

    private const val prefix = "file_config_build_"
}
