/*
 * Shows a voice-to-text transcription in processingLayout, revealing newly arrived text a few
 * characters at a time and then switching to a final result state. setProcessingText stores the
 * new target in mText, derives a per-tick character count in mIncrement and starts
 * refreshProcessingText. refreshProcessingText grows the shown text toward mText and posts message
 * 100 to handler every TEXT_INCREMENT_CONFIG.second milliseconds, and handleMessage runs the next
 * tick. setResultText cancels all pending ticks, shows the full text at once and makes
 * resultLayout visible with a tip. The handler is created in readAttributes and must exist before
 * either setter runs.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.ColorRes3;
import unnamed.HandlerManager;
import unnamed.Logger7;
import unnamed.MessageIntentSpanListener;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class VoiceTransformView extends BaseRelativeLayout implements Handler.Callback {

    /**
     * first is the number of ticks a newly arrived chunk is spread over, and second is the delay
     * in milliseconds between ticks; setProcessingText and refreshProcessingText both read it.
     */
    public static final Pair<Integer, Integer> TEXT_INCREMENT_CONFIG = new Pair<>(4, 300);

    /**
     * Delivers the delayed message 100 back to handleMessage, which continues the reveal after its
     * first step.
     */
    public Handler handler;
    /**
     * Holds the partly revealed text and later the final text; the current length of its text is
     * the reveal progress.
     */
    public TextView processingLayout;
    public TextView resultLayout;
    /**
     * Indicator shown while there is no text, and hidden once text or a result arrives.
     */
    public View processingText;

    // 待展示的文案
    public CharSequence mText;
    // 需要每次刷新显示的内容数量
    public int mIncrement;

    public VoiceTransformView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initViews() {
        super.initViews();
        processingLayout = findViewById(ViewIds4.voice_transform_text);
        processingText = findViewById(ViewIds4.voice_transform_processing);
        resultLayout = findViewById(ViewIds4.voice_transform_result);
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        refreshProcessingText();
        return true;
    }

    @Override
    public void readAttributes(Context context, AttributeSet attributeSet) {
        super.readAttributes(context, attributeSet);
        // Creates the handler with this view as its callback, so posted messages come back to
        // handleMessage.
        handler = HandlerManager.getInstance().createHandler(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.voice_transform_view, this);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        addStatesFromChildren();
    }

    public final void setProcessingTextSize(int size) {
        if (processingLayout instanceof MessageItemTextView) {
            ((MessageItemTextView) processingLayout).addAutoLinkMask(size);
        }
    }

    public final void setProcessingTextStyle(int style) {
        if (processingLayout instanceof MessageItemTextView) {
            ((MessageItemTextView) processingLayout).removeAutoLinkMask(style);
        }
    }

    /** Adds the auto-link mask flags to the processing text (MessageListCommonTranslateItemView's name). */
    public final void addTextFlags(int flags) {
        setProcessingTextSize(flags);
    }

    /** Removes the auto-link mask flags from the processing text. */
    public final void removeTextFlags(int flags) {
        setProcessingTextStyle(flags);
    }

    public final void setOnMessageIntentSpanLisener(MessageIntentSpanListener listener) {
        if (processingLayout instanceof MessageItemTextView) {
            ((MessageItemTextView) processingLayout).setOnMessageIntentSpanLisener(listener);
        }
    }

    /**
     * Takes the length currently shown, adds mIncrement, clamps the sum to the length of mText and
     * shows that prefix with its last three characters tinted as a cursor. It reschedules itself
     * until the shown text equals mText. Example: a 10-character mText with mIncrement 3 shows 3,
     * 6, 9 and then 10 characters, and the last step posts nothing.
     */
    public final void refreshProcessingText() {
        // 开始渐进显示文案
        CharSequence curText = StringUtils3.nonNullSequence(processingLayout.getText());
        int nextDisplayTextLength = Math.min(curText.length() + mIncrement, StringUtils3.safeLength(mText));
        CharSequence targetText = StringUtils3.toStringSafe(mText).substring(0, nextDisplayTextLength);
        SpannableStringBuilder newText = SpannableStringBuilder.valueOf(targetText);
        // 尾部三个字设置前景色
        StringUtils3.setForegroundColor(newText, Math.max(newText.length() - 3, 0), newText.length(), WwUtil.getColor(ColorRes3.voice_transform_cursor));
        Logger7.d("VoiceTransformResultView", "refreshProcessingText newText", newText,
                "curText", curText,
                "mText", mText);
        // TextUtils.equals compares characters only, so the tint spans do not prevent the match
        // that ends the loop.
        if (!TextUtils.equals(newText, mText)) {
            // 如果文案没有设置到最后一个，就下次继续
            handler.sendEmptyMessageDelayed(100, TEXT_INCREMENT_CONFIG.second);
        }

        processingLayout.setText(newText);
    }

    /**
     * Receives the whole transcript so far, not just the new part; a text that still contains the
     * previous mText and is not longer leaves the display untouched.
     */
    public void setProcessingText(CharSequence text) {
        text = StringUtils3.nonNullSequence(text);

        ViewUtil.setGone(resultLayout);
        if (TextUtils.isEmpty(text)) {
            mText = "";
            processingLayout.setText("");
            ViewUtil.setVisible(processingText);
        } else {
            ViewUtil.setGone(processingText);
        }
        // 新内容比原内容多出的字数
        int displayTextLength = Math.max(text.length() - StringUtils3.safeLength(mText), 0);
        // A longer text animates only its extra characters. A changed text that is not longer gets
        // mIncrement 1 below, and because the view is first reset to the longer old mText, the
        // clamp in refreshProcessingText shows the new text whole in one step.
        if (displayTextLength > 0 || !StringUtils3.containsSequence(text, mText)) {
            mIncrement = displayTextLength;
            Logger7.d("VoiceTransformResultView", "setProcessingText mIncrement", mIncrement,
                    "mText", mText,
                    "text", text);

            {
                // Showing the full old mText first makes the next reveal start from the end of the
                // previous text, even if its animation had not finished.
                processingLayout.setText(mText);
            }
            // 每次刷新显示的字符数
            mIncrement = Math.max(Math.round(mIncrement * 1.0f / TEXT_INCREMENT_CONFIG.first), 1);
            mText = StringUtils3.nonNullSequence(text);

            // Drops any pending tick so that only one reveal loop stays scheduled.
            handler.removeMessages(100);
            refreshProcessingText();
        }
    }

    public void setResultText(CharSequence text) {
        // Uses the default result tip string as the trailing text.
        setResultText(text, WwUtil.getString(ResourceIds11.voice_transform_result_tip));
    }

    /**
     * Puts the drawable at the left of resultLayout, with 0 meaning no drawable on the other
     * sides, and sets the text color.
     */
    public void setResultTextAttribuite(int resId, int color) {
        resultLayout.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        resultLayout.setTextColor(color);
    }

    public void setResultText(CharSequence text, CharSequence endTipText) {
        // A null token removes every pending message, which stops the reveal loop before the final
        // text is set.
        handler.removeCallbacksAndMessages(null);

        text = StringUtils3.nonNullSequence(text);

        ViewUtil.setVisible(resultLayout);
        ViewUtil.setGone(processingText);

        // mText is left as it was, so a later setProcessingText still compares against the last
        // processing text.
        processingLayout.setText(text);
        resultLayout.setText(endTipText);
    }

}
