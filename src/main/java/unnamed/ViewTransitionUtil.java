/*
 * Builds bitmap snapshots of views, placed in a scene root's coordinates, for use in view
 * transitions. createViewSnapshot maps the view's bounds into sceneRoot space and renders the view
 * with the same matrix through drawViewToBitmap. It returns an ImageView measured and laid out at
 * those bounds. mergeAnimators combines two animators, either of which may be null, into one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewTransitionUtil {
    public static View createViewSnapshot(ViewGroup sceneRoot, View view, View snapshotSource) {

        Matrix matrix = new Matrix();
        // Removes the source's scroll offset first. The two ViewMatrixHelper calls then carry the
        // matrix from the view into sceneRoot, which is the space the layout below uses.
        matrix.setTranslate(-snapshotSource.getScrollX(), -snapshotSource.getScrollY());
        ViewMatrixHelper.transformToGlobal(view, matrix);
        ViewMatrixHelper.transformToLocal(sceneRoot, matrix);

        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        // mapRect gives the axis-aligned box the view covers after the matrix. Rounding that box
        // gives the pixel rectangle used to size and place the snapshot.
        matrix.mapRect(bounds);
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);

        ImageView snapshot = new ImageView(view.getContext());
        snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // drawViewToBitmap adds a translate and a scale to matrix, which is why the bounds are
        // mapped before this call and matrix is not used after it.
        Bitmap bitmap = drawViewToBitmap(view, matrix, bounds, sceneRoot);
        // A null bitmap, from an unattached scene root or empty bounds, leaves the ImageView
        // without an image but still sized and placed.
        if (bitmap != null) {
            snapshot.setImageBitmap(bitmap);
        }

        final int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left,
                View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top,
                View.MeasureSpec.EXACTLY);
        snapshot.measure(widthSpec, heightSpec);
        snapshot.layout(left, top, right, bottom);

        return snapshot;
    }

    public static Bitmap drawViewToBitmap(View view, Matrix matrix, RectF bounds,
                                          ViewGroup sceneRoot) {
        boolean addToOverlay;
        boolean sceneRootIsAttached;
        // isAttachedToWindow needs API 19. Below that, the view is never moved into the overlay.
        if (IS_KITKAT_OR_LATER) {
            addToOverlay = !view.isAttachedToWindow();
            sceneRootIsAttached = sceneRoot != null && sceneRoot.isAttachedToWindow();
        } else {
            addToOverlay = false;
            sceneRootIsAttached = false;
        }
        Bitmap bitmap = null;
        ViewGroup suppressLayoutViewGroup = null;
        int restoreLayoutIndex = 0;

        // A view that is not attached to a window is drawn through the scene root's overlay
        if (IS_JELLY_BEAN_MR2_OR_LATER && addToOverlay) {
            // With no attached scene root, the method returns null before touching the view tree.
            if (!sceneRootIsAttached) {
                return null;
            }
            // Remembers the parent and index so the view can be put back in the same slot.
            // ViewGroupOverlay.add removes a view from its current parent, so the view must have a
            // ViewGroup parent here.
            suppressLayoutViewGroup = (ViewGroup)view.getParent();
            restoreLayoutIndex = suppressLayoutViewGroup.indexOfChild(view);
            sceneRoot.getOverlay().add(view);
        }
        int screenshotWidth = Math.round(bounds.width());
        int screenshotHeight = Math.round(bounds.height());
        if (screenshotWidth > 0 && screenshotHeight > 0) {
            // scale is MAX_IMAGE_SIZE divided by the pixel count, capped at 1, and it is applied
            // to each side. For example, 2048x1024 gives 0.5 and a 1024x512 bitmap, while anything
            // up to 1048576 pixels keeps scale 1.
            float scale = Math.min(1f,
                    MAX_IMAGE_SIZE / (float)(screenshotWidth * screenshotHeight));
            screenshotWidth = Math.round(screenshotWidth * scale);
            screenshotHeight = Math.round(screenshotHeight * scale);

            // Moves the bounds' top-left to the bitmap origin and then scales, so the view fills
            // the bitmap from 0,0.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);
            // On API 28 and above, the drawing is recorded into a Picture that Bitmap.createBitmap
            // renders. Older versions draw directly into an ARGB_8888 bitmap.
            if (IS_P_OR_LATER) {
                Picture picture = new Picture();
                Canvas canvas = picture.beginRecording(screenshotWidth, screenshotHeight);
                canvas.concat(matrix);
                view.draw(canvas);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(screenshotWidth, screenshotHeight,
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }
        // Puts the view back at its old parent and index whether or not a bitmap was made.
        if (IS_JELLY_BEAN_MR2_OR_LATER && addToOverlay) {
            sceneRoot.getOverlay().remove(view);
            suppressLayoutViewGroup.addView(view, restoreLayoutIndex);
        }

        return bitmap;
    }

    /**
     * Returns the other argument when one is null, and null when both are. A new AnimatorSet that
     * plays them together is built only when both are present.
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        } else {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator1, animator2);
            return animatorSet;
        }
    }

    /**
     * Pixel budget for the snapshot scale in drawViewToBitmap, 1024 * 1024 = 1048576.
     */
    private static final long MAX_IMAGE_SIZE = 1024 * 1024;

    /**
     * API 19, 18 and 28 are KitKat, Jelly Bean MR2 and Pie. The overlay path needs both of the
     * first two to be true.
     */
    public static final boolean IS_KITKAT_OR_LATER = Build.VERSION.SDK_INT >= 19;
    public static final boolean IS_JELLY_BEAN_MR2_OR_LATER = Build.VERSION.SDK_INT >= 18;
    public static final boolean IS_P_OR_LATER = Build.VERSION.SDK_INT >= 28;
}
