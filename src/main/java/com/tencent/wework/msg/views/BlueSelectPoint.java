/*
 * Shows a small centered badge for a selection count: a positive count is shown as a number on the
 * selected background, and zero or less shows no text on the normal background. onInitViews sets
 * the text style and then reapplies the stored count, so the badge always matches selectNumber.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ColorRes3;
import unnamed.DrawableRes2;

public class BlueSelectPoint extends ConfigurableTextView {
	public int selectNumber = 0;

	public BlueSelectPoint(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.inflateLayout(LayoutInflater.from(context));
		this.setupViews();
		this.onInitAttributes(context, attrs);
	}

	// 设置内容
	public void setSelectNumber(int selectNumber) {
		this.selectNumber = selectNumber;
		// Only values above zero count as selected, so 0 and negative numbers both give the empty
		// normal badge; for example, 3 shows "3" and -1 shows "".
		if (selectNumber > 0) {
			this.setBackgroundResource(DrawableRes2.selectPointSelected);
			this.setText(String.valueOf(this.selectNumber));
		} else {
			this.setBackgroundResource(DrawableRes2.selectPointNormal);
			this.setText("");
		}
	}

	// 设置控件值
	@Override
	public void onInitViews() {
		// TextView.setTextSize(float) takes scaled pixels, so this is 12sp.
		this.setTextSize(12);
		this.setTextColor(this.getContext().getResources()
				.getColor(ColorRes3.selectPointText));
		this.setGravity(Gravity.CENTER);

		// Reapplies the stored count so that the background and text match selectNumber after the
		// style changes above.
		this.setSelectNumber(this.selectNumber);

	}

	public View inflateLayout(LayoutInflater inflater) {
		return null;
	}

	public void setupViews() {

	}

}
