/*
 * Scrolls the list to a tapped mail by calling scrollToItem with the stored fragment, view and
 * index, passing a ScrollAfterLayoutRunnable that reads those fields back.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.view.View;

/**
 * 滚动到点击的邮件
 */
public class ScrollToItemRunnable implements Runnable {

	final View view;
	final int index;
	final ReadMailListFragment fragment;

	public ScrollToItemRunnable(ReadMailListFragment fragment, View view, int index) {
		this.fragment = fragment;
		this.view = view;
		this.index = index;
	}

	@Override
	public void run() {
		ReadMailListFragment.scrollToItem(fragment, view, index, new ScrollAfterLayoutRunnable(this));
	}

}
