package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TlvCodecTest {
    @Test
    public void doubleIsReadBackAndLaterValuesStayInPlace() throws Exception {
        byte[] bytes = new TlvCodec.Writer().writeDouble(2.5).writeInt(7).toByteArray();
        TlvCodec.Reader reader = TlvCodec.newReader(bytes);
        assertEquals(2.5, reader.readValue());
        assertEquals(7, reader.readValue());
    }
}
