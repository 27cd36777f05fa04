/*
 * Immutable pair of start and end ids, stored as given with no ordering check.
 */
package unnamed;

public class IdRange {
    public final long endId;
    public final long startId;

    public IdRange(long startId, long endId) {
        this.startId = startId;
        this.endId = endId;
    }
}
