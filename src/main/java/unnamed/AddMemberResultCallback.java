/*
 * Handles the reply to adding the chosen users to the chat. It closes the progress indicator,
 * turns the returned users into contact items and lets ConversationManager2 judge the error code.
 * On success it reports done to the caller and opens the message list for the conversation;
 * otherwise it passes the error code and message on. It reaches the context, callback,
 * conversation and user groups through the chain ForwardDialogClickListener,
 * ForwardDialogRunnable, ArchNodeTransferCallback, ConversationLookupCallback.
 */
package unnamed;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.RoomTipProto;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

class AddMemberResultCallback implements ConversationService.IConversationAddMemberOperateCallback {
    final ForwardDialogClickListener listener;

    AddMemberResultCallback(ForwardDialogClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onResult(int errorCode, Conversation conversation, String errorMessage, RoomTipProto.MultiRoomTipsList multiRoomTipsList, User[] users) {
        SuperActivity.dismissProgress(listener.runnable.transferCallback.lookupCallback.context);
        List<IContactItem> items = new ArrayList<>();
        // WwUtil.lengthOf also covers a null users array; with no users returned, an empty item
        // array is passed on.
        if (WwUtil.lengthOf(users) > 0){
            for (User user : users){
                // Users with WeChat info become a WeChat friend item and all others a plain
                // contact item; both use type 1 and false.
                if (user.hasWechatInfo()){
                    items.add(ContactNavigator.get().initWechatFriendItem(1, user, false));
                }else{
                    items.add(ContactNavigator.get().initContactItem(1,user, false));
                }

            }
        }
        IContactItem[] trans = items.toArray(new IContactItem[WwUtil.sizeOf(items)]);
        // userGroups[1] holds the users found for the useridList ids (scene 4); a true result
        // takes the success path.
        if (ConversationManager2.get().checkConversationErrorCode(listener.runnable.transferCallback.lookupCallback.context, errorCode, errorMessage, Boolean.FALSE, listener.runnable.userGroups[1], conversation, trans, multiRoomTipsList)){
            listener.runnable.transferCallback.lookupCallback.callback.onDone(0L);
            MessageManager.get().startActivityByConversation_MessageListActivity(listener.runnable.transferCallback.conversationItem.getId(),6, false);
        } else {
            listener.runnable.transferCallback.lookupCallback.callback.onError(errorCode, errorMessage);
        }

    }
}
