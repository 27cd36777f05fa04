/*
 * Callback that receives the removed and the added elements of a list change together in one call.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListChangeListener<T> {
  void onListsChanged(@NonNull List<T> removes, @NonNull List<T> additions);
}
