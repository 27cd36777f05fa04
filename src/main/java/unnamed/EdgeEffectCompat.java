package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;

/**
 * Helper for accessing {@link EdgeEffect}.
 */
public final class EdgeEffectCompat {
    /**
     * The <code>EdgeEffect</code> to which all other methods in this
     * helper layer defer operations.
     */
    public EdgeEffect mEdgeEffect;

    /**
     * Construct a new <code>EdgeEffect</code> with a theme appropriate for the provided context.
     *
     * @param context Context used to provide theming and resource information for the
     *                <code>EdgeEffect</code>
     */
    @Deprecated
    public EdgeEffectCompat(Context context) {
        // Each wrapper creates its own platform effect. Every instance method reads mEdgeEffect on
        // each call, and the field is public and not final, so a reassigned instance is used from
        // the next call on.
        mEdgeEffect = new EdgeEffect(context);
    }

    /**
     * Set the size of this edge effect in pixels.
     *
     * @param width Effect width in pixels
     * @param height Effect height in pixels
     */
    @Deprecated
    public void setSize(int width, int height) {
        mEdgeEffect.setSize(width, height);
    }

    /**
     * Reports if this EdgeEffectCompat's animation is finished. If this method returns false
     * after a call to {@link #draw(Canvas)} the host widget should schedule another drawing pass to
     * continue the animation.
     *
     * @return true if animation is finished, false if drawing should continue on the next frame.
     */
    @Deprecated
    public boolean isFinished() {
        return mEdgeEffect.isFinished();
    }

    /**
     * Immediately finish the current animation.
     * After this call {@link #isFinished()} will return true.
     */
    @Deprecated
    public void finish() {
        mEdgeEffect.finish();
    }

    /**
     * Handle a pull distance.
     *
     * <p>A pull of the given <code>deltaDistance</code> will pull the edge effect along
     * the screen.</p>
     *
     * @param deltaDistance Change in distance since the last call. Values may be 0 (no change)
     *                      to 1.f (full length of the view) or negative values to express change
     *                      back toward the edge reached to initiate the effect.
     * @return always true
     */
    @Deprecated
    public boolean pull(float deltaDistance) {
        mEdgeEffect.onPull(deltaDistance);
        // onPull returns nothing, so true comes back on every call whatever the pull did, and
        // callers cannot learn the effect's state from it.
        return true;
    }

    /**
     * A pull of the given {@code deltaDistance} will pull the edge effect along the screen;
     * {@code displacement} tells where the pointer is along the effect's bounds. On platforms
     * before API 21 the displacement is ignored.
     *
     * @param edgeEffect The platform EdgeEffect this call will pass resulting values to
     * @param deltaDistance Change in distance since the last call. Values may be 0 (no change) to 1
     *     (full length of the view) or negative values to express change back toward the edge
     *     reached to initiate the effect.
     * @param displacement The displacement from the starting side of the effect of the point
     *     initiating the pull. Values may be from 0-1.
     */
    public static void pullWithDeltaX(
        @NonNull EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // The two-argument onPull exists only from API 21, and calling it on an older platform
        // fails at run time. Older versions therefore get the one-argument call, and displacement
        // is dropped.
        if (Build.VERSION.SDK_INT >= 21) {
            edgeEffect.onPull(deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance);
        }
    }

    /**
     * Releases the effect after it has been pulled.
     *
     * @return true if the effect's animation is finished after the release
     */
    @Deprecated
    public boolean release() {
        mEdgeEffect.onRelease();
        // The finished state is read after onRelease, so it reflects the release just applied.
        return mEdgeEffect.isFinished();
    }

    /**
     * Draw into the provided canvas.
     *
     * @param canvas Canvas to draw into
     * @return true if drawing should continue beyond this frame to continue the
     *         animation
     */
    @Deprecated
    public boolean draw(Canvas canvas) {
        return mEdgeEffect.draw(canvas);
    }
}
