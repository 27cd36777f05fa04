/*
 * Handles the buttons of the dialog built by ConversationErrorDialogTask. The positive button
 * reports success to the task's add-member callback. Any other button opens the learn-more URL in
 * a web page.
 */
package com.tencent.wework.msg.model;

import android.content.DialogInterface;

import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.weworklocal.foundation.callback.IConversationAddMemberCallback;

public class ConversationErrorDialogListener implements DialogInterface.OnClickListener {
    public final ConversationErrorDialogTask task;
    public final String learnMoreUrl;

    public ConversationErrorDialogListener(ConversationErrorDialogTask task, String learnMoreUrl) {
        this.task = task;
        this.learnMoreUrl = learnMoreUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button other than the positive one takes this branch, including the learn-more
        // button.
        if (which != DialogInterface.BUTTON_POSITIVE) {
            JsWebLauncher.launch(task.context, "", learnMoreUrl);
        } else {
            final IConversationAddMemberCallback callback = task.callback;

            if (callback != null) {
                // Reports code 0 with the task's conversation and an empty byte array; if no
                // callback was given, nothing happens.
                callback.onResult(0, task.conversation, new byte[0]);
            }
        }
    }
}
