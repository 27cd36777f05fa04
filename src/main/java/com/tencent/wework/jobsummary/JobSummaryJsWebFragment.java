/*
 * Web fragment for the job summary screen. It supplies its own layout resource and, once the base
 * view setup has run, sets a button on mTopBar.
 */
package com.tencent.wework.jobsummary;

import android.view.View;

import com.tencent.wework.common.web.JsWebFragment;

import unnamed.LayoutRes8;

public class JobSummaryJsWebFragment
  extends JsWebFragment
  implements View.OnClickListener
{
  @Override
  public void bindView()
  {
    super.bindView();
  }
  
  @Override
  public int getLayoutResourceId()
  {
    return LayoutRes8.job_summary_js_web_fragment;
  }
  
  @Override
  public void initView()
  {
    super.initView();
    this.mTopBar.setButton(128, 0, 0);
  }
  
  @Override
  public void onClick(View paramView) {}
}
