/*
 * Row for a picture-text card message: a main item plus up to eight sub items, with a long-press
 * menu for each item. bindData passes the message's card to setCardMessage, which fills the
 * MessageListPicTxtCardView found on first use. A long press records the item's title, URLs and
 * login type so addToFavorites can use them, then shows the menu. Subclasses tune the row through
 * showSubItems, isEllipsized, hasLongClick, showsAvatar and onAvatarClick.
 */
package com.tencent.wework.msg.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.BaseDialogUtil;
import unnamed.DrawableRes;
import unnamed.ViewIds;
import unnamed.LayoutRes;
import unnamed.ViewUtil;
import unnamed.StringUtils;
import com.tencent.wework.msg.views.ResourceIds;
import unnamed.FavoriteManager;
import unnamed.Logger;
import unnamed.FeatureFlags;

public class MessageListPicTxtCardBaseItemView extends MessageListCommonItemView implements MessageListPicTxtCardView.CardLongClickListener {
   public MessageListPicTxtCardView picTxtView;
   public String cardTitle;
   public String cardUrl;
   public String cardAppJumpUrl;
   public String cardLoginType;

   public MessageListPicTxtCardBaseItemView(Context context) {
      super(context);
      // Reports an exposure statistic each time a row is constructed.
      StatisticsUtil.report(80000175, "expo", 1);
   }

   @Override
   public void initView(Context context, AttributeSet attrs) {
      super.initView(context, attrs);
   }

   @Override
   public void setupViews() {
      super.setupViews();
      // getPicTxtView runs here, so the card view is found and configured at setup, and the
      // long-click listener is attached only when hasLongClick allows it.
      if (this.hasLongClick()) {
         this.getPicTxtView().setOnLongClickListener((MessageListPicTxtCardView.CardLongClickListener)this);
      }

   }

   @Override
   public int getType() {
      return 41;
   }

   @Override
   public boolean isTextSelectable() {
      return false;
   }

   @Override
   public boolean isTranslatable() {
      return false;
   }

   public boolean showSubItems() {
      return true;
   }

   public boolean isEllipsized() {
      return false;
   }

   @Override
   public int getLayoutId() {
      return LayoutRes.message_list_pic_txt_card_item;
   }

   @Override
   public int getContentLayoutId() {
      return LayoutRes.message_list_pic_txt_card_content;
   }

   /** The card rows with a head show the sender's avatar (the base-with-head rows' name). */
   public boolean showsAvatar() {
      return hasHead();
   }

   /** The same, under the name the pic-text rows with a head give it; as the common row by default. */
   public boolean hasHead() {
      return super.isAvatarVisible();
   }

   /**
    * Goes through showsAvatar and then hasHead, so a subclass can override either one. By default
    * the answer is the common row's.
    */
   @Override
   public boolean isAvatarVisible() {
      return showsAvatar();
   }

   /** A tap on the avatar (the base-with-head rows' name); as onHeadClick. */
   public void onAvatarClick() {
      onHeadClick();
   }

   /** A tap on the avatar, under the pic-text rows' name; the common row's handling by default. */
   public void onHeadClick() {
      super.onAvatarClicked();
   }

   /**
    * A tap goes through onAvatarClicked, onAvatarClick, onHeadClick and then the base handler, so
    * overriding onAvatarClick, as the incoming row does, replaces the default handling.
    */
   @Override
   public void onAvatarClicked() {
      onAvatarClick();
   }

   public boolean hasLongClick() {
      return true;
   }

   /**
    * The stored fields describe the last item long-pressed and are read later by the menu's
    * favorite action.
    */
   @Override
   public void onCardLongClick(int pos, String title, String jumpUrl, String appJumpUrl, String loginType) {
      Logger.debug("MessageListBaseItemView", "onItemLongClicked", new Object[]{"index", pos, "title", title, "url", jumpUrl});
      this.cardTitle = title;
      this.cardUrl = jumpUrl;
      this.cardAppJumpUrl = appJumpUrl;
      this.cardLoginType = loginType;
      this.showLongClickMenu(pos, title, jumpUrl);
   }

   @Override
   public void addToFavorites() {
      FavoriteManager.getInstance().addSingleFavoriteItemAsLinkMessage((Activity)this.getContext(), this.conversationLocalId, this.messageLocalId, this.cardTitle, this.cardAppJumpUrl, this.cardUrl, this.cardLoginType);
   }

