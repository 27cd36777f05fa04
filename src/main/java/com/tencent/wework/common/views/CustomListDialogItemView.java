/*
 * Implements a dialog list row that can be checked. It inflates either the check-item or the plain
 * item layout into itself, then looks up its child views and calls two empty hooks that subclasses
 * can override. The checked state is stored in a field and mirrored in the select icon's selected
 * state. The subtitle and content-wrap views exist only in check mode, and their setters return
 * without effect when those views are absent.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ThemeColors;
import unnamed.ResIds5;
import unnamed.LayoutIds10;

public class CustomListDialogItemView extends RelativeLayout implements Checkable {
    public BaseLinearLayout contentWrap;
    public RelativeLayout contentContainer;
    public TextView contentText;
    public ImageView contentIcon;
    public ImageView selectIcon;
    public TextView subtitleText;
    public TextView descText;

    /**
     * The select icon starts hidden, and only setSelectIconVisible shows it again. The subtitle
     * and content wrap are looked up only in check mode, so outside it they stay null.
     */
    public void findViews() {
        this.contentContainer = (RelativeLayout) findViewById(ResIds5.content_container);
        this.contentText = (TextView) findViewById(ResIds5.content_text);
        this.contentIcon = (ImageView) findViewById(ResIds5.content_icon);
        this.selectIcon = (ImageView) findViewById(ResIds5.select_icon);
        this.selectIcon.setVisibility(View.GONE);
        this.descText = (TextView) findViewById(ResIds5.desc);
        if (this.checkMode) {
            this.subtitleText = (TextView) findViewById(ResIds5.subtitle);
            this.contentWrap = (BaseLinearLayout) findViewById(ResIds5.content_wrap);
        }
    }

    /**
     * Attaches the inflated layout to this view. AbsListView layout params let the row be returned
     * by a list adapter. The list-item background is applied only in plain mode.
     */
    public View inflateLayout(LayoutInflater inflater) {
        View view = inflater.inflate(this.checkMode ? LayoutIds10.dialog_check_item : LayoutIds10.dialog_item, this);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        if (!this.checkMode) {
            setBackgroundResource(ThemeColors.list_item_bg);
        }
        return view;
    }

    /**
     * checkMode still has its initializer value, false, here, so this constructor always uses the
     * plain layout.
     */
    public CustomListDialogItemView(Context context) {
        super(context);
        inflateLayout(LayoutInflater.from(context));
        findViews();
        initAttributes(context, null);
        afterInit();
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }


    public void afterInit() {
    }


    public void setSelectIconVisible(boolean visible) {
        this.selectIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ImageView getContectIconView() {
        return this.contentIcon;
    }

    public boolean checked = false;
    public boolean checkMode = false;

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the icon's selected state lets a state-list drawable show the checked look.
        this.checked = checked;
        this.selectIcon.setSelected(checked);
    }

    public void setContent(CharSequence content) {
        this.contentText.setText(content);
    }

    public void setContentColor(int color) {
        this.contentText.setTextColor(color);
    }

    /**
     * Only a positive resource id shows the icon. Zero or below never hides an icon that is
     * already shown.
     */
    public void setContentIcon(int contentIconId) {
        if (contentIconId > 0) {
            this.contentIcon.setVisibility(View.VISIBLE);
            this.contentIcon.setImageResource(contentIconId);
        }
    }

    /**
     * A negative id is clamped to 0, which clears the right drawable. Any other id, 0 included,
     * also sets a 5dp drawable padding.
     */
    public void setContentRightIcon(int resId) {
        if (resId < 0) {
            resId = 0;
        } else {
            this.contentText.setCompoundDrawablePadding(WwUtil.dip2px(5.0f));
        }
        this.contentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setContentWrapLeft() {
        if (this.contentWrap != null && (this.contentWrap.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.contentWrap.getLayoutParams();
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT and rule 9 with -1 (TRUE) is
            // ALIGN_PARENT_LEFT, so the wrap moves from the center to the left edge.
            params.removeRule(13);
            params.addRule(9, -1);
            this.contentWrap.setLayoutParams(params);
        }
    }

    public void setDesc(String desc) {
        this.descText.setText(desc);
    }

    public void setDescTextColor(int color) {
        this.descText.setTextColor(color);
    }

    public void setListItemHeight(int height) {
        if (height > 0) {
            setMinimumHeight(height);
        }
    }

    /**
     * The container height is set to -2 (WRAP_CONTENT) so it can grow with extra lines. Any
     * failure, such as a container with different layout params, is swallowed.
     */
    public void setMaxLines(int maxLines) {
        try {
            this.contentText.setMaxLines(maxLines);
            RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) this.contentContainer.getLayoutParams();
            par.height = -2;
            this.contentContainer.setLayoutParams(par);
        } catch (Throwable th) {
        }
    }

    public void setSelectIconRes(int resId) {
        if (resId > 0) {
            this.selectIcon.setImageResource(resId);
        }
    }

    public void setSingleLine() {
        this.contentText.setMaxLines(1);
    }

    public void setSubtitleContent(CharSequence content) {
        if (this.subtitleText != null) {
            this.subtitleText.setText(content);
        }
    }

    public void setSubtitleVisibility(int visibility) {
        if (this.subtitleText != null) {
            this.subtitleText.setVisibility(visibility);
        }
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    /**
     * checkMode is assigned before inflateLayout and findViews, because both read it to pick the
     * layout and the optional views.
     */
    public CustomListDialogItemView(Context context, boolean checkMode2) {
        super(context);
        this.checked = false;
        this.checkMode = false;
        this.checkMode = checkMode2;
        inflateLayout(LayoutInflater.from(context));
        findViews();
        initAttributes(context, null);
        afterInit();
    }
}
