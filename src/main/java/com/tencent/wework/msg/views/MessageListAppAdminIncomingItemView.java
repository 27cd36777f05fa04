/*
 * Row for incoming member applications (view type 19). It finds or inflates a
 * MessageListAppAdminItemView in the content container once, and while that view is visible fills
 * it with title, icon, subject, description and the record's status. The item view's apply buttons
 * report to applyActionListener. For agree or refuse, the listener first asks the enterprise
 * manager whether to stop, counts the tap, and sends the request with the last bound record, only
 * logging the result code. The join-list button opens the member list screen. All of these use the
 * context given to the constructor.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.enterprisemgr.api.ApplyMemberEntity;
import com.tencent.wework.foundation.model.pb.TeamCommon;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

import unnamed.EnterpriseMgrProvider;
import unnamed.LayoutRes;
import unnamed.Logger;
import unnamed.ViewUtil;

public class MessageListAppAdminIncomingItemView extends MessageListAppAdminBaseItemView
{
    /**
     * Cached after the first lookup by getMessageListAppAdminItemView.
     */
    public MessageListAppAdminItemView mMessageListAppAdminItemView = null;

    /**
     * Agree and refuse cast this context to SuperActivity, so the view must be built with such an
     * activity for those buttons to work.
     */
    public Context context = null;

    public MessageListAppAdminIncomingItemView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.message_list_item_app_admin_incoming_view_content_holder;
    }

    @Override
    public int getItemLayoutResId() {
        return LayoutRes.message_list_item_app_admin_incoming_message_view;
    }

    public final MessageListAppAdminItemView getMessageListAppAdminItemView() {
        if (mMessageListAppAdminItemView == null) {
            // The view is found or inflated from the container once and then cached. The click
            // listener and the apply-button listener are attached only on that first call.
            mMessageListAppAdminItemView = (MessageListAppAdminItemView) ViewUtil.findOrInflateWithLayout(this, ActionIds.listContainerId, ActionIds.listItemTypeId, getItemLayoutResId());
            mMessageListAppAdminItemView.setOnClickListener(this);
            mMessageListAppAdminItemView.setJoinApplyBtnClickListener(applyActionListener);
        }

        return mMessageListAppAdminItemView;
    }

    @Override
    public void setAppAdminContent(TeamCommon.ApplicationRecord applicationRecord,
                                   CharSequence content,
                                   String iconUrl,
                                   boolean hasExtraState,
                                   CharSequence extraContent,
                                   CharSequence description,
                                   String fileUrl,
                                   CharSequence buttonText,
                                   String h5Link) {
        super.setAppAdminContent(applicationRecord, content, iconUrl, hasExtraState, extraContent, description, fileUrl, buttonText, h5Link);

        // While the item view is not visible nothing is filled, but the base class has still
        // stored the record and URLs.
        if (ViewUtil.isVisible(getMessageListAppAdminItemView())) {
            getMessageListAppAdminItemView().setTitle(content);
            getMessageListAppAdminItemView().setIconUrl(iconUrl, hasExtraState);
            getMessageListAppAdminItemView().setSubject(extraContent);
            getMessageListAppAdminItemView().setDescription(description);
            // -1 is passed when the message has no application record.
            getMessageListAppAdminItemView().setStatus(applicationRecord != null ? applicationRecord.status : -1);
        }
    }

    @Override
    public int getType() {
        return 19;
    }

    public ApplyActionListener applyActionListener = new ApplyActionListener() {
        @Override
        public void onRefuseClick(View v) {
            // When the enterprise manager says to stop, neither the count nor the request happens.
            if (EnterpriseMgrProvider.getInstance().shouldInterruptApply((SuperActivity) getViewContext(MessageListAppAdminIncomingItemView.this))) {
                return;
            }

            StatisticsUtil.reportCount(78502577, "checkApplication_card_refuse", 1);

            // Wraps the record from the latest bind. The request's error code only reaches the
            // log.
            ApplyMemberEntity applyMemberEntity = new ApplyMemberEntity(applicationRecord);
            EnterpriseMgrProvider.getInstance().refuseApply((SuperActivity) getViewContext(MessageListAppAdminIncomingItemView.this), applyMemberEntity, new ICommonResultCallback() {
                    @Override
                    public void onResult(int errCode) {
                        Logger.v("MessageListAppAdminIncomingItemView", "refuseApply errCode:", errCode);
                    }
            });
        }

        @Override
        public void onJoinListClick(View v) {
            // Opens the activity class supplied by the enterprise manager, with no extras.
            Intent intent = new Intent(getViewContext(MessageListAppAdminIncomingItemView.this), EnterpriseMgrProvider.getInstance().getApplyForJoinMemberListActivityClass());
            getViewContext(MessageListAppAdminIncomingItemView.this).startActivity(intent);
        }

        @Override
        public void onAgreeClick(View v) {
            if (EnterpriseMgrProvider.getInstance().shouldInterruptApply((SuperActivity) getViewContext(MessageListAppAdminIncomingItemView.this))) {
                return;
            }

            StatisticsUtil.reportCount(78502577, "checkApplication_card_agree", 1);

            ApplyMemberEntity applyMemberEntity = new ApplyMemberEntity(applicationRecord);
            EnterpriseMgrProvider.getInstance().agreeApply((SuperActivity) getViewContext(MessageListAppAdminIncomingItemView.this), applyMemberEntity, new ICommonResultCallback() {
                @Override
                public void onResult(int errCode) {
                    Logger.v("MessageListAppAdminIncomingItemView", "agreeApply errCode:", errCode);
                }
            });
        }
    };

    public static Context getViewContext(MessageListAppAdminIncomingItemView view){
        return view.context;
    }

    /**
     * Callbacks for the item view's agree, refuse and join-list buttons.
     */
    public interface ApplyActionListener {
        void onAgreeClick(View v);

        void onRefuseClick(View v);

        void onJoinListClick(View v);
    }
}
