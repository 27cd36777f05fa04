/*
 * Decides whether a conversation may offer room templates, opens the template list page after a
 * confirmation step, and shows a toast when that page reports success. canShowRoomTemplate
 * requires both the external-group check, which is gated by the customer-service switch, and a
 * SaaS check. onRoomTemplateItemViewClicked launches the Flutter page with request code 2000. The
 * hosting screen must forward its activity result to handleActivityResult, which matches that same
 * code.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.content.Intent
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.weworklocal.foundation.model.pb.FlutterRouter
import com.tencent.wework.msg.model.ConversationEngine
import unnamed.ConversationFlagsHelper
import unnamed.isSaasConversationById

object RoomTemplateHelper {
    /**
     * Returns false as soon as any check fails: templates are disabled, the conversation is not
     * found locally, it is not a group, or it is an open-API app group. Only after all of these
     * pass is the external flag read from the underlying conversation, which may itself be null.
     */
    fun isExternalGroupChat(conversationId: Long): Boolean {
        if ((isRoomTemplateDisabled())) {
            return false
        }

        val conversationEngine = (ConversationEngine.getInstance())
        val item = conversationEngine.findItemByRemoteId(conversationId)
        if ((item == null)) {
            return false
        }

        if ((!item.isGroup())) {
            return false
        }

        if ((item.isOpenApiAppGroup())) {
            return false
        }

        val conversation = (item.getConversation())
        if ((conversation != null)) {
            return conversation.IsExternalGroup()
        } else {
            return false
        }
    }

    fun isRoomTemplateDisabled(): Boolean {
        val customerService = (unnamed.CustomerServiceProvider.getCustomerService());
        return customerService.disableRoomTemplate();
    }

    fun canShowRoomTemplate(conversationId: Long): Boolean {
        return ((isExternalGroupChat(conversationId)) && (isSaasConversationById(conversationId)))
    }

    fun onRoomTemplateItemViewClicked(activity: Activity, conversationId: Long, intent: Intent) {
        // The item comes from a different manager than the one isExternalGroupChat queries.
        val conversationItem = unnamed.ConversationManager2.get().getConversationItem(conversationId)
        ConversationFlagsHelper.confirmExternalCrmRoom(
            activity,
            intent,
            conversationItem,
            unnamed.ResourceIds11.roomTemplateItemText,
        ) {
            // The page is built and started only inside the confirmExternalCrmRoom callback, so
            // nothing launches unless that helper invokes it.
            val roomTemplateListPageParam = FlutterRouter.RoomTemplateListPageParam()
            roomTemplateListPageParam.conversationID = (conversationItem.getRemoteId())
            roomTemplateListPageParam.pageType = 0
            roomTemplateListPageParam.templateType = 10
            val request = unnamed.WkRouter.newRequest(10023)
            request.setPbObject(roomTemplateListPageParam)
            // This must stay equal to the code checked in handleActivityResult, or the success
            // toast never appears.
            request.setRequestCode(2000)
            val customerService = (unnamed.CustomerServiceProvider.getCustomerService())
            request.setClazz(customerService.obtainRoomTemplateActivityClazz() as Class<out SuperFlutterFragmentActivity>)
            request.start(activity)
        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // -1 is Activity.RESULT_OK; the returned data is not read.
        if ((requestCode == 2000) && (resultCode == -1)) {
            unnamed.ToastUtil2.show(unnamed.BaseStringUtil.getString(unnamed.ResourceIds11.roomTemplateResultToast))
        }
    }
}
