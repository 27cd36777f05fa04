/*
 * Static logging facade. Its level numbers 2 to 6 follow the android.util.Log priorities: verbose,
 * debug, info, warn and error. The static initializer picks the output once, at class load:
 * AndroidLogPrinter when android.util.Log can be loaded, otherwise a stdout printer that accepts
 * every level. Every entry point reads the volatile printer once into a local, so a concurrent
 * setPrinter cannot swap it halfway through a call. A null printer makes every call do nothing.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.StringTokenizer;

// 日志打印：简单文本和format化文本两种格式--- function
// 日志级别：error，warn，info，debug，verbose--- name
// 自定义日志输出：LogPrinter--- extend
public final class LogUtil2 {
    /**
     * Pluggable output. isLoggable is checked by logFormat and printThrowable before any work is
     * done.
     */
    public interface LogPrinter {
        boolean isLoggable(String tag, int level);

        void println(int level, String tag, String content);
    }

    /**
     * Replaced at runtime through setPrinter. Setting it to null turns off all output.
     */
    public static volatile LogPrinter printer;

    static {
        LogPrinter newPrinter;
        try {
            // Loading the class only tests whether the Android logging API is present. A
            // ClassNotFoundException on a plain JVM selects the console fallback.
            Class.forName("android.util.Log");
            newPrinter = new AndroidLogPrinter();
        } catch (ClassNotFoundException e) {
            newPrinter = new LogPrinter() {
                @Override
                public void println(int level, String tag, String content) {
                    System.out.println("[" + tag + "] " + content);
                }

                @Override
                public boolean isLoggable(String tag, int level) {
                    return true;
                }
            };
        }

        printer = newPrinter;
    }

    public static void setPrinter(LogPrinter customPrinter) {
        printer = customPrinter;
    }

    public static void error(String tag, String content) {
        println2(6, tag, content);
    }

    public static void errorWithThrowable(String tag, Throwable t, String content) {
        // Null or empty content is skipped, so a call with only a throwable prints just the stack
        // trace.
        if (content != null && !content.isEmpty()) {
            println2(6, tag, content);
        }

        if (t != null) {
            printThrowable(6, tag, t);
        }

    }

    public static void warnWithThrowable(String tag, Throwable t, String content) {
        if (content != null && !content.isEmpty()) {
            println2(5, tag, content);
        }

        if (t != null) {
            printThrowable(5, tag, t);
        }

    }

    public static void errorFormatWithThrowable(String tag, Throwable t, String formatContent, Object... args) {
        logFormat(6, tag, formatContent, args);
        if (t != null) {
            printThrowable(6, tag, t);
        }

    }

    public static void debug(String tag, String content) {
        println2(3, tag, content);
    }

    public static void verbose(String tag, String content) {
        println2(2, tag, content);
    }

    public static void info(String tag, String content) {
        println2(4, tag, content);
    }

    public static void warn(String tag, String content) {
        println2(5, tag, content);
    }

    public static void errorFormat(String tag, String formatContent, Object... args) {
        logFormat(6, tag, formatContent, args);
    }

    public static void warnFormat(String tag, String formatContent, Object... args) {
        logFormat(5, tag, formatContent, args);
    }

    public static void infoFormat(String tag, String formatContent, Object... args) {
        logFormat(4, tag, formatContent, args);
    }

    public static void debugFormat(String tag, String formatContent, Object... args) {
        logFormat(3, tag, formatContent, args);
    }

    public static void logFormat(int levelNumber, String tag, String formatContent, Object... args) {
        LogPrinter tempPrinter = printer;
        // String.format runs only after the level passes isLoggable, so filtered calls avoid the
        // formatting cost.
        if (tempPrinter != null && tempPrinter.isLoggable(tag, levelNumber)) {
            tempPrinter.println(levelNumber, tag, String.format(formatContent, args));
        }

    }

    public static void printThrowable(int levelNumber, String tag, Throwable t) {
        LogPrinter tempPrinter = printer;
        if (tempPrinter != null && tempPrinter.isLoggable(tag, levelNumber)) {
            StringWriter buf = new StringWriter(512);
            t.printStackTrace(new PrintWriter(buf));
            // The stack trace is split on newlines and each line is sent as its own println.
            // StringTokenizer drops empty tokens, so blank lines are not emitted.
            StringTokenizer tok = new StringTokenizer(buf.toString(), "\n");

            while (tok.hasMoreTokens()) {
                String e = tok.nextToken();
                tempPrinter.println(levelNumber, tag, e);
            }

        }
    }

    public static void println2(int levelNumber, String tag, String content) {
        LogPrinter tempPrinter = printer;
        if (tempPrinter == null) {
            return;
        }

        // Unlike logFormat and printThrowable, this path does not consult isLoggable, so
        // plain-text calls reach the printer at every level.
        tempPrinter.println(levelNumber, tag, content);
    }
}