   /**
    * Finds the card view once and caches it. Ellipsizing and length limits are applied only on
    * that first lookup, so later changes to isEllipsized or showSubItems do not reach it.
    */
   public MessageListPicTxtCardView getPicTxtView() {
      if (this.picTxtView == null) {
         this.picTxtView = (MessageListPicTxtCardView)ViewUtil.findViewByIdOrNull(this, ViewIds.pic_txt_card_view);
         this.picTxtView.setSupportEllipsize(this.isEllipsized());
         if (!this.showSubItems()) {
            // Length limits are removed when sub items are not shown.
            this.picTxtView.removeLengthLimits();
         }
      }

      return this.picTxtView;
   }

   /**
    * Returns null until getPicTxtView has found the card view.
    */
   public LinearLayout getWrapViewList() {
      return this.picTxtView != null ? this.picTxtView.getSubWrapList() : null;
   }

   @Override
   public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
      super.bindData(conversationItem, messageItem);
      this.setCardMessage(messageItem.getCardMsg());
   }

   /**
    * Forward acts on the position of the pressed item, and favorite uses the fields
    * onCardLongClick stored. Multi-select is always offered, delete only when allowed, and debug
    * info only in debug builds or with the debug flag on.
    */
   public void showLongClickMenu(final int pos, String title, final String jumpUrl) {
      super.showLongClickMenu();
      BaseDialogUtil.ItemList m = new BaseDialogUtil.ItemList();
      m.addItem(DrawableRes.ic_menu_forward, WwUtil.getString(ResourceIds.menu_forward), new Runnable() {
         @Override
         public void run() {
            MessageListPicTxtCardBaseItemView.this.forwardSubItem(pos);
         }
      });
      m.addItem(DrawableRes.ic_menu_favorite, WwUtil.getString(ResourceIds.menu_favorite), new Runnable() {
         @Override
         public void run() {
            MessageListPicTxtCardBaseItemView.this.addToFavorites();
         }
      });
      m.addItem(DrawableRes.ic_menu_multi_select, WwUtil.getString(ResourceIds.menu_multi_select), new Runnable() {
         @Override
         public void run() {
            MessageListPicTxtCardBaseItemView.this.enterMultiSelect(true);
         }
      });
      if (this.canDelete()) {
         m.addItem(DrawableRes.ic_menu_delete, WwUtil.getString(ResourceIds.menu_delete), new Runnable() {
            @Override
            public void run() {
               MessageListPicTxtCardBaseItemView.this.onDeleteMenuClicked();
            }
         });
      }

      if (WwUtil.isDebug || FeatureFlags.debugMenu.get().booleanValue()) {
         m.addTextItem(WwUtil.getString(ResourceIds.menu_debug_info), new Runnable() {
            @Override
            public void run() {
               MessageListPicTxtCardBaseItemView.this.showDebugInfo();
            }
         });
      }

      this.showOperationMenu(this.getMenuAnchor(), m);
   }

   public void setCardMessage(WwRichmessage.Card card) {
      // A card without items is only logged and the view keeps its earlier content.
      if (card.items == null) {
         Logger.warn("MessageListBaseItemView", "setCardMessage items is null");
      } else {
         // With more than one item, the first is the main item with a default cover and sub items
         // come from indices 1 to 8. A card of 12 items therefore shows the main item plus 8 sub
         // items and drops 3.
         if (card.items.length > 1) {
            WwRichmessage.Card.Items mainItem = card.items[0];
            // Card and item ids are narrowed to int for the view.
            this.getPicTxtView().setContentWithSub(StringUtils.nullToEmpty(mainItem.title), StringUtils.nullToEmpty(mainItem.picUrl), DrawableRes.default_card_cover, StringUtils.nullToEmpty(mainItem.abstract_), StringUtils.nullToEmpty(mainItem.appJumpUrl), StringUtils.nullToEmpty(mainItem.loginType), (int) card.cardId, (int) mainItem.id);

            for(int i = 1; i < card.items.length && i <= 8; ++i) {
               String title = StringUtils.nullToEmpty(card.items[i].title);
               String pic = StringUtils.nullToEmpty(card.items[i].picUrl);
               this.getPicTxtView().addSubItem(this.getContext(), i, title, pic, StringUtils.nullToEmpty(card.items[i].appJumpUrl), StringUtils.nullToEmpty(card.items[i].loginType), (int) card.items[i].id);
            }
         } else if (card.items.length > 0) {
            WwRichmessage.Card.Items mainItem = card.items[0];
            this.getPicTxtView().setContentWithNoSub(StringUtils.nullToEmpty(mainItem.title), StringUtils.nullToEmpty(mainItem.picUrl), StringUtils.nullToEmpty(mainItem.abstract_), StringUtils.nullToEmpty(mainItem.appJumpUrl), StringUtils.nullToEmpty(mainItem.btnTxt), StringUtils.nullToEmpty(mainItem.loginType), (int) card.cardId, (int) mainItem.id);
         }

      }
   }
}
