/*
 * Opens a web page for a job summary, carrying either a super-admin or a leader summary message as
 * serialized protobuf bytes in the launch intent. The two static starters fill the same extras and
 * differ only in the message type and the type code, 1 for admin and 2 for leader, matching
 * TYPE_ADMIN and TYPE_LEADER. On creation initData reads the type and bytes back and parses them
 * into mAdminMsg or mLeaderMsg, initLayout sets the activity layout, and initView shows a
 * JobSummaryJsWebFragment with the same intent. onStart calls refreshSummary only when one of the
 * two messages was parsed.
 */
package com.tencent.wework.jobsummary;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebActivity;
import com.tencent.wework.foundation.model.pb.WwRichmessage;

import unnamed.LayoutRes8;

public class JobSummaryJsWebActivity
  extends JsWebActivity
{
  /**
   * The extras are put and read with literals equal to these constants, so a change here must also
   * be made at those calls.
   */
  private static final String EXTRA_DATA = "JobSummaryJsWebActivity_data";
  private static final String EXTRA_SECOND_LINE_TEXT = "JobSummaryJsWebActivity_EXTRA_SECOND_LINE_TEXT";
  private static final String EXTRA_TYPE = "JobSummaryJsWebActivity_type";
  public static final int TYPE_ADMIN = 1;
  public static final int TYPE_LEADER = 2;
  private WwRichmessage.JobSummarySuperAdminMsg mAdminMsg;
  private JobSummaryJsWebFragment mFragment;
  private WwRichmessage.JobSummaryLeaderMsg mLeaderMsg;
  
  public static void startLeaderSummary(Context paramContext, String paramString1, String paramString2, String paramString3, WwRichmessage.JobSummaryLeaderMsg paramJobSummaryLeaderMsg, String paramString4)
  {
    // A null context falls back to the application context, so callers without an activity can
    // still launch this screen.
    if (paramContext == null) {
      paramContext = WwUtil.appContext;
    }
    Intent localIntent = new Intent(paramContext, JobSummaryJsWebActivity.class);
    localIntent.putExtra("extra_web_title", paramString1);
    localIntent.putExtra("extra_web_sub_title", paramString2);
    localIntent.putExtra("extra_web_url", paramString3);
    // A serialization failure is only logged; the activity is still launched without the data
    // extra, and initData then leaves both messages null.
    try
    {
      localIntent.putExtra("JobSummaryJsWebActivity_data", MessageNano.toByteArray(paramJobSummaryLeaderMsg));
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
    localIntent.putExtra("JobSummaryJsWebActivity_type", 2);
    localIntent.putExtra("JobSummaryJsWebActivity_EXTRA_SECOND_LINE_TEXT", paramString4);
    WwUtil.launchActivity(paramContext, -1, localIntent);
  }
  
  /**
   * Same as startLeaderSummary, but stores a super-admin message under type 1.
   */
  public static void startAdminSummary(Context paramContext, String paramString1, String paramString2, String paramString3, WwRichmessage.JobSummarySuperAdminMsg paramJobSummarySuperAdminMsg, String paramString4)
  {
    if (paramContext == null) {
      paramContext = WwUtil.appContext;
    }
    Intent localIntent = new Intent(paramContext, JobSummaryJsWebActivity.class);
    localIntent.putExtra("extra_web_title", paramString1);
    localIntent.putExtra("extra_web_sub_title", paramString2);
    localIntent.putExtra("extra_web_url", paramString3);
    try
    {
      localIntent.putExtra("JobSummaryJsWebActivity_data", MessageNano.toByteArray(paramJobSummarySuperAdminMsg));
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
    localIntent.putExtra("JobSummaryJsWebActivity_type", 1);
    localIntent.putExtra("JobSummaryJsWebActivity_EXTRA_SECOND_LINE_TEXT", paramString4);
    WwUtil.launchActivity(paramContext, -1, localIntent);
  }
  
  @Override
  public void initData(Context paramContext, AttributeSet paramAttributeSet)
  {
    super.initData(paramContext, paramAttributeSet);
    // Created before the data check, so a fragment exists even when no message bytes were passed.
    this.mFragment = new JobSummaryJsWebFragment();
    // A missing type extra defaults to 1, so bytes without a type are parsed as a super-admin
    // message.
    int i = getIntent().getIntExtra("JobSummaryJsWebActivity_type", 1);
    byte[] data = getIntent().getByteArrayExtra("JobSummaryJsWebActivity_data");
    if (data == null) {
      return;
    }
    // Only the message matching the type is parsed, and an unknown type leaves both null. A parse
    // failure is logged and also leaves the field null, which makes onStart skip the refresh.
    switch (i)
    {
    case 1: 
      try
      {
        this.mAdminMsg = WwRichmessage.JobSummarySuperAdminMsg.parseFrom(data);
      }
      catch (InvalidProtocolBufferNanoException e)
      {
        e.printStackTrace();
      }
      break;
    case 2: 
      try
      {
        this.mLeaderMsg = WwRichmessage.JobSummaryLeaderMsg.parseFrom(data);
      }
      catch (InvalidProtocolBufferNanoException e)
      {
        e.printStackTrace();
      }
      break;
    default: 
      break;
    }
  }
  
  @Override
  public View initLayout(LayoutInflater paramLayoutInflater)
  {
    // The activity layout is set before the base class builds its own layout.
    setContentView(LayoutRes8.job_summary_js_web_activity);
    return super.initLayout(paramLayoutInflater);
  }
  
  @Override
  public void initView()
  {
    // The fragment is handed the launch intent, which holds the web title, subtitle, url and
    // second-line text extras.
    changeToFragment(this.mFragment, getIntent());
    super.initView();
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
    // Runs on every start, including a return from another screen, as long as a message was
    // parsed.
    if ((this.mAdminMsg != null) || (this.mLeaderMsg != null)) {
      refreshSummary();
    }
  }
  
  public final void refreshSummary() {}
}
