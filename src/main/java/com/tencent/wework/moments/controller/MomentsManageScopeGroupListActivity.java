/*
 * Hosts the fragment that lists service groups for the moments management scope, and passes
 * service group changes on to the rest of the app. createStartIntent packs up to three group
 * protobufs and a scene number into intent extras. initData unpacks them, and getFragment builds
 * the fragment from them once. initView adds that fragment and registers the activity with
 * WxTimelineService, and onDestroy unregisters it. Of the observer callbacks, only the two
 * group-change events publish on a shared event topic; the rest trace or do nothing.
 */
package com.tencent.wework.moments.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver;
import com.tencent.weworklocal.foundation.logic.WxTimelineService;

import unnamed.LogUtils;
import unnamed.MomentsIdRes;
import unnamed.MomentsLayoutRes;
import unnamed.StringUtil;
import unnamed.TraceLogger;

/**
 * 朋友圈管理权限范围页面
 */
@SwipeBackAttribute(32)
public class MomentsManageScopeGroupListActivity extends SuperActivity implements IWxTimelineServiceObserver {
    private static final String TAG = "MomentsManageScopeGroupListActivity";

    /**
     * Stays 1 when no scene extra is supplied, or when a parse fails before the scene is read.
     */
    private int mScene = 1;

    private WwCustomer.ServiceGroupData mParentServerGroupData;
    private WwCustomer.ServiceGroupData mGrandParentServerGroupData;
    private WwCustomer.ServiceGroupData mRootServiceGroupData;
    private SuperFragment mFragment;

    /**
     * Each group is optional and is written as protobuf bytes only when it is non-null; the scene
     * is always written. A non-null superClass replaces the target set by the constructor, so the
     * intent then opens that class instead.
     */
    public static Intent createStartIntent(Context context, Class<?> superClass, WwCustomer.ServiceGroupData rootGroupData, WwCustomer.ServiceGroupData parentGroupData,
                                           WwCustomer.ServiceGroupData grandParentGroupData, int scene) {
        Intent jumpIntent = new Intent(context, MomentsManageScopeGroupListActivity.class);
        if (superClass != null) {
            jumpIntent.setClass(context, superClass);
        }
        if (rootGroupData != null) {
            jumpIntent.putExtra("intent_extra_service_root_group_data", MessageNano.toByteArray(rootGroupData));
        }
        if (parentGroupData != null) {
            jumpIntent.putExtra("intent_extra_service_parent_group_data", MessageNano.toByteArray(parentGroupData));
        }
        if (grandParentGroupData != null) {
            jumpIntent.putExtra("intent_extra_service_grand_parent_group_data", MessageNano.toByteArray(grandParentGroupData));
        }
        jumpIntent.putExtra("INTENT_EXTRA_SERVICE_SCENE", scene);
        return jumpIntent;
    }

    /**
     * Creates the fragment on first call and returns the same one afterwards. createFragment reads
     * fields filled in initData, so calling this earlier would build the fragment from defaults:
     * null groups and scene 1.
     */
    public final SuperFragment getFragment() {
        if (mFragment == null) {
            mFragment = createFragment();
        }
        return mFragment;
    }

    public SuperFragment createFragment() {
        return new MomentsManageScopeGroupListFragment(mParentServerGroupData, mParentServerGroupData, mGrandParentServerGroupData, mScene);
    }

    @Override
    public void initData(Context context, AttributeSet set) {
        super.initData(context, set);
        if (getIntent() != null) {
            // All parses share one try block. For example, corrupt root bytes throw before the
            // later extras are read, which leaves parent, grandparent and scene at their defaults.
            try {
                byte[] data = getIntent().getByteArrayExtra("intent_extra_service_root_group_data");
                // A missing or empty extra leaves the matching field null.
                if (!WwUtil.isEmpty(data)) {
                    //得到root的SG
                    mRootServiceGroupData = WwCustomer.ServiceGroupData.parseFrom(data);
                }

                data = getIntent().getByteArrayExtra("intent_extra_service_parent_group_data");
                if (!WwUtil.isEmpty(data)) {
                    //得到parent的SG
                    mParentServerGroupData = WwCustomer.ServiceGroupData.parseFrom(data);
                }

                data = getIntent().getByteArrayExtra("intent_extra_service_grand_parent_group_data");
                if (!WwUtil.isEmpty(data)) {
                    //得到父的的父的SG
                    mGrandParentServerGroupData = WwCustomer.ServiceGroupData.parseFrom(data);
                }

                mScene = getIntent().getIntExtra("INTENT_EXTRA_SERVICE_SCENE", 1);
            } catch (final Exception e) {
                LogUtils.error(TAG, "initData Exception. ", e);
            }
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // initView adds the fragment into fragment_container, so that container has to be part of
        // this layout.
        setContentView(MomentsLayoutRes.moments_manage_scope_group_list);

        return super.initLayout(inflater);
    }

    @Override
    public void initView() {
        super.initView();
        addFragment(getFragment(), MomentsIdRes.fragment_container);
        // Paired with removeObserver in onDestroy, so the activity is registered only between
        // these two calls.
        WxTimelineService.getWxTimelineService().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WxTimelineService.getWxTimelineService().removeObserver(this);
    }

    @Override
    public void OnSelfSnsPermitUpdated(boolean show) {
        TraceLogger.trace(TAG, "OnSelfSnsPermitUpdated()", show);
    }

    @Override
    public void OnServiceGroupListChanged() {
        TraceLogger.trace(TAG, "OnServiceGroupListChanged()");
        // Listeners on the scope-updated topic tell the two group events apart by their code: 105
        // here, 106 for admin group changes.
        WwUtil.getEventCenter().publish("event_topic_moments_auth_scope_updated", 105, 0, 0, null);
    }

    @Override
    public void OnMyAdminServiceGroupsChanged() {
        TraceLogger.trace(TAG, "OnServiceGroupListChanged()");
        WwUtil.getEventCenter().publish("event_topic_moments_auth_scope_updated", 106, 0, 0, null);
    }

    @Override
    public void OnSnsPermitUpdated(final byte[] pb_map_enterprice) {
        TraceLogger.trace(TAG, "OnSnsPermitUpdated()");
    }

    @Override
    public void OnOneTimelineChanged(final byte[] pb_feed) {
        // Only a log string made from the feed bytes is traced; the feed itself is not used.
        TraceLogger.trace(TAG, "OnOneTimelineChanged()", StringUtil.toLogString(pb_feed));
    }

    /**
     * The remaining callbacks only satisfy the observer interface; each is empty or only traces,
     * so this screen reacts to group changes alone.
     */
    @Override
    public void OnOneGroupTimelineChanged(final byte[] pb_feed) {

    }

    @Override
    public void OnNotifyMsgAdd() {

    }

    @Override
    public void OnTaskStoped(final long task_id) {

    }

    @Override
    public void OnTimelineNotifyMsgCountChange(final int notify_unread_cnt) {

    }

    @Override
    public void OnTaskSent(long l) {

    }

    @Override
    public void OnTimelineDailySummaryCountChange(final int unread_cnt) {

    }

    @Override
    public void OnNotifyMsgCountChange(final int notify_unread_cnt) {

    }

    @Override
    public void OnHasFailTimelineChanged(int has_fail) {
        TraceLogger.trace(TAG, "OnHasFailTimelineChanged()", has_fail);
    }

    @Override
    public void OnTotalSentFeedsCntChanged(final int total_feed_cnt) {

    }

    @Override
    public void OnCoverLikeChanged() {

    }
}
