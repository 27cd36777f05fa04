/*
 * Shows message text whose links, phone numbers, mail addresses and intent spans respond to taps,
 * while keeping double taps and long presses from firing a link. A touch-down records its time,
 * and link spans call back into onUrlSpanClick or onIntentSpanClick, which both feed onSpanClick.
 * onSpanClick does not act at once: it posts a delayed message to singleTapHandler, and a second
 * touch-down that arrives while that message is pending cancels it as a double tap. When the
 * message is delivered, it goes to the link listener by scheme, or to the intent-span listener and
 * then to an activity start. A long press on a selected mail address can instead offer a copy
 * dialog when copyEnabled was set from XML.
 */
package com.tencent.wework.msg.views.span;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomListDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogListItem;
import unnamed.DialogUtil;
import unnamed.LinkClickHandler;
import unnamed.LinkMovementHelper;
import unnamed.Logger;
import unnamed.MessageIntentSpanListener;
import unnamed.MessageLinkClickListener;
import unnamed.MessageStateStyleable;
import unnamed.ResourceIds;
import unnamed.SpanClickHandler;
import unnamed.UiConstants;

public class SpanEditText extends WwEmojiconEditText implements SpanClickHandler {

    public static final String TAG = SpanEditText.class.getSimpleName();
    /**
     * Used only as the Message.what code that marks a pending single tap, not as a count.
     */
    private static final int PRIORITY_MULTI_CALL_CNT = 1000;
    /**
     * A span release more than 180 ms after touch-down is treated as a press, not a tap, and opens
     * nothing.
     */
    private static final long TAP_TIMEOUT = 180L;

    public MessageLinkClickListener messageLinkClickListener;
    public MessageIntentSpanListener intentSpanListener;

    public int linkTextColor = UiConstants.DEFAULT_LINK_COLOR;
    public int linkHighlightColor = 0;
    /**
     * Runs after the super constructor, so it adds the extra link kinds to whatever mask the view
     * already has.
     */
    public int autoLinkMask = getAutoLinkMask() | UiConstants.EXTRA_AUTO_LINK_MASK;
    public boolean copyEnabled;

    /**
     * Uptime of the last touch-down that started a tap; onSpanClick measures its delays from this
     * value.
     */
    public long touchDownTime = 0;
    public boolean needForceEventToParent = false;

