/*
 * Base for check-in result cards. It binds a link message into an embedded content view and a
 * bottom bar, and routes taps and long presses on the content area. A tap on the content is passed
 * to the content view, which opens the link. A long press builds the operation menu. The incoming
 * and outgoing subclasses supply the layout, content id, type and background.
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

public class MessageListCheckInResultBaseItemView extends MessageListCommonItemView{
    public MessageListCheckInResultBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void showOperationMenu() {
        // Returns before the base class's showOperationMenu runs when menus are not allowed.
        if(!canShowMenu()){
            return;
        }
        super.showOperationMenu();
        // Item order is: open, add to calendar if allowed, multi-select, forward if allowed, add
        // to favorites if allowed, then anything addTrailingMenuItems appends. The list is shown
        // at the menu anchor.
        BaseDialogUtil.ItemList menu = new BaseDialogUtil.ItemList();

        menu.addItem(DrawableRes.Pa,WwUtil.getString(StringIds.Jf),new Runnable() {
            @Override
            public void run() {
                // The open item replays a tap on the content view, so it takes the same path as
                // onClick.
                MessageListCheckInResultBaseItemView.this.onClick(getContentView());
            }
        });
        if(canAddCalendar()){
            menu.addItem(DrawableRes.Ha,WwUtil.getString(StringIds.ym),new Runnable() {
                @Override
                public void run() {
                    MessageListCheckInResultBaseItemView.this.onCalendarMenuClicked();
                }
            });
        }
        menu.addItem(DrawableRes.Ja,WwUtil.getString(StringIds.st),new Runnable() {
            @Override
            public void run() {
                MessageListCheckInResultBaseItemView.this.onMultiSelectMenuClicked();
            }
        });
        if(canForward()) {
            menu.addItem(DrawableRes.Ma, WwUtil.getString(StringIds.Tw), new Runnable() {
                @Override
                public void run() {
                    MessageListCheckInResultBaseItemView.this.onForwardMenuClicked();
                }
            });
        }
        if(canCollect()) {
            menu.addItem(DrawableRes.Ga, WwUtil.getString(StringIds.y8), new Runnable() {
                @Override
                public void run() {
                    MessageListCheckInResultBaseItemView.this.addToFavorites();
                }
            });
        }
        this.addTrailingMenuItems(menu);
        showOperationMenu(this.getMenuAnchor(),menu);
    }

    public MessageListCheckInResultContentItemView contentItemView;
    public MessageListItemViewBottomBar bottomBar;

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);
        LinkMessageProto.LinkMessage linkMessage = messageItem.getLinkMessage();
        // The content view is looked up once and cached, and its listeners are registered only on
        // the first bind. Later binds only refresh the data.
        if(this.contentItemView == null){
            this.contentItemView = (MessageListCheckInResultContentItemView)getContentView().findViewById(ViewIds.Bb);
            getContentView().setOnLongClickListener(this);
            getContentView().setOnClickListener(this);
        }

        contentItemView.setData(linkMessage);

        if(this.bottomBar == null) {
            this.bottomBar = (MessageListItemViewBottomBar)getContentView().findViewById(ViewIds.y0);
        }
        // The bottom bar shows the same icon and label for every message.
        this.bottomBar.setContent(DrawableRes.p,WwUtil.getString(StringIds.K0));
    }

    @Override
    public int getType() {
        // This class returns 0. Each subclass returns its own type.
        return 0;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if(id == MessageListBaseItemView.ContentIds.m){
            contentItemView.onClick(view);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        boolean onHandled = false;
        int id = view.getId();
        if(id == MessageListBaseItemView.ContentIds.m){
            showOperationMenu();
            onHandled = true;
        }

        // Taps outside the content id, or long presses it did not handle, fall back to the base
        // class's long-click handling.
        return onHandled || super.onLongClick(view);
    }
}
