/*
 * Keeps an expanded flag and an expanded-component id for one view, and writes both into a Bundle
 * under fixed keys or reads them back. Restoring an expanded state asks a parent CoordinatorLayout
 * to recheck the views that depend on this one.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {
    public boolean expanded = false;
    @IdRes
    public int expandedComponentId = 0;
    @NonNull
    public final View view;

    public ExpandableHelper(Toggleable toggleable) {
        // The Toggleable passed in must itself be a View, or this cast throws ClassCastException.
        this.view = (View) toggleable;
    }

    public final void notifyDependents() {
        ViewParent coordinatorLayout = this.view.getParent();
        // If the parent is not a CoordinatorLayout, nothing is dispatched and the call does
        // nothing.
        if (coordinatorLayout instanceof CoordinatorLayout) {
            ((CoordinatorLayout) coordinatorLayout).dispatchDependentViewsChanged(this.view);
        }
    }

    @IdRes
    public int getExpandedComponentId() {
        return this.expandedComponentId;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public void restoreState(@NonNull Bundle bundle) {
        this.expanded = bundle.getBoolean("expanded", false);
        // Missing keys fall back to false and 0, so an empty Bundle restores the collapsed default
        // and sends no dispatch.
        this.expandedComponentId = bundle.getInt("expandedComponentIdHint", 0);
        if (this.expanded) {
            notifyDependents();
        }
    }

    @NonNull
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", this.expanded);
        bundle.putInt("expandedComponentIdHint", this.expandedComponentId);
        return bundle;
    }

    public void setExpandedComponentId(@IdRes int i) {
        this.expandedComponentId = i;
    }
}
