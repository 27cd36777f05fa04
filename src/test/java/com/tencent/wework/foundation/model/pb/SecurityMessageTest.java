package com.tencent.wework.foundation.model.pb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.MessageNano;
import org.junit.Test;

public class SecurityMessageTest {
    @Test
    public void messageSurvivesTheWireAndDefaultsAreNotWritten() throws Exception {
        Security.Message message = new Security.Message();
        message.status = Security.SEC_HOLD;
        message.message = new byte[] {1, 2, 3, 4, 5};
        byte[] wire = MessageNano.toByteArray(message);
        assertEquals(2 + 7, wire.length);

        Security.Message read = Security.Message.parseFrom(wire);
        assertEquals(Security.SEC_HOLD, read.status);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, read.message);

        assertEquals(0, MessageNano.toByteArray(new Security.Message()).length);
    }
}
