/*
 * Installs a length-limiting filter on a TextView, set either through setMaxEnLength or through
 * setMaxZhLength. Each method builds a new filter with InputFilterBuilder and adds it to the view
 * through ViewUtil. Every filter event is logged, and its dirty value is passed on to the caller's
 * listener.
 */
package unnamed;

import android.widget.TextView;

public class ViewInputFilterHelper {

    public interface OnFilterListener {
        void onFilter(int dirty);
    }

    private static final String TAG = "ViewInputFilterHelper";

    /**
     * maxLength is handed to setMaxEnLength unchanged. The filter only takes effect once
     * enableFilter is called before build.
     */
    public static void addEnInputFilter(TextView view, final OnFilterListener listener, int maxLength) {
        InputFilterBuilder builder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener() {
            @Override
            public void onFilter(int dirty) {
                LogUtil.E(TAG, "addEnInputFilter onFilter: ", dirty);
                // The listener may be null. The filter is still installed, and events are then
                // only logged.
                if (listener != null) {
                    listener.onFilter(dirty);
                }
            }
        });
        builder.setMaxEnLength(maxLength);
        builder.enableFilter();

        ViewUtil.addInputFilter(view, builder.build());
    }

    public static void addZhInputFilter(TextView view, final OnFilterListener listener, int limit) {
        InputFilterBuilder builder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener() {
            @Override
            public void onFilter(int dirty) {
                LogUtil.E(TAG, "addZhInputFilter onFilter: ", dirty);
                if (listener != null) {
                    listener.onFilter(dirty);
                }
            }
        });
        // limit is handed to setMaxZhLength unchanged. The rest follows the same path as
        // addEnInputFilter.
        builder.setMaxZhLength(limit);
        builder.enableFilter();

        ViewUtil.addInputFilter(view, builder.build());
    }

}
