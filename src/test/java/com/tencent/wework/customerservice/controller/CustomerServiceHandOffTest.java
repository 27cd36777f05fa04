package com.tencent.wework.customerservice.controller;

import static org.junit.Assert.assertSame;

import android.os.Parcel;
import com.tencent.wework.customerservice.b2b.utils.UpDownStreamUtils;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.weworklocal.foundation.model.Department;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the customer-service screens and lookups hand back to the code that started them. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceHandOffTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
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
