/*
 * Shows a chat message's text with clickable links, keyword highlighting and touch-driven text
 * selection. Link taps come in through onLinkClick or onIntentLinkClick and go to handleSpanClick,
 * which measures the time since the last touch-down and posts a delayed main-thread message. The
 * handler then sends that message, by scheme, to the message link listener, the cloud-disk service
 * or an intent starter. A second touch-down while the message is pending cancels it, so a double
 * tap opens nothing. Selection goes through the shared SelectableTextNewHelper instance, which
 * each touch-down binds to this view. The static messageHelper must be set through
 * setMessageItemTextView first, because the two-argument constructor (with an Activity context),
 * setTextWithFace and http link handling call it directly.
 */
package com.tencent.wework.msg.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.wework.common.model.CommonFloatMenuHelper;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.model.ViewGroupLayoutHelper;
import com.tencent.wework.common.selectable.SelectableTextNewHelper;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomListDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CloudDiskLinkService;
import unnamed.ColorIds;
import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.IntentStarter;
import unnamed.LinkClickCallback;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.LinkMovementHelper;
import unnamed.ListenerRegistry4;
import unnamed.MessageIntentSpanListener;
import unnamed.MessageLinkClickListener;
import unnamed.OnTextSelectListener;
import unnamed.TextSelectListener;
import unnamed.PassThroughMovementMethod;
import unnamed.ResourceIds14;
import unnamed.SelectionInfo;
import unnamed.StringRes5;
import unnamed.StringUtils3;
import unnamed.UiConstants2;

public class MessageItemTextView extends EmojiconTextView implements LinkClickCallback, ViewGroupLayoutHelper.Highlightable {
    /**
     * Shared by every instance; used for the default link listener, expression formatting and
     * cloud-disk links.
     */
    public static CloudDiskLinkService messageHelper;
    public static final String TAG = MessageItemTextView.class.getSimpleName();
    /**
     * Link kinds that WwLinkify adds in B; kept here because the two-argument constructor zeroes
     * TextView's own auto-link mask.
     */
    public int mAutoLinkMask;
    public MessageIntentSpanListener mIntentSpanListener;
    /**
     * Screen y bounds read by judgeInvalidLocation; non-zero values from mInvalidLocationProvider
     * overwrite them there.
     */
    public int mInvalidBottom;
    public InvalidLocationProvider mInvalidLocationProvider;
    public int mInvalidTop;
    /**
     * Result of the last onLinkClick; while it is true the click proxy swallows ordinary clicks.
     */
    public boolean mLinkClicked;
    public int mLinkFontSize;
    public int mLinkHighlightColor;
    public int mLinkTextColor;
    public View.OnLongClickListener mLongClickListener;
    public boolean mMailEnabled;
    public Handler mHandler;
    public MessageLinkClickListener mMessageLinkListener;
    public boolean mSubSelectTextSupport;
    public ViewGroupLayoutHelper mLayoutHelper;
    public View.OnClickListener mClickListener;

    /**
     * Uptime of the last touch-down that found no tap pending; zero after cancelSingleTap, which
     * makes any span click look older than 180 ms until the next down.
     */
    public long mLastTouchTime;
    public String highLightKey;
    /**
     * Held weakly, so this view does not keep the detector reachable; it is fed every touch event
     * before TextView's own handling.
     */
    public WeakReference<GestureDetector> mGestureDetectorRef;

    /**
     * When true, onDraw draws nothing, though draw still paints the background and runs the
     * helper's beforeDraw.
     */
    public boolean mHideContent;

    /**
     * Installed on every setOnLongClickListener call, so a null listener still leaves a proxy that
     * returns false.
     */
    public View.OnLongClickListener mLongClickProxy;
    public View.OnClickListener mClickProxy;


    /**
     * Checked in setText; when set, text with clickable links gets a pass-through movement method
     * and the view stops being focusable or clickable.
     */
    public boolean needForceEventToParent = false;

