/*
 * Decides whether to show a message-audit consent bottom window for a chat and shows it at most
 * once while the shared handled flag stays false. There are three entry points: checkMsgAudit
 * reads the popup info cached on a conversation, checkForScode queries the server for a known
 * conversation, and checkForScheme queries it with raw vid and room id strings. Both server paths
 * send GetMsgAuditPopUpInfo and pass the parsed reply to doCheck. doCheck builds
 * ChatRecordSaveTipsBottomWindow and wires its buttons to SetMsgAuditStatus. A failed reply that
 * carries a message shows an error dialog and clears the conversation's popup status.
 */
package com.tencent.wework.msg.model

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.msg.controller.ChatRecordSaveTipsBottomWindow
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.BaseDialogUtil
import unnamed.DialogUtil
import unnamed.Logger2
import unnamed.ResourceIds11
import unnamed.StringUtil3
import unnamed.ThreadUtil

object ChatRecordSaveChatEnterCheckModel {

    private const val TAG = "ChatRecordSaveChatEnterCheckModel"
    /**
     * Set to true only after a window is shown; every entry point returns early while it is true.
     * It is public and mutable, so other code can clear it to allow another window.
     */
    var handled = false

    /**
     * Returns silently if there is no activity, no matching conversation or no cached popup info.
     * It logs and returns if ispop or isMsgAudit is false or scode is null, and otherwise hands
     * off to checkForScode.
     */
    fun checkMsgAudit(activity: Activity?, conversationId: Long) {
        if (handled) return
        activity ?: return

        val conversationItem = ConversationEngine.getInstance().findItemByRemoteId(conversationId)
        val conv = conversationItem?.getConversation() ?: return

        val msgAuditPopupInfo = conv.info?.extras?.msgAuditPopupInfo ?: return
        if (!msgAuditPopupInfo.ispop) {
            Logger2.log(TAG, "check ispop ${msgAuditPopupInfo.ispop}")
            return
        }
        if (!msgAuditPopupInfo.isMsgAudit) {
            Logger2.log(TAG, "check isMsgAudit ${msgAuditPopupInfo.isMsgAudit}")
            return
        }

        val scode = msgAuditPopupInfo.scode
        if (scode == null) {
            Logger2.log(TAG, "check scode null")
            return
        }

        checkForScode(activity, scode, conversationId)
    }

    fun checkForScheme(activity: Activity, toVidStr: String?, roomIdStr: String?, scode: String?) {
        if (handled) return

        // Missing or non-numeric strings become 0, and a room id of 0 marks the chat as a single
        // chat further down.
        val toVid = toVidStr?.toLongOrNull() ?: 0
        val roomId = roomIdStr?.toLongOrNull() ?: 0

        val req = WwConversation.GetMsgAuditPopUpInfoReq().apply {
            this.toVid = toVid
            this.toRoomid = roomId
            // A null scode is sent as an empty string because this path does not require one.
            this.scode = scode ?: ""
        }

        Logger2.log(TAG, "GetMsgAuditPopUpInfo checkForScheme req", req)

        ConversationService.getService().GetMsgAuditPopUpInfo(req, object : ICommonResultDataISBsCallback {
            override fun onResult(errorCode: Int, errorMsg: String?, bytes: ByteArray?) {
                Logger2.log(TAG, "GetMsgAuditPopUpInfo checkForScheme", errorCode, errorMsg, bytes != null)
                // The room id is used when positive, otherwise the vid. Example: roomIdStr "abc"
                // and toVidStr "42" give roomId 0, so realRoomId is 42 and isGroup is false.
                val realRoomId = if (roomId <= 0) toVid else roomId
                val convItem = ConversationEngine.getInstance().findItemInList(realRoomId)
                if (errorCode == 0) {
                    val resp = WwConversation.GetMsgAuditPopUpInfoRsp.parseFrom(bytes)
                    // isForce is true here, so the window is offered even when the reply's isShow
                    // is false.
                    doCheck(activity, roomId > 0, realRoomId, convItem?.getConversation(), convItem?.getPhotoUrl(), resp, true)
                } else if (!StringUtil3.isNullOrEmpty(errorMsg)) {
                    BaseDialogUtil.showSimpleMessageDialog(activity, errorMsg, null, WwUtil.getStringRes(ResourceIds11.msgAuditError), null)
                    val conv = convItem?.getConversation()
                    if (conv != null) {
                        ConversationService.getService().SetMsgAduitPopupInfoStatus(conv, false)
                    }
                }
            }
        })
    }

