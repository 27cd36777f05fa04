/*
 * Shows a shared document as a swipeable pager of page images inside a call screen, with a control
 * panel (top bar, bottom bar and footer) that slides in and out, page navigation and freehand
 * marking on pages. Document info arrives through shareDocListener or from the share controller,
 * and bindDocData turns it into page URLs for the adapter, then re-clamps the current page and
 * refreshes navigation. Page touches go to onTouchAt, which normalizes them into touchPoints,
 * builds a stroke in the shared strokeParams, stores it per page in the adapter and reports it.
 * setCtrlPanelVisible drives panel visibility: it cancels running animations and hands the move to
 * a PanelAnimator, while member flag 1004 on the share controller records that the panel ended
 * hidden. Subclasses supply extra views, footer views, the toolbar and document refresh; initView
 * relies on docPager, which bindView looks up.
 */
package com.tencent.wework.multitalk.controller.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TouchDelegateRelativeLayout;
import com.tencent.wework.common.views.TouchSafeViewPager;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.controller.VoipCallFragment;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import opengl.OpenGlView;

import unnamed.AbstractVoipSdkApi;
import unnamed.LayoutIds2;
import unnamed.TitleUtils;
import unnamed.StringRes2;
import unnamed.ViewUtil;
import unnamed.TouchCallbackHost;
import unnamed.Logger3;
import unnamed.DocPagerAdapter;
import unnamed.VoipUI;
import unnamed.CallListener;
import unnamed.BitFlags;
import unnamed.ThreadUtil;
import unnamed.ShareDocCallbacks;
import unnamed.BinaryPayloadMessage;
import unnamed.ToastUtil2;
import unnamed.ScreenMaskUtil;
import unnamed.ShareDocEventInfo;
import unnamed.ShareDocAttachment;
import unnamed.ExtraInfo;
import unnamed.ShareDocWindowInfo;
import unnamed.ColorRes19;
import unnamed.CallSessionManager;
import unnamed.ViewIds17;
import unnamed.ShareDocReporter;
import unnamed.ShareDocHelper;
import unnamed.TouchRecord;
import unnamed.TouchRecordFactory;
import unnamed.VoipListener;

