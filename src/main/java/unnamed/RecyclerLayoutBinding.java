/*
 * Binds a layout's views to typed fields by looking up each one by ID under a root view, and fails
 * if any is absent. bind checks ten child IDs in a fixed order and hands the included view to
 * IncludedLayoutBinding.bind. It builds the object only after every lookup succeeds. inflate first
 * adds the layout into a parent and then binds that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class RecyclerLayoutBinding implements ViewBinding {
    /**
     * The view that bind searched under and that getRoot returns; after inflate this is the
     * parent, not the inflated layout itself.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * 引入的布局
     */
    @NonNull
    public final IncludedLayoutBinding includedBinding;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView imageTop;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Normally called by bind, after every lookup has succeeded.
     */
    public RecyclerLayoutBinding(@NonNull View rootView,
        @NonNull ImageView imageBottom,
        @NonNull ImageView imageTop,
        @NonNull ConstraintLayout headerLayout,
        @NonNull ConstraintLayout footerLayout,
        @NonNull ConstraintLayout contentLayout,
        @NonNull View divider,
        @NonNull RecyclerView recyclerView,
        @NonNull IncludedLayoutBinding includedBinding,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText
        ) {
        this.rootView = rootView;
        this.imageTop = imageTop;
        this.headerLayout = headerLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.includedBinding = includedBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, so after a break it names the view that was not
        // found.
        int id;
        // The labeled block is an early exit: any null lookup breaks to the error path below, and
        // reaching the return means every required view exists.
        missingId: {
            id = ViewIds12.imageBottomId;
            // findChildViewById searches the descendants of rootView; the cast throws
            // ClassCastException if the view under this ID is not an ImageView.
            ImageView imageBottom = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (imageBottom == null) {
                break missingId;
            }

            id = ViewIds12.imageTopId;
            ImageView imageTop = ((ImageView) ViewBindings.findChildViewById(rootView, id));
            if (imageTop == null) {
                break missingId;
            }

            id = ViewIds12.headerLayoutId;
            ConstraintLayout headerLayout = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id));
            if (headerLayout == null) {
                break missingId;
            }

            id = ViewIds12.footerLayoutId;
            ConstraintLayout footerLayout = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id));
            if (footerLayout == null) {
                break missingId;
            }

            id = ViewIds12.contentLayoutId;
            ConstraintLayout contentLayout = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id));
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds12.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds12.recyclerViewId;
            RecyclerView recyclerView = ((RecyclerView) ViewBindings.findChildViewById(rootView, id));
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds12.includedId;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            // The included view is null-checked before IncludedLayoutBinding.bind, which does its
            // own lookups inside it.
            if (includedView == null) {
                break missingId;
            }
            IncludedLayoutBinding includedBinding = IncludedLayoutBinding.bind(includedView);

            id = ViewIds12.titleTextId;
            TextView titleText = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds12.subtitleTextId;
            TextView subtitleText = ((TextView) ViewBindings.findChildViewById(rootView, id));
            if (subtitleText == null) {
                break missingId;
            }

            return new RecyclerLayoutBinding(rootView, imageBottom, imageTop, headerLayout, footerLayout,
                contentLayout, divider, recyclerView, includedBinding, titleText, subtitleText);
        }
        // Turns the numeric ID into its resource name for the message. Only the first missing view
        // in lookup order is reported: if both the divider and the title text are absent, the
        // divider's ID is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {

        // parent must be non-null because the layout is attached to it and bind then searches it.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so the lookups in bind
        // find them as parent's descendants.
        inflater.inflate(LayoutIds13.itemLayout, parent);

        // Binding parent makes getRoot return parent rather than the inflated root.
        return RecyclerLayoutBinding.bind(parent);
    }
}
