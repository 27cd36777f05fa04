package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TrackFragmentTest {
    @Test
    public void everySampleHasAnOffsetWhenSamplesOutnumberTrackRuns() {
        TrackFragment fragment = new TrackFragment();
        fragment.allocateTables(10, 2);
        fragment.sampleTimestamps[9] = 1000L;
        fragment.sampleCompositionOffsets[9] = 40;
        assertEquals(1040L, fragment.getSampleOffset(9));
    }
}
