package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.foundation.model.pb.CalendarCgi.TimeInterval;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FreeBusyLocationUtilTest {
    private static TimeInterval interval(long start, long end) {
        TimeInterval interval = new TimeInterval();
        interval.startTime = start;
        interval.endTime = end;
        return interval;
    }

    @Test
    public void intervalsStartingTogetherMergeIntoOne() {
        List<TimeInterval> merged = FreeBusyLocationUtil.Companion.mergeIntervals(
                Arrays.asList(interval(1, 5), interval(1, 3), interval(8, 9)));
        assertEquals(2, merged.size());
        assertEquals(1, merged.get(0).startTime);
        assertEquals(5, merged.get(0).endTime);
        assertEquals(8, merged.get(1).startTime);
    }
}
