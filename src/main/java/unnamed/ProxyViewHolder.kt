/*
 * Pairs a view with a proxy object, and both type parameters are covariant.
 */
package unnamed

import android.view.View

interface ProxyViewHolder<out P, out V: View> {
    val view: V
    val proxy: P
}
