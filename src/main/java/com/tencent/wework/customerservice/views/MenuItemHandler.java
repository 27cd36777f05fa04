/*
 * Handles a choice in the dialog that AttachActionHandler shows for a link attachment. Type 0
 * opens a preview built from the link's app-item payload. Type 1 removes the handler's pendingItem
 * from the view's adapter and reports the adapter's new selected count through the handler's
 * callback, which then redraws the attachment area.
 */
package com.tencent.wework.customerservice.views;

import com.tencent.wework.common.views.dialog.CustomListDialog;

import unnamed.DetailItemTypes;
import unnamed.DialogListItem;
import unnamed.MessageManager;

public class MenuItemHandler implements CustomListDialog.ListItemClickListener {
    public final DetailItemTypes.LinkItem item;
    public final AttachActionHandler owner;

    public MenuItemHandler(AttachActionHandler owner,
                           DetailItemTypes.LinkItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onListItemClick(DialogListItem dialogListItem) {
        // Any throwable from the preview or the removal is caught and ignored, so a failure shows
        // nothing to the user.
        try {
            int type = dialogListItem.type;

            if (type == 0) {
                MessageManager.getInstance().previewWxApp_CustomerServiceCreateGroupSendMsgActivity(
                        owner.activity, item.appItem.getLinkPayload());
            } else if (type == 1) {
                // onLinkClick sets pendingItem to this same link before the dialog opens, so the
                // removed item is the one the dialog was shown for.
                CustomerServiceCreateWelcomeMsgView.getAdapter(owner.view).removeItem(owner.pendingItem);
                owner.callback.onResult(CustomerServiceCreateWelcomeMsgView.getAdapter(owner.view).getSelectedCount());
            }
        } catch (Throwable exp) {

        }
    }
}
