/*
 * Runs after an album pick. It tells the listener about the whole shared list first, then about
 * the one item just added.
 */
package unnamed;

public class AlbumItemRunnable implements Runnable {

    private final AlbumResultCallback callback;
    private final AttachItem item;

    public AlbumItemRunnable(AlbumResultCallback callback, AttachItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void run() {
        AlbumConfigurer c = callback.configurer;
        c.listener.onResult(c.list);
        callback.configurer.listener.onItemAdded(item);
    }
}
