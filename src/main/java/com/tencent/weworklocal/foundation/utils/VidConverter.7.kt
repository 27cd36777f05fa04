package com.tencent.weworklocal.foundation.utils

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.Message
import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.foundation.model.pb.WwRichmessage
import unnamed.Logger

/**
 * Maps origin vids to local ids through LocalIdRegistry; an id with no local member value comes
 * back as 0L.
 */
object VidConverter {

    /**
     * Looks up the result by the origin vid itself, so a missing entry also yields 0L.
     */
    suspend fun convertVidToLocal(originVid: Long): Long =
        convertVidsToLocal(longArrayOf(originVid))[originVid] ?: 0L

    suspend fun convertVidsToLocal(originVids: LongArray): Map<Long, Long> {
        val idPairs = LocalIdRegistry.upsertIds(originVids.map { OriginId.Vid(it) })
        // Only LocalId.Member values carry a member id; any other kind of entry maps to 0L.
        return idPairs.mapValues { (_, value) -> (value as? LocalId.Member)?.value?.toLong() ?: 0L }
    }

    suspend fun convertVidsToLocal(originVids: List<Long>): Map<Long, Long> {
        return convertVidsToLocal(originVids.toLongArray())
    }

    suspend fun convertVidToLocalForwardMessages(forwardMessages: ForwardMessageProto.ForwardMessages?): ForwardMessageProto.ForwardMessages? {
        if (forwardMessages == null) return null
        // Only positive vids are converted; zero or negative fromVid values are left as they are.
        forwardMessages.messageCetus?.forEach { messageCetus ->
            if (messageCetus.fromVid > 0L) {
                val localId = convertVidToLocal(messageCetus.fromVid)
                messageCetus.fromVid = localId
            }
        }
        forwardMessages.messageConcatCetus?.let { concatMsg ->
            val originLocalId = convertVidToLocal(concatMsg.origin)
            concatMsg.origin = originLocalId
            concatMsg.msgsBrief?.forEach { brief ->
                val fromVid = brief.fromVid
                if (fromVid > 0L) {
                    val localId = convertVidToLocal(fromVid)
                    brief.fromVid = localId
                }
            }
        }
        return forwardMessages
    }

    suspend fun convertVidToLocalForMessage(msg: Message?): Message? {
        if (msg == null) return null
        val info = msg.info ?: return msg
        when (info.contentType) {
            // content types that may carry a meeting card extension
            0, 2 -> {
                // The extension holds serialized calendar bytes, so it is parsed, changed,
                // re-serialized and set again; editing the parsed copy alone would not change the
                // message.
                if (info.extraContent?.hasExtension(WwMessage.meetingCardMsg) == true) {
                    info.extraContent.run {
                        val meetingCardNano =
                                getExtension(WwMessage.meetingCardMsg) as WwMessage.ExtraMeetingMsg?
                        if (meetingCardNano != null) {
                            val calEventNoticeCardMessage =
                                    WwCalendar.CalEventNoticeCardMessage.parseFrom(meetingCardNano.content)
                            calEventNoticeCardMessage.event?.apply {
                                // These vids are converted without a positivity check; any
                                // unmapped one becomes 0L.
                                newCreateVid = convertVidToLocal(newCreateVid)
                                createVid = convertVidToLocal(createVid)
                                attendees.forEach { attendee ->
                                    attendee.vid = convertVidToLocal(attendee.vid)
                                }
                            }
                            meetingCardNano.content = MessageNano.toByteArray(
                                    calEventNoticeCardMessage)

                            info.extraContent.setExtension(
                                    WwMessage.meetingCardMsg,
                                    meetingCardNano)
                        }
                    }
                }
            }
            4 -> {
                // A parse or conversion failure is only logged, and the content bytes stay
                // unchanged.
                try {
                    val msgSpec = ForwardMessageProto.ForwardMessages.parseFrom(info.content)
                    val forwardMessage1 = convertVidToLocalForwardMessages(msgSpec)
                    // The changed copy must be written back, because info.content holds bytes, not
                    // the parsed object.
                    info.content = MessageNano.toByteArray(forwardMessage1)
                } catch (e: Exception) {
                    Logger.v("VidConverter",
                            "convertVidToLocalForMessage kForward", e)
                }
            }
            41 -> {
                try {
                    val personalCard = WwRichmessage.PersonalCard.parseFrom(info.content)
                    val pc1 = convertVidToLocalForPersonalCardMsg(personalCard)
                    info.content = MessageNano.toByteArray(pc1)
                } catch (e: Exception) {
                    Logger.v("VidConverter",
                            "convertVidToLocalForMessage kPersonalCard", e)
                }

            }
        }
        // The message is changed in place and the same instance is returned.
        return msg
    }

    suspend fun convertVidToLocalForPersonalCardMsg(personalCard: WwRichmessage.PersonalCard?): WwRichmessage.PersonalCard? {
        if (personalCard == null) return null
        val originVid = personalCard.vid
        val localVid = convertVidToLocal(originVid)
        personalCard.vid = localVid
        return personalCard
    }

    suspend fun convertRoomIdsToLocalForRoom(room: WwCrmRoom.RoomInfoBrief?): WwCrmRoom.RoomInfoBrief? {
        if (room == null) return null
        if (room.bindOwnerRoomid > 0L) {
            val localRoomId = convertRoomIdToLocal(room.bindOwnerRoomid)
            room.bindOwnerRoomid = localRoomId
        }
        return room
    }

    suspend fun convertRoomIdsToLocalForRoomInfoBriefArray(roomArray: Array<WwCrmRoom.RoomInfoBrief>?): Array<WwCrmRoom.RoomInfoBrief>? {
        if (roomArray == null) return null
        // All ids go to the registry in one batch call instead of one call per item.
        val ids = getNeedIds(roomArray).toLongArray()
        val newIdMap = convertRoomIdsToLocal(ids)
        updateIds(roomArray, newIdMap)
        return roomArray
    }

    suspend fun convertVidToLocalForRoomDeduplicationItems(items: Array<WwCrmRoom.RoomDeduplicationItem>?): Array<WwCrmRoom.RoomDeduplicationItem>? {
        if (items == null) return null
        val ids = getNeedIds(items).toLongArray()
        val newIdMap = convertVidsToLocal(ids)
        updateIds(items, newIdMap)
        return items
    }

    suspend fun convertVidToLocalForServiceRoomDataList(data: WwCrmRoom.ServiceRoomDataList?): WwCrmRoom.ServiceRoomDataList? {
        val ids = getNeedIds(data).toLongArray()
        val newIdMap = convertVidsToLocal(ids)
        updateIds(data, newIdMap)
        return data
    }

    suspend fun convertVidToLocalForVidCustomerStat(stat: WwCrmRoom.VidCustomerStat?): WwCrmRoom.VidCustomerStat? {
        // A null stat is returned as it is.
        stat ?: return stat

        val vidOrigin = stat.vid
        stat.vid = convertVidToLocal(vidOrigin)
        return stat
    }
}
