/*
 * Builds the attachment chooser menus and supplies the naming and video-length helpers that the
 * result callbacks use. showMenu opens the simple menu, with one entry for the file selector and
 * one for the media picker, each wired to a configurer holding the same list and listener.
 * showFullMenu opens a picker entry whose filler completes at once, so MenuConfigurer and
 * ReopenMenuCallback turn a tap on it into the simple menu. It also adds an album entry when the
 * feature flag allows. Chosen items are appended to the caller's list.
 */
package unnamed;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.menu.views.DialogListMenuAdapter;

import java.util.ArrayList;

public class FilePickerHelper {

    /**
     * Menu ids reuse the string resource ids of the titles, so each entry's id equals its title
     * resource.
     */
    public static final int pickerMenuId = StringRes9.pickerTitle;
    public static final int fileMenuId = StringRes9.fileTitle;
    public static final int albumMenuId = StringRes9.albumTitle;

    /**
     * Public entry point; it always opens the simple menu.
     */
    public static void showMenu(Activity activity, ArrayList list, PickerListener listener) {
        showSimpleMenu(activity, list, listener);
    }

    public static String timestampName(String ext) {
        return makeTimestampName(ext);
    }

    public static int durationSeconds(String path) {
        return readDurationSeconds(path);
    }

    /**
     * Names an image as makeIndexedName does. ImageResultCallback passes -1 for a single pick and
     * a running number for several.
     */
    public static String indexedName(String ext, int idx) {
        return makeIndexedName(ext, idx);
    }

    public static int getPickerMenuId() {
        return pickerMenuId;
    }

    public static String makeTimestampName(String ext) {
        // The name is the current time formatted with the resource date pattern, then a dot and
        // the extension. Two calls that fall in the same formatted time give equal names.
        return DateUtil3.format(WwUtil.getString(StringRes9.fileNameDatePattern), System.currentTimeMillis()) + '.' + ext;
    }

    public static String makeIndexedName(String ext, int idx) {
        // A zero or negative index means no number, so the plain timestamp name is returned. Index
        // 2 with extension png gives the formatted time, then 2, then .png.
        if (idx <= 0) {
            return makeTimestampName(ext);
        }
        return DateUtil3.format(WwUtil.getString(StringRes9.fileNameDatePattern), System.currentTimeMillis()) + idx + '.' + ext;
    }

    /**
     * Returns a video's length in whole seconds, truncated by integer division: 2999 ms gives 2.
     */
    public static int readDurationSeconds(String path) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            int seconds;
            try {
                mmr.setDataSource(path);
                // Duration metadata is given in milliseconds
                seconds = Integer.parseInt(mmr.extractMetadata(9)) / 1000;
            } catch (Exception e) {
                // A bad path, missing metadata (parseInt of null) or a non-numeric value all give
                // 0 instead of failing.
                seconds = 0;
            } finally {
                // The retriever is released on both the success path and the failure path.
                mmr.release();
            }
            return seconds;
        } catch (Throwable thrown) {
            // Anything thrown outside the inner catch, such as by the constructor or by release,
            // is rethrown unchanged and not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both entries share the same list and listener, so whichever is chosen appends to the
     * caller's list.
     */
    public static void showFullMenu(Activity activity, ArrayList<AttachItem> list, final PickerListener listener) {
        DialogListMenuAdapter adapter = ContextMenus.newDialogAdapter();
        adapter.addItem(
                new MenuItem2<>(
                        pickerMenuId,
                        new ListMenuItem.MenuItemFactory<DefaultBuilder>() {
                            @Override
                            public ListMenuItem<DefaultBuilder> create(ConfigCallback<DefaultBuilder> cancelable) {
                                return new PickerMenuItem(
                                        new MenuBuilder2.BuilderFactory<DefaultBuilder>() {
                                            @Override
                                            public DefaultBuilder build() {
                                                return new DefaultBuilder();
                                            }
                                        },
                                        cancelable,
                                        new ResultFiller<DefaultBuilder, String>() {
                                            @Override
                                            public void fill(DefaultBuilder dialogListMenuBuilder, Completion<String> cancelable) {
                                                // Completes at once with an empty string;
                                                // ReopenMenuCallback ignores the value and just
                                                // opens the simple menu.
                                                cancelable.onComplete("");
                                            }
                                        }
                                );
                            }
                        }
                ),
                new MenuConfigurer(activity, list, listener)
        );
        // The album entry is left out when FeatureFlags2 reports restricted mode.
        if (!FeatureFlags2.isRestricted()) {
            adapter.addItem(ContextMenus.chatPickItem, new AlbumConfigurer(list, listener, activity));
        }
        adapter.show(activity);
    }

    public static void showSimpleMenu(Activity activity, ArrayList<AttachItem> list, PickerListener listener) {
        // The count is read once, when the menu opens, and ImageConfigurer subtracts it from its
        // cap of five.
        int count = WwUtil.listSize(list);
        DialogListMenuAdapter adapter = ContextMenus.newDialogAdapter();
        adapter.addItem(
                new MenuItem2<>(fileMenuId, new FileSelector()),
                new FileConfigurer(list, listener, activity)
        );
        adapter.addItem(
                new MenuItem2<>(albumMenuId, new MediaPicker()),
                new ImageConfigurer(list, listener, activity, count)
        );
        adapter.show(activity);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked after erasure, so the original throwable
        // propagates as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); no value is ever returned.
        throw (T) thrown;
    }

    /**
     * Menu item for the picker entry. Its id and title both come from the pickerTitle resource,
     * its icon value is 0, and it is always enabled.
     */
    public static class PickerMenuItem extends ListMenuItem<DefaultBuilder> {
        public PickerMenuItem(MenuBuilder2.BuilderFactory<DefaultBuilder> builderFactory, ConfigCallback<DefaultBuilder> cancelable, ResultFiller<DefaultBuilder, String> listener) {
            super(builderFactory, cancelable, listener);
        }

        @Override
        public int getId() {
            return FilePickerHelper.getPickerMenuId();
        }

        @Override
        public String getTitle() {
            return WwUtil.getString(StringRes9.pickerTitle);
        }

        @Override
        public int getIconRes() {
            return 0;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    public static class DefaultBuilder extends MenuBuilder2<DefaultBuilder, String> {
    }

    /**
     * Receives pick outcomes. onResult gets the whole shared list after each pick, onSelected gets
     * only a media picker batch, and onItemAdded gets the single item from a file or album pick.
     */
    public interface PickerListener {
        void onResult(ArrayList<AttachItem> items);

        void onSelected(ArrayList<AttachItem> items);

        void onItemAdded(AttachItem item);
    }
}
