/*
 * Creates elements of viewClass through the remote embedded-element service and wraps each one in
 * a PluginViewDelegate.
 */
package unnamed

import android.os.RemoteException
import com.tencent.wemeet.sdk.lang.toParcelableClass

/**
 * 用于创建远端view的view代理
 * @property viewClass Class<T>
 */
class RemoteViewProxy<T : ElementLifecycle>(private val viewClass: Class<T>) : RemoteResolver {

    @Throws(RemoteException::class)
    override fun resolve(name: String, attrs: CalendarMapSource): ElementLifecycle? {
        // Returns null when no service is held or the service creates no element.
        val embedded =
            RemoteEmbeddedElementServiceHolder.service ?: return null
        val element = embedded.createElement(viewClass.toParcelableClass(), attrs.asMap()) ?: return null
        return PluginViewDelegate(element)
    }
}
