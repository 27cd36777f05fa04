/*
 * Hosts the group meeting creation screen: createIntent packs a CreateMeetingActivity_Param into
 * the intent, onCreate reads it back and hands it to one of two fragments chosen by a config
 * switch, and that fragment does the real work. The activity itself only wires the back button,
 * records swipe-to-close and consumes IME_NULL editor actions.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.meeting.api.CreateMeetingActivity_Param;

import unnamed.BackClickListener;
import unnamed.ConfigManager2;
import unnamed.Logger2;
import unnamed.ViewIds10;
import unnamed.ResourceIds17;

public class GroupCreateMeetingActivity extends SuperActivity implements TextView.OnEditorActionListener, BackClickListener {
    private static final String TAG = "GroupCreateMeetingActivity";
    private static final String LOG_TAG = "GroupCreateMeetingActivity";

    private ImageView mBackImg;

    private CreateMeetingActivity_Param mParam;

    /**
     * The param is written only when non-null, so a null param yields an intent with just the
     * target class set.
     */
    public static Intent createIntent(CreateMeetingActivity_Param param, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupCreateMeetingActivity.class);
        if (param != null) {
            param.writeToIntent(intent);
        }
        return intent;
    }

    /**
     * Set when the user closes the page by swiping; nothing here resets it.
     */
    public boolean isSwipeToClose;

    @Override
    public void onSwipeToClose() {
        isSwipeToClose = true;
    }

    @Override
    public void bindView() {
        super.bindView();
        // Assigned here and dereferenced in initView, so bindView has to run before initView.
        mBackImg = ((ImageView) this.findViewById(ViewIds10.backButton));
    }

    @Override
    public void onEditorEvent() {

    }

    @Override
    public void onEditorReady() {

    }

    @Override
    public View initLayout(LayoutInflater paramLayoutInflater) {
        // The view is installed with setContentView, and null is returned so there is no separate
        // view to attach.
        setContentView(ResourceIds17.groupCreateMeetingLayout);
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        mBackImg.setOnClickListener(view -> onBackImgClick(view));

    }

    private void onBackImgClick(View view) {
        onBackClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mParam = CreateMeetingActivity_Param.fromIntent(getIntent());

        // Both fragments receive the same param; only the switch decides which one is shown.
        if (ConfigManager2.get().tencentMeetingEnable()) {
            mCurrentFragment = TencentMeetingGroupCreateFragment.newInstance(mParam);
        } else {
            mCurrentFragment = GroupCreateMeetingFragment.newInstance(mParam);
        }

        addFragment(mCurrentFragment, ViewIds10.fragmentContainer);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger2.d(LOG_TAG, "CollectionViewHolder.onEditorAction", actionId);

        // IME_NULL is consumed by returning true; every other action returns false and gets
        // default handling.
        if (actionId == EditorInfo.IME_NULL) {
            return true;
        }
        return false;
    }

}
