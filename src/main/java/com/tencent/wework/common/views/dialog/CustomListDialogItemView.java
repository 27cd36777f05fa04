/*
 * A list row view for dialog lists that inflates one of two layouts into itself, one with a
 * subtitle and one without, then looks up its child views and offers setters for text, icons,
 * height and a check mark. The constructor runs inflateLayout, initViews, initAttributes and
 * initExtra in that order. initViews must follow inflation because it finds children by id inside
 * the inflated tree, and the two empty hooks run last so an override can use the looked-up views.
 * Checked state lives in the checked field and is mirrored onto the select icon, which stays
 * hidden until setSelectIconVisibility(true). subtitleText and contentWrap are looked up only for
 * the subtitle layout and stay null otherwise, so the methods that use them check for null first.
 */
package com.tencent.wework.common.views.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;

import unnamed.LayoutIds10;
import unnamed.ResIds5;
import unnamed.ThemeAttrs;

public class CustomListDialogItemView extends RelativeLayout implements Checkable {
    public RelativeLayout rootLayout;    //根布局
    public ImageView contentIcon; //内容 icon;
    public TextView contentText;  //主文字内容
    public ImageView selectIcon;  //多选框
    public TextView descText;     //描述内容
    public TextView subtitleText; //小字内容
    public boolean checked = false;       //多选框是否选择
    public BaseLinearLayout contentWrap;//文字内容外包一层
    public boolean hasSubtitle = false; //是否有小字内容

    /**
     * Empty hook, called from the constructor with a null AttributeSet after the child views are
     * looked up.
     */
    public void initAttributes(Context context, AttributeSet attrs) {
    }

    /**
     * Empty hook, called last in the constructor.
     */
    public void initExtra() {
    }

    public CustomListDialogItemView(Context context) {
        // Defaults to the layout without a subtitle.
        this(context, false);
    }

    public CustomListDialogItemView(Context context, boolean hasSubtitle) {
        super(context);
        checked = false;
        // Must be set before inflateLayout, because it chooses which layout is inflated and
        // whether a background is applied.
        this.hasSubtitle = hasSubtitle;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(inflater);

        initViews();
        initAttributes(context, null);
        initExtra();
    }

