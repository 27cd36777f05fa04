package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;

import com.rockerhieu.emojicon.EmojiconLoader;

import java.util.List;

public final class EmojiconSpanHelper {

    public static boolean containsEmojicon(CharSequence text) {
        return EmojiconLoader.d().e(text);
    }

    public static void addEmojiconSpansSimple(
            Context context,
            Spannable text,
            int heightDp,
            int emojiSize,
            int normalMarginLeftDp,
            boolean focusNow) {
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
        if (focusNow || normalMarginLeftDp <= 0) {
            return;
        }
        EmojiconLoader.d().f(context);

        int length = text.length();
        int offsetEnd = length;
        if (rspaceStartFrom >= 0 && rspaceStartFrom < length - lspaceIndex) {
            offsetEnd = lspaceIndex + rspaceStartFrom;
        }
        EmojiImageSpan[] spans = text.getSpans(0, length, EmojiImageSpan.class);
        for (Object span : spans) {
            text.removeSpan(span);
        }
        List<EmojiconLoader.e> emojiSpanInfo =
                EmojiconLoader.d()
                        .r(
                                context,
                                text,
                                heightDp,
                                normalMarginLeftDp,
                                lspaceIndex,
                                offsetEnd,
                                emojiSize,
                                new EmojiconLoader.d() {
                                    @Override
                                    public void b(
                                            Spannable out,
                                            Drawable drawable,
                                            int drawableWidth,
                                            int drawableHeight,
                                            int start,
                                            int end) {}

                                    @Override
                                    public void a(int emojiCount) {
                                        if (emojiCount > 0) {
                                            Logger5.log("EmojiconHandler", "emojiCount", emojiCount);
                                        }
                                    }
                                });
        long timer1 = System.currentTimeMillis();
        if (emojiSpanInfo != null) {
            for (EmojiconLoader.e spanTemplate : emojiSpanInfo) {
                if (spanTemplate.c() != spanTemplate.a()) {
                    text.setSpan(
                            spanTemplate.b(),
                            spanTemplate.c(),
                            spanTemplate.a(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        long temp = System.currentTimeMillis() - timer1;
        Logger5.log("EmojiconHandler", "span resume timer", temp);
    }
}
