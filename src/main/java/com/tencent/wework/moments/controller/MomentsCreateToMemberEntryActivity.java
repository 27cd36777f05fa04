/*
 * Entry screen for posting moments to members. It has a button to compose a new post and a row
 * that opens the list of posts sent before. Setting up the data starts a timeline sync, and
 * initView chooses between an enabled and a locked layout from a group-right check. Compose passes
 * two engine checks before MomentsLauncher takes over, and the history row syncs again before
 * opening the list. initView uses every view looked up in bindView, so those lookups must have
 * succeeded first.
 */
package com.tencent.wework.moments.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.WxTimelineService;

import unnamed.BaseStringUtil;
import unnamed.MessageIntentSpanListener;
import unnamed.MomentsIdRes;
import unnamed.MomentsLauncher;
import unnamed.MomentsLayoutRes;
import unnamed.MomentsManagerEngine;
import unnamed.MomentsStringRes;
import unnamed.SnsTimelineHelper;

public class MomentsCreateToMemberEntryActivity extends CommonActivity implements MessageIntentSpanListener {
    private boolean mHasLayout = false;
    private ViewGroup mSentHistoryLayout;
    //new area
    private TextView mNewMsgText;
    private TextView mNewMsgSubText;
    private TextView mNewMsgButton;
    //bottom
    private MessageItemTextView mBottomInfoView;
    private TextView mMomentsHistoryText;




    private TextView mNoAuthText;

    @Override
    public int baseContentLayout() {
        return MomentsLayoutRes.moments_create_to_member_entry;
    }

    @Override
    public void bindView() {
        super.bindView();

        mSentHistoryLayout = (ViewGroup) findViewById(MomentsIdRes.sent_history_layout);
        mNewMsgButton = (TextView) findViewById(MomentsIdRes.new_msg_button);
        mBottomInfoView = (MessageItemTextView) findViewById(MomentsIdRes.bottom_info_view);

        mNoAuthText = (TextView) findViewById(MomentsIdRes.no_auth_text);
        mNewMsgText = (TextView) findViewById(MomentsIdRes.new_msg_text);
        mNewMsgSubText = (TextView) findViewById(MomentsIdRes.new_msg_sub_text);
        mMomentsHistoryText = (TextView) findViewById(MomentsIdRes.moments_history_text);
    }

    @Override
    public boolean interceptIntent(Intent intent, String caller) {
        return true;
    }

    @Override
    public void initData(Context context, AttributeSet set) {
        super.initData(context, set);
        // Starts a timeline sync when the screen's data is set up.
        WxTimelineService.getWxTimelineService().Sync();
    }

    @Override
    public void initView() {
        getTopBar().setDefaultStyle("");

        // The right is checked only once here, so a change while the screen is open does not alter
        // the layout until initView runs again.
        boolean hasSnsPermit = SnsTimelineHelper.Companion.hasGroupRight(32768);

        // Without the right, the notice shows, the history row is hidden, and the compose button
        // is disabled with no click listener, so neither action can start.
        if (!hasSnsPermit) {
            mNoAuthText.setVisibility(View.VISIBLE);
            mSentHistoryLayout.setVisibility(View.GONE);
            mNewMsgButton.setEnabled(false);
        } else {
            mNoAuthText.setVisibility(View.GONE);
            mSentHistoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // A sync is started each time, just before the sent list opens.
                    WxTimelineService.getWxTimelineService().Sync();
                    SS.reportCount(SS.EmCountReportItem.CORP_MOMENTS_LIST_CLICK, 1);
                    MomentsEnterpriseListActivity.start(MomentsCreateToMemberEntryActivity.this);
                }
            });
            mNewMsgButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Either check returning false stops compose. The disabled check runs first,
                    // so the trial check is never reached when it fails.
                    if (MomentsManagerEngine.getInstance().checkNotDisabled(MomentsCreateToMemberEntryActivity.this) == false) {
                        return;
                    }

                    if (MomentsManagerEngine.getInstance().checkNotTrial(MomentsCreateToMemberEntryActivity.this) == false) {
                        return;
                    }

                    MomentsCreateToMemberEntryActivity.openCompose(MomentsCreateToMemberEntryActivity.this);
                }
            });

        }

        // These texts are set after both branches, so they show even when the right is missing.
        mNewMsgText.setText(BaseStringUtil.getString(MomentsStringRes.new_msg_title));
        mNewMsgSubText.setText(BaseStringUtil.getString(MomentsStringRes.new_msg_sub_title));
        mMomentsHistoryText.setText(BaseStringUtil.getString(MomentsStringRes.moments_history_title));

    }

    /**
     * Static wrapper used by the compose click listener; it only forwards to startCompose.
     */
    public static void openCompose(MomentsCreateToMemberEntryActivity activity) {
        activity.startCompose();
    }

    public final void startCompose() {
        // The limit check and opening the compose page are left to MomentsLauncher.
        MomentsLauncher.Companion.checkLimitAndCompose(this);
    }

    @Override
    public String logTag() {
        return "MomentsCreateToMemberEntryActivity";
    }

}
