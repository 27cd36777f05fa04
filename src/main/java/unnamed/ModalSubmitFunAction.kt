/*
 * Handles a modal submit action by reporting the modal's entered values to the open API service.
 * It finds the root view and reads its input value map, then converts the map to JSON. It builds
 * one ReportAppEventReq carrying the robot scene, a robot command and a ModalSubmitEvent, and
 * sends it with no callback. If there is no root view or no input map, nothing is reported.
 */
package unnamed

import android.content.Context
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.utils.FunViewUtils
import com.tencent.wxfun.platform.view.BaseFunView

/**
 * 模态框提交事件处理类
 */
class ModalSubmitFunAction : ReportActionHandler() {
    override fun handleAction(
        context: Context,
        action: JSONObject,
        view: BaseFunView,
        params: FunViewBusinessParams,
        callback: IInteractionCallback?
    ) {
        // Everything below runs only when a root view is found from the clicked view.
        findRootView(view)?.apply {
            /**
             * 若视图中存在 inputValueMap，则从中读取出输入框的内容
             */
            inputValueMap?.let { map ->
                val jsonParam = FunViewUtils.convertMapToJson(map)

                WwOpenapi.ReportAppEventReq().also { req ->
                    req.robotScene = params.robotScene
                    req.robotCmd = WwOpenapi.RobotCmd().apply {
                        // A room id or black id of zero or less is left unset on the robot
                        // command. The extend data below copies both values as they are, whatever
                        // their sign.
                        if (params.roomId > 0) {
                            this.roomid = params.roomId
                        }
                        if (params.blackId > 0) {
                            this.blackid = params.blackId
                        }
                        // The bot id is used as the webhook id on the command and as the bot id in
                        // the extend data.
                        this.webhookid = params.botId
                    }
                    req.type = 27
                    WwOpenapi.ModalSubmitEvent().apply {
                        this.extendData = WwOpenapi.ModalSubmitEvent.ExtendData().apply {
                            this.botid = params.botId
                            this.roomid = params.roomId
                            this.robotscene = params.robotScene
                            this.blackid = params.blackId
                            this.postid = params.postId
                        }
                        // The entered values are sent as a JSON string, not as a nested object.
                        this.jsonData = jsonParam.toString()
                        this.submit = WwOpenapi.ModalSubmitEvent.Submit().apply {
                            // When the action has no "submit" object, the Submit message is still
                            // attached but its type and template id are left at their defaults.
                            val submitJSONObject = action.optJSONObject("submit")
                            submitJSONObject?.let {
                                this.type = it.optString("type").orEmpty()
                                this.templateId = it.optString("template_id")
                            }
                        }
                    }.let { req.modalSubmitEvent = it }
                    // Sent with a null callback, so the result of the report is not observed here.
                    OpenApiService.getService().ReportAppEvent(req, null)
                }
            }
        }
    }
}
