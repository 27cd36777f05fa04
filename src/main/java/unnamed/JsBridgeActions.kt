/*
 * Declares the calls a JS bridge exposes: opening, closing and showing by method name, a readiness
 * check, event notification and a keyed request answered through a callback. Every member may
 * throw DecoratorException, and the two that take JSON also declare JSONException, which @Throws
 * makes visible to Java callers.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import org.json.JSONException
import org.json.JSONObject

interface JsBridgeActions {
    @Throws(DecoratorException::class)
    fun requestOpen(method: String)

    @Throws(DecoratorException::class, JSONException::class)
    fun requestOpenWithJson(method: String)

    @Throws(DecoratorException::class)
    fun requestClose(method: String)

    @Throws(DecoratorException::class)
    fun requestShow(method: String)

    @Throws(DecoratorException::class)
    fun isReady(): Boolean

    @Throws(DecoratorException::class, JSONException::class)
    fun notifyEvent(msg: String)

    @Throws(DecoratorException::class)
    fun requestWithCallback(key: String, callback: (data: JSONObject?) -> Unit)
}
