/*
 * Shows a group's QR code screen with a bottom bar for forwarding, saving and, for external groups
 * only, sharing to WeChat, plus a tip line chosen by group type and corp mode. createIntent packs
 * the conversation id under the "conv_id" extra. onCreate runs the base setup first, then finds
 * the bottom bar and its buttons, looks up the conversation to decide whether the share button is
 * visible, and hooks the base class's layout listener to the spacer view. It ends with
 * refreshView. refreshView re-reads the conversation, sets the tip text and asks the base class to
 * recompute the header height once the new text is laid out.
 */
package com.tencent.wework.msg.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.statistics.SS;

import unnamed.ColorRes3;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.BaseStringUtil;
import unnamed.ResourceIds11;
import unnamed.EnterpriseMgrProvider;

public class GroupQrCodeNewActivity extends GroupQrCodeNewBaseAvtivity {
    private static final String TAG = "ExternalGroupQrCodeActivity";

    private ViewGroup mInfoContainer;
    @Nullable
    private ConversationItem mConversationItem;

    /**
     * Uses the application context rather than an activity, so the intent can be built from
     * anywhere. The caller only has to supply the conversation id.
     */
    public static Intent createIntent(final long conversationId) {
        final Intent intent = new Intent(WwUtil.appContext, GroupQrCodeNewActivity.class);
        intent.putExtra("conv_id", conversationId);
        return intent;
    }

    public static void launchForConversation(final long conversationId) {
        WwUtil.startActivity(createIntent(conversationId));
    }

    /**
     * Returns false until onCreate has looked up the conversation, and also when that lookup found
     * no item.
     */
    public final boolean isExternalGroup() {
        return mConversationItem != null && mConversationItem.hasExtraNewFlag8();
    }

    /**
     * Called from both onCreate and refreshView, so the status bar colour and title are reapplied
     * after every refresh.
     */
    public final void setupTopBar() {
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes3.qrcode_status_bar_color), true);

        topBarView.setGrayStyle(false);

        topBarView.setButton(2, 0, ResourceIds11.group_qrcode_title);

        topBarView.setButton(8, 0, 0);
    }

    @Override
    public int getLayoutId() {
        return ResourceIds6.group_qrcode_new_activity;
    }

    @Override
    public MultiPhotoImageView getAvatarImageView() {
        return (MultiPhotoImageView) findViewById(ViewIds4.qrcode_avatar);
    }

    @Override
    public TextView getNameTextView() {
        return (TextView) findViewById(ViewIds4.qrcode_name);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mHeaderLayout comes from the base class, so this lookup only works after super.onCreate
        // has run.
        mInfoContainer = (ViewGroup) mHeaderLayout.findViewById(ViewIds4.qrcode_info_container);

        // Every bottom button below is searched inside mBottomLayout, so this must stay ahead of
        // the forward, save and share lookups.
        mBottomLayout = ViewUtil.findOrInflateWithLayout(getWindow().getDecorView(), ViewIds4.qrcode_bottom_stub, ViewIds4.qrcode_bottom_layout, ResourceIds6.group_qrcode_bottom_layout);
        mForwardBtn = mBottomLayout.findViewById(ViewIds4.qrcode_forward_btn);
        mSaveBtn = mBottomLayout.findViewById(ViewIds4.qrcode_save_btn);
        setupTopBar();

        mWechatShareBtn = mBottomLayout.findViewById(ViewIds4.qrcode_wechat_share_btn);

        // The item is cached for isExternalGroup and for the statistics report at the end of
        // onCreate. A null result simply counts as an internal group.
        mConversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConvId);
        if (isExternalGroup()) {
            ViewUtil.setVisible(this.mWechatShareBtn);
            this.mWechatShareBtn.setOnClickListener(this.mOnClickListener);
        } else {
            ViewUtil.setGone(this.mWechatShareBtn);
        }

        mForwardBtn.setOnClickListener(mOnClickListener);
        mSaveBtn.setOnClickListener(mOnClickListener);

        // The base listener repositions the bottom bar from the spacer's bottom edge each time the
        // spacer is laid out.
        getSpacerView().addOnLayoutChangeListener(mShareIconLayoutListener);
        getSpacerView().setBackgroundResource(DrawableRes2.qrcode_spacer_bg);
        ViewUtil.setVisible(mShareIcon);
        mShareIcon.setImageResource(DrawableRes2.qrcode_share_icon);

        // Runs last so the tip and header work on views that are already found and configured.
        refreshView();

        // The plain count is sent on every show. External groups send a second report carrying the
        // remote id, and mConversationItem is known to be non-null there because isExternalGroup
        // checked it.
        SS.reportCount(79506119, "innergroup_qr_show", 1);
        if (isExternalGroup()) {
            SS.reportCountWithExtra(79506168, "intergroup_qrcode_view", 1L, String.valueOf(mConversationItem.getRemoteId()));
        }
    }

    @Override
    public int getQRCodeSize() {
        return WwUtil.dip2px(170);
    }

    /**
     * super.refreshView runs first, so the visibility settings below win over anything it set. The
     * bottom bar is always forced visible, so the share icon, which copies its visibility, is
     * visible too.
     */
    @Override
    public void refreshView() {
        super.refreshView();

        ViewUtil.setVisibleOrGone(mBottomLayout, true);
        ViewUtil.setVisibleOrGone(mShareIcon, ViewUtil.isVisible(mBottomLayout));
        setupTopBar();

        // Looks the conversation up again instead of using mConversationItem, so the tip follows
        // the current flag. The external check comes first, then personal-mode corp, then
        // government industry, then the default text.
        final ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConvId);

        if (item != null && item.hasExtraNewFlag8()) {
            getTipView().setText(WwUtil.getString(ResourceIds11.group_qrcode_tip_external));
        } else if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
            getTipView().setText(WwUtil.getString(ResourceIds11.group_qrcode_tip_personal));
        } else if (EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry()) {
            getTipView().setText(WwUtil.getString(ResourceIds11.group_qrcode_tip_default));
        } else {
            getTipView().setText(BaseStringUtil.getString(ResourceIds11.group_qrcode_tip_default));
        }

        // Must follow setText: the header height depends on the tip's line count, which is only
        // known after the new text is measured.
        updateHeaderHeight();

        // Forces a new layout pass so the spacer listener and header sizing see the updated
        // content.
        mContainerView.requestLayout();
    }

    /**
     * One listener is shared by all three bottom buttons and dispatches on the view id. Clicks
     * from any other id do nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == ViewIds4.qrcode_forward_btn) {
                GroupQrCodeNewActivity.this.forwardQRCodeToConversation();
            } else if (id == ViewIds4.qrcode_save_btn) {
                GroupQrCodeNewActivity.this.checkStoragePermissionAndSave();
            } else if (id == ViewIds4.qrcode_wechat_share_btn) {
                GroupQrCodeNewActivity.this.shareQRCodeToWechat();
            }
        }
    };
}
