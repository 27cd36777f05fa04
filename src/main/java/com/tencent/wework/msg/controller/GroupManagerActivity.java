/*
 * Lets an owner or admin manage a group conversation's settings: member-add permission, invite
 * confirmation, forbid-quit, group nicknames, the speaking ban, owner transfer, sub-admins and
 * dissolving the group. bindView looks up the rows, initItemView fills them from the cached
 * ConversationItem and wires their listeners, and initView subscribes to conversation update
 * events, which onDestroy cancels. Each switch follows one pattern: the row is set to the
 * requested state at once, a request goes to ConversationEngine or GroupSettingEngine, and the
 * callback sets the row from the result. Conversation update events are debounced through
 * mRunnable, which closes the screen once the user is neither owner nor admin.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.setting.views.CommonItemTextView;
import com.tencent.weworklocal.foundation.callback.IConversationOperateCallback2;
import com.tencent.weworklocal.foundation.callback.ICoversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.IDismissConversationCallback;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.AccountProvider;
import unnamed.BaseStringUtil;
import unnamed.ColorRes3;
import unnamed.ConversationManager2;
import unnamed.DialogUtil;
import unnamed.DrawableRes2;
import unnamed.EnterpriseMgrProvider;
import unnamed.GroupSettingEngine;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.VersionCheck;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

/**
 * Acts as its own top bar listener so the back button reaches onTopBarViewButtonClicked.
 */
public class GroupManagerActivity extends SuperActivity implements TopBarView.OnButtonClickListener {

    public static final String TAG = "GroupManagerActivity";
    private TopBarView mTopBarView;
    private CommonItemView mGroupMgrSwitchItemView;
    private CommonItemView mGroupMgrForbidSpeakItemView;
    public CommonItemView mGroupMgrTransferAdminItemView;
    private CommonItemTextView mGroupForbidQuitTipsItemView;
    private View mDissolveDivAbove;
    private View mDissolveDivBelow;
    private ConfigurableTextView mGroupDissolve;
    public CommonItemView mInviteConfirmSwitchItemView;
    private CommonItemView mGroupForbidQuitSwitchItemView;
    private CommonItemView mGroupNickNameSwitchItemView;
    public CommonItemView mSubAdminItemView;
    public CommonItemView mGroupMarkCrmGroupItemView;
    public TextView mGroupMarkCrmTips;
    /**
     * Last confirmed state of the member-add switch, read from GroupSettingEngine.isAllowMemberAdd
     * at start. It changes only after a successful request in setAdminMgrOnly2, so the row itself
     * may briefly show a pending state that differs from it.
     */
    private boolean mIsGroupMgrSwitchOpened;
    private boolean mIsGroupMgrForbidAll;
    /**
     * Taken from GroupSettingEngine.isConversationLoaded; while true, canDissolveGroup returns
     * false and the dissolve button stays hidden.
     */
    private boolean mIsWholeGroup;
    /**
     * Read from the "conversation_id" intent extra. Only the mRunnable check, the speaking-ban
     * intent, dissolveGroup's item lookup and updateSaasNameVisibility use it; the other lookups
     * use GroupSettingEngine's conversation id.
     */
    private ConversationID mConversationID;
    public ConfigurableTextView mGroupNameModifySwitchItemInfoView;
    public CommonItemView mGroupNameModifyForbiddenView;

