/*
 * Base for JS API handlers that send a JSON payload to OpenApiService.DoIdConvertJson and settle a
 * jdeferred promise from the reply. doIdConvert and doIdConvertFiles build their payload from a
 * key and string array or from disk file infos, send it with opType 1, and resolve with the
 * reply's parsed JSON. doIdConvertCheck sends a key and an integer with opType 0 and reports the
 * outcome only through its callback. In all three, a nonzero transport code, a nonzero errcode in
 * the reply, or an exception while parsing rejects the deferred through rejectWithMessage.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.qydisk.api.QyDiskFileInfo
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.OpenApiService
import org.jdeferred.impl.DeferredObject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Js接口父类
 *
 */
abstract class DocIdConvertBase : BaseJsApi() {
    /** The handler name, as the requests and logs below read it. */
    private val name: String
        /**
         * Read from getName() on every access, so it tracks whatever the concrete handler reports.
         */
        @JvmName("apiName") get() = getName()

    /**
     * Open so a subclass can change how key and contents are turned into the JSON that doIdConvert
     * sends.
     */
    open fun toJsonStr(key: String, contents: Array<String>?): String {
        return JsApiTypeConvertHelper.convertToJsonStr(key, contents)
    }

    fun doIdConvert(
        api: ActivityHost,
        deferred: DeferredObject<JsDataEvent, JsError, out Void?>,
        key: String, wedriveResult: Array<String>
    ) {
        val jsonReq = toJsonStr(key, wedriveResult)
        Logger7.info(name, "DoIdConvertJson before", jsonReq)

        val req = WwOpenapi.DoIdConvertJsonReq()
        req.corpappid = api.getcorpappid()
        // Both the handler name and the JSON text are sent as UTF-8 bytes.
        req.jsapiName = toUtf8BytesAlt(name)
        req.jsonVal = toUtf8BytesAlt(jsonReq)
        req.opType = 1
        OpenApiService.getService().DoIdConvertJson(
            req,
            object : ICommonResultDataISBsCallback {
                // A nonzero retCode rejects with the service's errMsg before any parsing is tried.
                override fun onResult(retCode: Int, errMsg: String?, data: ByteArray?) {
                    if (retCode != 0) {
                        reject(this@DocIdConvertBase, deferred, errMsg!!)
                        return
                    }

                    try {
                        // A malformed or missing payload makes parsing throw, which lands in the
                        // catch below and rejects with "fail".
                        val resp = WwOpenapi.DoIdConvertJsonResp.parseFrom(
                            data
                        )
                        if (resp.errcode != 0) {
                            reject(this@DocIdConvertBase, deferred, toUtf8StringAlt(resp.errmsg))
                            return
                        }
                        Logger7.debug(
                            name, "DoIdConvertJson after",
                            toUtf8StringAlt(resp.jsonVal)
                        )
                        val jsv: JSONObject = JsApiTypeConvertHelper.parseJsonObject(
                            toUtf8StringAlt(resp.jsonVal)
                        )
                        // Success is reported as a JsError with BeginStep.FIRST and an empty
                        // message, paired with the reply JSON.
                        val bsError = JsError(
                            BeginStep.FIRST,
                            ""
                        )
                        deferred.resolve(
                            JsDataEvent(bsError, jsv)
                        )
                    } catch (e: Exception) {
                        Logger7.debug(name, "DoIdConvertJson Exception", e.message)
                        reject(this@DocIdConvertBase, deferred, "fail")
                    }
                }
            }
        )
    }

