/*
 * Handles the buttons of the bind-Weixin prompt: on the positive button it starts Weixin binding
 * and hands itself to a login callback, so that the stored activity and card id reach the share
 * step.
 */
package com.tencent.wework.friends.controller;

import android.app.Activity;
import android.content.DialogInterface;

import unnamed.EnterpriseMgrProvider;

public class BindWeixinClickListener implements DialogInterface.OnClickListener
{
  /**
   * The activity and card id are kept here so that BindWeixinLoginCallback can pass them back to
   * shareMyCard.
   */
  public final Activity activity;
  public final long cardId;

  public BindWeixinClickListener(Activity paramActivity, long paramLong)
  {
    this.activity = paramActivity;
    this.cardId = paramLong;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // -1 is DialogInterface.BUTTON_POSITIVE
    if (paramInt == -1)
      EnterpriseMgrProvider.getService().doBindWeixin(this.activity, false, new BindWeixinLoginCallback(this));
  }
}
