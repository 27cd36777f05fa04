/*
 * Implements CardDelegate by installing a ClipHelper as the host's background and forwarding
 * radius, elevation, shadow and colour calls to it. Calls that change shape or visibility
 * recompute the host's padding through updatePadding. initStatic sets ClipHelper's static
 * rounded-rect drawer, which uses this delegate's bounds field as scratch space, and that drawer
 * is shared by every ClipHelper.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class RoundRectCardDelegate implements CardDelegate {

    /**
     * Scratch rectangle reused by the drawer for each corner arc.
     */
    public final RectF bounds = new RectF();

    public final ClipHelper createDrawable(Context context, ColorStateList colorStateList,
                                      float radius, float elevation, float maxElevation) {
        return new ClipHelper(context.getResources(), colorStateList, radius, elevation, maxElevation);
    }

    /**
     * Every accessor needs initialize to have run first; any other background makes this cast
     * throw.
     */
    public final ClipHelper unwrap(BackgroundHost host) {
        return (ClipHelper) host.getBackground();
    }

    @Override
    public void initialize(BackgroundHost host, Context context, ColorStateList backgroundColor,
                           float radius, float elevation, float maxElevation) {

        ClipHelper clipHelper = createDrawable(context, backgroundColor, radius, elevation, maxElevation);
        clipHelper.setHostVisible(host.isVisible());
        host.setBackground(clipHelper);

        // 更新padding
        updatePadding(host);
    }

    @Override
    public void setRadius(BackgroundHost host, float radius) {

        unwrap(host).setCornerRadius(radius);

        // 更新padding
        updatePadding(host);
    }

    @Override
    public float getRadius(BackgroundHost host) {
        return unwrap(host).getCornerRadius();
    }

    @Override
    public void setElevation(BackgroundHost host, float elevation) {
        // Unlike radius and shadow size changes, elevation changes do not refresh padding.
        unwrap(host).setElevation(elevation);
    }

    @Override
    public float getMaxElevation(BackgroundHost host) {
        return unwrap(host).getMaxElevation();

    }

    @Override
    public float getMinWidth(BackgroundHost host) {
        return unwrap(host).getMinWidth();

    }

    @Override
    public float getMinHeight(BackgroundHost host) {
        return unwrap(host).getMinHeight();

    }

    @Override
    public void updatePadding(BackgroundHost host) {

        Rect shadowPadding = new Rect();

        unwrap(host).getShadowPadding(shadowPadding);
        // The minimum size is rounded up to whole pixels before offsetBy, so 24.3 becomes 25; the
        // shadow insets then go to setBounds.
        host.offsetBy(
                (int) Math.ceil(getMinWidth(host)),
                (int) Math.ceil(getMinHeight(host))
        );
        host.setBounds(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void onPreventCornerOverlap(BackgroundHost host) {
    }

    @Override
    public void setShadowSize(BackgroundHost host, float shadowSize) {
        unwrap(host).setShadowSize(shadowSize);

        updatePadding(host);
    }

    @Override
    public float getShadowSize(BackgroundHost host) {
        return unwrap(host).getShadowSize();

    }

    @Override
    public void setBackgroundColor(BackgroundHost host, @Nullable ColorStateList color) {
        unwrap(host).setColor(color);
    }

    @Override
    public ColorStateList getBackgroundColor(BackgroundHost host) {

        return unwrap(host).getColor();
    }

    @Override
    public void refreshPadding(BackgroundHost host) {
        // Visibility is read from the host again, because it may have changed since initialize.
        unwrap(host).setHostVisible(host.isVisible());
        updatePadding(host);
    }


    @Override
    public void initStatic() {

        // 建立回调
        ClipHelper.roundRectDrawer = new ClipHelper.RoundRectDrawer() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {

                // Example: bounds of 100 by 60 with radius 8 give innerWidth 83 and innerHeight
                // 43, the distances between corner arc centres, which sit 8.5 in from each edge.
                float twoRadius = 2 * cornerRadius;
                float innerWidth = bounds.width() - twoRadius - 1;
                float innerHeight = bounds.height() - twoRadius - 1;
                // Below a 1px radius only the centre rectangle is drawn, leaving at most a
                // sub-pixel band above and below it.
                if (cornerRadius >= 1f) {
                    // The half-pixel enlargement and the 1px overlaps on the edge strips make
                    // neighbouring pieces overlap, so no gap shows between arcs and rectangles.
                    float roundedCornerRadius = cornerRadius + .5f;
                    RoundRectCardDelegate.this.bounds.set(-roundedCornerRadius, -roundedCornerRadius, roundedCornerRadius,
                            roundedCornerRadius);
                    int saved = canvas.save();
                    canvas.translate(bounds.left + roundedCornerRadius, bounds.top + roundedCornerRadius);

                    /**
                     * 顺时针画四个圆角
                     */
                    canvas.drawArc(RoundRectCardDelegate.this.bounds, 180, 90, true, paint);
                    // Each translate moves to the next corner centre, and each 90 degree turn
                    // rotates the same 180 to 270 sweep onto it, going clockwise through
                    // top-right, bottom-right, then bottom-left.
                    canvas.translate(innerWidth, 0);
                    canvas.rotate(90);
                    canvas.drawArc(RoundRectCardDelegate.this.bounds, 180, 90, true, paint);
                    canvas.translate(innerHeight, 0);
                    canvas.rotate(90);
                    canvas.drawArc(RoundRectCardDelegate.this.bounds, 180, 90, true, paint);
                    canvas.translate(innerWidth, 0);
                    canvas.rotate(90);
                    canvas.drawArc(RoundRectCardDelegate.this.bounds, 180, 90, true, paint);
                    // Undoes the translation and rotations before the unrotated edge strips are
                    // drawn.
                    canvas.restoreToCount(saved);
                    //draw top and bottom pieces
                    canvas.drawRect(bounds.left + roundedCornerRadius - 1f, bounds.top,
                            bounds.right - roundedCornerRadius + 1f, bounds.top + roundedCornerRadius,
                            paint);
                    canvas.drawRect(bounds.left + roundedCornerRadius - 1f,
                            bounds.bottom - roundedCornerRadius, bounds.right - roundedCornerRadius + 1f,
                            bounds.bottom, paint);
                }
                // center
                canvas.drawRect(bounds.left, bounds.top + cornerRadius, bounds.right,
                        bounds.bottom - cornerRadius, paint);
            }
        };
    }
}
