/*
 * Declares the chat-permission operations of the message module as an IApi, with @ImplApi naming
 * the class that implements them. Callers reach them only through this interface. VidHolder is a
 * plain holder of two vid arrays.
 */
package com.tencent.wework.msg.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.choosecontact.api.ChatPermissionItemData;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.List;

import unnamed.ChatPermissionCallback;
import unnamed.ChatRightCheckCallback;
import com.tencent.wework.contact.choose.ContactChooseItemData;

@ImplApi(name = "com.tencent.wework.msg.model.ChatPermissionHelperApiImpl")
public interface IChatPermissionHelper extends IApi {

    /**
     * The two callback overloads take the conversation either as an object or as a long id; the
     * third overload returns its outcome as an int instead of calling back.
     */
    public void checkLocalMessageRule(Conversation conv, int type, final ChatRightCheckCallback cb);

    public void checkLocalMessageRule(long cid, int type, final ChatRightCheckCallback cb);

    public int checkLocalMessageRule(Conversation conv, int type);

    public void doCheckWw270(User me, int type, ChatRightCheckCallback cb);

    public void doCheckChatWw270(User mDetailContactInfo, ChatRightCheckCallback mCheckChatWw270Callback2);

    public long[] conactVids(long[] mineVids, long[] targetVids);

    public long[] contactItemToVidString(ChatPermissionItemData[] chatPermissionItemData);

    /**
     * One overload takes its data from an Intent, the other from explicit vid arrays; both act on
     * the given conversation.
     */
    public void sendLocalRoomApplyMessage(Intent data, Conversation conv);

    public void sendLocalRoomApplyMessage(long[] vids, long[] targetVids, Conversation conv);

    public void askForChatPermission(List<ChatPermissionItemData> vidsList,
                                     ChatPermissionCallback callback, int appid);

    /**
     * List form of buildChatPermissionItemData, accepting items of any IContactItem subtype.
     */
    public <T extends IContactItem> List<ChatPermissionItemData> buildChatPermissionItemDataList(
            List<T> contactMembersList);

    public ChatPermissionItemData buildChatPermissionItemData(IContactItem contactMember);

    /**
     * Returns a list of the same element type as its input, given the apply and deny item lists;
     * the second form works on ContactChooseItemData instead of IContactItem.
     */
    public <T extends IContactItem> List<T> removeApplyAndDenyItemsFromList(List<T> list, List<ChatPermissionItemData> mApplyChatPermissionItemDatas,
                                                                            List<ChatPermissionItemData> mDenyChatPermissionItemDatas);

    public <T extends ContactChooseItemData> List<T> removeApplyAndDenyItemsFromList2(List<T> mSelectedGroupMembers,
                                                                                       List<ChatPermissionItemData> mApplyChatPermissionItemDatas,
                                                                                       List<ChatPermissionItemData> mDenyChatPermissionItemDatas);


    /**
     * The deny and apply dialogs come in forms taking a contact array or a conversation id, under
     * both plain and ByCid names.
     */
    public void showMessageDenyDialog(Context mContext, IContactItem[] mDenyList);

    public long[] arrayAdd(long[] vids, long conversationId);

    public String[] longToString(long[] vids);

    public void showMessageDenyDialogByCid(Context context, long mConversationId);

    public void showMessageApplyDialog(Context context, long mConversationId);

    public void showMessageApplyDialogByCid(Context context, long mConversationId);

    public void showMessageDenyDialog(Context mContext, long mConversationId);

    public void showIntentDialog(Intent data, Context context, int type);

    /**
     * One overload builds the notify from the given bytes; the other takes no input.
     */
    public WwRichmessage.CreateRoomNoChatRightNotify analysisMsgContent(byte[] data);

    public WwRichmessage.CreateRoomNoChatRightNotify analysisMsgContent();

    public boolean checkShowDenyText(WwRichmessage.CreateRoomNoChatRightNotify mDenyPushPb);


    /**
     * Public fields and accessors reach the same two arrays; the setters store the array reference
     * as given, without a copy.
     */
    public static class VidHolder {

        public long[] firstVids;
        public long[] secondVids;

        public long[] getSecondVids() {
            return secondVids;
        }

        public long[] getFirstVids() {
            return firstVids;
        }

        public void setSecondVids(long[] secondVids) {
            this.secondVids = secondVids;
        }

        public void setFirstVids(long[] firstVids) {
            this.firstVids = firstVids;
        }
    }

}
