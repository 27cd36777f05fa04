/*
 * Lays out a row of tab views side by side, with optional divider lines, and tracks which tab is
 * selected. Styled attributes read in the constructor set the divider sizes and color, the default
 * height and the starting tab. setTabView then stores the TabItem array, adds each tab as a child
 * with this view as its click listener, creates the dividers and selects the default tab. Clicks
 * go through onClick to setSelectedTab, which notifies every registered TabChangeListener and then
 * marks the matching tab active. onMeasure gives each tab an equal share of the width left after
 * the vertical dividers, and onLayout places the tabs left to right in that space.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wework.common.utils.WwUtil;

import java.util.HashSet;

import unnamed.FontEngine;
import unnamed.Logger7;
import unnamed.StyleableIds2;
import unnamed.TabItem;

/**
 * 功能描述：切换tab构造项
 *
 */
public class SwitchTab extends ViewGroup implements View.OnClickListener {
    /**
     * -1 means nothing is selected, so the first setSelectedTab call with a real index reports a
     * change rather than a repeat.
     */
    public int selectedTab = -1;
    public int defaultTabIndex = 0;
    public int vDividerWidth = 0;
    public int hDividerHeight = 0;
    /**
     * Used as a top offset in onLayout, and subtracted from both ends of the divider height in
     * onMeasure.
     */
    public int verticalDividerPadding = 0; // 竖向分割线的padding
    public int dividerColor = 0xffe0e0e0;
    /**
     * A set, so adding the same listener twice notifies it only once; the order in which listeners
     * are notified is not defined.
     */
    public HashSet<TabChangeListener> listeners = new HashSet<TabChangeListener>();
    public TabItem[] tabs = null;
    /**
     * Created only in addTabViews, and only when vDividerWidth is positive; it holds one fewer
     * entry than there are tabs.
     */
    public View[] verticalDividers = null;
    /**
     * Two full-width lines, one pinned to the top and one to the bottom, created only when
     * hDividerHeight is positive.
     */
    public View[] horizontalDividers = null;
    /**
     * When false, each tab duplicates this parent's pressed state instead of showing a pressed
     * state of its own.
     */
    public boolean hasPressedState = false;
    /**
     * Zero or less means unset, and applyTabTextSize skips it.
     */
    private float tabTextSize = 0;
    /**
     * Used as the AT_MOST height cap in onMeasure while no tabs are set.
     */
    public float defaultHeight = WwUtil.dpToPx(51);

