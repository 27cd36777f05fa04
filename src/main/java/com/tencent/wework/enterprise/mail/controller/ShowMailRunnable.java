/*
 * Expands the read-mail view inside the newly tapped item after RemoveItemAnimationListener has
 * collapsed the old one. The target item, its mail info and the end action all come from that
 * listener.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.tencent.wework.enterprise.mail.view.ReadMailListItemView;

public class ShowMailRunnable implements Runnable {

	final RemoveItemAnimationListener removeListener;

	public ShowMailRunnable(RemoveItemAnimationListener removeListener) {
		this.removeListener = removeListener;
	}

	@Override
	public void run() {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, removeListener.fragment.collapsedHeight);
		final ReadMailListItemView itemView = (ReadMailListItemView) removeListener.contentView;
		// A view can belong to only one parent, so it is added at collapsed height only while
		// detached.
		if (ReadMailListFragment.getReadMailView(removeListener.fragment).getParent() == null) {
			itemView.addView(ReadMailListFragment.getReadMailView(removeListener.fragment), params);
		}
		// The mail is reloaded only when the view holds a different id; two nulls count as equal.
		if (!TextUtils.equals(ReadMailListFragment.getReadMailView(removeListener.fragment).getMailId(), removeListener.info.mailid)) {
			ReadMailListFragment.setCurrentMailInfo(removeListener.fragment, removeListener.info);
			ReadMailListFragment.loadCurrentMail(removeListener.fragment);
		}

		// ShowMailAnimationListener takes over when the collapsed-to-expanded animation ends.
		ReadMailListFragment.animateHeight(removeListener.fragment, ReadMailListFragment.getReadMailView(removeListener.fragment), removeListener.fragment.collapsedHeight, removeListener.fragment.expandedHeight, 300L, new ShowMailAnimationListener(this));
	}

}
