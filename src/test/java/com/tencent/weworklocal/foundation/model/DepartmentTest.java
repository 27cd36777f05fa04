package com.tencent.weworklocal.foundation.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The department path that contact pages show joins the names of a department chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DepartmentTest {
    /** A department handed over in a parcel, as pages pass them; the name is set on the info it reads. */
    private static Department department(String name) {
        Parcel parcel = Parcel.obtain();
        parcel.writeLong(1L);
        parcel.setDataPosition(0);
        Department department = Department.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        department.getInfo().name = name;
        return department;
    }

    @Test
    public void buildPathSkipsADepartmentWithoutName() {
        Department[] chain = {department("A"), department(""), department("B")};

        assertEquals("A / B", Department.buildPath(chain));
    }
}
