/*
 * Moves the immersive view by setting its translation: past its parent's right edge in landscape,
 * otherwise past the bottom edge. The other axis is set back to zero, so switching orientation
 * leaves no stale offset.
 */
package unnamed

import android.view.View

/**
 * 沉浸模式下将沉浸视图平移出父布局：横屏时水平平移，否则垂直平移
 */
class ImmersiveToolbarSlider(
    private val immersive: View,
    private val toolsBox: View
) {

    fun slideViews(isInLandscape: Boolean) {
        if (isInLandscape) {
            immersive.translationX = computeDistance(immersive, isInLandscape)
            immersive.translationY = 0f
        } else {
            immersive.translationX = 0f
            immersive.translationY = computeDistance(immersive, isInLandscape)
        }
    }

    fun reset() {
    }

    /**
     * Calculate the distance from the [view]'s left (or top) edge to its parent's right (or bottom) edge.
     */
    fun computeDistance(view: View, isInLandscape: Boolean): Float {
        val parent = view.parent
        // Throws IllegalArgumentException when the view's parent is null or is not a View.
        require(parent is View)

        val distance = if (isInLandscape) {
            // Example: a parent width of 1080 and a view left of 200 give 880, which puts the
            // view's left edge on the parent's right edge.
            parent.width - view.left
        } else {
            parent.height - view.top
        }

        return distance.toFloat()
    }

}
