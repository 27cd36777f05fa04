/*
 * bindData takes a VirtualRecommCorpVidInfo entity, stores its corpid in the inherited corpId
 * field, and fills the shared card view: the corp name, friend head images and names, and the join
 * button. The button's state follows the entity's clicked flag. The join request reads the same
 * corpId together with the inherited messageRemoteId. Its callback closes the progress dialog and
 * then, based on the return code, opens the enterprise page or shows a tip.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonVirtualRecommCorpCardView;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogUtil;
import unnamed.EnterpriseEntity;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ToastUtil2;

/**
 * Incoming card recommending a corp to join. Tapping the join button sends ChangeVirtualCorp for
 * the bound corpId and messageRemoteId.
 */
public class MessageListVirtualRecommCorpIncomingItemView extends MessageListVirtualRecommNewCorpBaseItemView {

    public MessageListVirtualRecommCorpIncomingItemView(Context context) {
        super(context);
    }

    @Override
    public void refreshView() {
        // Delegates only; the base refreshView then runs the common row refresh.
        super.refreshView();
    }

    @Override
    public int getContentViewId() {
        return ResourceIds.recommCorpContentId;
    }

    @Override
    public int getContentLayoutId() {
        return ResourceIds6.virtualRecommCorpCardLayout;
    }

    @Override
    public int getType() {
        // Fixed view-type code for this row class.
        return 60;
    }

    @Override
    public void bindData(ConversationItem param, MessageItem messageItem) {
        super.bindData(param, messageItem);

        MessageNano entity = messageItem.getMessageEntity();

        if (entity instanceof GrandLogin.VirtualRecommCorpVidInfo) {
            GrandLogin.VirtualRecommCorpVidInfo vidInfo = (GrandLogin.VirtualRecommCorpVidInfo) entity;

            if (vidInfo == null) {
                return;
            }

            // Saved in the base field so handleJoinBtnClicked sends the request for this corp.
            corpId = vidInfo.corpid;
            EnterpriseEntity enterpriseEntity = new EnterpriseEntity(vidInfo.corpBrifeInfo);
            ((CommonVirtualRecommCorpCardView) getContentView()).setCorpName(enterpriseEntity.getCorpName());

            // With no friend info, only the corp name is set. The join description, friend text,
            // head images and button are left untouched by this call.
            if (vidInfo.friendInfo != null && vidInfo.friendInfo.length > 0) {
                List<String> headUrlList = new ArrayList<>();

                // i counts names so a full-width comma goes before every name except the first.
                // For example, A, B and C become "A，B，C".
                int i = 0;
                StringBuilder friendName = new StringBuilder();
                for (GrandLogin.RecommFriendInfo recommFriendInfo : vidInfo.friendInfo) {
                    headUrlList.add(recommFriendInfo.headUrl);
                    if (i++ != 0) {
                        friendName.append("，");
                    }
                    friendName.append(recommFriendInfo.name);
                }

                ((CommonVirtualRecommCorpCardView) getContentView()).setCorpJoinDescLine1Text(
                        WwUtil.formatString(ResourceIds11.virtualRecommCorpJoinDesc, enterpriseEntity.getJoinDescInfo()));

                // The count field chooses the string form, not the array length: 0 or 1 uses the
                // single form with just the names. A count of 2 or more uses the plural form with
                // the names and the count, e.g. "A，B" with 5.
                if (vidInfo.friendNum <= 1) {
                    ((CommonVirtualRecommCorpCardView) getContentView()).setWxFriendJoinDesc(
                            WwUtil.formatString(ResourceIds11.virtualRecommCorpFriendJoined, friendName.toString()));
                } else {
                    ((CommonVirtualRecommCorpCardView) getContentView()).setWxFriendJoinDesc(
                            WwUtil.formatString(ResourceIds11.virtualRecommCorpFriendsJoined, friendName.toString(), vidInfo.friendNum));
                }


                ((CommonVirtualRecommCorpCardView) getContentView()).setHeadImageLayou(headUrlList);
                ((CommonVirtualRecommCorpCardView) getContentView()).setJoinBtnVisible(true);
                ((CommonVirtualRecommCorpCardView) getContentView()).setJoinBtnText(
                        WwUtil.getString(vidInfo.clicked ? ResourceIds11.joinBtnTextClicked : ResourceIds11.joinBtnTextNormal));
                ((CommonVirtualRecommCorpCardView) getContentView()).setJoinBtnEnable(!vidInfo.clicked);
                ((CommonVirtualRecommCorpCardView) getContentView()).setJoinBtnOnClickListener(vidInfo.clicked ? null : this);
            }
        }
    }

    public final void handleJoinBtnClicked() {
        Logger7.d("MessageListVirtualRecommCorpIncomingItemView", "handleJoinBtnClicked()", corpId, messageRemoteId);

        // The progress dialog is shown before the request starts; the callback dismisses it first,
        // whatever code comes back.
        DialogUtil.showProgress(getContext(), "");
        EnterpriseMgrProvider.getInstance().ChangeVirtualCorp(corpId, messageRemoteId, new ISuccessCallback() {
            @Override
            public void onResult(int retCode) {
                Logger7.d("MessageListVirtualRecommCorpIncomingItemView", "handleJoinBtnClicked() onResult():",
                        corpId, messageRemoteId, retCode);
                DialogUtil.dismissProgress(getContext());

                // 301 and 302 open the enterprise info page, other codes only show a tip
                if (retCode == 301 || retCode == 302) {
                    // Looks up the corp by the bound corpId and opens its info page; the remaining
                    // arguments are passed unchanged.
                    getContext().startActivity(EnterpriseMgrProvider.getInstance().obtainIntent_NormalEnterpriseInfoActivity(
                            getContext(), EnterpriseMgrProvider.getInstance().getEnterpriseById(corpId), 65535, false, -1,
                            true));
                } else if (retCode == 303) {
                    // 303 has its own tip; every code not matched above falls through to the
                    // generic failure tip.
                    ToastUtil2.show(ResourceIds11.changeVirtualCorpCode303Tip);
                } else {
                    ToastUtil2.show(ResourceIds11.changeVirtualCorpFailedTip);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the join button is handled. Its listener is set only while the entity is unclicked.
        if (v.getId() == RecommCorpIds.joinBtnId) {
            handleJoinBtnClicked();
        }
    }
}
