/*
 * Two-method listener given a non-null item when one is added or removed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ItemCallback<S> {

    void onItemAdded(@NonNull S item);

    void onItemRemoved(@NonNull S item);
}
