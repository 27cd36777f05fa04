/*
 * Middle step of the position scroll: calls scrollToItem with the stored fragment, view and
 * position, passing a ScrollFinishRunnable that reads them back through this object.
 */
package com.tencent.wework.enterprise.mail.controller;

public class LayoutScrollRunnable implements Runnable {

	final ScrollToPositionRunnable positionRunnable;

	public LayoutScrollRunnable(ScrollToPositionRunnable positionRunnable) {
		this.positionRunnable = positionRunnable;
	}

	@Override
	public void run() {
		ReadMailListFragment.scrollToItem(positionRunnable.fragment, positionRunnable.view, positionRunnable.position, new ScrollFinishRunnable(this));
	}
}
