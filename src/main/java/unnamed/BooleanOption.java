/*
 * Boolean-typed ConfigItem; the constructor passes name, non-null default value and streamItem
 * flag to the superclass.
 */
package unnamed;

import androidx.annotation.NonNull;

public class BooleanOption extends ConfigItem<Boolean> {

    public BooleanOption(String name, @NonNull Boolean defaultValue, boolean streamItem) {
        super(name, defaultValue, streamItem);
    }
}
