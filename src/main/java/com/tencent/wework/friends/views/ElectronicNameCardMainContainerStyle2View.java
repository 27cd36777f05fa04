/*
 * Renders one style of an electronic name card by inflating a layout into this view, looking up
 * its child views by id, and then letting callers push text, icon choices, visibility and click
 * listeners into those children or fetch the children directly. initLayout must run before
 * bindView, because bindView searches the tree that initLayout stored in rootView, and every
 * setter and getter relies on the fields bindView filled. In this style the nickname and user name
 * sit in VerticalTextView children whose mode depends on the text, and no photo is shown.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.VerticalTextView;
import com.tencent.wework.friends.api.IElectronicNameCardMainContainerBaseView;

import unnamed.DrawableRes15;
import unnamed.FriendsTipsLayouts;
import unnamed.FriendsTipsResIds;
import unnamed.CorpManager;
import unnamed.Logger5;
import unnamed.StringUtil;
import unnamed.ViewUtil;

/**
 * Style 2 of the card, reported by getCardStyleId as 2; the class itself is the ViewGroup that
 * hosts the inflated layout.
 */
public class ElectronicNameCardMainContainerStyle2View extends IElectronicNameCardMainContainerBaseView implements View.OnClickListener {
    private static final String TAG = "ElectronicNameCardMainContainerStyle2View";

    /**
     * Holds what inflate returns; since initLayout passes this view as the parent to attach to,
     * LayoutInflater returns that same parent, so lookups through rootView and through this search
     * one tree.
     */
    public View rootView;

    public TextView userNameTextView;
    public TextView corpNameTextView;
    public ImageView corpNameIconContainer;

    public TextView positionTextView;
    public TextView mobileTextView;
    public TextView emailTextView;
    public TextView addressTextView;

    public View userNameTextViewContainer;
    public View realNameContainer;
    public View detailMarginContainer;

    public TextView nickNameTextView;

    public ElectronicNameCardMainContainerStyle2View(Context context) {
        this(context, null);
    }

    public ElectronicNameCardMainContainerStyle2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflating with this view as parent attaches the layout's children directly to it.
        View v = inflater.inflate(FriendsTipsLayouts.nameCardStyle2, this);

        // With clipping off, children may draw outside their own bounds and this view's padding
        // instead of being cut off.
        setClipChildren(false);
        setClipToPadding(false);

