/*
 * Runs once per finished user lookup and shows the forward dialog only when both slots of
 * userGroups are filled, passing itself on to the click listener.
 */
package unnamed;

import android.os.Parcelable;

import com.tencent.weworklocal.foundation.model.User;

class ForwardDialogRunnable implements Runnable {
  final ArchNodeTransferCallback transferCallback;
  final User[][] userGroups;

  ForwardDialogRunnable(ArchNodeTransferCallback transferCallback, User[][] userGroups) {
    this.transferCallback = transferCallback;
    this.userGroups = userGroups;
  }

  @Override
  public void run() {
    // Both user lookups must have finished before the dialog is shown
    if (userGroups[0] == null|| userGroups[1] == null){
      return;
    }
    // If both lookups returned nobody, the flow ends with error -100 and no dialog is shown.
    if (userGroups[0].length + userGroups[1].length <= 0) {
      transferCallback.lookupCallback.callback.onError(-100, "invalid ids");
    } else {
      Parcelable sendParam = MessageManager.get().makeFowardParam_JSUpdataChat(userGroups[1], userGroups[0], transferCallback.conversationItem );

      MessageManager.get().showForwardDialogUtil(transferCallback.lookupCallback.context, sendParam, new ForwardDialogClickListener(this));
    }
  }
}
