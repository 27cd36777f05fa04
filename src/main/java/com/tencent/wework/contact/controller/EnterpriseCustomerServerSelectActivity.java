/*
 * Builds the Intent that opens this activity as a common member picker with search, index bar,
 * departments, select-all and a confirm button, and no top bar. Preselected and excluded member
 * ids come from the two collections. The picker uses request code 1088, scene 118 and select type
 * 2, and does not sync. The Intent is built by CommonSelectIntentBuilder and then pointed at this
 * class. finish runs WwUtil.onActivityFinish before the normal finish.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.SelectFactoryConstant;

import java.util.Collection;

import unnamed.ActivityCallback;
import unnamed.CommonSelectIntentBuilder;
import unnamed.StringRes13;

public class EnterpriseCustomerServerSelectActivity extends CommonSelectActivity {
  public static Intent buildSelectIntent(Context packageContext, Collection<Long> inSelectedList,
                                         Collection<Long> inDisabledList, ActivityCallback callback) {
    CommonSelectFragment_CommonSelectParams params = new CommonSelectFragment_CommonSelectParams();
    params.maxCount = 9999;

    params.indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal();
    params.showSearchBar = true;
    params.showTopBar = false;
    params.showIndexBar = true;
    params.showDepartment = true;
    params.allowSelectAll = true;
    params.hintText = WwUtil.getString(StringRes13.hint_text);
    // The exceed text is formatted with limitCount, so it shows 2000 and follows any change to
    // that value.
    params.limitCount = 2000;
    params.exceedLimitText = WwUtil.getFormattedString(StringRes13.exceed_limit_text, params.limitCount);
    params.requestCode = 1088;
    params.selectScene = 118;
    // Disabled ids become excludedIds and selected ids become preselectedIds; swapping the two
    // arguments swaps these roles.
    params.excludedIds = WwUtil.toLongArray(inDisabledList);
    params.preselectedIds = WwUtil.toLongArray(inSelectedList);
    params.showConfirmButton = true;
    params.selectType = 2;

    // A null callback leaves params.callback at its default.
    if (callback != null) params.callback = callback;

    params.needSync = false;

    Intent intent = CommonSelectIntentBuilder.build(packageContext, params);
    // setClass replaces whatever component the builder set, so this subclass is the one opened.
    intent.setClass(packageContext, EnterpriseCustomerServerSelectActivity.class);

    return intent;
  }

  @Override
  public void finish() {
    // Runs before super.finish, while the activity is still not finished.
    WwUtil.onActivityFinish(this);
    super.finish();
  }
}
