/*
 * Sizes the dropdown list to fit its rows. It measures every adapter row unconstrained and sums
 * their heights, keeping the widest width plus the icon size. It then clamps the width to 150–300
 * dp, caps the height at 640 dp, and measures with exact specs.
 */
package com.tencent.wework.common.views.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.SuperListView;

public class DropdownListView extends SuperListView {
    public DropdownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null == getAdapter()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int height = 0;
        int absoluteWidth = 0;
        for (int i = 0; i < getAdapter().getCount(); i++) {
            final View view = getAdapter().getView(i, null, this);
            if (view instanceof DropdownItemView) {
                // A spec of 0 is UNSPECIFIED, so the row reports its natural size. Rows that are
                // not DropdownItemView add nothing.
                view.measure(0, 0);
                height += view.getMeasuredHeight() + getDividerHeight();
                absoluteWidth = Math.max(absoluteWidth, view.getMeasuredWidth() + DropdownItemView.iconWidth);
            }
        }
        // Drops the divider counted after the last row. For example, three 48 px rows with 1 px
        // dividers give 3 × 49 − 1 = 146 px.
        height = Math.max(0, height - getDividerHeight());
        if (absoluteWidth < WwUtil.dip2px(150)) {
            absoluteWidth = WwUtil.dip2px(150);
        } else if (absoluteWidth > WwUtil.dip2px(300)) {
            absoluteWidth = WwUtil.dip2px(300);
        }
        if (height > WwUtil.dip2px(640)) {
            height = WwUtil.dip2px(640);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(absoluteWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
