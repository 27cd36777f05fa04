/*
 * Incoming picture-text card row that always shows the sender's avatar and draws its bubble with
 * the incoming background. setupViews sets that background and a left padding of 5 dp, keeps the
 * top and bottom padding, sets the right padding to 0, and ignores any error thrown by the padding
 * step. A tap on the avatar opens a conversation with the message's sender instead of running the
 * common avatar handling.
 */
package com.tencent.wework.msg.views;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DrawableRes;
import unnamed.OpenApiEngine;
import unnamed.LayoutRes;

public class MessageListPicTxtCardBaseWithHeadIncomingItemView extends MessageListPicTxtCardBaseItemView {
   public MessageListPicTxtCardBaseWithHeadIncomingItemView(Context context) {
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

      try {
         this.getBubbleView().setPadding(WwUtil.dip2px(5.0F), this.getBubbleView().getPaddingTop(), 0, this.getBubbleView().getPaddingBottom());
      } catch (Throwable ignored) {
         ;
      }

   }

   @Override
   public int getLayoutId() {
      return MessageListBaseItemView.LayoutType.INCOMING;
   }

   @Override
   public int getContentLayoutId() {
      return LayoutRes.message_list_pic_txt_card_content_with_head;
   }

   @Override
   public int getBackgroundResourceId() {
      return DrawableRes.bg_bubble_incoming;
   }

   @Override
   public void onAvatarClick() {
      OpenApiEngine.openConversation(this.getActivity(), this.getMessageItem().getSenderId(), this.conversationLocalId);
   }
}
