/*
 * Lets a group manager choose who may speak in a group chat: either everyone is muted except
 * listed members, or only listed members are muted. mIsGroupMgrForbidAll picks the mode and
 * decides which list updateData loads into the grid adapter, which titles and tips
 * updateForbidTips shows, and which picker titles, request codes and forbid types the member
 * actions use. Changes go to GroupSettingEngine through asynchronous callbacks. The toggle flips
 * the local flag only when the callback reports success. Member additions and removals are not
 * applied to the grid here. The grid is reloaded when the registered conversation-update topic
 * arrives with event type 115.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.callback.ICoversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactSelectRouter;
import unnamed.ConvMemberList;
import unnamed.DialogUtil;
import unnamed.DrawableRes2;
import unnamed.GridItemActions;
import unnamed.GroupSettingEngine;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.SpeakMemberGridAdapter;
import unnamed.ToastUtil2;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ViewIds4;

/**
 * 群主管理-设置禁言
 */
public class GroupForbidSpeakSettingActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener {
    /**
     * Log tag used by every Logger7 call in this class.
     */
    public static final String TAG = "GroupForbidSpeakSettingActivity.corefee";

    /**
     * Event topics registered in onCreate and removed in onDestroy; onTPFEvent reacts only to this
     * one topic.
     */
    private static String TOPICS[] = {
            "event_topic_conversation_updata",
    };

