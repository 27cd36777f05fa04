/*
 * A list item with a title and subtitle; its constructor passes the value 2 to ListItem.
 */
package unnamed;

public class TitledItem extends ListItem {

    public String title;
    public String subtitle;

    public TitledItem(String title, String subtitle) {
        super(2);
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
