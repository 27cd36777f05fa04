/*
 * A grid cell that inflates its own layout when built from code and measures itself as a square.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import unnamed.ResourceIds6;

public class BuildInBgGridItemView extends RelativeLayout {
    public BuildInBgGridItemView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(ResourceIds6.buildInBgGridItem, this);
    }

    public BuildInBgGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height follow the width, so a cell
        // given 120px wide is measured 120px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
