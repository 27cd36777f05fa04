/*
 * Extends the framework list with optional measuring rules, an overscroll header, a scroll-tied
 * watermark and hooks for touch, scroll, click and list state. Height comes from a fixed value, a
 * max value or the summed item heights, in that order of precedence. dispatchTouchEvent records
 * the direction and delta of finger movement, and onOverScrolled reads them to grow or shrink a
 * lazily added header view. The internal scroll listener tracks how far the content moves between
 * scroll callbacks by comparing each child's on-screen top with its last recorded value. Each
 * gesture's distance is added to a running total when scrolling goes idle, and the watermark is
 * drawn shifted by that total.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.LinkedList;

import unnamed.AttrIdConstants;
import unnamed.ConversationCallback;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.ViewUtil;
import unnamed.WaterMaskHelper;

/**
 * ListView子类，
 * <p/>
 * 1、“固定高度模式”
 * <p/>
 * 2、支持列表底部扩展高度
 * <p/>
 * 3、获取child的位置
 * <p/>
 * 4、为列表添加水印
 * <p/>
 * 5、监听输入事件的坐标以及方向traces
 * <p/>
 * 6、添加监听允许外部拦截点击事件
 * <p/>
 * 7、测量的自适应模式，可以根据子view的数据源进行自适应
 * <p/>
 * 8、自定义overscroll头部
 * <p/>
 */
public class SuperListView extends ListView {
    /**
     * Computed once when the class loads: true when the lower-cased string from WwUtil.u0()
     * contains "mx". It switches on the delayed relayout after scrolling stops.
     */
    public static final boolean isMxDevice = WwUtil.u0().toLowerCase().contains("mx");
    /**
     * Reapplied to the view at the start of every draw, so setting the field alone takes effect on
     * the next frame.
     */
    public boolean drawingCacheEnabled = false;// 是否开启了当前View的绘制缓存
    public boolean childrenDrawingCacheEnabled = false;

    public CommonListFooterView footerView;

    // 扩展点：滚动监听
    public OnSuperScrollListener scrollListener = null;
    /**
     * Receives the touch-down point and the up or cancel point of each gesture from the touch
     * listener installed in initListeners.
     */
    public OnTouchTraceListener scrollTracer = null;

    /**
     * Only consulted by onMeasure when neither fixedHeightMode nor a positive maxHeight applies.
     */
    public boolean measureByItems = false;// 是否根据子数据的情况调整自身大小，默认不启用
    public int maxHeight = 0;// 最大高度值
    /**
     * A value above zero read from XML turns on fixedHeightMode in the constructor.
     */
    public int fixedHeight;// 固定高度值
    public int footerViewHeight = 0;// footerView高度

    public long lastTouchDownTime = 0;
    /**
     * Starts at -1 so the first dispatched event reports no direction. It is never set back to -1,
     * so later events are compared with the previous event even across gestures.
     */
    public float lastTouchY = -1;
    public int scrollDirection = 0;// 0不动，1手指下移，2手指上移
    /**
     * Signed Y change between the last two dispatched events. onOverScrolled halves it to size the
     * overscroll header.
     */
    public float deltaY = 0;

    public View overScrollHeaderView;
    /**
     * Zero or less disables the overscroll header: applyOverScrollHeader returns at once and
     * prepareOverScrollHeader creates nothing.
     */
    public int overScrollHeaderMaxHeight = 0;

    public boolean sizeReady = false;// 当前是否已经获取到尺寸

    // 水印
    public WaterMaskHelper waterMask;

    /**
     * Keyed by the child view's hashCode, holding the child's last global top. SparseIntArray.get
     * returns 0 for a missing key, so recordChildTops treats an unseen child and one whose top was
     * 0 the same way.
     */
    public SparseIntArray childTops = new SparseIntArray();
    /**
     * Sum of the scrollOffset values committed each time the scroll state returns to idle.
     */
    public int accumulatedScroll;// 累加滚动距离
    /**
     * Distance moved during the current scroll, built up by recordChildTops and folded into
     * accumulatedScroll at idle.
     */
    public int scrollOffset;// 当次滚动的距离
    /**
     * Null while idle and replaced with a new list on every non-idle state change. recordChildTops
     * does nothing while it is null, so distances are only collected during a scroll.
     */
    public LinkedList<Integer> pendingOffsets = new LinkedList<>();// 待生效的滚动距离（距离下一滚动节点的距离）,可能会有滚动中断的情况

