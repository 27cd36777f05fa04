/*
 * Shows a cloud-service upgrade notice: the constructor inflates the layout and finds the text
 * view, and setText writes into it.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;

/**
 * 云服务升级提示文本
 */
public class CloundServiceUpgradeWordingView extends RelativeLayout {

	public TextView wordingView = null;

	public CloundServiceUpgradeWordingView(Context context) {
		this(context, null);
	}

	public CloundServiceUpgradeWordingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Inflation must come before findViews, because findViews looks up wordingView in the
		// inflated layout.
		LayoutInflater.from(context).inflate(
				ResourceIds6.cloudServiceUpgradeWording, this
		);
		findViews();
		setupListeners();
	}

	public final void findViews(){
		ImageView iconView = (ImageView)findViewById(ViewIds4.upgradeWordingIcon);
		wordingView = (TextView)findViewById(ViewIds4.upgradeWordingText);
		RelativeLayout contentLayout = (RelativeLayout)findViewById(ViewIds4.upgradeWordingLayout);
	}

	public void setupListeners(){}

	/**
	 * Relies on findViews having set wordingView in the constructor.
	 */
	public void setText(String text){
		wordingView.setText(text);
	}


}
