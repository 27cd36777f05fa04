/*
 * A row that shows a photo, a title and an optional subtitle. The constructor runs readAttributes,
 * inflateLayout, findViews and setupViews in that order. findViews needs the layout already
 * inflated into this view. readAttributes and setupViews are empty hooks.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.IdRes;
import unnamed.LayoutIds;
import unnamed.ViewUtil;

public class CommonSummaryView extends LinearLayout {

	public CommonSummaryView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);

		inflateLayout(LayoutInflater.from(context));

		findViews();
		setupViews();
	}

	public void findViews() {
		photoView = ((PhotoImageView) findViewById(IdRes.summary_photo));
		titleView = ((TextView) findViewById(IdRes.summary_title));
		subTitleView = ((TextView) findViewById(IdRes.summary_subTitle));
	}

	public PhotoImageView photoView;
	public TextView subTitleView;
	public TextView titleView;

	public void setupViews() {
	}

	public View inflateLayout(LayoutInflater inflater) {
		return inflater.inflate(LayoutIds.COMMON_SUMMARY_VIEW, this);
	}

	public void setPhoto(String url) {
		photoView.setContact(url);
	}

	public void setSubTitle(String text) {
		// A null or empty subtitle hides the view with GONE. The text is still set, so the stored
		// text matches what was passed.
		ViewUtil.setVisibleOrGone(subTitleView, !TextUtils.isEmpty(text));

		subTitleView.setText(text);
	}

	public void setTitle(String text) {
		titleView.setText(text);
	}

	/**
	 * Places the drawable on the right and passes 0 for the other sides, which clears any left,
	 * top or bottom drawable. A resid of 0 removes the right one too.
	 */
	public void setTitleRightDrawable(int resid) {
		titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resid, 0);
	}

	public void readAttributes(Context context, AttributeSet attrs) {
	}

	public void setPhoto(String photoUrl, int defaultPhoto) {
		photoView.setContact(photoUrl, defaultPhoto);
	}
}
