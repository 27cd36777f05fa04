/*
 * Ignores the string result and reopens the simple menu with the configurer's activity, list and
 * listener, so a tap on the picker entry leads to the file and media menu.
 */
package unnamed;

public class ReopenMenuCallback extends ResultCallback15<String> {

    private final MenuConfigurer configurer;

    public ReopenMenuCallback(MenuConfigurer configurer) {
        this.configurer = configurer;
    }

    @Override
    public void onComplete(String result) {
        MenuConfigurer c = configurer;
        FilePickerHelper.showMenu(c.activity, c.list, c.listener);
    }
}
