/*
 * Shows a street view panorama at the latitude and longitude carried by the launching Intent,
 * under a top bar with a back button. onCreate sets the layout, reads the LocationDataItem, wires
 * the views, then positions the panorama and registers this activity as its change and finish
 * listener, and both callbacks only log. Top bar button 1 finishes the activity.
 */
package com.tencent.wework.msg.controller;

import android.os.Bundle;
import android.view.View;

import com.tencent.tencentmap.streetviewsdk.StreetViewPanorama;
import com.tencent.tencentmap.streetviewsdk.StreetViewPanoramaView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.api.LocationDataItem;

import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.Logger7;

public class StreetSceneActivity extends SuperActivity implements
		StreetViewPanorama.OnStreetViewPanoramaChangeListener,
		StreetViewPanorama.OnStreetViewPanoramaFinishListner,
		TopBarView.OnButtonClickListener {

	private static final String LOG_TAG_KROSS = "StreetSceneActivity:kross";

	private TopBarView mTopBarView = null;
	private StreetViewPanoramaView mPanoramaView = null;
	private StreetViewPanorama mPanorama = null;

	private LocationDataItem mLocationDataItem = null;

	@Override
	public void OnStreetViewPanoramaFinish(boolean error) {
		Logger7.debug(LOG_TAG_KROSS, "OnStreetViewPanoramaFinish: " + error);
	}

	private void initUI() {
		// These lookups depend on setContentView having run first in onCreate.
		mPanoramaView = (StreetViewPanoramaView) findViewById(ViewIds4.streetPanoramaView);

		mTopBarView = (TopBarView) findViewById(ViewIds4.topBarView);

		mTopBarView.setOnButtonClickedListener(this);
		mTopBarView.setButton(1, DrawableRes2.topBarBack, 0);
		// Button 2 gets a text label and no icon.
		mTopBarView.setButton(2, 0, "\u817e\u8baf\u5730\u56fe");
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(ResourceIds6.streetSceneActivity);
		// The location must be read before the panorama is positioned below.
		mLocationDataItem = LocationDataItem.fromIntent(getIntent());

		initUI();

		// The panorama is obtained from the view that initUI found, so initUI has to run first.
		mPanorama = mPanoramaView.getStreetViewPanorama();
		mPanorama.setPosition(mLocationDataItem.getLatitude(),
				mLocationDataItem.getLongitude());
		mPanorama.setOnStreetViewPanoramaChangeListener(this);
		mPanorama.setOnStreetViewPanoramaFinishListener(this);
	}

	@Override
	public void onStreetViewPanoramaChange(String panoId) {
		Logger7.debug(LOG_TAG_KROSS, "onStreetViewPanoramaChange: " + panoId);
	}

	@Override
	public void onTopBarViewButtonClicked(View view, int buttonType) {
		// Only button type 1, the back button, is handled; other types are ignored.
		switch (buttonType) {
		case 1:
			finish();
			break;
		}
	}
}