public abstract class BaseShareDocFragment extends VoipCallFragment implements
        View.OnClickListener,
        ViewPager.OnPageChangeListener,
        TouchCallbackHost,
        ShareDocHelper.Callback
{
    /**
     * Longest gap between two events, in milliseconds, for isTapGesture to still count them as a
     * tap.
     */
    public static final long TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * Square of the scaled double-tap slop, so isTapGesture can compare squared distances without
     * taking a square root.
     */
    public static final long DOUBLE_TAP_SLOP_SQUARED;
    @Nullable
    public TextView statusText;
    public AbstractVoipSdkApi shareController;
    public VoipListener voipListener;
    public TextView pageIndicator;
    public View nextButton, prevButton;
    public View emptyView;
    public TouchDelegateRelativeLayout topBar, bottomBar;
    public View headerView, footerView;
    public TouchSafeViewPager docPager;
    public DocPagerAdapter pagerAdapter;
    public ImageView expandButton;
    public TouchDelegateRelativeLayout.TouchListener touchDelegate;
    public boolean docExpanded;
    public OpenGlView glView;
    public boolean autoHideOnce = false;
    @Nullable
    public PanelAnimator ctrlPanelAnim;
    public int[] toggleIconRes = new int[2];
    public TitleUtils.TitleListener titleListener;

    static {
        // A static initializer has no fragment context, so the application context supplies the
        // display configuration.
        final ViewConfiguration configuration = ViewConfiguration.get(WwUtil.appContext);
        // Multiplying by a long keeps the product in long range; a slop of 100 px gives 10000.
        DOUBLE_TAP_SLOP_SQUARED = configuration.getScaledDoubleTapSlop() * (1L * configuration.getScaledDoubleTapSlop());
    }

    /**
     * Receives share-document callbacks from the share controller; registered in initData and
     * removed in onDestroy. Views are touched only inside runnables posted to the UI thread.
     */
    public CallListener shareDocListener = new ShareDocCallbacks()
    {
        @Override
        public void onShareDocMessage(ExtraInfo tm, BinaryPayloadMessage pm, final ShareDocEventInfo info, int cookie)
        {
            // A message whose response check fails is dropped without touching the views.
            if (!ShareDocCallbacks.checkShareResponse("BaseShareDocFragment", tm)) {
                return;
            }

            ThreadUtil.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    bindDocData(info);
                }
            });
        }

        @Override
        public void onAttachmentsUpdated(int event, int status, ShareDocAttachment[] docs)
        {
            // Lets ShareDocHelper handle the attachment status with this fragment as its callback
            // before the default handling runs.
            ShareDocHelper.notifyAttachments(status, docs, BaseShareDocFragment.this);
            super.onAttachmentsUpdated(event, status, docs);
        }

        @Override
        public void onShareDocReceived(final int curPage, int updateFlag, final int e, String str, final ShareDocEventInfo info, ShareDocAttachment[] atts)
        {
            ThreadUtil.runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    bindDocData(info);
                    // Event code 3 also asks the subclass to redraw the document view after the
                    // rebind.
                    if (e == 3) {
                        refreshDocView();
                    }
                }
            });
        }
    };

    /**
     * @return 是否点击触发 */
    public static boolean isTapGesture(MotionEvent e1, MotionEvent e2)
    {
        // Null events, or events further apart than TAP_TIMEOUT, never count as a tap.
        if (null != e1
                && null != e2
                && e2.getEventTime() - e1.getEventTime() <= TAP_TIMEOUT)
        {
            // Example: a first event at (100, 200) and a second at (130, 240) give dx -30 and dy
            // -40, a squared distance of 2500, which is a tap when the squared slop is 10000;
            // coordinates are truncated to whole pixels first.
            final int dx = ((int) e1.getX()) - ((int) e2.getX());
            final int dy = ((int) e1.getY()) - ((int) e2.getY());
            // 1L * forces long math, so large offsets cannot overflow int when squared.
            return (dx * (1L * dx) + dy * (1L * dy)) < DOUBLE_TAP_SLOP_SQUARED;
        }
        return false;
    }

    /**
     * Detects single taps on the root and pager area and toggles the control panel at once; it is
     * fed by the touch listener set in bindView.
     */
    public GestureDetector tapDetector = new GestureDetector(
            new GestureDetector.SimpleOnGestureListener()
            {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e)
                {
                    setCtrlPanelVisible(!isCtrlPanelVisible(), 0, "touch.root.gesture-switch-0s");
                    return false;
                }
            });

    /**
     * Set as the bottom bar's listener only for show animations; setCtrlPanelVisible ignores the
     * request if the panel is already hidden.
     */
    public AnimatorListenerAdapter hideAnimListener = new AnimatorListenerAdapter()
    {
        @Override
        public void onAnimationEnd(Animator animation)
        {
            // It runs after a show animation and queues a hide 5 seconds later.
            setCtrlPanelVisible(false, 5000, "anim.end.ctrlpanel-hide-0s");
        }
    };

    /**
     * Delay before the first automatic hide after layout when flag 1004 is not set; subclasses can
     * override it.
     */
    public long getAutoHideDelay()
    {
        return 3000;
    }

    /**
     * Set true only around the cancel of bottomBar's animation and in onDestroy, so the hide-end
     * listener ignores the onAnimationEnd that a cancel fires, and any end that comes after
     * teardown.
     */
    public boolean animating = false;

    /**
     * One scheduled panel move: animateShow or animateHide set the fields, then schedule runs the
     * move now or posts it, and cancel2 stops it before it starts. A fresh instance is used for
     * each move and held in ctrlPanelAnim.
     */
    public class PanelAnimator implements Runnable
    {
        /**
         * Target translationY applied to bottomBar in run.
         */
        public float targetHeaderY;
        /**
         * Target translationY applied to topBar in run; animateShow and animateHide leave it at
         * its default of 0.
         */
        public float targetFooterY;
        /**
         * Target alpha for footerView: 1 when showing, 0 when hiding.
         */
        public float targetAlpha;
        /**
         * Zero or less runs the move at once; a larger value posts it to the UI thread after that
         * many milliseconds.
         */
        public long delayMillis;
        /**
         * True for a show: it picks hideAnimListener instead of listener for the bottom bar and is
         * published with the event.
         */
        public boolean reportShown;
        /**
         * Checked in run, so a move that was already posted does nothing once cancelled.
         */
        public boolean cancelled;

        public void cancel2()
        {
            cancelled = true;
            // Only delayed moves were posted, so only they need removing.
            if (delayMillis > 0) {
                ThreadUtil.removeCallbacks(this);
            }
        }

        public void schedule()
        {
            if (delayMillis <= 0) {
                run();
                return;
            }

            ThreadUtil.postDelayed(this, delayMillis);
        }

        @Override
        public void run()
        {
            // A cancelled move must not animate, even if removeCallbacks came too late.
            if (cancelled) {
                return;
            }

            // footerView fades while topBar and bottomBar slide; only the bottom bar carries the
            // end listener.
            footerView.animate()
                    .alpha(targetAlpha);
            topBar.animate()
                    .translationY(targetFooterY);
            // The bottom bar's listener decides the follow-up: after a show, a hide is queued;
            // after a hide, the footer goes GONE and flag 1004 is set.
            bottomBar.animate()
                    .setListener(reportShown ? hideAnimListener : listener)
                    .translationY(targetHeaderY);

            // Publishes event 13 on the meeting topic, together with whether the panel is being
            // shown.
            WwUtil.getEventCenter().publish("topic_meeting_event", 13, 0, 0, reportShown);
        }
    }

    public PanelAnimator animateShow(PanelAnimator a, long delay)
    {
        // With delay 0 this runs at once, fading the footer to 1 and sliding bottomBar to 0, which
        // isCtrlPanelVisible treats as visible.
        a.targetAlpha = 1.0f;
        a.targetHeaderY = 0f;
        a.delayMillis = delay;
        a.reportShown = true;
        a.schedule();
        return a;
    }

    public PanelAnimator animateHide(PanelAnimator a, long delay)
    {
        a.targetAlpha = 0f;
        // Slides the bottom bar down by its own measured height, for example 180 px; a height of 0
        // before measuring leaves the translation at 0.
        a.targetHeaderY = bottomBar.getMeasuredHeight();
        a.delayMillis = delay;
        a.reportShown = false;
        a.schedule();
        return a;
    }

    /**
     * Handles a touch on a page image whose visible area is visibleBound; name is passed on to
     * TouchRecordFactory and to the reporter.
     */
    @Override
    public void onTouchAt(int name, String uuid, int bmWidth, int bmHeight, RectF visibleBound, MotionEvent ev)
    {
        if ( null == ev ) {
            return;
        }

        // Masks off the pointer index, so multi-touch down and up events compare as plain actions.
        final int action = ev.getAction() & MotionEvent.ACTION_MASK;
        final boolean cancel = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;

        // The gesture detector sees every event, even when the document is not expanded, so
        // singleTapSeen and scrolledSinceDown stay current for the stroke decision below.
        photoGestureDetector.onTouchEvent(ev);
        if (cancel) {
            // A stroke in progress ends when the finger lifts or the gesture is cancelled.
            drawing = false;
        }

        // Marking only happens in expanded mode; otherwise the touch is left to tapping and
        // paging.
        if (!docExpanded) {
            return;
        }

        Logger3.E("BaseShareDocFragment", "onPhotoTouch: ", name, uuid, bmWidth, bmHeight, visibleBound, " null ev?", (null == ev));
        if (null == visibleBound || null == ev) {
            return;
        }

        // In expanded mode getTouchMode is 2, so notify is true for two or more fingers:
        // one-finger touches are drawn, while multi-finger ones end the stroke and mark the
        // gesture handled.
        final boolean notify = ev.getPointerCount() >= getTouchMode();
        boolean sampled = false;
        try {
            if (!notify) {
                // A new one-finger gesture starts a fresh stroke, with the points cleared and the
                // handled state reset.
                if (action == MotionEvent.ACTION_DOWN) {
                    touchHandled = false;
                    touchPoints.clear();
                    drawing = true;
                }

                // 按时间间隔节流上报触点
                final long now = SystemClock.uptimeMillis();
                // Throttle: with drawDelayMs 500, a sample at 1000 ms sets the next time to 1500,
                // so a move at 1200 is not sampled and one at 1501 is; checkScrolled sets
                // nextDrawTime to 0, so the first move after a scroll is sampled.
                sampled = now > nextDrawTime;
                if (sampled) {
                    this.nextDrawTime = drawDelayMs + now;
                }
                final float w = visibleBound.width();
                final float h = visibleBound.height();
                // Normalizes to the visible area: left 100, width 800 and x 500 give 0.5, which
                // addTouchPoint stores as 5000.
                float x = (ev.getX() - visibleBound.left) / w;
                float y = (ev.getY() - visibleBound.top) / h;
                Logger3.E("BaseShareDocFragment", "onPhotoTouch scale:", w / bmWidth, h / bmHeight, " xy:", x, y);
                // Every event adds a point; sampling only limits how often the stroke is reported.
                this.addTouchPoint(x, y);
            }
        } finally {
            // Runs even if the body above throws. A stroke is built only after a confirmed tap or
            // a scroll in this gesture, and only until the gesture is marked handled.
            if ((singleTapSeen || scrolledSinceDown) && !touchHandled) {
                // The stroke is marked finished when a second finger arrives or the gesture ends.
                buildStrokeParams(notify || cancel);
                final TouchRecord touchRecord = TouchRecordFactory.create(getShareController().getCurrentShare(), name, strokeParams);
                handleDrawResult(touchRecord);
                // The record is stored on every event, but reported only on sampled, ending or
                // multi-finger events.
                if (notify || sampled || cancel) {
                    ShareDocReporter.getInstance().reportStroke(name, strokeParams);
                }
            }

            // Once handled, later events of this gesture build no strokes until the next
            // one-finger down clears the flag.
            if (notify) {
                touchHandled = true;
            }
        }
    }

    /**
     * Forwards the touch state to the layout view model; does nothing when the UI or its layout
     * model is missing.
     */
    public void updateLayoutState(boolean touch)
    {
        final VoipUI vui = this.getVoipActivity().getVoipUI();
        if (null == vui || null == vui.layoutViewModel) {
            return;
        }

        vui.layoutViewModel.setLayoutState(touch);
    }

    /**
     * Set once a gesture turns multi-finger; reset on a one-finger down.
     */
    public boolean touchHandled;

    /**
     * Tracks, per gesture, whether a tap was confirmed or the finger moved beyond tap range;
     * onTouchAt reads both flags.
     */
    private GestureDetector.SimpleOnGestureListener photoGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            singleTapSeen = true;
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Logger3.E("BaseShareDocFragment", "photoGestureDetector clear");
            // Each down starts a gesture with both flags cleared.
            gestureIndex = -1;
            singleTapSeen = false;
            scrolledSinceDown = false;
            return true;
        }

        public final void checkScrolled(MotionEvent e1, MotionEvent e2) {
            // The first move that leaves tap range, by time or by distance, marks the gesture as
            // scrolled and clears the throttle, so the next touch is reported at once.
            if (!scrolledSinceDown && !isTapGesture(e1, e2)) {
                scrolledSinceDown = true;
                nextDrawTime = 0;
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            checkScrolled(e1, e2);
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            checkScrolled(e1, e2);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    };
    public GestureDetector photoGestureDetector = new GestureDetector(photoGestureListener);

    /**
     * The visibility last requested with zero delay; handleDrawResult hides the panel at once only
     * while this is true.
     */
    public boolean instantVisibility = true;
    /**
     * This flag and the next are set by the photo gesture listener and reset at each down.
     */
    public boolean singleTapSeen = false;
    public boolean scrolledSinceDown = false;
    public int gestureIndex;

    @Override
    public void initData(Context context, AttributeSet attrs)
    {
        super.initData(context, attrs);
        // Registered here and removed in onDestroy.
        getShareController().addCallListener(shareDocListener);
    }

    @Override
    public View initLayout(LayoutInflater inflater)
    {
        return inflater.inflate(LayoutIds2.t0, null);
    }

    @Override
    public boolean shouldIntercept(int key)
    {
        return false;
    }

    @Override
    public void setCurrentPage(int page)
    {
        // Clamping also refreshes the page indicator and the enabled state of prev and next.
        page = clampAndShowPage(page);
        if (null != docPager) {
            // The pager is null until bindView finds it.
            docPager.setCurrentItem(page, true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Keeps the controller's page in step with the pager; a page change is reported only when
        // page turning is not locked.
        int page = clampAndShowPage(position);
        getShareController().setSharePage(page);

        if (!getShareController().isPageTurnLocked()) {
            ShareDocReporter.getInstance().reportPage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void initView()
    {
        super.initView();

        // The adapter routes page touches back through this fragment as its TouchCallbackHost.
        pagerAdapter = new DocPagerAdapter();
        pagerAdapter.setTouchCallback(this);

        docPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        docPager.setOffscreenPageLimit(3);
        docPager.setScrollSensitivity(0.1f, 0.05f);
        docPager.addOnPageChangeListener(this);

        // Fills the pager from whatever document info the controller already holds.
        bindDocData(getShareController().getShareDocEventInfo());

        updatePageNavVisibility(true, false);
        // While page turning is locked, the footer is hidden and the pager's scrolling is disabled
        // too.
        ViewUtil.applyVisibility(footerView, getShareController().isPageTurnLocked() ? View.GONE : View.VISIBLE);
        updateTitleVisibility();

        if (getShareController().isPageTurnLocked()) {
            docPager.disableScroll();
        }

        // The view is ready, so the activity's progress indicator is dismissed.
        getVoipActivity().dismissProgress();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        onNetworkChanged(false);
    }

    @Override
    public void bindView()
    {
        // Assumes vui and its models exist; each ScreenMaskUtil call pairs a UI model with a view
        // id in the root.
        final VoipUI vui = getVoipActivity().getVoipUI();
        // Root
        mRootView.setBackgroundColor(WwUtil.getColor(ColorRes19.o));
        ScreenMaskUtil.bind(mRootView, vui.rootModel,
                ViewIds17.g4);
        View toolbar = getToolbarView();
        // Toolbar
        ScreenMaskUtil.bindWithToolbar(vui.toolbarModel,
                ViewIds17.a5,
                toolbar,
                mRootView);

        bindPageState(vui);

        ScreenMaskUtil.bind(mRootView, vui.layoutViewModel,
                ViewIds17.S4);
        ScreenMaskUtil.bind(mRootView, vui.contentModel,
                ViewIds17.t0);
        ScreenMaskUtil.bindWithToolbar(vui.firstToolbarItemModel,
                ViewIds17.U4,
                toolbar,
                mRootView);
        ScreenMaskUtil.bindWithToolbar(vui.secondToolbarItemModel,
                ViewIds17.O3,
                toolbar,
                mRootView);
        ScreenMaskUtil.bindWithToolbar(vui.thirdToolbarItemModel,
                ViewIds17.Z4,
                toolbar,
                mRootView);
        ScreenMaskUtil.bindWithToolbar(vui.fourthToolbarItemModel,
                ViewIds17.P3,
                toolbar,
                mRootView);
        ScreenMaskUtil.bindWithToolbar(vui.fifthToolbarItemModel,
                ViewIds17.x5,
                toolbar,
                mRootView);
        ScreenMaskUtil.bindWithToolbar(vui.sixthToolbarItemModel,
                ViewIds17.z5,
                toolbar,
                mRootView);
        ScreenMaskUtil.bindWithToolbar(vui.seventhToolbarItemModel,
                ViewIds17.r5,
                toolbar,
                mRootView);


        // titleListener rebuilds statusText whenever the title model changes; it is removed in
        // onDestroy.
        statusText = (TextView) mRootView.findViewById(ViewIds17.u5);
        titleListener = new TitleUtils.TitleListener()
        {

            @Override
            public void onTitleChanged()
            {
                if ( null == statusText ) {
                    return;
                }

                statusText.setText(TitleUtils.buildTitle(getVoipActivity(), getShareController(),
                        getShareController().isMultiTalkType(),
                        true, false));
                updateTitleVisibility();
            }
        };
        ScreenMaskUtil.bind(mRootView, vui.titleModel,
                ViewIds17.t5);
        vui.titleModel.addListener(titleListener);

        ScreenMaskUtil.bindWithToolbar(vui.lastToolbarItemModel,
                ViewIds17.c4,
                toolbar,
                mRootView);

        this.initExtraViews();

        // 点击事件
        ViewUtil.setOnClickListeners(mRootView, this,
                new int[] {
                        ViewIds17.o5,
                        ViewIds17.b5, // expand
                        ViewIds17.j5, // prev
                        ViewIds17.i5, // next
                });
        // Feeds the tap detector; returns true only for the root view itself, so the listed child
        // views still get their own handling.
        ViewUtil.setOnTouchListeners(mRootView, new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        tapDetector.onTouchEvent(event);
                        // 透传点击识别，以显示或隐藏控制面板
                        return v == mRootView;
                    }
                },
                new int[] {
                        ViewIds17.H2,
                        ViewIds17.k5, // pager
                        ViewIds17.e4,
                });
        emptyView = mRootView.findViewById(ViewIds17.e5);
        // Any touch reaching either bar schedules a hide 5 s later and returns false, so the bar
        // still handles the touch normally.
        touchDelegate = new TouchDelegateRelativeLayout.TouchListener()
        {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event)
            {
                setCtrlPanelVisible(false, 5000, "touch.body-hide-5s");
                return false;
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event)
            {
                return false;
            }

            @Override
            public boolean onTouchEvent(MotionEvent event)
            {
                return false;
            }
        };
        topBar = (TouchDelegateRelativeLayout) mRootView.findViewById(ViewIds17.d5);
        topBar.setTouchDelegate(touchDelegate);
        bottomBar = (TouchDelegateRelativeLayout) mRootView.findViewById(ViewIds17.c5);
        bottomBar.setTouchDelegate(touchDelegate);

        ViewUtil.setOnSizeChangeListener(bottomBar, new ViewUtil.SizeChangeListener()
        {
            @Override
            public void onSizeChanged(int oldSize, int newSize)
            {
                // autoHideOnce limits this to the first size change: if flag 1004 is set the panel
                // hides instantly, otherwise it hides after getAutoHideDelay.
                if (!autoHideOnce) {
                    Logger3.E("BaseShareDocFragment", "onPostViewMeasured mAuoHideOnce:", autoHideOnce);

                    autoHideOnce = true;

                    if ( getShareController().getMemberFlag(1004, false) ) {
                        setCtrlPanelVisible(false, -1, "layout.footer-hide-init");
                    }
                    else {
                        setCtrlPanelVisible(false, getAutoHideDelay(), "layout.footer-hide-init.timeout");
                    }
                }
            }
        });

        // Needs topBar and bottomBar, so it comes after they are found.
        setupAnimators();

        ViewUtil.setConsumeTouch(topBar);
        ViewUtil.setConsumeTouch(bottomBar);

        headerView = topBar.findViewById(ViewIds17.G5);
        expandButton = (ImageView) topBar.findViewById(ViewIds17.b5);

        // Subclass footer views are set up before footerView and the pager are looked up below.
        initFooterViews();

        footerView = mRootView.findViewById(ViewIds17.o5);
        pageIndicator = getPageIndicator();
        nextButton = mRootView.findViewById(ViewIds17.i5);
        prevButton = mRootView.findViewById(ViewIds17.j5);
        docPager = (TouchSafeViewPager) mRootView.findViewById(ViewIds17.k5);
        // Runs last, after the pager and navigation views are assigned.
        refreshDocView();
    }

    public final void setupAnimators()
    {
        topBar.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator());
        bottomBar.animate()
                .setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * End of the bottom bar's hide animation: unless animating was set by a cancel or by destroy,
     * the footer becomes GONE, the title is refreshed and flag 1004 records the hidden panel.
     */
    private AnimatorListenerAdapter listener = new AnimatorListenerAdapter()
    {
        @Override
        public void onAnimationEnd(Animator animation)
        {
            if (!animating) {
                ViewUtil.applyVisibility(footerView, View.GONE);
                updateTitleVisibility();
                getShareController().setMemberFlag(1004, true);
            }
        }
    };

    /**
     * True while a one-finger stroke is in progress, from down to up or cancel.
     */
    public boolean drawing = false;
    /**
     * Minimum gap in milliseconds between stroke reports.
     */
    public long drawDelayMs = 500L;
    /**
     * Uptime in milliseconds after which the next touch is reported; 0 means the next touch is
     * reported.
     */
    public long nextDrawTime = 0L;
    /**
     * Flat list x0, y0, x1, y1 and so on, holding normalized coordinates times 10000.
     */
    public List<Integer> touchPoints = new ArrayList<>();
    /**
     * One instance reused for every stroke and reset on each build.
     */
    public ShareDocWindowInfo strokeParams = new ShareDocWindowInfo();

    public final void cancelCtrlPanelAnim()
    {
        // Stops a pending delayed move; an animation that has already started is cancelled
        // separately through animate().cancel().
        if (null != ctrlPanelAnim) {
            ctrlPanelAnim.cancel2();
            ctrlPanelAnim = null;
        }
    }

    public void hideCtrlPanelInstantly() {
        // Jumps to the hidden state without animation and leaves topBar untouched.
        footerView.setAlpha(0f);
        bottomBar.setTranslationY(bottomBar.getMeasuredHeight());
    }

    public void setCtrlPanelVisible(boolean visible, long delayMillis, String where)
    {
        Logger3.E("BaseShareDocFragment", "setCtrlPanelVisible visible, delayMillis, where=", visible, delayMillis, where);
        // Visibility is judged by bottomBar's translation, so a request for the current state does
        // nothing.
        if (isCtrlPanelVisible() == visible) {
            return;
        }

        if (0 == delayMillis) {
            // Only immediate requests update instantVisibility.
            instantVisibility = visible;
        }

        if (visible) {
            // Showing clears the remembered hidden state.
            getShareController().setMemberFlag(1004, false);
        }

        cancelCtrlPanelAnim();

        footerView.animate().cancel();

        // Cancelling fires the listener's onAnimationEnd; animating set to true makes it skip
        // hiding the footer and setting flag 1004.
        animating = true;

        bottomBar.animate().cancel();

        animating = false;

        // Footer visibility is restored before any new move; locked page turning keeps it gone.
        ViewUtil.applyVisibility(footerView, getShareController().isPageTurnLocked() ? View.GONE : View.VISIBLE);
        updateTitleVisibility();
        if (visible) {
            ctrlPanelAnim = animateShow(new PanelAnimator(), delayMillis);
        } else {
            // A negative delay hides immediately with no animation and records flag 1004 directly;
            // a zero or positive delay animates, and zero does so without posting.
            if ( delayMillis < 0 ) {
                hideCtrlPanelInstantly();
                getShareController().setMemberFlag(1004, true);
            }
            else {
                ctrlPanelAnim = animateHide(new PanelAnimator(), delayMillis);
            }
        }
        final VoipCallActivity activity = this.getVoipActivity();
        if (null == activity) {
            return;
        }
        final VoipUI vui = activity.getVoipUI();
        if (vui == null) {
            return;
        }
        // Tells the rest of the call UI that panel visibility changed; skipped when there is no
        // activity or UI.
        vui.dispatchEvent(VoipEvent.STATE_SHARE_SCREEN_CTRL_PANEL_VISIBILITY);
    }

    public boolean isCtrlPanelVisible()
    {
        // A bar that is only partly slid counts as hidden.
        return 0f == bottomBar.getTranslationY();
    }

    public void updateTitleVisibility()
    {
        if (null != footerView && null != statusText) {
            // The status text shows only when the footer is not visible and the text is non-empty;
            // an empty title leaves it gone.
            statusText.setVisibility(
                    footerView.getVisibility() == View.VISIBLE || TextUtils.isEmpty(statusText.getText())
                            ? View.GONE : View.VISIBLE);
        }
    }

    public final void updatePageNavVisibility(boolean enableForPage, boolean enableForDoc)
    {
        int count = getPageCount();
        // With a single page or locked page turning, both buttons are hidden; otherwise
        // enableForPage decides.
        if (enableForPage && (count <= 1 || getShareController().isPageTurnLocked())) {
            if (null != prevButton) {
                prevButton.setVisibility(View.GONE);
            }
            if (null != nextButton) {
                nextButton.setVisibility(View.GONE);
            }
            return;
        }

        if (enableForPage) {
            if (null != prevButton) {
                prevButton.setVisibility(View.VISIBLE);
            }
            if (null != nextButton) {
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != prevButton) {
                prevButton.setVisibility(View.GONE);
            }
            if (null != nextButton) {
                nextButton.setVisibility(View.GONE);
            }
        }
    }

    public void bindPageState(VoipUI vui)
    {
        if (vui.layoutViewModel != null) {
            // Selects layout type 1 on the layout model.
            vui.layoutViewModel.setLayoutType(1, false);
        }
    }

    /**
     * Called during bindView, after the title and toolbar bindings.
     */
    public abstract void initExtraViews();

    /**
     * Called during bindView, before footerView and the pager are looked up.
     */
    public abstract void initFooterViews();

    /**
     * Called at the end of bindView and when a share document event with code 3 arrives.
     */
    public abstract void refreshDocView();

    /**
     * May be null; passed to each toolbar binding.
     */
    @Nullable
    public abstract View getToolbarView();

    public int getPageCount()
    {
        // Zero before the adapter is created.
        if ( null != pagerAdapter ) {
            return pagerAdapter.getCount();
        }
        return 0;
    }

    public AbstractVoipSdkApi getShareController()
    {
        // Looked up lazily from CallSessionManager and cached.
        if ( null == shareController ) {
            shareController = CallSessionManager.getApi();
        }
        return shareController;
    }

    public final TextView getPageIndicator()
    {
        // Cached after the first lookup; requires mRootView to exist.
        if (null == pageIndicator) {
            pageIndicator = (TextView) mRootView.findViewById(ViewIds17.h5);
        }
        return pageIndicator;
    }


    public final void setDocExpanded(boolean expanded)
    {
        // Also switches getTouchMode between 2 when expanded and 1 otherwise; the icon comes from
        // index 1 of toggleIconRes when expanded and index 0 otherwise.
        this.docExpanded = expanded;
        expandButton.setSelected(expanded);
        if (expanded) {
            expandButton.setImageResource(toggleIconRes[1]);
        } else {
            expandButton.setImageResource(toggleIconRes[0]);
        }
    }

    @Override
    public int getTouchMode()
    {
        return docExpanded ? 2 : 1;
    }

    public boolean isActivityStateActive()
    {
        // False without an activity; otherwise the activity's resumed state decides.
        if (getVoipActivity() == null) {
            return false;
        }
        return getVoipActivity().isActivityResumed();
    }

    /** The page shows the shared screen's video now (its view is up), not the document's pages. */
    public boolean isShareVideo()
    {
        return glView != null && glView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the shared screen's video (true) or the document's pages, after delayMillis (0: now);
     * where tells what asked for it, for the log.
     */
    public void switchVideo(final boolean video, long delayMillis, final String where)
    {
        // Swaps the two views, so when both exist exactly one of them is visible; a missing view
        // is skipped.
        Runnable switcher = new Runnable() {
            @Override
            public void run() {
                Logger3.info("BaseShareDocFragment", "switchVideo", video, where);
                if (glView != null) {
                    glView.setVisibility(video ? View.VISIBLE : View.GONE);
                }
                if (docPager != null) {
                    docPager.setVisibility(video ? View.GONE : View.VISIBLE);
                }
            }
        };
        // A positive delay posts the switch to the UI thread; zero or a negative delay runs it now
        // on the caller's thread.
        if (delayMillis > 0) {
            ThreadUtil.postDelayed(switcher, delayMillis);
        } else {
            switcher.run();
        }
    }

    public boolean hasDocShareFlag()
    {
        long sessionId = getShareController().getSessionId();
        // Checks bit value 128 in the current session's flags; this gates starting and stopping
        // the doc share tracker.
        return BitFlags.hasFlag(getShareController().getSessionFlags(sessionId), 128);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Restores the controller's page into the pager.
        setCurrentPage(getShareController().getSharePage());

        if (hasDocShareFlag()) {
            CallSessionManager.getApi().getDocShareTracker().start();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (hasDocShareFlag()) {
            CallSessionManager.getApi().getDocShareTracker().stop();
        }

        // Blocks the hide-end listener for animations that are cancelled or end during teardown.
        animating = true;

        final VoipCallActivity activity = this.getVoipActivity();
        final VoipUI vui = (null == activity) ? null : activity.getVoipUI();
        if (null != vui) {
            vui.removeVoipListener(voipListener);
            vui.titleModel.removeListener(titleListener);
        }

        // destroyAllPages requires pagerAdapter to be non-null.
        destroyAllPages();

        getShareController().removeCallListener(shareDocListener);
        removeTouchDelegate(topBar);
        removeTouchDelegate(bottomBar);

        cancelCtrlPanelAnim();
    }

    public final void removeTouchDelegate(TouchDelegateRelativeLayout view)
    {
        if (null != view && null != touchDelegate) {
            view.removeTouchListener(touchDelegate);
        }
    }

    public final void destroyAllPages()
    {
        // Asks the adapter for each page view and destroys it in the pager.
        for (int i = 0; i < pagerAdapter.getCount(); ++i) {
            View view = pagerAdapter.getPageView(i);
            pagerAdapter.destroyItem(docPager, i, view);
        }
    }


    public int clampAndShowPage(int position)
    {
        // Clamps into 0..pageCount-1: 7 with 5 pages becomes 4, shown as "5/5" with next disabled;
        // with no pages, 0 becomes -1 and the text reads "0/0".
        final int pageCount = getPageCount();
        if (position < 0) {
            position = 0;
        } else if (position >= pageCount) {
            position = getPageCount() - 1;
        }

        String page = String.format("%1$d/%2$d", position + 1, pageCount);
        getPageIndicator().setText(page);

        // The indicator shows only for more than one page and when share mode is not 1; INVISIBLE
        // keeps its space.
        if ( pageCount > 1  && getShareController().getShareMode() != 1) {
            getPageIndicator().setVisibility(View.VISIBLE);
        } else {
            getPageIndicator().setVisibility(View.INVISIBLE);
        }

        // Both buttons are enabled first, then at most one is disabled at an end.
        nextButton.setEnabled(true);
        prevButton.setEnabled(true);

        if (position <= 0) {
            prevButton.setEnabled(false);
        } else if (position >= pageCount - 1) {
            nextButton.setEnabled(false);
        }

        return position;
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        // The footer id collapses the shared document and clears the touch layout state.
        if (id == ViewIds17.o5) {
            getShareController().setShareDocCollapsed(true);
            updateLayoutState(false);
        } else if (id == ViewIds17.b5) { // expand
            // The toast text depends on the state before toggling, and only a click that expands
            // is counted.
            int resId = docExpanded ? StringRes2.F7 : StringRes2.G7;
            ToastUtil2.show(resId, 0);

            if (!docExpanded) {
                SS.reportCount(SS.EmCountReportItem.SHARE_MARK_CLICK, 1);
            }
            setDocExpanded(!docExpanded);
        } else if (id == ViewIds17.j5) { // prev
            turnPage(-1);
        } else if (id == ViewIds17.i5) { // next
            turnPage(1);
        }
    }

    public final void turnPage(int delta)
    {
        // Current page 2 with delta 1 and 4 pages gives 3; at the last page the target stays
        // clamped there.
        int target = clampAndShowPage(docPager.getCurrentItem() + delta);
        getShareController().setSharePage(target);
        ShareDocReporter.getInstance().reportPage(target);
        docPager.setCurrentItem(target, true);
    }

    @Override
    public void onViewTap(View view, float x, float y)
    {
        // A tap on a page toggles the panel immediately.
        this.setCtrlPanelVisible(!this.isCtrlPanelVisible(), 0, "touch.gesture-switch-0s");
    }

    @Override
    public void onVoipEvent(VoipEvent state)
    {
        super.onVoipEvent(state);
        // Rebinds when the scene switches to document sharing.
        if (VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC == state) {
            bindDocData(getShareController().getShareDocEventInfo());
        }
    }

    public final void handleDrawResult(TouchRecord touchRecord) {
        // While drawing, the panel hides at once unless the last immediate request already hid it.
        if (drawing && instantVisibility) {
            this.setCtrlPanelVisible(false, 0, "touch.draw-hide-0s");
        }
        this.addTouchRecord(touchRecord);
    }

    public final void addTouchPoint(float x, float y) {
        touchPoints.add((int) (x * 10000));
        touchPoints.add((int) (y * 10000));
    }

    @Override
    public void addTouchRecord(TouchRecord tr)
    {
        if ( null == tr ) {
            return;
        }
        final int pageIndex = tr.getPageIndex();
        // The page's map is put back after adding; a record with an existing id replaces the older
        // one and keeps its place in insertion order.
        LinkedHashMap<Integer, TouchRecord> map = pagerAdapter.getTouchRecords(pageIndex);
        map.put(tr.id, tr);
        pagerAdapter.setTouchRecords(pageIndex, map);
    }

    public final ShareDocWindowInfo buildStrokeParams(boolean isEnd) {
        strokeParams.reset();
        int c = touchPoints.size();
        // Fewer than two values, that is, no full point, yields the reset parameters.
        if (c < 2) {
            return this.strokeParams;
        }

        strokeParams.strokeType = 3;
        strokeParams.color = Color.RED;
        strokeParams.points = new int[4];

        // Uses the first and last points: [5000, 2500, 5200, 2600, 6000, 3000] gives 5000, 2500,
        // 6000, 3000; with a single point it serves as both ends.
        if (c >= 4) {
            strokeParams.points[0] = touchPoints.get(0);
            strokeParams.points[1] = touchPoints.get(1);
            strokeParams.points[2] = touchPoints.get(c - 2);
            strokeParams.points[3] = touchPoints.get(c - 1);
        } else {
            strokeParams.points[0] = touchPoints.get(0);
            strokeParams.points[1] = touchPoints.get(1);
            strokeParams.points[2] = touchPoints.get(0);
            strokeParams.points[3] = touchPoints.get(1);
        }

        // 1 marks a finished stroke and 0 a stroke still in progress.
        strokeParams.strokeState = isEnd ? 1 : 0;
        return strokeParams;
    }

    public final void bindDocData(ShareDocEventInfo cur)
    {
        // The empty view shows when there is no info or no pages.
        if (null != cur && cur.pageCount > 0) {
            ViewUtil.setVisibleOrGone(emptyView, false);
        } else {
            ViewUtil.setVisibleOrGone(emptyView, true);
        }

        if (null != pagerAdapter) {
            ArrayList<String> urls = new ArrayList<>();

            if ( null == cur ) {
                // Null info clears the adapter's pages.
                pagerAdapter.setUrls(urls);
            }
            else {
                for (int i = 0; i < cur.pageCount; ++i) {
                    // Each page URL is urlPrefix joined with that page's label, for the first
                    // pageCount entries of pages.
                    final String url = cur.urlPrefix + cur.pages[i].label;
                    Logger3.D("BaseShareDocFragment", "bindData: ", i , url);
                    urls.add(url);
                }
                pagerAdapter.setUrls(urls);
            }
        }

        if ( null != docPager && null != pagerAdapter ) {
            // Re-clamps the current page against the new count and updates the indicator.
            clampAndShowPage(docPager.getCurrentItem());
        }
        updatePageNavVisibility(true, false);

        // Here a locked footer is INVISIBLE and keeps its space, whereas initView and
        // setCtrlPanelVisible use GONE.
        ViewUtil.applyVisibility(footerView, getShareController().isPageTurnLocked() ? View.INVISIBLE : View.VISIBLE);
        updateTitleVisibility();
    }

}
