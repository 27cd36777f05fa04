/*
 * Builds the electronic name card reported as style 5. createView inflates the card layout into
 * this view, initViews caches its child views in public fields, and the getters and setters expose
 * and fill those views. The text setters log their input, then pass the text to the base class
 * helpers applyText or applyTextWithMaxLines. initViews reads rootView, so createView must have
 * run first. Every setter dereferences fields that only initViews assigns. This style reports zoom
 * as disabled and offers no photo view.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.DrawableRes15;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes11;
import unnamed.LayoutRes14;
import unnamed.Logger3;
import unnamed.ResourceIds28;
import unnamed.StringUtils3;

public class ElectronicNameCardMainContainerStyle5View extends IElectronicNameCardMainContainerZoomView implements View.OnClickListener
{
    /**
     * Holds the value inflate returned. The layout is inflated with this view as a non-null root
     * and attached to it, so that value is this view itself. Lookups through rootView and through
     * this therefore search the same tree.
     */
    public View rootView;

    /**
     * The card's background image. setBackgroundResource and setBackgroundDrawable write it, and
     * getBgZoomDrawable reads it.
     */
    public ImageView originalImageView;

    /**
     * Whole container for the real-name question mark. setQusIconVisible and setQusOnClickListener
     * act on this container, not on a child icon.
     */
    public View realNameContainer;
    public TextView userNameTextView;
    public TextView nickNameTextView;
    public View userNameTextViewContainer;

    /**
     * Despite its name, this is one ImageView that shows either the VIP icon or the authorised
     * icon.
     */
    public ImageView corpNameIconContainer;
    public TextView corpNameTextView;
    public TextView mobileTextView;
    public View detailMarginView;
    public TextView positionTextView;
    public TextView addressTextView;
    public TextView emailTextView;
    public View userInfoContainer;

    public ElectronicNameCardMainContainerStyle5View(Context context) {
        this(context, null);
    }

    public ElectronicNameCardMainContainerStyle5View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCardStyleId() {
        return 5;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Because the layout is attached to this view, the value returned is this view, not the
        // layout's top element.
        View v = inflater.inflate(LayoutRes14.electronicNameCardStyle5, this);
        // Children and padding are not clipped, so card content may draw beyond this view's
        // bounds.
        setClipChildren(false);
        setClipToPadding(false);
        this.rootView = v;
        return v;
    }

    @Override
    public void initViews() {
        super.initViews();
        // findViewById yields null when the layout has no view with that ID. A setter that later
        // dereferences such a field would then fail.
        this.originalImageView = (ImageView) this.rootView.findViewById(IdRes11.cardBackground);
        PhotoImageView photoImageView = (PhotoImageView) this.rootView.findViewById(IdRes11.photoImage);

        this.userNameTextView = (TextView) this.rootView.findViewById(IdRes11.userName);
        this.corpNameTextView = (TextView) this.rootView.findViewById(IdRes11.corpName);

        this.corpNameIconContainer = (ImageView) this.rootView.findViewById(IdRes11.corpNameIcon);
        this.positionTextView = (TextView) this.rootView.findViewById(IdRes11.position);
        this.mobileTextView = (TextView) this.rootView.findViewById(IdRes11.mobile);
        this.emailTextView = (TextView) this.rootView.findViewById(IdRes11.email);
        this.addressTextView = (TextView) this.rootView.findViewById(IdRes11.address);
        this.userNameTextViewContainer = this.rootView.findViewById(IdRes11.userNameContainer);
        this.realNameContainer = this.rootView.findViewById(IdRes11.realNameContainer);
        this.detailMarginView = this.findViewById(IdRes11.detailMargin);
        this.userInfoContainer = this.findViewById(IdRes11.userInfoContainer);
        this.nickNameTextView = (TextView) this.findViewById(IdRes11.nickName);
    }

    @Override
    public TextView getNickNameTextView() {
        return this.nickNameTextView;
    }

    @Override
    public View getUserInfoContainer() {
        return this.userInfoContainer;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
    }

    @Override
    public void onClick(View v) {
        // Only the verification icon triggers an action here. It opens the enterprise manager's
        // verification guide with this view's context.
        int vId = v.getId();

        if (vId == IdRes11.realNameQusIcon) {
            // 真实姓名问号图标点击
        } else if (vId == IdRes11.verifyIcon) {
            // 认证图标点击
            EnterpriseMgrProvider.get().guideWorkVerification(getContext());
        }
    }


    @Override
    public ImageView getOriginalImageView() {
        return this.originalImageView;
    }

    @Override
    public PhotoImageView getPhotoImageView() {
        // This style always returns null, so callers must null-check before using a photo view.
        return null;
    }

    @Override
    public TextView getUserNameTextView() {
        return this.userNameTextView;
    }


    @Override
    public View getUserNameTextViewContainer() {
        return this.userNameTextViewContainer;
    }


    @Override
    public ImageView getCorpNameIconContainer() {
        return this.corpNameIconContainer;
    }

    @Override
    public TextView getCorpNameTextView() {
        return this.corpNameTextView;
    }

    @Override
    public TextView getPositionTextView() {
        return this.positionTextView;
    }

    @Override
    public TextView getMobileTextView() {
        return this.mobileTextView;
    }

    @Override
    public TextView getEmailTextView() {
        return this.emailTextView;
    }

    @Override
    public TextView getAddressTextView() {
        return this.addressTextView;
    }

    @Override
    public View getRealNameContainer() {
        return this.realNameContainer;
    }

    @Override
    public Drawable getBgZoomDrawable() {
        // The null check covers a call made before initViews has set the field. Otherwise it
        // returns the image's current drawable, which may itself be null.
        return this.originalImageView == null ? null : this.originalImageView.getDrawable();
    }

    @Override
    public void setPhotoImage(String url) {
    }

    @Override
    public void setQusOnClickListener(View.OnClickListener listener) {
        this.realNameContainer.setOnClickListener(listener);
    }

    @Override
    public void setQusIconVisible(boolean visible) {
        if (visible) {
            this.realNameContainer.setVisibility(VISIBLE);
        } else {
            this.realNameContainer.setVisibility(GONE);
        }
    }

    @Override
    public void setCorpNameIconVisible(boolean vipVisible, boolean authorizeVisible) {
        // VIP takes precedence: with both flags true, the VIP icon is shown. The authorised icon
        // appears only for (false, true). With both flags false, the view is removed from the
        // layout.
        if (vipVisible) {
            this.corpNameIconContainer.setImageResource(DrawableRes15.corpVipIcon);
            this.corpNameIconContainer.setVisibility(VISIBLE);
        } else if (authorizeVisible) {
            this.corpNameIconContainer.setImageResource(DrawableRes15.corpAuthorizeIcon);
            this.corpNameIconContainer.setVisibility(VISIBLE);
        } else {
            this.corpNameIconContainer.setVisibility(GONE);
        }
    }

    @Override
    public void setCorpNameIconOnClickListener(View.OnClickListener listener) {
        this.corpNameIconContainer.setOnClickListener(listener);
    }

    @Override
    public void setDetailMarginVisible(boolean visible) {
        this.detailMarginView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Only positive IDs are applied. A value of 0 or below leaves the current background image
        // in place.
        if (resId > 0) {
            this.originalImageView.setImageResource(resId);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // This setter has no guard, so passing null clears the background image.
        this.originalImageView.setImageDrawable(drawable);
    }

    @Override
    public boolean isZoomEnabled() {
        // Zoom is off for this style, although getBgZoomDrawable still exposes the background
        // drawable.
        return false;
    }

    @Override
    public void setUserName(CharSequence text, boolean isMale) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setUserName", "text",
                text, "isMale", isMale);
        // The name goes through StringUtils3.toSafeString before display. isMale is only logged.
        this.applyText(this.userNameTextView, StringUtils3.toSafeString(text));
    }

    @Override
    public void setPositionText(String title) {
        // The one-argument form caps the position text at one line.
        this.setPositionText(title, 1);
    }

    @Override
    public void setMobileText(String title) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setMobileText", "title", title);
        this.applyText(this.mobileTextView, title);
    }

    @Override
    public void setEmailTextView(String title) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setEmailTextView", "title", title);
        this.applyText(this.emailTextView, title);
    }

    @Override
    public void setAddressText(String title) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setAddressText", "title", title);
        this.applyText(this.addressTextView, title);
    }

    @Override
    public void setCorpName(CharSequence corpName) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setSubText", "text", corpName);
        // Unlike the other text setters, the company name goes straight to setText instead of
        // through applyText.
        this.corpNameTextView.setText(corpName);
    }

    @Override
    public void setPositionText(String title, int maxLines) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setPositionText", "title",
                title, "maxLine", maxLines);
        this.applyTextWithMaxLines(this.positionTextView, title, maxLines);
    }

    @Override
    public void setNickName(CharSequence text) {
        // Non-null text that is blank clears the nickname. All other input, including null, is
        // formatted with the nickNameFormat string resource before display.
        if (text != null && StringUtils3.isBlank(text.toString())) {
            this.applyText(this.nickNameTextView, "");
        } else {
            String formatted = String.format(WwUtil.getString(ResourceIds28.nickNameFormat), text);
            this.applyText(this.nickNameTextView, formatted);
        }
    }
}
