/*
 * Routes JavaScript bridge calls by action name to a fixed set of handlers built on the shared
 * office host. The constructor maps each handler to its getActionName(). canHandle and invoke look
 * up that map, and invoke ignores unknown names.
 */
package unnamed

import com.tencent.wework.office.common.jsapi.JsApiGetAppCookies
import com.tencent.wework.office.common.jsapi.JsApiOpenTencentOffice
import com.tencent.wework.office.common.outline.IOfficeCommonHost

class JsApiRouter(val host: IOfficeCommonHost) : JsBridge.BizJsBridgeHandler {

    private val handlers = HashMap<String, OfficeJsBridgeBase>()

    init {
        val apis = setOf(
            SpaceAndFatherIdApi(host),
            JsApiGetAppCookies(host),
            JsApiOpenTencentOffice(host),
            CheckAppIsOpenApi(host),
        )

        apis.forEach {
            // Outside release builds, two handlers with the same action name make construction
            // throw; in release the later handler replaces the earlier one.
            if (!AppConfig.isReleaseBuild() && handlers.containsKey(it.getActionName())) {
                throw Exception("already add js handler: ${it.getActionName()}, $it")
            }

            handlers[it.getActionName()] = it
        }
    }

    override fun invoke(func: String, params: String, callbackName: String) {
        handlers[func]?.execute(params, callbackName)
    }

    override fun canHandle(func: String): Boolean = handlers.containsKey(func)
}
