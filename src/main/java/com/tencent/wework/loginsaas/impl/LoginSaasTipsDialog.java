/*
 * Bottom dialog with one confirm button that dismisses the dialog and then reports 0 to its
 * callback; touching outside the dialog does not close it.
 */
package com.tencent.wework.loginsaas.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.tencent.wework.common.views.BottomDialog;

import unnamed.LoginSaasId;
import unnamed.LoginSaasLayout;
import unnamed.LoginSaasTipsCallback;

public class LoginSaasTipsDialog extends BottomDialog implements View.OnClickListener {

   public Button confirmButton;
   public LoginSaasTipsCallback callback;

   public LoginSaasTipsDialog(@NonNull Context context, LoginSaasTipsCallback callback) {
      super(context);

      // Must be non-null, since onClick calls it without a check.
      this.callback = callback;

      setContentView(LoginSaasLayout.tips_dialog);

      // Runs after setContentView, so contentView already holds the layout the button is looked up
      // in.
      initViews();
   }

   public final void initViews() {
      confirmButton = contentView.findViewById(LoginSaasId.tips_confirm_btn);
      confirmButton.setOnClickListener(this);
   }

   @Override
   public void onClick(View view) {
      if (view.getId() == LoginSaasId.tips_confirm_btn) {
         // Dismissed before reporting, so the dialog is already closing when the callback runs.
         dismiss();
         callback.onResult(0);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setCanceledOnTouchOutside(false);
   }
}
