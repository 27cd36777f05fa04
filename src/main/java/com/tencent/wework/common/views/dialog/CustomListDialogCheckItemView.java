/*
 * A list-dialog item view that, on construction, sets its select icon to DrawableRes9.checkIcon
 * and shows it.
 */
package com.tencent.wework.common.views.dialog;

import android.content.Context;

import unnamed.DrawableRes9;

public class CustomListDialogCheckItemView
  extends CustomListDialogItemView
{
  public CustomListDialogCheckItemView(Context paramContext)
  {
    super(paramContext);
    setSelectIconRes(DrawableRes9.checkIcon);
    setSelectIconVisibility(true);
  }
}
