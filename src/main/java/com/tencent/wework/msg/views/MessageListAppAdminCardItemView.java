/*
 * Card-style admin message view that finds its title, picture, picture container, description,
 * button and button icon by id on first use and caches them. It fills these views in
 * setAppAdminContent after the base class has stored the record and URLs. Taps on the click view,
 * which initClickView wires once, go through the base onClick to handleItemClick. The picture
 * container's height is set to half of the screen width left after margins and padding. Concrete
 * subclasses give the view type.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EnterpriseImageView;
import com.tencent.wework.foundation.model.pb.TeamCommon;

import unnamed.DimenRes;
import unnamed.DrawableRes;
import unnamed.EnterpriseMgrProvider;
import unnamed.LayoutRes;
import unnamed.ViewIds;

public abstract class MessageListAppAdminCardItemView extends MessageListAppAdminBaseItemView {
    public MessageListAppAdminCardItemView(Context context) {
        super(context);
    }

    @Override
    public void initClickView() {
        super.initClickView();

        // The click view is looked up once. Later findViews calls keep the listener that is
        // already set.
        if (clickView == null) {
            clickView = findViewById(ActionIds.clickViewId);
            clickView.setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutResId() {
        return LayoutRes.message_list_item_app_admin_card_view_content_holder;
    }

    @Override
    public int getItemLayoutResId() {
        return LayoutRes.message_list_item_app_admin_card_view;
    }

    public TextView titleTextView = null;
    public TextView buttonView = null;
    public EnterpriseImageView pictureImageView = null;
    public TextView descriptionTextView = null;
    public View clickView = null;
    public ImageView buttonIcon = null;
    public RelativeLayout pictureContainer = null;

    /**
     * Each getter looks up its view on the first call and returns the cached view after that.
     */
    public final TextView getButton() {
        if (buttonView == null) {
            buttonView = (TextView) findViewById(ActionIds.buttonId);
        }

        return buttonView;
    }

    @Override
    public abstract int getType();

    public final ImageView getButtonIcon() {
        if (buttonIcon == null) {
            buttonIcon = (ImageView) findViewById(ActionIds.buttonIconId);
        }

        return buttonIcon;
    }

    public final TextView getDescriptionTextView() {
        if (descriptionTextView == null) {
            descriptionTextView = (TextView) findViewById(ViewIds.descriptionViewId);
        }

        return descriptionTextView;
    }

    public final EnterpriseImageView getPictureImageView() {
        if (pictureImageView == null) {
            pictureImageView = (EnterpriseImageView) findViewById(ViewIds.pictureViewId);

            // On Android M and later, adjustViewBounds is turned off once, when the picture view
            // is first found.
            if (WwUtil.getSdkVersion() >= Build.VERSION_CODES.M) {
                pictureImageView.setAdjustViewBounds(false);
            }
        }

        return pictureImageView;
    }

    public final RelativeLayout getPictureImageViewContainer() {
        if(pictureContainer == null) {
            pictureContainer = (RelativeLayout) findViewById(ViewIds.pictureContainerId);
        }

        return pictureContainer;
    }

    public final TextView getTitleTextView() {
        if (titleTextView == null) {
            titleTextView = (TextView) findViewById(ViewIds.titleViewId);
        }

        return titleTextView;
    }

    @Override
    public void setAppAdminContent(TeamCommon.ApplicationRecord applicationRecord,
                                   CharSequence content,
                                   String iconUrl,
                                   boolean hasExtraState,
                                   CharSequence extraContent,
                                   CharSequence description,
                                   String fileUrl,
                                   CharSequence buttonText,
                                   String h5Link) {
        super.setAppAdminContent(applicationRecord, content, iconUrl, hasExtraState, extraContent, description, fileUrl, buttonText, h5Link);
        getButton().setText(buttonText);
        // Only card type 1005 shows the button icon. Every other type removes it from the layout
        // with GONE.
        if (actionType == 1005) {
            getButtonIcon().setImageResource(DrawableRes.inviteButtonIcon);
            getButtonIcon().setVisibility(View.VISIBLE);
        }else {
            getButtonIcon().setVisibility(View.GONE);
        }
        getTitleTextView().setText(content);

        // The corp logo gets a fixed maximum height
        if (iconUrl.equals(EnterpriseMgrProvider.getInstance().getCurrentCorpLogoUrl())) {
            getPictureImageView().setMaxHeight(WwUtil.dipToPx(61.0F));
        }

        // l and params are the same layout params object of the container, so the height is
        // written straight into it.
        ViewGroup.MarginLayoutParams l = (ViewGroup.MarginLayoutParams)getPictureImageViewContainer().getLayoutParams();
        int paddingLeft = l.leftMargin;
        int paddingRight = l.rightMargin;
        int paddingParent = WwUtil.getDimensionPixelSize(DimenRes.contentPaddingRes);
        ViewGroup.LayoutParams params = getPictureImageViewContainer().getLayoutParams();
        // For example, a 1080 px screen with 30 px margins on each side and 24 px padding gives
        // (1080 - 30 - 30 - 48) / 2 = 486 px.
        params.height = (WwUtil.getScreenWidth() - paddingLeft - paddingRight - paddingParent * 2) / 2;
        // true is always passed here. The invite-member subclass makes a second call that depends
        // on the conversation.
        getPictureImageView().setContact(iconUrl, DrawableRes.defaultAvatarRes, true);
        getDescriptionTextView().setText(description);
    }
}
