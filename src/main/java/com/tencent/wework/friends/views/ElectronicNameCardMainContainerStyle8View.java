/*
 * Builds the business card for style 8 by inflating its own layout into itself and exposing the
 * inflated child views through the getters and setters the base class declares. createView stores
 * the inflated root and initViews then looks up every child from it, so the view fields stay null
 * until both have run, in that order. Most text setters log their input and pass it to the
 * inherited applyText helpers, while the visibility setters toggle the real-name container, the
 * corporate-name icon and the signature container. No photo or original image is exposed,
 * setPhotoImage does nothing and zoom is reported as off.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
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

public class ElectronicNameCardMainContainerStyle8View extends IElectronicNameCardMainContainerZoomView implements View.OnClickListener {

    /**
     * Holds the view returned by inflate in createView, which is this view itself; it is null
     * before createView runs.
     */
    public View rootView;
    public TextView nickNameTextView;
    public TextView userNameTextView;
    public View realNameContainer;
    public TextView corpNameTextView;
    public ImageView corpNameIconContainer;
    public TextView positionTextView;
    public TextView mobileTextView;
    public TextView emailTextView;
    public TextView addressTextView;
    public TextView personalSignatureTextView;
    public View personalSignatureContainer;
    public View userNameTextViewContainer;

    @Override
    public int getCardStyleId() {
        // Fixed style number for this card; the A-series views elsewhere return 1, 2 and 4.
        return 8;
    }

    public ElectronicNameCardMainContainerStyle8View(Context context) {
        this(context, null);
    }

    public ElectronicNameCardMainContainerStyle8View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        // Because this is passed as the parent, the layout is attached to this view and inflate
        // returns this view rather than the layout's own top element.
        View rootView = layoutInflater.inflate(LayoutRes14.card_presonal_info_style8_layout, this);

        // Turning off both kinds of clipping lets children draw past this view's bounds and
        // padding.
        setClipChildren(false);
        setClipToPadding(false);
        // initViews reads this field, so createView must run before initViews.
        this.rootView = rootView;
        return rootView;
    }

    @Override
    public void initViews() {
        // Base setup runs first; the lookups below then depend on the root that createView stored.
        super.initViews();

        View rootView = this.rootView;

        PhotoImageView photoImageView = (PhotoImageView) rootView.findViewById(IdRes11.card_photo);
        // Looks up on this rather than on rootView, which gives the same result because rootView
        // is this view.
        nickNameTextView = (TextView) findViewById(IdRes11.card_nick_name);

        userNameTextView = (TextView) rootView.findViewById(IdRes11.card_user_name);

        corpNameTextView = (TextView) rootView.findViewById(IdRes11.card_corp_name);
        corpNameIconContainer = (ImageView) rootView.findViewById(IdRes11.card_corp_name_icon);
        positionTextView = (TextView) rootView.findViewById(IdRes11.card_position);
        mobileTextView = (TextView) rootView.findViewById(IdRes11.card_mobile);
        emailTextView = (TextView) rootView.findViewById(IdRes11.card_email);
        addressTextView = (TextView) rootView.findViewById(IdRes11.card_address);
        userNameTextViewContainer = rootView.findViewById(IdRes11.card_user_name_container);
        realNameContainer = rootView.findViewById(IdRes11.card_real_name_container);

        personalSignatureTextView = (TextView) rootView.findViewById(IdRes11.card_personal_signature);
        personalSignatureContainer = rootView.findViewById(IdRes11.card_personal_signature_container);
    }


    @Override
    public void onReset() {
        super.onReset();
    }


    @Override
    public ImageView getOriginalImageView() {
        // Both image getters return null for this style, so no photo or original image view is
        // handed out.
        return null;
    }

    @Override
    public PhotoImageView getPhotoImageView() {
        return null;
    }


    @Override
    public TextView getNickNameTextView() {
        return nickNameTextView;
    }

    @Override
    public TextView getUserNameTextView() {
        return userNameTextView;
    }

    @Override
    public TextView getPositionTextView() {
        return positionTextView;
    }

    @Override
    public TextView getCorpNameTextView() {
        return corpNameTextView;
    }

    @Override
    public ImageView getCorpNameIconContainer() {
        return corpNameIconContainer;
    }

    @Override
    public TextView getMobileTextView() {
        return mobileTextView;
    }

    @Override
    public TextView getEmailTextView() {
        return emailTextView;
    }

    @Override
    public TextView getAddressTextView() {
        return addressTextView;
    }


    @Override
    public View getRealNameContainer() {
        return realNameContainer;
    }

    @Override
    public View getUserNameTextViewContainer() {
        return userNameTextViewContainer;
    }


    @Override
    public void onClick(View view) {
        // Only the work-verification id leads to an action; the real-name icon id is matched and
        // ignored, and any other id does nothing.
        int viewId = view.getId();
        if (viewId == IdRes11.card_real_name_icon) {
            // no action for this view
        } else if (viewId == IdRes11.card_work_verification) {
            EnterpriseMgrProvider.get().guideWorkVerification(getContext());
        }
    }

    @Override
    public void setUserName(final CharSequence text, final boolean isMale) {
        Logger3.i("ElectronicNameCardMainContainerStyle8View", "setUserName", "text", text, "isMale", isMale);
        // isMale is only logged and does not change what is shown; the text is converted to a
        // String before it is applied.
        applyText(userNameTextView, StringUtils3.safeToString(text));

    }

    @Override
    public void setPositionText(final String title) {
        // The one-argument form limits the position to a single line by passing 1 as maxLine.
        setPositionText(title, 1);
    }


    @Override
    public void setMobileText(final String title) {
        Logger3.i("ElectronicNameCardMainContainerStyle8View", "setMobileText", "title", title);
        applyText(mobileTextView, title);
    }


    @Override
    public void setAddressText(final String title) {
        Logger3.i("ElectronicNameCardMainContainerStyle8View", "setAddressText", "title", title);
        applyText(addressTextView, title);
    }

    @Override
    public void setEmailTextView(String title) {
        Logger3.i("ElectronicNameCardMainContainerStyle8View", "setEmailTextView", "title", title);
        applyText(emailTextView, title);
    }

    @Override
    public void setCorpName(final CharSequence text) {
        // Logged under the name setSubText, and the text is set directly instead of through
        // applyText.
        Logger3.i("ElectronicNameCardMainContainerStyle8View", "setSubText", "text", text);
        corpNameTextView.setText(text);
    }

    @Override
    public void setQusIconVisible(final boolean visible) {
        // GONE rather than INVISIBLE, so a hidden real-name container takes no layout space.
        if (visible) {
            realNameContainer.setVisibility(View.VISIBLE);
        } else {
            realNameContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setQusOnClickListener(OnClickListener listener) {
        realNameContainer.setOnClickListener(listener);
    }


    @Override
    public void setCorpNameIconVisible(boolean visible, boolean showDefault) {
        // There are three outcomes. If visible is true, the arrow icon is shown and showDefault is
        // ignored. If visible is false and showDefault is true, the default icon is shown. If both
        // are false, the icon is removed from the layout.
        if (visible) {
            corpNameIconContainer.setImageResource(DrawableRes15.icon_enterprise_info_arrow);
            corpNameIconContainer.setVisibility(View.VISIBLE);
        } else {
            if (showDefault) {
                corpNameIconContainer.setImageResource(DrawableRes15.icon_enterprise_info_default);
                corpNameIconContainer.setVisibility(View.VISIBLE);
            } else {
                corpNameIconContainer.setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean isZoomEnabled() {
        // Reports zoom as off for this style.
        return false;
    }

    /**
     * Has no effect in this style.
     */
    @Override
    public void setDetailMarginVisible(boolean visible) {
    }

    @Override
    public void setCorpNameIconOnClickListener(OnClickListener listener) {
        corpNameIconContainer.setOnClickListener(listener);
    }

    @Override
    public void setNickName(CharSequence text) {
        // Formats whenever text is null or non-empty, so only an empty string clears the label;
        // for example "Ann" is passed as the argument of the nick_name_format string resource.
        if (text == null || !StringUtils3.isEmpty(text.toString())) {
            final String nickName = String.format(WwUtil.getString(ResourceIds28.nick_name_format), text);
            applyText(nickNameTextView, nickName);
        } else {
            applyText(nickNameTextView, "");
        }
    }

    @Override
    public void setPhotoImage(String url) {

    }

    @Override
    public void setPersonalSignatureText(String personalSignatureText) {
        // Does nothing at all when the signature view was not found or initViews has not run yet,
        // so the container is left as it was.
        if (personalSignatureTextView != null) {
            // Text is only set when non-empty; on empty input the old text remains but its
            // container is hidden, so nothing shows.
            if (!StringUtils3.isEmpty(personalSignatureText)) {
                personalSignatureTextView.setText(personalSignatureText);
                this.personalSignatureContainer.setVisibility(View.VISIBLE);
            } else {
                this.personalSignatureContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setPositionText(final String title, int maxLine) {
        Logger3.i("ElectronicNameCardMainContainerStyle8View", "setPositionText", "title", title, "maxLine", maxLine);
        // Unlike the one-argument form, the caller chooses the line limit here.
        applyTextWithMaxLines(positionTextView, title, maxLine);
    }


}
