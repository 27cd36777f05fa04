/*
 * Lays out expression groups as consecutive pages in a horizontal scroll layout, with one grid per
 * page, dot indicators for the pages of the current group and a strip of group icons.
 * expressionCache holds the data: slot 0 is the built-in list from ExpressionManager, and later
 * slots hold one list per emoji group, loaded only when gameExpressionEnabled is set. A global
 * page index is turned into a group and an in-group page by summing per-group page counts in
 * getGroupOfPage and getPageInGroup. When the registered SmileyCreator reports a change,
 * dataObserver recomputes the page count, rebuilds the grids and adapters, refreshes the dots and
 * reselects the remembered page. Grid touches travel back through this class's
 * ExpressionSelectedListener methods to the outer listener.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.pb.emoji.ui.AbsHScrollExpressionPanel;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorRes3;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.EmojiGroup;
import unnamed.EmojiManagerImpl;
import unnamed.EnterpriseMgrProvider;
import unnamed.ExpressionManager;
import unnamed.ExpressionManager.CustomExpression;
import unnamed.ExpressionManager.ExpressionItem;
import unnamed.ExpressionPanelAdapter;
import unnamed.ExpressionSelectedListener;
import unnamed.ColorCompat;
import unnamed.Logger7;
import unnamed.MessageStateStyleable;
import unnamed.ResourceIds6;
import unnamed.SmileyCreator;
import unnamed.ViewCallback;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class HScrollExpressionPanel extends AbsHScrollExpressionPanel implements
        CommonHorizontalScrollView.Callback, Handler.Callback, ExpressionSelectedListener {

    /**
     * Static, so it is shared by every panel instance; holds the last selected global page, which
     * getLastPageIndex restores after a data change.
     */
    public static int innerLastPageIndex = 0;
    /**
     * Width and height in pixels of each page dot.
     */
    public static final int indicatorSize = WwUtil.dip2px(6);

    /**
     * Dot views, kept in the same order as the children of indicatorContainer so that an index in
     * this list also addresses the matching child.
     */
    public ArrayList<ImageView> pageIndicators;
    /**
     * One grid per global page; a grid's index equals its page index in scrollLayout because
     * rebuildGridViews re-adds them in list order.
     */
    public ArrayList<MyGridView> gridViews;
    public LinearLayout indicatorContainer;
    public HScrollLayout scrollLayout;
    public ExpressionSelectedListener expressionListener;
    public CommonHorizontalScrollView groupIndicator;

    /**
     * Global page index across all groups, not the index within a group.
     */
    public int currentPageIndex;
    public int panelHeight;
    public int itemHeight;
    public int itemWidth;

    public SmileyCreator smileyCreator;
    public ViewCallback attachOperate;
    public boolean isWindow;

    public Paint linePaint;
    public boolean drawTopLine = false;
    public boolean singleGroupMode = false; // 标注当前面板是否只显示一个分组的表情
    public boolean hasGroupIndicator = true;
    /**
     * Group that holds currentPageIndex; updateAfterChange also uses it as the cache position to
     * read.
     */
    public int innerGroupIndex = 0;

    /**
     * Column and row counts for dynamic-group pages, set from the screen orientation; built-in
     * pages use ExpressionManager.gridWidth and gridHeight instead.
     */
    public int columnCount;
    public int rowCount;

    @Deprecated
    public boolean cycleEnabled;
    /**
     * Cycling as requested by setCirculate; cycleEnabled is the effective value, which
     * updateAfterChange switches off when there is only one page.
     */
    public boolean isCirculate;
    /**
     * 如果启用了循环，navigateCount比实际页数多2，首尾各增加了一页(最后一页 + 第一页 + 第一页 ... + 最后一页 + 第一页)
     */
    public int navigateCount;
    /**
     * Keyed by group index but read with valueAt, so the code relies on keys and positions
     * matching (0, 1, 2, ...).
     */
    public SparseArray<List<ExpressionItem>> expressionCache;
    /**
     * Items per dynamic page, columnCount * rowCount, e.g. 4 * 2 = 8 in portrait.
     */
    public int dynamicCount;

    public int selectedPointResId = DrawableRes2.big_im_image_item_expression_icon_c;
    public int unselectedPointResId = DrawableRes2.big_im_image_item_expression_icon_b;

    /**
     * Lets a page adapter ask for its item count and fetch items on demand instead of holding a
     * copy of the page.
     */
    public interface PageItemProvider {
        public int getCount();

        public Object getItem(int position);
    }

    /**
     * setDynamicConst runs before initLayout so the grid counts are known; a single-group panel
     * also hides the group indicator strip.
     */
    public HScrollExpressionPanel(Context context, boolean isSingleGroup) {
        super(context);

        setDynamicConst();
        initLayout(LayoutInflater.from(context));

        singleGroupMode = isSingleGroup;
        hasGroupIndicator = !isSingleGroup;
    }

    /**
     * Used for XML inflation; child views are looked up later in onFinishInflate, and the styled
     * attribute may override hasGroupIndicator.
     */
    public HScrollExpressionPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDynamicConst();
        initLayout(LayoutInflater.from(context));
        initAttributesData(context, attrs);
    }

    public void initAttributesData(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, MessageStateStyleable.HScrollExpressionPanel);
        try {
            // Only the indices present in the XML are visited; the current field value is the
            // default, so a missing attribute leaves it unchanged.
            for (int i = 0; i < typedArray.getIndexCount(); ++i) {
                int index = typedArray.getIndex(i);
                if (index == MessageStateStyleable.HScrollExpressionPanel_hasGroupIndicator) {
                    hasGroupIndicator = typedArray.getBoolean(index, hasGroupIndicator);
                    Logger7.d("HScrollExpressionPanel", "initData", "HScrollExpressionPanel_hasGroupIndicator", hasGroupIndicator);
                }
            }
        } catch (Exception e) {
            Logger7.v("HScrollExpressionPanel", "initData", e);
        } finally {
            // Recycled in finally so the TypedArray is released even when reading throws.
            typedArray.recycle();
        }
    }

    /**
     * Inflates the panel layout into this view and prepares a 1-pixel stroke paint for the
     * optional top line.
     */
    public View initLayout(LayoutInflater inflater) {
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(ResourceIds6.big_im_emoji_layout_panel_hscroll_data, this);

        linePaint = new Paint();
        linePaint.setStrokeWidth(1);
        linePaint.setColor(ColorCompat.getColor(getContext(), ColorRes3.ThreeNColor));
        linePaint.setStyle(Paint.Style.STROKE);

        // A LinearLayout skips onDraw by default; clearing the flag lets the top line be drawn.
        this.setWillNotDraw(false);
        this.setBackgroundResource(ColorRes3.SkyBlueColor);
        return null;
    }

    /**
     * Must run after the layout has been inflated, because these ids live in the inflated content.
     */
    public void findViews() {
        scrollLayout = (HScrollLayout) findViewById(ViewIds4.hscroll_layout);
        indicatorContainer = (LinearLayout) findViewById(ViewIds4.navigate_point_container);
        groupIndicator = (CommonHorizontalScrollView) findViewById(ViewIds4.group_indicator);
    }

    /**
     * Group 0 is filled before the dynamic groups so that the dynamic lists land at cache
     * positions starting from 1.
     */
    public final void initViews() {
        Handler handler = new Handler(Looper.getMainLooper(), this);

        gridViews = new ArrayList<MyGridView>();
        pageIndicators = new ArrayList<ImageView>();
        expressionCache = new SparseArray<List<ExpressionItem>>();

        // 第一组表情
        initFirstGroup();
        // 第二组及之后的动态表情分组
        loadDynamicExpressions();
    }

    /**
     * On each page change, the dots are rebuilt if the page crossed into another group; otherwise
     * only the old and new dots swap images. The group strip is then synced, and the grids around
     * the target page are notified so their adapters, which serve items only within one page of
     * currentPageIndex, reload their contents.
     */
    public void setupListeners() {
        scrollLayout.setScrollTimeFactor(0.8f);
        scrollLayout.setSnapVelocity(100);
        scrollLayout.setPageChangeListener(new HScrollLayout.OnPageChangeListener() {
            @Override
            public void onPageChanged(int originalPage, int targetPage) {
                int originalPageOuter = getPageInGroup(originalPage);
                int originalGroupIndex = getGroupOfPage(originalPage);
                int targetPageOuter = getPageInGroup(targetPage);

                // Stored before the comparison below so the group strip and later lookups see the
                // new group.
                innerGroupIndex = getGroupOfPage(targetPage);
                Logger7.d("HScrollExpressionPanel", "onPageChanged", "originalPage", originalPage, "targetPage", targetPage,
                        "originalPageOuter", originalPageOuter, "originalGroupIndex", originalGroupIndex, "mCurrentInnerGroupIndex", innerGroupIndex);

                if (originalGroupIndex != innerGroupIndex) {
                    refreshNavigateView(targetPage);
                } else {
                    ImageView imageViewOri = (ImageView) indicatorContainer.getChildAt(originalPageOuter);
                    if (null != imageViewOri) {
                        imageViewOri.setImageResource(unselectedPointResId);
                    }

                    ImageView imageViewTar = (ImageView) indicatorContainer.getChildAt(targetPageOuter);
                    if (null != imageViewTar) {
                        imageViewTar.setImageResource(selectedPointResId);
                    }
                }
                groupIndicator.setSelectedItem(innerGroupIndex);

                // Set before notifyGridsChanged, because the page providers compare against
                // currentPageIndex when deciding whether to return items.
                currentPageIndex = targetPage;
                innerLastPageIndex = targetPage;
                // At the first page the -1 neighbour is ignored, because notifyGridChanged skips
                // indices outside gridViews.
                notifyGridsChanged(currentPageIndex - 1, currentPageIndex, currentPageIndex + 1);
            }

            @Override
            public void onPageScrolled(int originalPage, int targetPage) {
            }
        });
    }

    // 第一组表情
    public final void initFirstGroup() {

        // Replaces slot 0 on every call, so refreshView can reload it repeatedly without
        // duplicating anything.
        List<ExpressionItem> firstCache = ExpressionManager.getInstance()
                .getExpressionList();
        expressionCache.put(0, firstCache);

    }

    // 第二组开始的动态表情分组
    public final void loadDynamicExpressions() {
        // When disabled, no dynamic lists are loaded and the group indicators are not rebuilt
        // either.
        if (!ExpressionManager.gameExpressionEnabled) {
            return;
        }
        List<EmojiGroup> groups = ExpressionManager.getInstance().getEmojiGroups();
        Logger7.d("HScrollExpressionPanel", "updatePanelDynamicExpression", WwUtil.sizeOf(groups));
        // j is the cache position of the current group; dynamic groups start at 1 because slot 0
        // is the built-in list.
        int j = 1;
        if (!WwUtil.isEmpty(groups)) {
            for (EmojiGroup gr : groups) {
                List<ExpressionItem> dynamicExpressionCache;
                // Grows the cache by one empty list when j is past the last position, e.g. size 1
                // and j = 1 puts a list at key 1.
                if (expressionCache.size() - 1 < j) {
                    expressionCache.put(j, new ArrayList<ExpressionItem>());
                }
                dynamicExpressionCache = expressionCache.valueAt(j);
                if (dynamicExpressionCache == null) {
                    dynamicExpressionCache = new ArrayList<ExpressionItem>();
                    expressionCache.put(j, dynamicExpressionCache);
                } else {
                    // A reused list is cleared so a refresh replaces its items instead of
                    // appending to them.
                    dynamicExpressionCache.clear();
                }
                if (1 == j) {// 第二组首位放入默认项
                    CustomExpression item = null;
                    // The first dynamic group therefore holds its group's emojis plus one, with
                    // the default item at position 0.
                    dynamicExpressionCache.add(item.createFromDefault());
                }
                if (!WwUtil.isEmpty(gr.emojis)) {
                    for (EmojiInfo info : gr.emojis) {
                        CustomExpression exp = new CustomExpression(info);
                        dynamicExpressionCache.add(exp);
                    }
                }
                j++;
            }
        }
        Logger7.d("HScrollExpressionPanel", "updatePanelDynamicExpression end");
        // Indicators are built after the caches so they reflect the groups just loaded.
        initGroupIndicators(groups);
    }

    /**
     * For each id in the enterprise hide list that isHiddenGroupId accepts, removes cache key 0
     * and clears the first indicator slot.
     */
    public final void removeHiddenGroups(ExpressionPanelGroupIndicatorView[] groups) {
        for (String id : EnterpriseMgrProvider.getInstance().getHideEmoticonList()) {
            if (EmojiManagerImpl.isHiddenGroupId(id)) {
                expressionCache.remove(0);
                groups[0] = null;
            }
        }
    }

    public final void initGroupIndicators(final List<EmojiGroup> groups) {
        // The strip is shown only when both flags are set; otherwise gs stays null and size is 1,
        // so only the built-in group icon is created.
        ViewUtil.setVisibleOrGone(groupIndicator, hasGroupIndicator && ExpressionManager.gameExpressionEnabled);
        List<EmojiGroup> gs = null;
        if (hasGroupIndicator && ExpressionManager.gameExpressionEnabled) {
            gs = groups;
        }
        // The extra slot is the built-in group at index 0, so indicator i maps to gs.get(i - 1).
        int size = WwUtil.sizeOf(gs) + 1;
        ExpressionPanelGroupIndicatorView[] groupViews = new ExpressionPanelGroupIndicatorView[size];
        for (int i = 0; i < size; i++) {
            groupViews[i] = new ExpressionPanelGroupIndicatorView(getContext());
            if (i < 1) {
                groupViews[i].setImageResource(DrawableRes2.big_im_emotion_group_indicator_hub_img);
            } else if (null != gs) {
                // Stays 0 when the group is neither the red-wallet nor the favorite group; it is
                // passed along with the icon URL and an empty byte array.
                int resId = 0;
                EmojiGroup group = gs.get(i - 1);
                if (EmojiManagerImpl.isHongBaoGroup(group.groupId)) {
                    resId = DrawableRes2.big_im_emotion_group_indicator_red_wallet_img;
                } else if (EmojiManagerImpl.isFavoriteGroup(group.groupId)) {
                    resId = DrawableRes2.big_im_emotion_group_indicator_favorite_img;
                }
                String url = group.iconUrl;
                Logger7.d("HScrollExpressionPanel", "initGroupIndicatorViews", url);
                groupViews[i].setResourceFileId(url, new byte[]{}, resId);
            }
        }

        groupIndicator.setMode(0);
        groupIndicator.setCallback(this);
        removeHiddenGroups(groupViews);
        groupIndicator.setViews(groupViews, WwUtil.getDimensionPixelSize(DimenRes2.group_indicator_item_width));
    }

    @Override
    public void onItemViewClicked(View view, int index) {
        Logger7.d("HScrollExpressionPanel", "onHorizontalScollItemViewClicked", index, groupIndicator.getSelectedIndexSet());
        int pageIndex;
        if (index < getPageCount()) {
            pageIndex = getGroupStartPage(index);
            scrollLayout.setToScreen(pageIndex);
        }
    }

    @Override
    public void setHeight(int height) {
        // An unchanged height returns early, which avoids relayout and re-padding of every grid.
        if (panelHeight == height) {
            return;
        }
        Logger7.d("HScrollExpressionPanel", "setHeight", height);
        // 防止图标变得过小的情况
        int maxHeight = WwUtil.getDimensionPixelSize(DimenRes2.min_panel_height);
        // Raises the height to the min_panel_height dimension when it is smaller.
        height = Math.max(height, maxHeight);

        ViewGroup.LayoutParams layoutParams = scrollLayout.getLayoutParams();
        // The scroll area gets what is left after the navigate bar and the group bar, e.g. 600 -
        // 40 - 50 = 510.
        layoutParams.height = height - WwUtil.getDimensionPixelSize(DimenRes2.navigate_bar_height)
                - WwUtil.getDimensionPixelSize(DimenRes2.group_bar_height);
        scrollLayout.setLayoutParams(layoutParams);

        panelHeight = height;
        for (MyGridView grid : gridViews) {
            // Grids whose column count equals columnCount get dynamic padding; the others get
            // built-in padding.
            int padding = computeGridPadding(grid.getNumColumns() == columnCount, layoutParams.height);
            grid.setPadding(WwUtil.getDimensionPixelSize(DimenRes2.grid_horizontal_padding), padding,
                    WwUtil.getDimensionPixelSize(DimenRes2.grid_horizontal_padding), padding);
        }
    }

    /**
     * 获取合适的gridview垂直padding
     */
    public final int computeGridPadding(boolean isDynamic, int height) {
        // This local is a row count, not a pixel height, and it hides the field of the same name.
        int itemHeight = isDynamic ? rowCount : ExpressionManager.gridHeight;
        int itemHeightPX = isDynamic ? WwUtil.getDimensionPixelSize(DimenRes2.dynamic_item_height)
                : WwUtil.getDimensionPixelSize(DimenRes2.default_item_height);
        return (height - itemHeight * itemHeightPX) / 2;
    }

    /**
     * Forwards with a minimum row count of 0 and returns 0 whatever initPanel computes.
     */
    public int initByItemHeight(int itemWidth, int itemHeight, int itemViewSpacing,
                                int maxHeight, int maxRowCount) {
        Logger7.d("HScrollExpressionPanel", "initByItemHeight",
                itemWidth, itemHeight, itemViewSpacing,
                maxHeight, maxRowCount, 0);
        initPanel(itemWidth, itemHeight, itemViewSpacing, 0,
                maxRowCount, maxHeight);
        return 0;
    }

    /**
     * Throws IllegalArgumentException when any size is zero or negative. Otherwise it applies the
     * height, resets the panel to a single grid and a single dot, and returns the clamped
     * panelHeight. It needs initViews to have run, because it uses gridViews and pageIndicators.
     */
    public int initPanel(int itemWidth, int itemHeight, int itemViewSpacing,
                         int minRowCount, int maxRowCount, int maxHeight) {
        if (itemWidth <= 0 || itemHeight <= 0 || itemViewSpacing <= 0) {
            throw new IllegalArgumentException(
                    "parameter is invalid");
        }

        this.itemHeight = itemWidth;
        this.itemWidth = itemHeight;
        setHeight(maxHeight);
        gridViews.clear();
        addGridView();

        pageIndicators.clear();
        indicatorContainer.removeAllViews();
        addNavigatePoint();

        return panelHeight;
    }

    public int getCurrentPageCount() {
        // When cycling, the two extra wrap pages are not counted.
        return cycleEnabled ? navigateCount - 2 : navigateCount;
    }

    /**
     * 重新加载表情数据并通知刷新面板
     */
    public void refreshView() {
        // Nothing is reloaded until a SmileyCreator is set; its notifyDataSetChanged reaches
        // dataObserver.onChanged, which rebuilds the pages.
        boolean refresh = smileyCreator != null;
        Logger7.d("HScrollExpressionPanel", "doRefreshView", refresh);
        if (refresh) {
            // 第一组表情
            initFirstGroup();
            // 第二组及之后的动态表情分组
            loadDynamicExpressions();
            smileyCreator.notifyDataSetChanged();
        }
    }

    public void setSmileyCreator(SmileyCreator panelCreator) {
        // The previous creator is unregistered so a replaced creator no longer triggers rebuilds;
        // panelCreator must not be null because it is registered right away.
        if (smileyCreator != null) {
            smileyCreator.unregisterDataSetObserver(dataObserver);
        }

        this.smileyCreator = panelCreator;
        smileyCreator.registerDataSetObserver(dataObserver);

    }

    public void setNavigationSelectPointResId(int resId) {
        selectedPointResId = resId;
    }

    public void setNavigationUnSelectPointResId(int resId) {
        unselectedPointResId = resId;
    }

    public void setAttachOperate(ViewCallback callback) {
        attachOperate = callback;
    }

    public void setIsWindow(boolean isWindow) {
        this.isWindow = isWindow;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The order matters: initViews reaches initGroupIndicators, which needs groupIndicator
        // from findViews, and setupListeners needs scrollLayout.
        this.findViews();

        this.initViews();

        this.setupListeners();
    }

    public void setDynamicConst() {
        // An orientation other than landscape or portrait leaves the three counts at their
        // previous values.
        int screenOri = getResources().getConfiguration().orientation;
        if (screenOri == Configuration.ORIENTATION_LANDSCAPE) {
            columnCount = 6;
            rowCount = 2;
            dynamicCount = columnCount * rowCount;
        } else if (screenOri == Configuration.ORIENTATION_PORTRAIT) {
            columnCount = 4;
            rowCount = 2;
            dynamicCount = columnCount * rowCount;
        }
        Logger7.d("HScrollExpressionPanel", "setDynamicConst,mDynamicCount=" + dynamicCount
                + ",mDynamicRow=" + rowCount);
    }

    /**
     * Keeps cycleEnabled and the scroll layout's cycle effect in step without touching
     * isCirculate, so updateAfterChange can reapply the requested value later.
     */
    private void setCirculateInner(boolean isCycle) {
        cycleEnabled = isCycle;
        scrollLayout.setCycleEffect(isCycle);
    }

    public void setCirculate(boolean isCycle) {
        isCirculate = isCycle;
        setCirculateInner(isCycle);
    }

    /**
     * 计算组表情起始页
     */
    public final int getGroupStartPage(int groupIndex) {
        int startPage = 0;
        for (int i = 0; i < getExpressionGroupCount() && i < groupIndex; i++) {
            startPage += getPageCountOfGroup(i);
        }
        return startPage;
    }

    /**
     * 当前屏索引
     */
    public int getCurrentScreen() {
        return scrollLayout.getCurrentScreen();
    }

    @Override
    public void setDrawTopLine(boolean drawTopLine) {
        if (this.drawTopLine != drawTopLine) {
            this.drawTopLine = drawTopLine;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawTopLine) {
            canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        }
    }

    // -----------------事件响应----------------------
    public DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            Log.d("HScrollExpressionPanel", "onChanged");
            //重新计算页数
            updateAfterChange();
            //重新加载/刷新grid
            rebuildGridViews();
            //刷新导航点
            refreshNavigateAfterChange();
            selectPage(getLastPageIndex());
        }


        public final void updateAfterChange() {
            List<ExpressionItem> dataSource = expressionCache.valueAt(innerGroupIndex);
            int oldCount = dataSource.size();
            itemHeight = HScrollExpressionPanel.this.itemHeight;
            itemWidth = HScrollExpressionPanel.this.itemWidth;
            int oldNavigatePageCount = getPageCount();
            // Starts from the real page count; the cycle step below may add the wrap pages.
            navigateCount = oldNavigatePageCount;

            setCirculateInner(isCirculate);
            // With cycling and more than one page, two wrap pages are added (3 pages become 5);
            // with one page, cycling is switched off while isCirculate keeps the request.
            if (cycleEnabled) {
                if (navigateCount > 1) {
                    navigateCount += 2;
                } else {
                    setCirculateInner(false);
                }
            }
            // A current page at or past the old page count falls back to page 0.
            if (currentPageIndex >= oldNavigatePageCount) {
                currentPageIndex = 0;
            }

            // With cycling, the first and last pages are wrap pages, so the position moves to page
            // 1, the first real page.
            if (cycleEnabled && (currentPageIndex == 0 || currentPageIndex == navigateCount - 1)) {
                currentPageIndex = 1;
            }
        }

        // Grows or shrinks gridViews to the page count, gives each grid a new adapter bound to its
        // page, then re-adds all grids to scrollLayout in list order.
        public final void rebuildGridViews() {
            int oldGridViewCount = gridViews.size();
            int newGridViewCount = getPageCount();
            if (oldGridViewCount < newGridViewCount) {
                for (int i = 0; i < newGridViewCount - oldGridViewCount; i++) {
                    addGridView();
                }
            } else if (oldGridViewCount > newGridViewCount) {
                for (int i = 0; i < oldGridViewCount - newGridViewCount; i++) {
                    gridViews.remove(gridViews.size() - 1);
                }
            }

            for (int i = 0; i < newGridViewCount; i++) {
                final ExpressionPanelAdapter adapter = new ExpressionPanelAdapter(getContext(), i, hasPage(i));
                final int pageIndex = i;
                final int groupIndex = getGroupOfPage(pageIndex);
                int groupDataSize = expressionCache.valueAt(groupIndex).size();
                final int pageInGroup = getPageInGroup(pageIndex);
                // Built-in pages hold ExpressionManager.pageSize items and dynamic pages hold
                // dynamicCount items.
                final int pageSize = groupIndex >= 1 ? dynamicCount : (int) ExpressionManager.pageSize;
                final int count;
                // A page is full when its end fits in the group; otherwise it holds the remainder.
                // Example: 21 items at 8 per page gives 8, 8 and 21 % 8 = 5.
                if ((pageInGroup + 1) * pageSize <= groupDataSize) {
                    count = pageSize;
                } else {
                    count = groupDataSize % pageSize;
                }
                Logger7.trace("HScrollExpressionPanel", "initGridViewAfterDataChange", pageIndex, groupIndex, pageInGroup, pageSize, count);
                adapter.setSource(new PageItemProvider() {
                    @Override
                    public Object getItem(int index) {
                        int pagePosition = adapter.getType();
                        int position = index;

                        // 只为当前页及相邻页提供数据
                        if (Math.abs(currentPageIndex - pagePosition) < 2) {
                            Log.v("HScrollExpressionPanel", "getItem, mCurrentInnerPageIndex: "
                                    + currentPageIndex + ", pageIndex: " + pagePosition + ", groupIndex" + groupIndex);
                            // Maps the in-page position to the group list, e.g. in-group page 2,
                            // position 3, 8 per page gives index 19.
                            return expressionCache.valueAt(groupIndex).get(pageInGroup * pageSize + position);
                        }
                        return null;
                    }

                    @Override
                    public int getCount() {
                        return count;
                    }
                });
                MyGridView grid = gridViews.get(i);
                grid.setAdapter(adapter);
            }

            // Removing and re-adding the grids keeps the child order equal to the gridViews order,
            // which the page indices rely on.
            scrollLayout.removeAllViews();
            for (MyGridView gv : gridViews) {
                scrollLayout.addView(gv);
            }
        }

        public final void refreshNavigateAfterChange() {
            // Uses the same remembered page that onChanged then passes to selectPage.
            refreshNavigateView(getLastPageIndex());
        }
    };

    // -----------------相关方法-----------------------
    public final void addGridView() {
        int index = gridViews.size();
        boolean isDynamic = index >= getPageCountOfGroup(0) || EmojiManagerImpl.isHiddenGroupInList();
        int panelHeight = ViewUtil.getLayoutHeight(scrollLayout);
        int padding = computeGridPadding(isDynamic, panelHeight);
        MyGridView gridView = new MyGridView(getContext(), itemHeight, itemWidth);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setGravity(Gravity.CENTER);
        int columnCount = isDynamic ? this.columnCount : (int) ExpressionManager.gridWidth;
        gridView.setNumColumns(columnCount);
        gridView.setHorizontalSpacing(0);
        gridView.setPadding(WwUtil.getDimensionPixelSize(DimenRes2.grid_horizontal_padding), padding,
                WwUtil.getDimensionPixelSize(DimenRes2.grid_horizontal_padding), padding);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setSelector(DrawableRes2.big_im_emotion_keyboardpanel_gridview_selector_drawable);
        gridView.setExpressionSelectedListener(this);
        gridViews.add(gridView);

        if (attachOperate != null) {
            if (isWindow) {
                attachOperate.onView(gridView);
            }
        }
    }

    /**
     * In single-group mode the count is 1, or 0 when a hidden group is in the list; otherwise it
     * comes from ExpressionManager.
     */
    private int getExpressionGroupCount() {
        if (singleGroupMode) {
            if (EmojiManagerImpl.isHiddenGroupInList()) {
                return 0;
            }
            return 1;
        } else {
            return ExpressionManager.getInstance().getExpressionCount();
        }
    }

    private int getLastPageIndex() {
        // A stored page that is no longer in range falls back to 0; without the group indicator,
        // the result is always 0.
        int lastPageIndex = innerLastPageIndex >= getPageCount() ? 0
                : innerLastPageIndex;

        return hasGroupIndicator ? lastPageIndex : 0;
    }

    /**
     * Recomputed on each call by summing every group, so the page mapping methods that call it
     * repeat the whole scan.
     */
    private int getPageCount() {
        int result = 0;
        for (int groupIndex = 0; groupIndex < getExpressionGroupCount(); groupIndex++) {
            result += getPageCountOfGroup(groupIndex);
        }

        return result;
    }

    /**
     * Ceiling division of a group's item count by its per-page size. Example: 9 items at 8 per
     * page gives 2 pages. A position past the cache, or a null list, gives 0.
     */
    public final int getPageCountOfGroup(int groupIndex) {

        if (groupIndex >= expressionCache.size()) {
            Logger7.warn("HScrollExpressionPanel", "getPageCount，groupIndex超过mCacheExpression的size，会导致数组越界",
                    groupIndex);
            return 0;
        }

        List<ExpressionItem> expressionList = expressionCache.valueAt(groupIndex);
        if (null == expressionList) {
            return 0;
        }
        int result = 0;
        if (groupIndex < 1) {
            result += Math.ceil(expressionList.size() * 1.0
                    / ExpressionManager.pageSize);
        } else {
            result += Math.ceil(expressionList.size() * 1.0 / dynamicCount);
        }
        Log.v("HScrollExpressionPanel", "getPageCount: " + groupIndex);
        return result;
    }

    /**
     * Scrolls first, then moves the selected dot; updates currentPageIndex, the shared last page,
     * the current group and the group strip selection.
     */
    public final void selectPage(final int pageIndex) {

        this.scrollLayout.scrollToScreen(pageIndex);

        // The old point is read from currentPageIndex before it is overwritten below. The old
        // point is skipped when it is past pageIndicators.size(). The target in-group index must
        // be smaller than pageIndicators.size(), or get throws.
        int pageIndexOuter = getPageInGroup(currentPageIndex);

        ImageView imageViewOri = pageIndexOuter < this.pageIndicators.size()
                ? this.pageIndicators.get(pageIndexOuter) : null;
        if (null != imageViewOri) {
            imageViewOri.setImageResource(unselectedPointResId);
        }

        pageIndexOuter = getPageInGroup(pageIndex);
        ImageView imageViewTar = this.pageIndicators.get(pageIndexOuter);
        if (null != imageViewTar) {
            imageViewTar.setImageResource(selectedPointResId);
        }

        currentPageIndex = pageIndex;
        innerLastPageIndex = currentPageIndex;

        innerGroupIndex = getGroupOfPage(currentPageIndex);
        groupIndicator.setSelectedItem(innerGroupIndex);
    }

    /**
     * Indices outside gridViews are ignored, and only adapters that extend BaseAdapter are
     * notified.
     */
    public final void notifyGridChanged(int pageIndex) {
        if (!WwUtil.isInRange(0, gridViews.size() - 1,
                pageIndex)) {
            return;
        }

        ListAdapter ad = gridViews.get(pageIndex).getAdapter();
        if (ad instanceof BaseAdapter) {
            ((BaseAdapter) ad).notifyDataSetChanged();
        }
    }

    public final void notifyGridsChanged(int... pages) {
        for (int index : pages) {
            notifyGridChanged(index);
        }
    }

    /**
     * 求页码对应的分组编号
     */
    public final int getGroupOfPage(int pageIndex) {
        int accumuPage = 0;
        for (int groupIndex = 0; groupIndex < getExpressionGroupCount(); groupIndex++) {
            accumuPage += getPageCountOfGroup(groupIndex);

            if (pageIndex < accumuPage) {
                return groupIndex;
            }
        }
        return 0;
    }

    /**
     * 求页码在所属分组内的页序号
     */
    public final int getPageInGroup(int pageIndex) {
        int innerPage = pageIndex;
        int accumuPage = 0;
        for (int groupIndex = 0; groupIndex < getExpressionGroupCount(); groupIndex++) {
            accumuPage += getPageCountOfGroup(groupIndex);

            if (pageIndex - accumuPage < 0) {
                return innerPage;
            } else {
                innerPage = pageIndex - accumuPage;
            }
        }

        return innerPage;
    }

    /**
     * True for any page outside group 0, and for every page while a hidden group is in the list.
     */
    public final boolean hasPage(int pageIndex) {
        return EmojiManagerImpl.isHiddenGroupInList() ||
                getGroupOfPage(pageIndex) >= 1;
    }

    // 显示水平滑动的菱形点
    public final void refreshNavigateView(int pageIndex) {
        int groupIndex = getGroupOfPage(pageIndex);
        int navigateCount = getPageCountOfGroup(groupIndex);
        Log.d("HScrollExpressionPanel", "refreshNavigateView, pageIndex: "
                + pageIndex + ", groupIndex: "
                + groupIndex + ", navigateCount: " + navigateCount);

        if (cycleEnabled) {
            navigateCount -= 2;
        }
        if (navigateCount <= 0) {
            navigateCount = 1;
        }
        int oldPointCount = pageIndicators.size();
        if (oldPointCount < navigateCount) {
            for (int i = 0; i < navigateCount - oldPointCount; i++) {
                addNavigatePoint();
            }
        } else if (oldPointCount > navigateCount) {
            for (int i = 0; i < oldPointCount - navigateCount; i++) {
                pageIndicators.remove(pageIndicators.size() - 1);
            }
            indicatorContainer.removeViews(navigateCount, oldPointCount - navigateCount);
        }

        // A single dot is hidden with INVISIBLE rather than GONE, so the bar keeps its space.
        if (navigateCount <= 1) {
            // 当仅有0页或者1页时，隐藏下方的导航点，但为了占位，设置可见性为INVISIBLE
            indicatorContainer.setVisibility(View.INVISIBLE);
        } else {
            indicatorContainer.setVisibility(View.VISIBLE);
        }

        int pageIndexOuter = getPageInGroup(pageIndex);
        for (int i = 0; i < pageIndicators.size(); i++) {
            ImageView point = pageIndicators.get(i);
            if (i == pageIndexOuter) {
                point.setVisibility(View.VISIBLE);
                point.setImageResource(selectedPointResId);
            } else if (i < navigateCount) {
                point.setVisibility(View.VISIBLE);
                point.setImageResource(unselectedPointResId);
            } else {
                point.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dot is added to both the list and the container so the same index addresses both.
     */
    public final void addNavigatePoint() {
        ImageView point = new ImageView(getContext());
        pageIndicators.add(point);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        layoutParams.setMargins(WwUtil.dip2px(3), 0, WwUtil.dip2px(3), 0);
        indicatorContainer.addView(point, layoutParams);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 100 triggers a full reload through refreshView; any other message is left
        // unhandled by returning false.
        switch (msg.what) {
            case 100: // 全量刷新
                refreshView();
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * A page grid that passes touches to a GestureDetector for taps and long presses, while its
     * own touch listener tracks finger moves to update the preview.
     */
    public static class MyGridView extends GridView implements GestureDetector.OnGestureListener {
        public GestureDetector gestureDetector = null;
        public ExpressionSelectedListener expressionListener;
        public int touchPosition = -1;
        public boolean previewMode = false;

        public MyGridView(Context context,
                          int itemWidth, int itemHeight) {
            super(context);

            setFadingEdgeLength(0);
            setOverScrollMode(OVER_SCROLL_NEVER);
            initGestureDetector();
            setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every event reaches the gesture detector first, so onSingleTapUp and
                    // onLongPress fire alongside the switch below.
                    gestureDetector.onTouchEvent(event);

                    View view;
                    Rect rect;
                    CustomExpression info;
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            int position = pointToPositionAt(event.getX(), event.getY());
                            // A move that stays inside the same cell is consumed with no further
                            // work.
                            if (touchPosition == position) {
                                return true;
                            }
                            view = ViewUtil.findChildAt(MyGridView.this, event.getRawX(), event.getRawY());
                            rect = ViewUtil.getGlobalVisibleRect(view);
                            Logger7.trace("HScrollExpressionPanel", "onTouch", "ACTION_MOVE",
                                    touchPosition, position, previewMode, rect);
                            // The position is recorded even when no preview is shown, so a later
                            // preview compares against the latest cell.
                            touchPosition = position;
                            if (expressionListener == null || !previewMode) {
                                return true;
                            }

                            // Highlights only the touched child and sends its on-screen rect with
                            // the preview.
                            setItemSelected(view);
                            info = getExpressionAt(touchPosition);
                            expressionListener.onPreview(true, rect,
                                    info != null ? info.getEmojiInfo() : null);
                            return true;
                        case MotionEvent.ACTION_UP:
                            Logger7.trace("HScrollExpressionPanel", "onTouch", "ACTION_UP");
                            setItemSelected(null);
                            if (expressionListener != null) {
                                expressionListener.onPreview(false, null, null);
                            }

                            break;
                        case MotionEvent.ACTION_CANCEL:
                            Logger7.trace("HScrollExpressionPanel", "onTouch", "ACTION_CANCEL");
                            setItemSelected(null);
                            if (expressionListener != null) {
                                expressionListener.onPreview(false, null, null);
                            }
                            break;
                        default:
                            break;
                    }

                    // Up, cancel and other events return false so GridView's own touch handling
                    // still runs; moves return true above and do not reach it.
                    return false;
                }

            });
        }

        /**
         * Marks only the given child as selected and pressed; passing null clears every child.
         */
        private void setItemSelected(View view) {
            int count = getChildCount();
            View child;
            boolean selected;
            for (int i = 0; i < count; i++) {
                child = getChildAt(i);
                selected = child == view;
                child.setSelected(selected);
                child.setPressed(selected);
            }
        }

        public void setPreviewMode(boolean previewMode) {
            this.previewMode = previewMode;
        }

        public void setExpressionSelectedListener(ExpressionSelectedListener listener) {
            expressionListener = listener;
        }

        public final void initGestureDetector() {
            gestureDetector = new GestureDetector(getContext(), this);
            // Long press is enabled so onLongPress can start preview mode through the listener.
            gestureDetector.setIsLongpressEnabled(true);
        }

        /**
         * pointToPosition takes integer coordinates and returns INVALID_POSITION when no item is
         * under the point.
         */
        public final int pointToPositionAt(float x, float y) {
            return pointToPosition(Math.round(x), Math.round(y));
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Resolves the tapped cell and dispatches it as a click.
            Logger7.d("HScrollExpressionPanel", "onSingleTapUp");
            int position = pointToPositionAt(e.getX(), e.getY());
            dispatchItemClick(position);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // No preview without a listener; the add icon and empty cells also start none.
            if (expressionListener == null) {
                return;
            }
            touchPosition = pointToPositionAt(e.getX(), e.getY());
            CustomExpression expression = getExpressionAt(touchPosition);
            Logger7.d("HScrollExpressionPanel", "onLongPress", touchPosition, expression);
            if (expression == null || expression.isAddIcon()) {
                return;
            }
            View view = ViewUtil.findChildAt(this, e.getRawX(), e.getRawY());
            Rect area = ViewUtil.getGlobalVisibleRect(view);

            // The panel's onPreview then locks scrolling and puts the current grid into preview
            // mode, so later moves update the preview.
            expressionListener.onPreview(true, area, expression.getEmojiInfo());
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            return false;
        }

        /**
         * Placeholders, built-in faces and custom expressions each go to their own listener
         * method; a custom expression whose group2 is 3 and whose icon type is the add icon counts
         * as the add button. The listener must be set whenever an item is found, and pages without
         * data yield no item, so they do nothing.
         */
        public final void dispatchItemClick(int position) {
            ExpressionItem item = getGroupItemAt(position);
            boolean positionHolder;
            if (item != null) {
                positionHolder = item.isPlaceholder();
                if (positionHolder) {
                    expressionListener.onPlaceholderClicked();
                } else if (item.isBuiltin()) {
                    expressionListener.onFaceSelected(item.label);
                } else if (item.isCustom()) {
                    CustomExpression exp = (CustomExpression) item;
                    if (exp.getGroup2() == 3
                            && exp.getIconType() == EmojiInfo.TYPE_ADD_ICON) {
                        expressionListener.onAddIconClicked();
                    } else {
                        expressionListener.onEmojiSelected(exp.getEmojiInfo(), position);
                    }
                }
            }
        }

        public final CustomExpression getExpressionAt(int position) {
            // Bounds-checked against the adapter count and type-checked; otherwise, including when
            // the provider returns null, the result is null.
            if (WwUtil.isInRange(0, getAdapter().getCount() - 1, position)) {
                Object object = getAdapter().getItem(position);
                if (object instanceof CustomExpression) {
                    return (CustomExpression) object;
                }
            }
            return null;
        }

        public final ExpressionItem getGroupItemAt(int position) {
            // Same bounds and type checks as getExpressionAt, but it accepts any ExpressionItem,
            // including placeholders and built-in faces.
            if (WwUtil.isInRange(0, getAdapter().getCount() - 1, position)) {
                Object object = getAdapter().getItem(position);
                if (object instanceof ExpressionItem) {
                    return (ExpressionItem) object;
                }
            }
            return null;
        }
    }

    @Override
    public void onPlaceholderClicked() {
        // Each grid event is forwarded only when an outer listener has been set.
        if (expressionListener != null) {
            expressionListener.onPlaceholderClicked();
        }
    }

    @Override
    public void onAddIconClicked() {
        if (expressionListener != null) {
            expressionListener.onAddIconClicked();
        }
    }

    @Override
    public void onFaceSelected(CharSequence faceName) {
        if (expressionListener != null) {
            expressionListener.onFaceSelected(faceName);
        }
    }

    @Override
    public void onEmojiSelected(EmojiInfo info, int pos) {
        if (expressionListener != null) {
            expressionListener.onEmojiSelected(info, pos);
        }
    }

    @Override
    public void onPreview(boolean inPreviewMode, Rect area, EmojiInfo info) {
        // Scrolling is locked while previewing, and preview mode is set on the grid at
        // currentPageIndex, which must be a valid index into gridViews.
        scrollLayout.setLockScroll(inPreviewMode);
        gridViews.get(currentPageIndex).setPreviewMode(inPreviewMode);
        if (expressionListener != null) {
            expressionListener.onPreview(inPreviewMode, area, info);
        }
    }

    public void setOnExpressionSelectedListener(ExpressionSelectedListener listener) {
        // This listener receives every event forwarded from the grids.
        expressionListener = listener;
    }
}
