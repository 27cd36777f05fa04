/*
 * Passes department sync events on to a ContactListFragment and updates that fragment's loading
 * view and data. With the large-architecture config on, each sync change is handled in a
 * TaskExecutor2 task. At the root only updates with unit id 0 are taken; below the root,
 * LargeArchService must confirm that the sync unit covers the fragment's current department.
 * Accepted states are stored in the fragment's bigArchState and bigArchSyncState before
 * handleSyncState runs. Without that config, handleSyncState runs at once on the calling thread.
 */
package com.tencent.wework.contact.controller;

import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICheckPartyInUnitCallback;
import com.tencent.weworklocal.foundation.logic.LargeArchService;
import com.tencent.weworklocal.foundation.logic.SyncDepartmentState;
import com.tencent.weworklocal.foundation.observer.IDepartmentServiceObserver;

import java.text.NumberFormat;

import unnamed.Logger7;
import unnamed.StringRes13;
import unnamed.TaskExecutor2;
import unnamed.ViewUtil;

public class SyncStateObserver implements IDepartmentServiceObserver {
    /**
     * Fragment whose fields and views this observer reads and writes directly; it is set once in
     * the constructor.
     */
    private final ContactListFragment fragment;

    public SyncStateObserver(ContactListFragment contactListFragment) {
        this.fragment = contactListFragment;
    }

    /**
     * Static entry point that the anonymous task and callback use to reach handleSyncState.
     */
    public static void dispatchSyncState(SyncStateObserver observer, SyncDepartmentState syncState, SyncDepartmentState tempSyncState) {
        observer.handleSyncState(syncState, tempSyncState);
    }

    @Override
    public void OnSyncStateChanged(final SyncDepartmentState syncState, final SyncDepartmentState tempSyncState) {
        Logger7.info("ContactListFragment", "deptSyncState", syncState.state, tempSyncState.state,
                tempSyncState.now, tempSyncState.total, tempSyncState.unit_id);

        if (WwUtil.Config.isLargeArchEnabled()) {
            TaskExecutor2.execute(new Runnable(){
                @Override
                public void run() {
                    // At the root only whole-tree updates with unit id 0 are taken; any other unit
                    // is dropped without touching the fragment.
                    if (fragment.isRootDepartment()) {
                        if (tempSyncState.unit_id == 0) {
                            fragment.bigArchState = syncState;
                            fragment.bigArchSyncState = tempSyncState;
                            dispatchSyncState(SyncStateObserver.this, syncState, tempSyncState);
                        }
                    } else {
                        // Below the root, the service checks asynchronously whether sync unit
                        // unit_id includes the current department, and only an allowed answer
                        // reaches the fragment.
                        LargeArchService.getLargeArchService().CheckPartyidInUnitid(fragment.currentDept
                                .getRemoteId(), tempSyncState.unit_id, new ICheckPartyInUnitCallback() {
                            @Override
                            public void onResult(final int errorCode, final boolean allow) {
                                Logger7.log(4, "ContactListFragment", "OnSyncStateChanged, remoteId: "
                                        + (fragment.currentDept == null ? "null" : fragment.currentDept.getRemoteId())
                                        + ", errorCode: " + errorCode + ", allow: " + allow);

                                if (!allow) {
                                    return;
                                }

                                // The states are stored before dispatch, so the fragment holds the
                                // latest accepted pair even when handleSyncState returns early.
                                fragment.bigArchState = syncState;
                                fragment.bigArchSyncState = tempSyncState;
                                SyncStateObserver.dispatchSyncState(SyncStateObserver.this, syncState, tempSyncState);
                            }
                        });
                    }
                }
            });
        } else {
            // Without the large-architecture config no unit check applies, and the event is
            // handled directly.
            handleSyncState(syncState, tempSyncState);
        }
    }

    /**
     * Temporary changes are only logged.
     */
    @Override
    public void OnSyncStateTempChanged(SyncDepartmentState syncState, SyncDepartmentState tempSyncState) {
        Logger7.info("ContactListFragment", "deptSyncState, OnSyncStateTempChanged()", syncState.now, tempSyncState.total);
        switch (tempSyncState.state) {
        }
    }

    @Override
    public void OnUserPropertyChanged(long dummy) {
    }

    /**
     * With large architecture on, nothing happens while the fragment reports its display as
     * limited.
     */
    public final void handleSyncState(SyncDepartmentState syncState, SyncDepartmentState tempSyncState) {
        if (WwUtil.Config.isLargeArchEnabled() && fragment.isDisplayLimited()) {
            return;
        }

        switch (tempSyncState.state) {
            // State 3 reloads only under large architecture: the root through
            // reloadRootDepartmentIfNeeded, any other department through loadContactData(true,
            // true).
            case 3:
                if (WwUtil.Config.isLargeArchEnabled()) {
                    if (fragment.isRootDepartment()) {
                        // 拉取根部门数据
                        fragment.reloadRootDepartmentIfNeeded();
                    } else {
                        fragment.loadContactData(true, true);
                    }
                }
                break;
            // State 5 shows progress only while the list holds nothing but special items.
            // Otherwise the empty view and the progress bar are hidden.
            case 5:
                // 特殊处理前端显示进度
                if (fragment.isAllSpecialItems(fragment.contactList)) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                    ViewUtil.applyVisibility(fragment.mRetryButton, View.GONE);

                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setMaximumFractionDigits(0);
                    // The percentage is formatted with no fraction digits, for example now 250 of
                    // total 1000 gives "25". A total of 0 or less shows "0".
                    fragment.searchKeyword = numberFormat.format(tempSyncState.total > 0 ? (float) tempSyncState.now / (float) tempSyncState.total * 100 : 0f);
                    Logger7.log(4, "ContactListFragment", "handleSyncStateChanged, m100wLoadingProcess: " + fragment.searchKeyword + ", " + tempSyncState.unit_id);

                    // Only unit id 0 shows the percentage, for example 25 in the progress format.
                    // Any other unit shows the plain loading tip and clears searchKeyword.
                    if (tempSyncState.unit_id == 0) {
                        fragment.emptyText.setText(WwUtil.formatString(StringRes13.loading_progress_format, fragment.searchKeyword));
                    } else {
                        fragment.searchKeyword = "";
                        fragment.emptyText.setText(StringRes13.loading_tip);
                    }
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                    ViewUtil.applyVisibility(fragment.progressBar, View.GONE);
                }
                break;
            // State 1 and every state not listed change nothing here.
            case 1:
                break;
            default:
                switch (syncState.state) {
                }
                break;
        }
    }
}
