package com.tencent.wework.customerservice.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import com.tencent.wework.customerservice.b2b.utils.UpDownStreamUtils;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.weworklocal.foundation.model.Department;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import unnamed.CustomerServiceProvider;

/** What the customer-service screens and lookups hand back to the code that started them. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceHandOffTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void cancellingTheNewCustomerGroupTellsTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only the start below is looked at
        }
        int[] heard = {-1};
        ICommonPbParsedDataCallback<LocalJNI.ConversationItem> callback = (code, message, item) -> heard[0] = code;

        CustomerServiceProvider.getCustomerService().startCreateCustomerConversation(host, callback);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CreateCustomerConversationUtil.class.getName(), started.getComponent().getClassName());
        CreateCustomerConversationUtil screen = Robolectric.buildActivity(CreateCustomerConversationUtil.class, started)
                .setup().get();
        ShadowActivity.IntentForResult groupName = shadowOf(screen).peekNextStartedActivityForResult();
        shadowOf(screen).receiveResult(groupName.intent, Activity.RESULT_CANCELED, null);

        assertEquals(1, heard[0]);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aChainDepartmentFoundByKeyIsHandedToTheCaller() {
        Parcel parcel = Parcel.obtain();
        parcel.writeLong(0L);
        parcel.setDataPosition(0);
        com.tencent.wework.foundation.model.Department found =
                com.tencent.wework.foundation.model.Department.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Department[] heard = {null};

        new UpDownStreamUtils.DepartmentKeyCallback(1L, 2L, department -> {
            heard[0] = department;
            return true;
        }).onResult(0, new com.tencent.wework.foundation.model.Department[] {found});

        assertSame(found, heard[0].getSaasDepartment());
    }
}
