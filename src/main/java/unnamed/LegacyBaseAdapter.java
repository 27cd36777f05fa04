/*
 * Adds no members of its own to SmileyCreator, only another class name for the same behavior.
 */
package unnamed;

public class LegacyBaseAdapter extends SmileyCreator {
}