    /**
     * Sends {"result":{"selectedFileUrls":[...],"selectedFileInfos":[{"url","type"},...]}}. For
     * two files a and b, selectedFileUrls is ["a","b"] and selectedFileInfos holds one url/type
     * object per file, in the same order. An empty array sends both lists empty.
     */
    fun doIdConvertFiles(
        api: ActivityHost,
        deferred: DeferredObject<JsDataEvent, JsError, out Void?>,
        infos: Array<QyDiskFileInfo>
    ) {
        val jsonObject = JSONObject()

        // result
        val jsonResult = JSONObject()

        // selectedFileUrls
        val jsonSelectedFileUrls = JSONArray()
        for (file in infos) {
            jsonSelectedFileUrls.put(file.url)
        }
        jsonResult.put("selectedFileUrls", jsonSelectedFileUrls)

        // url/type objects built here are not used
        for (file in infos) {
            val jsonFileUrl = JSONObject()
            jsonFileUrl.put("url", file.url)
            jsonFileUrl.put("type", file.type)
        }

        // selectedFileInfos
        val jsonSelectedFileInfos = JSONArray()
        for (file in infos) {
            val jsonFileInfo = JSONObject()
            jsonFileInfo.put("url", file.url)
            jsonFileInfo.put("type", file.type)
            jsonSelectedFileInfos.put(jsonFileInfo)
        }
        jsonResult.put("selectedFileInfos", jsonSelectedFileInfos)

        // 整体json
        jsonObject.put("result", jsonResult)

        val jsonReq = jsonObject.toString()
        Logger7.info(name, "DoIdConvertJson before", jsonReq)

        val req = WwOpenapi.DoIdConvertJsonReq()
        req.corpappid = api.getcorpappid()
        req.jsapiName = toUtf8BytesAlt(name)
        req.jsonVal = toUtf8BytesAlt(jsonReq)
        req.opType = 1
        OpenApiService.getService().DoIdConvertJson(
            req,
            object : ICommonResultDataISBsCallback {
                // Reply handling matches doIdConvert: a transport error, a nonzero errcode or a
                // parse exception rejects; otherwise it resolves with the reply JSON.
                override fun onResult(retCode: Int, errMsg: String?, data: ByteArray?) {
                    if (retCode != 0) {
                        reject(this@DocIdConvertBase, deferred, errMsg!!)
                        return
                    }

                    try {
                        val resp = WwOpenapi.DoIdConvertJsonResp.parseFrom(
                            data
                        )
                        if (resp.errcode != 0) {
                            reject(this@DocIdConvertBase, deferred, toUtf8StringAlt(resp.errmsg))
                            return
                        }
                        Logger7.debug(
                            name, "DoIdConvertJson after",
                            toUtf8StringAlt(resp.jsonVal)
                        )
                        val jsv: JSONObject = JsApiTypeConvertHelper.parseJsonObject(
                            toUtf8StringAlt(resp.jsonVal)
                        )
                        val bsError = JsError(
                            BeginStep.FIRST,
                            ""
                        )
                        deferred.resolve(
                            JsDataEvent(bsError, jsv)
                        )
                    } catch (e: Exception) {
                        Logger7.debug(name, "DoIdConvertJson Exception", e.message)
                        reject(this@DocIdConvertBase, deferred, "fail")
                    }
                }
            }
        )
    }

    /**
     * On every path, call runs exactly once, after any rejection. On success it gets true and the
     * deferred is left unsettled, so the caller decides what happens next.
     */
    fun doIdConvertCheck(
        api: ActivityHost,
        deferred: DeferredObject<JsDataEvent, JsError, out Void?>,
        key: String, errorNum: Int,
        call: (retCode: Boolean) -> Unit
    ) {
        // Unlike the other two methods, the payload here is a single key with an integer value.
        val jsonReq = JsApiTypeConvertHelper.convertIntToJsonStr(key, errorNum)
        Logger7.info(name, "DoIdConvertJson before", jsonReq)

        val req = WwOpenapi.DoIdConvertJsonReq()
        req.corpappid = api.getcorpappid()
        req.jsapiName = toUtf8BytesAlt(name)
        req.jsonVal = toUtf8BytesAlt(jsonReq)
        // This request uses opType 0, while doIdConvert and doIdConvertFiles use 1.
        req.opType = 0
        OpenApiService.getService().DoIdConvertJson(
            req,
            object : ICommonResultDataISBsCallback {
                override fun onResult(retCode: Int, errMsg: String?, data: ByteArray?) {
                    if (retCode != 0) {
                        reject(this@DocIdConvertBase, deferred, errMsg!!)
                        call(false)
                        return
                    }

                    try {
                        val resp = WwOpenapi.DoIdConvertJsonResp.parseFrom(
                            data
                        )
                        if (resp.errcode != 0) {
                            reject(this@DocIdConvertBase, deferred, toUtf8StringAlt(resp.errmsg))
                            call(false)
                            return
                        }
                        call(true)
                    } catch (e: Exception) {
                        Logger7.debug(name, "DoIdConvertJson Exception", e.message)
                        reject(this@DocIdConvertBase, deferred, "fail")
                        call(false)
                    }
                }
            }
        )
    }

    fun rejectWithError(deferred: DeferredObject<JsDataEvent, JsError, out Void?>, errorMsg: String) {
        // Removes every occurrence of the handler name followed by a colon. With the name
        // "openDoc", "openDoc: bad id" becomes " bad id".
        val eMsg = errorMsg.replace("$name:", "")
        rejectWithMessage(deferred, eMsg)
    }

    companion object {
        /**
         * Takes the handler explicitly so the anonymous callback objects above can forward to
         * rejectWithMessage on their enclosing instance.
         */
        private fun reject(
            owner: DocIdConvertBase,
            deferred: DeferredObject<JsDataEvent, JsError, out Void?>,
            errorMsg: String
        ) {
            owner.rejectWithMessage(deferred, errorMsg)
        }
    }
}
