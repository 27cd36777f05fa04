/*
 * Callback for two menu item events, action and click, each given the owning MenuBuilder and the
 * item, and limited by RestrictTo to the library group.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public interface MenuItemListener {
    void onItemAction(@NonNull MenuBuilder menuBuilder, @NonNull MenuItem menuItem);

    void onItemClick(@NonNull MenuBuilder menuBuilder, @NonNull MenuItem menuItem);
}
