/*
 * Offers four auto-reception choices and returns the tapped one to the caller as an int extra
 * "INTENT_KEY_AUTO_RECEPTION", then closes. The close option sends -1, and the others send their
 * minute count of 5, 10 or 15. The back button closes without setting a result.
 */
package com.tencent.wework.enterprise.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;

import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * 自动接待设置
 */
public class CustomerServiceAutoReceptionSettingActivity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickListener {

    private TopBarView mTopBarView = null;

    private ConfigurableTextView mOptionClose = null;
    private ConfigurableTextView mOption5 = null;
    private ConfigurableTextView mOption10 = null;
    private ConfigurableTextView mOption15 = null;

    public static Intent obtainIntent(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, CustomerServiceAutoReceptionSettingActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_customer_service_auto_reception_setting);

        initUI();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // Only button 1 is acted on. Finishing here without setResult gives the caller
        // RESULT_CANCELED and no extra.
        if (buttonId == 1) {
            finish();
        }
    }

    /**
     * Sets RESULT_OK with the minute value before finishing, so the caller reads it in
     * onActivityResult.
     */
    public final void finishWithAutoReception(int minute) {
        final Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_AUTO_RECEPTION", minute);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void initUI() {
        mTopBarView = (TopBarView) findViewById(ViewIds.topBarViewId);
        // Button ids 1 and 2 set here are the ids compared in onTopBarViewButtonClicked.
        mTopBarView.setButton(1, DrawableIds.top_bar_back, 0);
        mTopBarView.setButton(2, 0, StringIds.open_account_finish);
        mTopBarView.setOnButtonClickedListener(this);

        mOptionClose = (ConfigurableTextView) findViewById(ViewIds.optionCloseId);
        mOptionClose.setOnClickListener(this);

        mOption5 = (ConfigurableTextView) findViewById(ViewIds.option5Id);
        mOption5.setOnClickListener(this);

        mOption10 = (ConfigurableTextView) findViewById(ViewIds.option10Id);
        mOption10.setOnClickListener(this);

        mOption15 = (ConfigurableTextView) findViewById(ViewIds.option15Id);
        mOption15.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // Each option is matched by view id. For example, tapping the option10 view returns 10,
        // and tapping the close option returns -1.
        if (viewId == ViewIds.optionCloseId) {
            finishWithAutoReception(-1);
        } else if (viewId == ViewIds.option5Id) {
            finishWithAutoReception(5);
        } else if (viewId == ViewIds.option10Id) {
            finishWithAutoReception(10);
        } else if (viewId == ViewIds.option15Id) {
            finishWithAutoReception(15);
        }
    }
}
