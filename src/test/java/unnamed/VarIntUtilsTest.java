package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VarIntUtilsTest {
    @Test(timeout = 5000)
    public void negativeValueTakesAllTenGroups() {
        assertEquals(10, VarIntUtils.varintSize(-1L));
    }
}
