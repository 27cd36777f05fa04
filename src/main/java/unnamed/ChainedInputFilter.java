/*
 * Lets Android input filters run as a linked chain, with each filter holding a reference to the
 * next. The framework calls filter() on the head. applyFilter() first recurses down nextFilter,
 * and then each filter's doFilter() works on what the deeper filter returned. A filter rejects
 * input by throwing InterruptedFilterException with its reason, which notifies listeners and makes
 * filter() return an empty string.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.tencent.wework.common.utils.InterruptedFilterException;

public abstract class ChainedInputFilter implements InputFilter {
    public ChainedInputFilter nextFilter;
    public InputFilterBuilder.FilterListener listener;

    public abstract CharSequence doFilter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) throws InterruptedFilterException;

    public abstract int getReason();

    public static String stripNonLatin1(CharSequence charSequence) {
        char[] charArray = charSequence.toString().toCharArray();
        char[] cArr = new char[charArray.length];
        int i = 0;
        for (int i2 = 0; i2 != charArray.length; i2++) {
            // Keeps only chars below 256, compacting the survivors in order: aé中 becomes aé.
            if (charArray[i2] < 256) {
                cArr[i] = charArray[i2];
                i++;
            }
        }
        return String.valueOf(cArr, 0, i);
    }

    /**
     * Rebuilds the text the field would hold after the edit: dest up to i3, then charSequence from
     * i to i2, then dest from i4 onward. For dest hello, i3 = 1, i4 = 3 and source XY over its
     * full range, the result is hXYlo. An out-of-range index leaves that side empty instead of
     * throwing.
     */
    public static String buildFilteredText(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        String str = "";
        String str2 = str;
        try {
            str = spanned.subSequence(0, i3).toString();
        } catch (IndexOutOfBoundsException unused) {
        }
        try {
            str2 = spanned.subSequence(i4, spanned.length()).toString();
        } catch (IndexOutOfBoundsException unused2) {
        }
        return str + charSequence.subSequence(i, i2).toString() + str2;
    }

    // The next filter in the chain runs first; this filter then works on its output.
    public final CharSequence applyFilter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) throws InterruptedFilterException {
        CharSequence charSequence2 = null;
        try {
            ChainedInputFilter chainedInputFilter = nextFilter;
            CharSequence applyFilter = chainedInputFilter != null ? chainedInputFilter.applyFilter(charSequence, i, i2, spanned, i3, i4) : charSequence2;
            // A null result, whether from no next filter or from one that accepts its input as is,
            // means this filter sees the original range; otherwise it sees the whole replacement
            // text, from 0 to its length.
            if (applyFilter == null) {
                return doFilter(charSequence, i, i2, spanned, i3, i4);
            }
            return doFilter(applyFilter, 0, applyFilter.length(), spanned, i3, i4);
        } catch (InterruptedFilterException e) {
            // Each filter between the one that threw and the head catches the exception on its way
            // up, so every listener along that path gets the reason before the exception is
            // rethrown.
            InputFilterBuilder.FilterListener filterListener = listener;
            if (filterListener != null) {
                filterListener.onFilter(e.reason);
            }
            throw e;
        }
    }

    public void setNextFilter(ChainedInputFilter chainedInputFilter) {
        nextFilter = chainedInputFilter;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        try {
            return applyFilter(charSequence, i, i2, spanned, i3, i4);
        } catch (Exception unused) {
            return "";
        }
    }

    public void setListener(InputFilterBuilder.FilterListener filterListener) {
        listener = filterListener;
    }

    public void throwInterrupted() throws InterruptedFilterException {
        InterruptedFilterException interruptedFilterException = new InterruptedFilterException();
        interruptedFilterException.reason = getReason();
        throw interruptedFilterException;
    }
}
