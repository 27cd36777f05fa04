/*
 * Holds one meeting record with its read cursor and a LiveData list of meeting notice messages,
 * and answers unread and anchor questions through MeetingPluginService. Any replacement of the
 * notice list, such as the one fetchUnreadHistory makes when history arrives, republishes the item
 * through notifyLive so observers redraw it. copyWith derives an item for a new read cursor and
 * keeps the record and seq. The companion hands out increasing seq values and builds placeholder
 * items from a MeetingId. toDebugString dumps the fields and the record's protobuf as Base64.
 */
package unnamed

import android.util.Base64

import androidx.lifecycle.MutableLiveData

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingTabNotify
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordItem
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message

/**
 * notify = notice msg
 */
class MeetingRecordItem
    /**
     * When seq is not given, it comes from the companion counter, so separately built items get
     * distinct values; copies pass seq on and share it.
     */
    constructor(
        val record: TmMeetingRecordItem,
        var seq: Long = nextSequence(),
        private val readInfo: ConversationCursor? = null,
        notify: MessageNotifyPair? = null,
        private val keepSequence: Boolean = false,
        private val debugSource: String = "none",
    ) {
        var unread: Boolean = false

        // The !! holds because notifies starts with a non-null list and is only ever assigned
        // non-null lists here.
        val notifyList get() = notifies.value!!.map { it.notify }

        /**
         * "recording apply notice msg" record each meeting .
         */
        private val notifies = MutableLiveData((notify?.let { listOf(it) }) ?: emptyNotifies)

        // Starts out holding this item and is set to the same instance on every notice change, so
        // observers get an update even though the reference never changes.
        val notifyLive = MutableLiveData(this)

        private val debugTime = runCatching {
            "${System.currentTimeMillis()}ms"
        }.getOrDefault("bad-debug-info")

        // LiveData's observeForever must be called on the main thread, so items must be
        // constructed there. Because notifies already holds a value, the observer fires once right
        // away.
        init {
            // Any change of the notices republishes this item.
            notifies.observeForever { notifyLive.value = this }
        }

        /**
         * zero this.seq, only for items that keep their sequence
         */
        fun resetSequence() {
            // Items built with the default keepSequence = false, which includes every copy made by
            // copyWith, keep their seq.
            if (!keepSequence) return
            seq = 0
        }

        // If the new cursor has a conversation, the copy takes that cursor and a notice built from
        // the conversation's last message. Otherwise it keeps this item's cursor and passes on
        // firstMeetingItem() of the current notices.
        fun copyWith(readInfo: ConversationCursor?): MeetingRecordItem =
            readInfo?.conversation?.let {
                MeetingRecordItem(
                    record,
                    seq,
                    readInfo,
                    MessageNotifyPair.fromMessage(it.lastMessage),
                    debugSource = "${debugSource}.copy",
                )
            } ?: MeetingRecordItem(
                record,
                seq,
                this.readInfo,
                notifies.value?.firstMeetingItem(),
                debugSource = "${debugSource}.copy",
            )

        // Returns without a request unless there is a last notice message and at least one notice.
        // The history is asked for after the list read anchor, or after 0 when there is no cursor.
        fun fetchUnreadHistory() {
            lastMessage?.let {
                if (notifyList.isEmpty()) {
                    return
                }

                val anchor = readInfo?.anchor ?: 0L
                Logger3.logArgs(
                    "MeetingHomeListItem",
                    "fetchWhenUnreadRecordApplyHistoryMessage readedAnchor",
                    anchor,
                    "data.meetingConvid",
                    record.meetingConvid,
                )
                // Without the service no request is sent and the notices stay as they are.
                MeetingPluginService.getService()?.run {
                    GetUnreadHistoryMessage(
                        record.meetingConvid,
                        anchor,
                        object : IGetHistoryMessageCallback {
                            override fun onResult(error: Int, data: Array<out Message?>?) {
                                // A nonzero error or a null array leaves the current notices
                                // untouched.
                                if (error != 0) {
                                    return
                                }
                                data ?: return

                                // 580 and 582 are the meeting notice message content types
                                val nextNotifies = data
                                    .map {
                                        val info = it?.info
                                        // Null messages, messages without info and other content
                                        // types are dropped; matching ones have their content
                                        // parsed as MeetingTabNotify.
                                        if (info != null && (info.contentType == 580 ||
                                            info.contentType == 582)
                                        ) {
                                            val attach = MeetingTabNotify.parseFrom(info.content)
                                            MessageNotifyPair(it, attach)
                                        } else {
                                            null
                                        }
                                    }.filterNotNull().toList()

                                // Replaces the whole list, even with an empty one. This fires the
                                // observer and republishes the item through notifyLive.
                                notifies.value = nextNotifies
                            }
                        },
                    )
                }
            }
        }

        fun hasReadInfo() = readInfo != null

        /** The item carries meeting notices (notifyList not empty). */
        fun hasNotify(): Boolean = notifyList.isNotEmpty()

        /**
         * The anchor that the meeting's message box opens at: the read cursor while the last notice is unread, else
         * the read cursor or, without one, the meeting conversation id (as the list card opens it).
         */
        fun getMsgBoxExtra(): Long =
            if (hasUnreadLast() || readAnchorDetail != 0L) readAnchorDetail else record.meetingConvid

        val conversation: Conversation?
            get() = readInfo?.conversation

        val tuple: MeetingId get() = MeetingId.fromRecordItem(record)

        val lastMessage: Message? get() = notifies.value?.firstMeetingItem()?.message

        val lastSendTime: Int
            get() = lastMessage?.info?.sendTime ?: 0

        // Falls back to 0 without a cursor, and getMsgBoxExtra treats 0 as having no cursor.
        val readAnchorDetail: Long get() = readInfo?.cursor ?: 0L

        // Wraps the conversation's last message in a new Message and checks it against the
        // conversation's stored read anchor, falling back to the list anchor and then to 0. It
        // returns false if there is no service or no last message.
        fun hasUnreadMessage(): Boolean =
            MeetingPluginService.getService()?.let { service ->
                val message = readInfo?.conversation?.lastMessage?.let { lastMessage ->
                    Message.NewMessage().apply { setInfo(lastMessage) }
                }
                message?.run {
                    !service.IsMeetingMessageReaded(
                        readInfo?.conversation?.convExtra?.readedAnchor ?: (readInfo?.anchor ?: 0L),
                        this,
                    )
                }
            } ?: false

        // Unlike hasUnreadMessage, this checks the first notice's message against the list anchor
        // only. It returns false if there are no notices, no service or no message.
        fun hasUnreadLast(): Boolean {
            if (notifyList.isEmpty()) {
                return false
            }
            return MeetingPluginService.getService()?.let { service ->
                lastMessage?.run {
                    !service.IsMeetingMessageReaded(readInfo?.anchor ?: 0L, this)
                }
            } ?: false
        }

        companion object {
            /**
             * Shared by all items. Post-increment means the first call returns 0, the next 1, and
             * so on.
             */
            private var sequence = 0L

            fun nextSequence(): Long = sequence++

            fun createDeleteItem(tuple: MeetingId): MeetingRecordItem =
                MeetingRecordItem(
                    TmMeetingRecordItem().apply {
                        // A placeholder that carries only the ids. Because it has seq
                        // Long.MAX_VALUE and keepSequence = true, resetSequence can bring it down
                        // to 0.
                        meetingId = tuple.meetingId
                        currentSubMeetingId = tuple.subMeetingId
                    },
                    seq = Long.MAX_VALUE,
                    keepSequence = true,
                    debugSource = "delete",
                )

            /**
             * Base64.DEFAULT wraps its output into lines of 76 characters, so longer results are
             * joined back into one line. Example: 100 bytes encode to 136 characters, which come
             * out split as 76 and 60 and are joined back to 136.
             */
            fun encodeBase64(bytes: ByteArray): String {
                val base64 = Base64.encode(bytes, Base64.DEFAULT).toUtf8String()
                if (base64.length > 76) {

                    val blocks = base64.split("\n")
                    // The sum of the block lengths equals the joined length, so the builder never
                    // has to grow.
                    val estimateSize = blocks.sumOf {
                        return@sumOf it.length
                    }
                    val builder = StringBuilder(estimateSize)
                    blocks.forEach { builder.append(it) }
                    return builder.toString()
                }

                return base64
            }

            /**
             * Like createDeleteItem, but it takes a fresh seq from the counter; keepSequence =
             * true still lets resetSequence zero it.
             */
            fun createFromTuple(tuple: MeetingId): MeetingRecordItem =
                MeetingRecordItem(
                    TmMeetingRecordItem().apply {
                        meetingId = tuple.meetingId
                        currentSubMeetingId = tuple.subMeetingId
                    },
                    debugSource = "autogen",
                    keepSequence = true,
                )

            private val emptyNotifies = emptyList<MessageNotifyPair>()
        }

        val recordingNotifies: List<MeetingTabNotify>
            get() = notifyList.filter { it.subContentType == 3 }

        // For each notice with subContentType 3 and some content, parses it as a recording apply
        // and takes title.vid. A null at any step drops that notice.
        val recordingVids: List<Long>
            get() = notifyList.mapNotNull { notify ->
                if (notify.subContentType == 3) {
                    notify.content?.let { content ->
                        content.parseMeetingTabNotifyRecordingApply()?.title?.vid
                    }
                } else {
                    null
                }
            }

        // The text after // on some lines is part of the string, so it shows up in the output. Any
        // Throwable, including one raised while encoding the record, yields "bad-debug-string".
        fun toDebugString(): String {
            return try {
                """
                meetingId=${record.meetingId.toUnsignedStringOrFallback()}
                currentSubMeetingId=${record.currentSubMeetingId}
                roomid=${conversation?.info?.remoteId ?: 0L}
                readedAnchor.list=${readInfo?.anchor ?: 0L}
                readedAnchor.detail=${readInfo?.cursor ?: 0L}
                debug.info=${debugTime} // client timestamp for now
                debug.source=${debugSource} // client data repo
                seq=${seq} // client auto increment for unique
                lastMessage.remoteId=${readInfo?.conversation?.lastMessage?.remoteId ?: 0L}
                protobuf.base64=${encodeBase64(MessageNano.toByteArray(record))}
            """.trimIndent()
            } catch (e: Throwable) {
                "bad-debug-string"
            }
        }
    }
