package com.tencent.wework.meeting.tencent_meeting.util

import android.content.DialogInterface
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetWWMeetingInfoRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyGetSelectedUserTicketRsp
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.meeting.tencent_meeting.plugin.MeetingCardForwardHelper
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SelectUserReq
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SelectedUserRsp
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SendMsgToConvReq
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.BaseDialogUtil
import unnamed.Callback5
import unnamed.Deferred2
import unnamed.FailCallback
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.StringRes12
import unnamed.ToastUtil2
import unnamed.Utf8Kt

/**
 * 用于处理会议业务相关的开放平台接口
 */
internal object MeetingOpenApiService {

    private const val TAG = "MeetingOpenApiService"

    /**
     * [PSTN用户]选择
     */
    fun pstnSelectUsers(selectUserReq: SelectUserReq, defer: Deferred2) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val (selectedVids, _) = convertSelectedUsers(
                    selectUserReq.selectedUsers,
                    selectUserReq.meetingId
                )
                val selectedUserRsp = buildSelectedUserRsp(selectUserReq, selectedVids)
                Logger3.i(TAG, "pstnSelectUsers Done", "SelectUser")
                // The response is resolved as a JSON string.
                defer.resolve(Gson().toJson(selectedUserRsp))
            } catch (e: Exception) {
                // Any exception, including one from conversion, rejects with code -1 and the
                // exception message.
                defer.reject(CgiError.makeExcept(-1, e.message))
            }
        }
    }

    /**
     * 选人票据返回后, 超出人数时先弹窗提示, 再继续处理
     */
    private fun selectedUserTicketCallback(
        selectedUserRsp: SelectedUserRsp,
        continuation: Continuation<SelectedUserRsp>,
        holder: ActivityHolder
    ): Callback5<TxhyGetSelectedUserTicketRsp> = object : Callback5<TxhyGetSelectedUserTicketRsp> {
        override fun onDone(resp: TxhyGetSelectedUserTicketRsp) {
            Logger3.i(TAG, "User2SelectItem", Utf8Kt.bytesToString(resp.exceedUsersTips))
            val tips = resp.exceedUsersTips.toUtf8String()
            // The continuation resumes only when the confirm button is tapped; with non-empty tips
            // nothing resumes before that.
            if (resp.exceedUsersTips.toUtf8String().isNotEmpty()) {
                BaseDialogUtil.showDialog(
                    holder.getActivity(),
                    tips,
                    null,
                    StringRes12.confirm.getStringRes(),
                    "",
                    DialogInterface.OnClickListener { _, _ ->
                        handleSelectedUserTicket(holder, resp, selectedUserRsp, continuation)
                    }
                )
            } else {
                handleSelectedUserTicket(holder, resp, selectedUserRsp, continuation)
            }
        }
    }

    /**
     * 选人票据获取失败: 关闭页面并以异常结束
     */
    private fun selectedUserTicketFailCallback(
        continuation: Continuation<SelectedUserRsp>,
        holder: ActivityHolder
    ): FailCallback<CgiError> = FailCallback<CgiError> { e ->
        holder.getActivity()?.finish()
        // The activity is finished before the exception resumes the caller. A null activity skips
        // finishing but still resumes.
        continuation.resumeWithException(RuntimeException("ErrMsg: $e"))
    }

    /**
     * 根据用户 vid 查询用户信息
     */
    suspend fun vid2User(qv: List<QVUtil.Qv>) = suspendCoroutine<List<User>> { continuation ->
        GCTreeExt.GetUserById(arrayListOf<String>().also {
            // Vids are passed as decimal strings.
            it.addAll(qv.map { qv -> qv.qywxVid.toString() })
        }, false, object : IGetUserByIdCallback {
            override fun onResult(errorCode: Int, users: Array<User>?) {
                // A zero error code with a null or empty user array still counts as a failure.
                if (errorCode == 0 && !WwUtil.isEmpty(users)) {
                    continuation.safeResume(WwUtil.arrayToList(users))
                } else {
                    continuation.resumeWithException(RuntimeException("Fail: Vid2User"))
                }
            }
        })
    }

    /**
     * 登录SaaS
     *
     * @param loginSaasParm 登录SaaS 参数
     * @return 登录结果码
     */
    suspend fun loginSaas(loginSaasParm: LoginSaasParm): Int =
        suspendCoroutine { continuation ->
            WwSpRouter.loginSaas(loginSaasParm) { code, _, _, _ ->
                continuation.safeResume(code)
            }
        }

    /**
     * 获取会议信息, 成功时以序列化后的数据 resolve
     */
    fun jumpToMeetingDetail(meetingId: Long, defer: Deferred2) {
        TxhyMeetingLogic.getMeetingDetail(
            meetingId,
            Callback5<GetWWMeetingInfoRsp> { rsp ->
                defer.resolve(MessageNano.toByteArray(rsp))
            },
            FailCallback<CgiError> { e ->
                Logger3.e(TAG, "jumpToMeetingDetail", "cgi return error")
                defer.reject(e)
            }
        )
    }

    /**
     * 将消息发送到所选会话
     */
    fun sendMsgToConversation(sendMsgToConvReq: SendMsgToConvReq) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Type 2 is handled entirely by the card forward, and no toast is shown on this
                // path.
                if (sendMsgToConvReq.sendMsgTpye == 2) {
                    MeetingCardForwardHelper.forwardByCard(sendMsgToConvReq)
                    return@launch
                }
                var textContent = ""
                val extraContent: String
                // Type 1 content is passed as text, and any other type is passed as extra content
                // for the selection page.
                if (sendMsgToConvReq.contenType == 1) {
                    textContent = Utf8Kt.bytesToString(sendMsgToConvReq.content)
                    extraContent = ""
                } else {
                    extraContent = Utf8Kt.bytesToString(sendMsgToConvReq.content)
                }
                val selectResult = MeetingCardForwardHelper.selectConversations(textContent, extraContent, true)
                Logger3.i(
                    TAG,
                    "sendMsgToConversation userConversationIdListSize",
                    selectResult.conversationIds()?.size
                )
                // With a null or empty conversation list the loop never runs and a success toast
                // is shown.
                var sendSucceed = true
                selectResult.conversationIds()?.forEach { conversationID ->
                    val conversation = MeetingCardForwardHelper.getConversation(conversationID)
                    val id = conversation?.info?.id ?: 0L
                    if (selectResult.message() != null) {
                        MessageManager.getInstance().forwardMessage(
                            WwUtil.context,
                            id,
                            MessageManager.getInstance().buildTemp(0, selectResult.message()),
                            -1L,
                            null,
                            null
                        )
                    }
                    if (conversation != null) {
                        // A content type other than 1 or 2 sends nothing and leaves the success
                        // flag unchanged.
                        when (sendMsgToConvReq.contenType) {
                            // Because of the short-circuit, once one send fails, text is no longer
                            // sent to the remaining conversations, though the selected message is
                            // still forwarded to them.
                            1 -> sendSucceed = sendSucceed &&
                                sendTextMessage(id, Utf8Kt.bytesToString(sendMsgToConvReq.content))
                            2 -> sendSucceed = sendSucceed &&
                                sendRichTextMessage(id, Utf8Kt.bytesToString(sendMsgToConvReq.content))
                        }
                    } else {
                        // A conversation that cannot be looked up marks the whole batch as failed.
                        sendSucceed = false
                    }
                }
                if (sendSucceed) {
                    ToastUtil2.show(WwUtil.getString(StringRes12.send_success))
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes12.send_fail))
                }
            } catch (e: Exception) {
                // Exceptions show the same failure toast as a failed send and are also logged.
                ToastUtil2.show(WwUtil.getString(StringRes12.send_fail))
                Logger3.e(TAG, "sendMsgToConversation Fail", e)
            }
        }
    }
}
