package unnamed;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class SortableInputBuffer extends DecoderInputBuffer implements Comparable<SortableInputBuffer> {

    public long timestamp;

    public SortableInputBuffer() {
        super(1);
    }

    @Override
    public int compareTo(@NonNull SortableInputBuffer other) {
        // Buffers with isEndOfStream() true sort after all others; within each group timeUs orders ascending.
        if (isEndOfStream() != other.isEndOfStream()) {
            return isEndOfStream() ? 1 : -1;
        }
        long delta = timeUs - other.timeUs;
        if (delta == 0) {
            return 0;
        }
        return delta <= 0 ? -1 : 1;
    }
}
