/*
 * First step of a position scroll: calls prepareScrollToItem with the stored fragment, view and
 * position, passing a LayoutScrollRunnable that continues with scrollToItem.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.view.View;

/**
 * 滚动到点击的邮件
 */
public class ScrollToPositionRunnable implements Runnable {

	final View view;
	final int position;
	final ReadMailListFragment fragment;

	public ScrollToPositionRunnable(ReadMailListFragment fragment, View view, int position) {
		this.fragment = fragment;
		this.view = view;
		this.position = position;
	}

	@Override
	public void run() {
		ReadMailListFragment.prepareScrollToItem(fragment, view, position, new LayoutScrollRunnable(this));
	}

}
