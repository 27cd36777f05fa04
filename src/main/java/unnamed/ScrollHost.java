/*
 * Declares what a scrolling host exposes: row, column and offset counts, a scroll target and its
 * ScreenScroller.
 */
package unnamed;

public interface ScrollHost extends ScreenScrollerCallback {
    int getRowCount(int aUseDefaultValue);

    int getColumnCount(int aUseDefaultValue);

    int getOffset(int aUseDefaultValue);

    void scrollTo(int x, int y);

    ScreenScroller getScreenScroller();
}
