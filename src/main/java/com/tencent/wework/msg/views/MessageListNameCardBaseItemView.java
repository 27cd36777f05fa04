/*
 * Base list item for shared business-card messages. The first bindData finds the card content view
 * and bottom bar, caches them in fields and registers this item as click and long-click listener
 * on the content view. Every bind then hands the link message to the content view and resets the
 * bottom bar label. A click on the content is passed to the content view, which opens the card. A
 * long click builds an operation menu whose entries depend on the can* checks.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BaseDialogUtil;
import unnamed.DrawableRes2;
import unnamed.ResourceIds11;
import unnamed.ViewIds4;

public class MessageListNameCardBaseItemView extends MessageListBaseItemView
{
    /**
     * Null until the first bindData and reused after that, so onClick needs bindData to have run.
     */
    public MessageListNameCardContentItemView contentItemView;
    /**
     * Cached the same way as contentItemView; it is looked up only when still null.
     */
    public MessageListItemViewBottomBar       bottomBar3;

    public MessageListNameCardBaseItemView(final Context context)
    {
        super(context);
    }

    @Override
    public void showLongClickMenu() {
        // Returns before the base method runs, so when menus are not allowed no base-class menu
        // work happens either.
        if (!canShowMenu()) {
            return;
        }

        super.showLongClickMenu();

        // Entries keep the order they are added in. Forward and multi-select are always present,
        // favorite, recall and delete only when their checks pass, and trailing items come last.
        BaseDialogUtil.ItemList items = new BaseDialogUtil.ItemList();
        items.addItem(DrawableRes2.menuForwardIcon, WwUtil.getString(ResourceIds11.menuForward), new Runnable() {
            @Override
            public void run() {
                forward();
            }
        });
        
        if (canFavorite()) {
            items.addItem(DrawableRes2.menuFavoriteIcon, WwUtil.getString(ResourceIds11.menuFavorite), new Runnable() {
                @Override
                public void run() {
                    addToFavorites();
                }
            });
        }
        items.addItem(DrawableRes2.menuMultiSelectIcon, WwUtil.getString(ResourceIds11.menuMultiSelect), new Runnable() {
            @Override
            public void run() {
                enterMultiSelect(true);
            }
        });
        if (canRecall()) {
            items.addItem(DrawableRes2.menuRecallIcon, WwUtil.getString(ResourceIds11.menuRecall), new Runnable() {
                @Override
                public void run() {
                    doRecall();
                }
            });
        }
        if (canDelete()) {
            items.addItem(DrawableRes2.menuDeleteIcon, WwUtil.getString(ResourceIds11.menuDelete), new Runnable() {
                @Override
                public void run() {
                    onDeleteMenuClicked();
                }
            });
        }

        // Any extra entries are appended after the fixed ones, just before the menu is shown at
        // the anchor.
        addTrailingMenuItems(items);

        showOperationMenu(getMenuAnchor(), items);
    }

    @Override
    public void bindData(ConversationItem md, MessageItem ui) {
        super.bindData(md, ui);
        LinkMessageProto.LinkMessage linkItem = ui.getLinkMessage();
        // Lookup and listener registration run once per view; a reused view keeps them and only
        // gets new data below.
        if (contentItemView == null) {
            contentItemView = (MessageListNameCardContentItemView) getContentView().findViewById(ViewIds4.nameCardContent);
            getContentView().setOnLongClickListener(this);
            getContentView().setOnClickListener(this);
        }
        // Runs on every bind so a reused view shows the current message's card.
        contentItemView.setData(linkItem);

        // bottom bar
        if (bottomBar3 == null) {
            bottomBar3 = (MessageListItemViewBottomBar) getContentView().findViewById(ViewIds4.bottomBar);
        }
        // The bar icon and label are set again on each bind even though the bar is cached.
        bottomBar3.setContent(DrawableRes2.nameCardBarIcon, WwUtil.getString(ResourceIds11.nameCardBarLabel));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base handler runs for every view first; only clicks on the content view reach the
        // card view.
        if (v.getId() == ResourceIds.contentViewId) {
            contentItemView.onClick(v);
        }
    }


    @Override
    public boolean onLongClick(View v) {
        // A long click on the content view is always consumed after the menu is shown; other views
        // fall back to the base result.
        boolean consume = false;
        if (v.getId() == ResourceIds.contentViewId) {
            showLongClickMenu();
            consume = true;
        }

        return consume || super.onLongClick(v);
    }

    @Override
    public int getType() {
        // Type 0 here; the incoming and outgoing subclasses return their own codes.
        return 0;
    }

}