    public View inflateLayout(LayoutInflater inflater) {
        // Passing this as the root attaches the inflated views as children of this RelativeLayout,
        // so the returned view is this view itself.
        View inflaterView  =  inflater.inflate(hasSubtitle ? LayoutIds10.layoutListItemWithSubtitle : LayoutIds10.layoutListItem, this);
        // AbsListView params let the row be handed straight to a list-type adapter view.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        if (!hasSubtitle) {
            // Only the plain layout gets the theme's item background here; the subtitle variant
            // gets none from this method.
            setBackgroundResource(WwUtil.resolveAttrResId(getContext(), ThemeAttrs.itemBackground));
        }
        return inflaterView;
    }

    public void initViews() {
        rootLayout = (RelativeLayout) this.findViewById(ResIds5.listItemRoot);
        contentText = (TextView) this.findViewById(ResIds5.listItemContent);
        contentIcon = (ImageView) this.findViewById(ResIds5.listItemIcon);
        selectIcon = (ImageView) this.findViewById(ResIds5.listItemSelectIcon);
        selectIcon.setVisibility(View.GONE);//默认隐藏
        descText = (TextView) this.findViewById(ResIds5.listItemDesc);

        if (hasSubtitle) {
            subtitleText = (TextView) this.findViewById(ResIds5.listItemSubtitle);
            contentWrap = (BaseLinearLayout) this.findViewById(ResIds5.listItemContentWrap);
        }
    }

    public void setSelectIconVisibility(boolean visibility) {
        selectIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public ImageView getContectIconView() {
        return contentIcon;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // isChecked reads only the field; the icon's selected state is kept in step so its
        // drawable can reflect the check.
        selectIcon.setSelected(checked);
    }

    public void setSingleLine() {
        contentText.setMaxLines(1);
    }

    public void setContent(CharSequence text) {
        contentText.setText(text);
    }

    public void setContentColor(int color) {
        contentText.setTextColor(color);
    }

    public void setContentIcon(int iconId) {
        // Ids of zero or below are ignored and the icon's visibility is left as it was, so this
        // method cannot hide an icon that is already shown.
        if (iconId > 0) {
            contentIcon.setVisibility(View.VISIBLE);
            contentIcon.setImageResource(iconId);
        }
    }

    public void setContentIcon(int iconId, ColorStateList colorStateList) {
        if (iconId > 0) {
            contentIcon.setVisibility(View.VISIBLE);
            // The color list is applied only on the tint path, and only when both the drawable and
            // the list are non-null. Otherwise the plain resource is set and the color list is
            // ignored.
            if (WwUtil.isTintSupported()) {
                Drawable drawable = WwUtil.getDrawable(iconId);
                if (drawable != null && colorStateList != null) {
                    drawable.setTintList(colorStateList);
                }
                contentIcon.setImageDrawable(drawable);
            } else {
                contentIcon.setImageResource(iconId);
            }
        }
    }

    public void setContentRightIcon(int rightIcon) {
        // A negative id is clamped to 0, which clears the right drawable and leaves the padding
        // unchanged. For example, -1 becomes 0 and removes the icon, while 0 itself also clears
        // the icon but still sets the 5dp padding.
        if (rightIcon < 0) {
            rightIcon = 0;
        } else {
            contentText.setCompoundDrawablePadding(WwUtil.dip2px(5.0f));
        }
        contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
    }

    public void setContentWrapLeft() {
        // Works only in the subtitle layout, and only when the wrap's params are RelativeLayout
        // params. It swaps centering for left alignment, where -1 is RelativeLayout.TRUE, and
        // reassigns the params so the change is laid out.
        if (null != contentWrap && contentWrap.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentWrap.getLayoutParams();
            params.removeRule(RelativeLayout.CENTER_IN_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            contentWrap.setLayoutParams(params);
        }
    }

    public void setDesc(String desc) {
        descText.setText(desc);
    }

    public void setDescTextColor(int color) {
        descText.setTextColor(color);
    }

    public void setListItemHeight(int dipHeight) {
        if (dipHeight > 0) {
            // The value goes into the params unconverted, so it is in pixels. The params object is
            // changed in place without a setLayoutParams call.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            lp.height = dipHeight;
        }
    }

    public void setListItemMinHeight(int dpHeight) {
        if (dpHeight > 0) {
            // Also passed unconverted, as pixels; zero or below leaves the minimum height
            // unchanged.
            rootLayout.setMinimumHeight(dpHeight);
        }
    }

    public void setMainContentStyle(boolean isBold){
        if(contentText == null){
            return;
        }
        // Replaces the typeface with the default family in the chosen style, so any custom font on
        // the text is dropped.
        contentText.setTypeface(Typeface.defaultFromStyle(isBold?Typeface.BOLD:Typeface.NORMAL));
    }

    public void setMaxLines(int maxLines) {
        // Any throwable is swallowed, such as a ClassCastException when the root's params are not
        // RelativeLayout params. In that case the max lines may already be applied while the
        // height is unchanged.
        try {
            contentText.setMaxLines(maxLines);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            // Wrapping the content lets extra lines grow the row instead of being clipped by a
            // fixed height.
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            rootLayout.setLayoutParams(lp);
        } catch (Throwable throwable) {
        }
    }

    public void setRootViewBackground(Drawable background) {
        if (background != null && rootLayout != null) {
            rootLayout.setBackground(background);
        }
    }

    public void setSelectIconRes(int resId) {
        if (resId > 0) {
            // Non-positive ids are ignored, leaving the current image in place.
            selectIcon.setImageResource(resId);
        }
    }

    public void setSubtitleContent(CharSequence content){
        // Null in the plain layout, where this call does nothing.
        if (subtitleText == null){
            return;
        }
        subtitleText.setText(content);
    }

    public void setSubtitleVisibility(int visibility){
        if (subtitleText == null){
            return;
        }
        subtitleText.setVisibility(visibility);
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the icon's selected state stays in sync.
        setChecked(!checked);
    }

}
