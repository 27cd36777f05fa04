/*
 * Shows a single title string from an inflated layout. setText turns null into an empty string,
 * stores it in TitleViewState, then pushes it to the text view through refreshText. Until setText
 * first runs, the view shows whatever text the layout itself holds.
 */
package com.tencent.wework.enterprise.attendance.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.LayoutRes4;
import unnamed.ViewIds5;

public class AttendanceRecordTitleItemView extends FrameLayout {
	public static final class TitleViewState {
		public String text = "";
	}

	public static final class TitleViewRefs {
		public ConfigurableTextView titleView;
	}

	public TitleViewRefs views = new TitleViewRefs();
	public TitleViewState state = new TitleViewState();

	public AttendanceRecordTitleItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(LayoutRes4.attendance_record_title_item_view, this);
		views.titleView = (ConfigurableTextView) findViewById(ViewIds5.title_text);
	}

	public final void refreshText() {
		views.titleView.setText(state.text);
	}

	public void setText(String text) {
		if (text == null) {
			text = "";
		}
		state.text = text;
		refreshText();
	}
}
