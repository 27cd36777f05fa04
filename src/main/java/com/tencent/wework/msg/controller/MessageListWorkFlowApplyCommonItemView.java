/*
 * Shows a workflow approval message as a full-width card in the message list, and tapping the card
 * opens its detail page in a web view. bindData takes the apply info from the message. On the
 * first bind it looks up the content and bottom-bar child views, caches them and attaches the
 * click listener; every bind then fills them. The listener reads applyMessage and contentView4
 * when the tap happens, so a reused view opens the item that was bound to it most recently.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.views.MessageListApplyCommContentItemView;
import com.tencent.wework.msg.views.MessageListBaseItemView;
import com.tencent.wework.msg.views.MessageListItemViewBottomBar;
import com.tencent.wework.setting.api.AppItemData;

import unnamed.DrawableRes2;
import unnamed.EnterpriseProvider;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;
import unnamed.WebNavigator;

public class MessageListWorkFlowApplyCommonItemView extends MessageListBaseItemView {

    public WwRichmessage.ApplyMessage applyMessage;

    public MessageListApplyCommContentItemView contentView4;

    public MessageListItemViewBottomBar bottomBar2;

    /**
     * Only message types 24 and 25 map to an app id, and every other type skips the app check. For
     * a mapped app, a missing app record shows a toast, and an app that is not open leads to its
     * info page. Either case returns before the web page is opened.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int type = getType();
            int appId = 0;
            if (24 == type) {
                appId = 10018;
            } else if (25 == type) {
                appId = 10019;
            }

            if (0 != appId) {
                AppItemData data = EnterpriseProvider.getService().obtainAppItemData_EnterpriseAppInfoActivity(appId);
                if (null == data) {
                    Logger7.v("MessageListWorkFlowApplyCommonItemView", "onClick obtainAppItemData null");

                    ToastUtil2.showToast(ResourceIds11.appDataUnavailable, 0);
                    return;
                } else if (!data.isOpen) {
                    Logger7.v("MessageListWorkFlowApplyCommonItemView", "onClick obtainAppItemData not open");
                    EnterpriseProvider.getService().open_EnterpriseAppInfoActivity(getContext(), data);
                    return;
                }
            }

            // Nothing opens until bindData has set applyMessage.
            if (null != applyMessage) {
                // Counts one detail click for statistics before the web page is started.
                StatisticsUtil.reportCount(StatisticsUtil.EmCountReportItem.AskApprovalMsgDetailClickCnt, 1);
                WebNavigator.getService().startWebActivityForWorkflow(WwUtil.getString(ResourceIds11.workflowWebTitle), contentView4.getUrl(), 0, null);
            }
        }
    };

    public MessageListWorkFlowApplyCommonItemView(Context context) {
        super(context);
    }

    public MessageListWorkFlowApplyCommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSetBackground() {
        super.onSetBackground();

        getContentView().setBackgroundResource(DrawableRes2.cardBackground);
    }

    @Override
    public int getItemStyle() {
        return MessageListBaseItemView.ItemStyle.CARD;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.applyCommonItemLayout;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem baseMessage) {
        applyMessage = baseMessage.getWorkFlowApplyInfo();

        // The child lookup and listener registration run once per view, and later binds reuse the
        // cached views. That is why setData must run on every bind to replace the previous item's
        // content.
        if (null == contentView4) {
            contentView4 = (MessageListApplyCommContentItemView) getContentView().findViewById(ViewIds4.applyContentView);
            getContentView().setOnClickListener(clickListener);
        }
        contentView4.setData(baseMessage.getTitle(), applyMessage);

        if (null == bottomBar2) {
            bottomBar2 = (MessageListItemViewBottomBar) getContentView().findViewById(ViewIds4.bottomBar);
        }

        bottomBar2.setContent(DrawableRes2.bottomBarIcon, WwUtil.getString(ResourceIds11.applyBottomBarText));
    }

    @Override
    public void setPhotoImage(String url, int defaultRes) {
        // Ignores the given url and default resource and always shows the default avatar with no
        // url.
        super.setPhotoImage(null, DrawableRes2.defaultAvatar);
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public int getType() {
        // 62 matches neither 24 nor 25, so the listener goes straight to the URL check.
        return 62;
    }
}
