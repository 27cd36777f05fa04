/*
 * Wraps one native audio-injection handle: the constructor asks the native library for a handle
 * tied to a temp directory, and each method passes that handle to the matching JNI call. Callers
 * create the object, then inject buffers or toggle audio, and release the handle last. Loading the
 * companion object loads the "xcast_ext" library. The companion object also keeps a table of
 * sample-format codes and checks whether a code is planar.
 */
package com.tencent.wemeet.sdk.wmp.xcast

import com.tencent.wemeet.sdk.libraryloader.LibraryLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AudioInject(private val tempDir: String) {
    /**
     * Handle returned by the native create call and passed unchanged to every later native call.
     */
    private var nativeAudioPtr: Long = 0
    init {
        // The companion init runs when the class is first used, so the native library is already
        // loaded by the time this external call runs.
        nativeAudioPtr = nativeCreateAudioPtr(tempDir)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "create $nativeAudioPtr ; tempdir = $tempDir", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Passes the buffer, its length and the audio parameters straight to native code and returns
     * its Boolean result.
     */
    fun XcastAudioInjectData(data: ByteArray, length:Long, sampleRate: Long, numChannels: Long, format: Int): Boolean {
        return nativeAudioInject(nativeAudioPtr, data, length, sampleRate, numChannels, format)
    }

    fun enableXcastAudio(enable: Boolean): Boolean {
        return nativeEnableAudio(nativeAudioPtr, enable)
    }

    /**
     * Frees the native handle. Call it only after all inject and enable calls are done.
     */
    fun releaseXcastAudioInject() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "releaseXcastAudioInject", null, "unknown_file", "unknown_method", 0)
        nativeReleaseAudioPtr(nativeAudioPtr)
    }

    private external fun nativeCreateAudioPtr(tempDir: String): Long
    private external fun nativeAudioInject(audioPtr: Long, data: ByteArray, length:Long, sampleRate: Long, numChannels: Long, format: Int): Boolean
    private external fun nativeEnableAudio(audioPtr: Long, enable: Boolean): Boolean
    private external fun nativeReleaseAudioPtr(audioPtr: Long)

    /**
     * 表示一种音频采样格式的信息。
     *
     * @property name 格式名称（如 "s16"、"flt"、"fltp"）。
     * @property bits 每个采样点的位数。
     * @property planar 是否为平面格式：0 表示交错（packed），1 表示平面（planar）。
     * @property altform 替代格式编号。
     */
    class SampleFormatInfo(
        val name: String,
        val bits: Int,
        val planar: Int,
        val altform: Int
    ) {
        // Every construction is logged, so building the twelve-entry mapping below writes twelve
        // log lines.
        init {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${name}, ${bits}, ${planar}, ${altform}", null, "unknown_file", "unknown_method", 0)
        }
    }

    companion object {
        /**
         * Codes 0–5 and 6–9 pair each packed format with its planar form, and the 64-bit integer
         * codes 10 and 11 come last. Every entry lists its own code as altform.
         */
        private const val WM_SAMPLE_FMT_U8 = 0
        private const val WM_SAMPLE_FMT_S16 = 1
        private const val WM_SAMPLE_FMT_S32 = 2
        private const val WM_SAMPLE_FMT_FLT = 3
        private const val WM_SAMPLE_FMT_DBL = 4
        private const val WM_SAMPLE_FMT_U8P = 5
        private const val WM_SAMPLE_FMT_S16P = 6
        private const val WM_SAMPLE_FMT_S32P = 7
        private const val WM_SAMPLE_FMT_FLTP = 8
        private const val WM_SAMPLE_FMT_DBLP = 9
        private const val WM_SAMPLE_FMT_S64 = 10
        private const val WM_SAMPLE_FMT_S64P = 11

        // The native library is loaded before the mapping is built.
        init {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "load xcast_ext.so", null, "unknown_file", "unknown_method", 0)
            LibraryLoader.global.loadLibrary("xcast_ext")
        }

        /**
         * 格式映射表：将上述常量映射为 [SampleFormatInfo]，包含名称、位宽、是否平面以及替代格式。
         */
        val sampleFormatMapping: Map<Int, SampleFormatInfo> = mapOf(
            WM_SAMPLE_FMT_U8 to SampleFormatInfo("u8", 8, 0, WM_SAMPLE_FMT_U8),
            WM_SAMPLE_FMT_S16 to SampleFormatInfo("s16", 16, 0, WM_SAMPLE_FMT_S16),
            WM_SAMPLE_FMT_S32 to SampleFormatInfo("s32", 32, 0, WM_SAMPLE_FMT_S32),
            WM_SAMPLE_FMT_S64 to SampleFormatInfo("s64", 64, 0, WM_SAMPLE_FMT_S64),
            WM_SAMPLE_FMT_FLT to SampleFormatInfo("flt", 32, 0, WM_SAMPLE_FMT_FLT),
            WM_SAMPLE_FMT_DBL to SampleFormatInfo("dbl", 64, 0, WM_SAMPLE_FMT_DBL),
            WM_SAMPLE_FMT_U8P to SampleFormatInfo("u8p", 8, 1, WM_SAMPLE_FMT_U8P),
            WM_SAMPLE_FMT_S16P to SampleFormatInfo("s16p", 16, 1, WM_SAMPLE_FMT_S16P),
            WM_SAMPLE_FMT_S32P to SampleFormatInfo("s32p", 32, 1, WM_SAMPLE_FMT_S32P),
            WM_SAMPLE_FMT_S64P to SampleFormatInfo("s64p", 64, 1, WM_SAMPLE_FMT_S64P),
            WM_SAMPLE_FMT_FLTP to SampleFormatInfo("fltp", 32, 1, WM_SAMPLE_FMT_FLTP),
            WM_SAMPLE_FMT_DBLP to SampleFormatInfo("dblp", 64, 1, WM_SAMPLE_FMT_DBLP)
        )

        /**
         * The code is looked up in the mapping. For example, 6 gives s16p (planar 1) and returns
         * true, 1 gives s16 and returns false, and 12 or any negative code has no entry and
         * returns false.
         */
        fun isPlanarWithSampleFormat(format: Int): Boolean {
            if (format < 0) return false
            val sampleFormatInfo = sampleFormatMapping[format]
            return sampleFormatInfo != null && 1 == sampleFormatInfo.planar
        }
    }
}
