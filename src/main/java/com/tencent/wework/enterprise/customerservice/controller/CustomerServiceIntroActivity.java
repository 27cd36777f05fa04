/*
 * Shows a customer service intro screen with a top bar, a waiting-count label, an auto-reception
 * row, a top-conversation toggle and an enter button. onCreate inflates the layout and calls
 * initUI, which finds each view, wires listeners and fills the two counts into their texts.
 * Tapping the auto-reception row opens the setting screen for a result; onActivityResult reads the
 * returned count and redraws the row. The enter button opens the auto-reply setting screen, and
 * the top bar's back button finishes this activity.
 */
package com.tencent.wework.enterprise.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;

import unnamed.TabIconRes;
import unnamed.MainResIds;
import unnamed.LayoutIds4;
import unnamed.StringResources;

public class CustomerServiceIntroActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener
{
  /**
   * Extra key read from the result of the auto-reception setting screen; its value is the same
   * string literal used in onActivityResult.
   */
  public static final String INTENT_KEY_AUTO_RECEPTION = "INTENT_KEY_AUTO_RECEPTION";
  private static final int REQ_CODE_CHANGE_AUTO_RECEPTION_SETTING = 1;
  private TopBarView mTopBarView = null;
  private ConfigurableTextView mWaitingForJoiningLabel = null;
  private CommonItemView mAutoReception = null;
  private CommonItemView mTopConversation = null;
  private Button mEnterAppBtn = null;
  /**
   * Shown until the setting screen returns a count; -1 switches the row to the "not set" text.
   */
  private int mAutoReceptionCount = 5;
  /**
   * Formatted into the waiting label by refreshWaitingForJoiningText.
   */
  private int mWaitingForJoiningCount = 10;

  public static Intent obtainIntent(Context context)
  {
    return new Intent(context, CustomerServiceIntroActivity.class);
  }

  public static void start(Context context)
  {
    Intent intent = new Intent(context, CustomerServiceIntroActivity.class);
    context.startActivity(intent);
  }

  /**
   * Needs mAutoReception to be found first, so it can only run after initUI has assigned it.
   */
  public final void refreshAutoReceptionText()
  {
    // -1 means no count was returned by the setting screen
    if (this.mAutoReceptionCount == -1)
    {
      this.mAutoReception.setButtonTwo(getString(StringResources.auto_reception_not_set));
      return;
    }
    // For example, a count of 5 is passed as the only argument to the format string.
    this.mAutoReception.setButtonTwo(String.format(getString(StringResources.auto_reception_count_format), new Object[] { Integer.valueOf(this.mAutoReceptionCount) }));
  }

  public final void refreshWaitingForJoiningText()
  {
    this.mWaitingForJoiningLabel.setText(String.format(getString(StringResources.waiting_for_joining_count_format), new Object[] { Integer.valueOf(this.mWaitingForJoiningCount) }));
  }

  /**
   * Each refresh call comes after its view is found, because both refresh methods write to those
   * fields.
   */
  public final void initUI()
  {
    this.mTopBarView = ((TopBarView)findViewById(MainResIds.top_bar_view));
    this.mTopBarView.setButton(1, TabIconRes.btn_back, 0);
    this.mTopBarView.setButton(2, 0, StringResources.customer_service_intro_title);
    this.mTopBarView.setOnButtonClickedListener(this);
    this.mWaitingForJoiningLabel = ((ConfigurableTextView)findViewById(MainResIds.waiting_for_joining_label));
    refreshWaitingForJoiningText();
    this.mAutoReception = ((CommonItemView)findViewById(MainResIds.auto_reception_item));
    this.mAutoReception.setContentInfo(getString(StringResources.auto_reception_label));
    this.mAutoReception.setShowArrow(true);
    refreshAutoReceptionText();
    this.mAutoReception.setOnClickListener(this);
    this.mTopConversation = ((CommonItemView)findViewById(MainResIds.top_conversation_item));
    this.mTopConversation.setContentInfo(getString(StringResources.top_conversation_label));
    this.mTopConversation.setAccessoryChecked(false, new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // XOR with true flips the current checked state on each accessory tap.
        CustomerServiceIntroActivity.this.mTopConversation.setChecked(CustomerServiceIntroActivity.this.mTopConversation.isChecked() ^ true);
      }
    });
    this.mEnterAppBtn = ((Button)findViewById(MainResIds.enter_app_btn));
    this.mEnterAppBtn.setOnClickListener(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // Only requestCode 1, the value of REQ_CODE_CHANGE_AUTO_RECEPTION_SETTING, with resultCode -1
    // is handled; other results leave the count unchanged.
    if ((requestCode == 1) && (-1 == resultCode))
    {
      // A missing extra yields -1, which refreshAutoReceptionText shows as not set.
      this.mAutoReceptionCount = data.getIntExtra("INTENT_KEY_AUTO_RECEPTION", -1);
      refreshAutoReceptionText();
    }
  }

  @Override
  public void onClick(View view)
  {
    int id = view.getId();
    // Clicks with the top conversation item's id fall through with no action.
    if (id != MainResIds.top_conversation_item)
    {
      if (id == MainResIds.auto_reception_item)
      {
        Intent intent = CustomerServiceAutoReceptionSettingActivity.obtainIntent(this);
        // Request code 1 routes the reply back to onActivityResult.
        startActivityForResult(intent, 1);
      }
      else if (id == MainResIds.enter_app_btn)
      {
        startActivity(CustomerServiceAutoReplySettingActivity.obtainIntent(this));
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout must be set before initUI, since initUI looks up views in it.
    setContentView(LayoutIds4.customer_service_intro_activity);
    initUI();
  }

  @Override
  public void onTopBarViewButtonClicked(View view, int buttonIndex)
  {
    // Only index 1, the back button set in initUI, leaves the switch and reaches finish; every
    // other index returns.
    switch (buttonIndex)
    {
    default:
      return;
    case 1:
    }
    finish();
  }
}
