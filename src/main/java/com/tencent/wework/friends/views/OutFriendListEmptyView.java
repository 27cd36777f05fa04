/*
 * Shows an empty-state panel for the external contact list: the constructor inflates a layout into
 * this GravityLayout, and initViews looks up its children once and keeps them in public fields.
 * Callers then set text, images, listeners and visibility through setters. Most setters do nothing
 * when their child is missing from the layout. setLinkButton, setBottomLinkText and
 * setBottomLinkClickListener instead use their child directly. The panel starts GONE, so a caller
 * must make it visible itself. Text setters hide their target when the text is blank and show it
 * otherwise.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.android.support.widget.GravityLayout;
import com.tencent.wework.common.model.ViewGroupLayoutHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.List;

import unnamed.FriendsTipsLayouts;
import unnamed.FriendsTipsResIds;
import unnamed.StringUtil;

/**
 * 外部联系人 无数据状态的 CustomView
 * 有可能根据不同状态 显示不同内容
 */
public class OutFriendListEmptyView extends GravityLayout {
    /**
     * 显示图片
     */
    public ImageView icon;
    /**
     * 显示文本内容
     */
    public TextView titleText;
    /**
     * 点击触发链接
     */
    public TextView linkButton;

    /**
     * Container of the "add self" row; setAddSelfVisibility switches it between VISIBLE and
     * INVISIBLE, and setAddSelfViewClickListener makes the whole row clickable.
     */
    public View    addSelfView;
    public PhotoImageView addSelfIcon;
    public TextView addSelfTitle;
    public TextView    addSelfSubTitle;
    /**
     * Strip of small photos at the right of the "add self" row, filled by
     * setAddSelfRightPhotoList.
     */
    public SimpleImageListView addSelfRightPhotoList;

    public TextView bottomLink;
    /**
     * Delegates with null attrs, so only code defaults apply.
     */
    public OutFriendListEmptyView(Context context) {
        this(context, null);
    }

