/*
 * Group management screen that uses the base class's dissolve button as a switch for department
 * management of the conversation. initData reads the flag from the cached conversation,
 * getDissolveText and getDissolveTextColor render it, and showDisbandDialog changes it through
 * setDeptManagementEnabled. The flag is set to the requested value at once and later replaced by
 * the value derived from the server's reply.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

import unnamed.ColorRes3;
import unnamed.DrawableRes2;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger7;

public class DepartmentGroupManagerActivity extends GroupManagerActivity {

  private static final String TAG = "DepartmentGroupManagerActivity";
  /**
   * True only while the corporation has department rooms opened and the conversation carries the
   * department management flag; stays false when initData finds no cached conversation.
   */
  private boolean isDeptManagementEnable;

  /**
   * Updates the button right away, then asks the server to set the flag and refreshes again from
   * the reply.
   */
  public final void setDeptManagementEnabled(boolean enabled) {
    isDeptManagementEnable = enabled;

    updateDissolveView();

    ConversationEngine.setConversationFlagById(getConversationId(), isDeptManagementEnable, new ICommonConversationOperateCallback() {
      @Override
      public void onResult(int retCode, Conversation conversation, String resultMsg) {
        // The returned conversation is written back to the cache before the flag is recomputed
        // from it.
        ConversationEngine.getInstance().updateConversations2(new Conversation[]{conversation});
        // The reply, not the requested value, decides the final state, so a refused request
        // reverts the button.
        isDeptManagementEnable = (EnterpriseMgrProvider.getInstance().isCorpDepartmentRoomOpened() && ConversationItem.isDeptManagementEnabled(conversation));
        Logger7.debug(TAG, "setDepartmentGroupEnabled()-->onResult:", retCode, isDeptManagementEnable,
            EnterpriseMgrProvider.getInstance().isCorpDepartmentRoomOpened(), ConversationItem.isDeptManagementEnabled(conversation));

        updateDissolveView();

        if (retCode != 0) {
          // Shows the server's message when there is one, otherwise a default failure text.
          String message = StringUtils3.isBlankString(resultMsg) ? WwUtil.getString(ResourceIds11.dept_manage_enable_failed) : resultMsg;
          DialogUtil.showDialog(DepartmentGroupManagerActivity.this, null, message, WwUtil.getString(ResourceIds11.dialog_ok), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
          });
        }
      }
    });
  }

  @Override
  public void initData(Context context, AttributeSet attrs) {
    super.initData(context, attrs);
    ConversationItem conversationItem = ConversationEngine.getInstance().findConversationItem2(getConversationId());
    if (conversationItem != null) {
      isDeptManagementEnable = EnterpriseMgrProvider.getInstance().isCorpDepartmentRoomOpened() && ConversationItem.isDeptManagementEnabled(conversationItem.getConversation());
    }
  }

  @Override
  public void initView() {
    super.initView();
  }

  @Override
  public CharSequence getDissolveText() {
    Logger3.info(TAG, "getGroupDissolveBtnLabel()", isDeptManagementEnable);
    // Label names the action that a press performs next: disable when enabled, enable when not.
    if (isDeptManagementEnable) {
      return WwUtil.getString(ResourceIds11.dept_manage_disable);
    }

    return WwUtil.getString(ResourceIds11.dept_manage_enable);
  }

  @Override
  public int getDissolveTextColor() {
    Logger3.info(TAG, "getGroupDissolveBtnTextColor()", isDeptManagementEnable);
    if (isDeptManagementEnable) {
      return WwUtil.getColor(DrawableRes2.X6);
    }

    return WwUtil.getColor(ColorRes3.message_list_propmt_color);
  }

  @Override
  public boolean canDissolveGroup() {
    return true;
  }

  /**
   * Enabling happens without confirmation, but only while department rooms are opened for the
   * corporation; otherwise an information dialog is shown and nothing changes.
   */
  @Override
  public void showDisbandDialog() {
    Logger3.info(TAG, "handleGroupDissolveBtnClicked()", isDeptManagementEnable, EnterpriseMgrProvider.getInstance().isCorpDepartmentRoomOpened());
    if (!isDeptManagementEnable) {
      if (!EnterpriseMgrProvider.getInstance().isCorpDepartmentRoomOpened()) {
        DialogUtil.showDialog(this,
            null, WwUtil.getString(ResourceIds11.dept_manage_enable_not_in_app),
            WwUtil.getString(ResourceIds11.dialog_ok),
            WwUtil.getString(ResourceIds11.dialog_cancel),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {

              }
            });
        return;
      }
      setDeptManagementEnabled(!isDeptManagementEnable);
      return;
    }

    // Disabling requires confirmation, and only the positive button calls
    // setDeptManagementEnabled.
    DialogUtil.showDialog(this, null, WwUtil.getString(ResourceIds11.dept_manage_disable_title),
        WwUtil.getString(ResourceIds11.dialog_ok), WwUtil.getString(ResourceIds11.dialog_cancel), new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
              setDeptManagementEnabled(!isDeptManagementEnable);
            }
          }
        });
  }
}
