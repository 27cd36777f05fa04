/*
 * Resolves an Attribute by name through a lookup that subclasses supply. resolveAttribute never
 * returns null when findAttribute misses, because it falls back to Attribute.of(name). createEmpty
 * returns a resolver whose lookup always misses, so every resolve through it falls back.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public abstract class AttributeResolver {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public static AttributeResolver createEmpty() {
        return new AttributeResolver() {
            @Override
            @Nullable
            public Attribute findAttribute(@NonNull String str) {
                return null;
            }
        };
    }

    @Nullable
    public abstract Attribute findAttribute(@NonNull String str);

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public final Attribute resolveAttribute(@NonNull String str) {
        Attribute findAttribute = findAttribute(str);
        // A null lookup result is replaced by Attribute.of(str), so the result is null only if
        // Attribute.of returns null.
        return findAttribute == null ? Attribute.of(str) : findAttribute;
    }
}
