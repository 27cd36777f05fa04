/*
 * View binding for a layout whose root is a ConstraintLayout holding one TextView. bind looks the
 * text view up by its id under the given root and returns the binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextOnlyLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    public TextOnlyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TextOnlyLayoutBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. A missing
        // text view throws NullPointerException naming the id's resource.
        ConstraintLayout root = (ConstraintLayout) rootView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, ResourceIds27.text_view);
        if (textView != null) {
            return new TextOnlyLayoutBinding((ConstraintLayout) rootView, root, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ResourceIds27.text_view)));
    }
}
