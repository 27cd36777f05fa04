/*
 * Once the text view has been laid out with at least one line, this listener checks whether the
 * text set by ViewUtil.setCollapsibleText runs past maxLines. It then posts ShowToggleRunnable or
 * HideToggleRunnable, which apply the limit and toggle collapsedView, and posts a redraw after
 * that. The fields are public so those runnables can read them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class EllipsisLayoutListener implements View.OnLayoutChangeListener {
    public final TextView textView;
    public final int maxLines;
    public final ViewUtil.EllipsisCallback callback;
    public final CharSequence text;
    public final View collapsedView;

    public EllipsisLayoutListener(TextView textView, int maxLines, ViewUtil.EllipsisCallback callback, CharSequence text, View collapsedView) {
        this.textView = textView;
        this.maxLines = maxLines;
        this.callback = callback;
        this.text = text;
        this.collapsedView = collapsedView;
    }

    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int lineCount = textView.getLineCount();
        if (lineCount <= 0) {
            return;
        }
        // The listener is removed before anything is posted. Later layouts, including those caused
        // by the runnables' setText, therefore never make the decision again.
        textView.removeOnLayoutChangeListener(this);
        if (lineCount > this.maxLines) {
            textView.post(new ShowToggleRunnable(this));
        } else {
            textView.post(new HideToggleRunnable(this));
        }
        textView.post(new Runnable() {
            public void run() {
                EllipsisLayoutListener.this.textView.invalidate();
            }
        });
    }
}
