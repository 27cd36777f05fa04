/*
 * Hosts GeneralSettingFragment as a thin screen. initData creates the fragment, and initView shows
 * it through changeToFragment along with the launching intent, so initData has to run before
 * initView.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.BaseFragment;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.TpfEventHandler2;
import unnamed.LayoutRes6;
import unnamed.ItemHolder;

public class GeneralSettingActivity
  extends SuperActivity
{
  private static final String TAG = "GeneralSettingActivity";
  private BaseFragment mBaseFragment;
  
  /**
   * A null context falls back to WwUtil.appContext, and a null intent is replaced by an explicit
   * one for this activity, so callers may pass null for either.
   */
  public static void launch(Context paramContext, Intent paramIntent)
  {
    Context localContext = paramContext;
    if (paramContext == null) {
      localContext = WwUtil.appContext;
    }
    if (paramIntent == null) {
      paramIntent = new Intent(localContext, GeneralSettingActivity.class);
    }
    localContext.startActivity(paramIntent);
  }
  
  public static void start(Context paramContext)
  {
    // Passing null makes launch build the default intent for this activity.
    launch(paramContext, null);
  }
  
  @Override
  public void initData(Context paramContext, AttributeSet paramAttributeSet)
  {
    super.initData(paramContext, paramAttributeSet);
    this.mBaseFragment = new GeneralSettingFragment();
  }
  
  @Override
  public View initLayout(LayoutInflater paramLayoutInflater)
  {
    setContentView(LayoutRes6.general_setting_activity);
    return null;
  }
  
  @Override
  public void initView()
  {
    super.initView();
    changeToFragment(this.mBaseFragment, getIntent());
  }
  
  @Override
  public void onTPFEvent(ItemHolder paramItemHolder)
  {
    TpfEventHandler2.$default$onTPFEvent(this, paramItemHolder);
  }
}
