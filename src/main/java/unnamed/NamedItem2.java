/*
 * Named item whose toString appends =name to BaseItem's string.
 */
package unnamed;

public class NamedItem2 extends BaseItem implements Named {

    public String name;

    @Override
    public String toString() {
        return super.toString() + "=" + name;
    }
}
