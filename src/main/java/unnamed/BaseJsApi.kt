/*
 * Base for JS API handlers. Subclasses must give a name, and may override the extra value, the
 * sync flag and the input and output transforms, which by default return null, false and the data
 * unchanged. The helpers settle a DeferredObject tagged by step: resolve with a map converted to
 * JSON (FIRST), reject with a message (SECOND), or reject with "cancel" (THIRD).
 */
package unnamed

import org.jdeferred.impl.DeferredObject
import org.json.JSONObject

abstract class BaseJsApi : JsApiHandler {

    // 这个主要是用来获取 handler name 的
    abstract fun getName(): String

    open fun getExtra(): Any? {
        return null
    }


    /*
    * 用来判断这个 JsApi 是 sync 还是 async 的部分
    * */
    open fun isSync(): Boolean {
        return false
    }

    /*
    * 用来给业务侧实现对于 InputData 的理解
    * */
    open fun transformInput(inputData: JSONObject): JSONObject {
        return inputData
    }

    /*
    * 用来给业务侧实现对于 OutputData 的理解
    * */
    open fun transformOutput(outputData: JSONObject?): JSONObject? {
        return outputData
    }

    fun resolveWithData(deferred: DeferredObject<JsDataEvent, JsError, out Void?>, map: Map<String, Any?>?) {
        if (deferred.isPending) {
            deferred.resolve(JsDataEvent(JsError(BeginStep.FIRST, ""), JsonConverter2.mapToJson(map)))
        }
    }

    fun resolveEmpty(deferred: DeferredObject<JsDataEvent, JsError, out Void?>) {
        resolveWithData(deferred, HashMap())
    }

    fun rejectWithMessage(deferred: DeferredObject<JsDataEvent, JsError, out Void?>, errorMsg: String) {
        // The isPending check turns a second settle call into a no-op instead of a second resolve
        // or reject.
        if (deferred.isPending) {
            deferred.reject(JsError(BeginStep.SECOND, errorMsg))
        }
    }

    fun resolveCancel(deferred: DeferredObject<JsDataEvent, JsError, out Void?>) {
        if (deferred.isPending) {
            // A cancel is a rejection, like an error, and only the THIRD step tells it apart.
            deferred.reject(JsError(BeginStep.THIRD, "cancel"))
        }
    }

}
