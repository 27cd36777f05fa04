/*
 * Lets implementers report whether they are currently toggled.
 */
package unnamed;

public interface Toggleable {
    public boolean isToggled();
}
