/*
 * Group widget for the constraint-layout solver that measures its children through a Measurer and
 * tracks its own measured size, four padding sides and resolved left and right padding.
 * measureChild measures one child with the behaviours and dimensions it is given, and
 * measureChildren measures each child that needs it. Both pass results through the shared
 * measureResult. updateConstraints only runs invalidateChildren.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashSet;

public class VirtualLayoutWidget extends WidgetGroup {
    /**
     * One Measure object is reused for every measurement, so its fields hold only the latest
     * child's result and must be read before the next measure call.
     */
    public MeasureHelper.Measure measureResult = new MeasureHelper.Measure();
    public MeasureHelper.Measurer measurer = null;
    public boolean needsLayout = false;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;
    public int resolvedLeft = 0;
    public int resolvedRight = 0;

    public int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public int getPaddingTop() {
        return this.paddingTop;
    }

    public int getResolvedLeft() {
        return this.resolvedLeft;
    }

    public int getResolvedRight() {
        return this.resolvedRight;
    }

    public int getPaddingLeft() {
        return this.paddingLeft;
    }

    public void measureChild(ConstraintWidget child, ConstraintWidget.DimensionBehaviour widthBehaviour, int widthDimension, ConstraintWidget.DimensionBehaviour heightBehaviour, int heightDimension) {
        // The measurer is fetched from M(), cast to WidgetContainer, only while the cached field
        // is null; later calls reuse it.
        while (this.measurer == null && M() != null) {
            this.measurer = ((WidgetContainer) M()).getMeasurer();
        }
        MeasureHelper.Measure res = this.measureResult;
        res.widthBehaviour = widthBehaviour;
        res.heightBehaviour = heightBehaviour;
        res.widthDimension = widthDimension;
        res.heightDimension = heightDimension;
        this.measurer.measure(child, res);
        child.n1(this.measureResult.measuredWidth);
        child.O0(this.measureResult.measuredHeight);
        child.N0(this.measureResult.measuredHasBaseline);
        child.D0(this.measureResult.measuredBaseline);
    }

    public boolean measureChildren() {
        MeasureHelper.Measurer measurer2;
        // Unlike measureChild, this takes the measurer from Z on every call and neither reads nor
        // updates the cached field; without one it returns false and measures nothing.
        ConstraintWidget container = Z;
        if (container != null) {
            measurer2 = ((WidgetContainer) container).getMeasurer();
        } else {
            measurer2 = null;
        }
        if (measurer2 == null) {
            return false;
        }
        for (int i = 0; i < this.widgetsCount; i++) {
            ConstraintWidget child = this.widgets[i];
            if (!(child == null || (child instanceof GuidelineWidget))) {
                ConstraintWidget.DimensionBehaviour widthBehaviour = child.w(0);
                ConstraintWidget.DimensionBehaviour heightBehaviour = child.w(1);
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                // Children stretched by match-constraint in both directions are left to the solver
                boolean needsMeasure = widthBehaviour != matchConstraint || child.t == 1 || heightBehaviour != matchConstraint || child.u == 1;
                if (needsMeasure) {
                    ConstraintWidget.DimensionBehaviour widthBehaviour2 = widthBehaviour;
                    // Match-constraint is measured as wrap-content, so a MATCH_CONSTRAINT width
                    // with t == 1 is measured as WRAP_CONTENT.
                    if (widthBehaviour == matchConstraint) {
                        widthBehaviour2 = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    ConstraintWidget.DimensionBehaviour heightBehaviour2 = heightBehaviour;
                    if (heightBehaviour == matchConstraint) {
                        heightBehaviour2 = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
                    }
                    MeasureHelper.Measure res = this.measureResult;
                    res.widthBehaviour = widthBehaviour2;
                    res.heightBehaviour = heightBehaviour2;
                    res.widthDimension = child.Y();
                    this.measureResult.heightDimension = child.z();
                    measurer2.measure(child, this.measureResult);
                    // measureChild also passes measuredHasBaseline to the child; this loop does
                    // not.
                    child.n1(this.measureResult.measuredWidth);
                    child.O0(this.measureResult.measuredHeight);
                    child.D0(this.measureResult.measuredBaseline);
                }
            }
        }
        return true;
    }

    public boolean isNeedsLayout() {
        return this.needsLayout;
    }

    public void setNeedsLayout(boolean needsLayout2) {
        this.needsLayout = needsLayout2;
    }

    public void setMeasuredSize(int width, int height) {
        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    public void layoutChildren(int offsetX, int offsetY, int w, int h) {
    }

    public int getMeasuredHeight() {
        return this.measuredHeight;
    }

    /**
     * Sets all four padding sides but not the resolved values, which keep what they held before.
     */
    public void setPadding(int padding) {
        this.paddingLeft = padding;
        this.paddingTop = padding;
        this.paddingRight = padding;
        this.paddingBottom = padding;
    }

    public void setPaddingTop(int padding) {
        this.paddingTop = padding;
    }

    public void setPaddingBottom(int padding) {
        this.paddingBottom = padding;
    }

    public void setResolvedLeft(int padding) {
        this.resolvedLeft = padding;
    }

    public void setResolvedRight(int padding) {
        this.resolvedRight = padding;
    }

    /**
     * Sets paddingRight and both resolved sides to one value, leaving paddingLeft, paddingTop and
     * paddingBottom unchanged.
     */
    public void setResolvedPadding(int padding) {
        this.paddingRight = padding;
        this.resolvedLeft = padding;
        this.resolvedRight = padding;
    }

    public void setPaddingLeft(int padding) {
        this.paddingLeft = padding;
    }

    @Override
    public void updateConstraints(WidgetContainer container) {
        invalidateChildren();
    }

    /**
     * Uses paddingRight and paddingBottom as the two horizontal sides. In RTL, paddingBottom goes
     * to resolvedLeft and paddingRight to resolvedRight; otherwise the reverse. For example,
     * paddingRight 4, paddingBottom 8 and isRtl true give left 8 and right 4. When both are 0 or
     * negative, the resolved values stay unchanged.
     */
    public void resolveRtlPadding(boolean isRtl) {
        int i = this.paddingRight;
        if (i > 0 || this.paddingBottom > 0) {
            if (isRtl) {
                this.resolvedLeft = this.paddingBottom;
                this.resolvedRight = i;
                return;
            }
            this.resolvedLeft = i;
            this.resolvedRight = this.paddingBottom;
        }
    }

    /**
     * Visits only the first widgetsCount slots, skipping null entries, and applies X0(true) to
     * each.
     */
    public void invalidateChildren() {
        for (int i = 0; i < this.widgetsCount; i++) {
            ConstraintWidget child = this.widgets[i];
            if (child != null) {
                child.X0(true);
            }
        }
    }

    /**
     * Returns true as soon as any of the first widgetsCount slots is in the set; false for an
     * empty group or an empty set.
     */
    public boolean containsWidget(HashSet<ConstraintWidget> widgets) {
        for (int i = 0; i < this.widgetsCount; i++) {
            if (widgets.contains(this.widgets[i])) {
                return true;
            }
        }
        return false;
    }
}
