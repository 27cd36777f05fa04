/*
 * Last step of the chain begun by ScrollToPositionRunnable. It reads fragment, view and position
 * through LayoutScrollRunnable, sets the footer height, handles the first item and stores the
 * position as expandedPosition.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.view.ViewGroup;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.RDimen;
import unnamed.ViewUtil;

public class ScrollFinishRunnable implements Runnable {

	final LayoutScrollRunnable layoutRunnable;

	public ScrollFinishRunnable(LayoutScrollRunnable layoutRunnable) {
		this.layoutRunnable = layoutRunnable;
	}

	@Override
	public void run() {
		// The footer is 0 high when position is the list's last (adapter count minus one plus
		// header views) and one spacing otherwise; with 3 items and 2 headers, position 4 is last.
		ViewUtil.setLayoutSize(ReadMailListFragment.getMailListView(layoutRunnable.positionRunnable.fragment), ReadMailListFragment.getFooterView(layoutRunnable.positionRunnable.fragment), ViewGroup.LayoutParams.MATCH_PARENT, layoutRunnable.positionRunnable.position == ReadMailListFragment.getMailAdapter(layoutRunnable.positionRunnable.fragment).getCount()
				- 1 + ReadMailListFragment.getMailListView(layoutRunnable.positionRunnable.fragment).getHeaderViewsCount() ? 0 : WwUtil.getDimensionPixelSize(RDimen.mail_item_spacing));
		// Position equal to the header count is the first item: the list shifts by minus one
		// spacing and its top padding is cleared.
		if (ReadMailListFragment.getMailListView(layoutRunnable.positionRunnable.fragment).getHeaderViewsCount() == layoutRunnable.positionRunnable.position) {
			ReadMailListFragment.getMailListView(layoutRunnable.positionRunnable.fragment).smoothScrollBy(-WwUtil.getDimensionPixelSize(RDimen.mail_item_spacing), 0);
			layoutRunnable.positionRunnable.view.setPadding(0, 0, 0, 0);
		}
		layoutRunnable.positionRunnable.fragment.expandedPosition = layoutRunnable.positionRunnable.position;
	}

}
