/*
 * Builds one pop-up menu row: the constructor inflates a layout into this RelativeLayout and finds
 * its title view, and setTitle writes into that view, so setTitle works only after the constructor
 * has run findViews.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class AppControlBarPopMenuItemView extends RelativeLayout {
	public TextView titleView;

	public AppControlBarPopMenuItemView(Context context) {
		super(context);
		this.initAttributes(context, null);
		this.inflateLayout(LayoutInflater.from(context));
		this.findViews();
		this.setupListeners();
	}

	public void findViews() {
		this.titleView = (TextView) this.findViewById(ViewIds4.popMenuItemTitle);
	}

	public View inflateLayout(LayoutInflater inflater) {
		return inflater.inflate(ResourceIds6.appControlBarPopMenuItem, this);
	}

	public void setupListeners() {

	}

	public void initAttributes(Context context, AttributeSet attrs) {

	}

	/**
	 * The pop-up menu's adapter calls this on each bind with the row's MenuItem2 title.
	 */
	public void setTitle(String title) {
		this.titleView.setText(title);
	}
}
