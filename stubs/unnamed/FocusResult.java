// Stand-in for the camera library's focus result (androidx.camera, not served here), under the name
// the tree gives it.
package unnamed;

public final class FocusResult {
    private final boolean focusSuccessful;

    public FocusResult(boolean focusSuccessful) {
        this.focusSuccessful = focusSuccessful;
    }

    public boolean isFocusSuccessful() {
        return focusSuccessful;
    }
}
