/*
 * Prepares a user and an extras Bundle, then hands off to
 * FriendAddVerifyActivity.startVerifyActivity. For add type 101 with a positive mFromVid, that
 * source vid is stamped into the user's info. The conversation, the entry scene and an optional
 * serialized OperateExtraParam go into the Bundle. Any throwable raised while packing or starting
 * is logged and swallowed.
 */
package com.tencent.wework.friends.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.Logger7;

public class WechatFriendAddVerifyActivity extends FriendAddVerifyActivity {
    private static final String TAG = "WechatFriendAddVerifyActivity";

    public static void startVerifyActivity(Context context, Class<? extends Activity> clazz,
                                           User user, FriendAddType addType,
                                           int from, int sdkContactType,
                                           int verifyMsgType, ConversationID fromConversation,
                                           int entryScene, Contact.OperateExtraParam params) {
        // A null user skips the info update and is passed on as null.
        if (user != null) {
            WwUser.User info = user.getInfo();
            if (addType != null && 101 == addType.mType && info != null) {
                final long cardSourceVid = addType.mFromVid;
                // Zero or negative vids leave the info's cardSourceVid untouched.
                if (cardSourceVid > 0) {
                    info.cardSourceVid = cardSourceVid;
                    Logger7.debug(TAG, "start cardSourceVid", cardSourceVid);
                }
            }
            // The info is written back even when nothing changed.
            user.setInfo(info);
        }

        try {
            Bundle extraData = new Bundle();
            extraData.putParcelable("extra_key_from_conversation", fromConversation);
            extraData.putInt("extra_key_from_page", entryScene);
            if (params != null) {
                // The nano protobuf is serialized to bytes; the key is added only when params is
                // non-null.
                byte[] bytes = MessageNano.toByteArray(params);
                extraData.putByteArray("extra_key_operate_extra_param", bytes);
            }
            FriendAddVerifyActivity.startVerifyActivity(context, user, addType, from, sdkContactType, verifyMsgType, extraData);
        } catch (Throwable e) {
            // Catches Throwable and logs it at level 4.
            Logger7.log(4, TAG, e.getMessage(), e);
        }
    }
}
