/*
 * Starts the room template Flutter screen from three entry points: preview, entry and selection.
 * Each goes through launch, which creates a router request for a request code and lets the
 * caller's block add extras. It then fixes the target class and starts the request. Preview and
 * selection attach a protobuf page parameter, while the entry point attaches nothing.
 */
package com.tencent.wework.customerservice.template

import android.app.Activity
import android.content.Context
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.ConversationTemplate
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.model.pb.FlutterRouter
import unnamed.EnterpriseCustomerManageEngine
import unnamed.RoomTemplateParams
import unnamed.WkRouter

object RoomTemplateLauncher {
    /**
     * setClazz is applied after the caller's block runs, so the target is this Flutter activity
     * even if the block sets a class itself.
     */
    fun launch(context: Context, requestCode: Int, block: WkRouter.RouteBuilder.() -> Unit = {}) {
        val builder = WkRouter.newRequest(requestCode)
        builder.block()
        builder.setClazz(RoomTemplateFlutterActivity::class.java)
        builder.start(context)
    }

    fun launchRoomTemplatePreview(context: Activity, params: RoomTemplateParams) {
        val param = FlutterRouter.RoomTemplatePreviewPageParam().apply {
            templateID = params.templateId
            templateType = params.templateType
        }
        launch(context, requestCode = 100241) {
            setPbObject(param)
        }
    }

    fun launchRoomTemplateEntry(context: Activity) {
        val currentUserAccount: IAccount = IAccount.get()
        // todo_flutter 恢复权限校验
        val isPermit = currentUserAccount.isCurrentUserEnterpriseAdmin || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()
        if (!isPermit) {
            launch(context, 10024)
        } else {
            launch(context, 10024)
        }
    }

    fun launchRoomTemplateSelection(context: Activity, requestCode: Int, templateType: Int, template: ConversationTemplate.RoomTemplate?) {
        val param = FlutterRouter.RoomTemplateListPageParam().apply {
            conversationID = 0
            pageType = 3
            this.templateType = templateType
            // A null template is sent as an empty byte array rather than left unset; otherwise the
            // template's serialized nano protobuf bytes are sent.
            selectedTemplate = template?.let { MessageNano.toByteArray(it) } ?: ByteArray(0)
        }

        launch(context, 10023) {
            this.setRequestCode(requestCode)
            this.setPbObject(param)
        }
    }
}
