/*
 * Shows a guide screen for the enterprise web mailbox. It has a top bar with a back button and a
 * title, and an empty-state panel titled with the corp default mail address whose sub text opens
 * the scanner. start() launches the screen, initLayout sets the layout and initView fills the
 * views. The top bar listener closes the screen when the back button is pressed.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.AccountProvider;
import unnamed.RDrawable;
import unnamed.RId;
import unnamed.RLayout;
import unnamed.RString;

/**
 * 网页企业邮箱界面
 */
public class MailWebPageGuideActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
	public EmptyViewStub mEmptyViewStub = null;
	public TopBarView mTopBarView = null;

	public static void start() {
		Intent intent = new Intent(WwUtil.appContext, MailWebPageGuideActivity.class);
		// NEW_TASK is needed because the intent is started from the application context rather
		// than from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		WwUtil.startActivity(intent);
	}
	
	
	@Override
	public View initLayout(LayoutInflater inflater) {
		setContentView(RLayout.mail_web_page_guide_activity);
		// The content view is already set here, so null is returned instead of an inflated view.
		return null;
	}

	@Override
	public void initView() {
		super.initView();
		mTopBarView = (TopBarView) findViewById(RId.top_bar_view);
		mTopBarView.setOnButtonClickedListener(this);
    	mTopBarView.setButton(1, RDrawable.top_bar_back, null);
		mTopBarView.setButton(2, -1, RString.mail_web_guide_title);
		
		mEmptyViewStub = (EmptyViewStub) findViewById(RId.empty_view_stub);
		// The current profile's mail service supplies this address, which becomes the panel title
		// below.
		String strMail = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().GetCorpDefaultMail();
		mEmptyViewStub.trySetLayoutResource(EmptyViewStub.FOURTH_LAYOUT_RES);
		mEmptyViewStub.inflateNow();
		mEmptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, RDrawable.mail_web_guide_image);
		mEmptyViewStub.setTextResById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, RString.mail_web_guide_button);
		mEmptyViewStub.setTextById(EmptyViewStub.TITLE_VIEW_ID, strMail);
		mEmptyViewStub.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, true);
		mEmptyViewStub.setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, RString.mail_web_guide_scan);
		// Tapping the sub text passes this activity to the scanner starter.
		mEmptyViewStub.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AccountProvider.get().startScanner(MailWebPageGuideActivity.this);
			}
		});
		mEmptyViewStub.show();
		
	}

	@Override
	public void onTopBarViewButtonClicked(View view, int buttonId) {
		// Only button 1, the back icon set in initView, is handled; any other id does nothing.
		switch (buttonId) {
		case 1: {
				finish();
		    	break;
		    }
	    default:
		    break;
		}
		
	}
}
