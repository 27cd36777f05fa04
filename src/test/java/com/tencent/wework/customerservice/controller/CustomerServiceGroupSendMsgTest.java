package com.tencent.wework.customerservice.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Pair;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.customerservice.b2b.contronller.UpDownStreamGroupSendCreateActivity;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwMessage;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.Message;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The group-send screens' saved range narrowed to the service group, and the image they send. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CustomerServiceGroupSendMsgTest.NewMessage.class})
public class CustomerServiceGroupSendMsgTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void theEnterpriseRangeDropsMembersOutsideTheServiceGroup() {
        CustomerServiceCreateEnterpriseGroupSendMsgActivity screen =
                Robolectric.buildActivity(CustomerServiceCreateEnterpriseGroupSendMsgActivity.class).get();
        WwCustomer.KFMemInfo[] heard = {null};

        screen.intersectWithServiceGroup(range(), serviceGroup(), info -> heard[0] = info);

        assertArrayEquals(new long[] {1L}, heard[0].vids);
    }

    @Test
    public void theCombinedRangeDropsMembersOutsideTheServiceGroup() {
        CreateSendCombineMassMsgActivity screen = Robolectric.buildActivity(CreateSendCombineMassMsgActivity.class).get();
        WwCustomer.KFMemInfo[] heard = {null};
        CreateSendCombineMassMsgActivity.KFMemInfoCallback callback = info -> heard[0] = info;

        ReflectionHelpers.callInstanceMethod(screen, "applyServiceGroupRange",
                ClassParameter.from(WwCustomer.KFMemInfo.class, range()),
                ClassParameter.from(WwCustomer.ServiceGroupData.class, serviceGroup()),
                ClassParameter.from(CreateSendCombineMassMsgActivity.KFMemInfoCallback.class, callback));

        assertArrayEquals(new long[] {1L}, heard[0].vids);
    }

    @Test
    public void aPrefilledRemoteImageIsSentWithItsKnownSize() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CustomerServiceCreateGroupSendMsgActivity_Param param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        param.type = 2;
        param.createFromType = 7;
        param.content = "";
        param.fileMessage = new WwRichmessage.FileMessage();
        param.fileMessage.fileId = "file-1".getBytes();
        param.fileMessage.url = "https://example.com/poster.jpg".getBytes();
        param.fileMessage.width = 640;
        param.fileMessage.height = 480;
        UpDownStreamGroupSendCreateActivity screen = Robolectric.buildActivity(UpDownStreamGroupSendCreateActivity.class,
                CustomerServiceCreateGroupSendMsgActivity.obtainIntent(caller, UpDownStreamGroupSendCreateActivity.class, param)).setup().get();

        Pair<Integer, List<Message>> built = screen.buildMsgList();
        WwMessage.Message info = ReflectionHelpers.getField(built.second.get(0), "mInfo");
        WwRichmessage.FileMessage sent = WwRichmessage.FileMessage.parseFrom(info.content);

        assertEquals(640, sent.width);
        assertEquals(480, sent.height);
    }

    /** Members 1 and 2 are picked; the service group holds member 1 only. */
    private static WwCustomer.KFMemInfo range() {
        WwCustomer.KFMemInfo info = new WwCustomer.KFMemInfo();
        info.vids = new long[] {1L, 2L};
        return info;
    }

    private static WwCustomer.ServiceGroupData serviceGroup() {
        WwCustomer.ServiceGroupData group = new WwCustomer.ServiceGroupData();
        group.servicePeople = new WwCustomer.UsersAndPartiesData();
        group.servicePeople.vids = new long[] {1L};
        return group;
    }

    /** The native core makes a new message (type 5); here one that keeps its info on the Java side. */
    @Implements(NativeHandleHolder.class)
    public static class NewMessage {
        @Implementation
        protected static Object nativeNewObject(int type) {
            return type == 5 ? new Message((com.tencent.wework.foundation.model.Message) null) : null;
        }
    }
}
