/*
 * A bottom action button built on BaseRelativeLayout, showing an icon and text in an inflated
 * layout together with a progress image. The inherited init order drives it. readAttributes fills
 * the icon, text and colour fields from XML, and createContentView inflates into this view.
 * initViews then finds the text and progress views, and setupViews sets the background, a 56dp
 * minimum height, 0.5dp top and bottom dividers, and the fields read earlier.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.LayoutRes10;
import unnamed.DrawableRes13;
import unnamed.ResourceIds20;
import unnamed.StringUtil3;
import unnamed.StyleableIds2;
import unnamed.ViewUtil;

public class BottomButton extends BaseRelativeLayout {
	public int iconResId;
	public CharSequence text;
	public ColorStateList textColor;

	public TextView textView;
	public ImageView progressView;

	public BottomButton(Context context) {
		super(context);
	}

	public BottomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		return;
	}

	@Override
	public void initViews() {
		super.initViews();

		textView = (TextView) findViewById(ResourceIds20.bottomButtonText);
		progressView = (ImageView) findViewById(ResourceIds20.bottomButtonProgress);

		return;
	}

	@Override
	public void readAttributes(Context context, AttributeSet attrs) {
		super.readAttributes(context, attrs);

		// The default colour is set before the loop, so a text-colour attribute replaces it and
		// its absence keeps it.
		textColor = ColorStateList.valueOf(0xff5c636b);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds2.attrsWireIds);
		for (int i = 0, n = typedArray.getIndexCount(); i < n; i++) {
			int type = typedArray.getIndex(i);
			if (type == StyleableIds2.bottomButtonIcon) {
				iconResId = typedArray.getResourceId(type, 0);
			} else if (type == StyleableIds2.bottomButtonText) {
				text = typedArray.getString(type);
			} else if (type == StyleableIds2.bottomButtonTextColor) {
				textColor = typedArray.getColorStateList(type);
			}
		}
		typedArray.recycle();
	}

	@Override
	public View createContentView(LayoutInflater baseLayoutInflater) {
		// Inflating with this view as the root attaches the children directly, which the base
		// class needs because it discards the returned view.
		return baseLayoutInflater.inflate(LayoutRes10.bottomButton, this);
	}

	@Override
	public void setupViews() {
		super.setupViews();

		setBackgroundResource(DrawableRes13.bottomButtonBackground);

		setMinimumHeight(WwUtil.dip2px(56.0F));
		// Both dividers are positive, so setDivider also turns drawing on for this view.
		setDivider(0, WwUtil.dip2px(0.5F), 0, WwUtil.dip2px(0.5F));

		// The icon goes on the start side of the text; an iconResId of 0, the value when the
		// attribute is absent, means no drawable.
		textView.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
		textView.setTextColor(textColor);
		// Routed through setText so the XML text gets the same safeText handling as later calls.
		setText(this.text);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Passes the enabled state on to the inner text view, so a colour state list on it can
		// show its disabled colour.
		ViewUtil.setEnabledIfChanged(textView, enabled);
	}

	/**
	 * Only the image is changed here; the progress view's visibility is left as it is.
	 */
	public void setProgressStyle(int resId) {
		progressView.setImageResource(resId);
	}

	public void setText(CharSequence text) {
		// The field keeps the processed value, so it matches what the text view shows.
		this.text = StringUtil3.safeText(text);
		textView.setText(this.text);
		return;
	}

	public void setTextColor(ColorStateList textColor) {
		this.textColor = textColor;
		textView.setTextColor(textColor);
		return;
	}

	/** One colour for every state (SelectedCustomerListFragment's submit button). */
	public void setTextColor(int color) {
		setTextColor(ColorStateList.valueOf(color));
	}
}
