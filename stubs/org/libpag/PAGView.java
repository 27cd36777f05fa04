// Stand-in for the PAG animation library's view (org.libpag, the maker's renderer, not rebuilt): a plain view
// that takes the settings the app gives it (sync mode) and draws no animation.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGView extends View {
    private boolean sync;

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether frames are drawn on the calling thread, in step with the caller. */
    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }
}
