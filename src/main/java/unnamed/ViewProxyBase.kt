/*
 * The proxy getter calls asProxy() and then returns this itself cast to P, without using the value
 * asProxy() returns.
 */
package unnamed

import android.view.View

abstract class ViewProxyBase<P : ProxyViewHolder<out P, out V>, V : View>(override val view: V) : ProxyViewHolder<P, V> {

    override val proxy: P
        @Suppress("UNCHECKED_CAST") get() {
            asProxy()
            return this as P
        }

    @Suppress("UNCHECKED_CAST")
    open fun asProxy(): P = this as P
}
