/*
 * Handles the dialog shown for a mini-program attachment. Id 0 opens the mini-program preview from
 * the item's app data. Id 1 removes the owner's selectedItem, which onAppMsgClick set to this same
 * item when it opened the dialog, and then reports the new count. Any Throwable is swallowed, so a
 * failure simply ends the click.
 */
package com.tencent.wework.msg.views;

import com.tencent.wework.common.views.dialog.CustomListDialog;

import unnamed.MsgAttachments;
import unnamed.DialogListItem;
import unnamed.MessageManager;

public class MenuItemClickListener implements CustomListDialog.ListItemClickListener {

    public final AttachItemListener owner;
    public final MsgAttachments.AppMsgAttachment item;

    public MenuItemClickListener(AttachItemListener attachItemListener,
                                 MsgAttachments.AppMsgAttachment miniProgramItem) {
        owner = attachItemListener;
        item = miniProgramItem;
    }

    @Override
    public void onListItemClick(DialogListItem listItem) {
        try {
            int itemId = listItem.itemId;
            if (itemId == 0) {
                MessageManager.getInstance()
                        .previewWxApp_CustomerServiceCreateGroupSendMsgActivity(owner.activity,
                                item.appData.getAppInfo());
            } else if (itemId == 1) {
                owner.outerView.adapter.removeItem(owner.selectedItem);
                owner.callback.onResult(owner.outerView.adapter.getSelectCount());
            }
        } catch (Throwable ignored) {
        }
    }

}
