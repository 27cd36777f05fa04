/*
 * Renders one row of a contact list: a title area with optional extra text, an avatar, detail text
 * or tags, up to four state icons, a right-side description that can be styled as a button, a
 * checkbox, an unread badge, a header title and dividers. The constructor inflates the row layout
 * into this RelativeLayout and binds the children to public fields, so most setters assume those
 * children exist; the fourth state icon is created lazily through obtainStateIcon4. Most setters
 * follow one pattern: a positive resource id or non-empty text fills and shows the child, while
 * zero, negative, null or empty input hides it with GONE. Only some setters guard against a
 * missing child (bottomDivider, maskView, redPoint, displayView).
 */
package com.tencent.wework.contact.groupchatselect.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonExternalContactDisplayView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.RedPoint;
import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;

import java.util.ArrayList;

import unnamed.AvatarLoader;
import unnamed.ColorRes16;
import unnamed.DimenRes11;
import unnamed.DrawableRes14;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.StringUtils3;
import unnamed.ViewUtil;

public class ContactItemView extends RelativeLayout {
    public CommonExternalContactDisplayView displayView;
    public View footerView;
    public TextView headerTitleTv;
    public ImageView indentityIcon;
    public RedPoint redPoint;
    public TextViewsAutoNewLineGroup detailTags = null;
    public View detailWrap = null;
    public ImageView stateIcon1 = null;
    public ImageView stateIcon2 = null;
    public ImageView stateIcon3 = null;
    public ImageView stateIcon4 = null;
    public TextView detailView = null;
    public TextView detailEx = null;
    public PhotoImageView photoView = null;
    public TextView rightDesc = null;
    public View rightIconView = null;
    public ImageView rightIndicatorIcon = null;
    public ImageView checkBox = null;
    public View bottomDivider = null;
    public View topDivider = null;
    public View maskView = null;

    public ContactItemView(Context context) {
        this(context, null);
    }

