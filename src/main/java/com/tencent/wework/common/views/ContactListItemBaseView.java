/*
 * Abstract base for contact list rows: it inflates the contact_list_item layout into itself, and
 * bindView creates a ContactListItemHelper and looks up the root layout and checkbox. Nearly every
 * setter and getter forwards to itemHelper, so they all need bindView to have run first; before
 * that, itemHelper, rootLayout and checkbox are null. The view type and position fields only store
 * what callers hand in. setData, getCallback and setCallback are empty defaults for subclasses.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;

import unnamed.ActionData;
import unnamed.ContactListItemHelper;
import unnamed.DimenRes4;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.ViewTypeAware;
import unnamed.ViewUtil;

public abstract class ContactListItemBaseView<T extends ActionData> extends BaseFrameLayout implements ViewTypeAware<T> {

    public View rootLayout;
    public ImageView checkbox;
    public int viewType;
    public ContactListItemHelper itemHelper;
    public int position;

    public ContactListItemBaseView(Context context) {
        super(context);
    }

    public ContactListItemBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTopDividerVisible(boolean isVidible) {
        itemHelper.setTopDividerVisible(isVidible);
    }

    public void setBottomDividerVisible(boolean isVidible) {
        itemHelper.setBottomDividerVisible(isVidible);
    }

    @Override
    public void bindView() {
        super.bindView();

        // Every delegating method below reads this field, so none of them may run before this
        // line.
        this.itemHelper = new ContactListItemHelper(this);

        this.rootLayout = findViewById(IdRes2.root_layout);

        this.checkbox = (ImageView) findViewById(IdRes2.checkbox);
    }

    @Override
    public View initLayout(LayoutInflater layoutInlater) {
        View view = layoutInlater.inflate(LayoutIds5.contact_list_item, this);
        return view;
    }

    public void setHeader(CharSequence header) {
        itemHelper.setHeader(header);
    }

    public void setHeaderVisible(boolean visible) {
        itemHelper.setHeaderVisible(visible);
    }

    public void setTitle(CharSequence title) {
        // A plain title goes through the three-argument form with empty match content and match
        // type 0.
        itemHelper.setTitle(title, "", 0);
    }

    public void setTitle(CharSequence title, CharSequence matchContent, int matchType) {
        itemHelper.setTitle(title, matchContent, matchType);
    }

    public void setDetailForTag(ArrayList<String> tagBarTitleList) {
        itemHelper.setDetailForTag(tagBarTitleList);
    }

    public void setRightDesc(CharSequence rightDesc, Integer rightDescColor, Integer rightDescTvBgColor) {
        // First configures the right description as plain text: no button, no listener, and the
        // given background color. Then it sets the text and color. setRightButton below uses the
        // button form with the click listener, no background color and no text color.
        itemHelper.configRightDesc(false, null, rightDescTvBgColor);
        itemHelper.setRightDesc(rightDesc, rightDescColor);
    }

    public void setRightIconClickListener(View.OnClickListener rightIconClickListener) {
        itemHelper.setRightIconClickListener(rightIconClickListener);
    }

    public void setRightButton(CharSequence desc, View.OnClickListener click) {
        itemHelper.configRightDesc(true, click, null);
        itemHelper.setRightDesc(desc, null);
    }

    public void setRightDesc2(CharSequence rightDesc2, Integer rightTvColor2) {
        itemHelper.setRightDesc2(rightDesc2, rightTvColor2);
    }

    public TextView getRightTextDesc2() {
        return itemHelper.getRightTextDesc2();
    }

    public void setRightRightDrawable(int rid) {
        itemHelper.setRightRightDrawable(rid);
    }

    public void setRightIndicatorIcon(int rid) {
        setRightIndicatorIcon(rid, null);
    }

    public void setRightIndicatorIcon(int rid, View.OnClickListener click) {
        itemHelper.setRightIndicatorIcon(rid, click);
    }

    public void setRightDescColor(int color) {
        itemHelper.setRightDescColor(color);
    }

    public void setSubTitle(CharSequence subTitle) {
        itemHelper.setSubTitle(subTitle);
    }

    public void setSubTitle(CharSequence subTitle, int utypefaceStyle) {
        itemHelper.setSubTitle(subTitle);
        itemHelper.setSubTitleTypefaceStyle(utypefaceStyle);
    }

    public void setPhotoImage(String url, int imagePlaceHolderRes) {
        itemHelper.photoImageView.setContact(url, imagePlaceHolderRes);
    }

    public void setPhotoImage(String url, int imagePlaceHolderRes, boolean showFemaleOrMale) {
        itemHelper.photoImageView.setContact(url, imagePlaceHolderRes, showFemaleOrMale);
    }

    public void setPhotoImageVisible(boolean bVisilble) {
        // The current height is used as the width, so a shown photo is square. Before layout the
        // height is 0, so the width becomes 0 too. Hiding sets the width and right margin to 0,
        // and the other margins are passed as -1.
        int imageWHValue = this.itemHelper.photoImageView.getHeight();

        if (bVisilble) {
            ViewUtil.setWidthOnly(this.itemHelper.photoImageView, imageWHValue);
            ViewUtil.setMargins(this.itemHelper.photoImageView, -1, -1, WwUtil.getDimen(DimenRes4.photo_right_margin), -1);

        } else {
            ViewUtil.setWidthOnly(this.itemHelper.photoImageView, 0);
            ViewUtil.setMargins(this.itemHelper.photoImageView, -1, -1, 0, -1);
        }

    }

    public PhotoImageView getPhotoImageView() {
        return this.itemHelper.photoImageView;
    }

    public void setPhotoImageBitmap(Bitmap bitmap) {
        this.itemHelper.photoImageView.setImageBitmap(bitmap);
    }

    public void setPhotoImageBitmapByGlide(Bitmap bitmap, @DrawableRes int imagePlaceHolderRes) {
        this.itemHelper.photoImageView.setPhotoImageBitmapByGlide(bitmap, imagePlaceHolderRes);
    }

    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);

        // A disabled row shows the mask view, and enabling hides it again.
        itemHelper.setMaskViewVisible(!enabled);
    }

    public void setMaskViewVisibility(boolean visible) {
        itemHelper.setMaskViewVisible(visible);
    }

    public void setStateIcon1(int resId) {
        itemHelper.setStateIcon1(resId);
    }

    public View getStateIcon1() {
        return itemHelper.getStateIcon1();
    }

    public CommonExternalContactDisplayView getMainTv() {
        return itemHelper.getMainTv();
    }

    public TextView getDetailTv() {
        return itemHelper.getDetailTv();
    }

    public void setDividerWide(boolean wide) {
        itemHelper.setDividerWide(wide);
    }


    public void setDividerLeftMargin(int leftMargin) {
        itemHelper.setDividerLeftMargin(leftMargin);
    }

    public void setTopDividerLeftMargin(int topDividerLeftMargin) {
        itemHelper.setTopDividerLeftMargin(topDividerLeftMargin);
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getPostion() {
        // Returns the position last given to setPosition, or 0 until then.
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getItemBodyView() {
        return itemHelper.getItemBodyView();
    }

    public View getRootLayout() {
        return rootLayout;
    }

    public View getDetailForTag() {
        return itemHelper.getDetailForTag();
    }

    public ImageView getCheckbox() {
        return checkbox;
    }

    public void setBgColor(int bgColor) {
        // Needs bindView to have found the root layout.
        this.rootLayout.setBackgroundColor(bgColor);
    }

    public void setItemAlpha(float alphaValue) {
        itemHelper.setItemAlpha(alphaValue);
    }

    public void setCheckable(boolean checkable) {
        // A row that is not checkable hides the checkbox with GONE, so it takes no space.
        itemHelper.setCheckboxVisibility(checkable ? View.VISIBLE : View.GONE);
    }

    public void setChecked(boolean checked) {
        itemHelper.setChecked(checked);
    }

    /**
     * setData and setCallback ignore their argument by default, and getCallback returns null.
     */
    public void setData(T data) {

    }

    public T getCallback() {
        return null;
    }

    public void setCallback(T data) {

    }

}
