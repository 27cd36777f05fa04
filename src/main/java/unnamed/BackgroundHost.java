/*
 * Contract for an object that places a background drawable by bounds and offsets, and reports
 * visibility, enabled state and its view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface BackgroundHost {
    void setBounds(int left, int top, int right, int bottom);

    void offsetBy(int dx, int dy);

    void setBackground(Drawable background);

    Drawable getBackground();

    boolean isVisible();

    View getHostView();

    boolean isEnabled();
}