    public ContactItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Inflation must come before bindViews, which looks the children up in the newly inflated
     * hierarchy. The AbsListView params (-1 is match parent width, -2 is wrap content height) let
     * the row sit directly in a list.
     */
    public ContactItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, LayoutRes11.Y, this);
        setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        bindViews(this);
    }

    /**
     * Looks each child up by id under the given view and stores it. stateIcon4 is not looked up
     * here and stays null until obtainStateIcon4 creates it.
     */
    public final void bindViews(View view) {
        this.displayView = (CommonExternalContactDisplayView) view.findViewById(IdRes9.I3);
        this.detailWrap = view.findViewById(IdRes9.H3);
        this.detailView = (TextView) view.findViewById(IdRes9.F3);
        this.detailEx = (TextView) view.findViewById(IdRes9.G3);
        this.photoView = (PhotoImageView) view.findViewById(IdRes9.a);
        this.rightIconView = view.findViewById(IdRes9.D2);
        this.rightIndicatorIcon = (ImageView) view.findViewById(IdRes9.C2);
        this.headerTitleTv = (TextView) view.findViewById(IdRes9.t1);
        this.footerView = view.findViewById(IdRes9.B3);
        this.bottomDivider = view.findViewById(IdRes9.R0);
        this.topDivider = view.findViewById(IdRes9.Q0);
        this.checkBox = (ImageView) view.findViewById(IdRes9.R2);
        new AvatarLoader(this.photoView);
        this.redPoint = (RedPoint) view.findViewById(IdRes9.u2);
        this.indentityIcon = (ImageView) view.findViewById(IdRes9.n0);
        this.stateIcon1 = (ImageView) view.findViewById(IdRes9.v1);
        this.stateIcon2 = (ImageView) view.findViewById(IdRes9.w1);
        this.stateIcon3 = (ImageView) view.findViewById(IdRes9.x1);
        this.rightDesc = (TextView) view.findViewById(IdRes9.J3);
        this.detailTags = (TextViewsAutoNewLineGroup) view.findViewById(IdRes9.J0);
        this.maskView = view.findViewById(IdRes9.u1);
    }

    // The fourth state icon is only created on first use when create is set.
    public final ImageView obtainStateIcon4(boolean create) {
        // Returns null when the icon was never created and create is false, so callers must check
        // the result.
        if (this.stateIcon4 == null && create) {
            this.stateIcon4 = (ImageView) ViewUtil.findOrInflate(this, IdRes9.a4, IdRes9.y1);
        }
        return this.stateIcon4;
    }

    public ImageView getCheckBox() {
        return this.checkBox;
    }

    public View getDetailForTag() {
        return this.detailTags;
    }

    public ImageView getStateIcon1() {
        return this.stateIcon1;
    }

    public void setCheckboxResId(int i) {
        this.checkBox.setImageResource(i);
    }

    public void setCheckboxVisible(int i) {
        this.checkBox.setVisibility(i);
    }

    /**
     * Non-empty text shows both detailView and the surrounding detailWrap. Empty or null text
     * hides only detailView and leaves detailWrap as it was, so hiding the wrap needs
     * setDetailWarpVisible.
     */
    public void setDetail(CharSequence charSequence) {
        if (charSequence != null && charSequence.length() > 0) {
            this.detailView.setVisibility(0);
            this.detailView.setText(charSequence);
            this.detailWrap.setVisibility(0);
            return;
        }
        this.detailView.setVisibility(8);
    }

    public void setDetailEllipsize(TextUtils.TruncateAt truncateAt) {
        this.detailView.setEllipsize(truncateAt);
    }

    public void setDetailEx(CharSequence charSequence) {
        if (charSequence != null && charSequence.length() > 0) {
            this.detailEx.setText(charSequence);
            this.detailEx.setVisibility(0);
            return;
        }
        this.detailEx.setVisibility(8);
    }

    public void setDetailExMaxWidth(int i) {
        this.detailEx.setMaxWidth(i);
    }

    public void setDetailExTextColor(int i) {
        TextView textView = this.detailEx;
        // The color is applied only while detailEx is VISIBLE (0), so it has to be set after
        // setDetailEx has shown non-empty text; otherwise the call has no effect.
        if (textView != null && textView.getVisibility() == 0) {
            this.detailEx.setTextColor(i);
        }
    }

    /**
     * Same rule as setDetail: a non-empty list fills the tag group and shows the wrap, and an
     * empty list hides only the tag group.
     */
    public void setDetailForTag(ArrayList<String> arrayList) {
        if (!WwUtil.isEmptyList(arrayList)) {
            this.detailTags.setVisibility(0);
            this.detailTags.setTextViews(arrayList);
            this.detailWrap.setVisibility(0);
            return;
        }
        this.detailTags.setVisibility(8);
    }

    public void setDetailMaxWidth(int i) {
        this.detailView.setMaxWidth(i);
    }

    public void setDetailWarpVisible(boolean visible) {
        ViewUtil.setVisibleOrGone(this.detailWrap, visible);
    }

    public void setDividerWide(boolean wide) {
        View view = this.bottomDivider;
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // A wide divider starts at the left edge; otherwise it is indented by the DimenRes11.n
        // dimension. The existing layout params object is changed in place.
        if (wide) {
            marginLayoutParams.leftMargin = 0;
        } else {
            marginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes11.n);
        }
    }

    public void setExtra(CharSequence charSequence, int i) {
        CommonExternalContactDisplayView commonExternalContactDisplayView = this.displayView;
        // The requested visibility is true when displayView is already visible, the text is
        // non-empty or i is positive, so a call with empty text and zero never asks to hide a
        // visible title. The extra text is written only when the visibility call returns true.
        if (ViewUtil.setVisibleOrGone(commonExternalContactDisplayView, ViewUtil.isVisible(commonExternalContactDisplayView) || !TextUtils.isEmpty(charSequence) || i > 0)) {
            this.displayView.setRightExtraText(charSequence, i, false);
        }
    }

    public void setHeaderTitleBackground(int i) {
        // i is a color resource id; zero or a negative value leaves the current background
        // unchanged.
        if (i > 0) {
            this.headerTitleTv.setBackgroundColor(WwUtil.getColor(i));
        }
    }

    public void setHeaderTitleTv(CharSequence charSequence) {
        if (!TextUtils.isEmpty(charSequence)) {
            this.headerTitleTv.setText(charSequence);
            this.headerTitleTv.setVisibility(0);
        } else {
            this.headerTitleTv.setVisibility(8);
        }
    }

    public void setIndentityIcon(int i, String[] strArr) {
        // A positive drawable id shows the icon with its padding cleared; any other value hides
        // it.
        if (i > 0) {
            this.indentityIcon.setImageResource(i);
            this.indentityIcon.setPadding(0, 0, 0, 0);
            this.indentityIcon.setVisibility(0);
            return;
        }
        this.indentityIcon.setVisibility(8);
    }

    public void setItemAlpha(float alpha) {
        setAlpha(alpha);
    }

    public void setItemChecked(boolean checked) {
        // The checked state is kept as the ImageView's selected state, not in a separate field.
        this.checkBox.setSelected(checked);
    }

    public void setItemEnable(boolean enable) {
        if (enable) {
            // Enabled rows use ColorRes16.r for the left text and disabled rows use ColorRes16.s;
            // only the text color changes, not click handling.
            this.displayView.setLeftTextColor(WwUtil.getColor(ColorRes16.r));
        } else {
            this.displayView.setLeftTextColor(WwUtil.getColor(ColorRes16.s));
        }
    }

    public void setItemFixSelected(boolean enabled) {
        // Disabling the checkbox does not change its selected state.
        this.checkBox.setEnabled(enabled);
    }

    public void setMaskViewVisibility(boolean visible) {
        View view = this.maskView;
        if (view != null) {
            view.setVisibility(visible ? 0 : 8);
        }
    }

    public void setPhotoView(String str, int i) {
        // The contact values reach photoView before the visibility check, so even a hidden avatar
        // holds the latest values. The avatar hides only when str is blank and i is zero or less:
        // ("", 0) hides it, while ("", 3) shows it.
        this.photoView.setContact(str, i);
        if (StringUtils3.isBlankString(str) && i <= 0) {
            this.photoView.setVisibility(8);
        } else {
            this.photoView.setVisibility(0);
        }
    }

    public void setRedPoint(int i) {
        RedPoint redPoint = this.redPoint;
        if (redPoint == null) {
            return;
        }
        if (i <= 0) {
            redPoint.setVisibility(8);
        } else {
            redPoint.setVisibility(0);
        }
        // The unread number is passed on even when the count is zero or negative and the badge is
        // hidden.
        this.redPoint.setUnreadNumber(i);
    }

    public void setRightDesc(CharSequence charSequence, Integer maxWidth) {
        if (!TextUtils.isEmpty(charSequence)) {
            this.rightDesc.setText(charSequence);
            this.rightDesc.setVisibility(0);
        }
        // A null maxWidth removes any earlier cap by using Integer.MAX_VALUE, so a width set by a
        // previous call does not persist.
        if (maxWidth == null) {
            this.rightDesc.setMaxWidth(Integer.MAX_VALUE);
        } else {
            this.rightDesc.setMaxWidth(maxWidth.intValue());
        }
        // The final visibility is decided here from the text. Empty text hides rightDesc but
        // leaves its old text in place.
        ViewUtil.setVisibleOrGone(this.rightDesc, !TextUtils.isEmpty(charSequence));
    }

    public void setRightDescBtnStyle(boolean btnStyle, View.OnClickListener onClickListener, Integer rightMargin) {
        // Gravity 17 centers the text, and setTextSize(float) uses scaled pixels, so both styles
        // get centered 13sp text.
        this.rightDesc.setGravity(17);
        this.rightDesc.setTextSize(13.0f);
        // The button style gives a minimum size of 30dp by 56dp, the DrawableRes14.r0 background
        // and the click listener. Its right margin defaults to 13dp when rightMargin is null.
        if (btnStyle) {
            this.rightDesc.setMinHeight(WwUtil.dp2px(30.0f));
            this.rightDesc.setMinWidth(WwUtil.dp2px(56.0f));
            this.rightDesc.setBackground(WwUtil.getDrawable(DrawableRes14.r0));
            this.rightDesc.setOnClickListener(onClickListener);
            this.rightDesc.setPadding(WwUtil.dp2px(5.0f), WwUtil.dp2px(2.0f), WwUtil.dp2px(5.0f), WwUtil.dp2px(3.0f));
            this.rightDesc.setTextColor(WwUtil.getColor(ColorRes16.K));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.rightDesc.getLayoutParams();
            if (rightMargin == null) {
                layoutParams.rightMargin = WwUtil.dp2px(13.0f);
                return;
            } else {
                layoutParams.rightMargin = rightMargin.intValue();
                return;
            }
        }
        this.rightDesc.setMinHeight(0);
        this.rightDesc.setMinWidth(0);
        this.rightDesc.setBackground(null);
        this.rightDesc.setOnClickListener(null);
        // On an Android View, setOnClickListener makes the view clickable even when the listener
        // is null, so clickable must be cleared after that call.
        this.rightDesc.setClickable(false);
        this.rightDesc.setPadding(WwUtil.dp2px(0.0f), WwUtil.dp2px(0.0f), WwUtil.dp2px(0.0f), WwUtil.dp2px(0.0f));
        this.rightDesc.setTextColor(WwUtil.getColor(ColorRes16.m));
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.rightDesc.getLayoutParams();
        if (rightMargin == null) {
            // The plain style's default right margin is 10dp, compared with 13dp for the button
            // style.
            layoutParams2.rightMargin = WwUtil.dp2px(10.0f);
        } else {
            layoutParams2.rightMargin = rightMargin.intValue();
        }
    }

    public void setRightIconClickListener(View.OnClickListener onClickListener) {
        this.rightIconView.setOnClickListener(onClickListener);
    }

    /**
     * The one-argument version changes only the image and visibility; it leaves any listener set
     * by the two-argument version in place.
     */
    public void setRightIndicatorIcon(int i) {
        if (i > 0) {
            this.rightIndicatorIcon.setImageResource(i);
            this.rightIndicatorIcon.setVisibility(0);
            return;
        }
        this.rightIndicatorIcon.setVisibility(8);
    }

    public void setRightRightDrawable(int i) {
        CommonExternalContactDisplayView commonExternalContactDisplayView = this.displayView;
        if (commonExternalContactDisplayView != null) {
            commonExternalContactDisplayView.setRightRightDrawable(i);
        }
    }

    public void setShowBottomDivide(boolean show) {
        // INVISIBLE (4) is used instead of GONE so the divider keeps its space and the row height
        // stays the same when it is hidden.
        this.bottomDivider.setVisibility(show ? 0 : 4);
    }

    public void setStateIcon1(int i) {
        if (i > 0) {
            this.stateIcon1.setImageResource(i);
            this.stateIcon1.setVisibility(0);
            return;
        }
        this.stateIcon1.setVisibility(8);
    }

    public void setStateIcon2(int i) {
        if (i > 0) {
            this.stateIcon2.setImageResource(i);
            this.stateIcon2.setVisibility(0);
            return;
        }
        this.stateIcon2.setVisibility(8);
    }

    public void setStateIcon3(int i) {
        if (i > 0) {
            this.stateIcon3.setImageResource(i);
            this.stateIcon3.setVisibility(0);
            return;
        }
        this.stateIcon3.setVisibility(8);
    }

    public void setStateIcon4(int i) {
        // Hiding must not create the icon, because obtainStateIcon4(show) inflates only when i is
        // positive. For example, a first call with 0 creates nothing, and a later call with a
        // positive id inflates the icon, sets the image and shows it.
        boolean show = i > 0;
        if (ViewUtil.setVisibleOrGone(obtainStateIcon4(show), show)) {
            obtainStateIcon4(true).setImageResource(i);
            this.stateIcon4.setVisibility(0);
        }
        // Hides an icon created by an earlier call once the id drops to zero or below.
        if (this.stateIcon4 != null && i <= 0) {
            this.stateIcon4.setVisibility(8);
        }
    }

    /**
     * The first block shows and fills displayView when the title is non-empty. The second block
     * then sets the final state: a title that StringUtils3.isBlankSequence treats as blank hides
     * the view. Otherwise the text is set again with textFlag, a positive i sets the right text
     * color, and the right extra text is reset to an empty string with the extra value.
     */
    public void setTitle(CharSequence charSequence, CharSequence secondText, int i, int extra, boolean textFlag) {
        if (ViewUtil.setVisibleOrGone(this.displayView, !TextUtils.isEmpty(charSequence))) {
            this.displayView.setText(charSequence, secondText);
            if (i > 0) {
                this.displayView.setRightTextColor(WwUtil.getColor(i));
            }
        }
        if (StringUtils3.isBlankSequence(charSequence)) {
            this.displayView.setVisibility(8);
            return;
        }
        this.displayView.setVisibility(0);
        this.displayView.setText(charSequence, secondText, textFlag);
        if (i > 0) {
            this.displayView.setRightTextColor(WwUtil.getColor(i));
        }
        this.displayView.setRightExtraText("", extra, true);
    }

    public void setRightIndicatorIcon(int i, View.OnClickListener onClickListener) {
        this.rightIndicatorIcon.setImageResource(i);
        this.rightIndicatorIcon.setOnClickListener(onClickListener);
        // Clickable is set after the listener because setOnClickListener turns clicking on; a null
        // listener leaves the indicator not clickable.
        this.rightIndicatorIcon.setClickable(onClickListener != null);
    }
}
