package com.tencent.wework.trtc.widget.barrage;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import unnamed.BarrageAdapter;
import unnamed.IdRes3;
import unnamed.LayoutRes5;

/**
 * Auto-scrolling comment list. Its state value means 0 empty, 1 loaded but idle, 2 scrolling, 3
 * halted and 4 last item visible. Changes requested while scrolling are stored as a negative
 * pendingCommand and applied once the list halts.
 */
public class BarrageView extends ListView implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener
        , AdapterView.OnItemLongClickListener {
    public Paint fadePaint;
    public int viewHeight;
    public int viewWidth;
    public int maxHeight;

    public static int cachedItemHeight = -1;

    // 消息状态，当前State表明停止
    private static final int STATE_LIST_HALTED = 3;
    // 消息状态，最后一项可见
    private static final int STATE_LAST_VISIBLE = 4;

    /**
     * 消息状态
     */
    public int state;

    public int scrollStep;
    /**
     * The commands are -3 stop, -30 clear, -31 replace items and jump to the top, -321 replace
     * items keeping position, and -320 restart. A value of 0 means none.
     */
    public int pendingCommand;

    // 停止时是否处于最后一项可见状态
    public boolean keepAtBottom;
    public List<? extends BarrageItem> pendingItems;

    public CommentHandler handler;
    public BarrageAdapter adapter;

    public boolean ready;
    public int scrollMode = 1;

    public BarrageStatusListener statusListener;

    public BarrageLayout.BarrageItemClickListener itemClickListener;

    public BarrageView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BarrageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BarrageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public BarrageView addItem(BarrageView.BarrageItem item) {
        if (!TextUtils.isEmpty(item.getText())) {
            appendItems(Collections.singletonList(item));
        }
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 当用户触摸弹幕列表会停止自动滚动
        int action = ev.getActionMasked();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointToPosition((int) ev.getX(), (int) ev.getY());
                // Drops queued ticks so the list does not scroll under the finger.
                handler.removeMessages(100);
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                int lastVisiblePosition = getLastVisiblePosition();
                // Lifting the finger more than one item above the end stops auto-scroll. For
                // example, with 20 items a last visible position of 17 stops, while 18 or 19 does
                // not.
                if (lastVisiblePosition < adapter.getCount() - 2) {
                    // 如果最后一条评论未显示完全，则停止滚动
                    requestStop();
                    setPressed(false);
                    invalidate();
                    return true;
                }
                if (handlePendingCommand()) {
                    // 执行缓存的指令后恢复滚动
                    resumeScrolling();
                    setPressed(false);
                    invalidate();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOverScrollMode(int mode) {
        // Any requested mode is replaced by OVER_SCROLL_NEVER.
        super.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void draw(Canvas canvas) {
        // The offscreen layer confines DST_IN to this view's pixels. The gradient then fades the
        // top 160 px from transparent at y=0 to opaque at y=160.
        canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.drawRect(0, 0, viewWidth, 160, fadePaint);
        canvas.restore();
    }

    public BarrageView appendItems(List<? extends BarrageView.BarrageItem> items) {
        if (items != null && !items.isEmpty()) {
            // In state 4, or when halted at the bottom, new items are discarded, not queued.
            if (this.state == STATE_LAST_VISIBLE) {
                return this;
            }
            if (this.state == STATE_LIST_HALTED && keepAtBottom) {
                return this;
            }
            adapter.addItems(items);
            // 继续播出评论
            if (this.state == 0 || this.state == 1) {
                // Items added before startScrolling sets ready only fill the adapter.
                if (!ready) {
                    return this;
                }
                this.state = 2;
                handler.sendEmptyMessage(100);
            }
        }
        return this;
    }

    public final boolean canScrollMore() {
        if (scrollMode == 1) {
            // Mode 1 needs more scrolling only while the last measured item is taller than
            // maxHeight and still cut off at the bottom.
            return CommentHandler.getLastItemHeight(handler) > maxHeight
                    && getChildAt(getChildCount() - 1).getBottom() > getHeight();
        }
        int itemCount = getCount();
        if (itemCount == 0) {
            return false;
        }
        int displayFirstItem = getFirstVisiblePosition();
        int displayItemCount = getChildCount();
        return displayFirstItem + displayItemCount < itemCount
                || getChildAt(displayItemCount - 1).getBottom() > getHeight();
    }

    /**
     * Halting first makes setItems, clearItems and startScrolling take their direct paths instead
     * of queuing the command again. Only -3 keeps the item offset, so a resume continues from the
     * same item.
     */
    public final boolean handlePendingCommand() {
        if (pendingCommand < 0) {
            state = STATE_LIST_HALTED;
            boolean pauseImmediately = pendingCommand == -3;
            CommentHandler.resetOffsetFlag(handler, pauseImmediately);
            switch (pendingCommand) {
                case -31:
                    setItems(pendingItems, true);
                    break;
                case -30:
                    clearItems();
                    break;
                case -321:
                    setItems(pendingItems, false);
                    break;
                case -320:
                    startScrolling();
                    break;
            }
            pendingCommand = 0;
            return true;
        }
        return false;
    }

    public int getBarrageCommentCount() {
        if (adapter != null) {
            return adapter.getDataSize();
        }
        return 0;
    }

    public int getDisplayCount() {
        if (adapter != null) {
            return adapter.getCount();
        }
        return 0;
    }

    public BarrageView clearItems() {
        int currentState = state;
        // While the list is moving, clearing is queued as -30 and runs after the list halts.
        if (currentState == 2 || currentState == STATE_LAST_VISIBLE) {
            // 正在滚动中，通过指令停止后再清空
            requestCommand(-30);
            return this;
        }
        // 已经停止播放，直接执行
        adapter.clearItems();
        setAdapter(adapter);
        setSelection(0);
        pendingItems = null;
        state = 0;
        // Removes every queued message, including fade and scroll ticks.
        handler.removeCallbacksAndMessages(null);
        pendingCommand = 0;
        return this;
    }

    @Override
    public void scrollListBy(int delta) {
        // 移动ListView可视区域位置，等同于ReyclerView里向上滑动delta像素
        int firstPos = getFirstVisiblePosition();
        if (firstPos == AdapterView.INVALID_POSITION) {
            return;
        }
        View firstView = getChildAt(0);
        if (firstView == null) {
            return;
        }
        // This is the target top of the first visible item after moving the content up by delta.
        // For example, top 0 and delta 40 give -40. Only mode 1 scrolls, over 200 ms.
        int top = firstView.getTop() - delta;
        if (scrollMode == 1) {
            smoothScrollToPositionFromTop(firstPos, top, 200);
        }
    }

    /**
     * A queued command takes priority over scrolling. An invisible view ends the loop, since no
     * further tick is scheduled.
     */
    public final void scrollTick() {
        if (handlePendingCommand()) {
            return;
        }
        if (getVisibility() != VISIBLE) {
            return;
        }
        int lastVisible = getLastVisiblePosition();
        if (lastVisible == adapter.getCount() - 1) {
            if (state != STATE_LAST_VISIBLE) {
                state = STATE_LAST_VISIBLE;
            }
            // The end is reached with nothing more to scroll. The loop ends in state 1 with the
            // offset restarted, so appendItems can start scrolling again.
            if (!canScrollMore()) {
                CommentHandler.resetOffsetFlag(handler, false);
                state = 1;
                return;
            }
        }
        scrollListBy(scrollStep);
        if (scrollMode == 1) {
            CommentHandler.takeOffset(handler);
            // Mode 1 advances one item per tick, 600 ms apart.
            handler.sendEmptyMessageDelayed(100, 600L);
        }
    }

    public final void initView() {
        if (getContext() == null) {
            return;
        }
        this.setDivider(new ColorDrawable(Color.TRANSPARENT));
        int dividerHeight = WwUtil.dip2px(5.0F);
        // The divider height must be set before setListViewHeight and the handler, since both read
        // it.
        this.setDividerHeight(dividerHeight);
        this.setSelector(android.R.color.transparent);
        this.setVerticalScrollBarEnabled(false);
        this.setVerticalFadingEdgeEnabled(false);
        // 点击事件
        this.setOnItemClickListener(this);
        this.setOnItemLongClickListener(this);
        setListViewHeight();
        this.setStackFromBottom(true);
        // Created after setListViewHeight so its baseHeight uses the cached item height.
        handler = new CommentHandler(this, scrollMode);
        adapter = new BarrageAdapter();
        setAdapter(adapter);
        fadePaint = new Paint();
        fadePaint.setAntiAlias(true);
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        fadePaint.setShader(new LinearGradient(0, 0, 0, 160, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }

    public void replaceItems(List<? extends BarrageItem> items) {
        if (items == null || items.isEmpty()) {
            clearItems();
            return;
        }
        if (state == STATE_LAST_VISIBLE) {
            return;
        }
        if (state == STATE_LIST_HALTED && keepAtBottom) {
            return;
        }
        adapter.setItems(items);
        if (state == 0 || state == 1) {
            if (!ready) {
                return;
            }
            // 继续播放
            this.state = 2;
            handler.sendEmptyMessage(100);
        }
    }

    /**
     * The listener is told to stop even when no command gets stored. Every command except -3 runs
     * at once after queued ticks are dropped. -3 only marks the list halted, and the next tick
     * returns on that state.
     */
    public final void requestCommand(int delay) {
        statusListener.onBarrageViewStop();
        if (state == 2 || state == STATE_LAST_VISIBLE || state == 1) {
            // Remembers whether the end of the list was showing, so resumeScrolling can return to
            // state 4.
            keepAtBottom = state == STATE_LAST_VISIBLE;
            // 缓存指令
            pendingCommand = delay;
            if (delay != -3) {
                // 如果启动正常消息滚动，需要把已经在队列中的消息滚动事件清除掉
                handler.removeMessages(100);
                handlePendingCommand();
            } else {
                state = STATE_LIST_HALTED;
            }
        }
    }

    public BarrageView resumeScrolling() {
        // Always notifies the listener and drops any queued command, whatever the state.
        statusListener.onBarrageViewResume();
        pendingCommand = 0;
        int currentState = state;
        switch (currentState) {
            case 1:
                state = 2;
                handler.sendEmptyMessage(100);
                return this;
            case STATE_LIST_HALTED:
                // 恢复到停止前的状态
                state = keepAtBottom ? STATE_LAST_VISIBLE : 2;
                if (!handler.hasMessages(100)) {
                    handler.sendEmptyMessage(100);
                }
                return this;
        }
        return this;
    }

    public BarrageView setItems(List<? extends BarrageItem> items, boolean immediately) {
        if (items == null || items.isEmpty()) {
            clearItems();
            return this;
        }
        // Replacing data clears ready, so appended items do not restart scrolling until
        // startScrolling.
        ready = false;
        int currentState = state;
        if (currentState == 0 || currentState == 1) {
            pendingItems = items;
            // 消息队列中没有待播命令，直接执行
            adapter.replaceItems(items);
            setSelection(0);
            state = 1;
            return this;
        }
        if (this.state == 2) {
            pendingItems = items;
            // 当前正在播放中，先停止播放，再替换数据
            int comment = immediately ? -31 : -321;
            requestCommand(comment);
            return this;
        }
        if (this.state == STATE_LAST_VISIBLE) {
            pendingItems = items;
            int comment2 = immediately ? -31 : -321;
            requestCommand(comment2);
            return this;
        }
        if (state == STATE_LIST_HALTED) {
            // Also reached when a queued -31 or -321 runs; only the immediate variant jumps to the
            // top.
            adapter.replaceItems(items);
            if (immediately) {
                setSelection(0);
            }
            state = 1;
            return this;
        }
        return this;
    }

    public BarrageView requestStop() {
        requestCommand(-3);
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    public BarrageView startScrolling() {
        if (getVisibility() != VISIBLE) {
            setAlpha(1);
            setVisibility(VISIBLE);
        }
        if (!ready) {
            ready = true;
        }
        int currentState = state;
        // From state 1 or 3 the offsets reset and the first tick follows after 50 ms. From 2 or 4
        // the restart goes through -320. An empty list in state 0 does nothing.
        if (currentState != 2) {
            switch (currentState) {
                case 1:
                    break;
                case STATE_LAST_VISIBLE:
                    // 通过指令停止后重新开始
                    requestCommand(-320);
                    return this;
                case STATE_LIST_HALTED:
                    break;
                default:
                    return this;
            }
            handler.removeMessages(100);
            pendingCommand = 0;
            CommentHandler.setOffset(handler, 0);
            CommentHandler.setCarryOver(handler, 0);
            setSelection(0);
            state = 2;
            handler.sendEmptyMessageDelayed(100, 50);
            return this;
        }
        // 正在滚动中，通过指令停止后重新开始
        requestCommand(-320);
        return this;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, adapter.getItem(position));
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            return itemClickListener.onItemLongClick(view, position, adapter.getItem(position));
        }
        return false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldWidth, int oldHeight) {
        super.onSizeChanged(w, h, oldWidth, oldHeight);
        viewHeight = h;
        viewWidth = w;
    }

    // 获取单条弹幕默认View高度
    public static int getCachedItemHeight() {
        return cachedItemHeight;
    }

    public static int getState(BarrageView barrageView) {
        return barrageView.state;
    }

    public static void runScrollStep(BarrageView barrageView) {
        barrageView.scrollTick();
    }

    public void setConversationId(long id) {
        adapter.onSelectionChanged(id);
    }

    public void setListViewHeight() {
        // The empty item is measured once, and its height is cached for all instances.
        if (cachedItemHeight <= 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // 创建View
            TextView messageTextView = (BarrageTextView) inflater.inflate(LayoutRes5.barrage_item, this, false)
                    .findViewById(IdRes3.barrage_text);
            // 设置消息
            messageTextView.setText("");
            // 测量View大小
            int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int specHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            messageTextView.measure(specWidth, specHeight);
            cachedItemHeight = messageTextView.getMeasuredHeight();
        }
        // This is the cap per scroll step: twelve item heights plus ten dividers. For example, 50
        // px items and 10 px dividers give 700.
        this.maxHeight = cachedItemHeight * 12 + getDividerHeight() * 10;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(lp);
    }

    public void setOnBarrageStatusChangeListener(BarrageStatusListener listener) {
        statusListener = listener;
    }

    public void setOnItemClickListener(BarrageLayout.BarrageItemClickListener listener) {
        itemClickListener = listener;
    }

    public static interface BarrageItem {

        public GroupliveCgi.LivingComment getData();

        public Spannable getText();
    }

    public interface BarrageStatusListener {
        void onBarrageViewStop();

        void onBarrageViewResume();
    }

    public static class CommentHandler extends Handler {

        public WeakReference<BarrageView> viewRef;
        public int baseHeight;
        // 计数器，用于追踪第几条评论要被滚动
        public int offset;
        public int lastItemHeight;
        public int carryOver;
        public int mode;

        public CommentHandler(BarrageView view, int scrollMode) {
            this.mode = scrollMode;
            if (mode == 1) {
                this.baseHeight = getCachedItemHeight() + view.getDividerHeight();
            }
            this.viewRef = new WeakReference<>(view);
        }

        public static int setOffset(CommentHandler handler, int offset) {
            handler.offset = offset;
            return offset;
        }

        public static int takeOffset(CommentHandler handler) {
            return handler.offset++;
        }

        public static int setCarryOver(CommentHandler handler, int carryOver) {
            handler.carryOver = carryOver;
            return carryOver;
        }

        public static void resetOffsetFlag(CommentHandler handler, boolean pauseImmediately) {
            handler.resetOffsetIfIdle(pauseImmediately);
        }

        public static int getLastItemHeight(CommentHandler handler) {
            return handler.lastItemHeight;
        }

        public final void resetOffsetIfIdle(boolean pauseImmediately) {
            if (this.mode == 1) {
                if (!pauseImmediately) {
                    offset = 0;
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // The view is held weakly so queued messages do not keep it alive. Ticks that arrive
            // after it is collected are dropped.
            BarrageView view = viewRef.get();
            // 防止内存泄露
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case 101:
                    // Message 101 fades the list out over 700 ms and then hides it. startScrolling
                    // restores alpha and visibility.
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
                    fadeOut.setDuration(700);
                    fadeOut.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            view.setVisibility(INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    fadeOut.start();
                    break;
                case 100:
                    if (mode == 1) {
                        int state = BarrageView.getState(view);
                        // A halted list ignores ticks, which is how a -3 stop takes effect.
                        if (state == STATE_LIST_HALTED) {
                            return;
                        }
                        // Past the last item only the carried height remains, paid off at most
                        // baseHeight per tick.
                        if (offset >= view.adapter.mItems.size()) {
                            if (carryOver > baseHeight) {
                                // 需要多条弹幕高度，循环滚动
                                view.scrollStep = baseHeight;
                                carryOver -= baseHeight;
                            } else {
                                view.scrollStep = carryOver;
                                carryOver = 0;
                            }
                            BarrageView.runScrollStep(view);
                        } else {
                            View sampleItem = view.adapter.getView(offset + 1, null, view);
                            int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                            sampleItem.measure(widthSpec, heightSpec);
                            lastItemHeight = sampleItem.getMeasuredHeight();
                            int viewDivider = view.getDividerHeight();
                            // An item taller than maxHeight scrolls at most maxHeight now and
                            // carries the rest. For example, maxHeight 700 and an item of 900 give
                            // a step of carryOver + divider + 700 and a carry of 200.
                            view.scrollStep = carryOver + viewDivider + Math.min(lastItemHeight, view.maxHeight);
                            carryOver = Math.max(lastItemHeight - view.maxHeight, 0);
                            post(() -> {
                                BarrageView.runScrollStep(view);
                            });
                        }
                    }
                    break;
            }
        }
    }
}
