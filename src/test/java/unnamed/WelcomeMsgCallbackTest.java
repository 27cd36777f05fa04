package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Deleting the welcome messages: a failed request, which comes back with no message and no
 * response, still resumes the waiting caller with the error code instead of
 * throwing in the service's callback and leaving it suspended.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeMsgCallbackTest {

    private static <T> Continuation<T> into(Object[] resumed) {
        return new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed[0] = result;
            }
        };
    }

    @Test
    public void aFailedDeleteWithoutResponseResumesTheCaller() {
        Object[] page = new Object[1];
        new MiniCustomerWelcomeService.DeleteWelcomeMsgCallback(into(page)).onResult(5, null, null);
        assertEquals(5, ((CallbackResult<?>) page[0]).getErrorCode());

        Object[] api = new Object[1];
        new DeleteWelcomeMsgCallback(into(api)).onResult(5, null, null);
        assertEquals(5, ((RequestResult<?>) api[0]).getErrCode());
    }
}
