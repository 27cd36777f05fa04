package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitSetUtilTest {
    @Test
    public void bitsSetAndClearedAcrossWordsAreFoundInOrder() {
        int[] bits = BitSetUtil.newBitArray(70);
        assertEquals(3, bits.length);
        BitSetUtil.setBit(bits, 3);
        BitSetUtil.setBit(bits, 40);
        BitSetUtil.setBit(bits, 69);
        BitSetUtil.clearBit(bits, 3);
        assertFalse(BitSetUtil.getBit(bits, 3));
        assertTrue(BitSetUtil.getBit(bits, 40));
        assertEquals(40, BitSetUtil.nextSetBit(bits, 0));
        assertEquals(40, BitSetUtil.nextSetBit(bits, 40));
        assertEquals(69, BitSetUtil.nextSetBit(bits, 41));
        assertEquals(-1, BitSetUtil.nextSetBit(bits, 70));
        assertEquals(-1, BitSetUtil.nextSetBit(bits, 500));
    }
}
