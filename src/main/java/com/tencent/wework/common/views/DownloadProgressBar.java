/*
 * A download progress bar with an optional stop button, built as a RelativeLayout that inflates
 * its own children. The constructor reads the showStopButton attribute and then inflates the
 * layout. Child lookup and stop-button setup happen in onFinishInflate, so progressBar and
 * stopButton stay null unless the view comes from XML. setProgress maps a 0..1 fraction, scaled by
 * progressScale, onto the bar's max. Stop clicks are forwarded to the registered listener.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import unnamed.LayoutRes10;
import unnamed.Logger7;
import unnamed.ResourceIds20;
import unnamed.StyleableIds2;
import unnamed.ViewUtil;

public class DownloadProgressBar extends RelativeLayout implements View.OnClickListener {

	public static interface ProgressBarListener {
		public void onStopClicked();
	};

	public ProgressBar progressBar = null;
	public ImageView stopButton = null;
	public ProgressBarListener progressBarListener = null;
	public boolean showStopButton = true;
	/**
	 * Scales the fraction into only part of the bar, as set by setProgressScale.
	 */
	public float progressScale = 1f;
	public float progress = 0f;

	public DownloadProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(getContext(), attrs);
		inflateLayout(LayoutInflater.from(context));
	}
	
	public void initViews() {
		progressBar = (ProgressBar) findViewById(ResourceIds20.id_download_progress_bar);
		stopButton = (ImageView) findViewById(ResourceIds20.id_stop_btn);
	}

	public final void readAttributes(Context context, AttributeSet attrs) {
		if (attrs == null
				|| context == null) return;

		// Only the attributes actually present are visited, so a missing showStopButton keeps the
		// default true. The same happens when attrs or context is null.
		TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds2.DownloadProgressBar);
		try {
			for (int i = 0; i < ta.getIndexCount(); ++i) {
				final int attr = ta.getIndex(i);
				if (attr == StyleableIds2.DownloadProgressBar_showStopButton) {
					showStopButton = ta.getBoolean(attr, true);
				}
			}
		} catch (Exception e) {
			Logger7.v("DownloadProgressBar", "initAttributeSet", e);
		}
		ta.recycle();
		Logger7.logValue("DownloadProgressBar", "initAttributeSet", showStopButton);
	}


	public void init(Context context, AttributeSet attrs) {
		readAttributes(context, attrs);
	}

	public View inflateLayout(LayoutInflater inflater)  {

		// Passing this as the root attaches the inflated children to this view.
		return inflater.inflate(LayoutRes10.comp_download_progress_bar, this);
	}

	public void setupStopButton() {
		if (showStopButton) {
			ViewUtil.showView(stopButton);
		} else {
			ViewUtil.hideView(stopButton);
		}
		stopButton.setOnClickListener(this);
	}

	public void setProgressScale(int percentMax) {
		// For example, 50 gives 0.5, so a full download fills half the bar.
		progressScale = percentMax / 100f;
	}

	public float getProgress() {
		return progress;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds20.id_stop_btn) {
			if (progressBarListener != null)
				progressBarListener.onStopClicked();
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		initViews();
		setupStopButton();
	}

	public void setProgress(float progress) {
		Log.d("DownloadProgressBar", "setProgress: " + progress);
		// The value is clamped to 0..1 first, so 1.3 is stored as 1. With max 100, progress 0.8
		// and scale 0.5, the bar gets round(40.0), which is 40.
		this.progress = Math.max(Math.min(progress, 1f), 0f);
		progressBar.setProgress(Math.round(progressBar.getMax() * this.progress * progressScale));
	}

	public void setProgressBarColor(int color) {
		// The argument is used as a drawable resource id, not as a colour value.
		progressBar.setProgressDrawable(getResources().getDrawable(color));
	}

	public void setProgressBarListener(ProgressBarListener l) {
		this.progressBarListener = l;
	}

	public void setStopButtonVisible(boolean visible) {
		showStopButton = visible;
		// INVISIBLE keeps the button's space in the layout. The XML-driven setup uses ViewUtil
		// helpers instead.
		stopButton.setVisibility(visible ? VISIBLE : INVISIBLE);
	}

}
