/*
 * Wraps a conversation observer so that some events reach it only after the vids in their
 * conversation or messages have been converted to local ones. Member-add, message-add,
 * message-remove and message-state events run the conversion in a coroutine on the main thread and
 * are forwarded only after it. All other events are forwarded unchanged at once. Converted events
 * are delivered after the original call has returned, so an event that is forwarded directly can
 * reach the real observer before an earlier converted one.
 */
package com.tencent.weworklocal.foundation.observer

import com.tencent.wework.foundation.api.observer.IConversationObserver
import com.tencent.wework.foundation.model.Conversation
import com.tencent.wework.foundation.model.Message
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.ThreadUtil

/**
 * realObserver receives every event, and the wrapper holds no other state.
 */
class ConvObsVidConvertWrapper(private val realObserver: IConversationObserver<Conversation, Message>) :
    IConversationObserver<Conversation, Message> {

    companion object {
        private const val TAG = "ConvObsVidConvertWrapper"
    }

    /**
     * 在主线程启动协程，不阻塞当前函数的执行
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        // GlobalScope binds the coroutine to no lifecycle, so it keeps running after the wrapper
        // is dropped; this private member hides the file-level launch in the same package.
        GlobalScope.launch(Dispatchers.Main, block = block)
    }

    override fun OnAutoAckFlagChanged(
        conv: Conversation?, oldFlag: Int, newFlag: Int, sentMessage: Message
    ) {
        realObserver.OnAutoAckFlagChanged(conv, oldFlag, newFlag, sentMessage)
    }

    override fun OnBatchMessageUpdate(conv: Conversation?, messages: Array<out Message>?) {
        realObserver.OnBatchMessageUpdate(conv, messages)
    }

    override fun OnMailDirectDeceivingData(content: String?) {
        realObserver.OnMailDirectDeceivingData(content)
    }

    override fun OnSetMark(conv: Conversation?) {
        realObserver.OnSetMark(conv)
    }

    override fun OnSetReadReceipt(conv: Conversation?) {
        realObserver.OnSetReadReceipt(conv)
    }

    override fun onAddMembers(conv: Conversation?) {
        // A null conversation skips conversion and the watchdog and is forwarded at once on the
        // caller's thread.
        conv?.also { nonNullConv ->
            launch {
                // 添加超时检测
                val task = Runnable {
                    Logger.warn(
                        TAG,
                        "[converSaasData]onAddMembers convertVid do not callback after 15 seconds!!!"
                    )
                }
                // The watchdog only logs and is removed once conversion returns, so it fires only
                // when conversion takes longer than 15000 ms; forwarding still waits for
                // conversion to finish.
                ThreadUtil.postDelayed(task, 15000)
                Logger.info(TAG, "[converSaasData]onAddMembers start")
                val startTime = System.currentTimeMillis()
                // 确保在VidConverter执行完毕后再执行此行代码之后的操作
                VidConverter.convertVidToLocalForConversation(nonNullConv)
                ThreadUtil.removeCallbacks(task)
                Logger.info(
                    TAG,
                    "[converSaasData]onAddMembers cost time",
                    System.currentTimeMillis() - startTime
                )
                // Passes the original reference, which is the same object that was converted.
                realObserver.onAddMembers(conv)
            }
        } ?: run {
            realObserver.onAddMembers(conv)
        }
    }

    override fun onAddMessages(
        conv: Conversation?, messages: Array<Message>?, end: Boolean
    ) {
        // A null message array is forwarded immediately; a non-null one is converted first, and
        // the same array instance is then passed to the real observer.
        messages?.also { msgs ->
            launch {
                VidConverter.convertVidToLocalForMessages(msgs)
                realObserver.onAddMessages(conv, messages, end)
            }
        } ?: run {
            realObserver.onAddMessages(conv, messages, end)
        }
    }

    override fun onChangeOwner(conv: Conversation?) {
        realObserver.onChangeOwner(conv)
    }

    override fun onDraftDidChange(conv: Conversation?) {
        realObserver.onDraftDidChange(conv)
    }

    override fun onMeetingBarUpdated(conv: Conversation?) {
        realObserver.onMeetingBarUpdated(conv)
    }

    override fun onMessageStateChange(
        conv: Conversation?, message: Message, state: Int
    ) {
        // message is non-nullable, so every state change goes through the coroutine, with no null
        // shortcut and no watchdog.
        launch {
            VidConverter.convertVidToLocalForMessage(message)
            realObserver.onMessageStateChange(conv, message, state)
        }
    }

    /**
     * Plain message updates are forwarded as they are, with no conversion, on the caller's thread.
     */
    override fun onMessageUpdate(conv: Conversation?, message: Message) {
        realObserver.onMessageUpdate(conv, message)
    }

    override fun onModifyName(conv: Conversation?) {
        realObserver.onModifyName(conv)
    }

    override fun onPropertyChanged(conversation: Conversation?) {
        realObserver.onPropertyChanged(conversation)
    }

    override fun onRemoveAllMessages(conv: Conversation?) {
        realObserver.onRemoveAllMessages(conv)
    }

    override fun onRemoveMembers(conv: Conversation?) {
        realObserver.onRemoveMembers(conv)
    }

    override fun onRemoveMessages(
        conv: Conversation?, messages: Array<Message>?
    ) {
        // Removed messages are converted before the observer sees them, under the same null rule
        // as onAddMessages.
        messages?.also { msgs ->
            launch {
                VidConverter.convertVidToLocalForMessages(msgs)
                realObserver.onRemoveMessages(conv, messages)
            }
        } ?: run {
            realObserver.onRemoveMessages(conv, messages)
        }
    }

    override fun onSetAllBan(conv: Conversation?) {
        realObserver.onSetAllBan(conv)
    }

    override fun onSetCollect(conv: Conversation?) {
        realObserver.onSetCollect(conv)
    }

    override fun onSetConfirmAddMember(conv: Conversation?) {
        realObserver.onSetConfirmAddMember(conv)
    }

    override fun onSetMembersBan(conv: Conversation?) {
        realObserver.onSetMembersBan(conv)
    }

    override fun onSetOwnerManager(conv: Conversation?) {
        realObserver.onSetOwnerManager(conv)
    }

    override fun onSetShield(conv: Conversation?) {
        realObserver.onSetShield(conv)
    }

    override fun onSetTop(conv: Conversation?) {
        realObserver.onSetTop(conv)
    }

    override fun onTypingStateUpdate(conv: Conversation?) {
        realObserver.onTypingStateUpdate(conv)
    }

    override fun onUnReadCountChanged(
        conv: Conversation?, oldCount: Int, newCount: Int
    ) {
        realObserver.onUnReadCountChanged(conv, oldCount, newCount)
    }
}
