/*
 * Shows three message switches: before-join reply, after-join welcome and after-join reply. Each
 * switch has an edit box container. A boolean flag per switch starts true, is flipped by the
 * switch's click listener, and is then applied by the matching refresh method, which syncs the
 * switch's checked state and shows or hides its container. A conversation auto-close row is also
 * set up with a fixed label.
 */
package com.tencent.wework.enterprise.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableEditText;
import com.tencent.wework.common.views.TopBarView;

import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * 默认回复设置
 */
public class CustomerServiceAutoReplySettingActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        View.OnClickListener {

    private TopBarView mTopBarView = null;

    private CommonItemView mBeforeJoinReplySwitch = null;
    private View mBeforeJoinReplyEditTextContainer = null;
    private ConfigurableEditText mBeforeJoinEditText = null;

    private CommonItemView mAfterJoinWelcomeSwitch = null;
    private View mAfterJoinWelcomeEditTextContainer = null;
    private ConfigurableEditText mAfterJoinWelcomeEditText = null;

    private CommonItemView mAfterJoinReplySwitch = null;
    private View mAfterJoinReplyEditTextContainer = null;
    private CommonItemView mConversationAutoClose = null;
    private ConfigurableEditText mAfterJoinReplyEditText = null;

    /**
     * These flags start true, matching the checked state passed to setAccessoryChecked, so the
     * switches and containers begin open. Each flag is changed only by its own switch listener.
     */
    private boolean mIsOpenBeforeJoinReplySwitch = true;
    private boolean mIsOpenAfterJoinWelcomeSwitch = true;
    private boolean mIsOpenAfterJoinReplySwitch = true;

    public static Intent obtainIntent(Context context) {
        final Intent intent = new Intent(context, CustomerServiceAutoReplySettingActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_customer_service_auto_reply_setting);

        initUI();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }

    public final void initUI() {
        mTopBarView = (TopBarView) findViewById(ViewIds.topBarViewId);
        mTopBarView.setButton(1, DrawableIds.top_bar_back, 0);
        mTopBarView.setButton(2, 0, StringIds.common_save);
        mTopBarView.setOnButtonClickedListener(this);

        mBeforeJoinReplySwitch = (CommonItemView) findViewById(ViewIds.beforeJoinReplySwitchId);
        mBeforeJoinReplySwitch.setContentInfo(getString(StringIds.before_join_reply));
        // The listener flips the flag first, then the refresh method applies it, so the switch and
        // container always follow the flag.
        mBeforeJoinReplySwitch.setAccessoryChecked(mIsOpenBeforeJoinReplySwitch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsOpenBeforeJoinReplySwitch = !mIsOpenBeforeJoinReplySwitch;
                refreshBeforeJoinReplyView();
            }
        });
        mBeforeJoinReplyEditTextContainer = findViewById(ViewIds.beforeJoinReplyEditContainerId);
        mBeforeJoinEditText = (ConfigurableEditText) findViewById(ViewIds.beforeJoinEditTextId);

        mAfterJoinWelcomeSwitch = (CommonItemView) findViewById(ViewIds.afterJoinWelcomeSwitchId);
        mAfterJoinWelcomeSwitch.setContentInfo(getString(StringIds.after_join_welcome));
        mAfterJoinWelcomeSwitch.setAccessoryChecked(mIsOpenAfterJoinWelcomeSwitch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsOpenAfterJoinWelcomeSwitch = !mIsOpenAfterJoinWelcomeSwitch;
                refreshAfterJoinWelcomeView();
            }
        });
        mAfterJoinWelcomeEditTextContainer = findViewById(ViewIds.afterJoinWelcomeEditContainerId);
        mAfterJoinWelcomeEditText = (ConfigurableEditText) findViewById(ViewIds.afterJoinWelcomeEditTextId);

        mAfterJoinReplySwitch = (CommonItemView) findViewById(ViewIds.afterJoinReplySwitchId);
        mAfterJoinReplySwitch.setContentInfo(getString(StringIds.after_join_reply));
        mAfterJoinReplySwitch.setAccessoryChecked(mIsOpenAfterJoinReplySwitch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsOpenAfterJoinReplySwitch = !mIsOpenAfterJoinReplySwitch;
                refreshAfterJoinReplyView();
            }
        });
        mAfterJoinReplyEditTextContainer = findViewById(ViewIds.afterJoinReplyEditContainerId);

        mConversationAutoClose = (CommonItemView) findViewById(ViewIds.conversationAutoCloseId);
        mConversationAutoClose.setContentInfo(getString(StringIds.conversation_auto_close));
        // The auto-close row shows a fixed "5分钟" label that is not derived from any stored value.
        mConversationAutoClose.setButtonTwo("5分钟");
        mConversationAutoClose.setShowArrow(true);
        mConversationAutoClose.setOnClickListener(this);

        mAfterJoinReplyEditText = (ConfigurableEditText) findViewById(ViewIds.afterJoinReplyEditTextId);
    }

    /**
     * Sets the switch to match the flag. GONE removes the container from the layout entirely, and
     * hiding it does not clear any text already typed.
     */
    public void refreshBeforeJoinReplyView() {
        mBeforeJoinReplySwitch.setChecked(mIsOpenBeforeJoinReplySwitch);
        if (mIsOpenBeforeJoinReplySwitch) {
            mBeforeJoinReplyEditTextContainer.setVisibility(View.VISIBLE);
        } else {
            mBeforeJoinReplyEditTextContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the after-join welcome switch and its edit container.
     */
    public void refreshAfterJoinWelcomeView() {
        mAfterJoinWelcomeSwitch.setChecked(mIsOpenAfterJoinWelcomeSwitch);
        if (mIsOpenAfterJoinWelcomeSwitch) {
            mAfterJoinWelcomeEditTextContainer.setVisibility(View.VISIBLE);
        } else {
            mAfterJoinWelcomeEditTextContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the after-join reply switch and its edit container.
     */
    public void refreshAfterJoinReplyView() {
        mAfterJoinReplySwitch.setChecked(mIsOpenAfterJoinReplySwitch);
        if (mIsOpenAfterJoinReplySwitch) {
            mAfterJoinReplyEditTextContainer.setVisibility(View.VISIBLE);
        } else {
            mAfterJoinReplyEditTextContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
