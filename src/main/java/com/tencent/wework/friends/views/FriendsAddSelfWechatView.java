/*
 * Shows the account's own WeChat nickname and avatar with three controls: close, cancel and send.
 * setupViews reads both values from the IAccount service obtained via MK.service and registers
 * this view as the click listener of the three controls. onClick then sends each tap, chosen by
 * the tapped view's id, to one method of the ButtonClickListener set through
 * setButtonClickListener. The listener may be set or replaced at any time, and taps made while it
 * is null are dropped.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.login.api.IAccount;

import unnamed.FriendsTipsLayouts;
import unnamed.FriendsTipsResIds;

public class FriendsAddSelfWechatView extends BaseRelativeLayout implements View.OnClickListener{
    public ImageView closeIcon;
    /**
     * Starts at 0 and is changed only through setMode.
     */
    public int mode = 0;

    public View contentView;
    public TextView nickNameView;
    public PhotoImageView photoView;

    public View cancelButton;
    public View sendButtonContainer;

    public ButtonClickListener buttonClickListener;

    public FriendsAddSelfWechatView(Context context) {
        // Delegates to the two-argument constructor with no XML attributes.
        this(context,null);
    }


    @Override
    public void initViews() {
        super.initViews();
        // The casts require these ids to resolve to an ImageView, a TextView and a PhotoImageView
        // respectively.
        closeIcon = (ImageView) findViewById(FriendsTipsResIds.close_icon);
        contentView = findViewById(FriendsTipsResIds.self_wechat_content);
        nickNameView = (TextView) findViewById(FriendsTipsResIds.nick_name);
        photoView = (PhotoImageView) findViewById(FriendsTipsResIds.photo);
        cancelButton = findViewById(FriendsTipsResIds.cancel_button);
        sendButtonContainer = findViewById(FriendsTipsResIds.send_button_container);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        super.readAttributes(context, attrs);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(FriendsTipsLayouts.friends_add_self_wechat_view, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        closeIcon.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        sendButtonContainer.setOnClickListener(this);
        // Both values are read once when setupViews runs, so later account changes do not refresh
        // this view on their own.
        photoView.setContact(MK.service(IAccount.class).getWxNickPhotoUrl());
        nickNameView.setText(MK.service(IAccount.class).getWxNickName());
        setMode(mode);
    }

    public FriendsAddSelfWechatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode){
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Branches on the tapped view's id. Any id other than the three control ids does nothing.
        int id = v.getId();
        if (id == FriendsTipsResIds.close_icon) {
            if (buttonClickListener != null) {
                buttonClickListener.onClose();
            }

        } else if (id == FriendsTipsResIds.cancel_button) {
            if (buttonClickListener != null) {
                buttonClickListener.onCancel();
            }

        } else if (id == FriendsTipsResIds.send_button_container) {
            if (buttonClickListener != null) {
                buttonClickListener.onSend();
            }

        }
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Receiver for the three controls. Each method corresponds to one control id in onClick, and
     * onClick calls it only after the listener has been set.
     */
    public interface ButtonClickListener{
        public void onClose();
        public void onCancel();
        public void onSend();
    }
}
