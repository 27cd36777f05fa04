package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/** A subtitle that delegates to another subtitle shifted by a constant time offset. */
public abstract class OffsetSubtitleBase extends ub1 implements qh1 {
    public long timeOffset;

    public qh1 delegate;

    @Override
    public long a(int index) {
        return delegate.a(index) + timeOffset;
    }

    @Override
    public int b() {
        return delegate.b();
    }

    @Override
    public int c(long timeUs) {
        return delegate.c(timeUs - timeOffset);
    }

    @Override
    public List<Cue> d(long timeUs) {
        return delegate.d(timeUs - timeOffset);
    }

    @Override
    public void f() {
        super.f();
        delegate = null;
    }

    public void initialize(long timeUs, qh1 subtitle, long timeOffsetUs) {
        this.e = timeUs;
        this.delegate = subtitle;
        this.timeOffset = timeOffsetUs == Long.MAX_VALUE ? timeUs : timeOffsetUs;
    }

    public abstract void resetState();
}
