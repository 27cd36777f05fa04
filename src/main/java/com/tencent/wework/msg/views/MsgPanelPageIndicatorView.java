/*
 * Draws a row of page-indicator dots and highlights the current page. setPageCount rebuilds one
 * ImageView per page in the inflated container, keeps them in indicatorViews in page order, and
 * selects page 0. setActiveIndex repaints every dot inactive, then marks the chosen one active.
 * setIndicatorBgRes only swaps the drawable ids, so it takes effect at the next setActiveIndex or
 * setPageCount call.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.ViewIds;
import unnamed.ResourceIds;

public class MsgPanelPageIndicatorView extends FrameLayout {
    public LinearLayout indicatorContainer;
    public int inactiveIndicatorRes;
    public int activeIndicatorRes;
    public int pageCount;
    /**
     * Holds the same dots as indicatorContainer in the same order, so a list index is a page
     * index.
     */
    public List<ImageView> indicatorViews;

    /**
     * Every constructor sets the same defaults and then inflates, so the container exists before
     * setPageCount can be called.
     */
    public MsgPanelPageIndicatorView(@NonNull Context context) {
        super(context);
        this.inactiveIndicatorRes = DrawableRes2.pageIndicatorInactive;
        this.activeIndicatorRes = DrawableRes2.pageIndicatorActive;
        this.pageCount = 0;
        this.indicatorViews = new ArrayList<>();
        initView();
    }

    public MsgPanelPageIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.inactiveIndicatorRes = DrawableRes2.pageIndicatorInactive;
        this.activeIndicatorRes = DrawableRes2.pageIndicatorActive;
        this.pageCount = 0;
        this.indicatorViews = new ArrayList<>();
        initView();
    }

    public MsgPanelPageIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.inactiveIndicatorRes = DrawableRes2.pageIndicatorInactive;
        this.activeIndicatorRes = DrawableRes2.pageIndicatorActive;
        this.pageCount = 0;
        this.indicatorViews = new ArrayList<>();
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.msgPanelPageIndicator, this);
        indicatorContainer = (LinearLayout) findViewById(ViewIds.pageIndicatorContainer);
    }

    /**
     * Resets every dot first, so only one dot stays active after repeated calls.
     */
    public void setActiveIndex(int index) {
        for (ImageView imageView : indicatorViews) {
            imageView.setImageResource(inactiveIndicatorRes);
        }
        // Indices past the last dot are ignored, e.g. with 3 pages an index of 5 leaves all dots
        // inactive.
        if (index <= indicatorViews.size() - 1) {
            indicatorViews.get(index).setImageResource(activeIndicatorRes);
        }
    }

    /**
     * Does not repaint existing dots.
     */
    public void setIndicatorBgRes(int inactiveRes, int activeRes) {
        this.inactiveIndicatorRes = inactiveRes;
        this.activeIndicatorRes = activeRes;
    }

    /**
     * Clears the old dots from both the list and the container, so the two stay in step.
     */
    public void setPageCount(int count) {
        this.pageCount = count;
        indicatorViews.clear();
        indicatorContainer.removeAllViews();
        // A count of zero or less leaves no dots, and the call to setActiveIndex(0) below then
        // does nothing, because 0 is greater than size minus one, which is -1.
        if (this.pageCount > 0) {
            for (int i = 0; i < this.pageCount; i++) {
                ImageView imageView = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(
                                WwUtil.getDimensionPixelSize(DimenRes2.pageIndicatorSize), WwUtil.getDimensionPixelSize(DimenRes2.pageIndicatorSize));
                // The spacing margin only goes between dots, so n dots get n-1 gaps.
                if (i > 0) {
                    layoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes2.pageIndicatorSpacing);
                }
                imageView.setLayoutParams(layoutParams);
                indicatorContainer.addView(imageView);
                indicatorViews.add(imageView);
            }
        }
        // A rebuilt row always starts with the first page highlighted.
        setActiveIndex(0);
    }
}
