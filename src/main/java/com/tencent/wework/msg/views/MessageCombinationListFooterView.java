/*
 * Footer at the bottom of a combined-message list, with an optional logo. It fills in the
 * BaseLinearLayout hooks: initLayout inflates the footer layout into this view, bindView looks up
 * the logo and content views, and initView sets vertical orientation and the list background.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.wework.common.views.BaseLinearLayout;

import unnamed.ColorRes3;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageCombinationListFooterView extends BaseLinearLayout
{
    public View logoView;
    public View contentView;

    public MessageCombinationListFooterView(Context context)
    {
        this(context, null);
    }

    public MessageCombinationListFooterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater)
    {
        return inflater.inflate(ResourceIds6.message_combination_list_footer, this);
    }

    @Override
    public void bindView()
    {
        this.logoView = findViewById(ViewIds4.wework_logo);
        this.contentView = findViewById(ViewIds4.footer_content);
    }

    public void setWeworkLogoStyle(boolean logoVisible)
    {
        // Hides the logo with GONE rather than INVISIBLE, so no space is left for it.
        ViewUtil.setVisibleOrGone(this.logoView, logoVisible);
    }

    @Override
    public void initView()
    {
        super.initView();
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(ColorRes3.combination_list_bg);
    }

    /**
     * Applies the same background as initView, so callers can restore it after changing it.
     */
    public void applyBackground()
    {
        setBackgroundResource(ColorRes3.combination_list_bg);
    }
}
