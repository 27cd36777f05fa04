package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.WeakHashMap;

/**
 * Alpha property for drawables. Below API 19 the alpha last set through this property is remembered and returned,
 * with 255 for drawables it has not seen.
 */
public class DrawableAlphaProperty extends Property<Drawable, Integer> {

    /**
     * Shared instance.
     */
    public static final Property<Drawable, Integer> DRAWABLE_ALPHA = new DrawableAlphaProperty();

    /**
     * Weak keys let remembered drawables still be collected. Entries are only added below API 19.
     */
    public final WeakHashMap<Drawable, Integer> alphaMap = new WeakHashMap<>();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
    }

    @Nullable
    @Override
    public Integer get(@NonNull Drawable drawable) {
        // From KITKAT (API 19) the drawable reports its own alpha, so the map is not consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return drawable.getAlpha();
        }

        return alphaMap.containsKey(drawable) ? alphaMap.get(drawable) : 255;
    }

    @Override
    public void set(@NonNull Drawable drawable, @NonNull Integer alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alphaMap.put(drawable, alpha);
        }
        // Alpha is always applied to the drawable; the map only serves later reads.
        drawable.setAlpha(alpha);
    }
}
