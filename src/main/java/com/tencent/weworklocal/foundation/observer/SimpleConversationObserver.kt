/*
 * Base conversation observer whose callbacks are mostly empty bodies, so a subclass overrides only
 * the events it needs. The three-argument unread-count callback forwards to the four-argument one
 * with quietly set to false. A subclass that overrides only the four-argument form therefore
 * receives both kinds of call. The remaining callbacks ignore their arguments, and nullable
 * conversations and messages are never read here.
 */
package com.tencent.weworklocal.foundation.observer

import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message

/**
 * The class is open, and its overriding members stay open in Kotlin, so any of them can be
 * replaced in a subclass.
 */
open class SimpleConversationObserver : IConversationObserverLocal {
    /**
     * The messages array and the end flag are ignored here; a subclass that needs batched
     * additions must override this method.
     */
    override fun onAddMessages(
        conv: Conversation?,
        messages: Array<out Message>?,
        end: Boolean
    ) {
    }

    override fun onMessageUpdate(
        conv: Conversation?,
        message: Message?
    ) {
    }

    override fun onMessageStateChange(
        conv: Conversation?,
        message: Message?,
        state: Int
    ) {
    }

    /**
     * Overriding this three-argument form in a subclass bypasses the delegation, so the
     * four-argument override would no longer see these calls.
     */
    override fun onUnReadCountChanged(
        conv: Conversation?,
        oldCount: Int,
        newCount: Int
    ) {
        onUnReadCountChanged(conv, oldCount, newCount, false)
    }

    /**
     * This is the single point that receives both direct four-argument calls and the
     * three-argument ones, where quietly arrives as false.
     */
    override fun onUnReadCountChanged(
        conv: Conversation?,
        oldCount: Int,
        newCount: Int,
        quietly: Boolean
    ) {
    }

    override fun onDraftDidChange(conv: Conversation?) {
        TODO("Not yet implemented")
    }

    override fun onRemoveMessages(
        conv: Conversation?,
        messages: Array<out Message>?
    ) {
    }

    override fun onRemoveAllMessages(conv: Conversation?) {
    }

    override fun onAddMembers(conv: Conversation?) {
    }

    override fun onRemoveMembers(conv: Conversation?) {
    }

    override fun onSetMembersBan(conv: Conversation?) {
    }

    override fun onSetOwnerManager(conv: Conversation?) {
    }

    override fun onSetAllBan(conv: Conversation?) {
    }

    override fun onSetConfirmAddMember(conv: Conversation?) {
    }

    override fun onModifyName(conv: Conversation?) {
    }

    override fun onChangeOwner(conv: Conversation?) {
    }

    override fun onMeetingBarUpdated(conv: Conversation?) {
    }

    override fun onPropertyChanged(conv: Conversation?) {
    }

    override fun onTypingStateUpdate(conv: Conversation?) {
    }

    /**
     * Batch updates are separate from onMessageUpdate, so a subclass that tracks message changes
     * may need to override both.
     */
    override fun OnBatchMessageUpdate(
        conv: Conversation?,
        messages: Array<out Message>?
    ) {
    }

    override fun OnSetMark(conv: Conversation?) {
    }

    override fun OnSetReadReceipt(conv: Conversation?) {
    }

    override fun OnMailDirectDeceivingData(content: String?) {
    }

    /**
     * The old flag, new flag and sent message are all dropped here; a subclass must override this
     * to react to auto-ack changes.
     */
    override fun OnAutoAckFlagChanged(
        conv: Conversation?,
        oldFlag: Int,
        newFlag: Int,
        sentMessage: Message?
    ) {
    }

    override fun onSetShield(conv: Conversation?) {
    }

    override fun onSetTop(conv: Conversation?) {
    }

    override fun onSetOpenNickName(conv: Conversation?) {

    }

    override fun onSetCollect(conv: Conversation?) {
    }
}
