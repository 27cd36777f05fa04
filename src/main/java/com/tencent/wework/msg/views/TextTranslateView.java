/*
 * Shows text that is being processed and its result, with selection handling for the text. Every
 * touch is intercepted here. On a down event the view checks whether its top or bottom edge lies
 * beyond the hidden screen bounds given by invalidLocationProvider, passes the touch and those two
 * flags to SelectableTextNewHelper bound to processingLayout, and hides any open floating menu.
 * setResultText first sizes processingLayout through updateWidth, with padding and a maximum width
 * that depend on whether the bubble is the user's own, and then lets the parent show the result.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.wework.common.model.CommonFloatMenuHelper;
import com.tencent.wework.common.selectable.SelectableTextNewHelper;
import com.tencent.wework.common.utils.WwUtil;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DimenRes2;
import unnamed.Logger3;
import unnamed.MailCardMessageUtil;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewUtil;

public class TextTranslateView extends VoiceTransformView {

    /**
     * 不可见顶部的坐标
     */
    public int invalidTop = 0;
    /**
     * 不可见底部的坐标
     */
    public int invalidBottom = 0;

    /**
     * Fills in the hidden top and bottom coordinates on each down event; while it is null, or when
     * it reports 0, the last stored invalidTop and invalidBottom stay in use.
     */
    public MessageItemTextView.InvalidLocationProvider invalidLocationProvider = null;

    public TextTranslateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createContentView(final LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.textTranslateLayout, this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture to onTouchEvent, so child views never receive
        // touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The mask removes the pointer index, so a down event is recognised whatever its pointer
        // bits.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleSelectTouch(event);
                CommonFloatMenuHelper helper = CommonFloatMenuHelper.Companion.getInstanceRef().get();
                if (helper != null) {
                    helper.hide();
                }
                break;
        }
        // Every event, including the handled down event, still goes to the parent handler.
        return super.onTouchEvent(event);
    }

    /**
     * 判断当前view在屏幕中是否被别的view遮挡
     * @param outInvalidBottom 底部是否被遮挡
     * @param outInvalidTop 顶部是被遮挡
     */
    public void judgeInvalidLocation(AtomicBoolean outInvalidBottom, AtomicBoolean outInvalidTop) {
        // Any Throwable is caught and logged, and the flags keep the values set before the error.
        try {

            int[] locationArray = new int[2];
            getLocationOnScreen(locationArray);

            int height = getMeasuredHeight();
            int tvBottom = locationArray[1] + height;
            int tvTop = locationArray[1];

            // A value of 0 from the provider means "not given"; the stored field then keeps its
            // earlier value.
            AtomicInteger localInvalidTop = new AtomicInteger(0);
            AtomicInteger localInvalidBottom = new AtomicInteger(0);
            if (invalidLocationProvider != null) {
                invalidLocationProvider.fillInvalidLocation(localInvalidTop, localInvalidBottom);
            }

            if (localInvalidTop.get() != 0) {
                invalidTop = localInvalidTop.get();
            }

            if (localInvalidBottom.get() != 0) {
                invalidBottom = localInvalidBottom.get();
            }

            //判断 这个TextView 是否能正常选择
            if (height >= (invalidTop - invalidBottom)) {
                //看不见
                outInvalidBottom.set(true);
                // The view is at least as tall as the visible band, so both edges start out marked
                // hidden. Example: invalidBottom 200, invalidTop 1800, height 1700, tvTop 250,
                // tvBottom 1950. tvTop > 200 clears the bottom flag; 1950 is not below 1800 - 300
                // = 1500, so the top flag stays set.
                outInvalidTop.set(true);
                if (tvTop > invalidBottom) {
                    outInvalidBottom.set(false);
                }
                if (tvBottom < invalidTop - 300) {
                    outInvalidTop.set(false);
                }
            } else {
                //只是部分不可见
                if (invalidTop < tvBottom) {
                    // In this branch flags are only ever set to true, so callers must pass them in
                    // as false; handleSelectTouch does this.
                    outInvalidTop.set(true);
                }

                // A top edge less than 30dp above invalidTop also marks the bottom flag.
                if (invalidTop - tvTop > 0 && invalidTop - tvTop < WwUtil.dip2px(30f)) {
                    outInvalidBottom.set(true);
                }
                if (invalidBottom > 0 && invalidBottom > tvTop) {
                    outInvalidBottom.set(true);
                }

                // The top flag is also set when the top edge is less than 80dp below invalidBottom
                // and the bottom edge is less than 50dp above invalidTop.
                if (invalidBottom < tvTop && tvTop - invalidBottom < WwUtil.dip2px(80f)) {
                    if (invalidTop > tvBottom && invalidTop - tvBottom < WwUtil.dip2px(50f)) {
                        outInvalidTop.set(true);
                    }
                }
            }


        } catch (Throwable e) {
            Logger3.E("TextTranslateView", "judgeInvalidLocation", e.getMessage());
        }
    }

    /**
     * Fresh false flags are filled by judgeInvalidLocation before the helper sees the touch.
     */
    public void handleSelectTouch(MotionEvent event) {
        AtomicBoolean outInvalidBottom = new AtomicBoolean(false);
        AtomicBoolean outInvalidTop = new AtomicBoolean(false);
        judgeInvalidLocation(outInvalidBottom, outInvalidTop);
        SelectableTextNewHelper.Companion selectionHelper = SelectableTextNewHelper.Companion;
        // Binding to processingLayout comes first, so getInstance is read after that binding.
        selectionHelper.bind(processingLayout);
        if (selectionHelper.getInstance() != null) {
            selectionHelper.getInstance().onTouchDown((int) event.getX(), (int) event.getY(), outInvalidBottom.get(), outInvalidTop.get());
        }
    }

    /**
     * Example for self: selfBubbleLeft 20, selfBubbleRight 40, bubbleOffset 10 and
     * selfBubbleMaxWidth 600 give left 20 and right 30, so maxWidth = 600 - 20 - 30 - 10 = 540.
     */
    public final void updateWidth(boolean self, int maxWidthFromJni) {
        int left = 0;
        if (self) {
            left = WwUtil.getDimensionPixelSize(DimenRes2.selfBubbleLeft);
        } else {
            left = WwUtil.getDimensionPixelSize(DimenRes2.otherBubbleLeft) - WwUtil.getDimensionPixelSize(DimenRes2.bubbleOffset);
        }

        int right = 0;
        if (self) {
            right = WwUtil.getDimensionPixelSize(DimenRes2.selfBubbleRight) - WwUtil.getDimensionPixelSize(DimenRes2.bubbleOffset);
        } else {
            right = WwUtil.getDimensionPixelSize(DimenRes2.otherBubbleRight);
        }

        // The current vertical padding is kept; only the left and right padding change.
        int top = processingLayout.getPaddingTop();
        int bottom = processingLayout.getPaddingBottom();
        ViewUtil.setPadding(processingLayout, left, top, right, bottom);

        int maxWidth = 0;

        // The width from the caller is used only when MailCardMessageUtil.isEnabled and the value
        // is at least 1; 0 or less falls back to the dimension-based width.
        if (MailCardMessageUtil.isEnabled() && maxWidthFromJni >= 1) {
            maxWidth = maxWidthFromJni;
        } else if (self) {
            maxWidth = WwUtil.getDimensionPixelSize(DimenRes2.selfBubbleMaxWidth) - left - right;
            maxWidth -= WwUtil.getDimensionPixelSize(DimenRes2.bubbleOffset);
        } else {
            maxWidth = WwUtil.getDimensionPixelSize(DimenRes2.otherBubbleMaxWidth) - left - right;
            maxWidth -= WwUtil.getDimensionPixelSize(DimenRes2.bubbleOffset);
        }

        processingLayout.setMaxWidth(maxWidth);
    }

    public void setInvalidLocationToJudgeProvider(MessageItemTextView.InvalidLocationProvider invalidLocationProvider) {
        this.invalidLocationProvider = invalidLocationProvider;
    }

    @Override
    public void setProcessingText(CharSequence text) {
        // Text is trimmed first; text that ends up empty stores "" in mText and shows an empty
        // processing layout.
        CharSequence processText = StringUtils3.trim(text);

        // The result layout is always hidden, so only the processing text shows after this call.
        ViewUtil.hide(resultLayout);
        if (TextUtils.isEmpty(processText)) {
            mText = "";
            processingLayout.setText("");
            ViewUtil.show(processingLayout);
        } else {
            mText = processText.toString();
            processingLayout.setText(processText);
            ViewUtil.show(processingLayout);
        }
    }

    public void setResultText(
            CharSequence processText,
            CharSequence result,
            boolean self,
            int maxWidthFromJni) {

        // Width and padding are set before the parent places the text, so the text is laid out
        // with the new limits.
        updateWidth(self, maxWidthFromJni);
        super.setResultText(processText, result);

    }

}
