/*
 * Tests a single boolean value and returns whether it is accepted.
 */
package unnamed;

public interface BooleanPredicate {
    boolean accept(boolean value);
}
