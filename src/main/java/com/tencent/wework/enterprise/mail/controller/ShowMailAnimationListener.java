/*
 * Ends the expand animation that ShowMailRunnable starts after another item was collapsed. The
 * read-mail view is given to the adapter, set to wrap its content with a minimum height and laid
 * out again. Finally the end action carried by the RemoveItemAnimationListener runs.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.RDimen;

public class ShowMailAnimationListener extends AnimatorListenerAdapter {
	final ShowMailRunnable showRunnable;

	public ShowMailAnimationListener(ShowMailRunnable showRunnable) {
		super();
		this.showRunnable = showRunnable;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		ReadMailListFragment.getMailAdapter(showRunnable.removeListener.fragment).setMailView(ReadMailListFragment.getReadMailView(showRunnable.removeListener.fragment));
		final ViewGroup.LayoutParams params = ReadMailListFragment.getReadMailView(showRunnable.removeListener.fragment).getLayoutParams();
		// Dropping the fixed height lets the view size itself to its content.
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The minimum is expandedHeight for the last list position, else expandedHeight minus
		// collapsedHeight and one spacing; with 900, 150 and 16, a middle item gets 734.
		ReadMailListFragment.getReadMailView(showRunnable.removeListener.fragment).setMinH(showRunnable.removeListener.fragment.expandedHeight - (showRunnable.removeListener.index == ReadMailListFragment.getMailAdapter(showRunnable.removeListener.fragment).getCount()
				- 1 + ReadMailListFragment.getMailListView(showRunnable.removeListener.fragment).getHeaderViewsCount() ? 0 : showRunnable.removeListener.fragment.collapsedHeight + WwUtil.getDimensionPixelSize(RDimen.mail_item_spacing)));
		ReadMailListFragment.getReadMailView(showRunnable.removeListener.fragment).setLayoutParams(params);
		ReadMailListFragment.getReadMailView(showRunnable.removeListener.fragment).requestLayout();

		// This is the end action that RemoveItemAnimationListener held back when a different item
		// was tapped.
		if (showRunnable.removeListener.endAction != null) {
			showRunnable.removeListener.endAction.run();
		}
	}
}
