/*
 * Shows the meeting history of a conversation as a list, with an empty-state image and text, and
 * opens a meeting's detail screen when a row is tapped. SuperActivity drives setup: initLayout
 * sets the layout, bindView finds the views, initData reads the launch parameter and attaches the
 * adapter, and initView sets up the top bar and the empty view. initData uses the RecyclerView, so
 * it needs bindView to have run first. A tapped row is matched by position against the stored
 * meeting list response, and the current user's role picks which detail screen to start.
 */
package com.tencent.wework.meeting.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.meeting.api.MeetingHistoryActivity_Param;
import com.tencent.wework.meeting.api.ViewMeetingByCreatorActivity_Param;
import com.tencent.wework.meeting.api.ViewMeetingByUserActivity_Param;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseViewHolder4;
import unnamed.DrawableRes12;
import unnamed.ItemClickListener;
import unnamed.ItemHolder;
import unnamed.LayoutRes9;
import unnamed.ListItem;
import unnamed.AccountManager;
import unnamed.MeetingHistoryAdapter;
import unnamed.MeetingManager;
import unnamed.StringRes12;
import unnamed.TpfEventHandler2;
import unnamed.ViewIds13;

/**
 * Acts as its own top-bar and list-item listener, so back-button and row clicks both arrive in
 * methods of this class.
 */
public class MeetingHistoryActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        ItemClickListener {
    private final String LOG_TAG = "MeetingHistoryActivity";

    private TopBarView mTopBar;
    private RecyclerView mRecyclerView;
    private MeetingHistoryAdapter mAdapter;
    private EmptyViewStub emptyViewStub;

    /**
     * The info array of this response is indexed by adapter position when a row is tapped.
     */
    private RTXReplaceProtocol.GetMeetingListRsp mMeetingListRsp;

    public List<ListItem> mAdapterList = new ArrayList<ListItem>();
    private MeetingHistoryActivity_Param mParam;

    @Override
    public void bindView() {
        super.bindView();
        mTopBar = (TopBarView) findViewById(ViewIds13.topBar);
        mRecyclerView = (RecyclerView) findViewById(ViewIds13.recyclerView);
        // A RecyclerView lays out no rows until it has a layout manager, so a vertical linear one
        // is set here.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyViewStub = (EmptyViewStub) findViewById(ViewIds13.emptyView);
    }

    public final void doBack() {
        this.finish();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // onItemClick returns early when mParam is null, because the conversation ids it forwards
        // come from this object.
        mParam = MeetingHistoryActivity_Param.fromIntent(getIntent());
        mAdapter = new MeetingHistoryAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps from the adapter come back to onItemClick and onItemLongClick on this activity.
        mAdapter.setListener(this);

        requestMeetingList();
    }

    // Only builds the request; it is never sent, so mMeetingListRsp stays unset.
    public final void requestMeetingList() {
        RTXReplaceProtocol.GetMeetingListReq req = new RTXReplaceProtocol.GetMeetingListReq();
        req.lastmeetingid = 0L;
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // Sets the content view itself and returns null; bindView then looks up its views in this
        // layout.
        setContentView(LayoutRes9.meetingHistoryLayout);
        return null;
    }

    public final void initTopBar() {
        // Slot 1 shows the back icon with no text; onTopBarViewButtonClicked treats slot 1 as
        // back.
        this.mTopBar.setButton(1, DrawableRes12.topBarBackIcon, 0);
        // Slot 2 shows the title string with no icon.
        this.mTopBar.setButton(2, 0, StringRes12.meetingHistoryTitle);
        this.mTopBar.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();
        emptyViewStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        // The stub is inflated at once so that the image and text views it holds exist before the
        // next two calls fill them.
        emptyViewStub.inflateNow();
        emptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes12.emptyMeetingIcon);
        emptyViewStub.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes12.meetingHistoryEmptyText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int nPosition, int nViewId, View contentView, View rawContentView, BaseViewHolder4 holder) {
        // Only clicks with view id 0 are handled; any other value is ignored.
        if (nViewId != 0)
            return;
        // Only the row's content view opens a meeting; other child views do nothing here.
        if (contentView.getId() == ViewIds13.meetingItemContent) {
            if (mParam == null) {
                return;
            }

            // 查看会议
            Intent i;
            // If the meeting's creator vid equals the signed-in user's vid, the creator screen
            // opens; otherwise the participant screen opens through MeetingManager. Both get the
            // same conversation ids and the meeting id at the tapped position.
            if (mMeetingListRsp.info[nPosition].creatorvid == AccountManager.getCurrentVid()) {
                ViewMeetingByCreatorActivity_Param param = new ViewMeetingByCreatorActivity_Param();
                param.conversationId = mParam.conversationId;
                param.conversationRemoteId = mParam.conversationRemoteId;
                param.meetingId = mMeetingListRsp.info[nPosition].meetingid;
                i = ViewMeetingByCreatorActivity.createIntent(param, this);
            } else {
                ViewMeetingByUserActivity_Param param = new ViewMeetingByUserActivity_Param();
                param.conversationId = mParam.conversationId;
                param.conversationRemoteId = mParam.conversationRemoteId;
                param.meetingId = mMeetingListRsp.info[nPosition].meetingid;
                i = MeetingManager.getInstance().obtainIntent_ViewMeetingByUserActivity(param, this);
            }

            WwUtil.startActivity(this, i);
        }
    }

    @Override
    public boolean onItemLongClick(int nIndex, int nViewId, View contentView, View rawContentView, BaseViewHolder4
            holder) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int nButton) {
        // Slot 1 is the back button set up in initTopBar; other slots do nothing.
        if (nButton == 1) {
            doBack();
        }
    }

    @Override
    public void onTPFEvent(ItemHolder event) {
        TpfEventHandler2.$default$onTPFEvent(this, event);
    }


    public static Intent createIntent(MeetingHistoryActivity_Param param, Context c) {
        Intent i = new Intent();
        i.setClass(c, MeetingHistoryActivity.class);
        // A null param is allowed: the intent then names this class and carries no parameter
        // extra.
        if (param != null) {
            param.attachToIntent(i);
        }
        return i;
    }
}
