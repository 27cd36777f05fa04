package unnamed;

import static org.junit.Assert.assertTrue;

import io.grpc.MethodDescriptor;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class GovernRpcMethodsTest {
    @Test
    public void everyMethodParsesItsReplyIntoTheResponseMessage() {
        for (MethodDescriptor<?, ?> method : GovernRpcMethods.getServiceDescriptor().getMethods()) {
            Object reply = method.parseResponse(new ByteArrayInputStream(new byte[0]));
            assertTrue(method.getFullMethodName(), reply.getClass().getSimpleName().endsWith("Resp"));
        }
    }
}
