/*
 * Shows a fixed delete tip screen whose only interaction is the top bar back button, which closes
 * the activity.
 */
package com.tencent.wework.namecard.controller;

import android.os.Bundle;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;

import unnamed.NameCardIds;
import unnamed.NameCardLayouts;
import unnamed.NameCardDrawables;

/**
 * 名片删除提示页面
 */
public class NameCardDeleteTipActivity extends SuperActivity implements TopBarView.OnButtonClickListener {

    public TopBarView mTopBarView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can find the top bar.
        setContentView(NameCardLayouts.name_card_delete_tip);
        mTopBarView = findViewById(NameCardIds.top_bar);
        // Slot 1 holds the back icon, and onTopBarViewButtonClicked matches the same id 1 to
        // finish.
        mTopBarView.setButton(1, NameCardDrawables.back_icon, 0);
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }

}
