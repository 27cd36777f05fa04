/*
 * Exposes an accessor, for API level 29 and up, for a platform LocusId that is declared non-null.
 */
package unnamed;

import android.content.LocusId;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class LocusCompat {
    @NonNull
    @RequiresApi(29)
    public LocusId getLocusId() {
        throw null;
    }
}
