/*
 * Opens a chat that the page asks for by numeric room id. run checks that the id is all digits and
 * that a profile exists, then schedules a ConversationLookupTask after 1500 ms. That task, or the
 * ConversationCreateCallback it starts, resolves the id to a ConversationItem2 and calls
 * openConversation. handleConversation then either fails or opens the message list, answers the
 * page and closes the web fragment.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.weworklocal.foundation.logic.ConversationService;

import java.util.HashMap;

import unnamed.ActivityHost;
import unnamed.ConversationItem2;
import unnamed.FeatureSwitch;
import unnamed.JsApiBase;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.StringRes10;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;

public class OpenConversationHandler extends JsApiBase {

    /**
     * The lookup task uses it to show and hide progress, and handleConversation uses it to close
     * the page after opening a chat.
     */
    public final JsWebFragment fragment;

    public OpenConversationHandler(JsWebFragment jsWebInterface, ActivityHost activityHost, String configAppId) {
        super(activityHost, configAppId);
        fragment = jsWebInterface;
    }

    /**
     * A static entry point that lets ConversationLookupTask and ConversationCreateCallback reach
     * handleConversation.
     */
    public static void openConversation(OpenConversationHandler handler, ConversationItem2 item, String callbackId, String fromChannel) {
        handler.handleConversation(item, callbackId, fromChannel);
    }

    public final void handleConversation(@NonNull ConversationItem2 item, String callbackId, String fromChannel) {
        // A conversation that is not single and has no members is rejected before any welcome
        // message is added.
        if (!item.isSingle() && item.getMemberCount() <= 0) {
            notifyFail(callbackId);
        } else {
            // The welcome message is added before the external-member check below, so it is still
            // added when that check then fails.
            if ("1".equals(fromChannel)) {
                ConversationService.getService().AddExternalChatWelcomeMsg(item.getConversation());
            }

            if (item.isExternal() && item.getMemberCount() <= 0) {
                notifyFail(callbackId);
            } else {
                // Success is sent only after the message list activity starts, and the web
                // fragment is finished last.
                MessageManager.getInstance().startActivityByConversation_MessageListActivity(item.getId(), 6, true);
                notifySuccess(callbackId, new HashMap<>());
                fragment.finish();
            }
        }
    }

    @Override
    public void run(ActivityHost activityHost, String callbackId, Bundle params) {
        String roomId = params.getString("roomId", "");
        String fromChannel = params.getString("fromChannel", "");
        String fetchGlobal = params.getString("fetchGlobal", "");
        Logger7.debug("I3rdJsInterface", "JS_OPEN_CONVERSATION roomId", roomId, "fromChannel", fromChannel);
        // Any id that is not all digits skips straight to notifyFail. An all-digit id that is too
        // large for a long is caught later, in ConversationLookupTask.run.
        if (StringUtils3.isDigitsOnly(roomId)) {
            if (FeatureSwitch.isProfileExist()) {
                // Returning here skips the immediate notifyFail; the page's answer comes later
                // from the task.
                ThreadUtil.postDelayed(new ConversationLookupTask(this, roomId, callbackId, fromChannel, fetchGlobal), 1500L);
                return;
            }

            Log.w("I3rdJsInterface", "JS_OPEN_CONVERSATION isProfileExist false");
            // When no profile exists, the user sees a toast and the page also receives notifyFail
            // below.
            ToastUtil2.show(StringRes10.profile_not_exist_tip, 3);
        }

        notifyFail(callbackId);
    }

}
