package com.tencent.weworklocal.setting.temp;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import unnamed.EnterpriseAppHelper;

/**
 * The customer-service switch: the first change a fresh instance sees is applied, not dropped by
 * the 2 s throttle.
 */
public class SettingApiImplTest {

    @After
    public void resetFlag() {
        EnterpriseAppHelper.customerServiceAuthShut = false;
    }

    @Test
    public void theFirstCustomerServiceAuthShutIsApplied() {
        EnterpriseAppHelper.customerServiceAuthShut = false;

        new SettingApiImpl().setCustomerServiceAuthShut(true);

        assertTrue(new SettingApiImpl().getCustomerServiceAuthShut());
    }
}
