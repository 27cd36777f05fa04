/*
 * Renders a chat-list row for a message whose link payload carries a shared journal entry. On each
 * bind, bindData runs the base binding and looks up the journal content view and bottom bar once,
 * then caches them. It passes the link message to the content view and gives the bottom bar a
 * fixed icon and label. The row's content view sends its clicks and long clicks back to this
 * class. A long click on the content container opens the menu built in showItemMenu, and a click
 * is passed on to the content view. Subclasses supply the layout, background and type code.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BaseDialogUtil;
import unnamed.DrawableRes;
import unnamed.StringIds;
import unnamed.ViewIds;

public class MessageListJournalBaseItemView extends MessageListCommonItemView {
    /**
     * Null until the first bindData, which finds both views in the content view and keeps them for
     * later binds.
     */
    public MessageListJournalContentItemView contentItemView;
    public MessageListItemViewBottomBar bottomBar;

    public MessageListJournalBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void showItemMenu() {
        // Returns before super.showItemMenu, so when the menu is disabled neither the base menu
        // nor this dialog is shown.
        if (!isMenuEnabled()) {
            return;
        }

        super.showItemMenu();

        // Items appear in the order they are added: forward, favorite, multi-select, recall,
        // delete, then any extras from addTrailingMenuItems.
        final BaseDialogUtil.ItemList items = new BaseDialogUtil.ItemList();

        items.addItem(DrawableRes.menuForward,
                WwUtil.getString(StringIds.menuForward),
                new Runnable() {
                    @Override
                    public void run() {
                        forwardMessage();
                    }
                });

        // Forward and multi-select are added without conditions, so the dialog always has at least
        // two entries; favorite, recall and delete each depend on their own check.
        if (canFavorite()) {
            items.addItem(DrawableRes.menuFavorite,
                    WwUtil.getString(StringIds.menuFavorite),
                    new Runnable() {
                        @Override
                        public void run() {
                            addToFavorites();
                        }
                    });
        }

        items.addItem(DrawableRes.menuMultiSelect,
                WwUtil.getString(StringIds.menuMultiSelect),
                new Runnable() {
                    @Override
                    public void run() {
                        enterMultiSelect(true);
                    }
                });

        if (canRecall()) {
            items.addItem(DrawableRes.menuRecall,
                    WwUtil.getString(StringIds.menuRecall),
                    new Runnable() {
                        @Override
                        public void run() {
                            doRecall();
                        }
                    });
        }

        if (canDelete()) {
            items.addItem(DrawableRes.menuDelete,
                    WwUtil.getString(StringIds.menuDelete),
                    new Runnable() {
                        @Override
                        public void run() {
                            deleteMessage();
                        }
                    });
        }

        // Subclass hook that can add entries after the ones above; it runs before the dialog is
        // shown so those entries are included.
        addTrailingMenuItems(items);

        showMenuDialog(getMenuTitle(), items);
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        // The raw link message goes straight to the content view, which pulls the journal
        // extension out of it.
        LinkMessageProto.LinkMessage msg = messageItem.getLinkMessage();

        // The null check makes the lookup and listener wiring run only on the first bind. Both
        // listeners are this view, so taps land in onClick and onLongClick below.
        if (contentItemView == null) {
            contentItemView = (MessageListJournalContentItemView) getContentView().findViewById(ViewIds.journalContent);

            getContentView().setOnLongClickListener(this);
            getContentView().setOnClickListener(this);
        }

        contentItemView.setData(msg);

        if (bottomBar == null) {
            bottomBar = (MessageListItemViewBottomBar) getContentView().findViewById(ViewIds.bottomBar);
        }
        // The bottom bar gets the same icon and label for every journal message, whatever the
        // entry holds.
        bottomBar.setContent(DrawableRes.journalBottomBarIcon,WwUtil.getString(StringIds.journalBottomBarLabel));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the content container is forwarded. The content view's onClick ignores its argument
        // and opens the stored entry, or does nothing if no entry is bound.
        if(v.getId() == MessageListBaseItemView.ItemIds.contentContainer)
        {
            contentItemView.onClick(v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        boolean handlerFlag = false;

        // A long click on the content container is consumed here and opens the menu. Because of
        // the short-circuit below, super.onLongClick is then skipped.
        if (v.getId() == MessageListBaseItemView.ItemIds.contentContainer) {
            handlerFlag = true;
            showItemMenu();
        }

        return handlerFlag || super.onLongClick(v);
    }

    @Override
    public int getType() {
        // Default code; the incoming and outgoing subclasses replace it with 63 and 64.
        return 0;
    }
}
