/*
 * A reminder dialog view with an alert title, a title, body text, and cancel and confirm buttons.
 * createContentView inflates the layout, binds the five text views and routes each button click to
 * the one registered OnButtonClickListener. The text setters write straight into the bound views,
 * so they can only be used after createContentView has filled those fields; before that the fields
 * are null.
 */
package com.tencent.wework.meeting.tencent_meeting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.MeetingIdRes;
import unnamed.MeetingLayoutRes;

/**
 * 会议提醒弹窗，带取消和确定按钮
 */
public class MeetingRemindAlertView extends BaseRelativeLayout {
    public MeetingRemindAlertView(Context context) {
        super(context);
    }

    public TextView alertTitleView;

    public TextView titleView;

    public TextView contentView;

    public TextView cancelButton;

    public TextView doneButton;

    public OnButtonClickListener listener;

    @Override
    public View createContentView(LayoutInflater inflater) {
        final View view = inflater.inflate(MeetingLayoutRes.meeting_remind_alert_view, this, true);

        alertTitleView = (TextView) view.findViewById(MeetingIdRes.alert_title);
        titleView = (TextView) view.findViewById(MeetingIdRes.title);
        contentView = (TextView) view.findViewById(MeetingIdRes.content);
        cancelButton = (TextView) view.findViewById(MeetingIdRes.cancel_button);
        doneButton = (TextView) view.findViewById(MeetingIdRes.done_button);

        // Clicks are ignored while no listener is set. Only one listener is held, so setting a new
        // one replaces the old one.
        cancelButton.setOnClickListener(view1 -> onCancelClick(view1));
        doneButton.setOnClickListener(view1 -> onDoneClick(view1));

        return view;
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void onDoneClick(View view) {
        if (listener != null) {
            listener.onDone();
        }
    }

    public void setAlertTitleTxt(String text) {
        alertTitleView.setText(text);
    }

    public void setTitleTxt(String text) {
        titleView.setText(text);
    }

    public void setContentTxt(String text) {
        contentView.setText(text);
    }

    public void setDoneTxt(String text) {
        doneButton.setText(text);
    }

    public void setCancelTxt(String text) {
        cancelButton.setText(text);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the button clicks: onCancel for the cancel button and onDone for the confirm
     * button.
     */
    public interface OnButtonClickListener {
        void onCancel();

        void onDone();
    }
}