    /** 顶部标题栏 **/
    private TopBarView mTopBarView = null;
    /** 全员禁言开关项 **/
    private CommonItemView mGroupMgrForbidSpeakItemView = null;
    /** 禁言提示语 **/
    private TextView mForbidAllTipsView = null;
    /** 成员选择框标题 **/
    private TextView mMemberSelectFrameTitleView = null;
    /** 成员网格 **/
    private GridView mGridView = null;
    /** 成员选择框提示 **/
    private TextView mMemberSelectFrameTipsView = null;
    /** 分割线 */
    private View mDividerLine = null;
    /** 群主禁言开关（是否全员禁言）**/
    private boolean mIsGroupMgrForbidAll = false;
    /**
     * Read from the launching intent in initData; it is only handed to the grid adapter, while
     * engine calls use the engine's own conversation id.
     */
    private ConversationID mConversationId;
    /** 已选成员数据 **/
    private List<WwConversation.ConvMember> mSelectedMemberList = new ArrayList<>();
    /**
     * Created in bindView; updateData calls setData on it, so bindView must run before the first
     * updateData.
     */
    private SpeakMemberGridAdapter mMemberAdapter;
    private View.OnClickListener mItemViewClickListenr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * The returned intent carries no extras, so callers must add the "extra_key_conversation_id"
     * parcelable themselves if initData is to find it.
     */
    public static Intent obtainIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupForbidSpeakSettingActivity.class);
        return intent;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        if (getIntent() != null) {
            mConversationId = getIntent().getParcelableExtra("extra_key_conversation_id");
        }
        // The starting mode comes from the engine's flag rather than the intent, and it must be
        // set before updateData, which branches on it.
        mIsGroupMgrForbidAll = GroupSettingEngine.getInstance().isExternalFlagSet();
        updateData();
    }

    @Override
    public void setTitle(int resId) {

    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    @Override
    public void updateData() {
        super.updateData();
        // Reloads the engine's current conversation first, so the admin, owner and member lists
        // read below reflect it.
        GroupSettingEngine.getInstance().loadConversation(GroupSettingEngine.getInstance().getConversationId());
        // Works on a clone so the removals and the owner insertion below leave the engine's admin
        // map untouched; putting the owner by userRemoteId means an owner who is also an admin
        // appears only once.
        ConvMemberList<WwConversation.ConvMember> orderMember = GroupSettingEngine.getInstance().getAdminMap().clone();
        WwConversation.ConvMember owner = GroupSettingEngine.getInstance().getOwnerMember();
        if (owner != null) {
            orderMember.put(owner.userRemoteId, owner);
        }
        // Example for all-muted mode: admins {A, B}, owner O and allowed list [A, C] give
        // orderMember {A, B, O}. A is dropped because it is already listed, leaving {B, O}. Each
        // remaining member is then inserted at index 0, in orderMember's index order, which gives
        // [O, B, A, C]. Later entries of orderMember therefore end up first.
        if (mIsGroupMgrForbidAll) {
            // 全员禁言时展示允许发言的成员，群主和管理员置顶
            mSelectedMemberList = WwUtil.toArrayList(GroupSettingEngine.getInstance().getUnForbidSpeakMembers());
            // 去除已在列表中的管理员
            for (WwConversation.ConvMember member : mSelectedMemberList) {
                // Removal is keyed on userRemoteId, and it edits orderMember rather than the list
                // being iterated.
                if (member != null && orderMember.indexOfKey(member.userRemoteId) >= 0) {
                    orderMember.remove(member.userRemoteId);
                }
            }
            // 优先添加管理员
            for (int i = 0, count = orderMember.size(); i < count; i++) {
                final WwConversation.ConvMember member = orderMember.valueAt(i);
                if (member != null) {
                    mSelectedMemberList.add(0, member);
                }
            }
        } else {
            // 非全员禁言，直接拿禁言列表
            mSelectedMemberList = GroupSettingEngine.getInstance().getForbidSpeakMembers();
        }
        // Both branches end here, so the grid always shows whichever list the current mode
        // selected.
        mMemberAdapter.setData(mConversationId, mSelectedMemberList);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly and null is returned, so the superclass gets no separate root
        // view from this method.
        setContentView(ResourceIds6.fragment_group_forbidspeak_setting);
        return null;
    }

    @Override
    public void bindView() {
        mTopBarView = findViewById(ViewIds4.top_bar_view);

        mGroupMgrForbidSpeakItemView = findViewById(ViewIds4.forbid_speak_item_view);

        mForbidAllTipsView = findViewById(ViewIds4.forbid_all_tips);
        mMemberSelectFrameTitleView = findViewById(ViewIds4.member_select_frame_title);
        mGridView = findViewById(ViewIds4.member_grid_view);
        mMemberSelectFrameTipsView = findViewById(ViewIds4.member_select_frame_tips);
        mDividerLine = findViewById(ViewIds4.divider_line);

        mMemberAdapter = new SpeakMemberGridAdapter(this);
        mGridView.setAdapter(mMemberAdapter);
        // Add and delete cells in the grid open the member pickers through mGridItemClickListener.
        mMemberAdapter.setItemListener(mGridItemClickListener);
    }

    /**
     * Button slot 1 is the back icon and slot 2 the title; onTopBarViewButtonClicked handles only
     * slot 1.
     */
    public final void initTopView() {
        // Left Button.
        mTopBarView.setButton(1, DrawableRes2.icon_back, 0);
        // Title
        mTopBarView.setButton(2, 0, ResourceIds11.forbid_speak_setting_title);
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        initTopView();
        refreshView();
    }

    @Override
    public void refreshView() {
        // Calling refreshView again, as onTPFEvent does, also re-applies the switch's checked
        // state from mIsGroupMgrForbidAll.
        initItemView();

        // 更新提示语
        updateForbidTips();
    }

    public final void initItemView() {
        mGroupMgrForbidSpeakItemView.setContentInfo(WwUtil.getString(ResourceIds11.forbid_all_item_title));
        // A tap only requests the change. With no network it shows a toast and the flag stays
        // unchanged.
        mGroupMgrForbidSpeakItemView.setAccessoryChecked(mIsGroupMgrForbidAll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.show(ResourceIds11.network_unavailable, 2);
                    return;
                }
                doForbidSpeakToAll();
            }
        });
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int viewId) {
        switch(viewId) {
            case 1:
                onBackClick();
                break;
        }
    }

    /**
     * Asks the engine for the opposite of the current mode. Result 0 flips mIsGroupMgrForbidAll,
     * reports the on or off statistic, syncs the switch, reloads the member list and updates the
     * tips. Result 10506 opens the token verification dialog, and any other result shows a failure
     * toast. In both non-zero cases the mode is left as it was.
     */
    public final void doForbidSpeakToAll() {
        Logger7.d(TAG, "doForbidSpeakToAll()", mIsGroupMgrForbidAll);
        GroupSettingEngine.getInstance().setAllForbidden2(!mIsGroupMgrForbidAll, new ICoversationOperateCallback() {

            @Override
            public void onResult(int i, Conversation conversation) {
                Logger7.d(TAG, "doForbidSpeakToAll()", !mIsGroupMgrForbidAll, i);
                if (0 == i) {
                    mIsGroupMgrForbidAll = !mIsGroupMgrForbidAll;
                    if (mIsGroupMgrForbidAll) {
                        StatisticsUtil.report(78502838, "speaking_prohibition_all_on", 1);
                    } else {
                        StatisticsUtil.report(78502838, "speaking_prohibition_all_off", 1);
                    }
                    mGroupMgrForbidSpeakItemView.setChecked(mIsGroupMgrForbidAll);
                    updateData();
                    updateForbidTips();
                } else if (10506 == i) {
                    AccountProvider.getInstance().showTokenVerifyDialog_TokenVerifyJumper(GroupForbidSpeakSettingActivity.this);
                } else {
                    ToastUtil2.show(ResourceIds11.forbid_speak_operate_failed, 2);
                }
            }
        });
    }

    /**
     * Only the add and delete cells start actions; plain item clicks and delete-icon clicks are
     * only logged.
     */
    public GridItemActions.Listener mGridItemClickListener = new GridItemActions.Listener() {
        @Override
        public void onAddItemClick(View v, int index, long key) {
            Logger7.d(TAG, "onAddItemClick()", index, key);
            openAddSpeakMemberSelect();
        }

        @Override
        public void onDeleteItemClick(View v, int index, long key) {
            Logger7.d(TAG, "onDeleteItemClick()", index, key);
            openProhibitedMemberSelect();
        }

        @Override
        public void onItemClick(View v, int index, long key) {
            Logger7.d(TAG, "onItemClick()", index, key);
        }

        @Override
        public void onDeleteIconClick(View v, long key) {
            Logger7.d(TAG, "onDeleteIconClick()", key);

        }

    };

    /**
     * Pre-selects every member currently in the grid, including the owner and admins inserted in
     * all-muted mode, and reports an add_speak_member or add_prohibited_member statistic according
     * to the mode. The picker is opened with request code 118, and onActivityResult treats that
     * code as an addition.
     */
    public final void openAddSpeakMemberSelect() {
        int selectedNum = mSelectedMemberList != null ? mSelectedMemberList.size() : 0;
        long[] preSelectIds = new long[selectedNum];
        for (int i = 0; i < selectedNum; i++) {
            preSelectIds[i] = mSelectedMemberList.get(i).userRemoteId;
        }

        if (mIsGroupMgrForbidAll) {
            StatisticsUtil.report(78502838, "add_speak_member", 1);
        } else {
            StatisticsUtil.report(78502838, "add_prohibited_member", 1);
        }
        ContactSelectRouter.getInstance().openGroupMgrForbidSpeakMemberSelect(this, 118, preSelectIds
            , GroupSettingEngine.getInstance().getConversationId()
            , mIsGroupMgrForbidAll ? ResourceIds11.select_allowed_members_title
                    : ResourceIds11.select_forbidden_members_title, 118);
    }

    /**
     * Opens the picker without pre-selection for removals: code 120 in all-muted mode, 119
     * otherwise. onActivityResult handles both codes the same way, so the code itself only marks
     * which mode started it.
     */
    public final void openProhibitedMemberSelect() {
        int reqCode = mIsGroupMgrForbidAll ? 120 : 119;
        ContactSelectRouter.getInstance().openGroupMgrForbidSpeakMemberSelect(this, reqCode, null
            ,GroupSettingEngine.getInstance().getConversationId()
            , mIsGroupMgrForbidAll ? ResourceIds11.remove_allowed_members_title
                    : ResourceIds11.remove_forbidden_members_title, reqCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger7.d(TAG, "onActivityResult()", requestCode, resultCode);

        // Results that are not RESULT_OK, and unknown request codes, are ignored.
        switch (requestCode) {
            case 118: {
                if (resultCode == RESULT_OK) {
                    IContactItem[] selectedContactItems
                            = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                    applyForbiddenMembers(selectedContactItems, true);
                }

                break;
            }
            case 119:
            case 120: {
                if (resultCode == RESULT_OK) {
                    IContactItem[] selectedContactItems
                            = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                    applyForbiddenMembers(selectedContactItems, false);
                }

                break;
            }
        }
    }

    /**
     * Maps the picker result to a forbid type. Removals use 0. Additions use 2 in all-muted mode
     * and 1 otherwise, so adding to the allowed list gives 2 and adding to the muted list gives 1.
     * A null selection returns before the progress dialog is shown. The dialog is dismissed in the
     * callback whatever the result, and success shows nothing because the grid is refreshed
     * through the conversation-update event.
     */
    public final void applyForbiddenMembers(IContactItem[] selectedContactItems, final boolean isSpeakAdd) {
        if (null == selectedContactItems) {
            return;
        }

        ArrayList<User> selectedMembers = new ArrayList<User>();

        for (IContactItem item : selectedContactItems) {
            selectedMembers.add(item.getUser());
        }

        Logger7.v(TAG, "handleForbiddenMemberChanged ", mIsGroupMgrForbidAll, isSpeakAdd, selectedMembers.size());

        int forbidType = 0;
        if (isSpeakAdd) {
            forbidType = mIsGroupMgrForbidAll ? 2 : 1;
        }

        final int forbidTypeFinal = forbidType;
        DialogUtil.showProgress(this, WwUtil.getString(ResourceIds11.progress_submitting));
        GroupSettingEngine.getInstance().setMembersForbidden(selectedMembers, forbidTypeFinal, new ICoversationOperateCallback() {
            @Override
            public void onResult(int i, Conversation conversation) {
                Logger7.d(TAG, "handleForbiddenMemberChanged setMembersForbiddenList()-->onResult:", forbidTypeFinal, i);
                DialogUtil.dismissProgress(GroupForbidSpeakSettingActivity.this);
                if (10506 == i) {
                    AccountProvider.getInstance().showTokenVerifyDialog_TokenVerifyJumper(GroupForbidSpeakSettingActivity.this);
                } else if (0 != i) {
                    ToastUtil2.show(ResourceIds11.forbid_speak_operate_failed, 2);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the removal in onDestroy, so events stop reaching this activity once it is
        // destroyed.
        WwUtil.getEventCenter().addObserver(this, TOPICS);
    }

    @Override
    public void onDestroy() {
        WwUtil.getEventCenter().removeObserver(TOPICS,this);
        super.onDestroy();
    }

    @Override
    public void onTPFEvent(String topic, int eventType, int intParam, int intParam1, Object objParam) {
        Logger7.d(TAG, "onTPFEvent():", topic, eventType, intParam, intParam1);

        if (TextUtils.equals(topic, "event_topic_conversation_updata")) {
            // Only event type 115 on this topic reloads the list and the views; other types are
            // just logged.
            if (eventType == 115) {
                updateData();
                refreshView();
            }
        }
    }

    /**
     * 群主禁言提示
     **/
    public final void updateForbidTips() {
        // In all-muted mode the top tip and divider are hidden, and the regular or
        // WeChat-conversation tip moves under the member frame. Otherwise that tip stays on top,
        // and the frame shows the muted-members title and tip.
        if (mIsGroupMgrForbidAll) {
            mForbidAllTipsView.setVisibility(View.GONE);
            mDividerLine.setVisibility(View.GONE);
            mMemberSelectFrameTitleView.setText(ResourceIds11.allowed_members_title);
            mMemberSelectFrameTipsView.setText(GroupSettingEngine.getInstance().isWechatConversation() ?
                    ResourceIds11.forbid_speak_tips_wechat : ResourceIds11.forbid_speak_tips);
        } else {
            mForbidAllTipsView.setVisibility(View.VISIBLE);
            mDividerLine.setVisibility(View.VISIBLE);
            mForbidAllTipsView.setText(GroupSettingEngine.getInstance().isWechatConversation() ?
                    ResourceIds11.forbid_speak_tips_wechat : ResourceIds11.forbid_speak_tips);
            mMemberSelectFrameTitleView.setText(ResourceIds11.forbidden_members_title);
            mMemberSelectFrameTipsView.setText(ResourceIds11.forbidden_members_tips);
        }
    }

}
