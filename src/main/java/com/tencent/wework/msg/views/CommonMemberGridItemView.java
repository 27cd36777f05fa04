/*
 * One cell in a member grid: an avatar, a name, a delete button, a badge and an overlay, all found
 * once in the constructor. A cell is an ordinary member, an "add" cell or a "delete" cell, and
 * getType reports which one. The add and delete setters blank the name, set a tinted icon and hide
 * the delete button. The avatar and ellipsis setters hide the badge and overlay and show the
 * avatar. setTag stores the tag on the delete button, where the fallback delete listener reads it.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import java.io.UnsupportedEncodingException;

import unnamed.AttrRes2;
import unnamed.DrawableRes13;
import unnamed.LayoutRes10;
import unnamed.NumberFormatter;
import unnamed.ResourceIds20;
import unnamed.ToastUtil2;

public class CommonMemberGridItemView extends RelativeLayout {
    public long mMemberId;
    /** type=0:一般项目，type=1:+号项目，type=2:—号项目 */
    public int type = 0;

    /**
     * Values for type; setType accepts any int and does not check it against these.
     */
    public static final int ITEM_TYPE_DEFAULT = 0;
    public static final int ITEM_TYPE_ADD = 1;
    public static final int ITEM_TYPE_DEL = 2;

    public PhotoImageView mAvatarView;
    public TextView mNameView;
    public ImageView mDeleteButton;

    public ImageView mBadgeView;
    public FrameLayout mOverlayLayout;

    public long getMemberID() {
        return mMemberId;
    }

    public String getMemberName() {
        // getText() returns a CharSequence, so this cast holds only while the name text is a plain
        // String.
        return (String) mNameView.getText();
    }

    public int getType() {
        return this.type;
    }

    public void setAddMemberItem() {
        // The name is set to a single space rather than to empty text.
        mNameView.setText(" ");
        type = ITEM_TYPE_ADD;
        mAvatarView.setImageDrawable(WwUtil.getTintedDrawable(DrawableRes13.addMemberIcon, WwUtil.getAttrColor(getContext(), AttrRes2.memberIconColor)));
        mAvatarView.setBackgroundResource(DrawableRes13.memberItemBackground);
        mDeleteButton.setVisibility(GONE);
    }

    public void setDelMemberItem() {
        mNameView.setText(" ");
        type = ITEM_TYPE_DEL;
        mAvatarView.setImageDrawable(WwUtil.getTintedDrawable(DrawableRes13.delMemberIcon, WwUtil.getAttrColor(getContext(), AttrRes2.memberIconColor)));
        mAvatarView.setBackgroundResource(DrawableRes13.memberItemBackground);
        mDeleteButton.setVisibility(GONE);
    }

    public void setDeleteButtonListener(OnClickListener listener) {

        // A null listener is replaced by a fallback that only shows a toast.
        if (listener == null) {
            listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete button is an ImageView, so a tap on it shows "delete" followed by
                    // the tag stored through setTag.
                    if (v instanceof ImageView) {
                        ToastUtil2.showToast("delete" + v.getTag(), 1);
                    } else {
                        ToastUtil2.showToast("rootView", 1);
                    }
                }
            };
        }
        mDeleteButton.setOnClickListener(listener);
    }

    /**
     * Also resets the avatar padding to zero and shows the ellipsis icon, leaving type unchanged.
     */
    public void setEllipsisItem() {
        mBadgeView.setVisibility(GONE);
        mOverlayLayout.setVisibility(GONE);
        mAvatarView.setVisibility(VISIBLE);
        mAvatarView.setPadding(0, 0, 0, 0);
        mAvatarView.setImageResource(DrawableRes13.ellipsisIcon);
    }

    public void setEllipsisItemBackground(int id) {
        mAvatarView.setBackgroundResource(id);
    }

    public void setEllipsisItemImageResource(int id) {
        mAvatarView.setImageResource(id);
    }

    public void setItemViewListener(OnClickListener listener) {

        // Unlike setDeleteButtonListener, this fallback always shows the "rootView" toast.
        if (null == listener) {
            listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil2.showToast("rootView", 1);
                }
            };
        }

        setOnClickListener(listener);

    }

    public void setMemberAvatar(String headUrl) {
        mBadgeView.setVisibility(GONE);
        mOverlayLayout.setVisibility(GONE);
        mAvatarView.setVisibility(VISIBLE);

        // The badge and overlay are hidden and the avatar is shown even for a null url, but then
        // the previous image and padding stay.
        if (null == headUrl) {
            return;
        }

        mAvatarView.setPadding(0, 0, 0, 0);

        mAvatarView.setContact(headUrl);
    }

    public void setMemberID(long id) {
        this.mMemberId = id;
    }

    public void setMemberName(String name) {
        if (name == null) {
            return;
        }

        // 限制名字长度
        try {
            // If NumberFormatter.truncate throws UnsupportedEncodingException, the full name is
            // shown.
            name = NumberFormatter.truncate(name, 0x7);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        mNameView.setText(name);
    }

    @Override
    public void setTag(Object tag) {
        mDeleteButton.setTag(tag);
    }

    public void setType(int type) {
        this.type = type;
    }

    public CommonMemberGridItemView(Context context) {
        this(context, null);
    }

    public CommonMemberGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the layout's views become children of this cell, and every
        // setter depends on the lookups below.
        LayoutInflater.from(getContext()).inflate(LayoutRes10.commonMemberGridItem, this, true);

        mAvatarView = (PhotoImageView) findViewById(ResourceIds20.memberAvatar);
        mNameView = (TextView) findViewById(ResourceIds20.memberName);
        mDeleteButton = (ImageView) findViewById(ResourceIds20.memberDeleteButton);
        mBadgeView = (ImageView) findViewById(ResourceIds20.memberBadge);
        mOverlayLayout = (FrameLayout) findViewById(ResourceIds20.memberOverlay);
    }
}
