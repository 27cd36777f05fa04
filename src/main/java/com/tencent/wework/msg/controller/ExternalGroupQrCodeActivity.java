/*
 * Shows a QR code for joining an external group conversation, building on a base QR activity that
 * supplies the shared views and the forward, share and save actions. onCreate reads a ticket extra
 * before the base setup so that requestQRCode can pass it to the conversation service. It then
 * inflates the bottom bar, wires its three buttons to one click listener and calls refreshView.
 * refreshView and setSnapshotMode rebuild the top bar, tip, validity and hint texts on each call,
 * looking the conversation up again through ConversationEngine by mConvId. Share statistics are
 * reported only when the launching intent carries a true "from_group_manager_entrance_setting"
 * extra.
 */
package com.tencent.wework.msg.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.AttrRes;
import unnamed.ColorRes;
import unnamed.DimenRes;
import unnamed.DrawableRes;
import unnamed.ViewIds;
import unnamed.LayoutRes;
import unnamed.ViewUtil;
import unnamed.StrRes;
import unnamed.EnterpriseMgrProvider;
import unnamed.GroupSettingEngine;
import unnamed.WeworkMember;
import com.tencent.wework.foundation.model.pb.WwConversation;
import unnamed.AccountProvider;

public class ExternalGroupQrCodeActivity extends GroupQrCodeNewBaseAvtivity {

    private static final String TAG = "ExternalGroupQrCodeActivity";
    /**
     * Type codes for reportShareEntry; each one maps to its own reported key.
     */
    private static final int TYPE_FORWARD = 1;
    private static final int TYPE_ONSAVE = 2;
    private static final int TYPE_WX = 0;
    /**
     * Pixel sizes read once when the activity is constructed; getQRCodeSize uses margin and
     * paddingTop, and onCreate uses padding for the spacer's side margins.
     */
    private int paddingTop = WwUtil.getDimensionPixelSize(DimenRes.QR_PADDING_TOP);
    private int padding = WwUtil.getDimensionPixelSize(DimenRes.QR_PADDING);
    private int margin = WwUtil.getDimensionPixelSize(DimenRes.QR_MARGIN);

    /**
     * The intent carries only the long "conv_id" extra, so launches through here have no ticket
     * and no entrance flag, and reportShareEntry reports nothing for them.
     */
    public static Intent createIntent(long convId) {
        final Intent intent = new Intent(WwUtil.sContext, ExternalGroupQrCodeActivity.class);
        intent.putExtra("conv_id", convId);

        return intent;
    }

    public static void launchForConversation(long convId) {
        WwUtil.startActivity(createIntent(convId));
    }

    /**
     * Used by setSnapshotMode when a non-personal group has reached its WeChat interflow member
     * limit; the limit is formatted into the text.
     */
    public String getCountText(int limit) {
        return WwUtil.formatString(StrRes.STR_COUNT_FORMAT, limit);
    }

    /**
     * Returns a fixed string resource; setSnapshotMode picks it when the view is a snapshot, the
     * chat is personal or the member count is below the limit.
     */
    public String getFallbackText(int limit) {
        return WwUtil.getString(StrRes.STR_FALLBACK);
    }

    public final void updateGovVisibility() {
        // Outside government-industry corps the option item is hidden; inside them its visibility
        // is left as the layout set it.
        if(!EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry()) {
            getOptionItemView().setVisibility(View.GONE);
        } else {
            final ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(mConvId);
            // The conversation may not be in the local cache, in which case nothing more is done.
            if (conv == null) {
                return;
            }

            boolean ownerSelf = false;
            long uid = AccountProvider.getInstance().getVid();
            if (conv.getOwnerVid() == uid) {
                ownerSelf = true;
            } else {
                for (WwConversation.ConvMember member : conv.getMembers()) {
                    if (member.userRemoteId == uid) {
                        ownerSelf = true;
                        break;
                    }
                }
            }
        }
    }

    // from_group_manager_ticket_for_qr_code
    private String mTicketForQRCode = "";

    /**
     * A null intent keeps the initial empty ticket, but an intent without the extra sets the
     * ticket to null, because getStringExtra returns null for an absent key.
     */
    public final void readTicket(Intent intent) {
        if (intent != null) {
            mTicketForQRCode = intent.getStringExtra("from_group_manager_ticket_for_qr_code");
        }
    }

    /**
     * Nothing is reported unless the entrance flag is true, and a type other than the three codes
     * matches no case and reports nothing.
     */
    public final void reportShareEntry(int type) {
        boolean isNewType = false;
        Intent intent = getIntent();
        if (intent != null) {
            isNewType = intent.getBooleanExtra("from_group_manager_entrance_setting", false);
        }
        if (isNewType) {
            switch (type) {
                case TYPE_WX: {
                    // All three cases use the same report id with a distinct key and a value of 1.
                    SS.reportKeyValue(79503205, "customer_group_app_profile_qr_wx", 1);
                    break;
                }
                case TYPE_FORWARD: {
                    SS.reportKeyValue(79503205, "customer_group_app_profile_qr_refer", 1);
                    break;
                }
                case TYPE_ONSAVE: {
                    SS.reportKeyValue(79503205, "customer_group_app_profile_qr_save", 1);
                    break;
                }
            }
        }
    }

