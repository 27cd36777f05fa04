/*
 * Receipt-detail header whose content area is a PhotoImageView. It names the image layout for the
 * base class's stub, keeps a typed reference taken in initViews, and setContent sizes the image
 * from the message's picture dimensions and then loads the image content into it.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.msg.model.MessageItem;

import unnamed.ImageUtils;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;

public class MessageReceiptionImageDetailHeaderView extends MessageReceiptionDetailHeaderView {
  public PhotoImageView imageView;

  public MessageReceiptionImageDetailHeaderView(Context context, AttributeSet set) {
    super(context, set);
  }

  @Override
  public void initViews() {
    super.initViews();
    // Runs inside the base constructor, before this class's constructor body.
    this.imageView = (PhotoImageView) getContentView();
  }

  @Override
  public int getContentLayout() {
    return ResourceIds6.imageContentLayout;
  }

  @Override
  public void setContent(MessageItem item) {
    // A null item leaves the image untouched.
    if (item != null) {
      Point size = ImageUtils.getScaledImageSize(item.getPicWidth(), item.getPicHeight(), MessageListCommonQuoteMessageBaseItemView.picMaxWidth, MessageListCommonQuoteMessageBaseItemView.picMaxHeight, MessageListCommonQuoteMessageBaseItemView.picMinWidth, MessageListCommonQuoteMessageBaseItemView.picMinHeight);
      // The size is set before the content is loaded, so the image is shown in its scaled box
      // within the quote view's maximum and minimum bounds.
      ViewUtil.setSize(this.imageView, size.x, size.y);
      MessageListImageBaseItemView.setImageContent(this.imageView, item);
    }
  }
}
