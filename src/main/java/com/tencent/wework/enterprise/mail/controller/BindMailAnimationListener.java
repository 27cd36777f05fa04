/*
 * Finishes the expand animation that BindMailRunnable starts. When it ends, the read-mail view is
 * handed to the fragment's adapter, set to wrap its content with a minimum height, and laid out
 * again. The runnable's end action then runs last.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.RDimen;

public class BindMailAnimationListener extends AnimatorListenerAdapter {
	final BindMailRunnable bindRunnable;

	public BindMailAnimationListener(BindMailRunnable bindRunnable) {
		super();
		this.bindRunnable = bindRunnable;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		ReadMailListFragment.getMailAdapter(bindRunnable.fragment).setMailView(ReadMailListFragment.getReadMailView(bindRunnable.fragment));
		final ViewGroup.LayoutParams params = ReadMailListFragment.getReadMailView(bindRunnable.fragment).getLayoutParams();
		// Dropping the fixed height lets the view size itself to the loaded mail.
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		ReadMailListFragment.getReadMailView(bindRunnable.fragment).setLayoutParams(params);

		// The minimum is expandedHeight when index is the list's last position (adapter count
		// minus one plus header views). Otherwise one collapsed row and one spacing are
		// subtracted: with expanded 1000, collapsed 200 and spacing 20, a middle item gets 780.
		ReadMailListFragment.getReadMailView(bindRunnable.fragment).setMinH(bindRunnable.fragment.expandedHeight - (bindRunnable.index == ReadMailListFragment.getMailAdapter(bindRunnable.fragment).getCount()
				- 1 + ReadMailListFragment.getMailListView(bindRunnable.fragment).getHeaderViewsCount() ? 0 : bindRunnable.fragment.collapsedHeight + WwUtil.getDimensionPixelSize(RDimen.mail_item_spacing)));
		ReadMailListFragment.getReadMailView(bindRunnable.fragment).requestLayout();

		if (bindRunnable.endAction != null) {
			bindRunnable.endAction.run();
		}
	}
}
