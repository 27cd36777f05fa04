/*
 * Base for office JS bridge actions. Subclasses parse params in execute, which may throw
 * JSONException, and name themselves through getActionName. They answer through sendCallback,
 * which passes the callback name, status, message and data to host.openOfficeDocument.
 */
package unnamed

import com.tencent.wework.office.common.outline.IOfficeCommonHost

import org.json.JSONException
import org.json.JSONObject

abstract class OfficeJsBridgeBase(val host: IOfficeCommonHost) {

    companion object {
        val TAG = "TenOfficeCommon.${this::class.java.simpleName}"
    }

    @Throws(JSONException::class)
    abstract fun execute(params: String, callbackName: String)

    abstract fun getActionName(): String

    fun sendCallback(callbackName: String, status: Int, msg: String, data: JSONObject?) {
        host.openOfficeDocument(callbackName, status, msg, data)
    }

}
