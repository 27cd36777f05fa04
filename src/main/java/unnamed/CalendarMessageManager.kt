/*
 * Refreshes calendar event card messages and keeps a stored set of remote message ids whose
 * control message has been clicked. refreshCalendarCardMessage gets a message through the
 * subclass's findMessageItem and looks up its conversation. It then routes to one of the companion
 * update calls, each of which does nothing unless FeatureSwitch.isEnabled(). For SaaS
 * conversations outside preload, CalendarCardUpdateCallback chains a share card request and writes
 * the returned content back into the message. The click record is read once into clickedMsgIds and
 * saved in full after every mark.
 */
package unnamed

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.msg.api.MessageID
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.MessageItem
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Message

abstract class CalendarMessageManager : BaseMessageManager() {

    companion object {
        /**
         * Built once when the companion is initialised, so it keeps the user key read at that
         * moment; a later change of user key does not move where click records are read or saved.
         */
        private val CLICK_RECORD_KEY =
            "customer_succeed_control_message_click_record_${FeatureSwitch.getUserKey()}"

        /**
         * A null message or a disabled switch means no service call is made.
         */
        fun updateCalEventCard(message: Message?) {
            message?.takeIf { FeatureSwitch.isEnabled() }?.let{
                ConversationService.getService().UpdateCalEventCardMessage(it)
            }
        }

        /**
         * Same gate as updateCalEventCard, but the schedule detail is handed to the service with
         * the message.
         */
        fun updateCalEventCardWithDetail(message: Message?, detail: CalendarCgi.ScheduleDetail?) {
            message?.takeIf { FeatureSwitch.isEnabled() }?.let{
                ConversationService.getService().UpdateCalEventCardMessage(it, detail)
            }
        }

        /**
         * The callback is only passed on, so if the message is null or the switch is off it is
         * never invoked.
         */
        fun updateCalEventCardForSaas(message: Message?, callback: ICommonResultDataCallback?) {
            message?.takeIf { FeatureSwitch.isEnabled() }?.let{
                ConversationService.getService().UpdateCalEventCardMessageForSaas(it, callback)
            }
        }
    }

    /**
     * Null means not loaded yet; loadClickRecord fills it on first use and it is never reset to
     * null afterwards.
     */
    private var clickedMsgIds: MutableSet<Long>? = null

    /**
     * Stops silently if the message or its conversation cannot be found. In preload, SaaS
     * conversations are skipped and others use scheduleContent when given. Outside preload,
     * non-SaaS cards refresh without the detail, and SaaS cards go through
     * CalendarCardUpdateCallback.
     */
    fun refreshCalendarCardMessage(messageID: MessageID?, scheduleContent: CalendarCgi.ScheduleDetail?, isPreload: Boolean) {
        Logger7.log("KTMessageManager", "refreshCalendarMessageDetail messageID", messageID)
        val messageItem = findMessageItem(messageID)
        if(messageItem != null){
            val conversationItem = ConversationEngine.getInstance().findItemByRemoteId(messageItem.conversationId)
            if(conversationItem != null){
                Logger7.log("KTMessageManager", "begin updateCalEventCardMessage, is saasConversation : " , conversationItem.isSaasConversation())
                if(isPreload){
                    if(conversationItem.isSaasConversation())
                        return
                    if(scheduleContent != null)
                        updateCalEventCardWithDetail(messageItem.message, scheduleContent)
                    else
                        updateCalEventCard(messageItem.message)
                }else{
                    if(!conversationItem.isSaasConversation())
                        updateCalEventCard(messageItem.message)
                    else
                        updateCalEventCardForSaas(messageItem.message, CalendarCardUpdateCallback(messageItem, this, isPreload, scheduleContent))
                }
            }
        }
    }

    /**
     * Subclasses map an id to its item; returning null makes refreshCalendarCardMessage a no-op.
     */
    abstract fun findMessageItem(messageID: MessageID?): MessageItem<out MessageNano>?

    internal class CalendarCardUpdateCallback(private val messageItem: MessageItem<out MessageNano>, m: CalendarMessageManager,
                                              isPreload: Boolean, scheduleDetail: CalendarCgi.ScheduleDetail?) : ICommonResultDataCallback {
        // Needs error code 0 and non-empty data. The bytes are parsed as a ScheduleDetail only to
        // take its scheduleId for the share card request.
        override fun onResult(errorCode: Int, data: ByteArray?) {
            Logger7.log("KTMessageManager", "updateCalEventCardMessage errorCode : ", errorCode, !WwUtil.isEmpty(data))
            if(errorCode == 0 && !WwUtil.isEmpty(data)){
                val req : CalendarCgi.ScheduleDetail = CalendarCgi.ScheduleDetail.parseFrom(data)
                val getScheduleShareCardReq = CalendarCgi.GetScheduleShareCardReq()
                getScheduleShareCardReq.scheduleId = req.scheduleId
                CalendarService.getService().getScheduleShareCard(getScheduleShareCardReq, object : ICommonPbParsedDataCallback<CalendarCgi.GetScheduleShareCardRsp> {
                    override fun onResult(errCode: Int, errMsg: String?, rsp: CalendarCgi.GetScheduleShareCardRsp?) {
                        Logger7.log("KTMessageManager", "updateCalEventCardMessage getScheduleShareCard errCode : ", errCode, errMsg, (rsp != null))
                        if(errCode == 0 && rsp != null){
                            // Only on a successful response are the content, type and extra
                            // content of the message's info overwritten in place before
                            // UpdateMessage. Otherwise the message is left as it was.
                            messageItem.message.info.content = rsp.content
                            messageItem.message.info.contentType = rsp.contentType
                            messageItem.message.info.extraContent = WwMessage.ExtraContent.parseFrom(rsp.extraContent)
                            ConversationService.getService().UpdateMessage(messageItem.message,  messageItem.message.info)
                        }
                    }
                } ,true)
            }
        }
    }

    /**
     * Loads the record first, so the first call reads storage; an id that was never marked gives
     * false.
     */
    fun isControlMessageClicked(msgRemoteId: Long): Boolean {
        loadClickRecord()
        return clickedMsgIds?.contains(msgRemoteId) ?: false
    }

    /**
     * Only the first call reads storage. A missing stored object, or one that is not a HashSet,
     * gives an empty LinkedHashSet. A saved LinkedHashSet reads back, since it is a HashSet.
     */
    fun loadClickRecord() {
        if(clickedMsgIds == null){
            clickedMsgIds = (SerializeUtil.loadObject(CLICK_RECORD_KEY) as? HashSet<Long>) ?: LinkedHashSet()
            Logger3.info("KTMessageManager", "loadSucceedControlMessageClickedRecordOnce", clickedMsgIds)
        }
    }

    /**
     * Adds the id and saves the whole set each time; marking an id twice leaves the set unchanged
     * but still rewrites it.
     */
    fun markControlMessageClicked(msgRemoteId: Long) {
        loadClickRecord()
        Logger3.info("KTMessageManager", "setSucceedControlMessageClicked msgRemoteId", msgRemoteId)
        clickedMsgIds?.let {
            it.add(msgRemoteId)
            SerializeUtil.saveObject(CLICK_RECORD_KEY, it)
        }
    }
}
