/*
 * Fills the filtering extras of a member-selection Intent that is used when forwarding messages or
 * picking people from a conversation. It writes up to three keys: whether to filter cross-deploy
 * data, whether to show the outside-friend folder, and whether to filter external groups. Most
 * entry points look up the conversation through the ConversationManager2 singleton and branch on
 * whether it needs cross-deploy filtering and whether it is external. The shorter overloads
 * delegate to fuller ones: one passes a null msgItem, the other passes needFilterFriendFolder as
 * false.
 */
package com.tencent.weworklocal.msg.api.impl;

import android.content.Intent;

import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.msg.api.ICrossDeployUtil;

import unnamed.ConversationItem2;
import unnamed.WeworkMember;
import unnamed.MessageManager;
import unnamed.Logger7;
import unnamed.ConversationManager2;

public class CrossDeployUtilForLogic implements ICrossDeployUtil {
    private static final String TAG = "CrossDeployUtilForLogic";

    @Override
    public boolean bothHasCrossUserAndExternalUser(User[] userList) {
        if (userList == null || userList.length < 1) {
            return false;
        }
        boolean isCross = false;
        boolean isOut = false;
        for (User user : userList) {
            if (user.isCrossDeployUser()) {
                isCross = true;
            } else if (user.isOnlySaasUser()) {
                isOut = true;
            }
            // Stops early once both kinds are seen: for [cross, saas, other] the loop ends after
            // the second element.
            if (isCross && isOut) {
                // no more, then quit
                break;
            }
        }
        return isCross && isOut;
    }

    @Override
    public void modifySelectIntentForCollectionMessageForward(int messageType, Intent intent) {
        Logger7.log(TAG, "CrossDeployUtil 修改选人参数3 msgType: ", messageType);
        boolean needCrossFilter = !isMessageTypeSupportForward(messageType);

        intent.putExtra("select_extra_key_filter_cross_deploy_data", needCrossFilter);
        intent.putExtra("select_extra_key_is_need_out_friend_folder", true);
        intent.putExtra("select_extra_key_is_filter_external_group", false);
    }

    @Override
    public void modifySelectIntentForMessageForward(long convId, int messageType, Intent intent) {
        modifySelectIntentForMessageForward(convId, null, messageType, intent);
    }

    @Override
    public void modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(long convId, Intent intent) {
        modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItemWithParam(convId, intent, false);
    }
    @Override
    public void modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItemWithParam(long convId, Intent intent, boolean needFilterFriendFolder) {
        Logger7.log(TAG, "CrossDeployUtil 修改选人参数1, mConvId: ", convId);
        // A null intent returns before any lookup or write.
        if (intent == null) {
            Logger7.log(TAG, "跨部署修改intent传参有误");
            return;
        }

        ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(convId);
        // With no conversation, only the cross-deploy key is written, as false, and the other two
        // keys stay unwritten.
        if (conversationItem == null){
            Logger7.log(TAG, "使用此方法的场景没有conversationItem，既然需要调用这方法，代表需要跨部署数据，又没传conversationItem，猜测是未知路径走入，默认填入跨部署");
            intent.putExtra("select_extra_key_filter_cross_deploy_data", false);
            return;
        }
        boolean needCrossFilter = false;
        // When the conversation needs cross-deploy filtering, the friend-folder key is not written
        // in this branch.
        if (conversationItem.needFilterCrossDeployData()) {
            needCrossFilter = true;
            intent.putExtra("select_extra_key_filter_cross_deploy_data", needCrossFilter);
            intent.putExtra("select_extra_key_is_filter_external_group", false);
        } else {
            boolean isExternalConv = conversationItem.isExternalConversation();
            intent.putExtra("select_extra_key_filter_cross_deploy_data", needCrossFilter);
            intent.putExtra("select_extra_key_is_need_out_friend_folder", !isExternalConv);
            // This must come after the earlier put: the later putExtra replaces the value under
            // the same key, so the caller's flag overrides the external-conversation result.
            if (needFilterFriendFolder)  {
                //业务方强制需要过滤出好友文件夹
                intent.putExtra("select_extra_key_is_need_out_friend_folder", false);
            }
            intent.putExtra("select_extra_key_is_filter_external_group", isExternalConv);
        }
    }

    @Override
    public void modifySelectIntentForMessageForward(long convId, IMsgItem msgItem, int messageType, Intent intent) {
        Logger7.log(TAG, "CrossDeployUtil 修改选人参数2 mConvId: ", convId, " msgType: ", messageType);
        ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItem(convId);
        // Unlike the conversation-only method, a missing conversation here writes nothing at all.
        if (conversationItem == null || intent == null) {
            Logger7.log(TAG, "跨部署修改intent传参有误");
            return;
        }
        boolean needCrossFilter = false;
        if (conversationItem.needFilterCrossDeployData()) {
            needCrossFilter = true;
            intent.putExtra("select_extra_key_filter_cross_deploy_data", needCrossFilter);
            intent.putExtra("select_extra_key_is_filter_external_group", false);
        } else {
            boolean isExternalConv = conversationItem.isExternalConversation();
            boolean isCollectionMsg = false;
            boolean isExternalReceiver = false;

            // 41: personal card message
            if (msgItem != null && messageType == 41 && msgItem.getPersonalCard() != null) {
                WeworkMember user = ConversationManager2.getInstance().getUser(msgItem.getPersonalCard().vid);
               if (user != null) {
                   isExternalReceiver = user.isGuest();
               }
                Logger7.log(TAG, "CrossDeployUtil 名片转发获取判断是否跨部署user: ", isExternalReceiver);
            }

            // 13: link message
            if (msgItem != null && messageType == 13 &&
                    msgItem.getLinkMessage() != null) {
                isCollectionMsg = MessageManager.getInstance().isCollectionMsg(msgItem.getLinkMessage());
                Logger7.log(TAG, "CrossDeployUtil 收集表消息转发判断isCollectionMsg: ", isCollectionMsg);
            }

            // Trace for a non-external conversation forwarding type 41 with a guest's card: the
            // cross-deploy filter is false, the friend folder is false, and the external-group
            // filter is true.
            needCrossFilter = !isMessageTypeSupportForward(messageType);
            intent.putExtra("select_extra_key_filter_cross_deploy_data", needCrossFilter);
            intent.putExtra("select_extra_key_is_need_out_friend_folder", !isExternalConv && !isExternalReceiver);
            intent.putExtra("select_extra_key_is_filter_external_group", isExternalConv || isExternalReceiver || isCollectionMsg);
        }
    }

    /**
     * An allow-list of message type codes; any other code, negative ones included, returns false,
     * which makes callers turn the cross-deploy filter on.
     */
    private static boolean isMessageTypeSupportForward(int messageType) {
        switch (messageType) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 29:
            case 35:
            case 41:
            case 48:
            case 49:
            case 50:
            case 51:
                return true;
            default:
                return false;
        }
    }

}
