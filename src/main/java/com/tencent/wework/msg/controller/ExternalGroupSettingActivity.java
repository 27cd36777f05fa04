/*
 * Drives the settings screen of an external customer group on top of GroupSettingActivity. It adds
 * a collapsing header, made of the group name and a QR code row, plus top-bar buttons that appear
 * once the header is scrolled nearly out of view, and rows for auto-reply, anti-spam, room
 * templates and the welcome message. Most row and text choices come from the ConversationEngine
 * item for mConversationId and from GroupSettingEngine's owner, mute and robot state. Scroll
 * callbacks store the offset in nowScrollY and call updateTopBarState, which switches between
 * updateTopBarButtons and resetTopBarButtons. Leaving the group goes through showAdminTransfer,
 * then an admin-transfer screen started with request code 10000, then onActivityResult, which ends
 * in exitConversation.
 */
package com.tencent.wework.msg.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.ConversationUtil;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IExitConversationCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.OpenApiService;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.CustomerServiceProvider;
import unnamed.ColorRes3;
import unnamed.BaseDialogUtil;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.GroupRobotAssistant;
import unnamed.ViewUtil;
import unnamed.BaseStringUtil;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.AppConfig;
import unnamed.GroupSettingEngine;
import unnamed.ToastUtil2;
import unnamed.ScaledTextHelper;
import unnamed.AccountProvider;
import unnamed.SaasConversationKt;

public class ExternalGroupSettingActivity extends GroupSettingActivity {
    private static final String TAG = "ExternalGroupSettingActivity";
    private CommonItemView mAutoReplayRobotItemView;
    /**
     * Last vertical scroll offset of the settings list, written only by onSettingScrollChanged and
     * read by updateTopBarState.
     */
    private int nowScrollY = 0;
    /**
     * Cached QR code row; getQrCodeItemView replaces it whenever it is asked with needInit true.
     */
    private CommonItemView mQrCodeItemView;
    /**
     * Pixel distance read once when the activity object is built. setupHeaderLayout uses it to
     * shift the scroll layout and pad the header, and updateTopBarState uses it as the threshold
     * for showing top-bar buttons.
     */
    private int scrollPadding = WwUtil.getDimensionPixelSize(DimenRes2.setting_header_scroll_padding);

    /**
     * Returns true only when every check passes, in this order: the app entry is enabled for SaaS,
     * the login user owns the group, the current user is an enterprise admin or a customer-service
     * account, the conversation item and its conversation exist, it is a WWA or WWB external CRM
     * room, and it counts as a SaaS conversation. The first failing check returns false.
     */
    @Override
    public boolean shouldShowWelcomeMsg() {
        if (!OpenApiService.getService().isShouldShowAppForSaas(10088L)) {
            Logger3.warn(TAG, "isShowGroupWelcomeMsgSetEntrance enableGroupManagement isShouldShowApp crmroom");
            return false;
        }

        // 不是群主，不展示
        if (!GroupSettingEngine.getInstance().isLoginUserOwner()) {
            return false;
        }

        // 不是管理员和客服，不展示
        boolean flag = AccountProvider.get().isCurrentUserEnterpriseAdmin() || CustomerServiceProvider.getCustomerService().isSelfCustomerServer();
        if (!flag) {
            return false;
        }

        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (item == null || item.getConversation() == null) {
            return false;
        }
        flag = item.getConversation().IsExternalCRMRoomWWA() || item.getConversation().IsExternalCRMRoomWWB();
        if (!flag) {
            return false;
        }

        return SaasConversationKt.isSaasConversation(item);
    }

    @Override
    public void refreshMemberView() {
        super.refreshMemberView();
    }

    /**
     * Lets the base refresh the buttons, then lets the current scroll position decide whether they
     * stay shown or are cleared.
     */
    @Override
    public void refreshTopBarButtons() {
        super.refreshTopBarButtons();
        this.updateTopBarState();
    }

