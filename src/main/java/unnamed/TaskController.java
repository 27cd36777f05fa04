/*
 * Contract for adding batches of Request2, checking whether work is running and cancelling by a
 * string tag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface TaskController {

  boolean isRunning();

  void cancel(@NonNull String tag);

  void addRequests(@NonNull Request2... requests);
}
