/*
 * Shows a bottom bar with a left button, a middle label and a right button, and turns taps on the
 * two buttons into an index passed to a single listener. The view inflates its layout into itself,
 * looks up the three text views, then registers itself as the click listener of both buttons. The
 * setters change the button text, the label text and the enabled state of each button. Taps that
 * arrive before setCallback is called are dropped.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.SettingIds;
import unnamed.SettingLayouts;
import unnamed.ViewUtil;

public class SettingStorageCleanBottomBar extends BaseRelativeLayout implements View.OnClickListener {
    /**
     * Receives 0 or 1 for the tapped button; while it is null, clicks are ignored.
     */
    public OnBottomBarClickListener callback;
    public TextView leftButton;
    public TextView middleText;
    public TextView rightButton;

    public interface OnBottomBarClickListener {
        void onButtonClick(int i);
    }

    public SettingStorageCleanBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Each lookup starts at getRootView(), the top of the hierarchy this bar sits in, so these
        // ids must not clash with other views in that hierarchy.
        this.leftButton = (TextView) ViewUtil.findViewByIdOrNull(getRootView(), SettingIds.bottom_bar_left_button);
        this.middleText = (TextView) ViewUtil.findViewByIdOrNull(getRootView(), SettingIds.bottom_bar_middle_text);
        this.rightButton = (TextView) ViewUtil.findViewByIdOrNull(getRootView(), SettingIds.bottom_bar_right_button);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(SettingLayouts.setting_storage_clean_bottom_bar, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Only the two buttons get this listener, so the middle text is not clickable through this
        // class.
        this.leftButton.setOnClickListener(this);
        this.rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 0 for the left button, 1 for the right button, -1 otherwise
        int idx = -1;
        int id = v.getId();
        if (id == SettingIds.bottom_bar_left_button) {
            idx = 0;
        } else if (id == SettingIds.bottom_bar_right_button) {
            idx = 1;
        }
        // For example, a tap on the right button with a callback set calls onButtonClick(1).
        if (this.callback != null) {
            this.callback.onButtonClick(idx);
        }
    }

    public void setCallback(OnBottomBarClickListener callback) {
        this.callback = callback;
    }

    public void setLeftButtonEnable(boolean enable) {
        // The enabled state goes through ViewUtil.setEnabledIfChanged rather than being set on the
        // button directly.
        ViewUtil.setEnabledIfChanged(this.leftButton, enable);
    }

    public void setLeftButtonText(String text) {
        this.leftButton.setText(text);
    }

    public void setMiddleText(String text) {
        this.middleText.setText(text);
    }

    public void setRightButtonEnable(boolean enable) {
        ViewUtil.setEnabledIfChanged(this.rightButton, enable);
    }

    public void setRightButtonText(String text) {
        this.rightButton.setText(text);
    }
}
