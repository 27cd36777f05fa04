/*
 * Hosts the enterprise-app search by placing a new EnterpriseAppSearchFragment in the fragment
 * container, without calling the parent's initView.
 */
package com.tencent.wework.contact.controller;

import com.tencent.wework.common.controller.SuperFragment;

import unnamed.IdRes9;

public class EnterpriseAppSearchActivity extends CommonSearchActivity {

  @Override
  public void initView() {
    SuperFragment fragment = new EnterpriseAppSearchFragment();
    fragment.setFragmentContainer(IdRes9.FRAGMENT_CONTAINER);
    addFragment(fragment, IdRes9.FRAGMENT_CONTAINER);
  }
}
