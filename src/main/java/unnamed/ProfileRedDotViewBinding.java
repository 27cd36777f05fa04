/*
 * View binding whose root is a ProfileMultiplyChoiceRedDotView. bind looks up no child views; it
 * only casts the given view, and getRoot returns that same instance.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.view.ProfileMultiplyChoiceRedDotView;

import java.util.Objects;

public final class ProfileRedDotViewBinding implements ViewBinding {
    @NonNull
    public final ProfileMultiplyChoiceRedDotView rootView;

    public ProfileRedDotViewBinding(@NonNull ProfileMultiplyChoiceRedDotView viewRedDot) {
        this.rootView = viewRedDot;
    }

    @Override
    @NonNull
    public ProfileMultiplyChoiceRedDotView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProfileRedDotViewBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView", and a view of
        // another type fails with ClassCastException on the next line.
        Objects.requireNonNull(view, "rootView");
        return new ProfileRedDotViewBinding((ProfileMultiplyChoiceRedDotView) view);
    }

}
