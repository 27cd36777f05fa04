/*
 * Turns emoji characters in a Spannable into image spans through the shared EmojiconLoader.
 * addEmojiconSpansSimple forwards to addEmojiconSpans with a start of 0 and no right bound, so the
 * whole text is scanned. The main method first strips any EmojiImageSpan spans left from an
 * earlier pass, then lets the loader compute span positions over the chosen range. Afterwards it
 * attaches every returned span that covers at least one character and logs how long that step
 * took.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

import com.rockerhieu.emojicon.EmojiconLoader;

import java.util.List;

public final class EmojiconSpanHelper {

    /**
     * Only asks the loader whether the text holds an emoji; the text is not changed.
     */
    public static boolean containsEmojicon(CharSequence text) {
        return EmojiconLoader.getInstance().hasEmoji(text);
    }

    public static void addEmojiconSpansSimple(
            Context context,
            Spannable text,
            int heightDp,
            int emojiSize,
            int normalMarginLeftDp,
            boolean focusNow) {
        // Passing -1 as rspaceStartFrom fails the range check below, so offsetEnd stays at the
        // full text length.
        addEmojiconSpans(
                context,
                text,
                heightDp,
                emojiSize,
                normalMarginLeftDp,
                0,
                -1,
                focusNow);
    }

    public static void addEmojiconSpans(
            Context context,
            Spannable text,
            int heightDp,
            int emojiSize,
            int normalMarginLeftDp,
            int lspaceIndex,
            int rspaceStartFrom,
            boolean focusNow) {
        // No span is removed or added when focusNow is true or the left margin is zero or
        // negative; existing spans stay as they are.
        if (focusNow || normalMarginLeftDp <= 0) {
            return;
        }
        EmojiconLoader.getInstance().setContext(context);

        int length = text.length();
        int offsetEnd = length;
        // The end moves in only when rspaceStartFrom is a valid distance past lspaceIndex: with
        // length 20, lspaceIndex 3 and rspaceStartFrom 5, offsetEnd becomes 8; with
        // rspaceStartFrom 17 or more it stays 20.
        if (rspaceStartFrom >= 0 && rspaceStartFrom < length - lspaceIndex) {
            offsetEnd = lspaceIndex + rspaceStartFrom;
        }
        // Old emoji spans are removed across the whole text, not just the scanned range, so
        // calling this again does not stack a second span on the same characters.
        EmojiImageSpan[] spans = text.getSpans(0, length, EmojiImageSpan.class);
        for (Object span : spans) {
            text.removeSpan(span);
        }
        List<EmojiconLoader.EmojiSpanInfo> emojiSpanInfo =
                EmojiconLoader.getInstance()
                        .replaceEmoji(
                                context,
                                text,
                                heightDp,
                                normalMarginLeftDp,
                                lspaceIndex,
                                offsetEnd,
                                emojiSize,
                                new EmojiconLoader.OnReplaceListener() {
                                    // The per-emoji callback does nothing; spans are applied
                                    // afterwards from the returned list.
                                    @Override
                                    public void onEmojiReplaced(
                                            Spannable out,
                                            Drawable drawable,
                                            int drawableWidth,
                                            int drawableHeight,
                                            int start,
                                            int end) {}

                                    @Override
                                    public void onFinished(int emojiCount) {
                                        if (emojiCount > 0) {
                                            Logger5.log("EmojiconHandler", "emojiCount", emojiCount);
                                        }
                                    }
                                });
        // The timer starts after replaceEmoji returns, so the logged time covers only attaching
        // the spans.
        long timer1 = System.currentTimeMillis();
        if (emojiSpanInfo != null) {
            for (EmojiconLoader.EmojiSpanInfo spanTemplate : emojiSpanInfo) {
                // Entries whose start equals their end are skipped, so no zero-length span is set.
                if (spanTemplate.getStart() != spanTemplate.getEnd()) {
                    text.setSpan(
                            spanTemplate.getSpan(),
                            spanTemplate.getStart(),
                            spanTemplate.getEnd(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        long temp = System.currentTimeMillis() - timer1;
        Logger5.log("EmojiconHandler", "span resume timer", temp);
    }
}
