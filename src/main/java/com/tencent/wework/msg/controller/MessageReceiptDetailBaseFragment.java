/*
 * Base fragment for message receipt details that supplies their shared content layout and acts as
 * the top bar's button click listener.
 */
package com.tencent.wework.msg.controller;

import com.tencent.wework.common.controller.BaseFragment;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ResourceIds6;

public class MessageReceiptDetailBaseFragment extends BaseFragment implements TopBarView.OnButtonClickListener{

    @Override
    public int baseContentLayout() {
        return ResourceIds6.receiptDetailBaseFragmentLayout;
    }

}
