package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.wework.foundation.model.pb.LanguageCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.ServerCall;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import org.junit.Test;

/** A call that a service closes with an error, sending no message, still answers its caller. */
public class ServiceDispatcherTest {
    @Test
    public void aCallClosedWithAnErrorAnswersWithItsStatus() {
        MethodDescriptor.Marshaller<byte[]> bytes = new MethodDescriptor.Marshaller<byte[]>() {
            @Override
            public InputStream stream(byte[] value) {
                return new ByteArrayInputStream(value);
            }

            @Override
            public byte[] parse(InputStream stream) {
                return new byte[0];
            }
        };
        MethodDescriptor<byte[], byte[]> find = MethodDescriptor.<byte[], byte[]>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY).setFullMethodName("Roster/find")
                .setRequestMarshaller(bytes).setResponseMarshaller(bytes).build();
        ServerServiceDefinition definition = ServerServiceDefinition.builder("Roster")
                .addMethod(find, (call, headers) -> {
                    call.close(Status.NOT_FOUND.withDescription("no such roster"), new Metadata());
                    return new ServerCall.Listener<byte[]>() {
                    };
                }).build();
        ServiceDispatcher dispatcher = new ServiceDispatcher();
        dispatcher.registerService(new CoroutineContextHolder(EmptyCoroutineContext.INSTANCE) {
            @Override
            public ServerServiceDefinition bindService() {
                return definition;
            }
        });
        LanguageCall.LanguageRequest request = new LanguageCall.LanguageRequest();
        request.serviceName = "Roster";
        request.methodName = "Roster/find";
        request.body = new byte[0];
        final Object[] resumed = new Object[1];
        Object answer = dispatcher.handleCall(request, new Continuation<LanguageCall.LanguageResponse>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        });
        if (answer == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            answer = resumed[0];
        }
        assertTrue("the call never answered", answer instanceof LanguageCall.LanguageResponse);
        LanguageCall.LanguageResponse response = (LanguageCall.LanguageResponse) answer;
        assertEquals(Status.Code.NOT_FOUND.value(), response.errorCode);
        assertEquals("no such roster", response.errorMessage);
    }
}
