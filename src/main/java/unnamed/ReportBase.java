/*
 * Adds a priority, initially UNSET, and contributes no attribute names.
 */
package unnamed;

import java.util.HashSet;

public abstract class ReportBase extends ConstraintDelta {
    public int priority = UNSET;

    @Override
    public void addAttributeNames(HashSet<String> hashSet) {
    }
}
