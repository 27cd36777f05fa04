/*
 * Incoming team-join notice row that fills a MessageListJoinNotifyItemView with a title, a default
 * icon, a description and a status line. The child view is found lazily by id on first use and
 * cached, and that same lookup registers this view as its click listener. The base class's
 * setJoinNotifyContent runs first; this override then writes into the child only while it is
 * visible, picking the status resources from the integer flag.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes3;
import unnamed.DrawableRes2;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;

public class MessageListWeworkTeamJoinNotifyIncomingItemView extends MessageListJoinNotifyBaseItemView {
  /**
   * Stays null until getMessageListJoinNotifyItemView first runs; it is then reused, so the lookup
   * and listener registration happen only once.
   */
  public MessageListJoinNotifyItemView joinNotifyItemView = null;

  public MessageListWeworkTeamJoinNotifyIncomingItemView(Context context) {
    super(context);
  }

  @Override
  public int getType() {
    return 22;
  }

  @Override
  public View inflateLayout(LayoutInflater inflater) {
    return inflater.inflate(ResourceIds6.teamJoinNotifyIncomingLayout, this);
  }

  @Override
  public View getClickTargetView() {
    return getMessageListJoinNotifyItemView();
  }

  public final MessageListJoinNotifyItemView getMessageListJoinNotifyItemView() {
    // Assumes the inflated layout contains actionViewId; if it does not, the cast yields null and
    // setOnClickListener throws.
    if (this.joinNotifyItemView == null) {
      this.joinNotifyItemView = (MessageListJoinNotifyItemView) findViewById(MessageListJoinNotifyBaseItemView.ActionIds.actionViewId);
      this.joinNotifyItemView.setOnClickListener(this);
    }
    return this.joinNotifyItemView;
  }

  @Override
  public void setJoinNotifyContent(CharSequence comppanyname, String userName, CharSequence userIconUrl, CharSequence content, int flag) {
    super.setJoinNotifyContent(comppanyname, userName, userIconUrl, content, flag);
    // Nothing is written to the child while it is hidden.
    if (ViewUtil.isVisible(getMessageListJoinNotifyItemView())) {
      getMessageListJoinNotifyItemView().setTitle(comppanyname);
      // The icon always gets an empty URL plus the default drawable, whatever userIconUrl was
      // passed; userName and userIconUrl reach only the base class.
      getMessageListJoinNotifyItemView().setIconUrl("", DrawableRes2.defaultIconRes, true);
      getMessageListJoinNotifyItemView().setDescription(content);
      // flag 2 uses the joined text, colour and icon, flag 1 the left ones, and any other value
      // clears the status with empty text and zero colour and icon.
      if (flag == 2) {
        getMessageListJoinNotifyItemView().setStatText(WwUtil.getString(ResourceIds11.joinedStatText), getContext().getResources().getColor(ColorRes3.joinedColor), DrawableRes2.joinedIconRes);
      } else if (flag == 1) {
        getMessageListJoinNotifyItemView().setStatText(WwUtil.getString(ResourceIds11.leftStatText), getContext().getResources().getColor(ColorRes3.leftColor), DrawableRes2.leftIconRes);
      } else {
        getMessageListJoinNotifyItemView().setStatText("", 0, 0);
      }
    }
  }
}