    /**
     * Lets a container supply fresh bounds at each judgement; a zero written back leaves the
     * stored bound as it was.
     */
    public interface InvalidLocationProvider {
        void fillInvalidLocation(AtomicInteger invalidTop, AtomicInteger invalidBottom);
    }

    /**
     * Sets up the same proxies and handler as the XML constructor, but leaves the auto-link mask,
     * movement method, link listener and layout helper as they are, so mLayoutHelper stays null.
     */
    public MessageItemTextView(Context context) {
        super(context);
        this.mLinkTextColor = UiConstants2.colorAccent;
        this.mLinkHighlightColor = UiConstants2.colorHighlight;
        this.mLinkFontSize = 0;
        this.mLastTouchTime = 0;
        this.mSubSelectTextSupport = false;
        this.mGestureDetectorRef = null;
        this.mInvalidTop = 0;
        this.mInvalidBottom = 0;
        this.mInvalidLocationProvider = null;
        mHideContent = false;
        // Forwards to whatever listener setOnLongClickListener stored last.
        this.mLongClickProxy = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mLongClickListener != null) {
                    return mLongClickListener.onLongClick(view);
                }
                return false;
            }
        };
        this.mClickProxy = null;
        this.mClickListener = null;
        // Runs on the main looper and acts only on what 1000, posted by handleSpanClick, once its
        // delay has passed without a second tap.
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (1000 != msg.what) {
                    return;
                }
                Logger7.d(MessageItemTextView.getLogTag(), "handleMessage", msg.obj);
                // A URL string is matched by lower-cased prefix, so "TEL:123" gives the phone
                // callback "123"; a string matching no prefix, or arriving with no listener, is
                // dropped.
                if (msg.obj instanceof String) {
                    String obj = (String) msg.obj;
                    if (mMessageLinkListener != null && !TextUtils.isEmpty(obj)) {
                        String lowerCase = obj.toLowerCase();
                        if (lowerCase.startsWith("tel:")) {
                            String schemeSpecificPart = Uri.parse(obj).getSchemeSpecificPart();
                            mMessageLinkListener.onPhoneClick(schemeSpecificPart);
                        } else if (lowerCase.startsWith("mailto:")) {
                            String schemeSpecificPart2 = Uri.parse(obj).getSchemeSpecificPart();
                            mMessageLinkListener.onMailClick(schemeSpecificPart2);
                        } else if (lowerCase.startsWith("http") || lowerCase.startsWith("https")) {
                            if (messageHelper.isQyDiskUrl((String) msg.obj) && messageHelper.isCloudDiskAppEnabled()) {
                                messageHelper.jumpToDiskByUrl(getContext(), (String) msg.obj);
                            } else {
                                mMessageLinkListener.onUrlClick((String) msg.obj);
                            }
                        } else if (lowerCase.startsWith("zipapp://appid.")) {
                            mMessageLinkListener.onUrlClick(obj);
                        }
                    }
                } else if (msg.obj instanceof Intent) {
                    Intent intent = (Intent) msg.obj;
                    String stringExtra = intent.getStringExtra(ListenerRegistry4.INSTANCE.getJsWebFragmentHost().getCurrentUrl());
                    if (mMessageLinkListener != null && stringExtra != null && stringExtra.startsWith("zipapp://appid.")) {
                        mMessageLinkListener.onUrlClick(stringExtra);
                        return;
                    }
                    String stringExtra2 = intent.getStringExtra("internal_extra_key_intent_span_name");
                    boolean handled = mIntentSpanListener != null ? mIntentSpanListener.onMessageIntentSpanClick(intent, stringExtra2) : false;
                    if (!handled) {
                        IntentStarter.start(getContext(), intent);
                    }
                }
            }
        };
        this.mLinkClicked = false;
    }

    public MessageItemTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, 2);
        this.mLinkTextColor = UiConstants2.colorAccent;
        this.mLinkHighlightColor = UiConstants2.colorHighlight;
        this.mLinkFontSize = 0;
        this.mLastTouchTime = 0;
        this.mSubSelectTextSupport = false;
        this.mGestureDetectorRef = null;
        this.mInvalidTop = 0;
        this.mInvalidBottom = 0;
        this.mInvalidLocationProvider = null;
        mHideContent = false;
        this.mLongClickProxy = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mLongClickListener != null) {
                    return mLongClickListener.onLongClick(view);
                }
                return false;
            }
        };
        this.mClickProxy = null;
        this.mClickListener = null;
        // Same dispatch as the handler built by the one-argument constructor.
        this.mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (1000 != msg.what) {
                    return;
                }
                Logger7.d(MessageItemTextView.getLogTag(), "handleMessage", msg.obj);
                if (msg.obj instanceof String) {
                    String obj = (String) msg.obj;
                    if (mMessageLinkListener != null && !TextUtils.isEmpty(obj)) {
                        String lowerCase = obj.toLowerCase();
                        if (lowerCase.startsWith("tel:")) {
                            String schemeSpecificPart = Uri.parse(obj).getSchemeSpecificPart();
                            mMessageLinkListener.onPhoneClick(schemeSpecificPart);
                        } else if (lowerCase.startsWith("mailto:")) {
                            String schemeSpecificPart2 = Uri.parse(obj).getSchemeSpecificPart();
                            mMessageLinkListener.onMailClick(schemeSpecificPart2);
                        } else if (lowerCase.startsWith("http") || lowerCase.startsWith("https")) {
                            if (messageHelper.isQyDiskUrl((String) msg.obj) && messageHelper.isCloudDiskAppEnabled()) {
                                messageHelper.jumpToDiskByUrl(getContext(), (String) msg.obj);
                            } else {
                                mMessageLinkListener.onUrlClick((String) msg.obj);
                            }
                        } else if (lowerCase.startsWith("zipapp://appid.")) {
                            mMessageLinkListener.onUrlClick(obj);
                        }
                    }
                } else if (msg.obj instanceof Intent) {
                    Intent intent = (Intent) msg.obj;
                    String stringExtra = intent.getStringExtra(ListenerRegistry4.INSTANCE.getJsWebFragmentHost().getCurrentUrl());
                    if (mMessageLinkListener != null && stringExtra != null && stringExtra.startsWith("zipapp://appid.")) {
                        mMessageLinkListener.onUrlClick(stringExtra);
                        return;
                    }
                    String stringExtra2 = intent.getStringExtra("internal_extra_key_intent_span_name");
                    boolean handled = mIntentSpanListener != null ? mIntentSpanListener.onMessageIntentSpanClick(intent, stringExtra2) : false;
                    if (!handled) {
                        IntentStarter.start(getContext(), intent);
                    }
                }
            }
        };
        this.mLinkClicked = false;
        // Keep the XML autoLink bits, plus UiConstants2.maxCount, for the WwLinkify pass, then
        // zero TextView's own mask so that TextView adds no links of its own.
        mAutoLinkMask = UiConstants2.maxCount | getAutoLinkMask();
        setAutoLinkMask(0);
        setMovementMethod(LinkMovementHelper.getInstance());
        // Without an Activity context no default link listener is made; unless
        // setIOnMessageLinkClickListener supplies one, string link messages are ignored.
        if (context instanceof Activity) {
            mMessageLinkListener = messageHelper.initSimpleOnMessageLinkClickListener((Activity) context);
        }
        // Only this constructor creates the layout helper; every draw, size and highlight hook
        // checks it for null.
        mLayoutHelper = new ViewGroupLayoutHelper(context, attributeSet);
    }

    public static String getLogTag() {
        return TAG;
    }

    public static void setMessageItemTextView(CloudDiskLinkService cloudDiskService) {
        messageHelper = cloudDiskService;
    }

    /**
     * Drops a pending link message and zeroes the touch time, so a span click before the next
     * touch-down is rejected as older than 180 ms.
     */
    public final void cancelSingleTap() {
        this.mHandler.removeMessages(1000);
        this.mLastTouchTime = 0L;
    }

    /**
     * Shows a copy dialog only when the mail attribute read in w is on and the text is an e-mail
     * address; the return value tells performLongClick whether to skip the default long click.
     */
    public boolean showMailMenu(String str) {
        if (!this.mMailEnabled || !WwUtil.isEmail(str)) {
            return false;
        }
        final ArrayList<DialogListItem> arrayList = new ArrayList<DialogListItem>();
        arrayList.add(new DialogListItem(WwUtil.getString(StringRes5.copy), 0));
        DialogUtil.showListDialog(this.getContext(), str, arrayList, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem dialogListItem) {
                WwUtil.copyText("mail", str);
            }
        });
        return true;
    }

    @Override
    public void B(SpannableStringBuilder spannableStringBuilder) {
        setLinksClickable(true);
        WwLinkify.addLinks(spannableStringBuilder, this.mAutoLinkMask, this.mLinkTextColor, this.mLinkHighlightColor, this.mLinkFontSize, this);
        if (!StringUtils3.isBlankString(this.highLightKey)) {
            // Up to three whitespace-separated words are highlighted one by one; with more, as in
            // "a b c d", the whole key is highlighted as one phrase.
            String[] split = this.highLightKey.split("\\s+");
            if (split.length <= 3) {
                StringUtils3.highlightKeywords(WwUtil.getColor(ColorIds.keywordHighlight), spannableStringBuilder, split);
            } else {
                StringUtils3.highlightKeywords(WwUtil.getColor(ColorIds.keywordHighlight), spannableStringBuilder, new String[]{this.highLightKey});
            }
        }
    }

    /**
     * Only read by B, so the change applies to text linked afterwards.
     */
    public void addAutoLinkMask(int i) {
        this.mAutoLinkMask = i | this.mAutoLinkMask;
    }

    /**
     * Works through the shared helper, unlike cancelSelection; the told range is reset so the
     * listener reports the next selection even if it matches the old one.
     */
    public void clearSelection() {
        SelectableTextNewHelper.Companion helperCompanion = SelectableTextNewHelper.Companion;
        if (helperCompanion.getInstance() != null) {
            helperCompanion.getInstance().clearSelection();
        }
        toldAnchor = -1;
        toldMoved = -1;
    }

    /**
     * Drops the selection of this view's own text, whichever view the selection helper is bound
     * to; a text without spans holds none.
     */
    public void cancelSelection() {
        CharSequence text = getText();
        if (text instanceof Spannable) {
            Selection.removeSelection((Spannable) text);
        }
        toldAnchor = -1;
        toldMoved = -1;
    }

    @Override
    public void draw(Canvas canvas) {
        // beforeDraw runs ahead of the background and content, so it still runs while mHideContent
        // suppresses onDraw.
        if (this.mLayoutHelper != null) {
            this.mLayoutHelper.beforeDraw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public boolean onIntentLinkClick(Intent intent, String str) {
        if (intent != null) {
            intent.putExtra("internal_extra_key_intent_span_name", str);
        }
        return handleSpanClick("", intent);
    }

    public int getAutoLinkMaskCompat() {
        return this.mAutoLinkMask;
    }

    /**
     * Null when no helper instance exists.
     */
    public SelectionInfo getSelectionInfo() {
        SelectableTextNewHelper.Companion helperCompanion = SelectableTextNewHelper.Companion;
        if (helperCompanion.getInstance() != null) {
            return helperCompanion.getInstance().getSelectionInfo();
        }
        return null;
    }

    /**
     * Works out, from the view's screen position and the invalid top/bottom bounds,
     * which of the two flags should be raised for the selection handles.
     */
    public void judgeInvalidLocation(AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2) {
        boolean z = true;
        try {
            int[] location = new int[2];
            getLocationOnScreen(location);
            int measuredHeight = getMeasuredHeight();
            // i is the view's bottom edge and i2 its top edge, in screen pixels.
            int i = measuredHeight + location[1];
            int i2 = location[1];
            AtomicInteger atomicInteger = new AtomicInteger(0);
            AtomicInteger atomicInteger2 = new AtomicInteger(0);
            if (this.mInvalidLocationProvider != null) {
                this.mInvalidLocationProvider.fillInvalidLocation(atomicInteger, atomicInteger2);
            }
            // A provider value of zero means no change, so the stored bound survives.
            if (atomicInteger.get() != 0) {
                this.mInvalidTop = atomicInteger.get();
            }
            if (atomicInteger2.get() != 0) {
                this.mInvalidBottom = atomicInteger2.get();
            }
            // When the view is at least as tall as the gap between the two bounds, both flags are
            // raised and no other rule is checked.
            if (measuredHeight >= this.mInvalidTop - this.mInvalidBottom) {
                atomicBoolean.set(true);
                atomicBoolean2.set(true);
                return;
            }
            // The second flag is raised when mInvalidTop lies above the view's bottom edge.
            if (this.mInvalidTop < i) {
                atomicBoolean2.set(true);
            }
            // The first flag is raised when the view's top lies less than 30 dp above mInvalidTop.
            if (this.mInvalidTop - i2 > 0 && this.mInvalidTop - i2 < WwUtil.dip2px(30.0f)) {
                atomicBoolean.set(true);
            }
            // It is also raised when a positive mInvalidBottom lies below the view's top; with
            // bounds 1800 and 200, a view from 150 to 350 sets only the first flag, by this rule.
            if (this.mInvalidBottom > 0 && this.mInvalidBottom > i2) {
                atomicBoolean.set(true);
            }
            // z stays true only when the top lies below mInvalidBottom by less than 80 dp; then a
            // view ending less than 50 dp above mInvalidTop also raises the second flag.
            if (this.mInvalidBottom >= i2 || i2 - this.mInvalidBottom >= WwUtil.dip2px(80.0f)) {
                z = false;
            }
            if (z && this.mInvalidTop > i && this.mInvalidTop - i < WwUtil.dip2px(50.0f)) {
                atomicBoolean2.set(true);
            }
        } catch (Throwable t) {
            // A failure, such as from the provider, is logged and leaves the flags as set so far.
            Logger7.v(TAG, "judgeInvalidLocation", t.getMessage());
        }
    }

    /**
     * Delays the span click until the double-tap timeout has passed, so that a
     * second tap can cancel it.
     */
    public final boolean handleSpanClick(String url, final Intent intent) {
        // A null URL is consumed without any action.
        if (url == null) {
            Logger7.v(MessageItemTextView.TAG, "onSpanClick interrupt null url");
            return true;
        }
        // Time since the touch-down recorded in onTouchEvent.
        long uptimeMillis = SystemClock.uptimeMillis() - this.mLastTouchTime;
        // A pending message means this is a second tap inside the window: both taps are dropped
        // and the click is consumed.
        if (this.mHandler.hasMessages(1000)) {
            Logger7.v(MessageItemTextView.TAG, "onSpanClick interrupted check DOUBLE_TAP_TIMEOUT#2: ", UiConstants2.doubleTapTimeout, Long.valueOf(UiConstants2.doubleTapTimeout - uptimeMillis));
            cancelSingleTap();
            return true;
        } else if (180L < uptimeMillis) {
            Logger7.v(MessageItemTextView.TAG, "onSpanClick interrupted because of TAP_TIMEOUT: ", 180L, Long.valueOf(uptimeMillis));
            return true;
        } else {
            String str = null;
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                str = scheme.toLowerCase();
            }
            // Only schemes in UiConstants2.allowedSchemes, or any intent, are delayed; otherwise
            // false goes back and onLinkClick records no link click.
            if (!UiConstants2.allowedSchemes.contains(str) && intent == null) {
                Logger7.d(MessageItemTextView.TAG, "onSpanClick ret", false);
                return false;
            }
            // The delay is what remains of the double-tap window: a click 100 ms after touch-down
            // waits doubleTapTimeout minus 100 ms.
            long j = UiConstants2.doubleTapTimeout - uptimeMillis;
            Logger7.v(MessageItemTextView.TAG, "onSpanClick interrupted wait for check DOUBLE_TAP_TIMEOUT#1: ", UiConstants2.doubleTapTimeout, Long.valueOf(j));
            this.mHandler.removeMessages(1000);
            Message obtain = Message.obtain();
            obtain.what = 1000;
            // An empty URL marks an intent link, so the intent is posted; otherwise the URL string
            // is.
            obtain.obj = TextUtils.isEmpty(url) ? intent : url;
            this.mHandler.sendMessageDelayed(obtain, j);
            return true;
        }
    }

    public void setMessageListTopTipBar(boolean z) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Hidden content skips the helper's before and after hooks as well as the text.
        if (this.mHideContent) {
            return;
        }
        if (this.mLayoutHelper != null) {
            this.mLayoutHelper.beforeOnDraw(canvas);
        }
        super.onDraw(canvas);
        if (this.mLayoutHelper != null) {
            this.mLayoutHelper.afterOnDraw(canvas);
        }
    }

    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        if (this.mLayoutHelper != null) {
            this.mLayoutHelper.onSizeChanged(i, i2);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The masked action; 0 is ACTION_DOWN.
        int action = motionEvent.getAction() & 0xff;
        if (action == 0) {
            // A down with a link message pending is a second tap and cancels the first; otherwise
            // its time opens the tap window that handleSpanClick checks.
            if (!this.mHandler.hasMessages(1000)) {
                this.mLastTouchTime = SystemClock.uptimeMillis();
            } else {
                Logger7.v(TAG, "onTouchEvent disallow onSpanClick mSingleTapConfirmedHandler because of DOUBLE TAP");
                cancelSingleTap();
            }

            // Each down binds the shared selection helper to this view and closes any open
            // floating menu.
            updateSelectionOnTouch(motionEvent);
            CommonFloatMenuHelper menuHelper = CommonFloatMenuHelper.Companion.getInstanceRef().get();
            if (menuHelper != null) {
                menuHelper.hide();
            }
        }
        boolean z;
        try {
            // The gesture detector sees the event first, but its result does not change the return
            // value.
            if (!(this.mGestureDetectorRef == null || this.mGestureDetectorRef.get() == null)) {
                this.mGestureDetectorRef.get().onTouchEvent(motionEvent);
            }
            z = super.onTouchEvent(motionEvent);
        } catch (Throwable t) {
            // An exception from either handler is logged and reported as not handled.
            Logger3.E(TAG, "onTouchEvent", t);
            z = false;
        }
        return z;
    }


    /**
     * Refreshes mInvalidTop and mInvalidBottom from the provider; the flags are thrown away.
     */
    public void updateInvalidLocation() {
        judgeInvalidLocation(new AtomicBoolean(false), new AtomicBoolean(false));
    }

    /**
     * The helper is bound before it gets the touch point, in this view's coordinates, and both
     * flags.
     */
    public void updateSelectionOnTouch(MotionEvent motionEvent) {
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
        judgeInvalidLocation(atomicBoolean, atomicBoolean2);
        SelectableTextNewHelper.Companion helperCompanion = SelectableTextNewHelper.Companion;
        helperCompanion.bind(this);
        if (helperCompanion.getInstance() != null) {
            helperCompanion.getInstance().onTouchDown((int) motionEvent.getX(), (int) motionEvent.getY(), atomicBoolean.get(), atomicBoolean2.get());
        }
    }

    public void removeAutoLinkMask(int i) {
        this.mAutoLinkMask = (~i) & this.mAutoLinkMask;
    }

    @Override
    public boolean performLongClick() {
        // Selects all first when sub-selection is supported, then offers the mail menu for the
        // selected range; min and max are taken because the end may come before the start. If no
        // menu appears, the default long click, and with it the long-click proxy, runs.
        showSelectAll();
        int selectionEnd = getSelectionEnd();
        if (selectionEnd > 0) {
            int selectionStart = getSelectionStart();
            return showMailMenu(getText().subSequence(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd)).toString()) || super.performLongClick();
        }
        return super.performLongClick();
    }

    @Override
    public boolean onLinkClick(String str) {
        // Kept in mLinkClicked so the click proxy skips the ordinary click that follows a link
        // tap.
        this.mLinkClicked = handleSpanClick(str, null);
        return this.mLinkClicked;
    }

    public void setAutoLinkMaskCompat(int i) {
        this.mAutoLinkMask = i;
    }

    /** The kinds of links the text makes clickable (the auto-link mask; 256 = intent links). */
    public void setSpanFlags(int flags) {
        setAutoLinkMaskCompat(flags);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.mGestureDetectorRef = new WeakReference<>(gestureDetector);
    }

    public void setHideContent(boolean z) {
        this.mHideContent = z;
        invalidate();
    }

    public void setHighLightKey(String str) {
        this.highLightKey = str;
    }

    /**
     * Without a layout helper, as after the one-argument constructor, the colour is ignored.
     */
    @Override
    public void setHighlightColor(Integer num) {
        if (this.mLayoutHelper != null) {
            this.mLayoutHelper.setHighlightColor(num);
            invalidate();
        }
    }

    public void setIOnMessageLinkClickListener(MessageLinkClickListener listener) {
        this.mMessageLinkListener = listener;
    }

    /**
     * These stay until a provider writes non-zero values during judgeInvalidLocation.
     */
    public void setInvalidLocationToJudge(int i, int i2) {
        this.mInvalidTop = i;
        this.mInvalidBottom = i2;
    }

    public void setInvalidLocationToJudgeProvider(InvalidLocationProvider invalidLocationProvider) {
        this.mInvalidLocationProvider = invalidLocationProvider;
    }

    public void setItemDirection(boolean z) {
        SelectableTextNewHelper.Companion helperCompanion = SelectableTextNewHelper.Companion;
        if (helperCompanion.getInstance() != null) {
            helperCompanion.getInstance().setItemDirection(z);
        }
    }

    public void setLinkColor(int i, int i2) {
        this.mLinkTextColor = i;
        this.mLinkHighlightColor = i2;
    }

    public void setLinkFontSize(int i) {
        this.mLinkFontSize = i;
    }

    public void setNeedForceEventToParent(boolean z) {
        needForceEventToParent = z;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        // The proxy is made once and reads mClickListener at click time; a null listener removes
        // the proxy from the view.
        if (this.mClickProxy == null) {
            this.mClickProxy = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!MessageItemTextView.this.mLinkClicked && mClickListener != null) {
                        mClickListener.onClick(view);
                    }
                }
            };
        }
        super.setOnClickListener(onClickListener == null ? null : this.mClickProxy);
    }

    @Override
    public final void setOnLongClickListener(@Nullable View.OnLongClickListener onLongClickListener) {
        // Always installs the proxy, even for null, so the view stays long-clickable; the proxy
        // returns false when no listener is stored.
        this.mLongClickListener = onLongClickListener;
        super.setOnLongClickListener(this.mLongClickProxy);
    }

    public void setOnMessageIntentSpanLisener(MessageIntentSpanListener messageIntentSpanListener) {
        this.mIntentSpanListener = messageIntentSpanListener;
    }

    public void setSelectListener(OnTextSelectListener selectListener) {
        SelectableTextNewHelper.Companion helperCompanion = SelectableTextNewHelper.Companion;
        // Does nothing while no helper instance exists.
        if (helperCompanion.getInstance() != null) {
            helperCompanion.getInstance().setSelectListener(selectListener);
        }
    }

    /**
     * The selection told with its place in this view: the helper tells the selected text, and its
     * lines are measured here from the layout. The helper tells it again on each read of the
     * selection; a range already told is not told twice until the selection is cleared, so
     * reading it does not reopen the menu.
     */
    public void setSelectListener(final TextSelectListener selectListener) {
        toldAnchor = -1;
        toldMoved = -1;
        setSelectListener(selectListener == null ? null : new OnTextSelectListener() {
            @Override
            public void onTextSelected(CharSequence text) {
                CharSequence allText = getText();
                Layout layout = getLayout();
                int anchor = Selection.getSelectionStart(allText);
                int moved = Selection.getSelectionEnd(allText);
                // Nothing is told without a layout or a selection, or when the range equals the
                // last one told.
                if (layout == null || anchor < 0 || moved < 0 || (anchor == toldAnchor && moved == toldMoved)) {
                    return;
                }
                toldAnchor = anchor;
                toldMoved = moved;
                // Anchor 10 and moved 4 give start 4, end 10 and a reversed flag of true.
                int start = Math.min(anchor, moved);
                int end = Math.max(anchor, moved);
                int startLine = layout.getLineForOffset(start);
                int endLine = layout.getLineForOffset(end);
                int startX = (int) layout.getPrimaryHorizontal(start) + getTotalPaddingLeft();
                int startY = layout.getLineTop(startLine) + getTotalPaddingTop();
                int endX = (int) layout.getPrimaryHorizontal(end) + getTotalPaddingLeft();
                int endY = layout.getLineBottom(endLine) + getTotalPaddingTop();
                // After the coordinates come the line count, the height left below the last
                // selected line, and whether the moved end lies before the anchor.
                selectListener.onTextSelected(text, allText, startX, startY, endX, endY,
                        endLine - startLine + 1, getHeight() - endY, moved < anchor);
            }
        });
    }

    // The range last told by the listener that setSelectListener wraps.
    private int toldAnchor = -1;
    private int toldMoved = -1;

    public void setSubSelectTextSurpport(boolean z) {
        this.mSubSelectTextSupport = z;
    }

    @Override
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        super.setText(charSequence, bufferType);
        // When both hold, the view hands its touches to the pass-through method and stops claiming
        // focus and clicks.
        if (needForceEventToParent && getLinksClickable()) {
            setMovementMethod(PassThroughMovementMethod.getInstance());
            setFocusable(false);
            setClickable(false);
            setLongClickable(false);
        }
    }

    public void setTextWithFace(CharSequence charSequence) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // messageHelper formats expressions in a copy of the text before it is set.
        messageHelper.formatExpressionText(spannableStringBuilder, this);
        setText(spannableStringBuilder);
    }

    public void setUserSceneType(@NonNull UserSceneType userSceneType) {
        if (this.mMessageLinkListener != null) {
            this.mMessageLinkListener.setUserSceneType(userSceneType);
        }
    }

    public void setVid(long j, boolean z) {
        if (this.mMessageLinkListener != null) {
            this.mMessageLinkListener.setVid(j, z);
        }
    }

    public void showSelectAll() {
        // Only with sub-selection support; any failure in the helper is logged and swallowed.
        if (this.mSubSelectTextSupport) {
            try {
                if (SelectableTextNewHelper.Companion.getInstance() != null) {
                    SelectableTextNewHelper.Companion.getInstance().selectAll();
                }
            } catch (Throwable t) {
                Logger3.E(TAG, "showSelectAll", t.getMessage());
            }
        }
    }

    @Override
    public void w(Context context, AttributeSet attributeSet) {
        // After the base handling, only the mail-enabled flag (default false) is read from the
        // set; showMailMenu checks it.
        super.w(context, attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceIds14.messageItemTextViewAttrs);
            for (int i = 0; i < obtainStyledAttributes.getIndexCount(); i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == ResourceIds14.messageItemTextViewMailEnabled) {
                    this.mMailEnabled = obtainStyledAttributes.getBoolean(index, false);
                }
            }
            obtainStyledAttributes.recycle();
        }
    }

    public boolean isSelectable() {
        SelectableTextNewHelper.Companion helperCompanion = SelectableTextNewHelper.Companion;
        // Counts as selectable when no helper instance exists.
        return helperCompanion.getInstance() != null ? helperCompanion.getInstance().isSelectable() : true;
    }

}
