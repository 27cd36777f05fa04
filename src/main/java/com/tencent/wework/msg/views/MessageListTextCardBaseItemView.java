/*
 * Base row for a text-card message: it keeps the card's title, description and url, opens the url
 * on a tap and shows a copy, favorite and forward menu on a long press. bindData passes the
 * message's content, extra content, sub description and url to setMessageListTextCardContent,
 * which stores them for the copy, favorite and open actions; subclasses override that setter to
 * also fill the card view. textCardView must be set by findViews before initListeners runs, since
 * both listeners go on it. Message type 93 leaves out the three menu entries and opens its own
 * detail page on a tap instead of the url.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BaseDialogUtil;
import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ResourceIds11;
import unnamed.WebNavigator;
import unnamed.FavoriteManager;
import unnamed.Logger7;
import unnamed.EnterpriseProvider;
import com.tencent.weworklocal.foundation.model.pb.WwEmergency;

public abstract class MessageListTextCardBaseItemView extends MessageListBaseItemView implements View.OnClickListener {
    /**
     * The card under the message_text_card id, found by findViews; null until then.
     */
    public MessageListTextCardView textCardView;
    public String title;
    public String description;
    /**
     * Stored as passed, so a non-emergency tap needs it set before onClick calls startsWith on it.
     */
    public String url;

    public MessageListTextCardBaseItemView(Context context) {
        super(context);
    }

    @Override
    public void initListeners() {
        // The row handles both events itself; onClick and onLongClick act only when the view id is
        // message_text_card.
        this.textCardView.setOnClickListener(this);
        this.textCardView.setOnLongClickListener(this);
    }

    @Override
    public int getBackgroundResourceId() {
        return ResourceIds6.message_listitem_text_card_bubble;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds6.message_listitem_new_text_card;
    }

    @Override
    public void showOperationMenu() {
        // The common menu handling runs first, then this row builds its own entries.
        super.showOperationMenu();

        BaseDialogUtil.ItemList items = new BaseDialogUtil.ItemList();

        // For type 93 the three entries are left out, so the list holds only the extra entry, or
        // nothing while hasExtraOption is false.
        if (this.messageType != 93) { // emergency notice
            items.addItem(DrawableRes2.menu_icon_3_46, WwUtil.getString(ResourceIds11.menu_copy), new Runnable() {
                @Override
                public void run() {
                    MessageListTextCardBaseItemView.this.doCopy();
                }
            });
            items.addItem(DrawableRes2.menu_icon_3_18, WwUtil.getString(ResourceIds11.menu_favorite), new Runnable() {
                @Override
                public void run() {
                    MessageListTextCardBaseItemView.this.addToFavorites();
                }
            });
            items.addItem(DrawableRes2.menu_icon_3_19, WwUtil.getString(ResourceIds11.menu_forward), new Runnable() {
                @Override
                public void run() {
                    MessageListTextCardBaseItemView.this.forwardMessage();
                }
            });
        }

        // False in this class, so only a subclass that returns true adds this entry, which runs
        // handleExtraOption.
        if (hasExtraOption()) {
            items.addItem(DrawableRes2.menu_icon_3_31, WwUtil.getString(ResourceIds11.menu_extra_option), new Runnable() {
                @Override
                public void run() {
                    MessageListTextCardBaseItemView.this.handleExtraOption();
                }
            });
        }

        showOperationMenu(getMenuAnchor(), items);
    }

    @Override
    public void addToFavorites() {
        // Saves the card as a link favorite from its stored title, description and url; getContext
        // must be an Activity or the cast throws.
        FavoriteManager.getInstance().addSingleFavoriteItemAsLinkMessage((Activity) getContext(), conversationLocalId, messageLocalId, title, description, url, "");
    }

    /** Copies the card's title and description, one a line. */
    @Override
    public void doCopy() {
        super.doCopy();
        StringBuilder text = new StringBuilder(StringUtils3.toStringSafe(title));
        // The newline goes in only after a non-empty title: title "A" with description "B" copies
        // as "A\nB", an empty title with "B" copies as "B", and an empty description leaves just
        // the title.
        if (!StringUtils3.toStringSafe(description).isEmpty()) {
            text.append(text.length() > 0 ? "\n" : "").append(description);
        }
        WwUtil.copyToClipboard("MessageListTextCardBaseItemView", text.toString());
    }

    /** Whether the card's menu has the extra entry of its kind; none here. */
    public boolean hasExtraOption() {
        return false;
    }

    /** The action of the extra menu entry, for a card kind that has one. */
    public void handleExtraOption() {
    }

    public MessageListTextCardView getTextCardView() {
        return textCardView;
    }

    @Override
    public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
        super.bindData(conversationItem, messageItem);

        // The item's content becomes the title, its extra content the description and its sub
        // description the detail line; the override of the setter decides how the card view shows
        // them.
        MessageListTextCardBaseItemView.this.setMessageListTextCardContent(messageItem.getContent(), messageItem.getExtraContent(), messageItem.getSubDesc(), messageItem.getUrl());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();

        // Only taps on the card itself act here; other ids get just the common handling above.
        if (id == ViewIds4.message_text_card) {
            if (this.messageType == 93) { // emergency notice
                // The message entity is cast to an emergency message, and the return keeps the url
                // handling below from running.
                EnterpriseProvider.getInstance().start_EmergencyNotificationDetailFragment(getActivity(), (WwEmergency.EmergencyMsg) getMessageItem().getMessageEntity());
                return;
            }


            // Urls that begin with the zip app prefix open as a widget; every other url opens in
            // the common web page with the card title.
            if (url.startsWith(WebNavigator.getInstance().getZipAppPrefix_ZipAppContainerUtil())) {
                Logger7.info("MessageListTextCardBaseItemView", "onClick, is a zipapp url");
                WebNavigator.getInstance().fetchAndStartWidget(url, getActivity());
            } else {
                WebNavigator.getInstance().startWebActivityForCommon_JsWebActivity(getContext(), title, url, "", false, "", 0L, null);
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        boolean rtn = false;
        int id = view.getId();
        // A long press on the card shows the menu and consumes the event; any other view is left
        // to the common row.
        if (id == ViewIds4.message_text_card) {
            showOperationMenu();
            rtn = true;
        }

        return rtn || super.onLongClick(view);
    }

    public void setMessageListTextCardContent(CharSequence title, CharSequence description, CharSequence detail, String url) {
        // Title and description are kept as plain strings for copy and favorite, while detail is
        // not stored and is left to the overrides that fill the card view.
        this.title = StringUtils3.toStringSafe(title);
        this.description = StringUtils3.toStringSafe(description);
        this.url = url;
    }

    @Override
    public void findViews() {
        super.findViews();

        // The content layout holds the card as message_text_card, the id that the click and long
        // click handlers test.
        this.textCardView = (MessageListTextCardView) getContentView().findViewById(ViewIds4.message_text_card);
    }

    @Override
    public int getType() {
        return 44;
    }
}
