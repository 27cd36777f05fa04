/*
 * Creates one processor from each factory FrameProcessorRegistry returns, then processAll passes
 * each frame to every processor. As a HashSet, the set drops processors that compare equal, and
 * call order is unspecified.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.HashSet;
import java.util.Set;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class ProcessorSet {
    public Set<FrameProcessor> processors = new HashSet<>();

    public ProcessorSet() {
        for (FrameProcessorFactory factory : FrameProcessorRegistry.getFactories()) {
            this.processors.add(factory.create());
        }
    }

    public void processAll(@NonNull byte[] data, int width, int height, ByteSource byteSource) {
        for (FrameProcessor processor : this.processors) {
            processor.process(data, width, height, byteSource);
        }
    }
}
