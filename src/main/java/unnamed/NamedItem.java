/*
 * A list item of kind 3 that carries a mutable name, defaulting to empty.
 */
package unnamed;

public class NamedItem extends ListItem {

    public String name = "";

    public NamedItem() {
        super(3);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
