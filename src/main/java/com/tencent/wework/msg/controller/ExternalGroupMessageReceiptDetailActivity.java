/*
 * Shows message receipt details for external groups, using the external-group fragment as the
 * group fragment.
 */
package com.tencent.wework.msg.controller;

import com.tencent.wework.common.controller.SuperFragment;

public class ExternalGroupMessageReceiptDetailActivity extends MessageReceiptDetailActivity {

  @Override
  public SuperFragment createGroupFragment() {
    return new MessageReceiptionDetailExternalGroupFragment();
  }
}
