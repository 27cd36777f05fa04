/*
 * A list row for a department, with a main title, an optional subtitle, a left text, a right icon
 * and a divider. The constructor inflates the row layout into this view and looks up each child
 * once. The setters then change text, visibility and line limits on those cached children.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutIds10;
import unnamed.ResIds5;

public class DepartmentListItemView extends RelativeLayout {
	
	public View divider;
	public TextView leftText;
	public ImageView rightIcon;
	public TextView mainTitle;
	public TextView subTitle;

	public DepartmentListItemView(Context context) {
		super(context);
		
		LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
		// Passing this with attachToRoot true makes the inflated children direct content of this
		// view, so findViewById below can locate them.
		layoutInflater.inflate(LayoutIds10.layoutDepartmentListItem, this, true);
		
		mainTitle = (TextView) findViewById(ResIds5.big_view);
		subTitle = (TextView) findViewById(ResIds5.small_view);		
		divider = (View) findViewById(ResIds5.divider_view);
		rightIcon = (ImageView) findViewById(ResIds5.right_arrow_btn);
		leftText = (TextView) findViewById(ResIds5.lefet_text);
	}

	/**
	 * The cast throws ClassCastException unless the layout declares this child as a
	 * ConfigurableTextView, and the same holds for the next two getters.
	 */
	public ConfigurableTextView getLeftText() {
		return (ConfigurableTextView)leftText;
	}
	
	public ConfigurableTextView getMainTitle() {
		return (ConfigurableTextView) mainTitle;
	}

	public ConfigurableTextView getSubTitle() {
		return (ConfigurableTextView) subTitle;
	}

	public void setDepartmentName(String bigTitle, String smallTitle) {
		setMainTitle(bigTitle);
		setSubTitle(smallTitle);
	}

	public void setLeftText(String text) {
		leftText.setText(text);
		// Setting the text also forces the view visible, whatever visibility it had before.
		leftText.setVisibility(View.VISIBLE);
	}

	public void setLeftWidth(int width) {
		leftText.setWidth(width);
	}

	public void setMainTitle(String title) {
		mainTitle.setText(title);
	}

	public void setRightIconVisibility(int visibility) {
		if (rightIcon != null) {
			rightIcon.setVisibility(visibility);
		}
	}

	public void setSubTitle(String title) {
		subTitle.setText(title);
		// Null or empty text removes the subtitle from the layout, so the main title gets the
		// space.
		if (TextUtils.isEmpty(title)) {
			subTitle.setVisibility(View.GONE);
		} else {
			subTitle.setVisibility(View.VISIBLE);
		}
	}

	public void setSubTitleVisibility(int visibility) {
		subTitle.setVisibility(visibility);
	}
	
	public void setMainTitle(String str, int maxLines) {
		
		mainTitle.setText(str);
		// Any maxLines of 1 or less, including 0 or a negative value, gives a single-line title.
		if (maxLines > 1) {
			mainTitle.setSingleLine(false);
			mainTitle.setMaxLines(maxLines);
		} else {
			mainTitle.setSingleLine(true);
			mainTitle.setMaxLines(1);
		}
	}
}
