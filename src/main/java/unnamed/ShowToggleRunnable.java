/*
 * EllipsisLayoutListener posts this when the laid-out text had more lines than maxLines. It
 * reports true to the callback, limits the view to maxLines, sets the text again and makes
 * collapsedView visible.
 */
package unnamed;

import android.view.View;

public class ShowToggleRunnable implements Runnable {
    private final EllipsisLayoutListener owner;

    public ShowToggleRunnable(EllipsisLayoutListener owner) {
        this.owner = owner;
    }

    public void run() {
        if (null != this.owner.callback) {
            this.owner.callback.onEllipsisChanged(true);
        }

        this.owner.textView.setMaxLines(this.owner.maxLines);
        this.owner.textView.setText(this.owner.text);
        if (null != this.owner.collapsedView) {
            this.owner.collapsedView.setVisibility(View.VISIBLE);
        }

    }
}
