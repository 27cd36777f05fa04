/*
 * Follow-up run after scrollToItem from ScrollToItemRunnable: it sizes the list footer, adjusts
 * the first item and records the position now expanded in the fragment's expandedPosition.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.view.ViewGroup;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.RDimen;
import unnamed.ViewUtil;

public class ScrollAfterLayoutRunnable implements Runnable {

	final ScrollToItemRunnable scrollRunnable;

	public ScrollAfterLayoutRunnable(ScrollToItemRunnable scrollRunnable) {
		this.scrollRunnable = scrollRunnable;
	}

	@Override
	public void run() {
		// The footer is 0 high for the last position (count minus one plus headers) and one
		// spacing otherwise; with 5 items and 1 header, position 5 gets 0.
		ViewUtil.setLayoutSize(ReadMailListFragment.getMailListView(scrollRunnable.fragment), ReadMailListFragment.getFooterView(scrollRunnable.fragment), ViewGroup.LayoutParams.MATCH_PARENT, scrollRunnable.index == ReadMailListFragment.getMailAdapter(scrollRunnable.fragment).getCount() - 1 + ReadMailListFragment.getMailListView(scrollRunnable.fragment).getHeaderViewsCount() ? 0 : WwUtil.getDimensionPixelSize(RDimen.mail_item_spacing));
		// For the first item, the list shifts by minus one spacing and the top padding is cleared;
		// RemoveItemAnimationListener restores it on collapse.
		if (ReadMailListFragment.getMailListView(scrollRunnable.fragment).getHeaderViewsCount() == scrollRunnable.index) {
			ReadMailListFragment.getMailListView(scrollRunnable.fragment).smoothScrollBy(-WwUtil.getDimensionPixelSize(RDimen.mail_item_spacing), 0);
			scrollRunnable.view.setPadding(0, 0, 0, 0);
		}
		scrollRunnable.fragment.expandedPosition = scrollRunnable.index;
	}

}
