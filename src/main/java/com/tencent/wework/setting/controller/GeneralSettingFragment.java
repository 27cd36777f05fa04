/*
 * Builds the general settings list and routes taps on its rows to the matching settings screens.
 * buildItemList fills itemList with GeneralSettingAdapter.Item entries whose integer type picks
 * the row. A type 0 entry with an empty title serves as a section gap, and other rows are added or
 * skipped based on feature flags and current settings. onItemClick switches on that type to open a
 * screen or toggle a value. refreshView, the favorite-app observer, the common-app switch and a
 * RESULT_OK for request 1000 all lead to updateData, which rebuilds the list and redraws the
 * adapter.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.BaseFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.List;

import moai.oss.local.KvDefine;

import unnamed.ConfigFactory;
import unnamed.SettingEngine;
import unnamed.ColorRes8;
import unnamed.LocaleUtil2;
import unnamed.GeneralSettingAdapter;
import unnamed.TpfEventHandler2;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.ItemHolder;
import unnamed.EnterpriseMgrProvider;
import unnamed.EnterpriseAppDataListener;
import unnamed.EnterpriseAppHelper;
import unnamed.SaasLoginManager;
import unnamed.SaasLoginCallbackHelper;
import unnamed.OpenApiManager;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.DeviceModelFilter;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;

public class GeneralSettingFragment
  extends BaseFragment
  implements AdapterView.OnItemClickListener
{
  public GeneralSettingAdapter adapter;
  public SuperListView listView;
  public List<GeneralSettingAdapter.Item> itemList;
  public EnterpriseAppHelper mFavoriteApp;
  
  /**
   * Static accessor that lets the anonymous observer below read mFavoriteApp.
   */
  public static EnterpriseAppHelper getFavoriteAppObserver(GeneralSettingFragment localGeneralSettingFragment)
  {
    return localGeneralSettingFragment.mFavoriteApp;
  }
  
  /**
   * Static accessor that lets the anonymous SaaS login callback in onItemClick open the storage
   * screen.
   */
  public static void openStorageAfterLogin(GeneralSettingFragment localGeneralSettingFragment)
  {
    localGeneralSettingFragment.openStorageSetting();
  }
  
  /**
   * Returns "" when adaptive dark mode is unsupported. Otherwise -1 maps to follow-system and 2 to
   * on, while any other mode falls to off; for example, a stored mode of 1 shows the off text.
   */
  public static String getDarkModeText()
  {
    if (!SettingEngine.isAdaptiveDarkModeSupported()) {
      return "";
    }
    switch (ConfigManager2.getInstance().getDarkMode())
    {
    case -1: 
      return WwUtil.getString(StringRes7.dark_mode_follow_system);
    case 2: 
      return WwUtil.getString(StringRes7.dark_mode_on);
    default: 
      return WwUtil.getString(StringRes7.dark_mode_off);
    }
  }
  
  /**
   * A show type of 0 gives the default label, and any other value gives the custom label.
   */
  public final String getStatusText()
  {
    if (SettingEngine.getFavoriteAppShowType() == 0) {
      return WwUtil.getString(StringRes7.favorite_app_type_default);
    }
    return WwUtil.getString(StringRes7.favorite_app_type_custom);
  }
  
  public final void initFavoriteAppObserver()
  {
    // The field is assigned before start() runs, so any callback fired from start already finds it
    // through getFavoriteAppObserver.
    this.mFavoriteApp = new EnterpriseAppHelper(new EnterpriseAppDataListener()
    {
      @Override
      public void onEnterpriseAppDataChanged(boolean paramAnonymousBoolean) {}
      
      @Override
      public void onEnterpriseFavoriteAppChanged()
      {
        int m = SettingEngine.getFavoriteAppShowType();
        int n = GeneralSettingFragment.getFavoriteAppObserver(GeneralSettingFragment.this).getFavoriteAppShowType();
        // The list is rebuilt only when the helper's show type differs from the stored one. For
        // example, stored 0 and helper 1 store 1 and refresh, while repeated notifications with
        // the same value do nothing.
        if (n != m)
        {
          SettingEngine.setFavoriteAppShowType(n);
          GeneralSettingFragment.this.refreshView();
        }
      }
    });
    this.mFavoriteApp.start();
  }
  
  private void onCommonAppSwitchChanged(boolean paramBoolean)
  {
    if (paramBoolean) {
      // Reports the switch direction, then rebuilds so that the favorite-app row, which depends on
      // shouldShowEnterpriseCommonApps, matches the current setting.
      KvDefine.OPEN_COMMON_APP_SWITCH.report();
    } else {
      KvDefine.CLOSE_COMMON_APP_SWITCH.report();
    }
    refreshView();
  }
  
  public final void openStorageSetting()
  {
    // Clears the storage red point before opening the storage screen.
    ConfigManager2.getInstance().setItemRedClicked("rp.setting.common.clear");
    SettingStorageActivity.Companion.start(getActivity());
  }
  
  public final void toggleItemChecked(GeneralSettingAdapter.Item parame, View paramView)
  {
    // Does nothing for a null item or for a row view that is not a CommonItemView.
    if ((parame != null) && ((paramView instanceof CommonItemView)))
    {
      // Flips the item's own checked flag and stores the new value, then sets the row from the
      // stored value. For example, false becomes true, is saved as true, and the row shows
      // checked.
      SettingEngine.setShareRoomHistoryMsg(parame.checked ^= true);
      ((CommonItemView)paramView).setChecked(SettingEngine.isShareRoomHistoryMsg());
    }
  }
  
  public final void buildItemList()
  {
    // The same list object is cleared and refilled on every call, so the adapter, which holds this
    // list, sees the new rows after notifyDataSetChanged.
    if (this.itemList == null) {
      this.itemList = new ArrayList<>();
    }
    this.itemList.clear();
    this.itemList.add(new GeneralSettingAdapter.Item(0, ""));
    if (SettingEngine.isDarkModeSupported()) {
      // The dark mode row carries its current state as the secondary text from getDarkModeText.
      this.itemList.add(new GeneralSettingAdapter.Item(16, WwUtil.getString(StringRes7.dark_mode), getDarkModeText(), false));
    }
    // Language, and translation when it is enabled, are added only when multiple languages are
    // supported, each group with its own leading gap.
    if (LocaleUtil2.isMultiLanguageSupported())
    {
      this.itemList.add(new GeneralSettingAdapter.Item(0, ""));
      this.itemList.add(new GeneralSettingAdapter.Item(9, WwUtil.getString(StringRes7.language)));
      if (WwUtil.featureConfig.isTranslateEnabled()) {
        this.itemList.add(new GeneralSettingAdapter.Item(21, WwUtil.getString(StringRes7.translation)));
      }
    }
    this.itemList.add(new GeneralSettingAdapter.Item(0, ""));
    this.itemList.add(new GeneralSettingAdapter.Item(1, WwUtil.getString(StringRes7.font_size)));
    this.itemList.add(new GeneralSettingAdapter.Item(2, WwUtil.getString(StringRes7.chat_background)));
    if (WwUtil.featureConfig.isImageAndVideoSettingEnabled()) {
      this.itemList.add(new GeneralSettingAdapter.Item(5, WwUtil.getString(StringRes7.image_and_video)));
    }
    this.itemList.add(new GeneralSettingAdapter.Item(3, WwUtil.getString(StringRes7.function_setting)));
    this.itemList.add(new GeneralSettingAdapter.Item(0, ""));
    this.itemList.add(new GeneralSettingAdapter.Item(10, WwUtil.getString(StringRes7.chat_setting)));
    if (ConfigManager2.getInstance().isSupportAddMemberShareMessage()) {
      // The switch starts from the stored share-history setting, which toggleItemChecked later
      // flips.
      this.itemList.add(new GeneralSettingAdapter.Item(13, WwUtil.getString(StringRes7.add_member_share_message), "", SettingEngine.isShareRoomHistoryMsg()));
    }
    this.itemList.add(new GeneralSettingAdapter.Item(0, ""));
    // When no "landscape" preference is stored, the switch defaults to whether the current device
    // model is in DeviceModelFilter's set.
    this.itemList.add(new GeneralSettingAdapter.SwitchItem(17, WwUtil.getString(StringRes7.landscape_mode), ConfigFactory.getInstance().getPreferences().getBoolean("landscape", DeviceModelFilter.isCurrentModelInSet())));
    this.itemList.add(new GeneralSettingAdapter.Item(0, ""));
    // The common-app section appears only when the feature is on and no valid workbench app
    // exists. Its favorite-app row (type 8) is added only while common apps are shown.
    if (WwUtil.featureConfig.isCommonAppSupported() && !OpenApiManager.getInstance().isWorkbenchAppValid())
    {
      this.itemList.add(new GeneralSettingAdapter.SwitchItem(7, WwUtil.getString(StringRes7.common_app), SettingEngine.shouldShowEnterpriseCommonApps()));
      if (SettingEngine.shouldShowEnterpriseCommonApps()) {
        this.itemList.add(new GeneralSettingAdapter.Item(8, WwUtil.getString(StringRes7.favorite_app), getStatusText()));
      }
      this.itemList.add(new GeneralSettingAdapter.Item(0, ""));
    }
    this.itemList.add(new GeneralSettingAdapter.Item(12, WwUtil.getString(StringRes7.transfer_conversation)));
    this.itemList.add(new GeneralSettingAdapter.Item(4, WwUtil.getString(StringRes7.storage)));
    this.itemList.add(new GeneralSettingAdapter.Item(0, ""));
    this.itemList.add(new GeneralSettingAdapter.Item(6, WwUtil.getString(StringRes7.auto_download)));
  }
  
  @Override
  public int baseContentLayout()
  {
    return LayoutRes6.general_setting_list;
  }
  
  @Override
  public void initData(Context paramContext, AttributeSet paramAttributeSet)
  {
    super.initData(paramContext, paramAttributeSet);
    buildItemList();
    initFavoriteAppObserver();
  }
  
  @Override
  public void initView()
  {
    // The adapter is created here from the list that initData built, and updateData uses this
    // adapter, so a refresh must come after initView.
    super.initView();
    getTopBar().setDefaultStyle(StringRes7.general_setting_title);
    this.listView = ((SuperListView)getContentView());
    this.listView.setOnItemClickListener(this);
    this.listView.setBackgroundColor(WwUtil.getColor(ColorRes8.setting_background));
    this.adapter = new GeneralSettingAdapter(getActivity());
    this.adapter.setItems(this.itemList);
    // Switch changes go through onCommonAppSwitchChanged, which reports the change and rebuilds
    // the list.
    this.adapter.setOnSwitchChangedListener(checked -> onCommonAppSwitchChanged(checked));
    this.listView.setAdapter(this.adapter);
  }
  
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    // 1000 is the request code passed to the favorite-app screen and to the SaaS login check; only
    // a RESULT_OK (-1) result for it rebuilds the list.
    if ((1000 == paramInt1) && (-1 == paramInt2)) {
      refreshView();
    }
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The clicked position indexes itemList directly, which relies on the adapter rows being in
    // the same order as this list.
    GeneralSettingAdapter.Item item = this.itemList.get(paramInt);
    switch (item.type)
    {
    // Separators (type 0) and any type without a case here return without action.
    default: 
      return;
    case 21: 
      // Reports the translation click before opening its screen.
      SS.reportEvent(79506103, "click_translation", 1);
      SettingTranslateViewModel.Companion.launch(getActivity());
      return;
    case 16: 
      startActivity(SettingDarkModelActivity.obtainIntent(getActivity()));
      return;
    case 13: 
      // The share-history row toggles in place instead of opening a screen.
      toggleItemChecked(item, paramView);
      return;
    case 12: 
      WwUtil.startActivity(getContext(), ConversationTransferOutActivity.Companion.createIntent(new ConversationTransferOutActivity.Param()));
      return;
    case 9: 
      startActivity(SettingLanguageListActivity.obtainIntent(getActivity()));
      return;
    case 8: 
      // Started for result with request 1000, so a changed favorite-app setting rebuilds the list
      // in onActivityResult.
      startActivityForResult(new Intent(getActivity(), SettingFavoriteAppActivity.class), 1000);
      return;
    case 6: 
      AutoDownloadSettingActivity.start(getActivity());
      return;
    case 5: 
      startActivity(new Intent(getActivity(), ImageAndVideoSettingActivity.class));
      return;
    case 4: 
      // When isShowOutFriendFolder is true, storage is reached through the SaaS login check;
      // otherwise it opens directly.
      if (EnterpriseMgrProvider.getInstance().isShowOutFriendFolder())
      {
        // Storage settings open only after the SaaS login check passes
        SaasLoginManager.getInstance().checkSaasLoginWithSence(getActivity(), 1000, new SaasLoginCallback()
        {
          @Override
          public void onSaasLoginResult(int paramAnonymousInt1, int paramAnonymousInt2, String paramAnonymousString, LoginSaasParm paramAnonymousLoginSaasParm)
          {
            // A nonzero first argument is treated as a failed login; the method logs it and leaves
            // the storage screen closed.
            if (paramAnonymousInt1 != 0)
            {
              Logger7.warn("GeneralSettingFragment", "$msg , $loginSaasParm, $code, $type");
              return;
            }
            GeneralSettingFragment.openStorageAfterLogin(GeneralSettingFragment.this);
          }
          
          @Override
          public void onSaasLoginParam(LoginSaasParm paramAnonymousLoginSaasParm, SaasLoginCallback paramAnonymousCallback)
          {
            // Parameter requests are passed on to SaasLoginCallbackHelper unchanged.
            SaasLoginCallbackHelper.onSaasLoginParam(this, paramAnonymousLoginSaasParm, paramAnonymousCallback);
          }
        });
        return;
      }
      openStorageSetting();
      return;
    case 3: 
      // Like the background and font rows below, this row marks its red-point key as clicked
      // before it opens its screen.
      ConfigManager2.getInstance().setItemRedClicked("rp.setting.function");
      startActivity(new Intent(getActivity(), SettingAppActivity.class));
      return;
    case 2: 
      ConfigManager2.getInstance().setItemRedClicked("rp.setting.bg");
      startActivity(ConversationManager2.getInstance().obtainIntent_ConversationBackgroundSettingEntryActivity(getActivity(), ConversationManager2.getInstance().keyFromMeSettingOfConversationBackgroundSettingEntryActivity(), 0L));
      return;
    case 1: 
      ConfigManager2.getInstance().setItemRedClicked("rp.setting.font");
      startActivity(new Intent(getActivity(), SettingFontSizeActivity.class));
      return;
    }
  }
  
  @Override
  public void refreshRedPoint()
  {
    super.refreshRedPoint();
  }
  
  @Override
  public void refreshView()
  {
    super.refreshView();
    // Refreshing always rebuilds the rows through updateData rather than only redrawing them.
    updateData();
  }
  
  @Override
  public void updateData()
  {
    super.updateData();
    // The rebuilt list is the same object the adapter already holds; setItems and
    // notifyDataSetChanged make the adapter redraw from the new contents.
    buildItemList();
    this.adapter.setItems(this.itemList);
    this.adapter.notifyDataSetChanged();
  }
  
  @Override
  public void onTPFEvent(ItemHolder paramItemHolder)
  {
    TpfEventHandler2.$default$onTPFEvent(this, paramItemHolder);
  }
}
