/*
 * Shares a calendar occurrence in two ways. First, it asks a service for a ready-made share card,
 * turns the card into a temporary message and sends it to the chosen users and group rooms.
 * Second, it passes the occurrence bytes and the notify list to ShareEvent. shareScheduleEvent
 * fetches the card through CalendarService, and shareMeetingEvent fetches it through
 * MeetingPluginService's promise. Both hand the built message to shareToTargets. ShareEvent is
 * called right after the card request is started, not from its result, so it runs whether or not a
 * card arrives. Its result goes to a no-op callback.
 */
package unnamed

import android.app.Activity
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback

object CalendarShareHelper {

    /**
     * Shares a schedule event. nlpInfo receives the card request's own error code, including when
     * building or sending the message fails.
     */
    @JvmStatic
    fun shareScheduleEvent(
        activity: Activity?,
        vids: List<Long>,
        roomIds: List<Long>,
        notifyList: List<Long>,
        occurrence: WwCalendar.CalOccurrence,
        nlpInfo: ICommonResultCallback?,
    ) {
        // The card is requested by scheduleId alone; the full occurrence is only sent through
        // ShareEvent below.
        val req = CalendarCgi.GetScheduleShareCardReq()
        req.scheduleId = occurrence.event.scheduleId
        CalendarService.getService().getScheduleShareCard(req, object :
            ICommonPbParsedDataCallback<CalendarCgi.GetScheduleShareCardRsp?> {
            override fun onResult(errorCode: Int, errorMsg: String?, rsp: CalendarCgi.GetScheduleShareCardRsp?) {
                // Only a successful, non-null response produces a message. On any other result
                // nothing is sent, but nlpInfo still gets the code.
                if (errorCode == 0 && rsp != null) {
                    try {
                        // buildTemp turns the card's content type and bytes into a message item.
                        // The extraContent bytes are parsed separately and written back into info.
                        // If parsing throws, the trace is printed and nothing is shared.
                        val msg = MessageManager.get().buildTemp(rsp.contentType, rsp.content)
                        val info = msg.message.info
                        info.extraContent = WwMessage.ExtraContent.parseFrom(rsp.extraContent)
                        msg.message.info = info
                        shareToTargets(activity, vids, roomIds, msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Called once per card result, after any sharing attempt, so a failed share still
                // reports the request's code, such as 0.
                nlpInfo?.onResult(errorCode)
            }
        }, false)

        // The second and third arrays are passed empty. vids and roomIds are reached only through
        // the card message, and only notifyList goes to ShareEvent.
        CalendarService.getService()
            .ShareEvent(MessageNano.toByteArray(occurrence), longArrayOf(), longArrayOf(), notifyList.toLongArray(),
                ShareEventNoOpCallback
            )
    }

    /**
     * Shares a meeting event. The card is fetched from the meeting plugin by the meeting id taken
     * from the occurrence's source info.
     */
    @JvmStatic
    fun shareMeetingEvent(
        activity: Activity?,
        vids: List<Long>,
        roomIds: List<Long>,
        notifyList: List<Long>,
        occurrence: WwCalendar.CalOccurrence,
        nlpInfo: ICommonResultCallback?,
    ){
        // When no MeetingPluginService is available, no card is fetched and nlpInfo is never
        // called, but ShareEvent below still runs.
        MeetingPluginService.getService()?.let {
            TencentMeetingProtocol.GetTmMeetingCardReq().apply {
                cardtype = 10
                // The meeting id is sent as the bytes of the string that
                // MeetingManager.toUint64String returns for it.
                meetingid = MeetingManager.get().toUint64String(occurrence.event.sourceInfo.txmeeting.meetingid).toByteArray()
            }.let { req ->
                it.GetMeetingMsg(req)?.apply {
                    done(object : DoneCallback<TencentMeetingProtocol.GetTmMeetingCardRsp> {
                        override fun onDone(rsp: TencentMeetingProtocol.GetTmMeetingCardRsp) {
                            try {
                                val msg = MessageManager.get().buildTemp(rsp.contentType, rsp.content)
                                val info = msg.message.info
                                // Unlike the schedule path, empty extraContent bytes give a fresh
                                // ExtraContent instead of a parse. This gives the two extensions
                                // below a container.
                                if (WwUtil.isEmptyBytes(rsp.extraContent)) {
                                    info.extraContent = WwMessage.ExtraContent()
                                } else {
                                    info.extraContent = WwMessage.ExtraContent.parseFrom(rsp.extraContent)
                                }
                                // The response's imunion content type and buffer are copied into
                                // the message as extensions of its extraContent.
                                info.extraContent.setExtension(WwMessage.imunionContenttype, rsp.imunionContenttype)
                                info.extraContent.setExtension(WwMessage.imunionContentbuff, rsp.imunionContentbuff)
                                msg.message.info = info

                                shareToTargets(activity, vids, roomIds, msg)
                            } catch (ex: Exception) {
                                // Failures are logged and the message is not shared; the catch
                                // does not change what nlpInfo receives.
                                Logger7.error(
                                    "CalEventCreateHelper",
                                    "send2ConvByMeeting", ex
                                )
                            }
                            // Reports 0 even if building or sharing threw above.
                            nlpInfo?.onResult(0)
                        }
                    })?.fail(object : FailCallback<CgiError> {
                        override fun onFail(e: CgiError) {
                            // The promise's failure reports the CgiError code instead.
                            nlpInfo?.onResult(e.errcode)
                        }
                    })
                }
            }
        }
        // Same ShareEvent call as the schedule path, with its own no-op callback.
        CalendarService.getService()
            .ShareEvent(
                MessageNano.toByteArray(occurrence),
                longArrayOf(),
                longArrayOf(),
                notifyList.toLongArray(),
                MeetingShareNoOpCallback
            )
    }

    /**
     * Users and rooms are handled independently, and either list may be empty. Both share one
     * SendOptions with toasts off and sendOp 2.
     */
    private fun shareToTargets(activity: Activity?, sharePersons: List<Long>, roomIds: List<Long>, msg: IMsgItem) {
        val options = SendOptions().apply {
            setShowToast(false)
            sendOp = 2
        }

        // Users are first looked up by id through getUserByIdWithScene. The forward itself happens
        // in ForwardUserCallback once User objects come back.
        if (!WwUtil.isEmptyCollection(sharePersons)) { //个人单聊
            UserManagerProvider.getUserManager().let {
                val ids = sharePersons.toLongArray()
                it.getUserByIdWithScene(ids, 999, 0,
                    ForwardUserCallback(activity, msg, options)
                )
            }
        }

        if (!WwUtil.isEmptyCollection(roomIds)) {
            // Every room receives the same message object, sent to the conversation found by that
            // room's remote id.
            for (roomId in roomIds) {
                val conversation = ConversationManager2.get().getConversationItemByRemoteId(roomId).getConversation()
                val message = msg.message
                MessageManager.get().sendMessage(activity, conversation, message, options, SendMessageCallback())
            }
        }
    }

    /**
     * Holds the activity, message and options until the user lookup answers.
     */
    private class ForwardUserCallback(
        private val activity: Activity?,
        private val msg: IMsgItem,
        private val options: SendOptions
    ) : IGetUserByIdCallback {
        override fun onResult(errCode: Int, users: Array<User>?) {
            // errCode is not checked: any non-null array is forwarded, and a null array forwards
            // nothing.
            users?.let {
                MessageManager.get().forwardMessage(activity, it, msg, options, ForwardSendCallback())
            }
        }
        /**
         * Ignores both progress and the final result of the forward.
         */
        class ForwardSendCallback : ISendMessageCallback {
            override fun onProgress(message: Message, cur: Long, total: Long) {}
            override fun onResult(errCode: Int, conversation: Conversation, message: Message) {}
        }

    }

    private class SendMessageCallback : ISendMessageCallback {
        override fun onProgress(message: Message, cur: Long, total: Long) {}
        override fun onResult(errCode: Int, conversation: Conversation, message: Message) {}
    }

    /**
     * Discards the result of ShareEvent for schedule shares; MeetingShareNoOpCallback does the
     * same for meeting shares.
     */
    object ShareEventNoOpCallback : ICommonResultCallback {
        override fun onResult(errorCode: Int) {
        }
    }

    object MeetingShareNoOpCallback : ICommonResultCallback {
        override fun onResult(errorCode: Int) {
        }
    }
}
