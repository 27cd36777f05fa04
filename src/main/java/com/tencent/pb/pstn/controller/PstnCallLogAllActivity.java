/*
 * Shows the full call log page. The page's layout is set inside initLayout, and onCreate then
 * looks up the top bar. It puts a back icon in button slot 1 and the title text in slot 2, and
 * registers this activity for clicks. Only event type 1 closes the page.
 */
package com.tencent.pb.pstn.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;

import unnamed.PstnDrawables;
import unnamed.PstnIds;
import unnamed.PstnLayouts;
import unnamed.PstnStrings;

/**
 * 通话记录展开，全部通话记录
 *
 */
public class PstnCallLogAllActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
	private TopBarView mTopBarView;

	@Override
	public View initLayout(LayoutInflater inflater) {
		// The page's top bar, which onCreate looks up.
		setContentView(PstnLayouts.pstn_call_log_all);
		// The layout is already set on the activity, so no view is returned.
		return null;
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);

		mTopBarView = (TopBarView) findViewById(PstnIds.top_bar);

		mTopBarView.setButton(1, PstnDrawables.top_bar_back, 0);

		mTopBarView.setButton(2, 0, PstnStrings.call_log_all_title);
		mTopBarView.setOnButtonClickedListener(this);
	}

	@Override
	public void onTopBarViewButtonClicked(View view, int eventType) {
		// Type 1 is the same number as the back button's slot; all other events are ignored.
		if (eventType == 1) {
			finish();
		}
	}
}
