/*
 * Base for subtitle decoders that turn input buffers into subtitles, using pools of ten input
 * buffers and two output buffers. A caller takes one input buffer at a time, fills it and queues
 * it back. dequeueOutputBuffer then takes queued inputs whose time has been reached and passes
 * each to the subclass's decode. When isNewSubtitleAvailable says a subtitle is ready, it wraps
 * that subtitle in a free output buffer. Buffers go back to their pools through the release
 * methods.
 */
package unnamed;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.LinkedList;
import java.util.PriorityQueue;

public abstract class SimpleSubtitleDecoder implements SubtitleDecoder {

    public final LinkedList<SortableInputBuffer> availableInputBuffers;
    public final LinkedList<OffsetSubtitleBase> availableOutputBuffers;
    public final PriorityQueue<SortableInputBuffer> queuedInputBuffers;

    /**
     * The input buffer currently lent to the caller, or null. At most one is out at a time.
     */
    public SortableInputBuffer inputBuffer;
    public long positionUs;

    public SimpleSubtitleDecoder() {
        availableInputBuffers = new LinkedList<>();
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new SortableInputBuffer());
        }
        availableOutputBuffers = new LinkedList<>();
        for (int i = 0; i < 2; i++) {
            availableOutputBuffers.add(new OwnedOutputBuffer(this));
        }
        queuedInputBuffers = new PriorityQueue<>();
    }

    @Override
    public void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    public abstract Subtitle createSubtitle();

    public abstract void decode(SortableInputBuffer inputBuffer);

    public abstract boolean isNewSubtitleAvailable();

    @Override
    public SortableInputBuffer dequeueInputBuffer() throws SubtitleDecoderException {
        Assertions.checkState(inputBuffer == null);
        if (availableInputBuffers.isEmpty()) {
            return null;
        }
        return inputBuffer = availableInputBuffers.pollFirst();
    }

    @Override
    public void queueInputBuffer(SortableInputBuffer inputBuffer) throws SubtitleDecoderException {
        Assertions.checkArgument(inputBuffer == this.inputBuffer);
        // Decode-only buffers are not decoded here; they go straight back to the pool.
        if (inputBuffer.isDecodeOnly()) {
            releaseInputBuffer(inputBuffer);
        } else {
            queuedInputBuffers.add(inputBuffer);
        }
        this.inputBuffer = null;
    }

    @Override
    public OffsetSubtitleBase dequeueOutputBuffer() throws SubtitleDecoderException {
        // With no free output buffer, nothing is consumed, so queued input waits until
        // releaseOutputBuffer returns one.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Inputs leave in the queue's order while the head's timeUs is at or before positionUs.
        // For example, at position 5,000,000 a head at 4,000,000 is processed and one at 6,000,000
        // waits.
        while (!queuedInputBuffers.isEmpty() && queuedInputBuffers.peek().timeUs <= positionUs) {
            SortableInputBuffer inputBuffer = queuedInputBuffers.poll();
            if (inputBuffer.isEndOfStream()) {
                OffsetSubtitleBase outputBuffer = availableOutputBuffers.pollFirst();
                // An end-of-stream input yields an output buffer that carries only flag 4, without
                // decoding.
                outputBuffer.setFlags(4);
                releaseInputBuffer(inputBuffer);
                return outputBuffer;
            }
            decode(inputBuffer);
            if (isNewSubtitleAvailable()) {
                Subtitle subtitle = createSubtitle();
                if (!inputBuffer.isDecodeOnly()) {
                    OffsetSubtitleBase outputBuffer = availableOutputBuffers.pollFirst();
                    outputBuffer.initialize(inputBuffer.timeUs, subtitle, Long.MAX_VALUE);
                    releaseInputBuffer(inputBuffer);
                    return outputBuffer;
                }
            }
            releaseInputBuffer(inputBuffer);
        }
        return null;
    }

    @Override
    public void flush() {
        // Output buffers already handed out are not reclaimed here; they come back only through
        // releaseOutputBuffer.
        positionUs = 0;
        while (!queuedInputBuffers.isEmpty()) {
            releaseInputBuffer(queuedInputBuffers.poll());
        }
        if (inputBuffer != null) {
            releaseInputBuffer(inputBuffer);
            inputBuffer = null;
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    public final void releaseInputBuffer(SortableInputBuffer inputBuffer) {
        inputBuffer.clear();
        availableInputBuffers.add(inputBuffer);
    }

    public void releaseOutputBuffer(OffsetSubtitleBase outputBuffer) {
        outputBuffer.clear();
        availableOutputBuffers.add(outputBuffer);
    }
}
