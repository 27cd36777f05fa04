/*
 * Gathers diagnostic key-value extras when a crash is reported and attaches them to the crash
 * report. handleCrash wraps its arguments in a Crash and runs every registered handler on it.
 * Pattern-based handlers match the crash stack against a regex and fill a key-sorted map only on a
 * match. The single registered handler reacts to UnsatisfiedLinkError by recording the native
 * library directory listing, the missing file's mode and the APK's packaged arm64 libraries.
 * Failures are caught at each step: catchException turns them into null, and
 * catchExceptionForString turns them into the exception's text.
 */
package com.tencent.wemeet.sdk.rdm

import android.content.Context
import android.system.Os
import android.util.Log
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.util.Collections
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipFile

object CrashExtras {
    /**
     * Runs action and, on any Throwable, prints and logs it and returns null, so callers can bail
     * out with ?: return.
     */
    private fun<T> catchException(action: () -> T): T? = try {
        action()
    } catch (e: Throwable) {
        e.printStackTrace();
        LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        null
    }

    /**
     * String variant for diagnostic probes: a failure becomes the exception's toString(), so the
     * extra records the error instead of being dropped.
     */
    private fun catchExceptionForString(action: () -> String): String = try {
        action()
    } catch (e: Throwable) {
        e.printStackTrace();
        LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        e.toString()
    }

    class Crash(
            val isNativeCrashed: Boolean,
            val crashType: String?,
            val crashAddress: String?,
            val crashStack: String?,
            val processName: String?) {
        companion object {
            /**
             * Builds a non-native crash record from a Throwable, with an empty type and the stack
             * text from Log.getStackTraceString.
             */
            fun of(e: Throwable) = Crash(
                    isNativeCrashed = false,
                    crashType = "",
                    crashAddress = null,
                    crashStack = Log.getStackTraceString(e),
                    processName = null)
        }
    }

    interface CrashExtraHandler {
        fun handle(crash: Crash) : Map<String, String>
    }

    // Runs every handler on the crash; any failure is logged and swallowed.
    fun handleCrash(
                 isNativeCrashed: Boolean,
                 crashType: String?,
                 crashAddress: String?,
                 crashStack: String?,
                 processName: String?) = catchException {
        val crash = Crash(isNativeCrashed, crashType, crashAddress, crashStack, processName)
        handlers.forEach { handler -> handler.handleAndPutAllExtras(crash) }
    }

    /**
     * Handlers run in list order, and each one's extras are put into the report as soon as that
     * handler finishes.
     */
    private val handlers : List<CrashExtraHandler> = listOf(
        LibraryNotFoundCrashHandler
    )

    abstract class PatternCrashExtraHandler : CrashExtraHandler {
        // Returns an empty map for a null stack or no match; only the first match found is passed
        // on, and the TreeMap keeps the extras ordered by key.
        fun handle(crashStack: String?): Map<String, String> {
            if (crashStack == null) return emptyMap()
            val matcher = pattern.matcher(crashStack)
            if (matcher.find()) {
                val extras: MutableMap<String, String> = TreeMap()
                handle(extras, crashStack, matcher)
                return extras
            }
            return emptyMap()
        }

        override fun handle(crash: Crash): Map<String, String> = handle(crash.crashStack)

        abstract val pattern: Pattern

        abstract fun handle(extras: MutableMap<String, String>, crashStack: String, matcher: Matcher)
    }

    internal object LibraryNotFoundCrashHandler : PatternCrashExtraHandler() {
        // Captures the missing library's file name from an UnsatisfiedLinkError message.
        override val pattern: Pattern = Pattern.compile("UnsatisfiedLinkError.+\"(lib.+\\.so)\"")

        /**
         * For example, "/data/app/x/lib/arm64/libfoo.so" gives "libfoo.so"; a name with no slash,
         * or one ending in a slash such as "a/", is returned unchanged.
         */
        private fun getBasename(name: String): String {
            val i = name.lastIndexOf('/')
            return if (i >= 0 && (i < name.length - 1)) {
                name.substring(i + 1)
            } else name;
        }

        /**
         * This is a prefix match, so "lib/arm64" also picks up every "lib/arm64-v8a/..." entry.
         */
        private fun getEntries(zip: ZipFile, dir: String) = Collections.list(zip.entries()).filter { it.name.startsWith(dir) }
        /**
         * Gives the entry's compression method code as text, or "not found" when the APK has no
         * such entry.
         */
        private fun getEntryMethod(zip: ZipFile, entry: String) = zip.getEntry(entry)?.run { method.toString() } ?: "not found"

        /**
         * Records st_mode as a decimal string; a stat failure, such as a missing file, is stored
         * as the exception text.
         */
        private fun getMode(file: File) = catchExceptionForString {
            Os.stat(file.path)?.run {
                st_mode.toString()
            } ?: "null"
        }

        private fun getNativeLibFiles(context: Context): String {
            val nativeLibDir = context.applicationInfo.nativeLibraryDir
            return catchExceptionForString {
                // Comma-separated base names of the directory's files, or an empty string when
                // listFiles returns null.
                File(nativeLibDir).listFiles()?.joinToString(transform = { getBasename(it.path) }) ?: ""
            }
        }

        override fun handle(extras: MutableMap<String, String>, crashStack: String, matcher: Matcher) {
            val context = AppGlobals.application

            // Recorded before the library name is read, so this extra is present on every match.
            extras["nativeLibFiles"] = getNativeLibFiles(context)

            // For example, a stack containing UnsatisfiedLinkError and "libfoo.so" in quotes
            // yields soName "libfoo.so".
            val soName = matcher.group(1) ?: return
            val file = File(context.applicationInfo.nativeLibraryDir, soName)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "soName = $soName, file = $file", null, "unknown_file", "unknown_method", 0)
            extras["nativeLibMode"] = getMode(file)

            // Opens the installed APK to inspect its packaged native libraries.
            val zip = catchException { ZipFile(context.applicationInfo.sourceDir) } ?: return
            // use closes the APK even if reading an entry throws.
            zip.use {
                // Only the arm64-v8a path is checked for the missing library.
                extras["zipEntryMethod"] = getEntryMethod(zip, "lib/arm64-v8a/$soName")

                extras["zipNativeLibs"] = getEntries(zip, "lib/arm64").joinToString(transform = { getBasename(it.name) })
            }
        }
    }
}
