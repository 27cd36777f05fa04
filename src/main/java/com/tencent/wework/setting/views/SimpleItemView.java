/*
 * Provides a settings row with an optional left icon, title, content text, sub info, right icon or
 * switch, right text, and top and bottom dividers. The constructor inflates the layout into itself
 * and finds the children. It then applies the SimpleItemView XML attributes through the same
 * public setters that code can call later, and finally runs the onInit hook. The title and the
 * right text start as ViewStubs and are inflated by the first setter that needs them. Checkable
 * calls go to the switch view, and setHighlight shows an overlay that hides itself when its
 * animation ends.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonSwitchView;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.CommonAttrs;
import unnamed.CommonColors;
import unnamed.CommonDimens;
import unnamed.CommonDrawables;
import unnamed.CommonIds;
import unnamed.CommonLayouts;
import unnamed.CommonStyleables;
import unnamed.IconTextFormatter;
import unnamed.StringUtil;
import unnamed.ViewUtil;

public class SimpleItemView extends RelativeLayout implements Checkable {
    public View bottomDivider;
    public View contentContainer;
    public TextView contentInfo;
    public TextView contentSubInfo;
    public View highlightView;
    public Animation highlightAnimation;
    public PhotoImageView leftIcon;
    public ImageView rightIcon;
    public TextView rightText;
    /**
     * After its first inflate, the stub is replaced in the hierarchy by rightText, so every
     * right-text setter checks rightText for null first; inflating the stub a second time would
     * throw.
     */
    public ViewStub rightTextStub;
    public CommonSwitchView switchView;
    public TextView title;
    /**
     * This follows the same rule as rightTextStub: title stays null until a title setter inflates
     * this stub.
     */
    public ViewStub titleStub;
    public View topDivider = null;

    /**
     * This static accessor lets the anonymous animation listener in setHighlight reach
     * highlightView.
     */
    public static View getHighlightView(SimpleItemView x0) {
        return x0.highlightView;
    }

    public SimpleItemView(Context context) {
        this(context, null);
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(CommonLayouts.simple_item_view, this, true);
        this.leftIcon = (PhotoImageView) findViewById(CommonIds.simple_item_left_icon);
        this.titleStub = (ViewStub) findViewById(CommonIds.simple_item_title_stub);
        this.contentInfo = (TextView) findViewById(CommonIds.simple_item_content_info);
        this.rightIcon = (ImageView) findViewById(CommonIds.simple_item_right_icon);
        this.rightTextStub = (ViewStub) findViewById(CommonIds.simple_item_right_text_stub);
        this.bottomDivider = findViewById(CommonIds.simple_item_bottom_divider);
        this.switchView = (CommonSwitchView) findViewById(CommonIds.simple_item_switch);
        this.topDivider = findViewById(CommonIds.simple_item_top_divider);
        this.contentContainer = findViewById(CommonIds.simple_item_content_container);
        this.contentSubInfo = (TextView) findViewById(CommonIds.simple_item_content_sub_info);
        setBackgroundResource(CommonDrawables.simple_item_background);
        // Only the SimpleItemView styleable is read, with no default style attribute and no
        // default style resource.
        TypedArray a = context.obtainStyledAttributes(attrs, CommonStyleables.SimpleItemView, 0, 0);
        int count = a.getIndexCount();
        // The loop visits only the attributes actually present, in index order, and routes each
        // one to its public setter, so XML and code produce the same state.
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == CommonStyleables.SimpleItemView_leftIcon) {
                setLeftIconWithDrawable(a.getDrawable(attr));
            } else if (attr == CommonStyleables.SimpleItemView_title) {
                // Titles set from XML always get simple_item_title_color, whatever content color
                // is given.
                setTitleWithColor(a.getString(attr), CommonColors.simple_item_title_color);
            } else if (attr == CommonStyleables.SimpleItemView_contentInfo) {
                setContentInfo(a.getString(attr));
            } else if (attr == CommonStyleables.SimpleItemView_contentTextColor) {
                setContentTextColor(a.getColorStateList(attr));
            } else if (attr == CommonStyleables.SimpleItemView_contentTextSize) {
                // The -1 fallback is used only if the value cannot be read, and setContentTextSize
                // treats the size as pixels.
                setContentTextSize(a.getDimension(attr, -1.0f));
            } else if (attr == CommonStyleables.SimpleItemView_rightIconType) {
                // 1: arrow icon, 2: switch
                switch (a.getInt(attr, 1)) {
                    // Any value other than 1 or 2 matches no case and changes nothing; unlike
                    // setRightIconType, case 1 here does not hide the switch.
                    case 1:
                        setRightIconDrawable(WwUtil.getTintedDrawable(CommonDrawables.right_arrow, WwUtil.getAttrColor(getContext(), CommonAttrs.item_arrow_color)));
                        break;
                    case 2:
                        ViewUtil.setVisibleOrGone(this.switchView, true);
                        break;
                }
            } else if (attr == CommonStyleables.SimpleItemView_topDividerType) {
                // A fallback of -1 hides the divider; see setTopDividerType.
                setTopDividerType(a.getInt(attr, -1));
            } else if (attr == CommonStyleables.SimpleItemView_bottomDividerType) {
                setBottomDividerType(a.getInt(attr, -1));
            } else if (attr == CommonStyleables.SimpleItemView_contentSubInfo) {
                setContentSubInfo(a.getString(attr));
            } else if (attr == CommonStyleables.SimpleItemView_contentSubInfoTextColor) {
                setContentSubInfoTextColor(a.getColorStateList(attr));
            }
        }
        // The TypedArray must be recycled once it has been read. onInit runs last, so it sees
        // every attribute already applied.
        a.recycle();
        onInit();
    }

    /**
     * Only leftMargin changes. Type 0 puts the divider flush left, types 1 and 2 use their
     * dimension resources in pixels, and any other type keeps the current margin.
     */
    public final void applyDividerMargin(int type, MarginLayoutParams lp) {
        switch (type) {
            case 0:
                lp.leftMargin = 0;
                return;
            case 1:
                lp.leftMargin = WwUtil.getDimensionPixelSize(CommonDimens.divider_margin_type_one);
                return;
            case 2:
                lp.leftMargin = WwUtil.getDimensionPixelSize(CommonDimens.divider_margin_type_two);
                return;
            default:
                return;
        }
    }

    /**
     * This empty hook runs at the end of the base constructor, so in a subclass it runs before
     * that subclass's own field initializers.
     */
    public void onInit() {
    }

    public TextView getContentInfoTv() {
        return this.contentInfo;
    }

    public TextView getContentSubInfoTv() {
        return this.contentSubInfo;
    }

    public PhotoImageView getLeftIconView() {
        return this.leftIcon;
    }

    public ImageView getRightIcon() {
        return this.rightIcon;
    }

    public CharSequence getRightText() {
        // This returns "" when the right text was never inflated or is not visible, and it turns
        // null text into "".
        return ViewUtil.isVisible(this.rightText) ? StringUtil.nullToEmpty(this.rightText.getText()) : "";
    }

    public CommonSwitchView getSwitchView() {
        return this.switchView;
    }

    public CharSequence getTitle() {
        // This returns "" when the title stub was never inflated.
        return this.title != null ? StringUtil.nullToEmpty(this.title.getText()) : "";
    }

    @Override
    public boolean isChecked() {
        // Without a switch, the row is never checked.
        if (this.switchView != null) {
            return this.switchView.isChecked();
        }
        return false;
    }

    public void setAccessoryChecked(boolean checked, OnClickListener listener) {
        if (this.switchView != null) {
            // The value 0 is View.VISIBLE. A null listener keeps whatever click listener the
            // switch already has.
            this.switchView.setVisibility(0);
            if (listener != null) {
                this.switchView.setOnClickListener(listener);
            }
            this.switchView.setCheckedImmediately(checked);
        }
    }

    public void setBottomDividerColor(int color) {
        this.bottomDivider.setBackgroundColor(color);
    }

    public void setBottomDividerType(int type) {
        if (this.bottomDivider != null) {
            // The value -1 hides the divider (8 is View.GONE). Any other type shows it and applies
            // its margin; for example, type 1 sets leftMargin to the divider_margin_type_one size.
            if (type == -1) {
                this.bottomDivider.setVisibility(8);
                return;
            }
            this.bottomDivider.setVisibility(0);
            applyDividerMargin(type, (MarginLayoutParams) this.bottomDivider.getLayoutParams());
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.switchView != null) {
            // This passes true as the second argument, while setAccessoryChecked uses
            // setCheckedImmediately.
            this.switchView.setChecked(checked, true);
        }
    }

    public void setContentInfo(CharSequence info) {
        // The container is shown as well as the text view.
        this.contentContainer.setVisibility(0);
        this.contentInfo.setVisibility(0);
        this.contentInfo.setText(info);
    }

    public void setContentInfoMaxLine(int line) {
        if (this.contentInfo != null) {
            // Single-line mode is turned off first so that the max line count can take effect.
            this.contentInfo.setSingleLine(false);
            this.contentInfo.setMaxLines(line);
        }
    }

    public void setContentInfoSingleLine(boolean singleLine) {
        if (this.contentInfo != null) {
            this.contentInfo.setSingleLine(singleLine);
        }
    }

    public void setContentSubInfo(CharSequence subInfo) {
        // Null or empty text hides the sub info and keeps its previous text.
        if (TextUtils.isEmpty(subInfo)) {
            this.contentSubInfo.setVisibility(8);
            return;
        }
        this.contentSubInfo.setVisibility(0);
        this.contentSubInfo.setText(subInfo);
    }

    public void setContentSubInfoTextColor(ColorStateList color) {
        this.contentSubInfo.setTextColor(color);
    }

    public void setContentSubInfoTextColor(int color) {
        this.contentSubInfo.setTextColor(color);
    }

    public void setContentTextColor(ColorStateList color) {
        this.contentInfo.setTextColor(color);
    }

    public void setContentTextColor(int color) {
        this.contentInfo.setTextColor(color);
    }

    public void setContentTextSize(float size) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in pixels, which matches the pixel
        // value getDimension returns for XML.
        this.contentInfo.setTextSize(0, size);
    }

    private void setContentSubInfoTextSize(float size) {
        this.contentSubInfo.setTextSize(0, size);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only contentInfo follows the enabled state; other child views are not changed here.
        super.setEnabled(enabled);
        this.contentInfo.setEnabled(enabled);
    }

    public void setHighlight(boolean highlight) {
        // The animation is created once and reused, and its end callback hides the highlight view.
        if (this.highlightAnimation == null) {
            this.highlightAnimation = new CommonEditTextItemView.DefaultAnimation();
            this.highlightAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ViewUtil.setGone(SimpleItemView.getHighlightView(SimpleItemView.this));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        if (this.highlightView == null) {
            // The highlight view is taken from a stub on first use and given this row's measured
            // height, which is 0 before the first measure pass.
            this.highlightView = ViewUtil.findOrInflate(this, CommonIds.simple_item_highlight_stub, CommonIds.simple_item_highlight);
            ViewUtil.setHeightOnly(this.highlightView, getMeasuredHeight());
        }
        if (this.highlightView != null) {
            this.highlightView.setBackgroundResource(CommonColors.highlight_background);
        }
        // The code continues only when ViewUtil.setVisible returns true. Then true starts the
        // animation, whose end hides the view again, and false stops the animation and hides the
        // view at once.
        if (ViewUtil.setVisible(this.highlightView)) {
            if (highlight) {
                this.highlightView.startAnimation(this.highlightAnimation);
            } else {
                this.highlightView.clearAnimation();
                ViewUtil.setGone(this.highlightView);
            }
        }
    }

    public void setLeftIcon(int resId) {
        this.leftIcon.setImageResource(resId);
        this.leftIcon.setVisibility(0);
    }

    public void setLeftIconViewRadius(float radius) {
        if (this.leftIcon != null) {
            this.leftIcon.setRoundedCornerMode(true, radius);
        }
    }

    public void setLeftIconVisibility(int visibility) {
        this.leftIcon.setVisibility(visibility);
    }

    public void setLeftIconWithDrawable(Drawable drawable) {
        // A null drawable leaves the left icon unchanged, while setRightIconDrawable hides the
        // right icon for null.
        if (drawable != null) {
            this.leftIcon.setVisibility(0);
            this.leftIcon.setImageDrawable(drawable);
        }
    }

    public void setLeftIconWithUrl(String url, int defaultResId, boolean isContact) {
        // Contact URLs go through setContact and other URLs through setImage. Both receive
        // defaultResId, and the icon is shown either way.
        if (isContact) {
            this.leftIcon.setContact(url, defaultResId);
        } else {
            this.leftIcon.setImage(url, defaultResId);
        }
        this.leftIcon.setVisibility(0);
    }

    public void setRightIconDrawable(Drawable drawable) {
        if (drawable != null) {
            this.rightIcon.setVisibility(0);
            this.rightIcon.setImageDrawable(drawable);
            return;
        }
        this.rightIcon.setVisibility(8);
    }

    public void setRightIconResource(int resId) {
        // Resource ids of 0 or below hide the icon.
        if (resId > 0) {
            this.rightIcon.setVisibility(0);
            this.rightIcon.setImageResource(resId);
            return;
        }
        this.rightIcon.setVisibility(8);
    }

    public void setRightIconType(int type) {
        // Type 1 shows the tinted arrow and hides the switch, and type 2 shows only the switch.
        // Any other type, for example 0, hides both.
        switch (type) {
            default:
                ViewUtil.setVisibleOrGone(this.switchView, false);
                ViewUtil.setVisibleOrGone(this.rightIcon, false);
                return;
            case 1:
                setRightIconDrawable(WwUtil.getTintedDrawable(CommonDrawables.right_arrow, WwUtil.getAttrColor(getContext(), CommonAttrs.item_arrow_color)));
                ViewUtil.setVisibleOrGone(this.switchView, false);
                ViewUtil.setVisibleOrGone(this.rightIcon, true);
                return;
            case 2:
                ViewUtil.setVisibleOrGone(this.switchView, true);
                ViewUtil.setVisibleOrGone(this.rightIcon, false);
                return;
        }
    }

    public void setRightText(CharSequence text) {
        if (this.rightText == null) {
            // Inflating replaces the stub, so this branch runs at most once per view.
            this.rightText = (TextView) this.rightTextStub.inflate();
        }
        // Null or empty text hides the right text but leaves its previous text in place.
        if (StringUtil.isEmpty(text)) {
            this.rightText.setVisibility(8);
            return;
        }
        this.rightText.setText(text);
        this.rightText.setVisibility(0);
    }

    public void setRightTextMaxWidth(int w, TextUtils.TruncateAt truncateAt) {
        if (this.rightText == null) {
            this.rightText = (TextView) this.rightTextStub.inflate();
        }
        this.rightText.setMaxWidth(w);
        this.rightText.setEllipsize(truncateAt);
    }

    public void setRightTextWithIcon(int iconRes, CharSequence text, boolean iconOnLeft) {
        if (this.rightText == null) {
            this.rightText = (TextView) this.rightTextStub.inflate();
        }
        // The icon is sized to the right text's size rounded to whole pixels, so 14.6 px gives 15.
        // It is joined to the text with one space on the chosen side. Visibility is not changed,
        // so text hidden by setRightText stays hidden.
        CharSequence iconTx = IconTextFormatter.formatIcon(iconRes, Math.round(this.rightText.getTextSize()));
        CharSequence newText = iconOnLeft ? TextUtils.concat(new CharSequence[]{iconTx, " ", text}) : TextUtils.concat(new CharSequence[]{text, " ", iconTx});
        this.rightText.setText(newText);
    }

    public void setTitle(CharSequence title) {
        if (this.title == null) {
            // Each title setter inflates the stub on demand, so any of them can be called first.
            this.title = (TextView) this.titleStub.inflate();
        }
        this.title.setText(title);
    }

    public void setTitleColor(ColorStateList color) {
        if (this.title == null) {
            this.title = (TextView) this.titleStub.inflate();
        }
        this.title.setTextColor(color);
    }

    public void setTitleWidth(int width) {
        if (this.title == null) {
            this.title = (TextView) this.titleStub.inflate();
        }
        this.title.setWidth(width);
    }

    public void setTitleWithColor(String title, int color) {
        setTitle(title);
        // The color argument is a resource id, and it is turned into a ColorStateList before being
        // applied.
        setTitleColor(WwUtil.getColorStateList(color));
    }

    public void setTopDividerColor(int color) {
        if (this.topDivider != null) {
            this.topDivider.setBackgroundColor(color);
        }
    }

    public void setTopDividerType(int type) {
        // The same rules apply as for the bottom divider. The null check skips layouts that have
        // no top divider.
        if (this.topDivider != null) {
            if (type == -1) {
                this.topDivider.setVisibility(8);
                return;
            }
            this.topDivider.setVisibility(0);
            applyDividerMargin(type, (MarginLayoutParams) this.topDivider.getLayoutParams());
        }
    }

    @Override
    public void toggle() {
        // Without a switch, toggle does nothing.
        if (this.switchView != null) {
            this.switchView.toggle();
        }
    }
}
