/*
 * Measures a horizontal LinearLayout as usual and then, when the visible children together are
 * wider than the space available, shrinks only the children whose ids are listed as ellipsize
 * targets, so the others keep their width. The ids come from the ellipsizeId and ellipsizeIdArray
 * attributes, read once in the constructor. The width left after the other children is split
 * equally among the targets, and each target is cut to at most its share minus its own horizontal
 * margins, never widened.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.StyleableIds2;

/**
 * 支持多个ellipsize View，且可以限宽的linearlayout
 * 宽度均分
 */
public class EllipsizeHLinearLayout extends LinearLayout {
    /**
     * Filled only in the constructor; entries from the array attribute are read with getIntArray,
     * so that resource must be an integer array of view ids.
     */
    public Set<Integer> ellipsizeIds = new HashSet<>();

    public EllipsizeHLinearLayout(Context context) {
        this(context, null);
    }

    public EllipsizeHLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds2.EllipsizeHLinearLayout);
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            if (attr == StyleableIds2.EllipsizeHLinearLayout_ellipsizeIdArray) {
                int idsArrayId = a.getResourceId(attr, 0);
                int[] ids = context.getResources().getIntArray(idsArrayId);
                for (int resId : ids) {
                    ellipsizeIds.add(resId);
                }
            } else if (attr == StyleableIds2.EllipsizeHLinearLayout_ellipsizeId) {
                int resId = a.getResourceId(attr, 0);
                ellipsizeIds.add(resId);
            }
        }
        a.recycle();
    }

    /**
     * Only LinearLayout.LayoutParams margins are counted; other or missing params count as 0.
     */
    public final int getHorizontalMargins(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            return 0;
        }
        if (lp instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
            return params.leftMargin + params.rightMargin;
        } else {
            return 0;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure runs first; vertical orientation, no target ids or no children keep
        // its result unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getOrientation() == LinearLayout.VERTICAL) {
            //vertical layout暂时不支持
            return;
        }
        if (ellipsizeIds.isEmpty()) {
            return;
        }

        if (getChildCount() <= 0) {
            return;
        }
        /**
         * 支持多个ellipsize view，按照宽度均分减小
         * 1. 统计出一共有多少不可ellipsize的view
         * 2. ellipsize的view，需要减小的宽度均分
         */
        int parentLimitedWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        List<View> limitedWidthViews = new ArrayList<>();
        int allViewsWidth = 0;
        int unLimitedWidths = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == GONE) {
                continue;
            }
            // Each visible child is measured again against the parent spec so its width includes
            // content; GONE children take no space.
            measureChild(v, widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = v.getMeasuredWidth() + getHorizontalMargins(v);
            allViewsWidth += measuredWidth;
            if (ellipsizeIds.contains(v.getId())) {
                limitedWidthViews.add(v);
            } else {
                unLimitedWidths += measuredWidth;
            }
        }
        // Example: 300 available, other children 180, two targets, so endWidth is 120 and each
        // target gets 60 minus its margins; a target that was only 40 wide keeps 40 through the
        // min.
        if (allViewsWidth > parentLimitedWidth) {
            float endWidth = parentLimitedWidth - unLimitedWidths;
            if (endWidth < 0) {
                endWidth = 0;
            }
            int needViewCount = limitedWidthViews.size();
            for (View v : limitedWidthViews) {
                // Integer truncation of the share, clamped at 0 so a margin wider than the share
                // cannot give a negative spec.
                int scaledWidth = (int) (endWidth / needViewCount) - getHorizontalMargins(v);
                if (scaledWidth < 0) {
                    scaledWidth = 0;
                }
                // AT_MOST with the smaller of the current and allowed width means a target can
                // only shrink here.
                v.measure(MeasureSpec.makeMeasureSpec(Math.min(v.getMeasuredWidth(), scaledWidth), MeasureSpec.AT_MOST), heightMeasureSpec);
            }
        }
    }

}
