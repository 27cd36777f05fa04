/*
 * Resends a message from a message list item after a file check. checkAndExecute hands the message
 * and its conversation to FileCheckManager with a ConfirmCallback, and a confirmed result from
 * that callback runs execute, which calls MessageManager2's resend with the item view's ids.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;

import unnamed.BaseActionTask;
import unnamed.FileCheckManager;
import unnamed.MessageManager2;

public class ActionTask extends BaseActionTask {
	public final MessageListBaseItemView itemView;

	public ActionTask(MessageListBaseItemView itemView,
			Activity activity) {
		super(activity);
		this.itemView = itemView;
	}

	@Override
	public void execute() {
		// Resends with the ids the item view holds at execution time.
		MessageManager2.getInstance().resendMessage(itemView.getContext(),
				itemView.conversationLocalId, itemView.messageLocalId, itemView.subId);
	}

	@Override
	public void checkAndExecute() {
		// The callback keeps a reference to this task, so the resend can run later, once the file
		// check reports its answer.
		FileCheckManager.getInstance().checkFiles(itemView.getConversationItem().getConversationId(), itemView.getMessage().getInfo(), true, itemView.getConversationItem().getConversationInfo(),
			new ConfirmCallback(this));
	}
}
