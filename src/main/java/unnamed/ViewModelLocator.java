/*
 * Holds one static ModelProvider built with the default factory, and getModel hands each requested
 * class to it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewModelLocator {

    @NonNull
    public static final ModelProvider provider = new ModelProvider(ModelFactories.getDefault());

    @Nullable
    public static <T extends Model> T getModel(@NonNull final Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
