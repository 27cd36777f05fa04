/*
 * Writes tagged log lines through a sink. The enabled flag, minimum level, prefix and thread
 * option live in the companion, so every TagLogger shares them. Each level method checks enabled
 * and the level, builds the tag, then calls sink.print2. The default sink forwards to print, which
 * maps the level to android.util.Log.
 */
package unnamed

import android.util.Log

/**
 * 按 Tag 输出日志，默认写入 android.util.Log
 */
class TagLogger(val tag: String) {
    companion object {
        var tagPrefix = "DLNA_"

        var enabled = true
        // 日志级别：10 verbose、20 debug、30 info、40 warn、50 error
        private var level = 30
        private var showThread = false
        private var sink : LogSink = LogSink{ level, tag, message, throwable -> print(level, tag, message, throwable) }// Log

        fun create(tag: String) = TagLogger(tag)

        /**
         * Any level other than the five listed values writes nothing.
         */
        fun print(level: Int, tag: String, message: CharSequence, throwable: Throwable?) {
            if (throwable == null) {
                when (level) {
                    10 -> Log.v(tag, message.toString())
                    20 -> Log.d(tag, message.toString())
                    30 -> Log.i(tag, message.toString())
                    40 -> Log.w(tag, message.toString())
                    50 -> Log.e(tag, message.toString())
                }
            } else {
                when (level) {
                    10 -> Log.v(tag, message.toString(), throwable)
                    20 -> Log.d(tag, message.toString(), throwable)
                    30 -> Log.i(tag, message.toString(), throwable)
                    40 -> Log.w(tag, message.toString(), throwable)
                    50 -> Log.e(tag, message.toString(), throwable)
                }
            }
        }
    }

    fun error(message: CharSequence, throwable: Throwable? = null) {
        // Error output stops only when enabled is false or level is raised above 50.
        if (enabled && 50 >= level) {
            sink.print2(50, buildTag(), message, throwable)
        }
    }

    private fun buildTag(): String {
        // Built only after the level check passes. For example, tag "Player" with showThread on,
        // running on thread "main", gives "DLNA_Player[main]".
        return "$tagPrefix${tag}${if (showThread) "[${Thread.currentThread().name}]" else ""}"
    }

    fun info(message: CharSequence, throwable: Throwable? = null) {
        if (enabled && 30 >= level) {
            sink.print2(30, buildTag(), message, throwable)
        }
    }

    fun warn(message: CharSequence, throwable: Throwable? = null) {
        if (enabled && 40 >= level) {
            sink.print2(40, buildTag(), message, throwable)
        }
    }

    fun interface LogSink {
        fun print2(level: Int, tag: String, message: CharSequence, throwable: Throwable?)
    }
}
