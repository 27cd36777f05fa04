/*
 * Previews one emoji in the expression panel. It shows the gif view when the emoji is a decoded
 * gif and an empty view otherwise. setEmojiInfo records the current emoji, resets the gif view to
 * a placeholder, chooses which view to show and hands the emoji to the gif view. The gif view
 * reports back through onEmojiLoaded, which bindCallback registers in the constructor, and a
 * successful load for the current emoji switches to the gif view. The empty view is inflated from
 * its stub only the first time it must be shown.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.pb.emoji.ui.EmojiGifView;

import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;
import unnamed.ViewUtil;
import unnamed.EmojiLoadCallback;
import unnamed.ExpressionManager;
import unnamed.Logger7;

public class ExpressionPanelPreviewView extends RelativeLayout implements EmojiLoadCallback {

    public static final String TAG = ExpressionPanelPreviewView.class.getSimpleName();

    public EmojiGifView gifView;

    public EmojiInfo currentEmojiInfo;

    public View emptyView;

    public void onInit(Context context, AttributeSet attrs) {

    }


    public ExpressionPanelPreviewView(Context context) {
        this(context, null);
    }

    public ExpressionPanelPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        bindCallback();
    }

    public void initViews() {
        gifView = (EmojiGifView) ViewUtil.findViewByIdOrNull(this, ViewIds4.expressionPreviewGifView);
    }

    /**
     * Returns null until a call with create set to true has found or inflated the empty view from
     * its stub. setEmojiInfo passes true only when it needs to show that view.
     */
    public final View getEmptyView(boolean create) {
        if (emptyView == null) {
            if (create) {
                emptyView = ViewUtil.findOrInflate(this, ViewIds4.expressionPreviewEmptyStub, ViewIds4.expressionPreviewEmptyView);
            }
        }
        return emptyView;
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.expressionPreviewLayout, this);
    }

    @Override
    public void onEmojiLoaded(EmojiInfo emojiInfo, boolean success) {
        Logger7.d(TAG, "onResult", emojiInfo, success);
        // Results are matched to currentEmojiInfo by md5, so a load that finishes after its emoji
        // was replaced does not change the views. A failed load leaves both views as they are.
        if (emojiInfo != null && TextUtils.equals(EmojiInfo.getMd5(emojiInfo), EmojiInfo.getMd5(currentEmojiInfo))) {
            if (success) {
                ViewUtil.setGone(getEmptyView(false));
                ViewUtil.setVisible(gifView);
            }
        }
    }

    public void bindCallback() {
        gifView.setCallback(this);
    }

    public void setEmojiInfo(EmojiInfo emojiInfo) {
        // The placeholder is set before the null check, so a null emoji still replaces the
        // previous picture.
        gifView.setImageResource(DrawableRes2.expressionPreviewPlaceholder);
        // Stored even when null. This replaces the emoji that onEmojiLoaded compares results
        // against.
        currentEmojiInfo = emojiInfo;
        if (null == emojiInfo) {
            Logger7.d(TAG, "setEmojiInfo", "null == emojiInfo");
            return;
        }

        // A gif that is not decoded yet is looked up again by its md5 through ExpressionManager.
        // The checks below and the gif view use the object that lookup returns.
        if (!emojiInfo.isDecoded() && emojiInfo.isGif()) {
            emojiInfo = ExpressionManager.getEmojiInfo(EmojiInfo.getMd5(emojiInfo));
        }
        Logger7.d(TAG, "setEmojiInfo", emojiInfo);

        // For anything other than a decoded gif, the empty view is inflated if needed and shown.
        // The gif view then stays hidden until onEmojiLoaded reports success for this emoji.
        if (emojiInfo.isDecoded() && emojiInfo.isGif()) {
            ViewUtil.setGone(getEmptyView(false));
            ViewUtil.setVisible(gifView);
        } else {
            ViewUtil.setVisible(getEmptyView(true));
            ViewUtil.setGone(gifView);
        }
        gifView.setEmojiInfo(emojiInfo);
    }
}
