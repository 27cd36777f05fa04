/*
 * Supplies an optional summary text; getSummary may return null.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface SummaryProvider {
    @Nullable
    CharSequence
    getSummary();
}