    public OutFriendListEmptyView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);

        ViewGroupLayoutHelper viewGroupLayoutHelper = new ViewGroupLayoutHelper(context, attrs);

        // Passing this as the root attaches the inflated children to this view, which initViews
        // relies on when it looks them up.
        LayoutInflater.from(context).inflate(FriendsTipsLayouts.outFriendListEmptyViewLayoutId, this);

        initViews();
    }

    /**
     * Hides the panel and marks it as not drawing content of its own, then caches every child; it
     * must run after inflation or every lookup returns null.
     */
    public final void initViews(){
        setVisibility(GONE);
        setWillNotDraw(true);

        // findViewById returns null for an id the layout lacks, which is what the null checks in
        // the setters guard against.
        icon       = (ImageView)findViewById(FriendsTipsResIds.outFriendsEmptyViewIconId);
        titleText  = (TextView)findViewById(FriendsTipsResIds.outFriendsEmptyViewTitleId);
        linkButton = (TextView)findViewById(FriendsTipsResIds.outFriendsEmptyClickBtnId);

        addSelfView  = findViewById(FriendsTipsResIds.outFriendEmptyViewAddSelfId);
        addSelfIcon  = (PhotoImageView)findViewById(FriendsTipsResIds.outFriendEmptyViewAddSelfIconId);
        addSelfTitle = (TextView)findViewById(FriendsTipsResIds.outFriendEmptyViewAddSelfTitleId);
        addSelfSubTitle = (TextView)findViewById(FriendsTipsResIds.outFriendEmptyViewAddSelfSubTitleId);
        addSelfRightPhotoList = (SimpleImageListView)findViewById(FriendsTipsResIds.outFriendEmptyViewAddSelfRightListId);

        bottomLink = (TextView)findViewById(FriendsTipsResIds.outFriendsEmptyViewBottomLinkId);
    }

    /**
     * 显示图片资源ID
     * @param resId
     */
    public void setImageResource(int resId) {
        if (icon!=null) {
            icon.setImageResource(resId);
        }
    }

    /**
     * 设置显示文本内容，位于图片下面
     * @param textRes
     */
    public void setText(int textRes) {
        if (titleText!=null) {
            titleText.setText(textRes);
        }
    }

    /**
     * 设置显示文本内容，位于图片下面
     * @param text
     */
    public void setText(CharSequence text) {
        if(titleText != null) {
            titleText.setText(text);
        }
    }

    /**
     * 设置文本下面可点击按钮的点击事件回调
     * @param listener
     */
    public void setLinkButtonClickListener(View.OnClickListener listener) {
        if (linkButton != null) {
            linkButton.setOnClickListener(listener);
        }
    }

    /**
     * GONE removes the button from layout, so the content below it moves up.
     */
    public void setLinkButtonVisible(boolean isVisible) {
        if (linkButton == null) {
            return;
        }
        if (isVisible) {
            linkButton.setVisibility(View.VISIBLE);
        } else {
            linkButton.setVisibility(View.GONE);
        }
    }


    /**
     * A non-blank value is passed to setContact and the icon is shown; a blank one hides the icon.
     */
    public void setAddSelfIcon(String headicon) {
        if (addSelfIcon == null) {
            return;
        }
        if (!StringUtil.isBlankString(headicon)) {
            addSelfIcon.setContact(headicon);
            addSelfIcon.setVisibility(View.VISIBLE);
        } else {
            addSelfIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Only a positive resource id is treated as valid. It is given to setContact together with an
     * empty string. Zero or a negative id hides the icon.
     */
    public void setAddSelfIcon(int resId) {
        if(addSelfIcon == null) {
            return;
        }

        if (resId > 0) {
            addSelfIcon.setContact("", resId);
            addSelfIcon.setVisibility(View.VISIBLE);
        } else {
            addSelfIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Visibility follows the list size. The list is still passed on when it is empty, so
     * setPhotoImage clears photos left from an earlier call.
     */
    public void setAddSelfRightPhotoList(List<String> photoList) {
        if (addSelfRightPhotoList == null) {
            return;
        }
        if (WwUtil.getListSize(photoList) > 0) {
            addSelfRightPhotoList.setVisibility(View.VISIBLE);
        } else {
            addSelfRightPhotoList.setVisibility(View.GONE);
        }
        addSelfRightPhotoList.setPhotoImage(photoList);
    }

    /**
     * The text is always set first, even a blank one. Visibility then follows whether it is blank,
     * so an emptied title also collapses.
     */
    public void setAddSelfTitleText(CharSequence title) {
        if (addSelfTitle == null) {
            return;
        }
        addSelfTitle.setText(title);

        if(!StringUtil.isBlankSequence(title)) {
            addSelfTitle.setVisibility(View.VISIBLE);
        } else {
            addSelfTitle.setVisibility(View.GONE);
        }
    }

    public void setAddSelfSubTitleText(CharSequence title) {
        if(addSelfSubTitle == null) {
            return;
        }

        addSelfSubTitle.setText(title);

        if(!StringUtil.isBlankSequence(title)) {
            addSelfSubTitle.setVisibility(View.VISIBLE);
        } else {
            addSelfSubTitle.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the row's space, so the layout around it does not shift
     * when it is hidden.
     */
    public void setAddSelfVisibility(boolean visible) {
        if (addSelfView==null) {
            return;
        }
        addSelfView.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    public void setAddSelfViewClickListener(View.OnClickListener listener) {
        if (addSelfView != null) {
            addSelfView.setOnClickListener(listener);
        }
    }

    /**
     * Shows and fills the link button in one call: blank text hides it, anything else shows it.
     * Unlike setLinkButtonVisible, linkButton is used without a null check.
     */
    public void setLinkButton(CharSequence text) {
        if (!StringUtil.isBlankSequence(text)) {
            linkButton.setVisibility(View.VISIBLE);
        } else {
            linkButton.setVisibility(View.GONE);
        }
        linkButton.setText(text);
    }

    /**
     * Same rule as setLinkButton: blank text hides the bottom link, other text shows it. The text
     * is applied after the visibility.
     */
    public void setBottomLinkText(CharSequence text) {
        if(!StringUtil.isBlankSequence(text)) {
            bottomLink.setVisibility(View.VISIBLE);
        } else {
            bottomLink.setVisibility(View.GONE);
        }

        bottomLink.setText(text);
    }

    public void setBottomLinkClickListener(View.OnClickListener listener) {
        bottomLink.setOnClickListener(listener);
    }
}
