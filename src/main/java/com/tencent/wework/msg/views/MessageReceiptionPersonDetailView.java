/*
 * Row for one receipt recipient, with an avatar and a name text whose format depends on whether
 * the message was read. The setters store values and redraw only once the matching view exists,
 * and setupViews pushes the stored avatar and name into the views and makes the avatar clickable.
 * A tap on the avatar opens the contact page for the stored userId.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.ContactNavigator;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class MessageReceiptionPersonDetailView extends BaseRelativeLayout implements View.OnClickListener {
  public String avatarUrl;
  public String name;
  public PhotoImageView avatarView;
  public TextView nameView;
  public boolean hasRead = false;
  /**
   * Used only by the avatar click; it is 0 unless setUserId is called first.
   */
  public long userId;

  public MessageReceiptionPersonDetailView(Context context, AttributeSet set) {
    super(context, set);
  }

  public void setUserId(long userId2) {
    this.userId = userId2;
  }

  @Override
  public void initViews() {
    super.initViews();
    this.avatarView = (PhotoImageView) findViewById(ViewIds4.personAvatarId);
    this.nameView = (TextView) findViewById(ViewIds4.personNameId);
  }

  public final void updateNameText() {
    String text;
    if (this.nameView != null) {
      // hasRead picks between the read and unread format strings, each filled with name; a null
      // name is passed to the format as it is.
      if (this.hasRead) {
        text = WwUtil.formatString(ResourceIds11.readNameFormat, this.name);
      } else {
        text = WwUtil.formatString(ResourceIds11.unreadNameFormat, this.name);
      }
      this.nameView.setText(text);
    }
  }

  public final void updateAvatar() {
    // Before the avatar view is found, only the URL is stored; setupViews applies it later.
    if (this.avatarView != null) {
      this.avatarView.setContact(this.avatarUrl);
    }
  }

  @Override
  public View createContentView(LayoutInflater layoutInflater) {
    return layoutInflater.inflate(ResourceIds6.receiptionPersonDetailLayout, this);
  }

  @Override
  public void setupViews() {
    // Needs avatarView to have been found, since the click listener is set without a null check.
    super.setupViews();
    updateAvatar();
    updateNameText();
    this.avatarView.setOnClickListener(this);
  }

  public void setName(String name2) {
    this.name = name2;
    updateNameText();
  }

  public void setHasRead(boolean hasRead2) {
    this.hasRead = hasRead2;
    updateNameText();
  }

  public void setPhotoImage(String avatarUrl2) {
    this.avatarUrl = avatarUrl2;
    updateAvatar();
  }

  /**
   * Ignores resId, so no suffix icon is shown.
   */
  public void setSuffixIcon(int resId) {
  }

  @Override
  public void onClick(View v) {
    // Only clicks on the avatar view are handled, and the contact page opens for whatever userId
    // holds at click time.
    if (v.getId() == ViewIds4.personAvatarId) {
      ContactNavigator.get().startContactDetailActivity(getContext(), 11, 0, this.userId);
    }
  }
}
