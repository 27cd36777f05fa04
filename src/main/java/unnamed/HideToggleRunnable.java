/*
 * EllipsisLayoutListener posts this when the text fits within maxLines. It reports false to the
 * callback, applies the line limit, sets the text again and hides collapsedView with GONE;
 * ShowToggleRunnable does the same with true and VISIBLE.
 */
package unnamed;

import android.view.View;

public class HideToggleRunnable implements Runnable {
    private final EllipsisLayoutListener owner;

    public HideToggleRunnable(EllipsisLayoutListener owner) {
        this.owner = owner;
    }

    public void run() {
        if (null != this.owner.callback) {
            this.owner.callback.onEllipsisChanged(false);
        }

        this.owner.textView.setMaxLines(this.owner.maxLines);
        this.owner.textView.setText(this.owner.text);
        if (null != this.owner.collapsedView) {
            this.owner.collapsedView.setVisibility(View.GONE);
        }

    }
}
