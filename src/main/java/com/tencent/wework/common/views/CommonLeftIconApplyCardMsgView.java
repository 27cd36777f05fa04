/*
 * A card message view with a title, a left icon, two text lines and an optional bottom bar. All
 * three constructors call initViews, which inflates the layout into this FrameLayout, keeps the
 * child views in fields and starts with the bar hidden. The icon and text setters return this, so
 * calls can be chained. The bar becomes visible only when setBottomBarClick gets a non-empty url
 * or setBottomBarText gets non-empty text.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.statistics.SS;

import unnamed.Logger3;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class CommonLeftIconApplyCardMsgView extends FrameLayout {

    public TextView titleText;
    public ImageView iconView;
    public TextView text1;
    public TextView text2;
    public View bottomBar;
    public TextView bottomBarText;

    public CommonLeftIconApplyCardMsgView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CommonLeftIconApplyCardMsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommonLeftIconApplyCardMsgView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        final Context context = getContext();

        // With this view passed as root, the inflated children are attached directly to this
        // frame.
        LayoutInflater.from(context).inflate(ResourceIds6.common_left_icon_apply_card_msg_view, this);
        titleText = findViewById(ViewIds4.apply_card_title);
        iconView = findViewById(ViewIds4.apply_card_icon);
        text1 = findViewById(ViewIds4.apply_card_text1);
        text2 = findViewById(ViewIds4.apply_card_text2);
        TextView text3 = findViewById(ViewIds4.apply_card_text3);

        bottomBar = findViewById(ViewIds4.apply_card_bottom_bar);
        bottomBarText = findViewById(ViewIds4.apply_card_bottom_bar_text);

        // The bar stays hidden until one of the bottom-bar setters receives non-empty input.
        bottomBar.setVisibility(GONE);
    }

    public CommonLeftIconApplyCardMsgView setIconResource(int resId) {
        iconView.setImageResource(resId);
        return this;
    }

    public CommonLeftIconApplyCardMsgView setIconVisible(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public CommonLeftIconApplyCardMsgView setText1(CharSequence text) {
        text1.setText(text);
        return this;
    }

    public CommonLeftIconApplyCardMsgView setText2(CharSequence text) {
        text2.setText(text);
        return this;
    }

    public CommonLeftIconApplyCardMsgView setTitleText(CharSequence text) {
        titleText.setText(text);
        return this;
    }

    public TextView getText1() {
        return text1;
    }

    public TextView getText2() {
        return text2;
    }

    /**
     * Logs the url even when it is null or empty, then returns without touching the bar. Given a
     * url, it shows the bar, and each tap logs the url and reports a count.
     */
    public void setBottomBarClick(String url) {
        Logger3.log("CommonLeftIconApplyCardMsgView", "jumpTo url=" + url);
        if (url == null || url.isEmpty()) {
            return;
        }
        bottomBar.setVisibility(VISIBLE);
        bottomBar.setOnClickListener(v -> {
            Logger3.log("CommonLeftIconApplyCardMsgView", "checkin_auto_rule_reminder_to_checkin=" + url);
            SS.reportCount(79502610, "checkin_auto_rule_reminder_to_checkin", 1);
        });
    }

    public void setBottomBarText(String text){
        // Null or empty text leaves both the bar and its label unchanged; any other text shows the
        // bar, and a bar shown by an earlier call is not hidden again here.
        if (text == null || text.isEmpty()) {
            return;
        }
        bottomBar.setVisibility(VISIBLE);
        bottomBarText.setText(text);
    }

    public void setBottomBarTextBackground(int resId) {
        bottomBarText.setBackgroundResource(resId);
    }
}
