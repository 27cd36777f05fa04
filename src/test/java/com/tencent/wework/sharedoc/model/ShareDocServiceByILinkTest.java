package com.tencent.wework.sharedoc.model;

import static org.junit.Assert.assertEquals;

import com.tencent.wework.launch.ActivityInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BinaryPayloadMessage;
import unnamed.ExtraInfo;
import unnamed.ShareDocCallbacks;

/** The answer to a start-share request reaches the sharer's listener. */
@RunWith(RobolectricTestRunner.class)
public class ShareDocServiceByILinkTest {
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** An error answer without a payload still hands its code to the listener. */
    @Test
    public void errorWithoutPayloadReachesListener() {
        int[] received = {Integer.MIN_VALUE};
        new ShareDocServiceByILink.ShareDocStartCallback(new ShareDocCallbacks() {
            @Override
            public void onSendResult(int result, ExtraInfo extraInfo, BinaryPayloadMessage payload) {
                received[0] = result;
            }
        }).onResult(-1, null);

        assertEquals(-1, received[0]);
    }
}
