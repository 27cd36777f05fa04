/*
 * Orders objects of different runtime classes by class name, and leaves comparison within one
 * class to each subclass's compareSameType.
 */
package unnamed;

public abstract class BaseSortable implements Keyed, Comparable<BaseSortable> {
    @Override
    public final int compareTo(final BaseSortable rhsParam) {
        final Class lhsClass = this.getClass();
        final Class rhsClass = rhsParam.getClass();

        if (lhsClass !=  rhsClass) {
            return lhsClass.getName().compareTo(rhsClass.getName());
        } else {
            return compareSameType(rhsParam);
        }
    }

    public abstract String getKey();

    /**
     * Reached from compareTo only when both objects have exactly the same runtime class.
     */
    public abstract int compareSameType(BaseSortable record);

}
