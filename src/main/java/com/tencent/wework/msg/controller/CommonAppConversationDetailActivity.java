/*
 * Opens the detail screen of an app conversation identified by an open id. createDetailIntent
 * builds the launch intent, and createFragment later reads the open id back to look up the
 * conversation and choose its fragment.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.controller.PrinterAppConversationDetailFragment;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;

public class CommonAppConversationDetailActivity extends OpenApiDetailActivity {
    /**
     * A null activityClass falls back to this class, and the intent carries from-type 100
     * alongside the open id.
     */
    public static Intent createDetailIntent(Context context, Class<? extends CommonAppConversationDetailActivity> activityClass, long openId) {
        Class targetClass = activityClass;
        if(activityClass == null) {
            targetClass = CommonAppConversationDetailActivity.class;
        }

        Intent intent = new Intent(context, targetClass);
        intent.putExtra("extra_key_from_type", 100);
        intent.putExtra("extra_key_open_id", openId);
        return intent;
    }

    @Override
    public SuperFragment createFragment() {
        // A missing open id reads as 0. When no conversation is found, or the conversation is not
        // app 10119, the common detail fragment is used.
        long openId = this.getIntent().getLongExtra("extra_key_open_id", 0L);
        ConversationItem item = ConversationEngine.getInstance().findConversationItem(new ConversationID(3, openId));
        Object printerFragment = null;
        if(item != null) {
            if(item.isApp(10119)) {
                printerFragment = new PrinterAppConversationDetailFragment();
            }
        }

        CommonAppConversationDetailFragment fragment = (CommonAppConversationDetailFragment)printerFragment;
        if(printerFragment == null) {
            fragment = new CommonAppConversationDetailFragment();
        }

        return fragment;
    }
}
