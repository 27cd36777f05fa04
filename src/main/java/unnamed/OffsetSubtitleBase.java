/*
 * Presents another Subtitle moved along the timeline by timeOffset: event times are reported with
 * the offset added, and lookup times have it subtracted before going to the delegate. initialize
 * must set the delegate before any query, and clear drops it again.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

/** A subtitle that delegates to another subtitle shifted by a constant time offset. */
public abstract class OffsetSubtitleBase extends DecoderOutputBuffer implements Subtitle {
    public long timeOffset;

    public Subtitle delegate;

    @Override
    public long getEventTime(int index) {
        return delegate.getEventTime(index) + timeOffset;
    }

    @Override
    public int getEventTimeCount() {
        return delegate.getEventTimeCount();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // With timeOffset 1000 and timeUs 5000, the delegate is asked about time 4000.
        return delegate.getNextEventTimeIndex(timeUs - timeOffset);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return delegate.getCues(timeUs - timeOffset);
    }

    @Override
    public void clear() {
        super.clear();
        // After clear, the time queries fail until initialize supplies a new delegate.
        delegate = null;
    }

    public void initialize(long timeUs, Subtitle subtitle, long timeOffsetUs) {
        this.timeUs = timeUs;
        this.delegate = subtitle;
        // Long.MAX_VALUE is treated as a marker meaning use timeUs itself as the offset.
        this.timeOffset = timeOffsetUs == Long.MAX_VALUE ? timeUs : timeOffsetUs;
    }

    public abstract void resetState();
}
