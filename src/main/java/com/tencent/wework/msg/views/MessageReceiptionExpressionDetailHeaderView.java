/*
 * Receipt-detail header whose content area is a dynamic-expression view. It names that layout for
 * the base class's stub, keeps a typed reference taken in initViews, and setContent sizes the
 * content from the message's picture dimensions before passing it the emoji info.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import com.tencent.wework.msg.model.MessageItem;

import unnamed.ImageUtils;
import unnamed.ResourceIds6;

public class MessageReceiptionExpressionDetailHeaderView extends MessageReceiptionDetailHeaderView {
  public MessageListDynamicExpressionContentView contentView;

  public MessageReceiptionExpressionDetailHeaderView(Context context, AttributeSet set) {
    super(context, set);
  }

  @Override
  public void initViews() {
    super.initViews();
    this.contentView = (MessageListDynamicExpressionContentView) getContentView();
  }

  @Override
  public int getContentLayout() {
    return ResourceIds6.dynamicExpressionContentLayout;
  }

  @Override
  public void setContent(MessageItem item) {
    // A null item leaves the content as it was.
    if (item != null) {
      // Width and height come from the message's picture size, scaled to fit the quote view's
      // maximum and minimum bounds.
      Point size = ImageUtils.getScaledImageSize(item.getPicWidth(), item.getPicHeight(), MessageListCommonQuoteMessageBaseItemView.picMaxWidth, MessageListCommonQuoteMessageBaseItemView.picMaxHeight, MessageListCommonQuoteMessageBaseItemView.picMinWidth, MessageListCommonQuoteMessageBaseItemView.picMinHeight);
      MessageListDynamicExpressionBaseItemView.applyDimensions(getContentView(), size.x, size.y);
      this.contentView.setEmojiInfo(item.getEmojiInfo(), false);
    }
  }
}