    /**
     * Called from onCreate and again from every refreshView, so the title follows the
     * conversation's current state.
     */
    public final void setupTopBar() {
        adjustSystemStatusBar(null, Integer.valueOf(WwUtil.getColor(ColorRes.STATUS_BAR_BG)), true);

        String text = WwUtil.getString(StrRes.STR_TOP_BAR_TITLE);

        final ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(mConvId);
        // For example, in a personal-mode corp a conversation with a non-zero person room type
        // gets an empty subtitle; a conversation missing from the cache keeps the normal title.
        if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()
                && conv != null && conv.getPersonRoomType() != 0L) {
            text = "";
        }

        topBarView.setGrayStyle(false);
        topBarView.setSubTitleButton(0, text);
        // A unit of 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel sizes from the dimension
        // resources apply unscaled.
        topBarView.getButton(48).setTextSize(0, WwUtil.getDimensionPixelSize(DimenRes.TEXT_SIZE_NORMAL));
        topBarView.getButton(48).setTextColor(WwUtil.getThemeColor(this, AttrRes.SUBTITLE_TEXT_COLOR));

        topBarView.setButton(2, 0, StrRes.STR_TOP_BAR_BUTTON);
        topBarView.getButton(2).setTextSize(0, WwUtil.getDimensionPixelSize(DimenRes.TEXT_SIZE_BUTTON));
        topBarView.getButton(2).setTextColor(WwUtil.getColor(ColorRes.TOP_BAR_BUTTON_TEXT));
        topBarView.setButton(8, 0, 0);
    }

    @Override
    public void requestQRCode(Conversation conversation, ICommonResultDataISBsCallback callback) {
        // The ticket read in onCreate goes along with the conversation, and the result is
        // delivered through the callback.
        ConversationEngine.getConversationService3().GetConversationQRCode(conversation, mTicketForQRCode, callback);
    }

    @Override
    public void onShareSucceeded() {
        // The entrance-specific report depends on the intent flag, while the WeChat share count is
        // increased on every success.
        reportShareEntry(TYPE_WX);
        SS.increaseCount(SS.EmCountReportItem.SHARE_CODE_IN_WECHAT, 1);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ACTIVITY_EXTERNAL_GROUP_QR_CODE;
    }

    @Override
    public MultiPhotoImageView getAvatarImageView() {
        return (MultiPhotoImageView) findViewById(ViewIds.AVATAR_VIEW);
    }

    @Override
    public TextView getNameTextView() {
        return (TextView)findViewById(ViewIds.NAME_VIEW);
    }

    @Override
    public CharSequence getErrorHint() {
        final ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(mConvId);
        if (conv != null) {
            // The conversation is loaded into GroupSettingEngine first so that getMemberCount
            // returns the count for mConvId.
            GroupSettingEngine.getInstance().loadConversation(mConvId);
            int count = GroupSettingEngine.getInstance().getMemberCount();
            // With a threshold of 200, an external group of 200 members gets the hint formatted
            // with 200, while 199 members gives an empty hint.
            if (conv.isExternal() && count >= GroupQrCodeAvtivity.getOverPeopleThreshold()) {
                return WwUtil.formatString(
                        conv.isPersonalChat()
                                ?StrRes.STR_ERROR_HINT_PERSONAL:StrRes.STR_ERROR_HINT,
                        GroupQrCodeAvtivity.getOverPeopleThreshold());
            }
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ticket is read before super.onCreate so it is already set if the base setup requests
        // the QR code.
        readTicket(getIntent());
        super.onCreate(savedInstanceState);

        // The bottom bar is found in, or inflated into, the root layout, and the three buttons are
        // then looked up inside it.
        mBottomLayout = ViewUtil.findOrInflateWithLayout(mRootLayout,
                 ViewIds.BOTTOM_LAYOUT_ID, ViewIds.BOTTOM_LAYOUT_INNER_ID, LayoutRes.QR_CODE_BOTTOM_BAR);
        mForwardBtn = mBottomLayout.findViewById(ViewIds.FORWARD_BTN);
        mWechatShareBtn = mBottomLayout.findViewById(ViewIds.WECHAT_SHARE_BTN);
        mSaveBtn = mBottomLayout.findViewById(ViewIds.SAVE_BTN);

        setupTopBar();
        mForwardBtn.setOnClickListener(mOnClickListener);

        ConversationEngine.getInstance().findItemByRemoteId(mConvId);
        ViewUtil.setVisible(mWechatShareBtn);
        if (ViewUtil.isVisible(mWechatShareBtn)) {
            mWechatShareBtn.setOnClickListener(mOnClickListener);
        }
        mSaveBtn.setOnClickListener(mOnClickListener);

        getSpacerView().setBackgroundResource(DrawableRes.BACKGROUND_RES);

        getSpacerView().addOnLayoutChangeListener(mShareIconLayoutListener);

        ViewUtil.setVisible(mShareIcon);

        // The cast requires the spacer's layout params to be LinearLayout ones; any other parent
        // type throws ClassCastException here.
        LinearLayout.LayoutParams spacerLayoutParams = (LinearLayout.LayoutParams) getSpacerView().getLayoutParams();
        spacerLayoutParams.leftMargin = spacerLayoutParams.rightMargin = padding;
        getSpacerView().setLayoutParams(spacerLayoutParams);

        updateGovVisibility();

        // Runs last so that every view wired above is filled with the current conversation state.
        refreshView();
    }

    @Override
    public int getQRCodeSize() {
        // For example, a 1080 px screen with a 40 px margin and a 30 px top padding gives 1080 -
        // (40 + 30) * 2 = 940 px.
        return WwUtil.getScreenWidth() - (margin + paddingTop) * 2;
    }

    @Override
    public String getValidUntilText() {
        return WwUtil.getString(StrRes.STR_VALID_UNTIL);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // The bottom bar is shown only while the status text view is hidden, and the share icon
        // follows the bottom bar. setSnapshotMode(false) below then makes the icon invisible again
        // for the on-screen view.
        ViewUtil.setVisibleOrGone(mBottomLayout, !ViewUtil.isVisible(getStatusTextView()));
        ViewUtil.setVisibleOrGone(mShareIcon, ViewUtil.isVisible(mBottomLayout));

        setupTopBar();
        setSnapshotMode(false);
        updateHeaderHeight();

        final ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(mConvId);
        // A conversation missing from the cache yields owner vid 0, which is compared with the
        // current account's vid.
        long adminVid = conv == null ? 0L : conv.getOwnerVid();
        long currentVid = AccountProvider.getInstance().getCurrentVid();
        boolean isOwyner = adminVid == currentVid;

        getValidityTextView().setTextSize(0, WwUtil.getDimensionPixelSize(DimenRes.TEXT_SIZE_NORMAL));
        getValidityTextView().setTextColor(WwUtil.getThemeColor(this, AttrRes.HINT_TEXT_COLOR));

        boolean field = false;
        final Intent intent = getIntent();
        if (intent != null) {
            field = intent.getBooleanExtra("from_group_manager_entrance_setting", false);
        }
        // The entrance hint appears only for a non-owner who arrived with the entrance flag; in
        // every other case the hint view is gone.
        if (field && !isOwyner) {
            getHintTextView().setText(WwUtil.getString(StrRes.STR_ENTRANCE_HINT));
            getHintTextView().setTextSize(0, WwUtil.getDimensionPixelSize(DimenRes.TEXT_SIZE_NORMAL));
            getHintTextView().setTextColor(WwUtil.getThemeColor(this, AttrRes.HINT_TEXT_COLOR));
        } else {
            ViewUtil.applyVisibility(getHintTextView(), View.GONE);
        }
    }

    @Override
    public void onBeforeShare() {
        super.onBeforeShare();
    }

    @Override
    public void setSnapshotMode(boolean isSnapshot) {
        String statusText;
        final ConversationItem conv = ConversationEngine.getInstance().findItemByRemoteId(mConvId);
        // Interflow limits apply only to a first WeChat room or to a corp verified for WeChat
        // interflow. Otherwise the default status text is used.
        if (conv != null && (conv.isFirstWxRoom()
                || EnterpriseMgrProvider.getInstance().isVerifiedCorpForWechatInterflow())) {
            int memberSize = ConversationEngine.getWechatInterflowMemberLimit(conv.getConversationId());
            // For example, with a limit of 500 a 500-member group chat shows the count text on
            // screen but the fallback text in a snapshot.
            if (!isSnapshot && !conv.isPersonalChat() && conv.getMemberCount() >= memberSize) {
                statusText = getCountText(memberSize);
            } else {
                statusText = getFallbackText(memberSize);
            }
        } else {
            statusText = WwUtil.getString(StrRes.STR_STATUS_DEFAULT);
        }
        getTipView().setText(statusText);

        String validStr = "";
        if (isSnapshot) {
            ViewUtil.setVisible(mShareIcon);
            // the shared code stays valid for seven days from now
            validStr = WwUtil.formatString(StrRes.STR_SHARE_VALID_FORMAT,
                    DateFormat.format(WwUtil.getString(StrRes.STR_DATE_FORMAT), ConversationEngine.getEstimatedServerTime() * 1000L + 1000L * 60 * 60 * 24 * 7));
        } else {
            ViewUtil.setInvisible(mShareIcon);
            validStr = getValidUntilText();
        }
        getValidityTextView().setText(validStr);
    }

    @Override
    public int getBaseHeaderHeight() {
        // The 150 dp header height is converted to pixels for the current screen density.
        return WwUtil.dp2px(150.0F);
    }

    /**
     * One listener serves all three buttons and dispatches by view id to the inherited actions;
     * any other id does nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == ViewIds.FORWARD_BTN) {
                forwardQRCodeToConversation();
            } else if (id == ViewIds.WECHAT_SHARE_BTN) {
                shareQRCodeToWechat();
            } else if (id == ViewIds.SAVE_BTN) {
                checkStoragePermissionAndSave();
            }
        }
    };
}
