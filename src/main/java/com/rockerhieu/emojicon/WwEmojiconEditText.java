/*
 * Edit text that turns emoji text into drawable spans on each text change and makes keyboard
 * deletions remove whole emoji spans. emojiconSize comes from the EMOJICON size attribute or falls
 * back to 1.25 times the text size. updateEmojicons normally adds spans to the live Editable in
 * place. When needsEmojiconUpdate returns true, it builds a copy, lets onEmojiconsReady adjust it,
 * then sets it as the text. isUpdating blocks the onTextChanged call that this setText triggers.
 */
package com.rockerhieu.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.tencent.wework.common.views.ConfigurableEditText;

import unnamed.AttrIdConstants;
import unnamed.EmojiconSpanHelper;

public class WwEmojiconEditText extends ConfigurableEditText {
    public int emojiconAlignment;
    public int emojiconSize;
    public int textSizeInt;
    public boolean useSystemDefault = false;
    public boolean isUpdating = false;

    /**
     * Mutable start/end pair that expandRangeToSpans reads and overwrites in place.
     */
    public static class SpanRange {
        public int end;
        public int start;

        public SpanRange(int i, int i2) {
            this.start = i;
            this.end = i2;
        }
    }

    /**
     * Wraps the keyboard's connection so that deleting text near an emoji removes the whole span
     * rather than part of it.
     */
    public class EmojiconInputConnection extends InputConnectionWrapper {
        public EmojiconInputConnection(InputConnection inputConnection, boolean z) {
            super(inputConnection, z);
        }

        @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
        public boolean deleteSurroundingText(int i, int i2) {
            // If anything below throws, the original counts are passed on unchanged.
            try {
                Editable editableText = WwEmojiconEditText.this.getEditableText();
                int selectionStart = WwEmojiconEditText.this.getSelectionStart();
                int selectionEnd = WwEmojiconEditText.this.getSelectionEnd();
                // Example: cursor at 10, deleting 1 before gives 9..10; an emoji span at 8..10
                // widens it to 8..10, so 2 characters before and 0 after are deleted.
                SpanRange spanRange = new SpanRange(selectionStart - i, selectionEnd + i2);
                WwEmojiconEditText.expandRangeToSpans(editableText, spanRange, DynamicDrawableSpan.class);
                int i3 = selectionStart - spanRange.start;
                i2 = spanRange.end - selectionEnd;
                i = i3;
            } catch (Exception unused) {
            }
            return super.deleteSurroundingText(i, i2);
        }

        @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
        public boolean sendKeyEvent(KeyEvent keyEvent) {
            if (keyEvent.getAction() == 0) {
                keyEvent.getKeyCode();
            }
            return super.sendKeyEvent(keyEvent);
        }
    }

    /**
     * Emoji spans are drawn at this multiple of the text size, the default rate of
     * ConfigurableTextView.
     */
    public float getDrawableSpanScalRate() {
        return 1.25f;
    }

    public WwEmojiconEditText(Context context) {
        super(context);
        // Example: text size 40px gives Math.round(50.0) = 50.
        this.emojiconSize = Math.round(getTextSize() * getDrawableSpanScalRate());
        this.textSizeInt = (int) getTextSize();
    }

    // Widens the range so that it covers every span of the given type it touches.
    public static <T> void expandRangeToSpans(Editable editable, SpanRange spanRange, Class<T> cls) {
        int i2 = spanRange.start;
        int i3 = spanRange.end;
        // Only spans of the requested class that the platform reports for this slice are
        // considered.
        Object[] spans = editable.getSpans(i2, i3, cls);
        if (spans == null || spans.length <= 0) {
            return;
        }
        for (int i4 = 0; i4 < spans.length; i4++) {
            int spanStart = editable.getSpanStart(spans[i4]);
            int spanEnd = editable.getSpanEnd(spans[i4]);
            // A span ending at or before start pulls start back to the span's start; one starting
            // at or after end pushes end out; an overlapping one takes the union. Example: range
            // 9..10 with span 8..9 becomes 8..10.
            if (spanEnd <= i2) {
                i2 = spanStart;
            } else if (spanStart >= i3) {
                i3 = spanEnd;
            } else {
                i2 = Math.min(spanStart, i2);
                i3 = Math.max(spanEnd, i3);
            }
        }
        spanRange.start = i2;
        spanRange.end = i3;
    }

    public final void initAttributes(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, AttrIdConstants.EMOJICON);
        int dimension = (int) obtainStyledAttributes.getDimension(AttrIdConstants.EMOJICON_SIZE, 0.0f);
        this.emojiconSize = dimension;
        // A missing attribute yields 0, so any size below 1 falls back to 1.25 times the text
        // size.
        if (dimension < 1) {
            this.emojiconSize = Math.round(getTextSize() * getDrawableSpanScalRate());
        }
        // Alignment defaults to 1 when the attribute is absent.
        this.emojiconAlignment = obtainStyledAttributes.getInt(AttrIdConstants.EMOJICON_ALIGNMENT, 1);
        this.useSystemDefault = obtainStyledAttributes.getBoolean(AttrIdConstants.EMOJICON_USE_SYSTEM_DEFAULT, false);
        // TypedArray must be recycled once read.
        obtainStyledAttributes.recycle();
        this.textSizeInt = Math.round(getTextSize());
        // Re-setting the text fires onTextChanged, which applies spans with the sizes just read.
        setText(getText());
    }

    public final void updateEmojicons() {
        // Stops recursion from the setText below, which fires onTextChanged again.
        if (this.isUpdating) {
            return;
        }
        Editable text = getText();
        if (!needsEmojiconUpdate(text)) {
            EmojiconSpanHelper.addEmojiconSpansSimple(getContext(), getText(), this.emojiconSize, this.emojiconAlignment, this.textSizeInt, this.useSystemDefault);
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        EmojiconSpanHelper.addEmojiconSpansSimple(getContext(), spannableStringBuilder, this.emojiconSize, this.emojiconAlignment, this.textSizeInt, this.useSystemDefault);
        onEmojiconsReady(spannableStringBuilder);
        this.isUpdating = true;
        setText(spannableStringBuilder);
        this.isUpdating = false;
    }

    /**
     * Hook for subclasses; returning true makes updates rebuild and replace the text instead of
     * editing it in place.
     */
    public boolean needsEmojiconUpdate(CharSequence charSequence) {
        return false;
    }

    @Override // android.widget.TextView, android.view.View
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        // With no connection from the superclass there is nothing to wrap.
        if (onCreateInputConnection == null) {
            return onCreateInputConnection;
        }
        // true marks the wrapper as mutable.
        return new EmojiconInputConnection(onCreateInputConnection, true);
    }

    public void onEmojiconsReady(SpannableStringBuilder spannableStringBuilder) {
    }

    @Override // android.widget.TextView
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on every edit, including programmatic setText calls.
        updateEmojicons();
    }

    public void setEmojiconSize(int i) {
        this.emojiconSize = i;
        // Existing text is re-spanned at the new size immediately.
        updateEmojicons();
    }

    public void setUseSystemDefault(boolean z) {
        // Takes effect at the next updateEmojicons call, since no update is triggered here.
        this.useSystemDefault = z;
    }

    public WwEmojiconEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(attributeSet);
    }

    public WwEmojiconEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initAttributes(attributeSet);
    }
}
