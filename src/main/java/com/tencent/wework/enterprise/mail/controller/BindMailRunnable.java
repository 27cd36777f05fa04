/*
 * Expands the fragment's single read-mail view inside a tapped list item. The view is attached at
 * collapsed height if it has no parent, and the item's mail is loaded when the view shows another
 * one. The height is then animated from collapsed to expanded, and BindMailAnimationListener
 * finishes the work from this object's fields.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.wework.enterprise.mail.view.ReadMailListItemView;
import com.tencent.wework.foundation.model.pb.WwMail;

public class BindMailRunnable implements Runnable {

	final ReadMailListFragment fragment;
	final View itemView;
	final WwMail.NewMailConversationInfo info;
	/**
	 * List position including header views, compared against the last position by the listener.
	 */
	final int index;
	final Runnable endAction;

	public BindMailRunnable(ReadMailListFragment fragment, View itemView, WwMail.NewMailConversationInfo info, int index, Runnable endAction) {
		this.fragment = fragment;
		this.itemView = itemView;
		this.info = info;
		this.index = index;
		this.endAction = endAction;
	}

	@Override
	public void run() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, fragment.collapsedHeight);
		final ReadMailListItemView castItemView = (ReadMailListItemView) itemView;
		// A view can belong to only one parent, so it is added only while detached.
		if (ReadMailListFragment.getReadMailView(fragment).getParent() == null) {
			castItemView.addView(ReadMailListFragment.getReadMailView(fragment), params);
		}
		// TextUtils.equals treats two nulls as equal, so a reload happens only when the id really
		// differs.
		if (!TextUtils.equals(ReadMailListFragment.getReadMailView(fragment).getMailId(), info.mailid)) {
			ReadMailListFragment.setCurrentMailInfo(fragment, info);
			ReadMailListFragment.loadCurrentMail(fragment);
		}

		ReadMailListFragment.animateHeight(fragment, ReadMailListFragment.getReadMailView(fragment), fragment.collapsedHeight, fragment.expandedHeight, 300L, new BindMailAnimationListener(this));
	}

}
