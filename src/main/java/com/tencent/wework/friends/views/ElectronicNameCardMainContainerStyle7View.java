/*
 * Builds the electronic name card reported as style 7. It adds a divider and extra content views
 * on top of the shared card fields. createView inflates the layout into this view, initViews
 * caches the children, and the setters fill them through the base class helpers. Each setter for
 * position, mobile, email or address recalls refreshDividerVisibility, so the divider follows the
 * latest state of those four fields. setContentAlpha fades a fixed set of content views, and
 * setBgImageVisible toggles the background independently. createView must run before initViews,
 * and initViews before any setter, because each step reads fields the previous one assigns.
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
import unnamed.ViewUtil;

public class ElectronicNameCardMainContainerStyle7View extends IElectronicNameCardMainContainerZoomView implements View.OnClickListener
{
    /**
     * The value inflate returned. With this view as the attached root, it is this view itself, so
     * both lookup styles in initViews search one tree.
     */
    public View rootView;

    /**
     * Background image. setBackgroundResource and setBackgroundDrawable write it, and
     * setBgImageVisible toggles it.
     */
    public ImageView originalImageView;

    /**
     * setQusIconVisible and setQusOnClickListener act on this whole container.
     */
    public View realNameContainer;
    public TextView userNameTextView;
    public TextView nickNameTextView;
    public View userNameTextViewContainer;

    /**
     * One ImageView that switches between the VIP icon and the authorised icon.
     */
    public ImageView corpNameIconContainer;
    public TextView corpNameTextView;
    public TextView mobileTextView;
    public View detailMarginView;
    /**
     * Shown or hidden only by refreshDividerVisibility, based on the four detail fields.
     */
    public View dividerView;
    public TextView positionTextView;
    public TextView addressTextView;
    public TextView emailTextView;
    /**
     * The four content views from here to contentStripView are used only by setContentAlpha.
     */
    public View contentLeftView;
    public View contentRightView;
    public View contentBadgeView;
    public View contentStripView;
    public View userInfoContainer;

    public ElectronicNameCardMainContainerStyle7View(Context context) {
        this(context, null);
    }

    public ElectronicNameCardMainContainerStyle7View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCardStyleId() {
        return 7;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View v = inflater.inflate(LayoutRes14.electronicNameCardStyle7, this);
        // Clipping is disabled, so children and padding content can draw beyond this view's
        // bounds.
        setClipChildren(false);
        setClipToPadding(false);
        this.rootView = v;
        return v;
    }

    @Override
    public void initViews() {
        super.initViews();
        // findViewById yields null for any ID missing from the style 7 layout. setContentAlpha and
        // the other setters would then fail when they dereference it.
        this.originalImageView = (ImageView) this.rootView.findViewById(IdRes11.cardBackground);

        this.userNameTextView = (TextView) this.rootView.findViewById(IdRes11.userName);
        PhotoImageView photoImageView = (PhotoImageView) this.rootView.findViewById(IdRes11.photoImage);

        this.corpNameIconContainer = (ImageView) this.rootView.findViewById(IdRes11.corpNameIcon);
        this.positionTextView = (TextView) this.rootView.findViewById(IdRes11.position);
        this.mobileTextView = (TextView) this.rootView.findViewById(IdRes11.mobile);
        this.emailTextView = (TextView) this.rootView.findViewById(IdRes11.email);
        this.addressTextView = (TextView) this.rootView.findViewById(IdRes11.address);
        this.realNameContainer = this.rootView.findViewById(IdRes11.realNameContainer);
        this.detailMarginView = this.findViewById(IdRes11.detailMargin);
        this.dividerView = this.findViewById(IdRes11.divider);
        this.corpNameTextView = (TextView) this.rootView.findViewById(IdRes11.corpName);

        this.contentBadgeView = this.findViewById(IdRes11.contentBadge);
        this.contentStripView = this.findViewById(IdRes11.contentStrip);
        this.userNameTextViewContainer = this.rootView.findViewById(IdRes11.userNameContainer);
        this.contentLeftView = this.findViewById(IdRes11.contentLeft);
        this.contentRightView = this.findViewById(IdRes11.contentRight);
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
        int vId = v.getId();

        // Only the verification icon does something. It opens the enterprise manager's
        // verification guide with this view's context.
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
        // This style has no photo view, so callers get null and must check for it.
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
        // Returns null if initViews has not yet set the image view. Otherwise it returns its
        // current drawable, which may be null.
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
        // VIP has priority. With both flags true, the VIP icon shows. The authorised icon needs
        // vipVisible false and authorizeVisible true. Otherwise the icon is hidden without keeping
        // its space.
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
        // IDs of 0 or below leave the current background untouched.
        if (resId > 0) {
            this.originalImageView.setImageResource(resId);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // No null check, so null clears the background image.
        this.originalImageView.setImageDrawable(drawable);
    }

    @Override
    public boolean isZoomEnabled() {
        // Zoom is reported as off for this style.
        return false;
    }

    @Override
    public void setBgImageVisible(boolean visible) {
        // Affects only the background image. setContentAlpha never touches it.
        ViewUtil.setVisible(this.originalImageView, visible);
    }

    @Override
    public void setContentAlpha(float alpha) {
        // The same alpha goes to six views. Their children fade with them, but the background
        // image and any view outside these six keep their own alpha.
        this.corpNameTextView.setAlpha(alpha);
        this.contentBadgeView.setAlpha(alpha);
        this.contentStripView.setAlpha(alpha);
        this.userNameTextViewContainer.setAlpha(alpha);
        this.contentLeftView.setAlpha(alpha);
        this.contentRightView.setAlpha(alpha);
    }

    @Override
    public void setUserName(CharSequence text, boolean isMale) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setUserName", "text",
                text, "isMale", isMale);
        // The name passes through StringUtils3.toSafeString. isMale is only logged.
        this.applyText(this.userNameTextView, StringUtils3.toSafeString(text));
    }

    @Override
    public void setPositionText(String title) {
        // Uses a one-line limit for the position text.
        this.setPositionText(title, 1);
    }

    @Override
    public void setMobileText(String title) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setMobileText", "title", title);
        this.applyText(this.mobileTextView, title);
        // Refreshed after the text changes, so the check sees the mobile field's new visibility.
        this.refreshDividerVisibility();
    }

    @Override
    public void setEmailTextView(String title) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setEmailTextView", "title", title);
        this.applyText(this.emailTextView, title);
        this.refreshDividerVisibility();
    }

    @Override
    public void setAddressText(String title) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setAddressText", "title", title);
        this.applyText(this.addressTextView, title);
        this.refreshDividerVisibility();
    }

    @Override
    public void setCorpName(CharSequence corpName) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setSubText", "text", corpName);
        // Set directly rather than through applyText. Neither this setter nor setNickName
        // refreshes the divider.
        this.corpNameTextView.setText(corpName);
    }

    @Override
    public void setPositionText(String title, int maxLines) {
        Logger3.log("ElectronicNameCardMainContainerStyle5View", "setPositionText", "title",
                title, "maxLine", maxLines);
        this.applyTextWithMaxLines(this.positionTextView, title, maxLines);
        // Runs after applyTextWithMaxLines, so the divider reflects the updated position field.
        this.refreshDividerVisibility();
    }

    @Override
    public void setNickName(CharSequence text) {
        // Non-null blank text clears the nickname. All other input, including null, is formatted
        // with the nickNameFormat string resource.
        if (text != null && StringUtils3.isBlank(text.toString())) {
            this.applyText(this.nickNameTextView, "");
        } else {
            String formatted = String.format(WwUtil.getString(ResourceIds28.nickNameFormat), text);
            this.applyText(this.nickNameTextView, formatted);
        }
    }

    // The divider is shown only while at least one detail field is visible.
    public final void refreshDividerVisibility() {
        // Any single visible field is enough. For example, if only the mobile field is visible,
        // the divider shows. If none of the four is visible, it is hidden.
        if (ViewUtil.isVisible(this.positionTextView)
                || ViewUtil.isVisible(this.mobileTextView)
                || ViewUtil.isVisible(this.emailTextView)
                || ViewUtil.isVisible(this.addressTextView)) {
            ViewUtil.show(this.dividerView);
        } else {
            ViewUtil.hide(this.dividerView);
        }
    }
}
