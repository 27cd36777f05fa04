/*
 * Holds one FrameSink from each factory that FrameSinkRegistry returns at construction time, and
 * forwards every frame and the close call to all of them.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.HashSet;
import java.util.Set;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FrameSinkGroup {
    public Set<FrameSink> sinks;

    public FrameSinkGroup() {
        this.sinks = new HashSet<>();
        // Factories added to the registry after this constructor runs are not picked up by an
        // existing group.
        for (FrameSinkFactory factory : FrameSinkRegistry.getFactories()) {
            sinks.add(factory.create());
        }
    }

    public void closeAll() {
        for (FrameSink sink : sinks) {
            sink.onClose();
        }
    }

    public void dispatchFrame(@NonNull byte[] y, int width, int height, int rotation, ByteSource source) {
        for (FrameSink sink : sinks) {
            sink.onFrame(y, width, height, rotation, source);
        }
    }
}
