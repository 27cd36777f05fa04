/*
 * Lists every join application for the current enterprise, lets an admin approve pending ones
 * straight from a row, and opens details for the others. Loading goes through mHandler:
 * doRequestData posts a request message, the handler calls requestData, and its callback runs
 * notifyDataPrepared, which stores the non-null entries and posts a refresh. The refresh pushes
 * the list into the adapter and switches between the list and the empty view. initData requests
 * once, and each onResume refreshes the enterprise admin info and then requests again whatever
 * that call returned. On destroy, the apply key of every loaded entry is marked read.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.api.ApplyMemberEntity;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.enterprisemgr.model.IGetCurrentEnterpriseInfoCallback;
import com.tencent.wework.enterprisemgr.model.IGetEnterpriseApplyMemListCallback;
import com.tencent.wework.enterprisemgr.utils.EnterpriseUtils;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.EnterpriseEntity;
import unnamed.Logger;
import unnamed.TPFEvent;
import unnamed.TpfEventListener;
import unnamed.UserManagerProvider;

public class ApplyForJoinMemberListActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener, ApplyForJoinMemberListAdapter.ItemClickListener
{
    private static final String TAG = "ApplyForJoinMemberListActivity";

    private static final String APPLY_MEMBER_CONVERSATION_ID = "collection_file_conversation_id";

    private TopBarView mTopBarView = null;
    private SuperListView mMemberListView = null;
    private EmptyView mListMaskView = null;
    /**
     * Created in initData with this activity as both its context and its row-button listener, then
     * attached to the list view in initMemberListView.
     */
    private ApplyForJoinMemberListAdapter mMemberListAdpter = null;

    /**
     * Replaced as a whole by notifyDataPrepared rather than edited in place; it is also the set of
     * records markApplyRecordReaded reports as read.
     */
    private List<ApplyMemberEntity> mMemberListItemList = new ArrayList<>();

    /**
     * Built without an explicit Looper while the activity is constructed, so it is bound to the
     * main thread and both messages run there.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(final Message msg)
        {
            switch (msg.what)
            {
                case MsgCode.MSG_CODE_DATA_REFRESH:
                    // The adapter is checked because a refresh could in principle arrive before
                    // initData has created it.
                    if (mMemberListAdpter != null)
                    {
                        mMemberListAdpter.updateDataList(mMemberListItemList);
                    }

                    // The view refresh runs even without an adapter update, so the empty view
                    // still reflects the adapter's count.
                    refreshView();
                    break;
                case MsgCode.MSG_CODE_DATA_REQUEST:
                    requestData();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void bindView()
    {
        super.bindView();

        mTopBarView = (TopBarView) findViewById(R.id.top_bar_view);
        mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
        mTopBarView.setButton(2, 0, R.string.apply_for_join);
        mTopBarView.setOnButtonClickedListener(this);

        mMemberListView = (SuperListView) findViewById(R.id.member_list);

        mListMaskView = (EmptyView) findViewById(R.id.list_mask_view);
    }

    @Override
    public void initData(final Context context, final AttributeSet attrs)
    {
        super.initData(context, attrs);

        getIntent();

        mMemberListAdpter = new ApplyForJoinMemberListAdapter(this, this);

        // prepare data
        mMemberListItemList.clear();

        // Goes through the handler instead of calling requestData directly, so it merges with the
        // request that onResume queues.
        doRequestData();
    }

    @Override
    public View initLayout(final LayoutInflater inflater)
    {
        super.initLayout(inflater);

        // content view
        setContentView(R.layout.sdk_apply_for_join_member_list_activity_layout);

        return null;
    }

    @Override
    public void initView()
    {
        super.initView();

        initMemberListView();
    }

    @Override
    public void onTPFEvent(final TPFEvent event)
    {
        TpfEventListener.$default$onTPFEvent(this, event);
    }

    @Override
    public boolean useNewMode()
    {
        return TpfEventListener.defaultUseNewMode(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Every loaded application, in any state, is marked read once the screen is destroyed.
        markApplyRecordReaded();
    }

    @Override
    public void onItemBtnClick(final View v, final ApplyMemberEntity applyMemberEntity)
    {
        // When shouldInterruptApply says stop, no approval is sent.
        if (EnterpriseUtils.shouldInterruptApply(this))
        {
            return;
        }

        EnterpriseService.getInstance().agreeApply(this, applyMemberEntity, new ICommonResultCallback() {
            @Override
            public void onResult(final int errorCode)
            {
                if (errorCode != 0)
                {
                    Logger.w(TAG, "click pass ,errcode:", errorCode);
                    return;
                }

                if (mMemberListAdpter != null)
                {
                    // The list is not fetched again after approving; the adapter is only told to
                    // redraw the items it already holds.
                    mMemberListAdpter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id)
    {
        ApplyMemberEntity applyMemberEntity = mMemberListAdpter.getItem(position);

        if (applyMemberEntity == null)
        {
            return;
        }

        // 6: removed
        int applyState = applyMemberEntity.getApplyMemState();
        if (6 == applyState)
        {
            return;
        }

        // 1) 对应审批通过的成员则跳转到通讯录详情页面,2) 对应已移除的成员则跳转到通讯录详情页面
        if (2 == applyState || 6 == applyState)
        {
            // Only state 2 reaches the contact card; every other state that gets here, such as
            // pending, rejected or invalid, opens the info screen below.
            jumpToContactDetailPage(applyMemberEntity);
        }
        else // 对应待审批的成员则跳转消息详情页面
        {
            // ApplyForJoinMemberInfoActivity reads this selection in its initData and finishes at
            // once if it is missing.
            EnterpriseManagerEngine.getSingleInstance().setSelectedApplyMemberEntity(applyMemberEntity);

            Intent intent = new Intent(ApplyForJoinMemberListActivity.this, ApplyForJoinMemberInfoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, including the return from the info screen after a decision, so the
        // list reloads with updated states.
        refreshCurrentEnterpriseInfo();
    }

    @Override
    public void onTopBarViewButtonClicked(final View v, final int id)
    {
        if (id == 1)
        {
            doBackClicked();
        }
    }

    private void initMemberListView()
    {
        mMemberListView.setAdapter(mMemberListAdpter);
        mMemberListView.setOnItemClickListener(this);
        mMemberListView.setVerticalScrollBarEnabled(false);
    }

    private void doBackClicked()
    {
        finish();
    }

    private void notifyDataPrepared(final ArrayList<ApplyMemberEntity> applyMembers)
    {
        List<ApplyMemberEntity> tempAppleMemberListItemList = new ArrayList<>();

        if ((null != applyMembers) && (applyMembers.size() > 0))
        {
            Logger.d(TAG, "notifyDataPrepared()...", applyMembers.size());

            for (ApplyMemberEntity member : applyMembers)
            {
                if (member == null)
                {
                    continue;
                }

                tempAppleMemberListItemList.add(member);
            }

            mMemberListItemList = new ArrayList<ApplyMemberEntity>(tempAppleMemberListItemList);

            // Removing any queued refresh first collapses bursts of results into a single adapter
            // update.
            mHandler.removeMessages(MsgCode.MSG_CODE_DATA_REFRESH);
            mHandler.sendEmptyMessage(MsgCode.MSG_CODE_DATA_REFRESH);
        }
        else
        {
            Logger.d(TAG, "notifyDataPrepared()...applyMembers.size() <= 0");
            // The refresh is still posted for an empty or null result so the empty view can show.
            // The previous list is replaced by an empty one, so the adapter is emptied too.
            mMemberListItemList = new ArrayList<ApplyMemberEntity>();
            mHandler.removeMessages(MsgCode.MSG_CODE_DATA_REFRESH);
            mHandler.sendEmptyMessage(MsgCode.MSG_CODE_DATA_REFRESH);
        }
    }

    private void markApplyRecordReaded()
    {
        // With nothing loaded, no mark-read request is sent at all.
        if ((null == mMemberListItemList) || (mMemberListItemList.size() <= 0))
        {
            return;
        }

        Logger.d(TAG, "markApplyRecordReaded()...size=", mMemberListItemList.size());

        final List<Long> idList = new ArrayList<>();

        for (ApplyMemberEntity member : mMemberListItemList)
        {
            idList.add(member.getApplyKey());
        }

        EnterpriseService.getInstance().markApplicationRecordsRead(idList, new ICommonResultCallback() {
            @Override
            public void onResult(final int errorCode)
            {
                Logger.d(TAG, "markApplyRecordReaded()--> onResult(): errorCode=", errorCode);
            }
        });
    }

    private void doRequestData()
    {
        // Requests from initData and from onResume that are queued before the handler runs
        // collapse into one fetch.
        mHandler.removeMessages(MsgCode.MSG_CODE_DATA_REQUEST);
        mHandler.sendEmptyMessage(MsgCode.MSG_CODE_DATA_REQUEST);
    }

    private void requestData()
    {
        EnterpriseService.getInstance().getApplyMemberList(new IGetEnterpriseApplyMemListCallback() {
            @Override
            public void onResult(int errorCode, ArrayList<ApplyMemberEntity> applyMembers)
            {
                Logger.d(TAG, "requestData() -> getApplyMemberList()-> onResult(): errorCode=", errorCode);

                if (errorCode != 0)
                {
                    // On error nothing is posted, so the list and the empty view keep their
                    // earlier content.
                    return;
                }

                notifyDataPrepared(applyMembers);
            }
        });
    }

    @Override
    public void refreshView()
    {
        super.refreshView();

        // Visibility follows the adapter's count, not mMemberListItemList, so it matches what the
        // list actually shows.
        if (mMemberListAdpter.getCount() == 0)
        {
            mListMaskView.setVisibility(View.VISIBLE);
            mMemberListView.setVisibility(View.GONE);
        }
        else
        {
            mListMaskView.setVisibility(View.GONE);
            mMemberListView.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCurrentEnterpriseInfo()
    {
        final EnterpriseEntity enterpriseEntity = EnterpriseService.getInstance().getCurrentEnterpriseInfo();
        // The callback reloads the application list whatever errorCode it receives; the error is
        // only logged.
        EnterpriseService.getInstance().refreshCorpAdminInfo(enterpriseEntity, new IGetCurrentEnterpriseInfoCallback() {
            @Override
            public void onResult(final int errorCode, final EnterpriseEntity enterpriseEntity)
            {
                Logger.d(TAG, "refreshCurrentEnterpriseInfo()...", errorCode);

                doRequestData();
            }
        });
    }

    private void jumpToContactDetailPage(final ApplyMemberEntity applyMemberEntity)
    {
        // The lookup API takes an array, so a single-element array carries the applicant's member
        // id.
        long[] userIdList = new long[1];
        userIdList[0] = applyMemberEntity.getApplyMemId();

        // scene type 4: application
        UserManagerProvider.getUserManager().getUserByIdWithScene(userIdList, 4, 0L,
                new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errorCode, User[] users)
                    {
                        Logger.d(TAG, "jumpToContactDetailPage() -> GetUserById -> onResult()", errorCode);

                        if (errorCode != 0)
                        {
                            return;
                        }

                        // Only the first returned user is opened; an empty or null result does
                        // nothing.
                        if (users != null && users.length > 0)
                        {
                            AccountProvider.getInstance().start_ContactDetailActivity(ApplyForJoinMemberListActivity.this, users[0], -1L, new UserSceneType(4, 0L));
                        }
                    }
                });
    }

    public static class MsgCode
    {
        /**
         * What values the handler switches on to tell a refresh of the view from a new data
         * request.
         */
        public static final int MSG_CODE_DATA_REFRESH = 256;
        public static final int MSG_CODE_DATA_REQUEST = 257;
    }
}