    public GroupManagerActivity() {
        mDissolveDivAbove = null;
        mDissolveDivBelow = null;
        mGroupDissolve = null;
        mIsGroupMgrSwitchOpened = false;
        mIsGroupMgrForbidAll = false;
        mIsWholeGroup = false;
        // Runs 500 ms after the latest conversation update event (see onTPFEvent). If the cached
        // item shows the user is neither admin nor owner, the screen closes; if the item exists
        // with a role, or is not found at all, onConversationRefreshed runs instead.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                ConversationItem item = ConversationEngine.getInstance().findConversationItem2(getConversationId());
                if (item != null && !item.isAdmin() && !item.isOwner())
                    finish();
                else
                    onConversationRefreshed();
            }

        };
        // One listener shared by the speaking-ban row, the transfer-owner row and the dissolve
        // button; it branches on which view was clicked, so a new row given this listener also
        // needs its own branch here.
        mItemViewClickListenr = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (view == mGroupMgrTransferAdminItemView) {
                    StatisticsUtil.reportEvent(78502838, "transfer_room_owener", 1);
                    ConversationItem item = ConversationEngine.getInstance().findConversationItem2(getConversationId());
                    // External CRM rooms of any of the three checked kinds use a separate transfer
                    // screen; every other group uses the normal member manager.
                    if (item != null && (item.getConversation().IsExternalCRMRoomWWA() || item.getConversation().IsExternalCRMRoomWWB() || item.getConversation().IsExternalCRMRoomWX()))
                    {
                        Logger7.info("GroupManagerActivity", "startTransfromGroupAdminCrm");
                        // Request code 100 is matched in onActivityResult, where a result of 1
                        // closes this screen too.
                        GroupSettingEngine.startMemberListForResult(GroupManagerActivity.this, GroupAdminTransformCrmActivity.class, 100);
                    } else
                    {
                        GroupSettingEngine.startMemberManageForResult(GroupManagerActivity.this, GroupAdminTransformActivity.class, 100);
                    }
                } else
                if (view == getGroupMgrForbidSpeakItemView(GroupManagerActivity.this)) {
                    StatisticsUtil.reportEvent(78502838, "speaking_prohibition", 1);
                    Intent intent = GroupForbidSpeakSettingActivity.obtainIntent(GroupManagerActivity.this);
                    // This screen reads the id as "conversation_id", but passes it on under
                    // "extra_key_conversation_id", the key the speaking-ban screen is given here.
                    intent.putExtra("extra_key_conversation_id", getConversationId());
                    startActivity(intent);
                } else
                if (view == getGroupDissolveView(GroupManagerActivity.this))
                    showDisbandDialog();
            }

        };
    }


    /**
     * Counts the disband attempt, then asks for confirmation; only the positive button dissolves
     * the group, and both outcomes are counted separately.
     */
    public void showDisbandDialog() {
        StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.DisbandChat, 1);
        DialogUtil.showDialog(this, WwUtil.getString(ResourceIds11.group_dissolve_confirm_title), null,
                WwUtil.getString(ResourceIds11.group_dissolve_confirm), WwUtil.getString(ResourceIds11.dialog_cancel),
                new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -2 is the negative button, -1 the positive one
                if (which != -2) {
                    // Buttons other than the positive and negative one are neither counted nor
                    // acted on.
                    if (which == -1) {
                        callDissolveGroup(GroupManagerActivity.this);
                        StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.DisbandChatIndeed, 1);
                    }
                } else {
                    StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.DisbandChatCancel, 1);
                }
            }

        });
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    /**
     * Shows progress, asks the server to dismiss the group and, on success, reloads the
     * conversation before closing with result 1; on failure it hides progress and shows an error
     * dialog while the screen stays open.
     */
    public final void dissolveGroup() {
        Logger7.d("GroupManagerActivity", "doDissolveGroup");
        showProgress(WwUtil.getString(ResourceIds11.group_dissolving));
        // The dismiss request takes GroupSettingEngine's id, while the item refreshed afterwards
        // is looked up by mConversationID; both are expected to name the same group.
        ConversationEngine.getInstance().dismissConversation(GroupSettingEngine.getInstance().getConversationId(), new IDismissConversationCallback() {

            @Override
            public void onResult(int errorCode) {
                if (errorCode == 0) {
                    final ConversationItem item = ConversationEngine.getInstance().findConversationItem2(getConversationId());
                    // The reload updates the cached item so other screens see the new membership.
                    // The screen closes whatever the reload returns; the item is updated only when
                    // resultCode is 0 and a conversation came back.
                    ConversationService.getService().UpdateConversationsFromSvr(item.getConversation(), new ICoversationOperateCallback() {

                        @Override
                        public void onResult(int resultCode, Conversation conversation) {
                            GroupManagerActivity.this.dismissProgress();
                            if (resultCode == 0 && conversation != null)
                            {
                                conversation.setMemberChanged();
                                item.updateConversation(conversation);
                            }
                            // Result 1 tells the caller that the group was dissolved; the same
                            // value makes onActivityResult close this screen after a child screen
                            // returns it.
                            GroupManagerActivity.this.setResult(1);
                            GroupManagerActivity.this.finish();
                        }

                    });
                } else {
                    // Progress is hidden here on failure and in the reload callback on success, so
                    // each path hides it exactly once.
                    GroupManagerActivity.this.dismissProgress();
                    Logger7.error("GroupManagerActivity", "doDissolveGroup error", errorCode);
                    String msg = WwUtil.getString(ResourceIds11.group_dissolve_error);
                    // The single button only closes the dialog; the user stays on this screen and
                    // can retry.
                    DialogUtil.showDialog(GroupManagerActivity.this, null, msg, WwUtil.getString(ResourceIds11.dissolve_error_button), null, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }

                    });
                }
            }

        });
    }

    @Override
    public void bindView() {
        // findViewById finds these rows only after initLayout has set the content view, so this
        // lookup must follow it.
        mTopBarView = (TopBarView) findViewById(ViewIds4.top_bar);
        mGroupMgrSwitchItemView = (CommonItemView) findViewById(ViewIds4.group_mgr_switch_item);
        mGroupMgrForbidSpeakItemView = (CommonItemView) findViewById(ViewIds4.group_mgr_forbid_speak_item);
        mGroupMgrTransferAdminItemView = (CommonItemView) findViewById(ViewIds4.group_mgr_transfer_admin_item);
        mDissolveDivAbove = findViewById(ViewIds4.dissolve_div_above);
        mDissolveDivBelow = findViewById(ViewIds4.dissolve_div_below);
        mGroupDissolve = (ConfigurableTextView) findViewById(ViewIds4.group_dissolve_button);
        mInviteConfirmSwitchItemView = (CommonItemView) findViewById(ViewIds4.invite_confirm_switch_item);
        mGroupForbidQuitSwitchItemView = (CommonItemView) findViewById(ViewIds4.group_forbid_quit_switch_item);
        mGroupForbidQuitTipsItemView = (CommonItemTextView) findViewById(ViewIds4.group_forbid_quit_tips_item);
        mGroupNickNameSwitchItemView = (CommonItemView) findViewById(ViewIds4.group_nickname_switch_item);
        mSubAdminItemView = (CommonItemView) findViewById(ViewIds4.sub_admin_item);
        mGroupNameModifyForbiddenView = (CommonItemView) findViewById(ViewIds4.group_name_modify_forbidden_item);
        mGroupNameModifySwitchItemInfoView = (ConfigurableTextView) findViewById(ViewIds4.group_name_modify_switch_info);
        mGroupMarkCrmGroupItemView = (CommonItemView) findViewById(ViewIds4.group_mark_crm_item);
        mGroupMarkCrmTips = (TextView) findViewById(ViewIds4.group_mark_crm_tips_view);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        // Without an intent mConversationID stays null, and the lookups that use it find no item.
        if(getIntent() != null) {
            ConversationID conversationId = getIntent().getParcelableExtra("conversation_id");
            mConversationID = ((ConversationID)conversationId);
        }
        // Both flags are read once here; later changes in GroupSettingEngine reach
        // mIsGroupMgrSwitchOpened only through setAdminMgrOnly2.
        this.mIsGroupMgrSwitchOpened = GroupSettingEngine.getInstance().isAllowMemberAdd();
        this.mIsWholeGroup = GroupSettingEngine.getInstance().isConversationLoaded();
        super.initData(context, attributeSet);
    }

    /**
     * Fills every row from the cached ConversationItem and wires its listener, so it needs the
     * views from bindView. Rows that depend on the item are set only when the item is found.
     */
    public void initItemView() {
        this.mGroupMgrSwitchItemView.setRightIconType(2);
        int info_id = ResourceIds11.group_mgr_switch_info;
        if(GroupSettingEngine.getInstance().isWechatConversation()) {
            info_id = ResourceIds11.group_mgr_switch_info_wechat;
        }

        this.mGroupMgrSwitchItemView.setContentInfoWithLimit(WwUtil.getString(info_id));
        // The row starts at the stored state. A tap with no network only shows a toast and sends
        // nothing; otherwise setAdminMgrOnly2 flips the state.
        this.mGroupMgrSwitchItemView.setAccessoryChecked(this.mIsGroupMgrSwitchOpened, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.show(ResourceIds11.network_unavailable, 2);
                    return;
                }

                // A null context is passed, and setAdminMgrOnly2 hands it on to its progress and
                // dialog calls.
                GroupManagerActivity.callSetAdminMgrOnly(GroupManagerActivity.this, null);
            }
        });
        int label_id = ResourceIds11.group_mgr_switch_tips;
        if(GroupSettingEngine.getInstance().isWechatConversation()) {
            label_id = ResourceIds11.group_mgr_switch_tips_wechat;
        }

        ((CommonItemTextView)this.findViewById(ViewIds4.group_mgr_switch_tips_view)).setText(label_id);
        this.mGroupMgrForbidSpeakItemView.setContentInfo(WwUtil.getString(ResourceIds11.group_forbid_speak));
        this.mGroupMgrForbidSpeakItemView.setArrowVisible(true);
        this.mGroupMgrForbidSpeakItemView.setBottomDividerVisible(true);
        this.mGroupMgrForbidSpeakItemView.setOnClickListener(mItemViewClickListenr);
        this.mGroupMgrTransferAdminItemView.setContentInfo(WwUtil.getString(ResourceIds11.group_transfer_admin));
        this.mGroupMgrTransferAdminItemView.setTopDividerVisible(false);
        this.mGroupMgrTransferAdminItemView.setTopDividerIndent(false);
        this.mGroupMgrTransferAdminItemView.setArrowVisible(true);
        this.mGroupMgrTransferAdminItemView.setBottomDividerVisible(true);
        this.mGroupMgrTransferAdminItemView.setOnClickListener(mItemViewClickListenr);
        // Dissolve and forbid-quit visibility do not need the conversation item looked up below,
        // so they are set first.
        updateDissolveView();
        updateForbidQuitVisibility();
        // Looked up by GroupSettingEngine's conversation id; if nothing is cached, the three
        // switches below keep their layout state and get no listeners.
        ConversationItem conversationItem = ConversationEngine.getInstance().
                findItemByRemoteId(GroupSettingEngine.getInstance().getConversationId());
        if(conversationItem != null) {
            // The switch starts at the server state; each tap computes the opposite of what the
            // row shows and hands it to doInviteConfirmSwitch.
            this.mInviteConfirmSwitchItemView.setAccessoryChecked(conversationItem.isInviteRestricted(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GroupManagerActivity activity = GroupManagerActivity.this;
                            boolean checked = !activity.mInviteConfirmSwitchItemView.isChecked();
                            Logger7.d("GroupManagerActivity", new Object[]{"initItemView isChecked", Boolean.valueOf(checked), "mGroupMgrSwitchItemView.isChecked()",
                                    Boolean.valueOf(GroupManagerActivity.getGroupMgrSwitchItemView(GroupManagerActivity.this).isChecked()), "mInviteConfirmSwitchItemView.isChecked()",
                                    Boolean.valueOf(GroupManagerActivity.this.mInviteConfirmSwitchItemView.isChecked())});
                            if(GroupManagerActivity.callInviteConfirmSwitch(GroupManagerActivity.this, checked)) {
                                Logger7.log(4, "GroupManagerActivity", "doInviteConfirmSwitch isChecked: " +
                                        checked);
                            }
                        }
                    });
            // Having just been set from isInviteRestricted, the switch matches the item, so this
            // call sends no request whenever the item still agrees with it.
            this.doInviteConfirmSwitch(this.mInviteConfirmSwitchItemView.isChecked());
            // Same pattern for forbid-quit: the new state is the opposite of what the row shows,
            // sent through doForbidQuitSwitch.
            this.mGroupForbidQuitSwitchItemView.setAccessoryChecked(conversationItem.isForbidQuitRoom(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean checked = !GroupManagerActivity.getGroupForbidQuitSwitchItemView(GroupManagerActivity.this).isChecked();
                            Logger7.d("GroupManagerActivity", new Object[]{"initItemView isForbidQuitRoom isChecked", Boolean.valueOf(checked)});
                            if(GroupManagerActivity.callForbidQuitSwitch(GroupManagerActivity.this, checked)) {
                                Logger7.log(4, "GroupManagerActivity", "isForbidQuitRoom isChecked: " + checked);
                            }
                        }
                    });
            // Same pattern for group nicknames, handled by doOpenNickName.
            this.mGroupNickNameSwitchItemView.setAccessoryChecked(conversationItem.isNicknameOpen(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean checked = !GroupManagerActivity.getGroupNickNameSwitchItemView(GroupManagerActivity.this).isChecked();
                            Logger7.d("GroupManagerActivity", new Object[]{"initItemView isOpenNickName isChecked", Boolean.valueOf(checked)});
                            if(GroupManagerActivity.callOpenNickName(GroupManagerActivity.this, checked)) {
                                Logger7.log(4, "GroupManagerActivity", "doOpenNickName isChecked: " + checked);
                            }
                        }
                    });
        }

        // External groups get their own invite-confirmation tip; both branches have a WeChat
        // variant, giving four possible texts.
        if(conversationItem != null && conversationItem.isExternalGroup()) {
            CommonItemTextView externalTipsView = this.findViewById(ViewIds4.invite_confirm_tips_view);
            int externalTipsId = ResourceIds11.invite_confirm_tips_external;
            if(GroupSettingEngine.getInstance().isWechatConversation()) {
                externalTipsId = ResourceIds11.invite_confirm_tips_external_wechat;
            }

            ((CommonItemTextView)externalTipsView).setText(externalTipsId);
        }
        else {
            CommonItemTextView tipsView = findViewById(ViewIds4.invite_confirm_tips_view);
            int tipsId = ResourceIds11.invite_confirm_tips;
            if(GroupSettingEngine.getInstance().isWechatConversation()) {
                tipsId = ResourceIds11.invite_confirm_tips_wechat;
            }

            tipsView.setText(tipsId);
        }

        // Without that version support the invite-confirmation and nickname rows and their tips
        // are hidden whatever the item says.
        if(!VersionCheck.isVersion1350Supported()) {
            ViewUtil.applyVisibility(this.mInviteConfirmSwitchItemView, 8);
            ViewUtil.applyVisibility(this.mGroupNickNameSwitchItemView, 8);
            ViewUtil.applyVisibility(this.findViewById(ViewIds4.invite_confirm_tips_view), 8);
            ViewUtil.applyVisibility(this.findViewById(ViewIds4.group_nickname_tips_view), 8);
        }

        // External conversations never show the nickname switch, even where the version check
        // passed.
        if(ConversationEngine.getInstance().isExternalConversation2(GroupSettingEngine.getInstance().getConversationId())) {
            ViewUtil.applyVisibility(this.mGroupNickNameSwitchItemView, 8);
        }

        // Only the owner sees the transfer row; with no cached item it is hidden as well.
        ViewUtil.setVisibleOrGone(this.mGroupMgrTransferAdminItemView, conversationItem != null && conversationItem.isOwner());
        if(conversationItem != null) {
            this.updateSubAdminItem(conversationItem);
        }
        this.mGroupMarkCrmGroupItemView.setContentTextColor(WwUtil.getColor(ColorRes3.crm_group_content_text));
        this.mGroupMarkCrmTips.setText(BaseStringUtil.getText(ResourceIds11.group_mark_crm_tips));
    }


    /**
     * These static forwarders and the getters below let the anonymous listeners and callbacks
     * reach instance methods and views.
     */
    public static void callSetAdminMgrOnly(GroupManagerActivity activity, Context context) {
        activity.setAdminMgrOnly2(context);
    }

    public static ConfigurableTextView getGroupDissolveView(GroupManagerActivity activity) {
        return activity.mGroupDissolve;
    }

    public static ConversationID getConversationIdOf(GroupManagerActivity activity) {
        return activity.mConversationID;
    }

    public static void callDissolveGroup(GroupManagerActivity activity) {
        activity.dissolveGroup();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set here directly, so the returned view is null.
        setContentView(ResourceIds6.group_manager_activity);
        return null;
    }

    /**
     * Button 1 is the back arrow, handled in onTopBarViewButtonClicked; button 2 carries the title
     * text.
     */
    public final void initTopView() {
        this.mTopBarView.setButton(1, DrawableRes2.top_bar_back, 0);
        this.mTopBarView.setButton(2, 0, ResourceIds11.group_manager_title);
        this.mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        this.initTopView();
        this.initItemView();
        // Subscription to conversation updates starts only after the views are ready, since the
        // handler uses mRunnable to touch them; onDestroy unsubscribes the same topics.
        WwUtil.getEventCenter().subscribe(this, TOPICS);
    }

    /**
     * Returns false, sending nothing, when no item is cached or the requested state already
     * matches the server; otherwise it sends the request and returns true. The row is set to the
     * requested state in either case.
     */
    public final boolean doForbidQuitSwitch(boolean isChecked) {
        this.mGroupForbidQuitSwitchItemView.setChecked(isChecked);
        ConversationItem localConversationItem = ConversationEngine.getInstance().
                findItemByRemoteId(GroupSettingEngine.getInstance().getConversationId());
        Logger7.d("GroupManagerActivity", new Object[]{"doForbidQuitSwitch isChecked", Boolean.valueOf(isChecked)});
        boolean isActionValid = true;
        if(localConversationItem == null || isChecked == localConversationItem.isForbidQuitRoom()) {
            isActionValid = false;
        }
        else {
            // The switch was set to isChecked just above, so the request carries the value the
            // caller asked for.
            ConversationEngine.getInstance().
                    setForbidQuitRoom(localConversationItem.getConversation(), this.mGroupForbidQuitSwitchItemView.isChecked(),
                            new ICreateConversationCallback() {
                        @Override
                        public void onResult(int errorCode, Conversation conversation) {
                            // The row is set from the conversation the server returned, which also
                            // undoes the early change when the request failed.
                            GroupManagerActivity.getGroupForbidQuitSwitchItemView(GroupManagerActivity.this).setChecked(ConversationItem.isForbidQuitRoomOf(conversation));
                            // Code 10506 leads to token verification instead of the generic
                            // failure toast.
                            if(errorCode == 10506) {
                                AccountProvider.getInstance().
                                        showTokenVerifyDialog_TokenVerifyJumper(GroupManagerActivity.this);
                            }
                            else if(errorCode != 0) {
                                ToastUtil2.show(ResourceIds11.operation_failed, 2);
                            }
                        }
                    });
        }

        return isActionValid;
    }

    /**
     * Same contract as doForbidQuitSwitch: false with no request when nothing would change; true
     * once the request is sent. The reply is handled by InviteConfirmCallback.
     */
    public final boolean doInviteConfirmSwitch(boolean isChecked) {
        this.mInviteConfirmSwitchItemView.setChecked(isChecked);
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(GroupSettingEngine.getInstance().getConversationId());
        Logger7.d("GroupManagerActivity", new Object[]{"doInviteConfirmSwitch isChecked", Boolean.valueOf(isChecked)});
        if(item == null || isChecked == item.isInviteRestricted()) {
            return false;
        }

        // The start time lets the callback log how long the server took to answer.
        long startTimeMillis = System.currentTimeMillis();
        ConversationEngine.getInstance().setAddMemberConfirmation(item.getConversation(), isChecked, new InviteConfirmCallback(this,
                startTimeMillis, isChecked, item));
        return true;
    }

    /**
     * Same contract for group nicknames: returns true only when a request was sent.
     */
    public final boolean doOpenNickName(boolean isChecked) {
        this.mGroupNickNameSwitchItemView.setChecked(isChecked);
        ConversationItem localConversationItem = ConversationEngine.getInstance().
                findItemByRemoteId(GroupSettingEngine.getInstance().getConversationId());
        Logger7.d("GroupManagerActivity", new Object[]{"doOpenNickName isChecked", Boolean.valueOf(isChecked)});
        // No request when the item is missing or the nickname state already equals the requested
        // one.
        if(localConversationItem == null || isChecked == localConversationItem.isNicknameOpen())
            return false;

        ConversationEngine.getInstance().
                setOpenNickName(localConversationItem.getConversation(), this.mGroupNickNameSwitchItemView.isChecked(),
                        new ICreateConversationCallback() {
                    @Override
                    public void onResult(int errorCode, Conversation conversation) {
                        // As with forbid-quit, the row follows the returned conversation, and
                        // 10506 triggers token verification.
                        GroupManagerActivity.getGroupNickNameSwitchItemView(GroupManagerActivity.this).setChecked(ConversationItem.isNicknameOpenOf(conversation));
                        if(errorCode == 10506) {
                            AccountProvider.getInstance().
                                    showTokenVerifyDialog_TokenVerifyJumper(GroupManagerActivity.this);
                        }
                        else if(errorCode != 0) {
                            ToastUtil2.show(ResourceIds11.operation_failed, 2);
                        }
                    }
                });
        return true;
    }

    public static boolean callInviteConfirmSwitch(GroupManagerActivity activity, boolean isChecked) {
        return activity.doInviteConfirmSwitch(isChecked);
    }

    public static boolean callForbidQuitSwitch(GroupManagerActivity activity, boolean isChecked) {
        return activity.doForbidQuitSwitch(isChecked);
    }

    public static boolean callOpenNickName(GroupManagerActivity activity, boolean isChecked) {
        return activity.doOpenNickName(isChecked);
    }

    public static CommonItemView getGroupNickNameSwitchItemView(GroupManagerActivity activity) {
        return activity.mGroupNickNameSwitchItemView;
    }

    public static CommonItemView getGroupForbidQuitSwitchItemView(GroupManagerActivity activity) {
        return activity.mGroupForbidQuitSwitchItemView;
    }

    public static CommonItemView getGroupMgrSwitchItemView(GroupManagerActivity activity) {
        return activity.mGroupMgrSwitchItemView;
    }

    /**
     * Id from the intent, not GroupSettingEngine's; may be null when the intent had no such extra.
     */
    public final ConversationID getConversationId() {
        return this.mConversationID;
    }

    /**
     * updateDissolveView gets the dissolve button's text and color from these two methods, so a
     * subclass can change the look without touching the visibility rules.
     */
    public CharSequence getDissolveText() {
        return WwUtil.getString(ResourceIds11.group_dissolve);
    }

    public int getDissolveTextColor() {
        return WwUtil.getColor(DrawableRes2.dissolve_text_color);
    }

    /**
     * Only this topic is subscribed; onTPFEvent handles code 102 on it and passes every other
     * event to the superclass.
     */
    private static String[] TOPICS = new String[]{"event_topic_conversation_updata"};
    private View.OnClickListener mItemViewClickListenr;
    private Runnable mRunnable;

    public static CommonItemView getGroupMgrForbidSpeakItemView(GroupManagerActivity activity) {
        return activity.mGroupMgrForbidSpeakItemView;
    }

    /**
     * Read by the member-add callback to decide which state to request and to restore on failure.
     */
    public static boolean isGroupMgrSwitchOpened(GroupManagerActivity activity) {
        return activity.mIsGroupMgrSwitchOpened;
    }

    /**
     * Returns the value it stores, so a call can be used inside an expression.
     */
    public static boolean setGroupMgrSwitchOpened(GroupManagerActivity activity, boolean opened) {
        activity.mIsGroupMgrSwitchOpened = opened;
        return opened;
    }

    /**
     * Only the target class is set; callers add the "conversation_id" extra that initData reads.
     */
    public static Intent obtainIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupManagerActivity.class);
        return intent;
    }

    /**
     * Returns true when there is no network, after showing the toast, so callers stop when it
     * returns true.
     */
    public boolean checkNetworkAndToast() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(ResourceIds11.network_unavailable, 2);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends the opposite of the stored member-add state. On success the stored flag flips and the
     * row follows it; on token code 10506 token verification is shown; on codes 231 to 234 the
     * server's message is shown in a dialog; any other failure restores the row and shows a toast.
     */
    public final void setAdminMgrOnly2(final Context context) {
        Logger7.d("GroupManagerActivity", "setAdminMgrOnly()", Boolean.valueOf(mIsGroupMgrSwitchOpened));
        // The row moves to the requested state before the server answers; the progress dialog
        // blocks further taps meanwhile.
        mGroupMgrSwitchItemView.setChecked(!mIsGroupMgrSwitchOpened);
        showProgress(context, "");
        GroupSettingEngine.getInstance().setOwnerManagerOnly2(!mIsGroupMgrSwitchOpened, new IConversationOperateCallback2() {
            @Override
            public void onResult(int errorCode, String errorMessage, Conversation conversation) {
                dismissProgress(context);
                Logger7.d("GroupManagerActivity", "setAdminMgrOnly()", Boolean.valueOf(!isGroupMgrSwitchOpened(GroupManagerActivity.this)), Integer.valueOf(errorCode));
                if (errorCode != 0) {
                    // Only the default branch puts the row back to the stored state; the token and
                    // dialog branches leave it as set before the request.
                    if (errorCode != 10506) {
                        switch (errorCode)
                        {
                            default:
                                getGroupMgrSwitchItemView(GroupManagerActivity.this).setChecked(isGroupMgrSwitchOpened(GroupManagerActivity.this));
                                ToastUtil2.show(ResourceIds11.operation_failed, 2);
                                return;

                            // These four codes skip the toast and fall through to the dialog,
                            // which shows the server's own errorMessage.
                            case 231:
                            case 232:
                            case 233:
                            case 234:
                                break;
                        }
                        DialogUtil.showDialog(context, null, errorMessage, WwUtil.getString(ResourceIds11.admin_only_error_button), null, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        return;
                    } else {
                        AccountProvider.getInstance().
                                showTokenVerifyDialog_TokenVerifyJumper(context);
                        return;
                    }
                } else {
                    // The flag flips only here, on success, so it always holds the last confirmed
                    // state. For example, false before a successful request becomes true and the
                    // row is checked.
                    setGroupMgrSwitchOpened(GroupManagerActivity.this, !isGroupMgrSwitchOpened(GroupManagerActivity.this));
                    getGroupMgrSwitchItemView(GroupManagerActivity.this).setChecked(isGroupMgrSwitchOpened(GroupManagerActivity.this));
                    return;
                }
            }
        });
    }

    /**
     * All four conditions must hold: the group is not marked as loaded as a whole, it has at least
     * one member, the user is a group admin, and this is not a sub-admin conversation. For
     * example, 5 members with an admin who is not a sub-admin gives true, while 0 members gives
     * false.
     */
    public boolean canDissolveGroup() {
        return !mIsWholeGroup && GroupSettingEngine.getInstance().getMemberCount() > 0 && MessageManager.getInstance().isGroupAdmin() && !GroupSettingEngine.getInstance().isSubAdminConversation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the transfer-owner screen; when it reports 1 the user no longer manages
        // the group, so this screen closes too.
        if(requestCode == 100 && resultCode == 1) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in initView.
        WwUtil.getEventCenter().unsubscribe(this, TOPICS);
    }

    @Override
    public void onTPFEvent(final String topic, final int code, final int msgId, final int silent, final Object obj) {
        // Events on other topics, and other codes on this topic, go to the superclass unchanged.
        if(TextUtils.equals(topic, "event_topic_conversation_updata")) {
            switch(code) {
            // Removing the pending run before posting again debounces bursts: updates at 0, 200
            // and 400 ms cause one run at 900 ms.
            case 102: {
                ThreadUtil.removeCallbacks(this.mRunnable);
                ThreadUtil.postDelayed(this.mRunnable, 500L);
                break;
            }
            default: {
                super.onTPFEvent(topic, code, msgId, silent, obj);
                break;
            }
            }

            return;
        }

        super.onTPFEvent(topic, code, msgId, silent, obj);
    }

    @Override
    public void onTopBarViewButtonClicked(View button, int buttonId) {
        switch(buttonId) {
            case 1: {
                this.onBackClick();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Empty hook called by mRunnable when the user still holds a role; a subclass can override it
     * to refresh its own rows.
     */
    public void onConversationRefreshed() {
    }

    /**
     * Shows both dividers and the button, with text, color and the shared listener, only when
     * canDissolveGroup allows it; otherwise all three are hidden with View.GONE.
     */
    public void updateDissolveView() {
        if(this.canDissolveGroup()) {
            // 0 is View.VISIBLE and 8, used below, is View.GONE.
            this.mDissolveDivAbove.setVisibility(0);
            this.mGroupDissolve.setVisibility(0);
            this.mDissolveDivBelow.setVisibility(0);
            this.mGroupDissolve.setText(this.getDissolveText());
            this.mGroupDissolve.setTextColor(this.getDissolveTextColor());
            this.mGroupDissolve.setOnClickListener(this.mItemViewClickListenr);
            return;
        }
        this.mDissolveDivAbove.setVisibility(8);
        this.mGroupDissolve.setVisibility(8);
        this.mDissolveDivBelow.setVisibility(8);
    }

    /**
     * Shows the forbid-quit row and its tip when the enterprise supports the feature, or when the
     * room already has it on, so that it can be turned off. Otherwise nothing is changed and both
     * keep their layout visibility.
     */
    public final void updateForbidQuitVisibility() {
        if(EnterpriseMgrProvider.getInstance().isSupportForbidQuit()) {
            this.mGroupForbidQuitSwitchItemView.setVisibility(0);
            this.mGroupForbidQuitTipsItemView.setVisibility(0);
            return;
        }
        // Looked up by GroupSettingEngine's id, like the switches in initItemView.
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(GroupSettingEngine.getInstance().getConversationId());
        if(item != null && item.isForbidQuitRoom()) {
            this.mGroupForbidQuitSwitchItemView.setVisibility(0);
            this.mGroupForbidQuitTipsItemView.setVisibility(0);
        }
    }

    /**
     * Shows the two group-name rows for SaaS conversations and leaves them as they are otherwise.
     */
    public void updateSaasNameVisibility() {
        if (ConversationEngine.getInstance().findConversationItem2(mConversationID).getConversation().isSaasConversation()) {
            mGroupNameModifyForbiddenView.setVisibility(0);
            mGroupNameModifySwitchItemInfoView.setVisibility(0);
        }
    }

    public void updateSubAdminItem(final ConversationItem item) {
        // The row is shown only when sub-admins are enabled in config and the user is owner or
        // admin; listeners and text are set only when it is shown.
        if (ViewUtil.setVisibleOrGone(mSubAdminItemView, WwUtil.config.isSubAdminEnabled() && (item.isOwner() || item.isAdmin()))) {
            // An admin who may not edit sub-admins gets an explanatory text, yet the row still
            // opens the sub-admin page.
            if (!item.canEditSubAdmin() && item.isAdmin()) {
                mSubAdminItemView.setContentInfo(WwUtil.getString(ResourceIds11.sub_admin_info));
            }
            mSubAdminItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item captured here is passed on, so the page opens with the state known
                    // when initItemView ran.
                    GroupSettingEngine.openSubAdminPage(view.getContext(), item);
                }
            });
        }
    }

    /**
     * Handles the server's reply to an invite-confirmation change. It holds the activity, the
     * request start time, the requested state and the item looked up at request time; the row is
     * always set from that item's isInviteRestricted, not from the returned conversation.
     */
    public static class InviteConfirmCallback implements IConversationOperateCallback2 {
        public final GroupManagerActivity activity;
        public final long startTimeMillis;
        public final boolean targetChecked;
        public final ConversationItem item;

        public InviteConfirmCallback(GroupManagerActivity activity, long startTimeMillis, boolean targetChecked, ConversationItem item) {
            super();
            this.activity = activity;
            this.startTimeMillis = startTimeMillis;
            this.targetChecked = targetChecked;
            this.item = item;
        }

        @Override
        public void onResult(int errorCode, String errorInfo, Conversation conversation) {
            // Time from sending the request until this reply arrives.
            long costMillis = System.currentTimeMillis() - this.startTimeMillis;
            // On success with the cached item still differing from the request, the conversation
            // is reloaded first and InviteConfirmRefreshCallback syncs the row. A success where
            // the item already matches falls through, syncs the row at once and shows nothing,
            // since no error branch matches 0.
            if (errorCode == 0 && this.targetChecked != this.item.isInviteRestricted()) {
                ConversationService.getService().UpdateConversationsFromSvr(conversation, new InviteConfirmRefreshCallback(this, costMillis));
                return;
            }
            // On failure the item still holds the old state, so this undoes the early change made
            // in doInviteConfirmSwitch.
            this.activity.mInviteConfirmSwitchItemView.setChecked(this.item.isInviteRestricted());
            Logger7.info("GroupManagerActivity", "doInviteConfirmSwitch errorCode: " + errorCode + " cost: " + costMillis + "ms");
            // Codes 218 and 221 open their own dialogs with the server's errorInfo, 10506 opens
            // token verification, and any other non-zero code shows the generic toast.
            if (errorCode == 218) {
                ConversationManager2.getInstance().showCrmRoomLimitDialog(this.activity, errorInfo);
            } else if (errorCode == 221) {
                ConversationManager2.getInstance().showCorpMaxExternalRoomLimitDialog(this.activity, errorInfo);
            } else if (errorCode == 10506) {
                AccountProvider.getInstance().showTokenVerifyDialog_TokenVerifyJumper(this.activity);
            } else if (errorCode != 0) {
                ToastUtil2.show(ResourceIds11.operation_failed, 2);
            }
        }

        /**
         * Finishes the success path after the reload: the row is set from the item whatever
         * resultCode is, and the logged cost is the time up to the first reply, not counting the
         * reload.
         */
        public static class InviteConfirmRefreshCallback implements ICoversationOperateCallback {
            public final InviteConfirmCallback callback;
            public final long costMillis;

            public InviteConfirmRefreshCallback(InviteConfirmCallback callback,
                                                long costMillis) {
                super();
                this.callback = callback;
                this.costMillis = costMillis;
            }

            @Override
            public void onResult(int resultCode, Conversation conversation) {
                // Reads the item after the reload, so the row shows the state the item holds once
                // the reload returns.
                this.callback.activity.mInviteConfirmSwitchItemView.setChecked(this.callback.item.isInviteRestricted());
                Logger7.info("GroupManagerActivity", "doInviteConfirmSwitch UpdateConversationsFromSvr errorCode: " + resultCode + " cost: " + this.costMillis + "ms");
            }
        }
    }
}
