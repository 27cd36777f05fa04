/*
 * Reacts to the button chosen in the forward dialog. For which == -1 it shows a progress dialog
 * for 800 ms, sets the current conversation and adds both user groups to it through IMsg, with
 * AddMemberResultCallback taking the reply; any other button reports error -101 with an empty
 * message.
 */
package unnamed;

import android.app.Dialog;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.api.IMsg;

class ForwardDialogClickListener implements ForwardCallback {
  final ForwardDialogRunnable runnable;

  ForwardDialogClickListener(ForwardDialogRunnable runnable) {
    this.runnable = runnable;
  }


  @Override
  public void onDialogButtonClick(SendResult result) {
    if (result.which == -1) {
      final Dialog dialog = BaseDialogUtil.showProgressDialog(
          runnable.transferCallback.lookupCallback.context, WwUtil.getString(Strings.progressText));
      dialog.show();
      ThreadUtil.postDelayed(new Runnable() {
        @Override
        public void run() {
          dialog.dismiss();
        }
      }, 800L);

      MessageManager.get().setConversation(runnable.transferCallback.conversationItem.getId());


      IMsg msg = MK.service(IMsg.class);
      // userGroups[1] is passed first and userGroups[0] second, the same order the forward
      // parameters used.
      msg.AddMemebersMergeWxFriend(WwUtil.convertUsers(runnable.userGroups[1]), WwUtil.convertUsers(runnable.userGroups[0]), "", new AddMemberResultCallback(this));


    } else {
      runnable.transferCallback.lookupCallback.callback.onError(-101, "");
    }

  }
}
