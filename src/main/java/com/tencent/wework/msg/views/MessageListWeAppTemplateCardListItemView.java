/*
 * Shows a WeApp template message as a full-width card without a title, and turns taps on it into
 * navigation. bindContentView must run before bindData, since bindData hands the entity to the
 * cardView field that bindContentView assigns. Taps on the profile entry open the WeApp profile;
 * any other tap, including one forwarded from a key-value row, launches the WeApp at its enter
 * path.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.api.FutureCallback;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.AppletNavigator;
import unnamed.LayoutRes;
import unnamed.LogUtil;
import unnamed.TuringOaidManager;
import unnamed.ViewIds;

// 小程序的模版卡片
public class MessageListWeAppTemplateCardListItemView extends MessageListBaseItemView {
    public MessageListWeAppTemplateCardView cardView;
    /**
     * Set by bindData; jumpToWeApp and showWeAppProfile read weappInfo from it, so they need
     * bindData to have run first.
     */
    public WwRichmessage.WeAppTemplateMsg templateMsg;

    public MessageListWeAppTemplateCardListItemView(Context context) {
        super(context);
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }

    @Override
    public int getLayoutId() {
        return MessageListBaseItemView.ResourceIds.weAppCardLayoutId;
    }

    @Override
    public int getContentLayoutId() {
        return LayoutRes.im_weapp_template_card_item_layout;
    }

    @Override
    public int getType() {
        return 137;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isCardStyle() {
        return true;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        // The message entity must be a WeAppTemplateMsg, otherwise the cast throws
        // ClassCastException.
        templateMsg = (WwRichmessage.WeAppTemplateMsg) messageItem.getMessageEntity();
        cardView.setData(templateMsg);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();
        cardView = (MessageListWeAppTemplateCardView) getContentView();
        // Both child registrations store this view as the card's childClickListener, so a tap on a
        // key-value row reaches onClick with the list view as its argument.
        cardView.setOnClickListener(this);
        cardView.setChildOnClickListener(ViewIds.weapp_profile_entry, this);
        cardView.setChildOnClickListener(ViewIds.kv_list, this);
    }

    public final void jumpToWeApp() {
        // With no enter path there is nothing to open; the card also hides its arrow in that case.
        if (TextUtils.isEmpty(templateMsg.weappInfo.enterPath)) return;
        boolean isFromLambChat = false;
        if (ConversationEngine.getInstance().isConversationActive2(conversationLocalId)) {
            isFromLambChat = true;
        }
        // visitScene is 1007 when isConversationActive2 is true for this conversation and 1008
        // otherwise; launch errors are only logged with their code.
        AppletNavigator.getLauncher().obtain(templateMsg.weappInfo.username, templateMsg.weappInfo.appid)
                .pkgType(0)//appbrandtype
                .enterPath(templateMsg.weappInfo.enterPath)
                .visitScene(isFromLambChat ? 1007 : 1008)
                .fromScene(IdKey_78503230.FromScene.CONVERSATION) //来源
                .observeOn(new FutureCallback() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        LogUtil.log("MessageListWeAppTemplateCardListItemView", "jump to wework program error", errCode);
                    }

                    @Override
                    public void onComplete() {
                    }
                })
                .launch(getContext());
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every target before the id check.
        super.onClick(v);
        int vId = v.getId();
        if (vId == ViewIds.weapp_card_content) {
            jumpToWeApp();
        } else if (vId == ViewIds.weapp_profile_entry) {
            showWeAppProfile();
        } else {
            // Any other id, such as the kv list reported by row clicks or the card itself, also
            // launches the WeApp.
            jumpToWeApp();
        }
    }

    public final void showWeAppProfile() {
        // The context must be an Activity; both result callbacks are empty, so a failure is not
        // reported.
        TuringOaidManager.getInstance().AppBrandLauncher_showProfile((Activity) getContext(),
                templateMsg.weappInfo.username, templateMsg.weappInfo.appid, 0, new FutureCallback() {
                    @Override
                    public void onError(int errCode, String errMsg) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
