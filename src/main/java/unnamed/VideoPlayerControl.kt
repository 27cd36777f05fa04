/*
 * Controls a video player view's corner button and the state, boundary, translation and position
 * updates the player takes from outside.
 */
package unnamed

interface VideoPlayerControl {
    /**
     * Returns the collector the corner button controller uses for visible videos.
     */
    fun getICollectVisibleVideoCallback(): CornerButtonController.VisibleVideoCollector

    fun setCornerButtonVisible(visible: Boolean, animated: Boolean)

    fun setOnTapCallback(cb: Runnable?)

    fun setCornerButtonState(state: Int)

    fun setCornerButtonPosition(x: Float, y: Float)

    fun setCornerButtonOffset(offsetX: Float, offsetY: Float)

    fun setCornerButtonHeight(height: Int)

    // The player's own state and bounds, as the small video view overrides them.
    fun updateState(state: Int)

    fun updatePendingBoundary(boundaryY: Float, boundaryOffsetY: Float)

    fun updateBoundaryY(y: Int)

    fun updatePendingTranslation(offsetHeight: Float, marginBottom: Float)

    fun updateFixedPosition(vertical: Boolean, first: Boolean)
}
