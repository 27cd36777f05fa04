/*
 * Turns a word into text with a drawable shown before or after it, by reserving six placeholder
 * characters and covering them with an icon span.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;

public class IconSpanText {

    public static CharSequence buildIconText(boolean iconFirst, int spacing, String word, Drawable drawable) {
        // Without a drawable the word comes back unchanged, as a plain String.
        if (drawable == null) {
            return word;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        String tag;
        if (iconFirst) {
            tag = "[icon]" + word;
        } else {
            tag = word + "[icon]";
        }
        SpannableString spannableString = new SpannableString(tag);
        if (iconFirst) {
            IconSpan imageSpan = new AlignedIconSpan(drawable, -100, 0, spacing);
            spannableString.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            imageSpan.setAligned(true);
            return spannableString;
        } else {
            IconSpan imageSpan = new AlignedIconSpan(drawable, -100, spacing, 0);
            // For the word "Hi" the text is "Hi[icon]" and the span covers indices 2 to 8; the
            // spacing goes in the third argument here, and in the fourth when the icon leads.
            spannableString.setSpan(imageSpan, word.length(), word.length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            imageSpan.setAligned(true);
            return spannableString;
        }
    }
}
