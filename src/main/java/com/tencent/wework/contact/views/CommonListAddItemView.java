/*
 * Renders one contact list row: an avatar, a main name line, up to two sub lines, an optional
 * header title with a top divider, and a right-hand add button with a bottom divider. The
 * constructor inflates the layout and binds the children. Callers then set each part through
 * setters that also switch its visibility, hiding it for blank text. The avatar is a single
 * PhotoImageView or a MultiPhotoImageView; setHeadPhotoImage and setPhotoList each show one and
 * hide the other. defaultSingleMode is the only state kept beyond the views.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonExternalContactDisplayView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.List;

import unnamed.ColorIds;
import unnamed.DrawableRes3;
import unnamed.StringUtils3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;

public class CommonListAddItemView extends RelativeLayout {

    public MultiPhotoImageView multiPhotoImage = null;
    public PhotoImageView photoImage = null;
    public View extraView;
    public CommonExternalContactDisplayView externalContactView = null;
    public ConfigurableTextView leftSubText = null;
    public ConfigurableTextView leftSubDescText = null;
    public View rightAddButtonWrap = null;
    public TextView rightAddTextView = null;
    public ConfigurableTextView headerTitleText = null;
    public View dividerTop = null;
    public View dividerBottom = null;
    public View rightDetailIcon = null;

    /**
     * Read only by setPhotoList for group avatars, so it must be set before that call to take
     * effect.
     */
    public boolean defaultSingleMode = true;

    public CommonListAddItemView(Context context) {
        this(context, null);
    }

    public CommonListAddItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout directly to this view, so the findViewById calls below
        // search its new children.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.commonListAddItem, this, true);
        RelativeLayout body = findViewById(IdRes2.itemBody);
        extraView = findViewById(IdRes2.extraView);
        photoImage = findViewById(IdRes2.photoImage);
        externalContactView = findViewById(IdRes2.externalContactView);
        leftSubText = findViewById(IdRes2.leftSubText);
        leftSubDescText = findViewById(IdRes2.leftSubDescText);
        rightAddTextView = findViewById(IdRes2.rightAddText);
        rightAddButtonWrap = findViewById(IdRes2.rightAddButtonWrap);
        headerTitleText = findViewById(IdRes2.headerTitleText);
        dividerBottom = findViewById(IdRes2.dividerBottom);
        dividerTop = findViewById(IdRes2.dividerTop);
        rightDetailIcon = findViewById(IdRes2.rightDetailIcon);
        multiPhotoImage = findViewById(IdRes2.multiPhotoImage);
    }

    public void setDividerBottom(boolean isShow, int rightMarginSize) {
        if (isShow) {
            dividerBottom.setVisibility(VISIBLE);
            // The cast assumes RelativeLayout params. The right margin is applied only when
            // showing, so a hidden divider keeps its last margin.
            LayoutParams layoutParams = (LayoutParams) dividerBottom.getLayoutParams();
            layoutParams.rightMargin = rightMarginSize;
            dividerBottom.setLayoutParams(layoutParams);
        } else {
            dividerBottom.setVisibility(GONE);
        }
    }


    public void setDividerTop(boolean isShow) {
        if (isShow) {
            dividerTop.setVisibility(VISIBLE);
        } else {
            dividerTop.setVisibility(GONE);
        }
    }

    public void setHeadPhotoImage(String headPhotoString) {
        // Shows the single photo and hides the multi-photo view, the reverse of setPhotoList.
        this.photoImage.setContact(headPhotoString);
        photoImage.setVisibility(View.VISIBLE);
        multiPhotoImage.setVisibility(View.GONE);
    }

    public void setHeadPhotoText(String text) {
        // Hides only the single photo; multiPhotoImage keeps whatever visibility it had.
        this.multiPhotoImage.setText(text);
        photoImage.setVisibility(View.GONE);
    }

    public void setHeaderTitleTv(String title) {
        // The header and the top divider are switched together: a non-empty title shows both,
        // while null or empty hides both.
        if (!StringUtils3.isNullOrEmptyString(title)) {
            this.headerTitleText.setText(title);
            this.headerTitleText.setVisibility(VISIBLE);
            this.setDividerTop(true);
        } else {
            this.setDividerTop(false);
            this.headerTitleText.setVisibility(GONE);
        }
    }

    public void setLeftSubDescTv(String leftSubDescStr) {
        if (!StringUtils3.isBlankString(leftSubDescStr)) {
            this.leftSubDescText.setText(leftSubDescStr);
            this.leftSubDescText.setVisibility(VISIBLE);
        } else {
            // Text is still written on the hidden path, so a blank value replaces earlier text
            // rather than leaving it behind a GONE view.
            this.leftSubDescText.setText(leftSubDescStr);
            this.leftSubDescText.setVisibility(GONE);
        }
    }

    public void setLeftSubTv(String leftSubStr) {
        if (!StringUtils3.isBlankString(leftSubStr)) {
            this.leftSubText.setText(leftSubStr);
            this.leftSubText.setVisibility(VISIBLE);
        } else {
            // Same rule as setLeftSubDescTv: blank text is stored and the view hidden.
            this.leftSubText.setText(leftSubStr);
            this.leftSubText.setVisibility(GONE);
        }
    }

    public void setMainText(CharSequence mainText) {
        externalContactView.setText(mainText);
    }

    public void setMainText(CharSequence name, CharSequence tagText, int infOfWetalkMobile) {
        // Name and tag are set together, and infOfWetalkMobile is passed on as the right-text
        // color.
        this.externalContactView.setText(name, tagText);
        this.externalContactView.setRightTextColor(infOfWetalkMobile);
    }

    public void setDefaultSingleMode(boolean defaultSingleMode) {
        this.defaultSingleMode = defaultSingleMode;
    }

    public void setMainTextRightTvMaxWidth(float size) {
        // size goes through WwUtil.dip2px before it reaches the view.
        this.externalContactView.setRightTextMaxWidth(WwUtil.dip2px(size));
    }

    public void setPhotoList(List<String> headPhotoUrls, int defaultAvatar, boolean isGroup, int status) {
        // Short form that passes asy as false, so setUseOri is turned off.
        setPhotoList(headPhotoUrls, defaultAvatar, isGroup, status, false);
    }

    public void setPhotoList(List<String> headPhotoUrls, int defaultAvatat, boolean isGroup, int status, boolean asy) {
        multiPhotoImage.setVisibility(View.VISIBLE);
        multiPhotoImage.setUseOri(asy);
        photoImage.setVisibility(View.GONE);
        multiPhotoImage.setDefaultAvataRes(defaultAvatat);
        // Group avatars ignore status, set the image status to -1 and lay out their urls by
        // defaultSingleMode. A single contact keeps the given status and uses plain setUrls.
        if (isGroup) {
            multiPhotoImage.setImageStatus(-1);
            multiPhotoImage.setUrlsWithMode(headPhotoUrls, defaultSingleMode);
        } else {
            multiPhotoImage.setImageStatus(status);
            multiPhotoImage.setUrls(headPhotoUrls);
        }
    }

    public void setRightAddApplyMode() {
        // Each mode preset sets text color, gravity and wrap background together. The added mode
        // aligns text to the right, while the apply and fast modes center it.
        this.rightAddTextView.setTextColor(WwUtil.getColor(ColorIds.applyModeText));
        this.rightAddTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        this.rightAddButtonWrap.setBackgroundDrawable(WwUtil.getDrawable(DrawableRes3.applyModeBg));
    }

    public void setRightAddedMode() {
        this.rightAddTextView.setTextColor(WwUtil.getColor(ColorIds.addedModeText));
        this.rightAddTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        this.rightAddButtonWrap.setBackgroundDrawable(WwUtil.getDrawable(DrawableRes3.addedModeBg));
    }

    public void setRightFastMode() {
        this.rightAddTextView.setTextColor(WwUtil.getColor(ColorIds.fastModeText));
        this.rightAddTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        this.rightAddButtonWrap.setBackgroundDrawable(WwUtil.getDrawable(DrawableRes3.fastModeBg));
    }

    public void setRightColor(int color) {
        this.rightAddTextView.setTextColor(color);
    }


    public void setRightButtonWrapBg(int res) {
        this.rightAddButtonWrap.setBackgroundResource(res);
    }

    public View getRightAddButtonWrap() {
        return rightAddButtonWrap;
    }

    public TextView getRightAddTextView() {
        return rightAddTextView;
    }

    public void setRightText(String text) {
        // Blank text hides the whole button wrap and leaves the previous text in the TextView.
        if (!StringUtils3.isBlankString(text)) {
            this.rightAddTextView.setText(text);
            this.rightAddButtonWrap.setVisibility(View.VISIBLE);
        } else {
            this.rightAddButtonWrap.setVisibility(View.GONE);
        }
    }

    public void setRightAddButtonMargin(int margin) {
        // Requires RelativeLayout params on the wrap; only the right margin is replaced.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) rightAddButtonWrap.getLayoutParams();
        layoutParams.rightMargin = margin;
        rightAddButtonWrap.setLayoutParams(layoutParams);
    }

    public void setRightDetailIconVisible(boolean isVisible) {
        this.rightDetailIcon.setVisibility(isVisible ? VISIBLE : GONE);
    }

}
