/*
 * Hosts the appointment calendar creation screen. createIntent writes the param into an Intent,
 * and onCreate reads it back and adds an AppointmentCalendarCreateFragment built from it into the
 * fragment container. The top bar's back button and the optional back image both call onBackClick.
 * Swiping to close only records a flag, and the other swipe hooks do nothing.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprise.api.AttachmentCreateCalendarActivity_Param;
import com.tencent.wework.enterprise.todo.calendar.CalendarMeetSwitchView;

import unnamed.BackClickListener;
import unnamed.ItemHolder;
import unnamed.Logger3;
import unnamed.ResourceIds12;
import unnamed.ResourceIds17;
import unnamed.StringRes9;
import unnamed.TpfEventHandler2;
import unnamed.ViewIds10;

public class AppointmentCalendarCreateActivity extends SuperActivity implements TopBarView.OnButtonClickListener, TextView.OnEditorActionListener,
        unnamed.BackClickListener {

    private static final String TAG = "MsgAttachCalendarCreateActivity";
    private static final String LOG_TAG = "MsgAttachCalendarCreateActivity";

    public boolean isSwipeToClose;

    private AttachmentCreateCalendarActivity_Param mParam;

    private CalendarMeetSwitchView mCalendarMeetSwitchView;
    private TopBarView mTopBar;
    private ImageView mBackImg;

    /**
     * With a null param the intent names only the target activity, and fromIntent in onCreate
     * reads whatever the intent holds.
     */
    public static Intent createIntent(AttachmentCreateCalendarActivity_Param param, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AppointmentCalendarCreateActivity.class);
        if (param != null) {
            param.writeToIntent(intent);
        }
        return intent;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The content view is set here directly, so no view is returned to the caller.
        setContentView(ResourceIds17.appointmentCalendarCreateLayout);
        return null;
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopBar = findViewById(ViewIds10.top_bar_view);
        mCalendarMeetSwitchView = findViewById(ViewIds10.calendarMeetSwitchView);
        mBackImg = findViewById(ViewIds10.backImage);
        // The click handler is attached only when the layout contains the back image.
        if (mBackImg != null) {
            mBackImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackClick();
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParam = AttachmentCreateCalendarActivity_Param.fromIntent(getIntent());
        // The fragment is kept in the inherited mCurrentFragment field before being added to the
        // container.
        mCurrentFragment = AppointmentCalendarCreateFragment.createWithParam(mParam);
        addFragment(mCurrentFragment, ViewIds10.fragmentContainer);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger3.log(LOG_TAG, "CollectionViewHolder.onEditorAction", actionId);
        // Only action id 0 is reported as handled; every other action falls through to default
        // handling.
        return actionId == 0;
    }

    @Override
    public void onTPFEvent(ItemHolder evt) {
        TpfEventHandler2.$default$onTPFEvent(this, evt);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int direction) {
        // Direction 1 is the button that initTopBar gives the back icon.
        if (direction == 1) {
            onBackClick();
        }
    }

    public final void initTopBar() {
        // Button 1 gets the back icon, and button 2 shows the appointment title text.
        mTopBar.setButton(1, ResourceIds12.topBarBackIcon, 0);
        mTopBar.setButton(2, 0, StringRes9.appointmentTopBarText);
        mTopBar.setOnButtonClickedListener(this);
    }

    @Override
    public void onSwipeToClose() {
        // Only records the swipe; the start and reset hooks are intentionally empty.
        isSwipeToClose = true;
    }

    @Override
    public void onSwipeStart() {

    }

    @Override
    public void onSwipeReset() {

    }
}
