/*
 * Remaps the user's contact attribute for every subclass: a value of 100 becomes 1, and any other
 * value passes through unchanged.
 */
package com.tencent.wework.contact.controller;

abstract public class ExternalWechatContactTransformContactAttributeDetailActivity extends ExternalWechatContactDetailActivity {

    @Override
    public int getUserAttribute() {
        return transformContactAttribute(super.getUserAttribute());
    }

    static public int transformContactAttribute(final int origUserContactAttribute) {
        if (100 == origUserContactAttribute) {
            return 1;
        } else {
            return origUserContactAttribute;
        }
    }
}