    public SpanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        setMovementMethod(LinkMovementHelper.getInstance());
        // With a non-Activity context no default link listener exists, so link taps do nothing
        // until one is set.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            messageLinkClickListener = new LinkClickHandler(activity);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A pending tap message means this down is the second tap of a pair, so the first
                // tap is dropped and the time is cleared.
                if (!singleTapHandler.hasMessages(PRIORITY_MULTI_CALL_CNT)) {
                    touchDownTime = SystemClock.uptimeMillis();
                } else {
                    // 如果双击，则不回调点击事件
                    Logger.v(TAG,
                            "onTouchEvent disallow onSpanClick mSingleTapConfirmedHandler because of DOUBLE TAP");
                    resetTapState();
                }
                break;
        }

        // Any exception from the superclass's touch handling is swallowed, and the event is
        // reported as not handled.
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean performLongClick() {
        // Selection start may lie after the end, so the bounds are put in order before the
        // substring is taken.
        int start = Math.min(getSelectionStart(), getSelectionEnd());
        int end = Math.max(getSelectionStart(), getSelectionEnd());
        // Only a selection reaching past index 0 is checked for a mail address; otherwise the
        // normal long click runs.
        if (end > 0) {
            return showMailActionDialog(getText().subSequence(start, end).toString())
                    || super.performLongClick();
        }
        return super.performLongClick();
    }

    /**
     * Clearing the message also clears touchDownTime, so the next span release measures from 0 and
     * fails the 180 ms test until a new down is seen.
     */
    public final void resetTapState() {
        singleTapHandler.removeMessages(PRIORITY_MULTI_CALL_CNT);
        touchDownTime = 0;
    }

    public Handler singleTapHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (PRIORITY_MULTI_CALL_CNT != msg.what) {
                return;
            }
            Logger.d(TAG, "handleMessage", msg.obj);
            Object link = msg.obj;
            if (link instanceof String) {
                String linkString = (String) link;
                // "tel:" and "mailto:" links lose their scheme before being handed on, so
                // "tel:123" reaches onPhoneClick as "123". Any other scheme is passed on whole
                // only when it starts with "http".
                if (messageLinkClickListener != null && !TextUtils.isEmpty(linkString)) {
                    // 处理单击事件
                    final String lower = linkString.toLowerCase();
                    if (lower.startsWith("tel:")) {
                        String number = Uri.parse(linkString).getSchemeSpecificPart();
                        messageLinkClickListener.onPhoneClick(number);
                    } else if (lower.startsWith("mailto:")) {
                        String mail = Uri.parse(linkString).getSchemeSpecificPart();
                        messageLinkClickListener.onMailClick(mail);
                    } else if (lower.startsWith("http") || lower.startsWith("https")) {
                        messageLinkClickListener.onUrlClick(linkString);
                    }
                }
            } else if (link instanceof Intent) {
                Intent intent = (Intent) link;
                // The span name was put on the intent by onIntentSpanClick, since the message
                // carries only the intent.
                String spanName = intent
                        .getStringExtra("internal_extra_key_intent_span_name");
                boolean isHandled = false;
                if (intentSpanListener != null) {
                    isHandled = intentSpanListener.onIntentSpanClick(intent, spanName);
                }
                // The intent starts an activity only when no listener is set or the listener
                // returns false.
                if (!isHandled) {
                    WwUtil.startActivity(getContext(), intent);
                }
            }
        }
    };

    /**
     * using compatible method to get auto link mask
     */
    public int getAutoLinkMaskCompat() {
        return autoLinkMask;
    }

    @Override
    public boolean onUrlSpanClick(String url) {
        return onSpanClick(url, null);
    }

    @Override
    public boolean onIntentSpanClick(Intent intent, String spanName) {
        if (intent != null) {
            intent.putExtra("internal_extra_key_intent_span_name", spanName);
        }
        // An empty url makes onSpanClick carry the intent instead of the url in the delayed
        // message.
        return onSpanClick("", intent);
    }


    public final boolean onSpanClick(String url, Intent intent) {
        // Returning true marks the touch as handled, so a null url is swallowed instead of falling
        // through to default handling.
        if (url == null) {
            Logger.v(TAG, "onSpanClick interrupt null url");
            return true;
        }

        long timeDiff = SystemClock.uptimeMillis() - touchDownTime;

        // A second span click while the first is still pending cancels both taps, so neither link
        // opens.
        if (singleTapHandler.hasMessages(PRIORITY_MULTI_CALL_CNT)) {
            Logger.v(TAG,
                    "onSpanClick interrupted check DOUBLE_TAP_TIMEOUT#2: ",
                    UiConstants.DOUBLE_TAP_TIMEOUT,
                    UiConstants.DOUBLE_TAP_TIMEOUT - timeDiff);
            resetTapState();
            return true;
        }
        if (TAP_TIMEOUT < timeDiff) {
            Logger.v(TAG, "onSpanClick interrupted because of TAP_TIMEOUT: ", TAP_TIMEOUT,
                    timeDiff);
            return true;
        }

        String scheme = Uri.parse(url).getScheme();
        if (scheme != null) {
            scheme = scheme.toLowerCase();
        }
        // Links whose scheme is not in the clickable set return false and are left to default
        // handling, but any intent span goes on regardless of its scheme.
        if (!UiConstants.CLICKABLE_SCHEMES.contains(scheme) && intent == null) {
            Logger.d(TAG, "onSpanClick ret", false);
            return false;
        }

        // 处理点击事件
        long delay = UiConstants.DOUBLE_TAP_TIMEOUT - timeDiff;
        Logger.v(TAG, "onSpanClick interrupted wait for check DOUBLE_TAP_TIMEOUT#1: ",
                UiConstants.DOUBLE_TAP_TIMEOUT,
                delay);
        // Only one tap can be pending at a time; a new one replaces the old one.
        singleTapHandler.removeMessages(PRIORITY_MULTI_CALL_CNT);
        Message msg = Message.obtain();
        msg.what = PRIORITY_MULTI_CALL_CNT;
        msg.obj = TextUtils.isEmpty(url) ? intent : url;
        singleTapHandler.sendMessageDelayed(msg, delay);

        // 返回true表示已处理事件
        return true;
    }

    public void setLinkColor(int textColor, int highlightColor) {
        linkTextColor = textColor;
        linkHighlightColor = highlightColor;
    }

    public void setAutoLinkMaskCompat(int mask) {
        autoLinkMask = mask;
    }

    public void setOnMessageIntentSpanLisener(MessageIntentSpanListener listener) {
        intentSpanListener = listener;
    }

    public void setIOnMessageLinkClickListener(MessageLinkClickListener listener) {
        messageLinkClickListener = listener;
    }

    /**
     * Forwards to the link listener with no null check, so a listener must exist first.
     */
    public void setUserSceneType(@NonNull UserSceneType sceneType) {
        messageLinkClickListener.setUserSceneType(sceneType);
    }

    @Override
    public void onEmojiconsReady(SpannableStringBuilder source) {
        // 设置链接可点击
        setLinksClickable(true);
        // 把链接处理器生成的可以点击的url加上
        WwLinkify.addLinks(source, autoLinkMask, linkTextColor,
                linkHighlightColor, 0, this);
    }

    @Override
    public boolean needsEmojiconUpdate(CharSequence text) {
        // With no link kinds enabled, or empty text, link processing is skipped.
        if (autoLinkMask == 0) {
            return false;
        }

        return text != null && text.length() > 0;
    }

    public void setNeedForceEventToParent(boolean forceEventToParent) {
        needForceEventToParent = forceEventToParent;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        // Applied after every setText: with clickable links, the view stops taking focus, clicks
        // and long clicks, while the movement method still handles taps on links.
        if (needForceEventToParent) {
            if (getLinksClickable()) {
                setMovementMethod(LinkMovementHelper.getInstance());
                setFocusable(false);
                setClickable(false);
                setLongClickable(false);
            }
        }
    }

    public boolean showMailActionDialog(final String mailLink) {
        if (!copyEnabled) {
            return false;
        }
        // A selection that is not a mail address is left to the default long click.
        if (!WwUtil.isEmail(mailLink)) {
            return false;
        }
        List<DialogListItem> items = new ArrayList<>();
        items.add(new DialogListItem(WwUtil.getString(ResourceIds.copy), 0));

        DialogUtil.showListDialog(getContext(), mailLink, items,
                new CustomListDialog.ListItemClickListener() {
                    @Override
                    public void onListItemClick(DialogListItem item) {
                        // The one list item copies the address; the item argument is not read
                        // because only one choice exists.
                        WwUtil.copyToClipboard("mail", mailLink);
                    }
                });
        return true;
    }

    @Override
    public void i(Context context, AttributeSet attrs) {
        // Only attributes present in the XML are visited, so copyEnabled stays false unless it is
        // set there.
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs,
                    MessageStateStyleable.styleableAttrs);
            for (int i = 0; i < arr.getIndexCount(); i++) {
                int idx = arr.getIndex(i);
                if (idx == MessageStateStyleable.copyEnabledIndex) {
                    copyEnabled = arr.getBoolean(idx, false);
                }
            }
            arr.recycle();
        }
    }
}
