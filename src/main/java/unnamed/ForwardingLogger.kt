/*
 * Implements the TDoc Logger by passing every call unchanged to a delegate, which by default is
 * DefaultLogger, a direct bridge to android.util.Log.
 */
package unnamed

import com.tencent.tdocsdk.api.Logger

class ForwardingLogger(val delegate: Logger = DefaultLogger()) : Logger {
    class DefaultLogger : Logger {
        override fun d(tag: String?, msg: String?) {
            android.util.Log.d(tag, msg)
        }

        override fun e(tag: String?, msg: String?) {
            android.util.Log.e(tag, msg)
        }

        override fun i(tag: String?, msg: String?) {
            android.util.Log.i(tag, msg)
        }

        override fun nativeLog(level: Int, msg: String?) {
            // All native messages use the fixed tag nativeTDocLog, with the caller's level passed
            // as the Log priority.
            android.util.Log.println(level, "nativeTDocLog", msg)
        }

        /**
         * Only the throwable's stack trace is printed; the tag, format and arguments are ignored.
         */
        override fun printErrStackTrace(tag: String?, tr: Throwable?, format: String?, vararg obj: Any?) {
            tr?.printStackTrace()
        }

        override fun w(tag: String?, msg: String?) {
            android.util.Log.w(tag, msg)
        }
    }

    override fun d(tag: String?, msg: String?) {
        delegate.d(tag, msg)
    }

    override fun e(tag: String?, msg: String?) {
        delegate.e(tag, msg)
    }

    override fun i(tag: String?, msg: String?) {
        delegate.i(tag, msg)
    }

    override fun nativeLog(level: Int, msg: String?) {
        delegate.nativeLog(level, msg)
    }

    override fun printErrStackTrace(tag: String?, tr: Throwable?, format: String?, vararg obj: Any?) {
        // The spread operator passes the arguments on as varargs rather than as a single array
        // element.
        delegate.printErrStackTrace(tag, tr, format, *obj)
    }

    override fun w(tag: String?, msg: String?) {
        delegate.w(tag, msg)
    }
}
