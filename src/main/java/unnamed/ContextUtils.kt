package unnamed

import android.content.Context
import android.content.MutableContextWrapper

/**
 * Unwraps exactly one MutableContextWrapper level; any other Context is returned as is.
 */
fun Context.unwrapContext(): Context {
    return if (this is MutableContextWrapper) this.baseContext else this
}

/**
 * Does nothing unless the receiver is a MutableContextWrapper.
 */
fun Context.replaceMutableContext(context: Context) {
    (this as? MutableContextWrapper)?.baseContext = context
}

/** The same helpers in the object form that some callers use (ContextUtils.unwrapContext(ctx)). */
object ContextUtils {
    @JvmStatic
    fun unwrapContext(context: Context): Context = context.unwrapContext()

    @JvmStatic
    fun resolveContext(context: Context): Context = context.unwrapContext()

    @JvmStatic
    fun setBaseContext(target: Context, context: Context) = target.replaceMutableContext(context)

    /** A value that tells contexts apart, the same for a MutableContextWrapper and the context it wraps. */
    @JvmStatic
    fun getValue(context: Context): Int = System.identityHashCode(context.unwrapContext())
}
