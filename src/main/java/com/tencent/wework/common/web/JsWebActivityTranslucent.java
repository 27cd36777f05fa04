/*
 * JsWebActivity variant whose isTranslucent returns true, so the parent skips the web theme,
 * suppresses open and close animations and hides its root layout in initData.
 */
package com.tencent.wework.common.web;

import unnamed.ItemHolder;
import unnamed.TpfEventHandler2;

public class JsWebActivityTranslucent extends JsWebActivity {
    @Override
    public void onTPFEvent(final ItemHolder itemHolder) {
        TpfEventHandler2.$default$onTPFEvent(this, itemHolder);
    }

    @Override
    public boolean isTranslucent() {
        return true;
    }
}