    @Override
    public void openGroupQrCode() {
        ExternalGroupQrCodeActivity.launchForConversation(mConversationId);
    }

    /**
     * Needs a network connection up front; without one it shows a toast and never calls the
     * engine. On errCode 0 it sets result 1, runs the optional callback and finishes. On 10507 it
     * only shows the server-supplied attachInfo in an alert and keeps the screen open. Any other
     * code is logged and shows a failure or network toast, depending on connectivity at that
     * moment, before the screen finishes.
     */
    public final void exitConversation(final ISuccessCallback successCallback) {
        Logger3.info(TAG, "doExitConversation");

        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(ResourceIds11.network_error, 2);
            return;
        }

        GroupSettingEngine.getInstance().exitConversation(new IExitConversationCallback() {

            @Override
            public void onResult(int errCode, Conversation conversation, String attachInfo) {
                Logger3.info(TAG, "doExitConversation", "onExitConversation", errCode, ConversationItem.toLogString(conversation));

                if (errCode == 0) {
                    setResult(1);
                    if (successCallback != null) {
                        successCallback.onResult(errCode);
                    }
                    finish();
                    return;
                }

                if (10507 == errCode) {
                    DialogUtil.showAlert(ExternalGroupSettingActivity.this, null, attachInfo, WwUtil.getString(ResourceIds11.dialog_ok), null);
                    return;
                }

                Logger3.error(TAG, "doExitConversation", "exit conv err " + errCode);

                if (NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.show(ResourceIds11.exit_conversation_failed, 1);
                } else {
                    ToastUtil2.show(ResourceIds11.network_error, 1);
                }
                finish();
            }
        });
    }

    /**
     * Sets the slots that updateTopBarButtons fills (button 2, the subtitle and button 8) back to
     * empty values, so the top bar stays bare while the header is in view.
     */
    public final void resetTopBarButtons() {
        this.mTopBarView.setButton(2, 0, "");
        this.mTopBarView.setSubTitleButton(0, "");
        this.mTopBarView.setButton(8, 0, 0);
    }

    /**
     * Keeps whatever the base intent carries but points it at ExternalGroupManagerActivity; the
     * auto-reply and welcome-message dialogs start it with request code 8.
     */
    @Override
    public Intent createManagerIntent() {
        Intent intent = super.createManagerIntent();
        intent.setClass(this, ExternalGroupManagerActivity.class);
        return intent;
    }

    private void onRightTextClick(View view) {
        onQrCodeItemClicked();
    }

    /**
     * Styles the group name as a header row: header colors, no right icon, and button two hidden
     * and cleared. The mute-dependent icon is then applied by updateGroupNameStyle.
     */
    public final void setupGroupNameView() {
        this.mGroupNameView.setContentInfo(this.getGroupNameForDisplay());
        //群名称距离右臂距离
        int rightMargin = WwUtil.getDimensionPixelSize(DimenRes2.group_name_margin_right);
        // Text width is capped at screen width minus the margin, e.g. a 1080 px screen with a 120
        // px margin allows 960 px.
        this.mGroupNameView.getContentInfoTv().setMaxWidth(WwUtil.getScreenWidth() - rightMargin);
        this.mGroupNameView.setBackgroundColor(WwUtil.getColor(ColorRes3.setting_header_bg));
        this.mGroupNameView.setContentTextColor(WwUtil.getColor(ColorRes3.setting_header_text));
        this.mGroupNameView.setContentTextSize(WwUtil.getDimensionPixelSize(DimenRes2.group_name_text_size));
        this.mGroupNameView.setRightIconType(0);
        this.mGroupNameView.setButtonTwoVisible(false);
        this.mGroupNameView.setButtonTwo("");
        updateGroupNameStyle();
    }

    /**
     * While the group is muted, the muted-group string replaces the real conversation name.
     */
    @Override
    public String getGroupNameForDisplay() {
        String groupName = GroupSettingEngine.getInstance().isMuted() ? WwUtil.getString(ResourceIds11.muted_group_name) :
                GroupSettingEngine.getInstance().getConversationName();
        return groupName;
    }

    /**
     * Sets the row text first through updateQrCodeItemContent, then restyles the row to match the
     * header colors.
     */
    public final void setupQrCodeItemView() {
        try {
            // keep updated info
            updateQrCodeItemContent();
            this.getQrCodeItemView(true).setRightTextDrawable(DrawableRes2.icon_qr_code, false);
            this.getQrCodeItemView(true).setContentInfoMarignRightText();
            // The row's own click listener is cleared and one is attached to the right text view
            // instead, so only the QR icon area reacts, routing through onRightTextClick to
            // onQrCodeItemClicked.
            this.getQrCodeItemView(true).setOnClickListener(null);
            this.getQrCodeItemView(true).getRightTextView().setOnClickListener(view -> onRightTextClick(view));
            this.getQrCodeItemView(true).setContentTextSize(WwUtil.getDimensionPixelSize(DimenRes2.qr_code_item_text_size));
            this.getQrCodeItemView(true).setContentTextColor(WwUtil.getColor(ColorRes3.setting_header_text));
            this.getQrCodeItemView(true).setBackgroundColor(WwUtil.getColor(ColorRes3.setting_header_bg));
            this.getQrCodeItemView(true).setRightIconType(0);
            this.getQrCodeItemView(true).setDividerVisible(false);
        } catch (Throwable e) {
            // failures while setting up the QR code item are ignored
        }
    }

    @Override
    public CommonItemView findGroupNameView() {
        return (CommonItemView) findViewById(ViewIds4.group_name_item);
    }

    /**
     * Has three outcomes. A WWB room viewed by a customer-service account gets a dialog whose
     * positive button opens the manager screen with request code 8. A user who is not a
     * customer-service account goes straight to the enterprise auto-reply screen with request code
     * 12. A customer-service account in any other room gets no action. Any exception while
     * resolving the item or starting screens is caught and logged.
     */
    public void onAutoReplyItemClick() {
        try {
            boolean isRobot = ConversationEngine.getInstance().findItemByRemoteId(
                    mConversationId).getConversation().IsExternalCRMRoomWWB()
                    && CustomerServiceProvider.getCustomerService().isSelfCustomerServer();
            if (isRobot) {
                BaseDialogUtil.showMessageDialog(this, null, BaseStringUtil.getText(ResourceIds11.auto_reply_manager_tip), WwUtil.getString(ResourceIds11.go_to_group_manager), WwUtil.getString(ResourceIds11.dialog_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (arg1 == DialogInterface.BUTTON_POSITIVE) {
                            startActivityForResult(createManagerIntent(), 8);
                        }
                    }
                });
            } else if (!CustomerServiceProvider.getCustomerService().isSelfCustomerServer()) {

                CustomerServiceProvider.getCustomerService()
                        .startEnterpriseAutoReplyWwbActivity(this, 12, mConversationId);
            }
        } catch (Throwable e) {
            Logger3.warn(TAG, "onAutoReplyItemClickInWWB", e.getMessage());
        }
    }

    /**
     * Under feature restriction the row is hidden and nothing else changes. Otherwise visibility
     * follows the anti-spam rule check, the title switches to the education wording for
     * education-industry corps, and the rule text is bound even if the row ended up hidden.
     */
    public final void updateAntiSpamItem() {

        if (AppConfig.isFeatureRestricted()) {//不支持群防冒功能
            ViewUtil.setVisible(mAntiSpamItemView, false);
            return;
        }

        // 是否显示群防冒
        boolean ruleShow = GroupAntiSpamRuleHelper.IMPL.isRuleApplicable(this.mConversationId, 1);
        mAntiSpamItemView.setVisibility(ruleShow ? View.VISIBLE : View.GONE);
        if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            mAntiSpamItemView.setContentInfo(WwUtil.getString(ResourceIds11.anti_spam_title_education));
        } else {
            mAntiSpamItemView.setContentInfo(WwUtil.getString(ResourceIds11.anti_spam_title));
        }

        // 防冒规则文字
        GroupAntiSpamRuleHelper.IMPL.bindAntiSpamRuleText(mAntiSpamItemView, this.mConversationId);
    }

    /**
     * Redirects the intent to GroupRobotAssistantListActivity only when robots are shown with
     * members. Since shouldShowRobotWithMembers as written here returns false, the intent is left
     * untouched and false is returned.
     */
    @Override
    public boolean hasRobotListIntent(Intent intent) {
        boolean shouldShowRobotWithMembers = this.shouldShowRobotWithMembers();
        if (shouldShowRobotWithMembers) {
            intent.setClass(this, GroupRobotAssistantListActivity.class);
        }
        return shouldShowRobotWithMembers;
    }

    @Override
    public boolean shouldShowRobotWithMembers() {
        return false;
    }

    /**
     * Returns whether the auto-reply row ends up visible. The row is inflated and wired only while
     * the field is still null; once it exists, later calls just toggle visibility and refresh the
     * on/off text.
     */
    public final boolean updateAutoReplyRobotItem() {

        if (AppConfig.isFeatureRestricted()) {
            ViewUtil.setVisible(mAutoReplayRobotItemView, false);
            return false;
        }

        //检查是否已打开群助手和自动回复
        boolean isDisplay = GroupRobotAssistant.helper.isAutoReplyAvailable(ConversationID.obtainLocal(mConversationId));
        if (isDisplay) {
            if (mAutoReplayRobotItemView == null) {
                View container = ViewUtil.findOrInflate(mScrollLayout, ViewIds4.auto_reply_robot_stub, ViewIds4.auto_reply_robot_item);
                // If the found view is not a CommonItemView, the field stays null and the lookup
                // is tried again on the next call.
                if (container instanceof CommonItemView) {
                    WwUtil.prepareItemView(container);
                    mAutoReplayRobotItemView = (CommonItemView) container;
                    mAutoReplayRobotItemView.setContentInfo(WwUtil.getString(ResourceIds11.auto_reply_robot_title));
                    mAutoReplayRobotItemView.setRightIconType(1);
                    mAutoReplayRobotItemView.setDividerVisible(false);
                    mAutoReplayRobotItemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ConversationUtil.reportAutoReply("entrance");
                            // Users with the robot assistant enabled open its settings screen with
                            // request code 12; others fall back to onAutoReplyItemClick and its
                            // role checks.
                            if (GroupSettingEngine.getInstance().isRobotAssistantEnabled()) {
                                WwUtil.startActivityForResult(ExternalGroupSettingActivity.this, 12,
                                        new Intent(ExternalGroupSettingActivity.this, GroupRobotAssistantSettingActivity.class));
                            } else {
                                onAutoReplyItemClick();
                            }
                        }
                    });
                }
            }
            ViewUtil.setVisible(mAutoReplayRobotItemView, true);

        } else {
            ViewUtil.setVisible(mAutoReplayRobotItemView, false);
        }
        // Visibility is read back from the view rather than taken from isDisplay, so the on/off
        // text and divider are only updated when the row actually reports itself visible.
        isDisplay = ViewUtil.isVisible(mAutoReplayRobotItemView);
        if (isDisplay) {
            String rightSide = GroupSettingEngine.getInstance().isAutoReplyOn() ? WwUtil.getString(ResourceIds11.auto_reply_on) : WwUtil.getString(ResourceIds11.auto_reply_off);
            mAutoReplayRobotItemView.setRightText(rightSide);

            setPrevItemBottomDivider(mAutoReplayRobotItemView);
        }
        return isDisplay;
    }

    /**
     * With needInit true, the row is looked up again through the header's stub on every call and
     * its divider is hidden again. With false, the cached field is reused once it is set. Every
     * call in this class passes true.
     */
    @Override
    public CommonItemView getQrCodeItemView(boolean needInit) {
        if (mQrCodeItemView == null || needInit) {
            View container = findViewById(ViewIds4.setting_header);
            container = ViewUtil.findOrInflate(container, ViewIds4.qr_code_stub, ViewIds4.qr_code_item);
            mQrCodeItemView = (CommonItemView) container;
            mQrCodeItemView.setDividerVisible(false);
        }
        return mQrCodeItemView;
    }

    /**
     * Hidden under feature restriction; otherwise shown only when RoomTemplateHelper allows it for
     * this conversation.
     */
    public final void updateRoomTemplateItem() {
        if (AppConfig.isFeatureRestricted()) {
            ViewUtil.setVisible(mRoomTemplateItemView, false);
        } else {
            ViewUtil.setVisible(mRoomTemplateItemView, RoomTemplateHelper.INSTANCE.canShowRoomTemplate(mConversationId));
        }
    }


    /**
     * A zero header height, e.g. before the header has been measured, clears the buttons.
     * Otherwise the buttons show once the visible part of the header (height minus scroll offset)
     * drops below scrollPadding. With a 300 px header and 60 px padding, an offset of 250 leaves
     * 50 and shows them, while an offset of 200 leaves 100 and hides them.
     */
    public final void updateTopBarState() {
        if (mHeaderLayout.getHeight() == 0) {
            this.resetTopBarButtons();
        } else {
            if ((mHeaderLayout.getHeight() - nowScrollY) < scrollPadding) {
                // show top buttons
                updateTopBarButtons();
            } else {
                // hide top buttons
                this.resetTopBarButtons();
            }
        }
    }

    public void setupHeaderLayout() {
        // special tweak here for custom layout
        FrameLayout.LayoutParams scrollLayoutParam = (FrameLayout.LayoutParams) mScrollLayout.getLayoutParams();
        // The scroll layout is shifted up by scrollPadding and the header is padded at the top by
        // the same amount, keeping both offsets equal to the threshold updateTopBarState compares
        // against. The cast requires the scroll layout's parent to be a FrameLayout.
        scrollLayoutParam.topMargin = -scrollPadding;
        mScrollLayout.setLayoutParams(scrollLayoutParam);
        mHeaderLayout.setPadding(0, scrollPadding, 0, 0);
        setupGroupNameView();
        setupQrCodeItemView();
        ViewUtil.hideView(mHeaderExtendBackground);
    }

    /**
     * If the manage dialog reports a nonzero code, the admin-transfer screen opens with request
     * code 10000, whose result onActivityResult handles. A zero code exits the group at once.
     */
    @Override
    public void showAdminTransfer() {
        GroupSettingEngine.getInstance().showManageDialog(ExternalGroupSettingActivity.this, new ICommonResultCallback() {
            @Override
            public void onResult(int errCode) {
                if (errCode != 0) {
                    GroupSettingEngine.startMemberManageForResult(
                            ExternalGroupSettingActivity.this, GroupAdminTransformWithExitActivity.class, 10000);
                    return;
                }
                exitConversation();
            }
        });
    }

    /**
     * Checks WWA/WWB before WX. A big WWA/WWB room gets the big-room text, other WWA/WWB rooms the
     * external text, WX rooms the WeChat text, and anything else or a missing item the default
     * text. The text view allows up to two lines, with right padding.
     */
    public final void updateQrCodeItemContent() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);

        int paddingRight = WwUtil.getDimensionPixelSize(DimenRes2.qr_code_item_padding_right);
        this.getQrCodeItemView(true).getContentInfoTv().setPadding(0, 0, paddingRight, 0);
        this.getQrCodeItemView(true).getContentInfoTv().setSingleLine(false);
        this.getQrCodeItemView(true).getContentInfoTv().setMaxLines(2);
        if (item != null && item.getConversation() != null) {
            Conversation conv = item.getConversation();
            if (conv.IsExternalCRMRoomWWA() || conv.IsExternalCRMRoomWWB()) {
                if (conv.IsBigExternalCRMRoom()) {
                    this.getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_desc_big_room));
                } else {
                    this.getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_desc_external));
                }
            } else if (conv.IsExternalCRMRoomWX()) {
                this.getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_desc_wechat));
            } else {
                this.getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_desc_default));
            }
        } else {
            this.getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_desc_default));
        }

    }

    /**
     * Besides the text, the muted icon and the top-bar state are refreshed, since the top-bar
     * title shows the group name too.
     */
    @Override
    public void setGroupNameText(String groupName) {
        mGroupNameView.setContentInfo(groupName);
        updateGroupNameStyle();
        updateTopBarState();
    }

    /**
     * A null item or conversation, and rooms that are not external, fall back to the default
     * subtitle. WWA/WWB and WX rooms reuse the QR code description strings, with no separate
     * big-room case.
     */
    public final void updateSubTitleButton(ConversationItem item) {
        if (item == null || item.getConversation() == null) {
            mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.subtitle_default));
        } else {
            Conversation conv = item.getConversation();
            if (conv.IsExternalCRMRoomWWA() || conv.IsExternalCRMRoomWWB()) {
                mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.qr_code_desc_external));
            } else if (conv.IsExternalCRMRoomWX()) {
                mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.qr_code_desc_wechat));
            } else {
                mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.subtitle_default));
            }
        }
    }

    /**
     * Fills the title (the muted title while muted), the QR icon button and its click handler. The
     * subtitle is rewritten only when the conversation item exists and is valid; otherwise the
     * previous subtitle stays.
     */
    public final void updateTopBarButtons() {
        mTopBarView.setButton(2, 0, GroupSettingEngine.getInstance().isMuted() ? WwUtil.getString(ResourceIds11.muted_group_title) : getGroupNameForDisplay());
        mTopBarView.setButton(8, DrawableRes2.icon_qr_code, 0);
        mTopBarView.getButton(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQrCodeItemClicked();
            }
        });


        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (item != null && item.isValid()) {
            updateSubTitleButton(item);
        }
    }

    /**
     * Swaps the drawable on the name text between the muted and normal icons while keeping the
     * text itself.
     */
    public final void updateGroupNameStyle() {
        if (GroupSettingEngine.getInstance().isMuted()) {
            ScaledTextHelper.setDrawableResKeepText(
                    mGroupNameView.getContentInfoTv(),
                    DrawableRes2.icon_group_name_muted,
                    0);
        } else {
            ScaledTextHelper.setDrawableResKeepText(
                    mGroupNameView.getContentInfoTv(),
                    DrawableRes2.icon_group_name,
                    2);
        }
    }

    @Override
    public void initAntiSpamItem() {
        super.initAntiSpamItem();
        updateAntiSpamItem();
    }

    @Override
    public void initView() {
        super.initView();

        setupHeaderLayout();
    }

    /**
     * With no item, the base editor opens without checks. Editing is refused with a dialog naming
     * the owner only when the member count exceeds the creator limit and the user is not the
     * owner; for internal groups it must also be true that the name cannot be modified. For
     * example, with a limit of 200, a non-owner in an external group of 250 members gets the
     * dialog, while one in a group of 150 reaches the editor.
     */
    @Override
    public void openGroupNameEdit() {
        ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (item == null) {
            super.openGroupNameEdit();
            return;
        }

        boolean isModifyForbidded = item.isInternalGroup() && !item.canModifyName()
                && !GroupSettingEngine.getInstance().isLoginUserOwner();

        boolean isModifyForbiddedForManagerVersion = !item.isInternalGroup()
                && !GroupSettingEngine.getInstance().isLoginUserOwner();

        boolean isNotBelong = item.getMemberCount() > ConversationEngine.getGroupCreatorModifyNameLimit();

        if (isNotBelong && (isModifyForbidded || isModifyForbiddedForManagerVersion)) {
            BaseDialogUtil.showSimpleMessageDialog(
                    this, null,
                    WwUtil.formatString(
                            item.isInternalGroup() ? ResourceIds11.modify_name_forbidden_internal : ResourceIds11.modify_name_forbidden_external,
                            ConversationEngine.getInstance().getConversationTitle(item.getOwnerId(), mConversationId)
                    ),
                    WwUtil.getString(ResourceIds11.dialog_ok),
                    null);
            return;
        }
        super.openGroupNameEdit();
    }

    /**
     * The member grid has two lines, with six columns on wide screens and five otherwise; the base
     * method is not invoked.
     */
    @Override
    public void initMemberLayout() {
        if (isWideScreen()) {
            mMemberView.setLineAndColumn(2, 6);
        } else {
            mMemberView.setLineAndColumn(2, 5);
        }
    }

    /**
     * Stores the new vertical offset t before recomputing, so updateTopBarState sees the current
     * position.
     */
    @Override
    public void onSettingScrollChanged(View view, int l, int t, int oldl, int oldt) {
        super.onSettingScrollChanged(view, l, t, oldl, oldt);

        nowScrollY = t;
        updateTopBarState();
    }

    /**
     * Result 2 from the admin-transfer screen (request 10000) exits the group with a no-op
     * callback; any other result or request code goes to the base handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 10000:
                if (resultCode != 2) {
                    super.onActivityResult(requestCode, resultCode, data);
                    return;
                }
                exitConversation(new ISuccessCallback() {
                    @Override
                    public void onResult(int errorCode) {
                    }
                });
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Re-evaluates the auto-reply, anti-spam and welcome-message rows on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateAutoReplyRobotItem();
        updateAntiSpamItem();
        refreshWelcomeMessageItem();
    }

    /**
     * Reports the tap first. A WWB room viewed by a customer-service account then gets the
     * go-to-manager dialog (request 8); every other case opens the welcome-message confirmation
     * screen with request code 11 and the current welcome info. Exceptions are caught and logged.
     */
    @Override
    public void onWelcomeMessageClicked() {
        try {
            SS.report(79505667, "group_welcome_tag", 1);
            boolean isRobot = ConversationEngine.getInstance().findItemByRemoteId(
                    mConversationId).getConversation().IsExternalCRMRoomWWB()
                    && CustomerServiceProvider.getCustomerService().isSelfCustomerServer();
            if (isRobot) {
                BaseDialogUtil.showMessageDialog(this, null, BaseStringUtil.getText(ResourceIds11.welcome_msg_manager_tip), WwUtil.getString(ResourceIds11.go_to_group_manager), WwUtil.getString(ResourceIds11.dialog_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        if (arg1 == DialogInterface.BUTTON_POSITIVE) {
                            startActivityForResult(createManagerIntent(), 8);
                        }
                    }
                });
            } else {
                CustomerServiceProvider.getCustomerService()
                        .startEnterpriseGrpWelcomeMsgConfirmActivity(this, 11, mConversationId, getWelcomeMessageInfo());
            }
        } catch (Throwable e) {
            Logger3.warn(TAG, "onGrpWelcomeMessaegItemClick", e.getMessage());
        }
    }

    /**
     * After the base robot row is set up, also refreshes the auto-reply and room-template rows.
     */
    @Override
    public void initRobotItem() {
        super.initRobotItem();
        updateAutoReplyRobotItem();
        updateRoomTemplateItem();
    }

    /**
     * Button two on the name row stays hidden unless options are disabled; the auto-reply and
     * anti-spam rows are then refreshed.
     */
    @Override
    public void updateView() {
        super.updateView();

        if (!isOptionDisabled()) {
            mGroupNameView.setButtonTwo("");
            mGroupNameView.setButtonTwoVisible(false);
        }

        updateAutoReplyRobotItem();

        updateAntiSpamItem();
    }
}
