/*
 * Outgoing picture-text card row that always shows the avatar and sets its bubble to the outgoing
 * background in setupViews. Unlike the incoming row, it keeps the bubble's padding and the default
 * avatar tap handling it inherits from the base card row.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import unnamed.DrawableRes;
import unnamed.LayoutRes;

public class MessageListPicTxtCardBaseWithHeadOutgoingItemView extends MessageListPicTxtCardBaseItemView {
   public MessageListPicTxtCardBaseWithHeadOutgoingItemView(Context context) {
      super(context);
   }

   @Override
   public boolean showsAvatar() {
      return true;
   }

   @Override
   public void setupViews() {
      super.setupViews();
      this.getBubbleView().setBackgroundResource(this.getBackgroundResourceId());
   }

   @Override
   public int getLayoutId() {
      return MessageListBaseItemView.LayoutType.OUTGOING;
   }

   @Override
   public int getContentLayoutId() {
      return LayoutRes.message_list_pic_txt_card_content_with_head;
   }

   @Override
   public int getBackgroundResourceId() {
      return DrawableRes.bg_bubble_outgoing;
   }
}
