/*
 * Resolves a receiver id into something displayable: a User for a single student or a conversation
 * for a student group. preload suspends on one callback-based lookup and stores the result in user
 * or conversation. Until then, and after a failed lookup, both fields hold temp placeholders
 * rather than null. Each callback class resumes its continuation once per onResult, with either a
 * real or a temp value.
 */
package com.tencent.wework.edutrain.notification.model

import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ConversationItem2
import unnamed.ConversationManager2
import unnamed.isNullOrEmpty
import unnamed.UserManagerProvider

class NotificationReceiver(
    val notificationType: Int,
    val data: WwCustomer.NotiIDName
) {

    /**
     * Stays a temp user unless a type 1 preload replaces it.
     */
    var user: User = BaseUser.getTemp()

    var conversation: ConversationItem2 = ConversationManager2.get().create(Conversation.getTemp())

    /**
     * Maps a group's remote id to its ticket; it is filled only by type 2 preload and kept for the
     * object's lifetime.
     */
    val ticketMap = HashMap<Long, ByteArray>()

    /**
     * Must run in a coroutine and returns when the chosen callback fires. A failed lookup does not
     * throw, because every callback path resumes. A callback that never fires leaves the caller
     * suspended, and any type other than 1 or 2 returns at once with nothing changed.
     */
    suspend fun preload() {
        // 1: a single student, 2: a student group chat
        when (notificationType) {
            1 -> {
                user = suspendCoroutine {
                    val callback = UserCallback(it)
                    val userMgr = UserManagerProvider.getUserManager()
                    userMgr.getUserByIdWithScene(longArrayOf(data.id), 999, 0, callback)
                }
            }
            2 -> {
                conversation = suspendCoroutine {
                    val key = LocalJNI.ConversationKey()
                    key.remoteId = data.id
                    key.type = 1
                    val ticket = data.ticket
                    val remoteId = key.remoteId
                    // An absent or empty ticket is not stored, which sends the lookup below down
                    // the by-key path.
                    if (ticket.isNullOrEmpty().not()) {
                        ticketMap[remoteId] = data.ticket
                    }
                    val conversationKeyList = LocalJNI.ConversationKeyList()
                    conversationKeyList.converationKeyList = Array(1) { key }
                    // The list holds only the key just built, so remoteId1 equals data.id.
                    val conversationKeyItem = conversationKeyList.converationKeyList.firstOrNull()
                    val remoteId1 = conversationKeyItem?.remoteId ?: 0L
                    val byteArray = ticketMap[remoteId1]
                    // With a ticket, room info is fetched through CrmRoomService; without one, the
                    // conversation is looked up by key through ConversationManager2.
                    if (!byteArray.isNullOrEmpty()) {
                        val roomData = WwCrmRoom.RoomData()
                        roomData.roomid = remoteId1
                        roomData.ticket = byteArray
                        CrmRoomService.getService()
                            .FetchRoomInfoByRoomData(
                                roomData,
                                ConversationCreateCallback(
                                    remoteId1,
                                    byteArray,
                                    it
                                )
                            )
                    } else {
                        ConversationManager2.get().getConversationListByKey(
                            conversationKeyList,
                            ConversationListCallback(it)
                        )
                    }
                }
            }
            else -> {

            }
        }
    }

    companion object {
        fun getDisplayTitle(user: User): CharSequence {
            return user.getDisplayName("", false,
                0,
                ConversationManager2.get().isSameCorp(user),
                true)
        }
    }

    class UserCallback(private val continuation: Continuation<User>) : IGetUserByIdCallback {
        /**
         * No user found resumes with a temp user, so preload never throws on failure. Only the first
         * user is used.
         */
        override fun onResult(errorCode: Int, users: Array<out User>?) {
            continuation.resume(users?.firstOrNull() ?: BaseUser.getTemp())
        }
    }

    class ConversationCreateCallback(
        conversationId: Long,
        ticket: ByteArray,
        private val continuation: Continuation<ConversationItem2>
    ) : ICreateConversationCallback {
        override fun onResult(statusCode: Int, conversation: Conversation) {
            // Any nonzero status resumes with a wrapped temp conversation instead of failing.
            if (statusCode == 0) {
                continuation.resume(ConversationManager2.get().create(conversation))
            } else {
                continuation.resume(ConversationManager2.get().create(Conversation.getTemp()))
            }
        }
    }

    class ConversationListCallback(private val continuation: Continuation<ConversationItem2>):
        IConversationListCallback{
        override fun onResult(resultCode: Int, conversaionList: Array<out Conversation>?) {
            // A null or empty list gives a temp conversation. Otherwise the first conversation's
            // item is taken from ConversationManager2. resultCode is not checked.
            val converation = conversaionList?.firstOrNull()
            if (converation == null){
                continuation.resume(ConversationManager2.get().create(Conversation.getTemp()))
            }else{
                val id = ConversationID(converation)
                val conversationItem = ConversationManager2.get().getConversationItem(id)
                continuation.resume(conversationItem)
            }
        }
    }
}
