/*
 * Base for modules that handle named events from the office editor's script bridge, with
 * subclasses supplying dispatch and getFuncName. The shared helpers tag log output, throttle user
 * actions, wrap results as JSON and send callbacks through the editor decorator.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.office.editor.outline.OfficeEditorHost

import org.json.JSONException
import org.json.JSONObject

abstract class OfficeJsModule(val host: OfficeEditorHost) {
    companion object {
        // shared by all modules, so the throttle applies across them
        private var lastClickTime = 0L
    }

    val tag: String = "TenOffice.${this::class.java.simpleName}"

    @Throws(DecoratorException::class, JSONException::class)
    abstract fun dispatch(eventName: String, jsonString: String)

    abstract fun getFuncName(): String

    fun runThrottled(block: () -> Unit): Boolean {
        val currentTime = System.currentTimeMillis()
        // The window is strict and measured from the last accepted call: after a run at t=0, a
        // call at 1000 is dropped and one at 1001 runs; dropped calls leave the timestamp
        // unchanged.
        if (currentTime - lastClickTime > 1000L) {
            lastClickTime = currentTime
            block()
            return true
        }
        return false
    }

    @Throws(JSONException::class)
    fun buildResultJson(params: String): String {
        // params must parse as a JSON object or a JSONException is thrown; the result has the
        // shape {"func":name,"params":{...}}.
        return JSONObject().apply {
            put("func", getFuncName())
            put("params", JSONObject(params))
        }.toString()
    }

    fun callback(
        callbackName: String,
        errCode: Int,
        msg: String = "ok",
        result: JSONObject? = null,
    ) {
        // Nothing is sent when the host has no such decorator.
        val bridge = host.getDecorOrNull<OfficeEditorDecorator>()
        bridge?.execJsEventWithCallback(callbackName, errCode, msg, result)
    }
}
