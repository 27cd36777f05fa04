/*
 * Combines RecurrenceValue and BaseMarker into one type, declaring no members.
 */
package unnamed;

public interface CompositeMarker extends RecurrenceValue, BaseMarker {
}
