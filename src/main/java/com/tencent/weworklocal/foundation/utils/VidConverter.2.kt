package com.tencent.weworklocal.foundation.utils

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.Conversation
import com.tencent.wework.foundation.model.Message
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetScheduleShareCardRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingNativeCard
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingPerson
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingRingMsg
import com.tencent.wework.foundation.model.pb.WwCalendar.CalEventNoticeCardMessage
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.invoke
import unnamed.DeferredObject
import org.jdeferred.Promise

object VidConverter {

    // Only uses ids already in the cache, so it can run synchronously.
    private fun convertTxhyMeetingNativeCardSync(nativeCard: TxhyMeetingNativeCard?, convertType: Int): TxhyMeetingNativeCard? {
        if (nativeCard != null) {
            val originVids = nativeCard.needIds.toLongArray()
            val idsMap = getCacheVidsMap(originVids, convertType)
            // Updates the card in place; the same instance is returned.
            updateIds(nativeCard, idsMap)
        }
        return nativeCard
    }

    private suspend fun convertTxhyMeetingPerson(person: TxhyMeetingPerson?, convertType: Int): TxhyMeetingPerson? {
        if (person == null) return null
        // Mutates the given person in place and returns the same instance.
        person.vid = convertVid(person.vid, convertType)
        return person
    }

    private suspend fun convertTxhyMeetingPersonArray(personArray: Array<TxhyMeetingPerson?>?, convertType: Int): Array<TxhyMeetingPerson?>? {
        if (personArray == null) return null
        // The output keeps the input's size and order; null entries stay null.
        val newArray = ArrayList<TxhyMeetingPerson?>(personArray.size)
        for (person in personArray) {
            val newPerson = convertTxhyMeetingPerson(person, convertType)
            newArray.add(newPerson)
        }
        return newArray.toTypedArray()
    }

    private fun convertTxhyMeetingRingMsg(ringMsg: TxhyMeetingRingMsg?, convertType: Int, block: (TxhyMeetingRingMsg?) -> Unit) {
        val uiInfo = ringMsg?.uiInfo
        if (uiInfo == null) {
            // With no uiInfo, block runs at once on the caller's thread; otherwise it runs later,
            // inside launch.
            block(ringMsg)
        } else {
            launch {
                uiInfo.callerId = convertVid(uiInfo.callerId, convertType)
                uiInfo.groupCallerId = convertVid(uiInfo.groupCallerId, convertType)
                // Runs only after both callerId and groupCallerId have been converted, on the same
                // ringMsg instance.
                block(ringMsg)
            }
        }
    }

    private suspend fun convertVid(originVid: Long, convertType: Int): Long {
        val inputVids = longArrayOf(originVid)
        val map = convertVids(inputVids, convertType)
        // An id missing from the result map keeps its original value.
        return map[originVid] ?: originVid
    }

    @JvmStatic
    fun convertVidToLocal(originVid: Long, block: Callback1<Long?>?) {
        val inputVids = longArrayOf(originVid)
        convertVidsToLocal(inputVids, Callback1<Map<Long, Long>> {
            val resultId = safeGetResultId(it, originVid)
            block?.invoke(resultId)
        })
    }

    @JvmStatic
    fun convertVidToLocalForConversation(conv: Conversation?, block: Callback1<Conversation?>) {
        launch {
            convertVidToLocalForConversation(conv)
            block(conv)
        }
    }

    @JvmStatic
    fun convertVidToLocalForConversations(convs: Array<Conversation?>?, block: Callback1<Array<Conversation?>?>) {
        launch {
            convertVidToLocalForConversations(convs)
            block(convs)
        }
    }

    @JvmStatic
    @Throws(InvalidProtocolBufferNanoException::class)
    fun convertVidToLocalForGetScheduleShareCardRsp(saasResp: GetScheduleShareCardRsp?, block: Callback1<GetScheduleShareCardRsp?>) {
        if (saasResp != null) {
            // Parsing runs before launch, so a malformed content throws to the caller and block is
            // never called.
            val content = CalEventNoticeCardMessage.parseFrom(saasResp.content)
            launch {
                val newContent = convertVidToLocalForCalEventNoticeCardMsg(content)
                // The converted message replaces content in the same saasResp object.
                saasResp.content = MessageNano.toByteArray(newContent)
                block(saasResp)
            }
        } else {
            block(saasResp)
        }
    }

    @JvmStatic
    fun convertVidToLocalForMessageAsPromise(message: Message?): Promise<Message?, Throwable, Void> {
        val deferred = DeferredObject<Message?, Throwable, Void>()
        launch {
            try {
                convertVidToLocalForMessage(message)
                deferred.resolve(message)
            } catch (e: Exception) {
                // Any Exception during conversion rejects the promise instead of resolving it.
                deferred.reject(e)
            }
        }
        return deferred.promise()
    }

    @JvmStatic
    fun convertVidToLocalForMessages(messages: Array<Message?>?, block: Callback1<Array<Message?>?>) {
        if (messages != null) {
            launch {
                val newMessages = convertVidToLocalForMessages(messages)
                block(newMessages)
            }
        } else {
            // A null input reaches block as an empty array, not null, unlike the conversation
            // overloads, which pass null through.
            block(arrayOf())
        }
    }

}
