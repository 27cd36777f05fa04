package unnamed;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.foundation.model.pb.MiniCustomerService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class FetchWelcomeMsgCallbackTest {
    /** A failed fetch that brings no message and no response resumes the caller with its code. */
    @Test
    public void failedFetchWithoutResponseResumesWithItsCode() {
        Object[] resumed = {null};
        new FetchWelcomeMsgCallback(new Continuation<RequestResult<MiniCustomerService.GetKfWelcomeMsgRsp>>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        }).onResult(-3, null, null);
        RequestResult<?> result = (RequestResult<?>) resumed[0];
        assertEquals(-3, result.getErrCode());
        assertEquals("", result.getErrMsg());
    }
}