    public SwitchTab(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Callbacks fired by setSelectedTab, and by double taps on tabs that are CommonTabView.
     */
    public static interface TabChangeListener {

        public void onTabChanged(int fromSelectedIndex, int toSelectedIndex);

        public void onTabDoubleTaped(int tabIndex);

        /**
         * Also fired when setSelectedTab runs while no tabs are set.
         */
        public void onTabRepeatedTaped( int index );
    }

    /**
     * Matches by array position, unlike setSelectedTab, which matches on each tab's getTabIndex();
     * it neither changes selectedTab nor notifies listeners.
     */
    public void activateTab(final int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].active(index == i);
        }
    }

    public void addListener(final TabChangeListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Only the tab at this array position changes; an index outside the array changes nothing.
     */
    public void enableTab(final int index, final boolean enabled) {
        for (int i = 0; i < tabs.length; i++) {
            if (index == i) {
                tabs[i].enable(enabled);
            }
        }
    }

    /**
     * Returns 0 with fewer than two tabs, an out-of-range index or no tab of that index. The bounds
     * check uses the array length, but the lookup uses each tab's own getTabIndex().
     */
    public int getUnreadNumber(final int index) {
        if(tabs == null || tabs.length < 2 || index < 0 || index >= tabs.length) {
            return 0;
        }
        TabItem tab = this.findTabByIndex(index);
        return tab == null ? 0 : tab.getUnreadNumberCnt();
    }

    /**
     * Looks up by array position; to find a tab by its own index, use findTabByIndex.
     */
    public TabItem getTabAt(final int index) {

        if (tabs == null || index >= tabs.length) {
            return null;
        }

        return tabs[index];
    }

    /**
     * Linear search for the first non-null tab whose getTabIndex() equals index. If the loop runs
     * off the end, i equals tabs.length and null is returned. Example: tabs whose indices are 3
     * and 1, searched for 1, return tabs[1].
     */
    public TabItem findTabByIndex(final int index) {

        if (tabs == null) {
            return null;
        }

        int i;

        for (i = 0; i < tabs.length; i++) {

            if (tabs[i] == null) {
                continue;
            }

            if (index == tabs[i].getTabIndex()) {
                break;
            }
        }

        if (i >= tabs.length) {
            return null;
        }

        return tabs[i];
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Visits only the attributes actually set, so any field without an attribute keeps its
     * initializer. An exception while reading is logged and the remaining attributes are skipped,
     * but recycle still runs afterwards.
     */
    public void initAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs,
                StyleableIds2.SwitchTab);

        try {
            for (int i = 0; i < a.getIndexCount(); ++i) {
                final int attr = a.getIndex(i);

                if (attr == StyleableIds2.SwitchTab_defaultTabIndex) {
                    defaultTabIndex = a.getInteger(attr, 0);
                    Logger7.d("SwitchTab", "initData", "SwitchTab_defaultTabIndex", defaultTabIndex);
                } else if (attr == StyleableIds2.SwitchTab_dividerColor) {
                    dividerColor = a.getColor(attr, dividerColor);
                    Logger7.d("SwitchTab", "initData", "SwitchTab_dividerColor", dividerColor);
                } else if (attr == StyleableIds2.SwitchTab_vDividerWidth) {
                    // Dimensions are truncated to whole pixels here, while defaultHeight stays a
                    // float.
                    vDividerWidth = (int) a.getDimension(attr, vDividerWidth);
                    Logger7.d("SwitchTab", "initData", "SwitchTab_vDividerWidth", vDividerWidth);
                } else if (attr == StyleableIds2.SwitchTab_hDividerWidth) {
                    hDividerHeight = (int) a.getDimension(attr, hDividerHeight);
                    Logger7.d("SwitchTab", "initData", "SwitchTab_hDividerWidth", hDividerHeight);
                } else if (attr == StyleableIds2.SwitchTab_verticalDividerPadding) {
                    verticalDividerPadding = (int) a.getDimension(attr, 0);
                    Logger7.d("SwitchTab", "initData", "SwitchTab_verticalDividerPadding", verticalDividerPadding);
                } else if (attr == StyleableIds2.SwitchTab_hasPressedState) {
                    hasPressedState = a.getBoolean(attr, hasPressedState);
                    Logger7.d("SwitchTab", "initData", "SwitchTab_hasPressedState", hasPressedState);
                } else if (attr == StyleableIds2.SwitchTab_defaultHeight) {
                    defaultHeight = a.getDimension(attr, defaultHeight);
                    Logger7.d("SwitchTab", "initData", "SwitchTab_defaultHeight", defaultHeight);
                }
            }
        } catch (Exception e) {
            Logger7.v("SwitchTab",
                    "initData", e);
        }

        a.recycle();
    }

    /**
     * Must run after tabs is set and after the divider sizes are final, because divider views are
     * created only from the sizes in force at this moment.
     */
    public void addTabViews() {
        Logger7.d("SwitchTab", "initView");

        // A missing or empty array is rejected with NullPointerException, as is any element that
        // is not a View, including a null element.
        if (tabs == null || tabs.length < 1) {
            throw new NullPointerException("tab is null");
        }

        for (int i = 0; i < tabs.length; i++) {

            if (!(tabs[i] instanceof View)) {
                throw new NullPointerException("invalid tab");
            }

            ((View)tabs[i]).setOnClickListener(this);

            // Holds the array position for the double-tap callback, not the tab's getTabIndex().
            final int tabIndex = i;
            if (tabs[i] instanceof CommonTabView) {
                ((CommonTabView) tabs[i]).setOnDoubleTapedListener(new CommonTabView.DoubleTapListener() {
                    @Override
                    public void onDoubleTap() {
                        for (TabChangeListener l : listeners) {
                            l.onTabDoubleTaped(tabIndex);
                        }
                    }
                });
            }

            ((View)tabs[i]).setDuplicateParentStateEnabled(!hasPressedState);

            // Tabs are added first, so the child order is tabs, then vertical dividers, then
            // horizontal dividers.
            addView((View) tabs[i], LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
        }

        if (vDividerWidth > 0) {
            // One divider between each neighbouring pair of tabs: 4 tabs get 3.
            verticalDividers = new View[tabs.length - 1];
            for (int i = 0; i < verticalDividers.length; i++) {
                verticalDividers[i] = new View(getContext());
                verticalDividers[i].setBackgroundColor(dividerColor);
                addView(verticalDividers[i], vDividerWidth,
                        LayoutParams.MATCH_PARENT);
            }
        }

        if (hDividerHeight > 0) {
            horizontalDividers = new View[2];
            for (int i = 0; i < horizontalDividers.length; i++) {
                horizontalDividers[i] = new View(getContext());
                horizontalDividers[i].setBackgroundColor(dividerColor);
                addView(horizontalDividers[i], LayoutParams.MATCH_PARENT,
                        hDividerHeight);
            }
        }

        // Fires onTabChanged from the previous selectedTab to defaultTabIndex; the previous value
        // is -1 on first setup.
        setSelectedTab(defaultTabIndex);
    }

    /**
     * Makes the next setSelectedTab on the current index count as a change rather than a repeat;
     * the tabs' active look is left unchanged.
     */
    public void resetSelection(){
        selectedTab = -1;
    }

    /**
     * The bounds are checked against the array length, but the tab is found by its own
     * getTabIndex(); with fewer than two tabs the call is ignored.
     */
    public void setTabUnreadNumber(final int index, final int number) {
        if(tabs == null || tabs.length < 2 || index < 0 || index >= tabs.length || index >= tabs.length) {
            return;
        }
        final TabItem tab = this.findTabByIndex(index);
        if(tab == null)
            return;
        tab.setUnreadNumber(number);
    }

    // Enlarges the given height according to the current font scale type
    public void setHeightByScale(int myheight) {
        // Scale types not listed keep the height unchanged. Type 0 grows by 1.2 only when the raw
        // font scale is above 1. Example: 51 at type 3 becomes (int) 56.1 = 56.
        final int font_scale = FontEngine.getInstance().getFontScaleType();
        switch (font_scale) {
            case 0:
                if (FontEngine.getFontScale() > 1) {
                    myheight = (int) (myheight * 1.2f);
                }
                break;
            case 3:
                myheight = (int) (myheight * 1.1f);
                break;
            case 4:
                myheight = (int) (myheight * 1.2f);
                break;
            case 5:
            case 6:
            case 7:
                myheight = (int) (myheight * 1.3f);
                break;
        }

        // Requires layout params to exist already, so this view must be attached to a parent or
        // have params set beforehand.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = myheight;
        setLayoutParams(lp);
    }

    /**
     * Does nothing while disabled. The clicked view's getTabIndex() decides the new selection, so
     * clicking the tab that is already selected reaches onTabRepeatedTaped.
     */
    @Override
    public void onClick(View v) {

        if (!isEnabled()) {
            return;
        }

        if (v instanceof TabItem) {
            setSelectedTab(((TabItem) v).getTabIndex());
        }
    }

    /**
     * Places the tabs in array order from x = 0 at their measured widths, each followed by a
     * vertical divider while one remains, then pins the horizontal dividers to the top and bottom
     * edges. Coordinates are relative to this view. Example: width 300, three tabs, divider width
     * 3 gives tabs at 0–98, 101–199 and 202–300.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int x = 0;

        if (tabs == null) {
            return;
        }

        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                continue;
            }
            int childWidth = ((View) tabs[i]).getMeasuredWidth();
            Logger7.trace("SwitchTab", "onLayout", childWidth, x, x + childWidth, l, 0, r, b - t);
            ((View) tabs[i]).layout(x, 0, x + childWidth, b - t);

            x += childWidth;

            if (verticalDividers != null && i < verticalDividers.length) {
                // The divider starts verticalDividerPadding below the top; its measured height
                // already leaves the padding out at both ends.
                verticalDividers[i].layout(x, verticalDividerPadding, x
                        + vDividerWidth, verticalDividerPadding + verticalDividers[i].getMeasuredHeight() );
                x += vDividerWidth;
            }
        }

        if (horizontalDividers != null) {
            if (horizontalDividers.length > 0) {
                int y = 0;
                horizontalDividers[0].layout(0, y,
                        horizontalDividers[0].getMeasuredWidth(),
                        y + horizontalDividers[0].getMeasuredHeight());
            }
            if (horizontalDividers.length > 1) {
                // The bottom line's top edge is this view's measured height minus the line's
                // thickness.
                int y = getMeasuredHeight()
                        - horizontalDividers[1].getMeasuredHeight();
                horizontalDividers[1].layout(0, y,
                        horizontalDividers[1].getMeasuredWidth(), y
                        + horizontalDividers[1].getMeasuredHeight());
            }
        }
    }

    /**
     * Each tab gets an exact width; any remainder from the integer division goes unused. The
     * height is taken from an exact parent height when given, otherwise from the tallest tab
     * measured against a practically unbounded AT_MOST limit. The result is passed to super as an
     * AT_MOST spec.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no tabs, the height is capped at defaultHeight rounded to whole pixels.
        if (WwUtil.isEmpty(tabs)) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) Math.round(defaultHeight),
                    MeasureSpec.AT_MOST));
            return;
        }

        final int hDividerHeightSpec = MeasureSpec.makeMeasureSpec(hDividerHeight, MeasureSpec.EXACTLY);
        final int vDividerWidthSpec = MeasureSpec.makeMeasureSpec(vDividerWidth, MeasureSpec.EXACTLY);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300, divider 3 and three tabs give (300 - 6) / 3 = 98 per tab.
        final int tabWidth = (width - vDividerWidth * (tabs.length - 1))
                / tabs.length;
        int height = 0;

        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                continue;
            }
            View child = (View) tabs[i];
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            // Force use EXACTLY heightspec
            if (mode == MeasureSpec.EXACTLY) {
                measureChild(child, MeasureSpec.makeMeasureSpec(tabWidth,
                                MeasureSpec.EXACTLY),
                        heightMeasureSpec);
                height = MeasureSpec.getSize(heightMeasureSpec);
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(tabWidth,
                                MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(
                                32767,
                                MeasureSpec.AT_MOST));
                height = Math.max(child.getMeasuredHeight(), height);
            }

        }

        if (verticalDividers != null) {
            for (int i = 0; i < verticalDividers.length; i++) {
                final View dividerView = verticalDividers[i];
                // A vertical divider is the tab height minus padding at top and bottom: height 100
                // with padding 10 gives 80.
                measureChild(dividerView, vDividerWidthSpec, MeasureSpec.makeMeasureSpec(height - 2 * verticalDividerPadding,
                        MeasureSpec.EXACTLY));
            }
        }

        if (horizontalDividers != null) {
            for (int i = 0; i < horizontalDividers.length; i++) {
                final View dividerView = horizontalDividers[i];
                measureChild(
                        dividerView,
                        MeasureSpec.makeMeasureSpec(width,
                                MeasureSpec.EXACTLY), hDividerHeightSpec);
            }
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setDividerHeight(int dividerHeight) {
        hDividerHeight = dividerHeight;
    }

    /**
     * Reaches two levels down: each ViewGroup child and that child's direct children. Children
     * that are not a ViewGroup, such as the divider lines, are skipped. This view itself is
     * updated last.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child instanceof ViewGroup) {
                ((ViewGroup) child).setEnabled(enabled);
                int innerChildSize = ((ViewGroup) child).getChildCount();
                for (int j = 0; j < innerChildSize; j++) {
                    ((ViewGroup) child).getChildAt(j).setEnabled(enabled);
                }
            }
        }
        super.setEnabled(enabled);
    }

    /**
     * Listeners are told the old index while selectedTab still holds it. Each tab is then made
     * active only if its getTabIndex() equals index, so an index that matches no tab leaves every
     * tab inactive.
     */
    public void setSelectedTab(final int index) {
        if (index == selectedTab || tabs == null) {
            for (TabChangeListener l : listeners) {
                l.onTabRepeatedTaped(index);
            }
            return;
        }

        for (TabChangeListener l : listeners) {
            l.onTabChanged(selectedTab, index);
        }

        selectedTab = index;

        for (int i = 0; i < tabs.length; i++) {
            tabs[i].active(index == tabs[i].getTabIndex());
        }

    }

    /**
     * Stores the array and the default index, builds the child views and the initial selection,
     * then applies any title size set earlier through setTabTextSize.
     */
    public void setTabView(final TabItem[] tab, final int defaultTabIndex) {
        tabs = tab;
        this.defaultTabIndex = defaultTabIndex;
        addTabViews();
        applyTabTextSize();
    }

    /**
     * Affects the dividers only if set before addTabViews creates them; the same holds for the
     * divider color and height setters.
     */
    public void setVDividerWidth(int vDividerWidth) {
        this.vDividerWidth = vDividerWidth;
    }

    /**
     * Reuses the current defaultTabIndex, which may come from XML.
     */
    public void setTabView(final TabItem[] tab) {
        setTabView(tab, defaultTabIndex);
    }

    // The names WwMainActivity calls these by.

    /** The tab at this position (not its tab index); null when there is none. */
    public TabItem getTab(final int position) {
        return position < 0 ? null : getTabAt(position);
    }

    public void setUnreadCount(final int index, final int count) {
        setTabUnreadNumber(index, count);
    }

    public int getUnreadCount(final int index) {
        return getUnreadNumber(index);
    }

    /**
     * Replaces all registered listeners; passing null leaves none.
     */
    public void setOnTabChangeListener(final TabChangeListener listener) {
        listeners.clear();
        addListener(listener);
    }

    /**
     * Drops the array and resets selectedTab to -1; views already added as children remain
     * attached.
     */
    public void clearTabs() {
        tabs = null;
        selectedTab = -1;
    }

    /** The title size in pixels of the tabs now set and of those set later. */
    public void setTabTextSize(final float px) {
        tabTextSize = px;
        applyTabTextSize();
    }

    /**
     * Only tabs that are MainBottomTabView receive the size; other TabItem types are skipped.
     */
    private void applyTabTextSize() {
        if (tabs == null || tabTextSize <= 0) {
            return;
        }
        for (TabItem tab : tabs) {
            if (tab instanceof MainBottomTabView) {
                ((MainBottomTabView) tab).setTitleTextSize(tabTextSize);
            }
        }
    }

}
