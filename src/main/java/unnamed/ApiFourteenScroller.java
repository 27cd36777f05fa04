/*
 * Subclass of HoneycombAudioHelper whose computeScrollOffset hands the call to the inherited
 * scroller and returns its result unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;

@TargetApi(value=14) public class ApiFourteenScroller extends HoneycombAudioHelper {
    public ApiFourteenScroller(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return this.scroller.computeScrollOffset();
    }
}
