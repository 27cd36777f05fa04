/*
 * Shows a closable error notice and reports a timeout event once the notice has stayed hidden for
 * two hours. Both constructors inflate the layout and run initViews. initViews finds the text,
 * close button and container, widens the close button's touch area and hides the view.
 * setVisibility ties the timer to visibility: GONE restarts it and any other value cancels it.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ViewIds4;
import unnamed.ViewUtils;
import unnamed.ResourceIds6;
import unnamed.ThreadUtil;

public class ErrorNoticeView extends RelativeLayout {

	public ViewGroup containerView = null;

	public TextView contentText = null;

	public ImageView closeButton = null;

	public ErrorNoticeView(Context context) {
		super(context);

		LayoutInflater.from(context).inflate(ResourceIds6.errorNoticeLayout, this);
		initViews();
	}

	public ErrorNoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(ResourceIds6.errorNoticeLayout, this);
		initViews();
	}

	public final void initViews() {
		contentText = (TextView) this.findViewById(ViewIds4.errorNoticeContentText);
		closeButton = (ImageView) this.findViewById(ViewIds4.errorNoticeCloseButton);
		containerView = (ViewGroup) this.findViewById(ViewIds4.errorNoticeContainer);
		// Android's setOnClickListener makes the container clickable even with a null listener, so
		// taps on the notice body are taken here and do not reach views beneath it.
		containerView.setOnClickListener(null);

		// Enlarges the close button's touch area by 20 dp, converted to pixels.
		ViewUtils.expandTouchArea(closeButton, WwUtil.dip2px(20.0F));

		// The timer started here is cancelled and started again by the setVisibility(GONE) call
		// below.
		scheduleTimeout();
		this.setVisibility(View.GONE);
	}

	public void cancelTimeout() {
		ThreadUtil.removeCallbacks(timeoutRunnable);
	}

	public Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			WwUtil.getReporter().report("tpf_error_notice_time_out", 0, 0, 0, null);
		}
	};

	public final void scheduleTimeout() {
		// 2 * 60 * 60 * 1000 ms is 7,200,000 ms, which is two hours.
		ThreadUtil.postDelayed(timeoutRunnable, 2 * 60 * 60 * 1000);
	}

	public void setCloseButtonOnClickListener(View.OnClickListener listener) {
		closeButton.setOnClickListener(listener);
	}

	public void setContentText(String text) {
		if (null != contentText) {
			contentText.setText(text);
		}
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);

		// Cancelling first keeps at most one pending timeout. Hiding an already hidden notice
		// restarts the two hours instead of queuing a second report.
		if (visibility == View.GONE) {
			cancelTimeout();
			scheduleTimeout();
		} else {
			ThreadUtil.removeCallbacks(timeoutRunnable);
		}
	}
}
