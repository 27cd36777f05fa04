/*
 * Dispatches meeting JS bridge commands through one shared singleton. At init, handlers are
 * registered by their title. invoke and handleCommand reject a call through callbackCtx when the
 * command or data is missing, or when isCommandSupported refuses the command. Only commands that
 * pass both checks reach execute.
 */
package unnamed

import org.jdeferred.impl.DeferredObject
import org.json.JSONObject

/**
 * 会议混合工具接口调用分发入口
 */
object MeetingJsApiBridge : JsResponseHelper() {

    /**
     * Exposed as a static field to Java. If two handlers share a title, the one put later replaces
     * the earlier one.
     */
    @JvmField
    val handlers: HashMap<String, ICommandHandler> = hashMapOf()

    init {
        val _handlers = setOf<ICommandHandler>(MeetDocForwardRequest(),OpenPermissionManagePageCommand(),SelectPersonType())
        _handlers.forEach {
           handlers.put(it.title,it)
        }
    }

    @JvmStatic
    operator fun invoke(bridge: MeetingJsApiBridge, paramCmd: String?, paramData: JSONObject?, callbackCtx: DeferredObject<String, String, Void?>) {
        bridge.handleCommand(paramCmd, paramData, callbackCtx)
    }

    fun handleCommand(paramCmd: String?, paramData: JSONObject?, callbackCtx: DeferredObject<String, String, Void?>) {


        // A null or empty command, or null data, is logged and rejected before any lookup.
        if (paramCmd.isNullOrEmpty() || paramData == null) {
            Logger3.error("MeetingJsApiBridge", "paramCmd or paramData is null")
            rejectWithMessage(callbackCtx, "param is null or empty")
            return
        }

        if (!isCommandSupported(paramCmd)) {
            rejectWithMessage(callbackCtx, "cmd not support")
            return
        }

        execute(paramCmd,paramData,callbackCtx)
    }

    /**
     * do nothing now
     */
    fun isCommandSupported(cmd: String): Boolean {
        return false
    }
    fun execute(paramCmd: String, paramData: JSONObject, callbackCtx: DeferredObject<String, String, Void?>){

    }
}
