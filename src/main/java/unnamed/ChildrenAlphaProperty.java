/*
 * Animatable property that applies one alpha to every child a ViewGroup has at the time of the
 * call and keeps that value in a view tag, so reading it returns the last value set rather than
 * any child's own alpha.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    @NonNull
    public Float get(@NonNull ViewGroup viewGroup) {
        Float alpha = (Float) viewGroup.getTag(ViewTagIds.children_alpha);
        // Reads 1.0 when nothing has been set on this group yet.
        return alpha != null ? alpha : Float.valueOf(1.0f);
    }

    @Override
    public void set(@NonNull ViewGroup viewGroup, @NonNull Float alpha) {
        float f = alpha.floatValue();
        viewGroup.setTag(ViewTagIds.children_alpha, Float.valueOf(f));
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            viewGroup.getChildAt(i).setAlpha(f);
        }
    }
}
