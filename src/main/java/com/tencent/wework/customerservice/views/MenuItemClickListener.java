/*
 * Handles a row tap in the app message dialog that MultiAttachActionHandler.onAppMsgClick builds.
 * Row 0 previews the mini program through MessageManager, and row 1 removes the attachment from
 * the list and reports the new selection count to the shared callback.
 */
package com.tencent.wework.customerservice.views;

import com.tencent.wework.common.views.dialog.CustomListDialog;

import unnamed.DialogListItem;
import unnamed.MessageManager;
import unnamed.MsgAttachments;

public class MenuItemClickListener implements CustomListDialog.ListItemClickListener {

    public final MultiAttachActionHandler handler;
    public final MsgAttachments.AppMsgAttachment item;

    public MenuItemClickListener(final MultiAttachActionHandler handler, final MsgAttachments.AppMsgAttachment item) {
        this.handler = handler;
        this.item = item;
    }

    /**
     * The parameter is the tapped dialog row and shadows the field, so this.item refers to the app
     * message attachment.
     */
    @Override
    public void onListItemClick(DialogListItem item) {
        try {
            switch (item.id) {
                case 0:
                    MessageManager.get().previewWxApp_CustomerServiceCreateGroupSendMsgActivity(handler.activity, this.item.appData.getAppInfo());
                    break;
                case 1:
                    // Removes the handler's pendingItem, which onAppMsgClick set to this same
                    // attachment before showing the dialog.
                    CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(this.handler.view).removeItem(handler.pendingItem);
                    this.handler.callback.onResult(CustomerServiceCreateGroupSendMsgView2.getAttachAdapter(this.handler.view).getSelectCount());
                    break;
            }
        } catch (Throwable e) {
            // failures of the menu action are ignored
        }
    }
}
