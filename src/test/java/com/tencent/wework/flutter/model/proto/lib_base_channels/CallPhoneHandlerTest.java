package com.tencent.wework.flutter.model.proto.lib_base_channels;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.tencent.wework.launch.ActivityInterceptor;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.ArrayList;
import java.util.List;
import kotlin.LazyKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A channel handler answers every message, a request it can't read included. */
@RunWith(RobolectricTestRunner.class)
public class CallPhoneHandlerTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void unreadableRequestIsAnsweredWithAnError() {
        List<Object> answers = new ArrayList<>();
        CallPhoneHandler handler = new CallPhoneHandler(new DartExecutor(),
                LazyKt.lazy(() -> { throw new AssertionError("the api is not reached"); }));
        // a length-delimited field that claims five bytes and holds none
        handler.onMessage(new byte[]{0x0A, 0x05}, answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(null, answers.get(0));
    }
}
