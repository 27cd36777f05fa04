/*
 * A base for fun-view interaction handlers that report an action before running it. handle accepts
 * only a JSONObject action with a fun view and business parameters. It logs the report key, builds
 * a report request from the action and the parameters, and calls the subclass's handleAction only
 * when a context is present. Subclasses can override isReportEnabled to stop any report request
 * from being built.
 */
package unnamed

import android.content.Context

import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

abstract class ReportActionHandler : FunViewInteractionHandler {
    abstract fun handleAction(context:Context, action:JSONObject, funView:BaseFunView, funViewBusinessParams:FunViewBusinessParams, iInteractionCallback:IInteractionCallback?)

    override fun handle(actionObj:Any?, context:Context?, funView:BaseFunView?, funViewBusinessParams:FunViewBusinessParams?, iInteractionDataHelper:IInteractionDataHelper?, iInteractionCallback:IInteractionCallback?) {
        // A non-JSONObject action, or a null funView or null business params, ends the call before
        // any reporting or handling.
        if (actionObj !is JSONObject || funView == null || funViewBusinessParams == null) {
            return
        }
        val action = actionObj
        logReportKey(action)
        buildReportEvent(action, funView, funViewBusinessParams)

        if (context != null) {
            handleAction(context, action, funView, funViewBusinessParams, iInteractionCallback)
        }

    }

    open fun isReportEnabled():Boolean =true

    open fun buildReportEvent(action:JSONObject, funView:BaseFunView, funViewBusinessParams:FunViewBusinessParams):WwOpenapi.ReportAppEventReq? {
        var reportData:WwOpenapi.ReportAppEventReq? = null
        // A request is built only when reporting is enabled, the action's "data" is a JSONObject
        // and its "report_data" string is non-empty; otherwise null is returned.
        val extraDataObj = if(isReportEnabled() && action.opt("data") is JSONObject) action else null

        extraDataObj?.optJSONObject("data")?.optString("report_data")?.let{ reportDataStr->
            if (!reportDataStr.isEmpty()) {
                reportData = WwOpenapi.ReportAppEventReq()
                reportData!!.robotScene = funViewBusinessParams.robotScene
                reportData!!.robotCmd = WwOpenapi.RobotCmd()
                // In robotCmd, the room id and black id are set only when positive, while
                // extendData below copies them as they are, including zero or negative values.
                if (funViewBusinessParams.roomId > 0L) {
                    reportData!!.robotCmd.roomid = funViewBusinessParams.roomId
                }
                if (funViewBusinessParams.blackId > 0L) {
                    reportData!!.robotCmd.blackid = funViewBusinessParams.blackId
                }
                reportData!!.robotCmd.webhookid = funViewBusinessParams.botId
                reportData!!.type = 28
                val templateEvent = WwOpenapi.TemplateEvent()
                templateEvent.extendData = WwOpenapi.TemplateEvent.ExtendData()
                templateEvent.extendData.botid = funViewBusinessParams.botId
                templateEvent.extendData.roomid = funViewBusinessParams.roomId
                templateEvent.extendData.robotscene = funViewBusinessParams.robotScene
                templateEvent.extendData.blackid = funViewBusinessParams.blackId
                templateEvent.extendData.postid = funViewBusinessParams.postId
                templateEvent.extendData.replyid = funViewBusinessParams.replyId
                templateEvent.extendData.msgid = funViewBusinessParams.msgId
                templateEvent.interaction = WwOpenapi.TemplateEvent.Interaction()
                // Example: an action {"type": 3, "data": {"report_data": "x"}} gives a request
                // whose interaction type is 3 and whose reportData is "x". A missing "type" gives
                // 0.
                templateEvent.interaction.type = action.optLong("type", 0L)
                val data = WwOpenapi.TemplateEvent.Interaction.Data()
                data.reportData = reportDataStr
                templateEvent.interaction.data = data
                reportData!!.templateEvent = templateEvent
            }

        }

        return reportData
    }
    fun logReportKey(action:JSONObject) {
        val dataObj = action.optJSONObject("data")
        if (dataObj != null) {
            val reportKey = dataObj.optString("report_key")
            dataObj.optString("report_strid")
            if (reportKey != null && reportKey.isNotEmpty()) {
            }

        }
    }

    /**
     * Walks parentNode links recursively and returns the topmost ancestor, or the view itself if
     * it has no parent. For a chain a→b→c it returns c. Recursion depth equals the number of
     * ancestors.
     */
    fun findRootView(view:BaseFunView):BaseFunView? {
        var ret = view
        val parent = view.parentNode
        if (parent != null) {
            val rootView = findRootView(parent)
            if (rootView != null) {
                ret = rootView
            }
        }
        return ret
    }
}
