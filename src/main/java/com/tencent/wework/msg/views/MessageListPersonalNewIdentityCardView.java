/*
 * Card row of type 180 that shows a fixed action label and, for leave-inheritor messages, opens a
 * chat with the inheritor when the action is tapped. updateAction attaches the click listener only
 * when the message item is a LeaveInheritorMessageITem, but sets the label text in every case. The
 * tap opens the message list for the inheritor's user and passes its result to the conversation
 * manager's error check. It then closes the current activity for error codes 0 and 6 and reports
 * the tap.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.LeaveInheritorMessageITem;
import com.tencent.weworklocal.foundation.model.User;

import com.tencent.wework.msg.views.ResourceIds;
import unnamed.ActivityResultCallback;
import unnamed.ReportUtil;
import unnamed.MessageManager;
import unnamed.ConversationManager2;

public class MessageListPersonalNewIdentityCardView extends MessageListLeaveInheritorCardView {
   public MessageListPersonalNewIdentityCardView(Context context) {
      super(context);
   }

   @Override
   public void updateAction() {
      String replaceText = WwUtil.getString(ResourceIds.new_identity_card_action);
      if (this.getMessageItem() instanceof LeaveInheritorMessageITem) {
         LeaveInheritorMessageITem item = (LeaveInheritorMessageITem)this.getMessageItem();
         if (item == null) {
            return;
         }

         // The listener reads the inheritor's user from the item when tapped, not when the
         // listener is set.
         this.getActionContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               MessageManager.getInstance().startActivityByUser_MessageListActivity2(item.getmInheritorUserInfo().user, new ActivityResultCallback() {
                  @Override
                  public void onResult(int errorCode, String msg) {
                     ConversationManager2.get().checkConversationErrorCode(MessageListPersonalNewIdentityCardView.this.getActivity(), errorCode, msg, false, new User[]{item.getmInheritorUserInfo().user});
                     // Any other code leaves the current screen open after the error check has
                     // run.
                     if (errorCode == 0 || errorCode == 6) {
                        MessageListPersonalNewIdentityCardView.this.getActivity().finish();
                     }

                  }
               }, true, 1);
               ReportUtil.report("contact person", 1);
            }
         });
      }

      // The label is set even when no listener was attached.
      this.getAction().setText(replaceText);
   }

   @Override
   public int getType() {
      return 180;
   }
}
