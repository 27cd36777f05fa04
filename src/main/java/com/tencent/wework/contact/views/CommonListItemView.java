/*
 * A general-purpose list row with a header text above an item area that is inflated from a
 * ViewStub and holds a main line, detail and content texts, tags, photos, an icon, an indicator, a
 * check box, a remove icon, right text and two dividers. The constructor inflates the base layout,
 * binds the header and the two stubs, and then inflates the item stub and binds its children;
 * inflateContent depends on itemStub already being bound. The right button, the mask and the extra
 * view are only inflated on first request. Most setters hide their view (GONE) on null or blank
 * input and show it otherwise. Divider margins come from dimensions read once when the class
 * loads.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonExternalContactDisplayView;
import com.tencent.wework.common.views.MiddleEllipsizeTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.CrossDeployState;
import unnamed.DetailSettable;
import unnamed.DimenRes4;
import unnamed.DrawableRes3;
import unnamed.FontEngine;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.StringUtils3;
import unnamed.ViewUtil;

public class CommonListItemView extends AbsCommonListItemView implements DetailSettable {
    public static final int CHECK_BOX_ID = IdRes2.checkBox;
    /** The check box again: the one row view that carries the row's position as its tag (pickers' click handlers). */
    public static final int ACTION_VIEW_ID = CHECK_BOX_ID;
    public static final int CON_CHECK_BOX_ID = CHECK_BOX_ID;
    /**
     * The divider margins are pixel sizes resolved in the static block from the application
     * context, so WwUtil.appContext must be set before this class is first loaded.
     */
    public static final int DEFAULT_DIVIDER_MARGIN;
    public static final int INDENTED_DIVIDER_MARGIN;
    public static final int INDENTED_DIVIDER_MARGIN_WITH_ICON;
    public static final int REMOVE_ICON_ID = IdRes2.removeItem;
    public View bottomDivider = null;
    public View checkContainer = null;
    public ImageView checkBox = null;
    public View contentPaddingView = null;
    public TextView contentInfoView = null;
    public boolean cardStyle = false;
    /**
     * Only the single-argument CharSequence setDetailInfo updates this, and getDetailInfo returns
     * it. The Spannable and line-count overloads leave it unchanged.
     */
    public CharSequence detailText = "";
    public TextView detailExInfoView = null;
    public View extraView = null;
    public ViewStub extraStub = null;
    public TextView headerText = null;
    public ImageView iconView = null;
    public ViewStub itemStub = null;
    public View itemView = null;
    public View headView = null;
    public MultiPhotoImageView multiPhotoView = null;
    public PhotoImageView photoView = null;
    public CommonExternalContactDisplayView mainInfoView = null;
    public TextView detailInfoView = null;
    public TextViewsAutoNewLineGroup detailTagGroup = null;
    public View topDivider = null;
    public ImageView indicator = null;
    public ImageView removeItem = null;
    public View maskView = null;

    /**
     * Stays null until getRightButton(true) inflates it.
     */
    public TextView rightButton;

    public TextView rightText = null;
    /**
     * Stored and returned only; nothing here uses it for layout.
     */
    public int viewType;

    public CommonListItemView(Context context) {
        this(context, null, false);
    }

    static {
        Resources resources = WwUtil.appContext.getResources();
        DEFAULT_DIVIDER_MARGIN = resources.getDimensionPixelSize(DimenRes4.dividerMarginDefault);
        INDENTED_DIVIDER_MARGIN = resources.getDimensionPixelSize(DimenRes4.dividerMarginIndented);
        // Indent for a divider under a row with an icon: the indented margin minus the default
        // margin plus the icon width. For example, 72 − 16 + 40 = 96 pixels.
        INDENTED_DIVIDER_MARGIN_WITH_ICON = resources.getDimensionPixelSize(DimenRes4.dividerMarginIndented) - resources.getDimensionPixelSize(DimenRes4.dividerMarginDefault) + resources.getDimensionPixelSize(DimenRes4.listIconWidth);
    }

    public void setViewType(int i2) {
        this.viewType = i2;
    }

    public int getViewType() {
        return this.viewType;
    }

    public CommonListItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, false);
    }

    public CommonListItemView(Context context, AttributeSet attributeSet, boolean z) {
        super(context, attributeSet);
        // Set before inflateContent runs, since that method reads it to choose the item
        // background.
        this.cardStyle = z;
        inflateLayout(LayoutInflater.from(context));
        bindBaseViews();
        initAttributes(context, null);
        // Must come after bindBaseViews, which looks up the item stub this method inflates.
        inflateContent();
    }

    public void bindBaseViews() {
        this.itemStub = (ViewStub) findViewById(IdRes2.itemStub);
        this.extraStub = (ViewStub) findViewById(IdRes2.extraStub);
        this.headerText = (TextView) findViewById(IdRes2.headerText);
    }

    public void inflateContent() {
        // A ViewStub can be inflated only once; it leaves the hierarchy afterwards, so this method
        // cannot be run a second time on the same row.
        View viewInflate = this.itemStub.inflate();
        this.itemView = viewInflate;
        if (this.cardStyle) {
            // Card-style rows get a transparent item background, leaving the card's own background
            // visible.
            viewInflate.setBackgroundResource(DrawableRes3.itemBackgroundTransparent);
        }
        this.mainInfoView = (CommonExternalContactDisplayView) this.itemView.findViewById(IdRes2.mainInfo);
        this.contentInfoView = (TextView) this.itemView.findViewById(IdRes2.contentInfo);
        this.detailInfoView = (TextView) this.itemView.findViewById(IdRes2.detailInfo);
        this.detailExInfoView = (TextView) this.itemView.findViewById(IdRes2.detailExInfo);
        this.detailTagGroup = (TextViewsAutoNewLineGroup) this.itemView.findViewById(IdRes2.detailTagGroup);
        this.topDivider = this.itemView.findViewById(IdRes2.topDivider);
        this.bottomDivider = this.itemView.findViewById(IdRes2.bottomDivider);
        this.headView = this.itemView.findViewById(IdRes2.headView);
        this.multiPhotoView = (MultiPhotoImageView) this.itemView.findViewById(IdRes2.multiPhoto);
        this.photoView = (PhotoImageView) this.itemView.findViewById(IdRes2.photo);
        this.iconView = (ImageView) this.itemView.findViewById(IdRes2.icon);
        this.indicator = (ImageView) this.itemView.findViewById(IdRes2.indicator);
        this.checkBox = (ImageView) this.itemView.findViewById(CHECK_BOX_ID);
        // Unlike its neighbours, this is looked up from the whole row rather than from itemView.
        this.contentPaddingView = findViewById(IdRes2.contentPadding);
        this.checkContainer = this.itemView.findViewById(IdRes2.checkContainer);
        this.removeItem = (ImageView) this.itemView.findViewById(IdRes2.removeItem);
        this.rightText = (TextView) this.itemView.findViewById(IdRes2.rightText);
    }

    public ImageView getRemoveItem() {
        return this.removeItem;
    }

    public View getDetailForTag() {
        return this.detailTagGroup;
    }

    public CharSequence getDetailInfo() {
        return this.detailText;
    }

    public ImageView getIndicator() {
        return this.indicator;
    }

    public ImageView getCheckBox() {
        return this.checkBox;
    }

    public View getBottomDivider() {
        return this.bottomDivider;
    }

    // The mask is only inflated from its stub once it is first needed.
    public final View getMaskView(boolean z) {
        // Passing false never creates the mask; it returns the existing one or null.
        if (this.maskView == null && z) {
            this.maskView = ViewUtil.findOrInflate(this, IdRes2.maskStub, IdRes2.maskView);
        }
        return this.maskView;
    }

    // The right button is only inflated from its stub once it is first needed.
    public final TextView getRightButton(boolean z) {
        if (this.rightButton == null && z) {
            TextView textView = (TextView) ViewUtil.findOrInflate(this, IdRes2.rightButtonStub, IdRes2.rightButton);
            this.rightButton = textView;
            // The button is configured once, at creation: a minimum height from dimensions, 15sp
            // text and gravity 17, which is Gravity.CENTER.
            textView.setMinHeight(WwUtil.getDimensionPixelSize(DimenRes4.rightButtonMinHeight));
            this.rightButton.setTextSize(15.0f);
            this.rightButton.setGravity(17);
            // Subclass hook; it runs only on the call that creates the button.
            onBindRightButton(this.rightButton);
        }
        return this.rightButton;
    }

    /**
     * Empty here; subclasses override it to attach listeners or styling to the freshly created
     * button.
     */
    public void onBindRightButton(@NonNull TextView textView) {
    }

    public void hideDetailInfo() {
        this.detailInfoView.setVisibility(8);
    }

    public void hideCheckContainer() {
        this.checkContainer.setVisibility(8);
    }

    public View inflateLayout(LayoutInflater layoutInflater) {
        layoutInflater.inflate(LayoutIds5.commonListItemView, this);
        // -2 is WRAP_CONTENT in both directions, and AbsListView params let the row be used as a
        // list item.
        setLayoutParams(new AbsListView.LayoutParams(-2, -2));
        return null;
    }

    public void initAttributes(Context context, AttributeSet attributeSet) {
    }

    public void setItemBackground(int i2) {
        this.itemView.setBackgroundResource(i2);
    }

    public void setItemBackgroundColor(int i2) {
        this.itemView.setBackgroundColor(i2);
    }

    public void setItemBackgroundCheckTransparent(Drawable drawable, boolean z) {
        // When the flag is true the passed drawable is ignored and the transparent background is
        // used.
        if (z) {
            this.itemView.setBackgroundResource(DrawableRes3.itemBackgroundTransparent);
        } else {
            this.itemView.setBackground(drawable);
        }
    }

    public void setHeadPhotoText(String str) {
        // Hides the single photo view; the multi-photo view's own visibility is not changed here.
        this.multiPhotoView.setText(str);
        this.photoView.setVisibility(8);
    }

    public void setHeaderText(CharSequence charSequence) {
        // Both null and "" hide the header (GONE); this is how CommonListItemButtonView suppresses
        // it.
        if (TextUtils.isEmpty(charSequence)) {
            this.headerText.setVisibility(8);
        } else {
            this.headerText.setText(charSequence);
            this.headerText.setVisibility(0);
        }
    }

    public void setHeaderTextColor(int i2) {
        this.headerText.setTextColor(i2);
    }

    public void setHeaderTextSize(int i2, int i3) {
        // The first argument is a TypedValue unit and the second the size in that unit.
        this.headerText.setTextSize(i2, i3);
    }

    public void setHeaderTopPadding(float f2) {
        TextView textView = this.headerText;
        if (textView == null) {
            return;
        }
        // Positive values are dp and replace the top padding. Zero or negative values leave the
        // padding as it already is.
        if (f2 > 0.0f) {
            textView.setPadding(textView.getPaddingLeft(), WwUtil.dip2px(f2), this.headerText.getPaddingRight(), this.headerText.getPaddingBottom());
        } else {
            textView.setPadding(textView.getPaddingLeft(), this.headerText.getPaddingTop(), this.headerText.getPaddingRight(), this.headerText.getPaddingBottom());
        }
    }

    public void setHeaderBottomPadding(float f2) {
        TextView textView = this.headerText;
        if (textView == null) {
            return;
        }
        // Same rule as for the top: a positive dp value replaces the bottom padding, anything else
        // leaves it.
        if (f2 > 0.0f) {
            textView.setPadding(textView.getPaddingLeft(), this.headerText.getPaddingTop(), this.headerText.getPaddingRight(), WwUtil.dip2px(f2));
        } else {
            textView.setPadding(textView.getPaddingLeft(), this.headerText.getPaddingTop(), this.headerText.getPaddingRight(), this.headerText.getPaddingBottom());
        }
    }

    public void setIconVisible(boolean z) {
        ImageView imageView = this.iconView;
        if (imageView != null) {
            if (z) {
                imageView.setVisibility(0);
            } else {
                imageView.setVisibility(8);
            }
        }
    }

    public void setIndicatorIcon(boolean z, int i2) {
        ImageView imageView = this.indicator;
        if (imageView == null) {
            return;
        }
        // A non-positive resource id returns before anything changes, even when hiding was asked
        // for, so setIndicatorIcon(false, 0) leaves the indicator as it was.
        if (i2 <= 0) {
            return;
        }
        if (z) {
            imageView.setImageResource(i2);
            this.indicator.setVisibility(0);
        } else {
            imageView.setVisibility(8);
        }
    }

    public void setIndicatorOnlyVisible(boolean z) {
        setIndicatorAndCheckVisible(z, false);
    }

    public void setIndicatorAndCheckVisible(boolean z, boolean z2) {
        if (z2) {
            // The box is INVISIBLE (4) inside a visible container, so the row keeps the check
            // column's space without showing a box. Otherwise both go GONE.
            this.checkBox.setVisibility(4);
            this.checkContainer.setVisibility(0);
        } else {
            this.checkBox.setVisibility(8);
            this.checkContainer.setVisibility(8);
        }
        this.indicator.setVisibility(z ? 0 : 8);
    }

    // The extra view is inflated lazily and replaces the bottom divider while shown.
    public void setExtraViewVisible(boolean z) {
        // Hiding before the extra view exists does nothing, which avoids inflating it just to hide
        // it.
        if (!z && this.extraView == null) {
            return;
        }
        if (this.extraView == null) {
            this.extraView = this.extraStub.inflate();
        }
        this.extraView.setVisibility(z ? 0 : 8);
        // Hiding the extra view makes the bottom divider VISIBLE again, even if it had been hidden
        // before.
        this.bottomDivider.setVisibility(z ? 8 : 0);
    }

    public void setRemoveItemVisible(boolean z) {
        // The remove icon shares the check container, so hiding it also hides the container and
        // any check box inside it.
        if (z) {
            this.checkContainer.setVisibility(0);
            this.removeItem.setVisibility(0);
        } else {
            this.checkContainer.setVisibility(8);
            this.removeItem.setVisibility(8);
        }
    }

    public void setItemCheckEnable(boolean z) {
        this.checkContainer.setVisibility(0);
        // The box is always shown; the flag only changes whether it is enabled.
        this.checkBox.setVisibility(0);
        this.checkBox.setEnabled(z);
    }

    public void setItemCheckBoxVisibility(int i2) {
        // Takes a raw View visibility constant and leaves the container as it is.
        this.checkBox.setVisibility(i2);
    }

    /** Shows the check box in its container, or takes it away (GONE). */
    public void setCheckBoxVisible(boolean visible) {
        if (visible) {
            this.checkContainer.setVisibility(0);
        }
        this.checkBox.setVisibility(visible ? 0 : 8);
    }

    /** The row's photo (the view isPhotoVisible reads). */
    public void setPhotoVisibility(int visibility) {
        this.multiPhotoView.setVisibility(visibility);
    }

    public boolean isHeaderVisible() {
        return this.headerText.getVisibility() == 0;
    }

    public boolean isPhotoVisible() {
        return this.multiPhotoView.getVisibility() == 0;
    }

    public void setItemChecked(boolean z) {
        // The checked state is the box's selected state; checking also makes the box and its
        // container visible.
        this.checkBox.setSelected(z);
        this.checkBox.setVisibility(0);
        this.checkContainer.setVisibility(0);
    }

    public void setItemCheckedAndRes(int i2, int i3) {
        // Any non-zero value counts as checked. The second value is the image resource applied to
        // the box.
        this.checkBox.setSelected(i2 != 0);
        this.checkBox.setVisibility(0);
        this.checkContainer.setVisibility(0);
        setItemCheckedRes(i3);
    }

    public void setItemCheckedRes(int i2) {
        this.checkBox.setImageResource(i2);
    }

    public void setItemIndicatorVisible(boolean z) {
        this.indicator.setVisibility(z ? 0 : 8);
    }

    public void setMask(boolean z) {
        ViewUtil.setVisibleOrGone(getMaskView(z), z);
    }

    public void setPhotoList(List<String> list, int i2, boolean z, int i3) {
        setPhotoList(list, i2, z, i3, false);
    }

    public void setPhotoList(List<String> list, int i2, boolean z, int i3, boolean z2) {
        // The multi-photo view is always shown and the single photo view hidden, whichever mode is
        // used.
        this.multiPhotoView.setVisibility(0);
        this.multiPhotoView.setUseOri(z2);
        this.photoView.setVisibility(8);
        this.multiPhotoView.setDefaultAvataRes(i2);
        // In compact mode the image status is forced to −1 and the compact URL setter is used;
        // otherwise the caller's status and the plain setter are used.
        if (z) {
            this.multiPhotoView.setImageStatus(-1);
            this.multiPhotoView.setUrlsCompact(list);
        } else {
            this.multiPhotoView.setImageStatus(i3);
            this.multiPhotoView.setUrls(list);
        }
    }

    public void setAvataTint(int i2) {
        this.multiPhotoView.setTintColor(i2);
    }

    public void setTopDividerVisible(boolean z) {
        this.topDivider.setVisibility(z ? 0 : 8);
    }

    public void setBottomDividerVisible(boolean z) {
        // Hiding uses INVISIBLE (4), so the bottom divider keeps its height, whereas the top
        // divider goes GONE.
        this.bottomDivider.setVisibility(z ? 0 : 4);
    }

    public void setHeadVisibility(int i2) {
        this.headView.setVisibility(i2);
    }

    public void setMainActionIcon(Drawable drawable, Drawable drawable2) {
        this.mainInfoView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, drawable2, null);
    }

    @Override
    public void setMainInfo(CharSequence charSequence) {
        // Delegates with empty right text and zero for both the colour and the extra value.
        setMainInfo(charSequence, "", 0, 0);
    }

    public void setMainInfoLeftTextColor(int i2) {
        this.mainInfoView.setLeftTextColor(i2);
    }

    public void setSuffixIcon(int i2) {
        this.mainInfoView.setRightRightDrawable(i2);
    }

    public void setMainInfo(CharSequence charSequence, CharSequence charSequence2, int i2, int i3) {
        // Blank or null text hides the main line and drops the row's minimum height to 0;
        // otherwise the row is at least 48dp tall.
        if (charSequence == null || StringUtils3.isBlankString(charSequence.toString())) {
            this.mainInfoView.setVisibility(8);
            this.itemView.setMinimumHeight(WwUtil.dip2px(0.0f));
            return;
        }
        this.itemView.setMinimumHeight(WwUtil.dip2px(48.0f));
        this.mainInfoView.setVisibility(0);
        this.mainInfoView.setText(charSequence, charSequence2, i2);
        // A positive value is treated as a colour resource for the right text; 0 keeps the view's
        // current colour.
        if (i2 > 0) {
            this.mainInfoView.setRightTextColor(WwUtil.getColor(i2));
        }
        this.mainInfoView.setRightExtraText("  ", i3, true);
    }

    /**
     * A conversation row's main line (with its right text), its avatars and its unread count,
     * shown as the row's right text while above 0.
     */
    public void setMainInfo(CharSequence mainInfo, CharSequence rightText, List<String> photoUrls, int unreadCount) {
        setMainInfo(mainInfo, rightText);
        setPhotoList(photoUrls, 0, false, -1);
        // Unread counts above 0 become the right text (for example, 3 shows "3"), and 0 clears it.
        // In CommonListItemButtonView the override sends this to the right button instead.
        setRightText(unreadCount > 0 ? String.valueOf(unreadCount) : "");
    }

    public void setMainInfo(CharSequence charSequence, CharSequence charSequence2) {
        if (charSequence == null || StringUtils3.isBlankString(charSequence.toString())) {
            this.mainInfoView.setVisibility(8);
            this.itemView.setMinimumHeight(WwUtil.dip2px(0.0f));
        } else {
            this.itemView.setMinimumHeight(WwUtil.dip2px(48.0f));
            this.mainInfoView.setVisibility(0);
            this.mainInfoView.setText(charSequence, 0, charSequence2);
            CommonExternalContactDisplayView middleEllipsizeTextView = this.mainInfoView;
            // Without a colour argument, the right text takes the same colour as the left text,
            // and any extra text is cleared.
            middleEllipsizeTextView.setRightTextColor(middleEllipsizeTextView.getLeftTextColor());
            this.mainInfoView.setRightExtraText("", 0, true);
        }
    }

    public void setMainInfoOrEmpty(CharSequence charSequence, CharSequence charSequence2) {
        // Only null hides here. A blank or empty string still shows the main line and sets the
        // 48dp minimum height, unlike the other setMainInfo overloads.
        if (charSequence == null) {
            this.mainInfoView.setVisibility(8);
            this.itemView.setMinimumHeight(WwUtil.dip2px(0.0f));
            return;
        }
        this.itemView.setMinimumHeight(WwUtil.dip2px(48.0f));
        this.mainInfoView.setVisibility(0);
        this.mainInfoView.setText(charSequence, charSequence2);
    }

    public void setMainInfoWidth(int i2) {
        // The width is scaled by the font scale and truncated to int. For example, 100 at a scale
        // of 1.5 gives 150.
        this.mainInfoView.setLeftTextWidth((int) (i2 * FontEngine.getInstance().getScale()));
    }

    @Override
    public void setDetail(@NonNull CharSequence charSequence) {
        // Goes through the single-argument overload, so detailText is recorded as well.
        setDetailInfo(charSequence);
    }

    public void setDetailInfo(CharSequence charSequence, int i2) {
        if (charSequence == null || StringUtils3.isBlankString(charSequence.toString())) {
            this.detailInfoView.setVisibility(8);
            return;
        }
        this.detailInfoView.setVisibility(0);
        this.detailInfoView.setText(charSequence);
        // Counts above 1 allow that many lines, for example 3 gives up to three. 1, 0 or negative
        // counts force a single line.
        if (i2 > 1) {
            this.detailInfoView.setSingleLine(false);
            this.detailInfoView.setMaxLines(i2);
        } else {
            this.detailInfoView.setSingleLine(true);
            this.detailInfoView.setMaxLines(1);
        }
    }

    @Override
    public void setDetailInfo(CharSequence charSequence) {
        this.detailText = charSequence;
        if (charSequence == null || StringUtils3.isBlankString(charSequence.toString())) {
            this.detailInfoView.setVisibility(8);
            return;
        }
        this.detailInfoView.setVisibility(0);
        this.detailInfoView.setText(charSequence);
    }

    /**
     * Overload resolution picks this method for a Spannable-typed argument; unlike the
     * CharSequence version, it does not update detailText.
     */
    public void setDetailInfo(Spannable spannable) {
        if (spannable == null || StringUtils3.isBlankString(spannable.toString())) {
            this.detailInfoView.setVisibility(8);
            return;
        }
        this.detailInfoView.setVisibility(0);
        this.detailInfoView.setText(spannable);
    }

    public void setContentInfo(CharSequence charSequence) {
        if (charSequence == null || StringUtils3.isBlankString(charSequence.toString())) {
            // Blank content is INVISIBLE (4) rather than GONE, so the row layout keeps the content
            // line's space.
            this.contentInfoView.setVisibility(4);
            return;
        }
        this.contentInfoView.setVisibility(0);
        this.contentInfoView.setText(charSequence);
    }

    public void setContentInfo(CharSequence charSequence, int i2) {
        if (charSequence == null || StringUtils3.isBlankString(charSequence.toString())) {
            this.contentInfoView.setVisibility(4);
            return;
        }
        this.contentInfoView.setVisibility(0);
        this.contentInfoView.setText(charSequence);
        if (i2 > 1) {
            this.contentInfoView.setSingleLine(false);
            this.contentInfoView.setMaxLines(i2);
        } else {
            this.contentInfoView.setSingleLine(true);
            this.contentInfoView.setMaxLines(1);
        }
    }

    public void setDetailExInfo(CharSequence charSequence) {
        TextView textView = this.detailExInfoView;
        if (textView == null) {
            return;
        }
        // Only null or zero length hides; whitespace-only text is still shown, unlike the blank
        // checks elsewhere.
        if (charSequence != null && charSequence.length() > 0) {
            this.detailExInfoView.setVisibility(0);
            this.detailExInfoView.setText(charSequence);
        } else {
            this.detailExInfoView.setVisibility(8);
        }
    }

    public void setDetailInfoMaxWidthAndEllipsize(int i2, TextUtils.TruncateAt truncateAt) {
        TextView textView = this.detailInfoView;
        if (textView != null) {
            textView.setMaxWidth(i2);
            this.detailInfoView.setEllipsize(truncateAt);
        }
    }

    public void setDetailInfoExMaxWidthAndEllipsize(int i2, TextUtils.TruncateAt truncateAt) {
        TextView textView = this.detailExInfoView;
        if (textView != null) {
            textView.setMaxWidth(i2);
            this.detailExInfoView.setEllipsize(truncateAt);
        }
    }

    public void setDetailTagList(ArrayList<String> arrayList) {
        if (this.detailTagGroup == null) {
            return;
        }
        // When WwUtil.isEmpty reports the list empty, the tag group is hidden instead of being
        // given no views.
        if (WwUtil.isEmpty(arrayList)) {
            this.detailTagGroup.setVisibility(8);
            return;
        }
        this.detailTagGroup.setVisibility(0);
        this.detailTagGroup.setTextViews(arrayList);
    }

    public void setHeadViewRightPadding(int i2) {
        this.checkContainer.setPadding(this.headView.getPaddingRight(), this.checkContainer.getPaddingTop(), i2, this.checkContainer.getPaddingBottom());
    }

    public void setContentRightPadding(int i2) {
        View view = this.contentPaddingView;
        view.setPadding(view.getPaddingLeft(), this.contentPaddingView.getPaddingTop(), i2, this.contentPaddingView.getPaddingBottom());
    }

    public void setCollectionNormalImageOrVideo(String str, int i2) {
        this.multiPhotoView.setVisibility(8);
        this.photoView.setVisibility(0);
        // HTTP URLs load through setImage with the caller's value. Any other string is passed as a
        // file id with an empty byte array and 0.
        if (StringUtils3.isHttpUrl(str)) {
            this.photoView.setImage(str, i2);
        } else {
            this.photoView.setImageByFileId(str, new byte[0], 0);
        }
    }

    public void setCollectionCDNImageOrVideo(int i2, String str, long j2, byte[] bArr, int i3, byte[] bArr2, byte[] bArr3, byte[] bArr4) {
        this.multiPhotoView.setVisibility(8);
        this.photoView.setVisibility(0);
        // The arguments go through to the photo view unchanged, with null and false for the last
        // two.
        this.photoView.setImageByFileId(i2, str, j2, bArr, i3, bArr2, bArr3, bArr4, null, false);
    }

    public void setRightText(CharSequence charSequence) {
        // The text is written first, then an empty value hides the view (GONE).
        this.rightText.setText(charSequence);
        if (TextUtils.isEmpty(charSequence)) {
            this.rightText.setVisibility(8);
        } else {
            this.rightText.setVisibility(0);
        }
    }

    public void setTitleWithCrossDeployTag(CharSequence charSequence) {
        // The title is only filled in when the visibility helper's result is true; an empty title
        // stops here.
        if (!ViewUtil.setVisibleOrGone(this.mainInfoView, !TextUtils.isEmpty(charSequence))) {
            return;
        }
        this.mainInfoView.setRightExtraText("", 0, true);
        // The tag text from CrossDeployState follows the title as right text, after one space.
        this.mainInfoView.setText(charSequence, 0, TextUtils.concat(" ", CrossDeployState.getTagText()));
    }

    public void setBodyDividerShortStyleEnabled(boolean z, boolean z2) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.bottomDivider.getLayoutParams();
        if (z) {
            // The short style indents the divider, using the larger icon-aware margin when the
            // second flag says the row has an icon. Otherwise the default margin is used.
            layoutParams.leftMargin = z2 ? INDENTED_DIVIDER_MARGIN_WITH_ICON : INDENTED_DIVIDER_MARGIN;
        } else {
            layoutParams.leftMargin = DEFAULT_DIVIDER_MARGIN;
        }
        this.bottomDivider.setLayoutParams(layoutParams);
    }

    public void setTopDividerNoMargin(boolean z) {
        View view = this.topDivider;
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (z) {
            // True removes the left margin; false restores the default divider margin dimension.
            marginLayoutParams.leftMargin = 0;
        } else {
            marginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes4.dividerMarginDefault);
        }
    }

    public void setBottomDividerNoMargin(boolean z) {
        View view = this.bottomDivider;
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (z) {
            // Same rule as the top divider: no left margin, or the default dimension.
            marginLayoutParams.leftMargin = 0;
        } else {
            marginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes4.dividerMarginDefault);
        }
    }
}
