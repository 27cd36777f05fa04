/*
 * Shows a two-row gender picker and hands the choice back to the caller. initData reads the
 * starting value from the "extra_key_edit_gender" extra, and initView draws the top bar and ticks
 * the current row. A tap on either row stores 1 or 2, swaps the tick icons, returns the value
 * under the same extra with RESULT_OK and closes the screen. The back button closes without
 * setting a result. initTopView and initGenderItems use the views found in bindView, so bindView
 * must run before them.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;

import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.TpfEventHandler2;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.ItemHolder;
import unnamed.Logger7;

public class GenderSelectActivity extends SuperActivity implements TopBarView.OnButtonClickedListener, View.OnClickListener
{
  public static final String TAG = "GenderSelectActivity";
  private Context mContext;
  private TopBarView mTopBarView = null;
  private CommonItemView mGenderMale = null;
  private CommonItemView mGenderFemale = null;
  private LinearLayout mGenderContainer = null;
  /**
   * Current choice: 1 after a tap on the male row, 2 after a tap on the female row, and 0 when the
   * launching intent carried no value.
   */
  private int mGenderValue = 0;
  
  public final void doBackClicked()
  {
    finish();
  }
  
  public final void initGenderItems()
  {
    this.mGenderContainer.setVisibility(0);
    this.mGenderMale.setContentInfo(WwUtil.getString(StringRes7.gender_male));
    this.mGenderMale.setTopLineVisible(true);
    this.mGenderMale.setBottomLineVisible(false);
    this.mGenderMale.setOnClickListener(this);
    this.mGenderFemale.setContentInfo(WwUtil.getString(StringRes7.gender_female));
    this.mGenderFemale.setOnClickListener(this);
    // Only 2 ticks the female row. Any other value, including the default 0, puts the tick on the
    // male row, and neither row gets the unselected icon at this point.
    if (this.mGenderValue != 2) {
      this.mGenderMale.setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_selected));
    } else {
      this.mGenderFemale.setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_selected));
    }
  }
  
  public final void initTopView()
  {
    // Button index 1 is the back button that onTopBarViewButtonClicked reacts to; index 2 carries
    // the title text with no icon.
    this.mTopBarView.setButton(1, DrawableRes6.icon_back, 0);
    this.mTopBarView.setButton(2, 0, WwUtil.getString(StringRes7.gender_title));
    this.mTopBarView.setOnButtonClickedListener(this);
  }
  
  public final void saveAndFinish()
  {
    Intent localIntent = new Intent();
    localIntent.putExtra("extra_key_edit_gender", this.mGenderValue);
    // -1 is RESULT_OK, so the caller reads the picked value from the "extra_key_edit_gender"
    // extra.
    setResult(-1, localIntent);
    finish();
  }
  
  @Override
  public void bindView()
  {
    super.bindView();
    this.mTopBarView = ((TopBarView)findViewById(IdRes5.top_bar));
    this.mGenderContainer = ((LinearLayout)findViewById(IdRes5.gender_container));
    this.mGenderMale = ((CommonItemView)findViewById(IdRes5.gender_male));
    this.mGenderFemale = ((CommonItemView)findViewById(IdRes5.gender_female));
  }
  
  @Override
  public void initData(Context paramContext, AttributeSet paramAttributeSet)
  {
    super.initData(paramContext, paramAttributeSet);
    this.mContext = paramContext;
    if (getIntent() != null) {
      this.mGenderValue = getIntent().getIntExtra("extra_key_edit_gender", 0);
    }
  }
  
  @Override
  public View initLayout(LayoutInflater paramLayoutInflater)
  {
    setContentView(LayoutRes6.gender_select_activity);
    // The content is set directly with setContentView, so there is no inflated view to return.
    return null;
  }
  
  @Override
  public void initView()
  {
    super.initView();
    initTopView();
    initGenderItems();
  }
  
  @Override
  public void onClick(View paramView)
  {
    Logger7.d("GenderSelectActivity", "click", paramView);
    int id = paramView.getId();
    // A click from any other view leaves mGenderValue unchanged, but it still goes through
    // updateGenderSelection and closes the screen.
    if (id == IdRes5.gender_male) {
      this.mGenderValue = 1;
    } else if (id == IdRes5.gender_female) {
      this.mGenderValue = 2;
    }
    updateGenderSelection(this.mGenderValue);
  }
  
  @Override
  public void onTopBarViewButtonClicked(View paramView, int paramInt)
  {
    WwUtil.hideSoftInput(paramView);
    // Only button index 1 is handled. Finishing here sets no result, so the caller receives
    // RESULT_CANCELED.
    if (paramInt == 1) {
      doBackClicked();
    }
  }
  
  /**
   * A value of 1 ticks male and unticks female; every other value ticks female. Both branches end
   * in saveAndFinish, so each row tap closes the screen right after the icons change.
   */
  public void updateGenderSelection(int paramInt)
  {
    if (paramInt == 1)
    {
      this.mGenderMale.setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_selected));
      this.mGenderFemale.setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_unselected));
    }
    else
    {
      this.mGenderFemale.setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_selected));
      this.mGenderMale.setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_unselected));
    }
    saveAndFinish();
  }
  
  @Override
  public void onTPFEvent(ItemHolder paramItemHolder)
  {
    TpfEventHandler2.$default$onTPFEvent(this, paramItemHolder);
  }
}
