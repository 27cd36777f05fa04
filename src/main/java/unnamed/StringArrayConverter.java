/*
 * Wraps a string in a one-element array, while null stays null.
 */
package unnamed;

public class StringArrayConverter implements ResourceCollection {
    @Override
    public String[] toArray(String string) {
        if (string == null) {
            return null;
        }
        return new String[] {string};
    }
}
