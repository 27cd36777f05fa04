/*
 * Header at the top of a combined-message list. It shows a content line, plus a subtitle area that
 * is inflated from a stub only when first needed. The subtitle text view and the configurable
 * title view are both looked up inside that lazily created container and cached in fields. When
 * the header's size changes, a visible title is refreshed against its measured width.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.ConfigurableTextView;

import unnamed.ColorRes3;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;
import unnamed.Logger7;

public class MessageCombinationListHeaderView extends BaseLinearLayout
{

    public TextView titleView;
    public View subTitleContainer;
    public TextView subTitleView;
    public ConfigurableTextView titleTextView;

    public MessageCombinationListHeaderView(Context context)
    {
        this(context, null);
    }

    public MessageCombinationListHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater)
    {
        return inflater.inflate(ResourceIds6.message_combination_list_header, this);
    }

    @Override
    public void bindView()
    {
        this.titleView = (TextView) findViewById(ViewIds4.header_content);
    }

    /**
     * Sets the header_content text, which is separate from the title inside the subtitle
     * container.
     */
    public void setConent(CharSequence content)
    {
        this.titleView.setText(content);
    }

    @Override
    public void initView()
    {
        super.initView();
        setOrientation(LinearLayout.VERTICAL);
    }

    public void applyBackground()
    {
        setBackgroundResource(ColorRes3.combination_list_bg);
    }

    /**
     * 设置顶部说明文字是否显示
     *
     * @param visible 是否显示
     */
    public void setSubTitleVisible(boolean visible)
    {
        // When visible is false, the container is not inflated just to hide it.
        View object = this.getSubTitleContainer(visible);
        ViewUtil.setVisibleOrGone(object, visible);
    }

    public void setSubTitle(CharSequence subTitle)
    {
        Logger7.d("MessageCombinationListHeaderView", "setSubTitle", subTitle);
        this.getSubTitleTV().setText(subTitle);
    }

    public void setTitle(CharSequence title, int mode)
    {
        Logger7.d("MessageCombinationListHeaderView", "setTitle", title);
        // Passing true inflates the subtitle container if needed. The title is fitted to the title
        // view's current measured width, which onSizeChanged refreshes later.
        getTitleTextView(true).setText(title, mode, getTitleTextView(true).getMeasuredWidth());
    }

    /**
     * The stub is inflated at most once, on the first call with canInflate true; the container is
     * cached and returned after that.
     */
    public final View getSubTitleContainer(boolean canInflate)
    {
        if (subTitleContainer == null && canInflate)
        {
            subTitleContainer = ViewUtil.findOrInflate(this, ViewIds4.sub_title_stub, ViewIds4.sub_title_container);
        }
        return subTitleContainer;
    }

    /**
     * The subtitle text view is looked up once inside the container, inflating it if necessary,
     * and then cached.
     */
    private TextView getSubTitleTV()
    {
        if (subTitleView == null)
        {
            subTitleView = (TextView) ViewUtil.findViewByIdOrNull(getSubTitleContainer(true), ViewIds4.sub_title);
        }
        return subTitleView;
    }

    public final ConfigurableTextView getTitleTextView(boolean canInflate)
    {
        if (titleTextView == null && canInflate)
        {
            // The title view lives inside the subtitle container, so creating it with canInflate
            // true also inflates that container.
            titleTextView = (ConfigurableTextView) ViewUtil.findViewByIdOrNull(getSubTitleContainer(canInflate), ViewIds4.title_text);
        }
        return titleTextView;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Querying with false means a size change never inflates the stub. The text is refreshed
        // only for a title that already exists and is visible, using its new width.
        if (ViewUtil.isVisible(getTitleTextView(false)))
        {
            getTitleTextView(true).refreshText(getTitleTextView(true).getMeasuredWidth());
        }
    }

}
