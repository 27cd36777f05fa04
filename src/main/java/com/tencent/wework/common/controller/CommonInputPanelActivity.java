/*
 * Abstract activity base for screens with an input bar, where subclasses supply the bar's layout
 * through getInputBarResId.
 */
package com.tencent.wework.common.controller;

import android.view.View;

import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;

import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.ViewUtil;

@SwipeBackAttribute(1)
public abstract class CommonInputPanelActivity extends CommonActivity {
    private View mInputBarView;

    @Override
    public int getBaseLayout() {
        return LayoutIds5.activity_common_input_panel;
    }

    public abstract int getInputBarResId();

    public final View getInputBarView() {
        // The bar is looked up or inflated from its stub on first call and cached, so later calls
        // return the same view.
        if (mInputBarView == null) {
            mInputBarView = ViewUtil.findOrInflateWithLayout(getRootLayout(), IdRes2.input_bar_stub, IdRes2.input_bar, getInputBarResId());
        }
        return mInputBarView;
    }
}
