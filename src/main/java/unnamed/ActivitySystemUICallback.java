/*
 * Callback contract for an activity's system UI: one method builds the style to use from a given
 * style plus an ActivityUIState, the other reports a changed state. ActivityUIState compares and
 * hashes by both fields.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Objects;

public interface ActivitySystemUICallback {
    static class ActivityUIState {
        public boolean enabled;
        public String label;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The exact-class test keeps a subclass instance from ever equalling a plain state.
            if (o == null || ActivityUIState.class != o.getClass()) return false;
            ActivityUIState rhs = (ActivityUIState) o;
            return enabled == rhs.enabled && Objects.equals(label, rhs.label);
        }

        @Override
        public int hashCode() {
            return Objects.hash(enabled, label);
        }
    }

    @NonNull
    SystemUIStyle onCreateActivitySystemUIStyle(@NonNull SystemUIStyle systemUIStyle, @NonNull ActivityUIState activityUIState);

    void onActivitySystemUIChanged(@NonNull ActivityUIState activityUIState);
}
