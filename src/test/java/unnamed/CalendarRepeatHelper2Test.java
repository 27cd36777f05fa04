package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The custom repeat pages keep the picked weekdays and month days as bit masks. */
public class CalendarRepeatHelper2Test {
    @Test
    public void pickedWeekdaysRoundTripThroughTheMask() {
        int mask = CalendarRepeatHelper2.helper.indicesToBitmask(new int[] {0, 2, 4});
        assertEquals(21, mask);
        assertArrayEquals(new int[] {0, 2, 4}, CalendarRepeatHelper2.helper.bitmaskToIndices(mask));
    }

    @Test
    public void emptyOrNegativeMaskPicksNothing() {
        assertArrayEquals(new int[0], CalendarRepeatHelper2.helper.bitmaskToIndices(0));
        assertArrayEquals(new int[0], CalendarRepeatHelper2.helper.bitmaskToIndices(-1));
    }

    @Test
    public void monthDaysCountFromOne() {
        assertEquals(5, CalendarRepeatHelper2.helper.oneBasedIndicesToBitmask(new int[] {1, 3}));
    }
}
