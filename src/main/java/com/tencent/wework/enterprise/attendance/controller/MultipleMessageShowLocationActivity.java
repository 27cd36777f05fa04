/*
 * Shows a location that arrived inside a merged forward. It reuses ShowLocationActivity and
 * changes only how the screen is opened and how the item is saved to favorites.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.LocationDataItem;

import unnamed.Logger3;
import unnamed.LocationMessageItem2;
import unnamed.FavoriteManager;
import unnamed.MessageManager;

/**
 * 对应merge转发的位置消息
 */
public class MultipleMessageShowLocationActivity extends ShowLocationActivity {

    private static final String TAG = "MultipleMessageShowLocationActivity";

    /**
     * Only items that are also IMsgItem open the screen; any other item is ignored. The parent
     * builds the intent, which is then pointed at this subclass.
     */
    public static void startFromMessage(Context context, LocationMessageItem2 locationItem, int widthInPx, LocationDataItem locationData) {
        if (locationItem instanceof IMsgItem) {
            IMsgItem message = (IMsgItem) locationItem;
            Intent intent = ShowLocationActivity.createIntent(context, message.getConversationId(), message.getId(), message.getSubId(), widthInPx, locationData, null);
            intent.setClass(context, MultipleMessageShowLocationActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onMessageCollect() {
        Logger3.info(TAG, "onMessageCollect");
        // Looks up the sub-message by the conversation, message and sub ids held by the parent,
        // then adds it to favorites with a null second argument.
        IMsgItem messageItem = MessageManager.getInstance().getSubMessageItem(mConversationId, mMessageId, mMessageSubId);
        FavoriteManager.getInstance().addSingleFavoriteItem(messageItem, null);
    }

}