    fun checkForScode(activity: Activity, scode: String, conversationId: Long) {
        if (handled) return

        val item = ConversationEngine.getInstance().findItemByRemoteId(conversationId) ?: return
        // ispop is read again at call time, and a missing value counts as false, so no request is
        // sent.
        val ispop = item.getConversation()?.info?.extras?.msgAuditPopupInfo?.ispop ?: false

        if (ispop) {
            val req = WwConversation.GetMsgAuditPopUpInfoReq()

            // Only one target field is set: the room id for group chats, otherwise the vid.
            if (item.isGroupChat()) req.toRoomid = item.remoteId
            else req.toVid = item.remoteId
            req.scode = scode

            ConversationService.getService().GetMsgAuditPopUpInfo(req, object : ICommonResultDataISBsCallback {
                override fun onResult(errorCode: Int, errorMsg: String?, bytes: ByteArray?) {
                    Logger2.log(TAG, "GetMsgAuditPopUpInfo", errorCode, errorMsg, bytes != null)
                    if (errorCode == 0) {
                        val resp = WwConversation.GetMsgAuditPopUpInfoRsp.parseFrom(bytes)
                        doCheck(activity, item.isGroupChat(), item.remoteId, item.getConversation(), item.getPhotoUrl(), resp)
                    } else if (!StringUtil3.isNullOrEmpty(errorMsg)) {
                        BaseDialogUtil.showSimpleMessageDialog(activity, errorMsg, null, WwUtil.getStringRes(ResourceIds11.msgAuditError), null)
                        val conv = item.getConversation()
                        if (conv != null) {
                            ConversationService.getService().SetMsgAduitPopupInfoStatus(conv, false)
                        }

                    }
                }
            })
        }
    }

    /**
     * Shows the window only if resp.isShow or isForce is true, and only for a conversation where
     * hasSaasConversation() is true. Otherwise it only logs.
     */
    private fun doCheck(activity: Activity, isGroup: Boolean, conversationRemoteId: Long, conversation: Conversation?,
            photoUrl: String?, resp: WwConversation.GetMsgAuditPopUpInfoRsp, isForce: Boolean = false) {
        val originShowStatus = resp.isShow // 根据该字段决定是否打开IM弹窗
        if (originShowStatus || isForce) {
            if (conversation != null && conversation.hasSaasConversation()) {
                val content = ""
                val isForceArchived = resp.isForceArchived
                val mainTitle = resp.mainTitle
                val subTitle = resp.subTitle
                val desp = resp.desp
                // The approve wording fills the cancelText slot and the reject wording fills
                // selectText. The parameter order of configure decides which button shows each.
                val cancelText = resp.approveButtonWording
                val selectText = resp.rejectButtonWording
                val privacyAgreementWording = resp.privacyAgreementWording

                val window = ChatRecordSaveTipsBottomWindow(activity)

                window.configure(isGroup, content, mainTitle, subTitle, desp, cancelText, selectText, privacyAgreementWording, isForceArchived)
                window.setItemClickListener { itemId, dialogController ->
                    if (itemId == 1) {
                        val req = WwConversation.SetMsgAuditStatusReq().apply {
                            if (isGroup) toRoomid = conversationRemoteId
                            else toVid = conversationRemoteId

                            this.operType = 1
                            this.privacyAgreementUrl = resp.privacyAgreementUrl
                        }

                        ConversationService.getService().SetMsgAuditStatus(req, object : ICommonResultDataISBsCallback {
                            override fun onResult(errorCode: Int, errorMsg: String?, byteArray: ByteArray?) {
                                Logger2.log(TAG, "SetMsgAuditStatus OperType_Agree errorCode $errorCode")
                                if (errorCode == 0) {
                                    dialogController.startDismissAnimation()
                                }
                            }
                        })
                    } else if (itemId == 2) {
                        val req = WwConversation.SetMsgAuditStatusReq().apply {
                            if (isGroup) toRoomid = conversationRemoteId
                            else toVid = conversationRemoteId

                            this.operType = 2
                            this.privacyAgreementUrl = resp.privacyAgreementUrl
                        }

                        ConversationService.getService().SetMsgAuditStatus(req, object : ICommonResultDataISBsCallback {
                            override fun onResult(errorCode: Int, errorMsg: String?, byteArray: ByteArray?) {
                                Logger2.log(TAG, "SetMsgAuditStatus OperType_DisAgree errorCode $errorCode")
                                if (errorCode == 0) {
                                    dialogController.startDismissAnimation()
                                    // Disagreeing in a group chat whose reply has isForceArchived
                                    // set also closes the activity, taking the user out of the
                                    // chat.
                                    if (isForceArchived && isGroup) activity.finish()
                                }
                            }
                        })
                    }
                }

                // The confirm value goes to SetCfgMsgAudit at once. The click report runs on a
                // work thread 500 ms later.
                window.setConfirmListener {
                    ConversationService.getService().SetCfgMsgAudit(conversation, it)
                    ThreadUtil.runOnWorkThreadDelayed({ ReporterHelper.reportMsgAuditSwitchClick(it) }, 500L)
                }

                // Callbacks may arrive off the main thread, so showing is posted here. handled is
                // checked again because two pending replies could both reach this point. Only the
                // first one dismisses the progress dialog and shows its window.
                ThreadUtil.runOnMainThread {
                    if (handled) return@runOnMainThread
                    DialogUtil.dismissProgress(activity)
                    window.show()
                    handled = true
                }
            } else {
                Logger2.log(TAG, "doCheck conv == null")
            }
        } else {
            // Logs both flags when neither isShow nor isForce allows the window.
            Logger2.log(TAG, "doCheck resp.isShow", originShowStatus, isForce)
        }
    }

}
