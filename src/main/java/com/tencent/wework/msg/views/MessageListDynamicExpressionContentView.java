/*
 * Shows an emoji message body either as an EmojiGifView or as a fallback view that is created on
 * demand, and sizes itself so the emoji fits the gif view's store size. readAttributes picks the
 * layout, createContentView inflates it into this layout, and initViews finds the gif view;
 * onMeasure dereferences emojiView, so initViews must run before the first measure. setEmojiInfo
 * registers this view as the gif view's callback, shows one of the two views depending on whether
 * the info is decoded, and passes the info on. onResult then switches to the gif view once a
 * non-null result arrives.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.pb.emoji.ui.EmojiGifView;
import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.DimenRes2;
import unnamed.EmojiLoadCallback;
import unnamed.Logger6;
import unnamed.MessageStateStyleable;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListDynamicExpressionContentView extends BaseRelativeLayout implements EmojiLoadCallback {
    public static final String TAG = MessageListDynamicExpressionContentView.class.getSimpleName();
    /**
     * Set by initViews and null until then.
     */
    public EmojiGifView emojiView;
    /**
     * Stays null until getFallbackView(true) runs, and is kept after that.
     */
    public View fallbackView;
    /**
     * Layout that createContentView inflates; readAttributes sets a default and may override it.
     */
    public int layoutResId;
    /**
     * Pixel width that onMeasure adds only when it has to scale the emoji down.
     */
    public int extraWidth;

    public MessageListDynamicExpressionContentView(Context context) {
        super(context);
    }

    public MessageListDynamicExpressionContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        emojiView = (EmojiGifView) findViewById(ViewIds4.emojiGifView);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs) {
        extraWidth = this.getResources().getDimensionPixelSize(DimenRes2.expressionExtraWidth);
        layoutResId = ResourceIds6.dynamicExpressionContentLayout;
        // With null attrs the default layout is kept.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, MessageStateStyleable.dynamicExpressionContentView);
            // Loops over the attributes actually present; only the layout attribute is read, and
            // the current default is the fallback for getResourceId.
            for (int i = 0; i < ta.getIndexCount(); i++) {
                int i1 = ta.getIndex(i);
                if (i1 == MessageStateStyleable.dynamicExpressionContentView_layout) {
                    layoutResId = ta.getResourceId(i1, layoutResId);
                }
            }
            // The TypedArray must not be used after recycle.
            ta.recycle();
        }
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater) {
        // With this as root the inflated views attach as children of this layout.
        return layoutInflater.inflate(layoutResId, this);
    }

    public EmojiGifView getEmojiViewControl() {
        return emojiView;
    }

    @Override
    public void onResult(EmojiInfo emojiInfo, boolean isCustomEmoji) {
        // A null result is ignored, so whichever view setEmojiInfo showed stays visible.
        if (emojiInfo != null) {
            // Undecoded info is only logged; the visibility switch below still happens.
            if (!emojiInfo.isDecoded()) {
                Logger6.d(TAG, "onResult", emojiInfo, "isgif", emojiInfo.isGif());
            }
            // Passing false avoids inflating a fallback just to hide it; a fallback that was never
            // created is passed as null.
            ViewUtil.setGone(getFallbackView(false));
            ViewUtil.setVisible(getEmojiViewControl());
        }
    }

    public final View getFallbackView(boolean upsert) {
        // With upsert false this returns the current field, possibly null; with true it is found
        // or inflated from the stub once.
        if (this.fallbackView == null && upsert) {
            this.fallbackView = ViewUtil.findOrInflate(this, ViewIds4.fallbackStub, ViewIds4.fallbackView);
        }
        return fallbackView;
    }

    public void setPlaying(boolean playing) {
    }

    public boolean isFallbackVisible() {
        return ViewUtil.isVisible(getFallbackView(false));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int sizeMode  = View.MeasureSpec.getMode(widthMeasureSpec);
        int maxGifRectSize = emojiView.getEmojiStoreViewSize();
        // Without layout params, the width is capped at the smaller of the parent width and the
        // store size, and the parent's mode is kept.
        if (getLayoutParams() == null) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(
                    Math.min(maxSize, maxGifRectSize), sizeMode),
                    heightMeasureSpec);
        } else {
            int emojiWidth = getLayoutParams().width;
            int emojiHeight = getLayoutParams().height;
            if (emojiWidth > 0 && emojiHeight > 0) {
                // Scale the larger side down to the store view size, keeping the aspect ratio
                boolean isPlaceHolder = false;
                // Example with store size 240: 400x200 becomes height 200*240/400 = 120 and width
                // 240, then extraWidth is added. A square emoji takes this branch.
                if (emojiWidth >= emojiHeight) {
                    if (emojiWidth > maxGifRectSize) {
                        emojiHeight = (int) (emojiHeight * maxGifRectSize * 1.0F / emojiWidth);
                        emojiWidth = maxGifRectSize;
                        isPlaceHolder = true;
                    }
                } else if (emojiHeight > maxGifRectSize) {
                    emojiWidth = (int) (emojiWidth * maxGifRectSize * 1.0F / emojiHeight);
                    emojiHeight = maxGifRectSize;
                    isPlaceHolder = true;
                }
                // Only a scaled emoji gets EXACTLY specs; one that already fits keeps the parent's
                // specs.
                if (isPlaceHolder) {
                    emojiWidth += extraWidth;
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(emojiWidth, MeasureSpec.EXACTLY);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(emojiHeight, MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                // A non-positive width or height ends up here. A negative width uses the parent
                // size, and a width of 0 stays 0 after the min.
                super.onMeasure(MeasureSpec.makeMeasureSpec(
                        Math.min(emojiWidth < 0 ? maxSize : emojiWidth, maxGifRectSize), sizeMode),
                        heightMeasureSpec);
            }
        }
    }

    public void setEmojiInfo(EmojiInfo emojiInfo, boolean isCustomEmoji) {
        // The callback is set on every call so that onResult reaches this view.
        getEmojiViewControl().setCallback(this);
        // Null or undecoded info shows the fallback, creating it if needed.
        if (emojiInfo != null && emojiInfo.isDecoded()) {
            ViewUtil.setGone(getFallbackView(false));
            ViewUtil.setVisible(getEmojiViewControl());
        } else {
            ViewUtil.setVisible(getFallbackView(true));
            ViewUtil.setGone(getEmojiViewControl());
        }
        // The info is passed on even when it is null.
        getEmojiViewControl().setEmojiInfo(emojiInfo);
    }
}
