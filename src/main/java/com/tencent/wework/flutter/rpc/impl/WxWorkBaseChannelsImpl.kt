/*
 * Exposes conversation creation as a gRPC coroutine service running on the main dispatcher, by
 * turning two callback-based APIs into suspend calls with suspendCoroutine. createConversation
 * first resolves the request's vids to User objects, then creates the conversation with them.
 * ConversationOperateCallback finishes the call: it updates the conversation cache, may open the
 * message list, and for type 2 requests may send a doc tips message. Each callback class either
 * resumes its continuation with a value or resumes it with an exception, which the suspending
 * caller then sees as a thrown error.
 */
package com.tencent.wework.flutter.rpc.impl

import android.app.Activity

import androidx.annotation.Keep

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.flutter.rpc.protos.base_channels.WxWorkBaseChannelsGrpcKt
import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.wework.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.User

import com.tencent.weworklocal.foundation.common.ServiceException

import kotlinx.coroutines.Dispatchers

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import unnamed.ActivityTracker
import unnamed.ClickFilter
import unnamed.ConversationManager2
import unnamed.ConversationRequest
import unnamed.ConversationResponse
import unnamed.DebugLogger
import unnamed.MessageManager
import unnamed.SendDocTipsLogger
import unnamed.UserManagerProvider

@Keep
class  WxWorkBaseChannelsImpl : WxWorkBaseChannelsGrpcKt.WxWorkBaseChannelsCoroutineImplBase(Dispatchers.Main) {
    companion object {
        private const val TAG = "WxWorkBaseChannelsImpl"
        const val REQUEST_CODE = 995
        private val mClickHelper = ClickFilter(1000)
    }

    /**
     * Prefers the tracked current activity and falls back to WwUtil's top activity; the callback
     * uses this only for the clear-top navigation path.
     */
    internal fun currentContext(): Activity {
        return ActivityTracker.currentActivity() ?: WwUtil.getTopActivity()
    }

    /**
     * Suspends until UserByIdCallback fires, returning the users on code 0 with a non-null array
     * and otherwise throwing a RuntimeException.
     */
    private suspend fun vid2Users(vid: LongArray): Array<User> {
        return suspendCoroutine { continuation ->
            UserManagerProvider.getUserManager().getUserByIdWithScene(vid, 999, 0L, UserByIdCallback(continuation))
        }
    }

    /**
     * The two suspensions run in order because creation needs User objects, so a failed user
     * lookup throws before any conversation is created.
     */
    override suspend fun createConversation(request: ConversationRequest): ConversationResponse {
        DebugLogger.log(TAG, "createConversation, type ${request.type}, vid size: ${request.vids.size}")
        val users = vid2Users(request.vids);

        // clearTop is the inverse of request.noClearTop, so a request that leaves noClearTop false
        // opens the message list with clear-top.
        return suspendCoroutine { continuation ->
            ConversationManager2.getInstance().createConversation(request.name, users, 0, ConversationOperateCallback(continuation, !request.noClearTop, this, request))
        }
    }

    class ConversationOperateCallback(private val continuation: Continuation<ConversationResponse>, private val clearTop: Boolean, private val channels: WxWorkBaseChannelsImpl, private val request: ConversationRequest) : ICommonConversationOperateCallback {
        override fun onResult(code: Int, conversation: Conversation?, errMsg: String?) {
            DebugLogger.log(TAG, "createConversation onResult: type ${request.type}, vid size: ${request.vids?.size ?: 0}", code, errMsg)
            // Any nonzero code resumes with a ServiceException that carries the code and the
            // message, or an empty message when it is null; code 29 also reports a statistic
            // first.
            if (code != 0) {
                if (code == 29) {
                    SS.report(78502538, "creategroup_bydoc_fail_hide", "", 1)
                }
                continuation.resumeWithException(ServiceException(code, errMsg.orEmpty()))
            } else {
                // The new conversation is put into the cache before any message list screen is
                // opened for it.
                ConversationManager2.getInstance().updateConversationCache(arrayOf(conversation));

                // A type 2 request builds a doc tips request whose recipient is the first vid,
                // when there is one, and whose doc URL comes from the request.
                if (request.type == 2) {
                    val req = WwConversation.SendDocTipsMessageReq()
                    req.docUrl = request.docUrl;
                    if (request.vids.isNotEmpty()) {
                        DebugLogger.log(TAG, "createConversation, Doc_Apply, doc url: ${request.docUrl}, vid: ${request.vids[0]}")
                        req.touin = request.vids[0];
                    }

                    req.type = 1
                    // Navigation happens only when info exists and its id is positive; clearTop
                    // chooses between launching from the current activity and opening by id
                    // without clear-top.
                    if (conversation!!.info?.let { it.id > 0 } == true) {
                        if (clearTop) {
                            MessageManager.getInstance().startActivityByConversation_MessageListActivity(channels.currentContext(), conversation.info.id, clearTop);
                        } else {
                            MessageManager.getInstance().startActivityByIdWithoutClearTop_MessageListActivity(conversation.info.id, 0, 0, clearTop, null);
                        }
                    }

                    // The doc tips message is sent after navigation, and only for a non-empty
                    // docUrl; its result goes to SendDocTipsLogger rather than to the response.
                    if (request.docUrl.isNotEmpty()) {
                        ConversationService.getService().SendDocTipsMessage(req, SendDocTipsLogger)
                    }
                } else {
                    if (conversation!!.info?.let { it.id > 0 } == true) {
                        if (clearTop) {
                            MessageManager.getInstance().startActivityByConversation_MessageListActivity(channels.currentContext(), conversation.info.id, clearTop);
                        } else {
                            MessageManager.getInstance().startActivityByIdWithoutClearTop_MessageListActivity(conversation.info.id, 0, 0, clearTop, null);
                        }
                    }
                }

                val response = ConversationResponse()
                // The response id falls back to 0 when the conversation or its info is missing.
                response.conversationId = conversation?.info?.id ?: 0
                continuation.safeResume(response)
            }
        }
    }

    class UserByIdCallback(private val continuation: Continuation<Array<User>>) : IGetUserByIdCallback {
        override fun onResult(code: Int, users: Array<User>?) {
            if (code == 0 && users != null) {
                continuation.safeResume(users)
            } else {
                continuation.resumeWithException(RuntimeException("Fail: Vid2User"))
            }
        }
    }

}
