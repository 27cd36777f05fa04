/*
 * Helpers for comparing stack trace text and spotting a few runtime frames by their prefix.
 */
package unnamed

object StackTraceFilter {

    fun isSameStack(stacktrace1: String, stacktrace2: String): Boolean {

        // Two traces match when their first three lines, joined without separators, are equal, so
        // traces that differ only from the fourth line on count as the same. Text with no newline
        // is treated as a single line.
        fun splitStackTrace(stacktrace: String): List<String> {
            return stacktrace
                .split("\n")
                .take(3) //取栈顶3个栈帧
        }

        val sb1 = StringBuilder()
        val sb2 = StringBuilder()
        splitStackTrace(stacktrace1).forEach { sb1.append(it) }
        splitStackTrace(stacktrace2).forEach { sb2.append(it) }

        return sb1.toString() == sb2.toString()
    }

    /**
     * Matches by prefix only, so the frame text must start with the class and method name.
     */
    fun isSystemFrame(stacktrace: String): Boolean {
        return stacktrace.startsWith("java.lang.reflect.Method") ||
        stacktrace.startsWith("org.wwchromium.base.SystemMessageHandler.nativeDoRunLoopOnce") ||
        stacktrace.startsWith("java.lang.Runtime.nativeGc")
    }
}
