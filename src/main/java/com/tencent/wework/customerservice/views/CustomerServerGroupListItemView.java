/*
 * A row view for service-group lists. It holds a header with title, description and
 * sub-description, a right icon, a content area, a bottom guide line and top and bottom dividers.
 * Both constructors run the same four steps: inflate, cache the children, apply attributes and
 * finish. The text setters show a view only for non-blank text, the icon setter only for a
 * positive resource id. The bottom divider type either hides the divider (-1) or sets its left
 * indent.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.DimenRes10;
import unnamed.LayoutRes10;
import unnamed.ResourceIds20;
import unnamed.StringUtils3;

public class CustomerServerGroupListItemView extends RelativeLayout {
    public View headerWrap;
    public TextView titleView;
    public TextView descriptionView;
    public TextView subDescriptionView;
    public View contentWrap;
    public ImageView rightIconView;
    public TextView bottomChildGuideDesc;
    public View bottomChildGuideWrap;
    public View topDivider;
    public View bottomDivider;

    public CustomerServerGroupListItemView(Context context) {
        super(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(inflater);
        initViews();
        initAttributes(context, null);
        afterInit();
    }

    public CustomerServerGroupListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflateLayout(inflater);
        initViews();
        // initAttributes receives null here as well, so XML attributes reach only the
        // RelativeLayout superclass.
        initAttributes(context, null);
        afterInit();
    }

    public void initViews() {
        headerWrap = findViewById(ResourceIds20.group_header_wrap);
        titleView = (TextView) findViewById(ResourceIds20.group_title);
        descriptionView = (TextView) findViewById(ResourceIds20.group_description);
        subDescriptionView = (TextView) findViewById(ResourceIds20.group_sub_description);
        contentWrap = findViewById(ResourceIds20.group_content_wrap);
        rightIconView = (ImageView) findViewById(ResourceIds20.group_right_icon);
        bottomChildGuideDesc = (TextView) findViewById(ResourceIds20.group_guide_desc);
        bottomChildGuideWrap = findViewById(ResourceIds20.group_guide_wrap);
        topDivider = findViewById(ResourceIds20.group_top_divider);
        bottomDivider = findViewById(ResourceIds20.group_bottom_divider);
    }

    public View inflateLayout(LayoutInflater inflater) {
        inflater.inflate(LayoutRes10.customer_server_group_list_item_view, this);
        return null;
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public void afterInit() {
    }

    // 0: no indent, 1: normal indent, 2: large indent
    public final void applyDividerMargin(View dividerView, @DividerType int type) {
        // The cast assumes the divider's parent supplies MarginLayoutParams. A type other than 0,
        // 1 or 2 keeps the current margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dividerView.getLayoutParams();
        switch (type) {
            case 0:
                params.leftMargin = 0;
                break;
            case 1:
                params.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.list_divider_indent);
                break;
            case 2:
                params.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.list_divider_indent_large);
                break;
        }
        // Setting the params again makes the view re-lay out with the new margin.
        dividerView.setLayoutParams(params);
    }

    public void setHeaderVisible(boolean visible) {
        headerWrap.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getBottomChildGuideWrap() {
        return bottomChildGuideWrap;
    }

    public View getContentWrap() {
        return contentWrap;
    }

    /**
     * Visibility is chosen before the text is set; blank text hides the whole guide area, not just
     * its label.
     */
    public void setBottomChildGuideDesc(CharSequence desc) {
        if (!StringUtils3.isBlankSequence(desc)) {
            bottomChildGuideWrap.setVisibility(View.VISIBLE);
        } else {
            bottomChildGuideWrap.setVisibility(View.GONE);
        }
        bottomChildGuideDesc.setText(desc);
    }

    /**
     * Does nothing when the layout has no bottom divider.
     */
    public void setBottomDividerType(@DividerType int type) {
        if (bottomDivider == null) {
            return;
        }
        // -1 hides the divider. Any other value shows it and passes the type to
        // applyDividerMargin, so for example 2 gives the list_divider_indent_large margin.
        if (type == -1) {
            bottomDivider.setVisibility(GONE);
        } else {
            bottomDivider.setVisibility(VISIBLE);
            applyDividerMargin(bottomDivider, type);
        }
    }

    public void setBottomDividerVisible(boolean bottomDividerVisible) {
        bottomDivider.setVisibility(bottomDividerVisible ? View.VISIBLE : View.GONE);
    }

    public void setDescription(CharSequence description) {
        if (!StringUtils3.isBlankSequence(description)) {
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.GONE);
        }
        descriptionView.setText(description);
    }

    public void setRightIconView(int imgRes) {
        // 0 or a negative id hides the icon instead of loading a resource.
        if (imgRes > 0) {
            rightIconView.setImageResource(imgRes);
            rightIconView.setVisibility(View.VISIBLE);
        } else {
            rightIconView.setVisibility(View.GONE);
        }
    }

    public void setSubDescription(CharSequence subDescription) {
        if (!StringUtils3.isBlankSequence(subDescription)) {
            subDescriptionView.setVisibility(View.VISIBLE);
        } else {
            subDescriptionView.setVisibility(View.GONE);
        }
        subDescriptionView.setText(subDescription);
    }

    public void setSubDescriptionMaxLines(int max) {
        // For example, 3 allows up to three wrapped lines, while 1, 0 or a negative value all give
        // a single line.
        if (max > 1) {
            subDescriptionView.setSingleLine(false);
            subDescriptionView.setMaxLines(max);
        } else {
            subDescriptionView.setSingleLine(true);
        }
    }

    public void setTitle(CharSequence title) {
        if (!StringUtils3.isBlankSequence(title)) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(title);
    }

    public void setTitleTextColor(int textColor) {
        // 0 leaves the current colour in place, so a zero titleColor keeps the layout's default.
        if (textColor != 0) {
            titleView.setTextColor(textColor);
        }
    }

    public void setTopDividerVisible(boolean topDividerVisible) {
        topDivider.setVisibility(topDividerVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks int divider-type parameters; source retention means it is absent at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DividerType {
    }
}