        rootView = v;
        return v;
    }

    @Override
    public void bindView() {
        // The base class binds first; the lookups below go through rootView, so they throw a
        // NullPointerException if initLayout has not run yet.
        super.bindView();

        nickNameTextView = (TextView) findViewById(FriendsTipsResIds.nickNameText);

        userNameTextView = (TextView) rootView.findViewById(FriendsTipsResIds.userNameText);
        corpNameTextView = (TextView) rootView.findViewById(FriendsTipsResIds.corpNameText);
        corpNameIconContainer = (ImageView) rootView.findViewById(FriendsTipsResIds.corpNameIcon);

        positionTextView = (TextView) rootView.findViewById(FriendsTipsResIds.positionText);
        mobileTextView = (TextView) rootView.findViewById(FriendsTipsResIds.mobileText);
        emailTextView = (TextView) rootView.findViewById(FriendsTipsResIds.emailText);
        addressTextView = (TextView) rootView.findViewById(FriendsTipsResIds.addressText);

        userNameTextViewContainer = rootView.findViewById(FriendsTipsResIds.userNameContainer);
        realNameContainer = rootView.findViewById(FriendsTipsResIds.realNameContainer);

        detailMarginContainer = findViewById(FriendsTipsResIds.detailMargin);
    }

    @Override
    public void setNickName(CharSequence text) {
        // A null nickname leaves whatever the view already shows untouched, while an empty one
        // clears it.
        if (text == null) {
            return;
        }
        if (StringUtil.isEmpty(text.toString())) {
            updateTextView(this.nickNameTextView, "");
            return;
        }
        String userNameText = StringUtil.toStringSafe(text);

        // If StringUtil.isHorizontalText accepts the text, it is stacked one character per line
        // with vertical mode off; otherwise it stays as is and the view is put in vertical mode.
        // Both casts require the nickname view in this layout to be a VerticalTextView.
        if (StringUtil.isHorizontalText(text)) {
            if (!StringUtil.isEmpty(userNameText)) {
                // Splitting on the empty pattern yields one string per char, so "Anna" gives A, n,
                // n, a.
                String[] name = userNameText.split("");
                StringBuilder sb = new StringBuilder();
                if (name != null && name.length > 0) {
                    int i = 0;
                    for (String str : name) {
                        sb.append(str);
                        if (i < name.length - 1) {
                            sb.append("\n");
                        }
                        i++;
                        // At most five characters are kept: for "Alexander" the loop appends A, l,
                        // e, x, a, each followed by a newline because i is still below the last
                        // index 8, then stops once i reaches 5.
                        if (i >= 5) {
                            break;
                        }
                    }
                    // Trimming drops the trailing newline left by an early break, so "Alexander"
                    // ends as five lines with no empty sixth line; a name of five characters or
                    // fewer has no trailing newline.
                    userNameText = sb.toString().trim();
                }
            }
            ((VerticalTextView) this.nickNameTextView).setVerticalMode(false);
        } else {
            // 竖排字符
            ((VerticalTextView) this.nickNameTextView).setVerticalMode(true);
        }

        // The five-line limit matches the five stacked characters from the horizontal branch.
        updateTextViewWithMaxLines(this.nickNameTextView, userNameText, 5);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getCardStyleId() {
        return 2;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // ignoredClickView is consumed with no action, workVerificationEntry opens the work
        // verification guide with this view's context, and any other id does nothing.
        if (viewId == FriendsTipsResIds.ignoredClickView) {
            // no action for this view
        } else if (viewId == FriendsTipsResIds.workVerificationEntry) {
            CorpManager.getService().guideWorkVerification(getContext());
        }
    }

    @Override
    public boolean hasDetailInfo() {
        // Detail info counts as present when ViewUtil.isVisible accepts at least one of position,
        // mobile, address or email, checked in that order with short-circuiting.
        if (ViewUtil.isVisible(positionTextView)
                || ViewUtil.isVisible(mobileTextView)
                || ViewUtil.isVisible(addressTextView)
                || ViewUtil.isVisible(emailTextView)
        ) {
            return true;
        }
        return false;
    }

    @Override
    public PhotoImageView getPhotoImageView() {
        // This style has no photo view, so callers get null here, and setPhotoImage ignores the
        // URL it is given.
        return null;
    }

    @Override
    public void setPhotoImage(String imageUrl) {
    }

    @Override
    public void setUserName(CharSequence text, boolean sex) {
        // The sex flag is only logged and does not change what is displayed.
        Logger5.log(TAG, "setUserName", "text", text, "isMale", sex);

        String userNameText = StringUtil.toStringSafe(text);

        // Same orientation rule as setNickName but without stacking: the text goes on unchanged,
        // and the cast again requires a VerticalTextView in the layout.
        if (StringUtil.isHorizontalText(text)) {
            ((VerticalTextView) userNameTextView).setVerticalMode(false);
        } else {
            // 竖排字符
            ((VerticalTextView) userNameTextView).setVerticalMode(true);
        }
        updateTextViewWithMaxLines(userNameTextView, userNameText, 5);

    }

    @Override
    public void setCorpNameIconVisible(boolean isAV, boolean isVSV) {
        // isAV wins: with both flags true only the Av icon shows; with neither, the icon is set
        // GONE and takes no space.
        if (isAV) {
            corpNameIconContainer.setImageResource(DrawableRes15.corpNameIconAv);
            corpNameIconContainer.setVisibility(VISIBLE);

        } else {
            if (isVSV) {
                corpNameIconContainer.setImageResource(DrawableRes15.corpNameIconVsv);
                corpNameIconContainer.setVisibility(VISIBLE);
            } else {
                corpNameIconContainer.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setDetailMarginVisible(boolean isVisible) {
        if (isVisible) {
            detailMarginContainer.setVisibility(VISIBLE);
        } else {
            detailMarginContainer.setVisibility(GONE);
        }
    }

    @Override
    public void setCorpName(CharSequence text) {
        Logger5.log(TAG, "setSubText", "text", text);
        corpNameTextView.setText(text);
    }

    @Override
    public void setQusIconVisible(boolean isVisible) {
        if (isVisible) {
            realNameContainer.setVisibility(VISIBLE);
        } else {
            realNameContainer.setVisibility(GONE);
        }

    }

    @Override
    public void setQusOnClickListener(OnClickListener listener) {
        // The listener covers the whole realNameContainer, whose visibility setQusIconVisible
        // controls.
        realNameContainer.setOnClickListener(listener);
    }

    @Override
    public void setCorpNameIconOnClickListener(OnClickListener listener) {
        corpNameIconContainer.setOnClickListener(listener);
    }

    @Override
    public TextView getAddressTextView() {
        return addressTextView;
    }

    @Override
    public ImageView getCorpNameIconContainer() {
        return corpNameIconContainer;
    }

    @Override
    public TextView getCorpNameTextView() {
        return corpNameTextView;
    }

    @Override
    public TextView getEmailTextView() {
        return emailTextView;
    }

    @Override
    public TextView getMobileTextView() {
        return mobileTextView;
    }

    @Override
    public TextView getNickNameTextView() {
        return nickNameTextView;
    }

    @Override
    public TextView getPositionTextView() {
        return positionTextView;
    }

    @Override
    public View getRealNameContainer() {
        return realNameContainer;
    }

    @Override
    public TextView getUserNameTextView() {
        return userNameTextView;
    }

    @Override
    public View getUserNameTextViewContainer() {
        return userNameTextViewContainer;
    }

    @Override
    public void setPositionText(String text) {
        // Without a line count, position text is limited to one line.
        setPositionText(text, 1);
    }

    @Override
    public void setPositionText(String text, int maxLines) {
        Logger5.log(TAG, "setPositionText", "title", text, "maxLine", maxLines);
        updateTextViewWithMaxLines(positionTextView, text, maxLines);
    }

    @Override
    public void setMobileText(String text) {
        Logger5.log(TAG, "setMobileText", "title", text);
        updateTextView(mobileTextView, text);
    }

    @Override
    public void setEmailTextView(String text) {
        Logger5.log(TAG, "setEmailTextView", "title", text);
        updateTextView(emailTextView, text);
    }

    @Override
    public void setAddressText(String text) {
        Logger5.log(TAG, "setAddressText", "title", text);
        updateTextView(addressTextView, text);
    }

}
