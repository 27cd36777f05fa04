/*
 * Runs when the collapse animation of the open item ends and detaches the read-mail view from that
 * item. If a different item was tapped, it posts a ShowMailRunnable 100 ms later to expand the
 * view there. Otherwise it just runs the end action.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.enterprise.mail.view.ReadMailListItemView;
import com.tencent.wework.foundation.model.pb.WwMail;

import unnamed.RDimen;

public class RemoveItemAnimationListener extends AnimatorListenerAdapter {

	final WwMail.NewMailConversationInfo info;
	final View contentView;
	final int index;
	final ReadMailListItemView itemView;
	final Runnable endAction;
	final ReadMailListFragment fragment;

	public RemoveItemAnimationListener(ReadMailListFragment fragment, ReadMailListItemView itemView, View contentItem, Runnable endAction, WwMail.NewMailConversationInfo info, int index) {
		this.fragment = fragment;
		this.itemView = itemView;
		this.contentView = contentItem;
		this.endAction = endAction;

		this.info = info;
		this.index = index;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		itemView.removeView(ReadMailListFragment.getReadMailView(fragment));
		// expandedPosition equal to the header count means the first item was open, so its top
		// spacing, cleared when it expanded, is restored.
		if (ReadMailListFragment.getMailListView(fragment).getHeaderViewsCount() == fragment.expandedPosition) {
			itemView.setPadding(0, WwUtil.getDimensionPixelSize(RDimen.mail_item_spacing), 0, 0);
		}

		// Tapping the open item again only collapses it.
		if (itemView == contentView) {
			if (endAction != null) {
				endAction.run();
			}
			return;
		}

		// endAction is passed on through ShowMailRunnable; when the view or info is null, nothing
		// is posted and it does not run.
		if (ReadMailListFragment.getReadMailView(fragment) != null && info != null) {
			ReadMailListFragment.getMainHandler(fragment).postDelayed(new ShowMailRunnable(this), 100);
		}
	}

}
