/*
 * Shows a row of up to five avatars and a tinted icon, filled either from contacts or from
 * customer group conversations. Both fill methods first make all five avatars INVISIBLE, then show
 * and bind one per list item in order, so the row keeps its width at any count. Items past the
 * fifth are ignored, and a null or empty list leaves every avatar hidden.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.controller.CustomerGrpConvData;

import java.util.List;

import unnamed.ColorRes9;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ResourceIds13;

public class CustomerServiceSelectedUserView extends FrameLayout {

    public PhotoImageView avatar1;
    public PhotoImageView avatar2;
    public PhotoImageView avatar3;
    public PhotoImageView avatar4;
    public PhotoImageView avatar5;
    public ImageView iconView;

    public CustomerServiceSelectedUserView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CustomerServiceSelectedUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomerServiceSelectedUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(ResourceIds13.customer_service_selected_user_view, this);

        avatar1 = (PhotoImageView) findViewById(IdRes6.selected_avatar_1);
        avatar2 = (PhotoImageView) findViewById(IdRes6.selected_avatar_2);
        avatar3 = (PhotoImageView) findViewById(IdRes6.selected_avatar_3);
        avatar4 = (PhotoImageView) findViewById(IdRes6.selected_avatar_4);
        avatar5 = (PhotoImageView) findViewById(IdRes6.selected_avatar_5);

        iconView = (ImageView) findViewById(IdRes6.selected_icon);
        // Default icon; setIconDrawable can replace it later.
        iconView.setImageDrawable(WwUtil.getTintedDrawable(DrawableRes7.selected_user_icon, WwUtil.getColor(ColorRes9.icon_tint)));
    }

    public final void bindContact(PhotoImageView imageView, IContactItem contactItem) {
        // A contact whose rank is 2 gets a fixed avatar drawable with no contact source; every
        // other contact is loaded by its string id.
        if (2 == contactItem.getRank()) {
            imageView.setContact(null, DrawableRes7.special_contact_avatar);
        } else {
            imageView.setContact(contactItem.getStringId());
        }
    }

    public final void bindGroup(PhotoImageView imageView, CustomerGrpConvData group, int resId) {
        // Loads the group's room URL with resId as the fallback image, passing null as the third
        // argument.
        imageView.setImage(group.getRoomUrl(), resId, null);
    }

    public void setContactList(List<IContactItem> contactList) {
        // Resetting all five first clears avatars left by a longer earlier list; for example,
        // going from 4 contacts to 2 hides avatars 3 and 4.
        avatar1.setVisibility(INVISIBLE);
        avatar2.setVisibility(INVISIBLE);
        avatar3.setVisibility(INVISIBLE);
        avatar4.setVisibility(INVISIBLE);
        avatar5.setVisibility(INVISIBLE);
        // Example: a list of 3 passes the first three checks, so avatars 1–3 show items 0–2 while
        // 4 and 5 stay INVISIBLE; a list of 7 fills all five and ignores the last two.
        if (contactList != null && contactList.size() > 0) {
            if (contactList.size() > 0) {
                avatar1.setVisibility(View.VISIBLE);
                bindContact(avatar1, contactList.get(0));
            }
            if (contactList.size() > 1) {
                avatar2.setVisibility(View.VISIBLE);
                bindContact(avatar2, contactList.get(1));
            }
            if (contactList.size() > 2) {
                avatar3.setVisibility(View.VISIBLE);
                bindContact(avatar3, contactList.get(2));
            }
            if (contactList.size() > 3) {
                avatar4.setVisibility(View.VISIBLE);
                bindContact(avatar4, contactList.get(3));
            }
            if (contactList.size() > 4) {
                avatar5.setVisibility(View.VISIBLE);
                bindContact(avatar5, contactList.get(4));
            }
        }
    }

    public void setGroupList(List<CustomerGrpConvData> groupList) {
        // Uses PhotoImageView.DEFAULT_RES as the fallback image for each group.
        setGroupList(groupList, PhotoImageView.DEFAULT_RES);
    }

    public void setIconDrawable(Drawable drawable) {
        // A null drawable is ignored, so the current icon stays.
        if (iconView != null && drawable != null) {
            iconView.setImageDrawable(drawable);
        }
    }

    public void setGroupList(List<CustomerGrpConvData> groupList, int resId) {
        // The same reset as setContactList, so switching between contacts and groups leaves no
        // stale avatars.
        avatar1.setVisibility(INVISIBLE);
        avatar2.setVisibility(INVISIBLE);
        avatar3.setVisibility(INVISIBLE);
        avatar4.setVisibility(INVISIBLE);
        avatar5.setVisibility(INVISIBLE);
        if (groupList != null && groupList.size() > 0) {
            if (groupList.size() > 0) {
                avatar1.setVisibility(View.VISIBLE);
                bindGroup(avatar1, groupList.get(0), resId);
            }
            if (groupList.size() > 1) {
                avatar2.setVisibility(View.VISIBLE);
                bindGroup(avatar2, groupList.get(1), resId);
            }
            if (groupList.size() > 2) {
                avatar3.setVisibility(View.VISIBLE);
                bindGroup(avatar3, groupList.get(2), resId);
            }
            if (groupList.size() > 3) {
                avatar4.setVisibility(View.VISIBLE);
                bindGroup(avatar4, groupList.get(3), resId);
            }
            if (groupList.size() > 4) {
                avatar5.setVisibility(View.VISIBLE);
                bindGroup(avatar5, groupList.get(4), resId);
            }
        }
    }
}
