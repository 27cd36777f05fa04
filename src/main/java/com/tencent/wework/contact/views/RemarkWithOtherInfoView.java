/*
 * Compound view with a titled tag area whose content is an auto-wrapping group of text views.
 * initView inflates the layout into this view and caches the tag layout, title and content group,
 * and the setters forward to them. The view measures its height with no limit from the parent.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.wework.customerservice.views.TextViewsAutoNewLineGroup;

import java.util.List;

import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.ViewUtil;

public class RemarkWithOtherInfoView extends LinearLayout {
    public View tagLayout;
    public TextView tagTitleView;
    public TextViewsAutoNewLineGroup tagContentGroup;

    public RemarkWithOtherInfoView(Context context) {
        super(context);
        initView(context);
    }

    public RemarkWithOtherInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RemarkWithOtherInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public RemarkWithOtherInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflates with this view as parent and attaches the result, so every constructor runs the
        // same lookups below on the inflated children.
        LayoutInflater.from(context).inflate(LayoutRes11.remark_with_other_info_view, this, true);
        tagLayout = findViewById(IdRes9.tag_layout);
        tagTitleView = (TextView) findViewById(IdRes9.tag_title);
        tagContentGroup = (TextViewsAutoNewLineGroup) findViewById(IdRes9.tag_content);
    }

    /**
     * The visibility change goes through ViewUtil.setVisible, and its result is passed back
     * unchanged.
     */
    public boolean setTagLayoutVisible(boolean visible) {
        return ViewUtil.setVisible(tagLayout, visible);
    }

    public TextViewsAutoNewLineGroup getTagContentView() {
        return tagContentGroup;
    }

    public void setTagTitle(CharSequence title) {
        tagTitleView.setText(title);
    }

    public View getTagLayout() {
        return tagLayout;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by UNSPECIFIED with size 0, so the view takes the
        // full height its content wants, such as all wrapped tag rows, even when the parent offers
        // less.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    public void setTagContent(List<String> tags) {
        tagContentGroup.setTextViews(tags);
    }
}
