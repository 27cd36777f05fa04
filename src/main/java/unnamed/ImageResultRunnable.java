/*
 * Reports a finished media pick. The listener first gets the whole shared list, then only the
 * batch just picked.
 */
package unnamed;

import java.util.ArrayList;

public class ImageResultRunnable implements Runnable {

    private final ImageResultCallback callback;
    private final ArrayList items;

    public ImageResultRunnable(ImageResultCallback callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        ImageConfigurer c = callback.configurer;
        c.listener.onResult(c.list);
        callback.configurer.listener.onSelected(items);
    }
}
