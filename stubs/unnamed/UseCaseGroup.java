// Stand-in for the camera library's use case group (androidx.camera, not served here), under the
// name the tree gives it: the use cases bound together, with their view port.
package unnamed;

import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.ViewPort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UseCaseGroup {
    private final List<UseCase> useCases;
    @Nullable
    private final ViewPort viewPort;

    UseCaseGroup(List<UseCase> useCases, @Nullable ViewPort viewPort) {
        this.useCases = useCases;
        this.viewPort = viewPort;
    }

    /** getUseCases */
    public List<UseCase> a() {
        return Collections.unmodifiableList(useCases);
    }

    /** getViewPort: null when the group has none. */
    @Nullable
    public ViewPort b() {
        return viewPort;
    }

    /** Builder of a group. */
    public static final class Builder {
        private final List<UseCase> useCases = new ArrayList<>();

        public Builder addUseCase(UseCase useCase) {
            useCases.add(useCase);
            return this;
        }

        public UseCaseGroup build() {
            if (useCases.isEmpty()) {
                throw new IllegalArgumentException("UseCase must not be empty.");
            }
            return new UseCaseGroup(new ArrayList<>(useCases), null);
        }
    }
}
