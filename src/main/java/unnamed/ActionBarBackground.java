/*
 * Drawable that paints an ActionBarContainer's own background layers, reading its fields on every
 * draw so later changes to them show up. In normal mode it draws the base background and, only
 * while stacked, the stacked one on top; in split mode it draws only the split background.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackground extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackground(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!this.container.mIsSplit) {
            if (this.container.mBackground != null) {
                this.container.mBackground.draw(canvas);
            }
            // Drawn after the base so the stacked layer sits over it.
            if (this.container.mStackedBackground != null && this.container.mIsStacked) {
                this.container.mStackedBackground.draw(canvas);
            }
        } else if (this.container.mSplitBackground != null) {
            this.container.mSplitBackground.draw(canvas);
        }
    }

    /**
     * Alpha and color filters are ignored here; the container's layers keep their own.
     */
    @Override
    public void setAlpha(int i) {
        // Do nothing
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Do nothing
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    @RequiresApi(api = 21)
    public void getOutline(@NonNull Outline outline) {
        // The outline comes from the base or split layer only; the stacked layer never shapes it.
        if (!this.container.mIsSplit) {
            if (this.container.mBackground != null) {
                this.container.mBackground.getOutline(outline);
            }
        } else if (this.container.mSplitBackground != null) {
            this.container.mSplitBackground.getOutline(outline);
        }
    }
}
