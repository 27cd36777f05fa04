/*
 * Shows a visiting card with company name, person name, position, avatar, a QR-code bitmap and a
 * close button. The constructor inflates the layout and caches each child in a public field. The
 * setters then write straight into those children with no null checks, so the layout must contain
 * every id looked up in initViews. The close button's click is forwarded so the caller receives
 * the card itself.
 */
package com.tencent.wework.friends.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.FriendsTipsLayouts;
import unnamed.FriendsTipsResIds;

public class QRCodeVisitingCardView extends RelativeLayout implements View.OnClickListener {

    public ConfigurableTextView corpNameView = null;
    public ConfigurableTextView nameView = null;
    public ConfigurableTextView positionView = null;

    public PhotoImageView avatarView = null;
    public ImageView qrCodeView = null;

    public ImageView closeButton = null;


    public QRCodeVisitingCardView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so the children exist before any setter can be called.
     */
    public QRCodeVisitingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // The third argument attaches the inflated children directly to this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(FriendsTipsLayouts.qrCodeVisitingCardLayoutId, this, true);

        corpNameView = (ConfigurableTextView)findViewById(FriendsTipsResIds.qrCodeCardCompanyId);
        nameView = (ConfigurableTextView)findViewById(FriendsTipsResIds.qrCodeCardNameId);
        positionView = (ConfigurableTextView)findViewById(FriendsTipsResIds.qrCodeCardPositionId);
        avatarView = (PhotoImageView)findViewById(FriendsTipsResIds.qrCodeCardAvatarId);
        qrCodeView = (ImageView)findViewById(FriendsTipsResIds.qrCodeCardImageId);
        closeButton = (ImageView)findViewById(FriendsTipsResIds.qrCodeCardCloseImgId);
    }

    /**
     * The bitmap is shown as given; the view does not generate or scale the QR code.
     */
    public void setQRCodeData(Bitmap bmp) {
        qrCodeView.setImageBitmap(bmp);
    }

    public void setName(String name) {
        nameView.setText(name);
    }

    public void setCorpName(String corpName) {
        corpNameView.setText(corpName);
    }

    public void setPosition(String position) {
        positionView.setText(position);
    }

    /**
     * The avatar value goes to PhotoImageView.setContact, which loads the picture.
     */
    public void setAvatar(String logo) {
        avatarView.setContact(logo);
    }

    public void setGender(int gender) {

    }

    /**
     * GONE also frees the button's layout space.
     */
    public void setCloseBtnVisible(boolean isVisible) {
        if(isVisible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the listener so onClick gets this card rather than the close ImageView, letting one
     * listener tell cards apart. A null listener would fail only when the button is clicked.
     */
    public void setCloseBtnListener(final OnClickListener listener) {
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(QRCodeVisitingCardView.this);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
