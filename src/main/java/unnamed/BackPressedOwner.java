/*
 * Lets a lifecycle owner expose the dispatcher that back-press callbacks are registered with.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressedOwner extends LifecycleOwner {

    @NonNull
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
