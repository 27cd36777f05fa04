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
