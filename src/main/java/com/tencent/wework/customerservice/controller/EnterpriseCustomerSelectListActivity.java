/*
 * Abstract base activity for customer selection that defines the key for its parameter extra.
 */
package com.tencent.wework.customerservice.controller;

import com.tencent.wework.common.controller.SuperActivity;

public abstract class EnterpriseCustomerSelectListActivity extends SuperActivity {

    public static final String EXTRA_KEY_PARAM = "extra_key_param";

}
