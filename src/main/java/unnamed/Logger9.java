/*
 * Sends info and warning messages through a replaceable static sink. By default the sink adds a
 * "moai-channel-" prefix to the tag and writes to Android logcat at the matching priority.
 * Messages below the static logLevel threshold are dropped before they reach the sink, and at the
 * VERBOSE default nothing is filtered.
 */
package unnamed;

import android.util.Log;

public class Logger9 {
    /**
     * Both fields are public and static, so any code can swap the sink or raise the threshold for
     * every caller at once.
     */
    public static LogSink logger = new PrefixedLogger(new AndroidLogger());
    public static int logLevel = Log.VERBOSE;

    public static void i(String tag, String msg) {
        if (logLevel <= Log.INFO) {
            logger.log(Log.INFO, tag, msg, null);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (logLevel <= Log.WARN) {
            logger.log(Log.WARN, tag, msg, tr);
        }
    }
    public interface LogSink {
        void log(int priority, String tag, String msg, Throwable tr);
    }

    public static class PrefixedLogger implements LogSink {
        public LogSink delegate;

        public PrefixedLogger(LogSink delegate) {
            this.delegate = delegate;
        }

        @Override
        public void log(int priority, String subTag, String msg, Throwable tr) {
            // For example, tag "net" is written as "moai-channel-net".
            delegate.log(priority, "moai-channel-" + subTag, msg, tr);
        }
    }


    public static class AndroidLogger implements LogSink {
        @Override
        public void log(int priority, String subTag, String msg, Throwable tr) {
            // The overloads that take a Throwable are used only when tr is not null. A priority
            // outside VERBOSE to ERROR, such as ASSERT, matches no case and is not written.
            switch (priority) {
                case Log.VERBOSE:
                    if (tr == null) {
                        Log.v(subTag, msg);
                    } else {
                        Log.v(subTag, msg, tr);
                    }
                    break;
                case Log.DEBUG:
                    if (tr == null) {
                        Log.d(subTag, msg);
                    } else {
                        Log.d(subTag, msg, tr);
                    }
                    break;
                case Log.INFO:
                    if (tr == null) {
                        Log.i(subTag, msg);
                    } else {
                        Log.i(subTag, msg, tr);
                    }
                    break;
                case Log.WARN:
                    if (tr == null) {
                        Log.w(subTag, msg);
                    } else {
                        Log.w(subTag, msg, tr);
                    }
                    break;
                case Log.ERROR:
                    if (tr == null) {
                        Log.e(subTag, msg);
                    } else {
                        Log.e(subTag, msg, tr);
                    }
                    break;
            }
        }
    }
}
