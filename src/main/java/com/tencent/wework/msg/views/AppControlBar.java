/*
 * A vertical bar that wraps a SwitchTab and reports tab taps, with the tapped tab's position on
 * screen, to one TabClickListener. The constructor runs initAttributes, inflateLayout, findViews
 * and setup in that order, so switchTab exists before setup registers this bar as its listener. No
 * tap is reported until setTabs has supplied the tab views, because notifyTabRect measures them.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonTabView;
import com.tencent.wework.common.views.SwitchTab;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class AppControlBar extends LinearLayout implements SwitchTab.TabChangeListener {
	public TabClickListener tabListener;
	
	public SwitchTab switchTab;
	public CommonTabView[] tabViews = null;
	
	/**
	 * Ignores a null array and any index outside 0 to length-1; e.g. with three tabs, index 3 is
	 * dropped. Otherwise it reports the left, top and width of the tab's global visible rectangle.
	 */
	public final void notifyTabRect(int tab, boolean isRealClicked) {
		if (null == tabViews || tab < 0 || !WwUtil.isInRange(0L, WwUtil.getLength(tabViews) - 1, tab))
			return;
		
		Rect visibleRect = new Rect();
		tabViews[tab].getGlobalVisibleRect(visibleRect);
		
		if (null != tabListener)
			tabListener.onTabClicked(tab, isRealClicked,
					visibleRect.left, visibleRect.top,
					visibleRect.width());
	}
	
	/**
	 * Empty hook; like the other constructor steps it is public and not final, so a subclass can
	 * override it.
	 */
	public void initAttributes(Context context, AttributeSet attrs) {
	}

	public View inflateLayout(LayoutInflater inflater) {
		return inflater.inflate(ResourceIds6.appControlBar, this);
	}
	
	public void findViews() {
		switchTab = (SwitchTab) findViewById(ViewIds4.controlBarTab);
	}

	public void setup() {
		setOrientation(LinearLayout.VERTICAL);
		
		switchTab.addListener(this);
	}

	@Override
	public void onTabChanged(int lastTab, int currentTab) {
		// A change from a negative lastTab is not reported.
		if (lastTab < 0)
			return;
		
		notifyTabRect(currentTab, true);
	}
	
	@Override
	public void onTabRepeatedTaped(int currentTab) {
		// A repeated tap on the current tab is reported with clicked set to false.
		notifyTabRect(currentTab, false);
	}

	@Override
	public void onTabDoubleTaped(int currentTab) {
		//do nothing
	}

	public AppControlBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
		inflateLayout(LayoutInflater.from(context));
		findViews();
		setup();
	}
	
	public void setCallbakc(TabClickListener listener) {
		this.tabListener = listener;
	}
	
	public void setTabs(CommonTabView[] tabViews) {
	    // Kept here as well as in switchTab, because notifyTabRect reads it to measure the tapped
	    // tab.
	    this.tabViews = tabViews;
		switchTab.setTabView(this.tabViews);
	}
	
	public static interface TabClickListener {
		/**
		 * 当tab项被点击时，回调此监听
		 * 
		 * @param tabIndex tab项索引
		 * @param clicked
		 * <p><strong>注意，如果此次回调是重复点击造成此，参数会为false</strong></p>
		 * @param x tab项在屏幕中的x坐标
		 * @param y tab项在屏幕中的y坐标
		 * @param width tab项的宽度
		 */
		public void onTabClicked(int tabIndex, boolean clicked, int x, int y, int width);
	}
}