    // 扩展点：触摸事件分发、拦截的监听
    public OnTouchInterceptListener dispatchListener;
    /**
     * Asked first in onInterceptTouchEvent. A true result intercepts without calling the
     * superclass.
     */
    public OnTouchInterceptListener interceptListener;

    public boolean fixedHeightMode = false;// 是否启用“固定高度模式”，默认不启用

    public PointF touchDownPoint = null;
    public boolean hideInputOnTouch = true;// 是否触发touch时隐藏输入法

    public int scrollState = OnScrollListener.SCROLL_STATE_IDLE;// 当前滚动状态

    public ConversationCallback adapterViewStateListener = null;// 扩展点：列表状态的通知
    /**
     * Set once after the first onScroll that shows at least one row, so notifyListViewInitialized
     * runs only once per instance.
     */
    public boolean listViewInitialized = false;// 当前列表是否已经出来初始化
    public OnOverScrolledListener overScrolledListener;

    // 扩展点：执行点击事件之前的监听器
    public OnItemClickInterceptor performItemClickListener = null;

    public SuperListView(Context context) {
        this(context, null);
    }

    /**
     * 点击事件在此前等待执行
     */
    public interface OnItemClickInterceptor {
        boolean onItemClickIntercept(View view, int position, long id);
    }

    /**
     * Reads the three size attributes, then installs the listeners and footer. initListeners must
     * run after the attribute loop so a footer height given in XML is used.
     */
    public SuperListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, AttrIdConstants.SUPER_LIST_VIEW_ATTRS);
            // Iterates only the attributes actually present in XML, so absent ones keep their
            // field defaults.
            for (int i = 0; i < array.getIndexCount(); i++) {
                int attr = array.getIndex(i); // 读取属性的索引

                if (attr == AttrIdConstants.SUPER_LIST_VIEW_FIXED_HEIGHT) {// 固定高度
                    // Defaults to -1 if the value can't be read, which leaves fixedHeightMode off.
                    fixedHeight = array.getDimensionPixelSize(attr, -1);
                } else if (attr == AttrIdConstants.SUPER_LIST_VIEW_MAX_HEIGHT) {// 最大高度
                    maxHeight = array.getDimensionPixelSize(attr, -1);
                } else if (attr == AttrIdConstants.SUPER_LIST_VIEW_FOOTER_HEIGHT) {// footerView高度
                    footerViewHeight = array.getDimensionPixelSize(attr, footerViewHeight);
                }
            }
            // Only evaluated when attrs exist, so a view built in code starts with fixedHeightMode
            // false.
            fixedHeightMode = (fixedHeight > 0);

            array.recycle();
        }

        // Runs for both constructors, since the one-argument constructor delegates here with null
        // attrs.
        initListeners();
    }

    /**
     * Bound to the main looper so both messages run on the UI thread whatever thread posts them.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Posted 400 ms after each onScroll and removed on the next one, so h() runs once
                // scroll callbacks stop for 400 ms.
                case 100:
                    // 滚动停止后通知列表状态监听
                    if (adapterViewStateListener != null) {
                        adapterViewStateListener.h();
                    }
                    break;

                // Posted 50 ms after an idle scroll state, only when isMxDeviceModel() is true.
                case 101:
                    // mx设备上重新布局
                    requestLayoutNow();
            }
        }
    };

    public final void requestLayoutNow() {
        requestLayout();
    }


    /**
     * 设置WaterMask，使用默认配色方案
     */
    public void setWaterMask(CharSequence[][] wmContent) {
        // Uses clockwise set to true.
        setWaterMask(wmContent, true);
    }

    /**
     * 为列表设置水印
     */
    public void setWaterMask(CharSequence[][] wmContent, boolean clockwise) {
        // The helper is created only for non-null content. Once it exists, a later null content is
        // still forwarded to it.
        if (wmContent != null && waterMask == null) {
            waterMask = new WaterMaskHelper();
        }
        if (null != waterMask) {
            waterMask.setTextWaterMarks(wmContent);
            waterMask.setClockwise(clockwise);

            // Forces onDraw, where drawWaterMask paints the new content.
            invalidate();
        }
    }

    public void setWaterMask(CharSequence wmContent, boolean clockwise) {
    }

    /**
     * 重置水印偏移量，恢复到侧边
     */
    public void resetWaterMaskOffset() {
        // Offset 0 without horizontal centering.
        setWaterMaskOffset(0, false);
    }

    /**
     * 为水印设置偏移量
     */
    public void setWaterMaskOffset(int xOffset, boolean alignToHCenter) {
        if (waterMask != null) {
            waterMask.setXOffset(xOffset, alignToHCenter);
        }
    }

    /**
     * 绘制水印
     */
    public final void drawWaterMask(Canvas canvas) {
        if (waterMask != null) {
            // Bounds follow the measured size on every draw, so a size change needs no separate
            // update.
            waterMask.setBounds(this.getMeasuredWidth(), this.getMeasuredHeight());
            // Passes the committed plus current scroll distance, so the watermark position tracks
            // how far the content has scrolled.
            waterMask.drawWaterMask(canvas, this.getTotalScrollDistance());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The two cache flags are pushed to the view on every frame, before the framework draws.
        setDrawingCacheEnabled(drawingCacheEnabled);
        setChildrenDrawingCacheEnabled(childrenDrawingCacheEnabled);
        setChildrenDrawnWithCacheEnabled(childrenDrawingCacheEnabled);
        // A Throwable from super.draw is logged with its message and the frame is dropped, not
        // rethrown.
        try {
            super.draw(canvas);
        } catch (Throwable t) {
            Logger3.E("SuperListView", "draw error", t.getMessage());
        }
    }

    /**
     * overscroll之后会回调到这里，根据拖动距离调整overScrollHeaderView的高度
     */
    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        Logger7.u("SuperListView", "onOverScrolled", scrollX, scrollY, clampedX, clampedY);
        // Uses half of the last touch delta, rounded. A deltaY of 15 gives Math.round(7.5) = 8 px
        // of header change.
        applyOverScrollHeader(Math.round(deltaY / 2f));
        if (overScrolledListener != null) {
            overScrolledListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }
    }

    /**
     * 应用overScroll头部的变化
     */
    public final void applyOverScrollHeader(int heightOffet) {
        // Returns before touching the header view, so no header is created while the feature is
        // off.
        if (overScrollHeaderMaxHeight < 1) return;
        int absOffset = Math.abs(heightOffet);
        // Direction 1 is a finger moving down, which grows the header. Direction 2 shrinks it.
        // Direction 0 leaves it alone.
        if (1 == getScrollDirection()) {
            // getOverScrolledHeaderView adds the header to the list the first time it is called.
            int height = ViewUtil.getLayoutHeight(getOverScrolledHeaderView());

            // Growth stops once the height reaches the max. With a max of 100, a height of 40 and
            // an offset of 8, the header becomes 48.
            if (height < overScrollHeaderMaxHeight) {
                height += absOffset;
                ViewUtil.setHeightOnly(getOverScrolledHeaderView(), height);
                if (adapterViewStateListener != null) {
                    adapterViewStateListener.k(true, height);
                }
            }

        } else if (2 == getScrollDirection()) {
            int height = ViewUtil.getLayoutHeight(getOverScrolledHeaderView());
            if (height > 0) {
                height -= absOffset;
                // Clamped so a large upward drag can't give a negative height. For example, 5 - 8
                // becomes 0.
                height = Math.max(height, 0);
                ViewUtil.setHeightOnly(getOverScrolledHeaderView(), height);
                if (adapterViewStateListener != null) {
                    adapterViewStateListener.k(false, height);
                }
            }
        }
    }

    /**
     * 重置Header的尺寸
     */
    public final void resetOverScrollHeader() {
        // The listener is still told k(true, 0) even when the header feature is off.
        if (overScrollHeaderMaxHeight > 0) {
            ViewUtil.setHeightOnly(getOverScrolledHeaderView(), 0);
        }
        if (adapterViewStateListener != null) {
            adapterViewStateListener.k(true, 0);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // One-shot: the first size with both dimensions above zero marks the view ready and calls
        // n(). Later size changes do not call it again.
        if (!sizeReady && (w * h) > 0) {
            sizeReady = true;
            if (adapterViewStateListener != null) {
                adapterViewStateListener.n();
            }
        }
    }

    /**
     * 如果调用了{@link #setMeasureByItems(boolean)}，则会计算ListView的自定义尺寸值
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Fixed height wins over every other mode and ignores the parent's height spec. Returning
        // here skips super.onMeasure.
        if (fixedHeightMode) {// 固定高度，直接设置尺寸值即可
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), fixedHeight);
            return;

        } else if (this.maxHeight > 0) {// 使用最大高度值
            // Replaces the parent's height spec entirely, so the list wraps its content up to
            // maxHeight.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        } else if (measureByItems) {// 使用子条目累加高度
            // Returns the width spec unchanged.
            widthMeasureSpec = prepareWidthSpec(widthMeasureSpec);
            heightMeasureSpec = buildMeasureSpecFromItems(heightMeasureSpec);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final int prepareWidthSpec(int src) {
        int targetWidth = src;

        return targetWidth;
    }

    /**
     * Builds a height spec for measureByItems mode. Only the EXACTLY branch sums item heights.
     * UNSPECIFIED and any unknown mode give a size of 0.
     */
    public final int buildMeasureSpecFromItems(int src) {
        int heightMode = MeasureSpec.getMode(src);
        int sizeMode = heightMode;
        int targetHeight = src;

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                targetHeight = 0;
                sizeMode = MeasureSpec.UNSPECIFIED;
                break;

            case MeasureSpec.AT_MOST:
                // The incoming spec value is kept as the size and paired with AT_MOST.
                sizeMode = MeasureSpec.AT_MOST;
                break;

            case MeasureSpec.EXACTLY:
                sizeMode = MeasureSpec.EXACTLY;

                ListAdapter adapter = this.getAdapter();
                if (adapter != null) {
                    int sumHeight = 0;
                    View child;
                    // Every item is inflated fresh with a null convertView and measured, so the
                    // cost grows with the adapter count on every such measure pass.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        child = adapter.getView(i, null, this);
                        // Passes the raw UNSPECIFIED constant as both specs, so items size to
                        // their own content.
                        child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                        sumHeight = sumHeight + child.getMeasuredHeight();
                    }
                    // The sum includes one divider between each pair of items. For example, 3
                    // items of 48 px with a 1 px divider give 146. An empty adapter gives 0.
                    targetHeight = Math.max(0, sumHeight + (getDividerHeight() * (adapter.getCount() - 1)));
                }
                break;

            default:
                targetHeight = 0;
                break;
        }

        return MeasureSpec.makeMeasureSpec(targetHeight, sizeMode);
    }

    public void setOnScrollListener(OnSuperScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnScrollTracer(OnTouchTraceListener tracer) {
        this.scrollTracer = tracer;
    }

    public void setOnListViewInterceptTouchEventListener(OnTouchInterceptListener l) {
        interceptListener = l;
    }

    public void setOnListViewDispatchTouchEventListener(OnTouchInterceptListener l) {
        this.dispatchListener = l;
    }

    public void setOnOverScrolledListener(OnOverScrolledListener lis) {
        overScrolledListener = lis;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isIntercept = false;

        if (interceptListener != null) {
            isIntercept = interceptListener.onInterceptTouch(event);
        }

        // Short-circuits: when the listener intercepts, the superclass is not consulted.
        return isIntercept || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A true result consumes the event before any direction tracking, so lastTouchY and
        // scrollDirection keep their previous values.
        if (dispatchListener != null && dispatchListener.onInterceptTouch(ev)) {
            return true;
        }

        // Updated for every dispatched event. getDownTime returns the down time of the gesture the
        // event belongs to.
        lastTouchDownTime = ev.getDownTime();
        // If the previous Y was 300 and this event is at 320, direction becomes 1 and deltaY
        // becomes 20. An equal Y keeps the old direction and sets deltaY to 0.
        if (lastTouchY >= 0) {
            if (ev.getY() > lastTouchY) {
                scrollDirection = 1;
            } else if (ev.getY() < lastTouchY) {
                scrollDirection = 2;
            }
            deltaY = ev.getY() - lastTouchY;
        } else {
            scrollDirection = 0;// 0不动
        }
        // Stored after the comparison, so the next event is measured against this one.
        lastTouchY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    public long getLastTouchDownTime() {
        return this.lastTouchDownTime;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the list content, so the watermark sits on top of the rows.
        drawWaterMask(canvas);
    }

    public void setListViewWidthBasedOnChildren() {
        ListAdapter listAdapter = getAdapter();
        if (listAdapter == null) return;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Requires layout params to be present already. The width comes from measuring every item.
        params.width = getWidthByLargestChildWidth();
        setLayoutParams(params);
        requestLayout();
    }

    /**
     * Sets the height layout param to the sum of all item heights plus one divider between each
     * pair. Any failure is logged and leaves the params unchanged.
     */
    public void setListViewHeightBasedOnChildren() {
        ListAdapter listAdapter = getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        try {
            int totalHeight = 0;
            View listItem = null;
            // The current width with UNSPECIFIED mode. When called before layout, getWidth() is 0.
            int width = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams params_1 = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // The previous item view is passed back as convertView, so the adapter may reuse
                // one view for all measurements.
                listItem = listAdapter.getView(i, listItem, this);
                // Layout params are set only on the first view. A reused view keeps them for later
                // items.
                if (i == 0) {
                    listItem.setLayoutParams(params_1);
                }

                listItem.measure(width, MeasureSpec.UNSPECIFIED);

                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = getLayoutParams();
            // Same formula as buildMeasureSpecFromItems. Two items of 60 px with a 2 px divider
            // give 122. The max keeps an empty adapter at 0.
            params.height = Math.max(0, totalHeight + getDividerHeight() * (listAdapter.getCount() - 1));

            setLayoutParams(params);
            requestLayout();
        } catch (Throwable r) {
            Logger7.v("SuperListView", "setListViewHeightBasedOnChildren", r);
        }
    }

    /**
     * Measures each item with a fresh view and returns the widest, or 0 if there is no adapter, no
     * items or any exception.
     */
    public int getWidthByLargestChildWidth() {
        int result = 0;
        ListAdapter listAdapter = getAdapter();

        if (listAdapter == null) return result;

        try {
            View listItem = null;
            int maxWidth = 0;
            for (int itemPos = 0; itemPos < listAdapter.getCount(); itemPos++) {
                listItem = listAdapter.getView(itemPos, null, this);
                // Width is capped at Short.MAX_VALUE (32767 px) with AT_MOST so items report their
                // natural width.
                listItem.measure(MeasureSpec.makeMeasureSpec(Short.MAX_VALUE, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED)
                );

                int itemWidth = listItem.getMeasuredWidth();
                if (itemWidth > maxWidth) {
                    maxWidth = itemWidth;
                }
            }

            result = maxWidth;
        } catch (Throwable r) {
            Logger7.v("SuperListView", "getWithLargestChildWidth", r);
        }

        return result;
    }

    /**
     * Returns the front of pendingOffsets, which push fills from the front, or 0 when the list is
     * null or empty.
     */
    public int getOnceScrollDistance() {
        return pendingOffsets != null && !pendingOffsets.isEmpty() ? pendingOffsets.getFirst() : 0;
    }

    /**
     * Committed scroll plus the scroll still in progress.
     */
    public int getTotalScrollDistance() {
        return this.accumulatedScroll + this.scrollOffset;
    }

    public boolean isFirstItemVisible() {
        return (this.getFirstVisiblePosition() == 0);
    }

    /**
     * True when there is no adapter. With an adapter of 10 rows, a last visible position of 9 or
     * more counts as the end.
     */
    public boolean isLastItemVisible() {
        return getAdapter() == null || (this.getLastVisiblePosition() >= this.getAdapter().getCount() - 1);
    }

    public void setMaxHeight(int height) {
        this.maxHeight = height;
    }

    /**
     * A positive height adds the footer only when none exists yet. A height below 1 removes it but
     * keeps the footerView field set, so a later positive height does not add a footer again.
     */
    public void setCommonListFooterViewHeight(int height) {
        if (height > 0 && footerView == null) {
            footerView = new CommonListFooterView(this.getContext());
            footerViewHeight = height;
            footerView.setMinimumHeight(height);
            this.addFooterView(footerView);

        } else if (height < 1 && footerView != null) {
            this.removeFooterView(footerView);
        }
    }

    public void setmIsChildrenDrawingCache(boolean enable) {
        childrenDrawingCacheEnabled = enable;
    }

    public void setmIsDrawingCache(boolean enable) {
        drawingCacheEnabled = enable;
    }

    /**
     * SuperListView扩展接口
     */
    public interface OnSuperScrollListener {

        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /**
     * 触摸点轨迹回调
     */
    public interface OnTouchTraceListener {
        /**
         * touchStart is the point saved on the last ACTION_DOWN.
         */
        void onTouchTrace(PointF touchStart, PointF touchEnd);
    }

    /**
     * 事件处理监听接口
     */
    public interface OnTouchInterceptListener {
        /**
         * Shared by the dispatch and intercept hooks. Returning true consumes the event.
         */
        boolean onInterceptTouch(MotionEvent ev);
    }

    /**
     * 事件日志接口
     */
    public interface EventLogger {
        void logInfo(long scrollOffset, long accumulatedScroll, String msgName, Object data);

        void logWarning(long scrollOffset, long accumulatedScroll, String msgName, Object data);
    }

    /**
     * overscroll扩展接口
     */
    public interface OnOverScrolledListener {
        /**
         * Called after the header has been adjusted for the same overscroll.
         */
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);

        /** A pull on the list began a refresh; nothing by default. */
        default void onRefreshStart() {
        }
    }

    public void setOverScrollHeaderMaxHeight(int maxHeightPx) {
        this.overScrollHeaderMaxHeight = maxHeightPx;
    }

    /**
     * Creates and attaches the header early, only when a positive max height is set.
     */
    public void prepareOverScrollHeader() {
        if (this.overScrollHeaderMaxHeight > 0) {
            getOverScrolledHeaderView();
        }
    }

    /**
     * Lazily creates a transparent header view and adds it to the list. Later calls return the
     * same instance.
     */
    public View getOverScrolledHeaderView() {
        if (overScrollHeaderView == null) {
            overScrollHeaderView = new View(this.getContext());
            // Width fills the list and height wraps, so the header starts with no content height
            // until applyOverScrollHeader sets one.
            ViewUtil.setLayoutSize(SuperListView.this, overScrollHeaderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            overScrollHeaderView.setBackgroundColor(WwUtil.V(android.R.color.transparent));
            this.addHeaderView(overScrollHeaderView);
        }
        return overScrollHeaderView;
    }

    public final void notifyListViewInitialized() {
        Logger7.u("SuperListView", "doListViewInitialized", this.getContext().getClass().getSimpleName(), this.getFirstVisiblePosition(), this.getLastVisiblePosition());

        if (adapterViewStateListener != null) {
            adapterViewStateListener.g();
        }
    }

    public int getScrollDirection() {
        return scrollDirection;
    }

    public int getScrollState() {
        return scrollState;
    }

    public void setAdapterViewStateListener(ConversationCallback l) {
        this.adapterViewStateListener = l;
    }

    public void setHideInuputOntouch(boolean hide) {
        this.hideInputOnTouch = hide;
    }

    public boolean isSizeReady() {
        return sizeReady;
    }

    public void setPerformItemClickListener(OnItemClickInterceptor l) {
        performItemClickListener = l;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        try {
            // An interceptor returning false cancels the click and reports it as unhandled.
            // Returning true lets the normal click run.
            if (performItemClickListener != null && !performItemClickListener.onItemClickIntercept(view, position, id)) {
                return false;
            }

            return super.performItemClick(view, position, id);
        } catch (Exception e) {
            Logger7.v("SuperListView", "performItemClick e: ", e);
        }

        // Also returned when the click handling throws, after the exception is logged.
        return false;
    }


    public final void initListeners() {
        // Replaces the row press highlight with a transparent color.
        this.setSelector(android.R.color.transparent);
        /*
         * 默认监听列表的滚动事件
         */
        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 监听列表初始化显示完成
                if (!listViewInitialized && SuperListView.this.getLastVisiblePosition() >= firstVisibleItem) {
                    // Runs at the first onScroll whose last visible position is at or past the
                    // first visible item, which holds as soon as a row is laid out.
                    notifyListViewInitialized();
                    listViewInitialized = true;
                }
                // Collects this frame's movement before the listener hears about it.
                recordChildTops();
                // Removing first restarts the 400 ms delay, so the state callback fires only after
                // scrolling has paused.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 400);

                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int _scrollState) {
                // Saved before anything else so getScrollState matches the state being reported.
                scrollState = _scrollState;

                Logger7.u("SuperListView", "onScrollStateChanged", _scrollState);
                if (_scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // Commits the finished gesture. For example, accumulatedScroll 200 and
                    // scrollOffset -50 give 150.
                    accumulatedScroll += scrollOffset;

                    // Nulling the list makes recordChildTops stop recording until the next
                    // non-idle state.
                    pendingOffsets = null;
                    scrollOffset = 0;// 重置

                } else {
                    // A fresh list per state change, so offsets from a touch scroll don't carry
                    // into a fling.
                    pendingOffsets = new LinkedList<>();
                }

                if (_scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    // The overscroll header collapses whenever scrolling stops.
                    resetOverScrollHeader();

                    // mx设备停止滚动后延迟重新布局
                    if (SuperListView.isMxDeviceModel()) {
                        // Keeps only one pending relayout when idle states come quickly.
                        handler.removeMessages(101);// remove old message before send new one.
                        Message m = handler.obtainMessage(101);
                        handler.sendMessageDelayed(m, 50);
                    }
                } else if (_scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    // 进入浏览状态，隐藏输入法
                    WwUtil.Y1(view);
                }

                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, _scrollState);
                }
            }
        });

        // Records the gesture start and end for scrollTracer without consuming events.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_MASK strips the pointer index, so multi-touch variants still match.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        touchDownPoint = new PointF(event.getX(), event.getY());

                        if (hideInputOnTouch) {
                            WwUtil.Y1(v);// 隐藏输入法
                        }
                    }
                    break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL: {
                        // touchDownPoint is the value saved by the most recent ACTION_DOWN.
                        if (scrollTracer != null) {
                            scrollTracer.onTouchTrace(touchDownPoint, new PointF(event.getX(), event.getY()));
                        }
                    }
                    break;

                    default:
                        break;
                }

                // Returning false lets the list's own touch handling run for every event.
                return false;
            }
        });


        // API 11及以上关闭overscroll
        if (WwUtil.c1() >= Build.VERSION_CODES.HONEYCOMB) {
            this.setOverScrollMode(OVER_SCROLL_NEVER);
        }

        // Applies the XML footer height. A value of 0 adds no footer.
        setCommonListFooterViewHeight(footerViewHeight);
    }

    /**
     * Finds the distance the content moved since the last call by comparing each visible child's
     * global top with its cached value, then adds that distance to scrollOffset.
     */
    public final void recordChildTops() {
        if (pendingOffsets != null) {
            pendingOffsets.clear();
        } else {
            return;
        }

        int top, itemHash, distance;
        // Excludes as many trailing children as there are footer views.
        int limit = this.getChildCount() - this.getFooterViewsCount();
        for (int i = 0; i < limit; i++) {
            View child = this.getChildAt(i);

            Rect r = new Rect();
            // Screen coordinates are used, so the comparison holds across relayouts of the list
            // itself.
            child.getGlobalVisibleRect(r);

            top = r.top;

            itemHash = child.hashCode();

            int cacheTop = childTops.get(itemHash);
            // A cached top of 0 counts as unrecorded, so a child seen at top 0 yields no distance
            // next time.
            if (cacheTop > 0) {// 已记录过该child的位置
                distance = top - cacheTop;
                if (distance != 0) {// 发生滚动
                    // Distances that agree are pushed. A child whose distance differs pops one
                    // entry. For example, -12, -12, -20 leaves [-12].
                    if (pendingOffsets.isEmpty()) {
                        pendingOffsets.push(distance);
                    } else if (pendingOffsets.getFirst() == distance) {// 与上一个距离相同，继续累计
                        pendingOffsets.push(distance);
                    } else {// 距离不一致，丢弃最近一条
                        pendingOffsets.pop();
                    }
                }
            }
            // The new top is cached even when no distance was computed, so the next call has a
            // baseline.
            childTops.put(child.hashCode(), top);
        }

        // If every disagreement emptied the list, getOnceScrollDistance gives 0 and this frame
        // adds nothing.
        scrollOffset += getOnceScrollDistance();
    }

    public void setMeasureByItems(boolean measureByItems) {
        this.measureByItems = measureByItems;
    }

    /**
     * Returns the value computed once at class load.
     */
    public static boolean isMxDeviceModel() {
        return isMxDevice;
    }

}
