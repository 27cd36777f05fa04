/*
 * Variant of the CRM owner-transfer screen where the transfer also exits the group: taps open the
 * transfer dialog with an exit confirmation, success returns result code 2, and only a failed
 * transfer uses the exit-specific result message.
 */
package com.tencent.wework.msg.controller;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;

import unnamed.StringRes;

public class GroupAdminTransformWithExitActivity extends GroupAdminTransformCrmActivity {
   private static final String TAG = "GroupAdminTransformWithExitActivity";

   @Override
   public void onMemberClicked(@NonNull IContactItem contactItem) {
      super.showTransferDialog(contactItem, WwUtil.getString(StringRes.transfer_and_exit_confirm));
   }

   @Override
   public void setResultOk() {
      setResult(2);
   }

   @Override
   public int getResultMessageId(boolean result) {
      // A successful transfer keeps the parent's message; a failed one uses
      // transfer_and_exit_result.
      return result ? super.getResultMessageId(result) : StringRes.transfer_and_exit_result;
   }

   @Override
   public String getTransferMessage() {
      return WwUtil.getString(StringRes.transfer_and_exit_message);
   }
}
