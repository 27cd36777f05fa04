/*
 * Lets the user edit one contact member's profile and either save the changes or remove the
 * member. `launch` passes the user, a department id and a scene type. `initData` builds a
 * `UserInfo` from them, and `updateData` copies its gender and departments into local state.
 * `initView` then fills the fields (`refreshView`) and adds custom-attribute rows
 * (`initItemView`). On save, `validateInput` checks the fields. `collectChangedFields` then
 * compares every field with the `UserInfo` baseline and puts only the differences into a
 * `WwUser.User`, which `DepartmentService.managerMember` sends. The back path uses the same
 * comparison to decide whether to ask for confirmation. `mDepartmentList` and `mDeptFullNameMap`
 * are shared. The department selector result, the remove icons and the asynchronous full-name
 * lookup all change them and then call `refreshDepartmentViews`.
 */
package com.tencent.wework.contact.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.InternationalCodeSelectorActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.InternationalPhoneNumberLineView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.views.CommonListItemView;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.setting.views.CommonEditTextItemView;
import com.tencent.wework.setting.views.DepartmentEditListView;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainStringCallback;
import com.tencent.wework.foundation.common.MessageNanoWrapper;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IUserObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.StringUtil;
import unnamed.ConfigFactory;
import unnamed.WeworkMember;
import unnamed.PhoneNumberValidator;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.FeatureSwitch;
import unnamed.DialogListItem;
import unnamed.CommonSelectIntentBuilder;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ColorRes16;
import unnamed.DensityUtil;
import unnamed.AppConfig;
import unnamed.DrawableRes14;
import unnamed.InputFilterBuilder;
import unnamed.ToastUtil2;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.ColorCompat;
import unnamed.StringRes13;
import unnamed.CountryCode;
import unnamed.AccountProvider;
import unnamed.Logger;
import unnamed.EmailChecker;
import unnamed.ConversationManager2;

/**
 * Acts as the listener for top-bar buttons, plain view clicks (gender row, department remove
 * icons, remove-member row) and the phone line's country-code selector.
 */
public class ContactEditActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener, InternationalPhoneNumberLineView.CountrySelectorListener
{
  private static final String TAG = "ContactEditActivity";
  private static final String EMPTY_STRING = "";
  private TopBarView mTopBarView = null;
  private CommonEditTextItemView mNameEditTextItem = null;
  private TextView mGenderLableView = null;
  private CommonItemView mGenderView = null;
  private CommonEditTextItemView mAccountEditTextItem = null;
  private CommonEditTextItemView mEnglishIdEditTextItem = null;
  private TextView mPhoneNumberLabelView = null;
  private InternationalPhoneNumberLineView mPhoneNumberView = null;
  private View mPhoneEnableTipsView = null;
  private View mPhoneEnableIconView = null;
  private View mDepartmentEnableTipsView = null;
  private View mPositionEnableTipsView = null;
  private CommonEditTextItemView mTelEditTextItem = null;
  private CommonEditTextItemView mEmailEditTextItem = null;
  private CommonEditTextItemView mPositionEditTextItem = null;
  private CommonItemView mSendSmsSwitchView = null;
  private CommonItemView mMemberDeptSelectView = null;
  private DepartmentEditListView mDepartmentEditListView = null;
  private View mRemoveMemberBtn = null;
  private View mMobileLayoutView = null;
  private LinearLayout mCustomEditItemViewGroup = null;
  private AppletAttrProto.AttrInfo attrInfo;
  /**
   * Preference key under which the last chosen international code is stored. `onActivityResult`
   * writes it and `refreshPhoneNumberView` reads it as the default; both spell the key out as a
   * literal.
   */
  private static final String SP_KEY_LAST_SELECTED_INTERNATIONAL_CODE = "sp_key_last_selected_international_code";
  private static final String URL_ACCOUNT_INTRO = "https://support.example/touch/faq/160707Izy2Qz160707JzQzqi.html?platform=15";

  /**
   * Cache of compiled patterns keyed by their regex source text, filled lazily by `matchRegex`. It
   * is static, so every instance of this activity shares it.
   */
  public static Map<String, Pattern> sRegexMap = new HashMap();
  private Context mContext;
  private Handler mHandler;
  /**
   * Read from the launch intent and handed to `UserInfo.getUserInfoWithScene`, which builds the
   * `UserInfo` for that scene.
   */
  private UserSceneType mUserSceneType;
  private UserInfo mUserInfo = null;
  /**
   * Department the screen was opened from, or -1 when the intent lacks the extra. It selects which
   * department's job is shown in the position field and used as that field's baseline.
   */
  private long mDeptId = -1L;
  /**
   * 0, 1 and any other value map to three different labels in `refreshGenderView`. The picker can
   * only set 1 or 2, and `collectChangedFields` never sends -1.
   */
  private int mGenderValue = 0;

  /**
   * Set only in `onSelectDepartmentResult`. While it is true, saving sends the whole department
   * list.
   */
  private boolean mDepartmentChanged = false;
  /**
   * Working copy of the member's departments. `updateData` rebuilds it from `UserInfo`, a selector
   * result replaces its contents, and `removeDepartment` swaps in a filtered list.
   */
  private List<Department> mDepartmentList;
  /**
   * Department id to full path name, filled asynchronously by `loadDepartmentFullNames`. A row
   * uses it as its detail text when `UserInfo` has no `DepartNameInfo` for that id.
   */
  private Map<Long, String> mDeptFullNameMap;
  /**
   * Stays 0 until a save succeeds. Only then can the observer's remote-id comparison match and
   * close the screen.
   */
  private long mUserId;
  private IUserObserver mUserObserver;
  /**
   * Marker string that `replaceEmptyWithSymbol` sends in place of a blank value for cleared
   * English name, mobile, phone, email and job fields.
   */
  private String specialSymbol;

  public ContactEditActivity()
  {
    // Bound to the main looper. Apart from construction, its only use is clearing pending
    // callbacks in `onDestroy`.
    this.mHandler = new Handler(Looper.getMainLooper());

    this.mDepartmentList = new ArrayList();

    this.mDeptFullNameMap = new HashMap();
    this.specialSymbol = "#meaningless#";
    this.mUserId = 0L;

    // Registered on the edited user through `setUserObserverRegisteredState`. A property change
    // for the saved user dismisses any progress dialog and closes the screen; exceptions,
    // including those from a null user, are swallowed.
    this.mUserObserver = new IUserObserver()
    {
      @Override
      public void onPropertyChanged(User user)
      {
        Logger.d("ContactEditActivity", new Object[] { "onPropertyChanged", user != null ? user.getInfo() : "null" });
        try
        {
          if (ContactEditActivity.this.mUserId == user.getRemoteId())
          {
            DialogUtil.dismissProgress(ContactEditActivity.this);
            ContactEditActivity.this.finish();
          }
        }
        catch (Exception e)
        {
        }
      }

      @Override
      public void onOnlineStatusChange(User user, int status)
      {
      }
    };
  }

  /**
   * Does nothing when either the activity or the user is null. The extra keys used here are the
   * same ones `initData` reads back, and the result comes back to the caller under `requestCode`.
   */
  public static void launch(Activity activity, int requestCode, User user, long deptId, UserSceneType sceneType)
  {
    if ((user == null) || (activity == null)) {
      return;
    }
    Intent intent = new Intent(activity, ContactEditActivity.class);
    intent.putExtra("EXTRA_KEY_USER_INFO", user);
    intent.putExtra("EXTRA_KEY_DEPT_ID", deptId);
    intent.putExtra("extra_key_user_scene_type", sceneType);
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Does nothing when there is no `UserInfo` or no `User`. Registering first removes the observer
   * and then adds it, so the repeated register calls from `initData` and from the `UserInfo`
   * update callback begin with a removal.
   */
  public final void setUserObserverRegisteredState(boolean register)
  {
    if ((this.mUserInfo == null) || (this.mUserInfo.user == null)) {
      return;
    }
    if (register)
    {
      this.mUserInfo.user.RemoveObserver(this.mUserObserver);
      this.mUserInfo.user.AddObserver(this.mUserObserver);
    }
    else
    {
      this.mUserInfo.user.RemoveObserver(this.mUserObserver);
    }
  }

  /**
   * Rebuilds every department row from `mDepartmentList`. It prefers the name and full name cached
   * in `UserInfo`, and falls back to the `Department`'s own name and the full name from
   * `mDeptFullNameMap`. That fallback full name can be null until `loadDepartmentFullNames`
   * answers and calls this method again.
   */
  public final void refreshDepartmentViews()
  {
    if ((this.mDepartmentList != null) && (this.mDepartmentList.size() > 0))
    {
      UserInfo.DepartNameInfo departNameInfo = null;
      // The department tips view is visible (0) only when at least one department is listed, and
      // is gone (8) otherwise.
      this.mDepartmentEnableTipsView.setVisibility(0);
      this.mDepartmentEditListView.removeAllViews();
      for (Department department : this.mDepartmentList)
      {
        String name = department.getInfo().name;
        String fullName = (String)this.mDeptFullNameMap.get(Long.valueOf(department.getInfo().remoteId));
        departNameInfo = UserInfo.getDepartNameInfo(department.getInfo().remoteId);
        // The row's remove icon is tagged with this department id, so `onClick` knows which
        // department to remove.
        CommonListItemView itemView = createDepartmentItemView(department.getInfo().remoteId);
        if (departNameInfo != null)
        {
          itemView.setMainInfo(departNameInfo.getName());
          itemView.setDetailInfo(departNameInfo.getFullName());
        }
        else
        {
          itemView.setMainInfo(name);
          itemView.setDetailInfo(fullName);
        }
        this.mDepartmentEditListView.addView(itemView);
      }
    }
    else
    {
      this.mDepartmentEditListView.removeAllViews();
      this.mDepartmentEnableTipsView.setVisibility(8);
    }
  }

  /**
   * Both the text colour and the enabled state follow `canEditMember`, so the selector looks
   * disabled exactly when it cannot be opened.
   */
  public final void refreshMemberDeptSelectView()
  {
    this.mMemberDeptSelectView.setContentTextColor(getResources().getColor(canEditMember() ? ColorRes16.configs_s1 : ColorRes16.text_disabled));

    this.mMemberDeptSelectView.setEnabled(canEditMember());
  }

  /**
   * Ignores non-zero error codes and empty results. A usable first user overwrites
   * `mUserInfo.mobile`, so the shown number and the baseline used by `collectChangedFields` move
   * together and a fetched number does not count as a user edit.
   */
  private void onMobileQueried(int errorCode, String message, User[] users)
  {
    if (errorCode != 0) {
      return;
    }
    if ((users != null) && (users.length > 0) && (users[0] != null)) {
      this.mUserInfo.mobile = users[0].getMobilePhone();
      refreshPhoneNumberView();
    }
  }

  /**
   * The query runs only when the enterprise is in mobile security mode or the user's mobile filter
   * mode is on. The answer arrives later through `onMobileQueried`, which refreshes the phone
   * line.
   */
  public final void fetchMobileIfNeeded()
  {
    if ((!EnterpriseMgrProvider.getInstance().isMobileSecurityMode()) && (!this.mUserInfo.user.isUserMobileFilterModeOn())) {
      return;
    }
    UserManagerProvider.getUserManager().getUserFieldByField(this.mUserInfo.getRemoteId(), 4, 1, (errorCode, message, users) -> onMobileQueried(errorCode, message, users));
  }

  /**
   * 0 shows the `baomi` label and 1 shows male. Any other value, including 2 from the picker,
   * shows female.
   */
  public final void refreshGenderView()
  {
    if (this.mGenderValue == 0)
      this.mGenderView.setContentInfo(WwUtil.getString(StringRes13.baomi));
    else {
      this.mGenderView.setContentInfo(WwUtil.getString(this.mGenderValue == 1 ? StringRes13.male : StringRes13.female));
    }
  }

  /**
   * The saved international code is only a default. When mUserInfo exists, its countryCode and
   * mobile replace it. The number is editable in restricted mode, or when there is no hidden attr
   * and members can be edited; in every other case it is locked.
   */
  public final void refreshPhoneNumberView()
  {
    // Without a `UserInfo`, the country code comes from the last selection saved in preferences,
    // or from the literal fallback when nothing has been saved.
    String countryCode = ConfigFactory.getInstance().getPreferences().getString("sp_key_last_selected_international_code", "86");
    String mobile = "";
    boolean hasHiddenAttr = false;
    boolean phoneLocked = false;
    if (this.mUserInfo != null)
    {
      mobile = this.mUserInfo.mobile;
      countryCode = this.mUserInfo.countryCode;
      hasHiddenAttr = this.mUserInfo.hasHiddenAttr();
    }
    this.mPhoneNumberView.getController().setCountryCode(CountryCode.fromCode(countryCode));
    this.mPhoneNumberView.getController().setPhoneNumber(mobile);
    if ((AppConfig.isRestrictedMode()) || ((!hasHiddenAttr) && (canEditMember())))
    {
      this.mPhoneNumberLabelView.setEnabled(true);
      this.mPhoneNumberView.getController().setEditable(true);
      phoneLocked = false;
    }
    else
    {
      this.mPhoneNumberLabelView.setEnabled(false);
      this.mPhoneNumberView.getController().setEditable(false);
      phoneLocked = true;
    }
    // This method only ever turns the phone tips on. `refreshView` calls
    // `updatePhoneNumberEditState` afterwards, and that method sets the tips' final visibility
    // either way.
    if (phoneLocked)
    {
      this.mPhoneEnableIconView.setVisibility(0);
      this.mPhoneEnableTipsView.setVisibility(0);
    }
  }

  /**
   * The phone line is locked only when all three hold: the config locks mobiles, `mUserInfo.attr`
   * has flag 64 set, and mobile is not required. A locked line hides the country code, cannot take
   * focus and uses the read-only colour. An unlocked line gets this activity as its country
   * selector listener and hides the phone tips.
   */
  public final void updatePhoneNumberEditState()
  {
    boolean locked = (WwUtil.config.isMobileLocked()) && (WwUtil.hasFlag(this.mUserInfo.attr, 64L)) && (!WwUtil.config.isMobileRequired());
    if (locked)
    {
      this.mPhoneNumberView.getController().getCountryCodeView().setVisibility(8);
      this.mPhoneNumberView.getController().getPhoneEditText().setFocusable(false);
      this.mPhoneNumberView.getController().getPhoneEditText().setFocusableInTouchMode(false);
      this.mPhoneNumberView.getController().getPhoneEditText().setTextColor(ColorCompat.getColor(this, ColorRes16.text_readonly));
      ((RelativeLayout.LayoutParams)this.mPhoneNumberView.getLayoutParams()).leftMargin = DensityUtil.dip2px(10);
      this.mPhoneNumberView.requestLayout();

      this.mPhoneEnableIconView.setVisibility(0);
      this.mPhoneEnableTipsView.setVisibility(0);
    }
    else
    {
      this.mPhoneNumberView.getController().setCountrySelectorListener(this);
      this.mPhoneEnableIconView.setVisibility(8);
      this.mPhoneEnableTipsView.setVisibility(8);
    }
    // In both states the phone line's divider is hidden and the edit text loses its background
    // drawable.
    this.mPhoneNumberView.getController().getDividerView().setVisibility(8);
    this.mPhoneNumberView.getController().getPhoneEditText().setBackgroundResource(0);
  }

  /**
   * Button 2 gets the cancel text and button 32 the save text. Save stays enabled even when
   * nothing has changed, because `doSaveContact2` simply closes the screen in that case.
   */
  public final void refreshTopBarButtons()
  {
    if (this.mTopBarView == null) {
      return;
    }
    this.mTopBarView.setButton(2, 0, WwUtil.getString(StringRes13.cancel));

    this.mTopBarView.setButton(32, 0, StringRes13.save);

    this.mTopBarView.setButtonEnabled(32, true);
  }

  /**
   * Looks up every view and installs the input filters for the name, account, telephone and
   * position fields. Each filter's listener turns particular filter reason codes into toasts.
   */
  @Override
  public void bindView() {
    this.mTopBarView = ((TopBarView)findViewById(IdRes9.edit_top_view));

    this.mNameEditTextItem = ((CommonEditTextItemView)findViewById(IdRes9.name_layout));
    EditText editText = this.mNameEditTextItem.getContentEditTextView();
    InputFilterBuilder filterBuilder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener()
    {
      @Override
      public void onFilter(int reason)
      {
        Logger.v("ContactEditActivity", new Object[] { "mNameEditTextItem onFilter reason: ", Integer.valueOf(reason) });
        if ((reason == 1) || (reason == 2)) {
          ToastUtil2.show(StringRes13.im_name_input_error, 0);
        }
      }
    });
    // The name field strips special characters and is capped at 32. Reasons 1 and 2 from this
    // filter both show the same name-input error toast.
    filterBuilder.filterSpecialChars();
    filterBuilder.setMaxLength(32);
    ViewUtil.addInputFilter(editText, filterBuilder.build());
    this.mGenderLableView = ((TextView)findViewById(IdRes9.gender));
    this.mGenderView = ((CommonItemView)findViewById(IdRes9.gender_layout));
    this.mEnglishIdEditTextItem = ((CommonEditTextItemView)findViewById(IdRes9.en_name_layout));
    this.mAccountEditTextItem = ((CommonEditTextItemView)findViewById(IdRes9.account_layout));
    editText = this.mAccountEditTextItem.getContentEditTextView();
    filterBuilder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener()
    {
      @Override
      public void onFilter(int reason)
      {
        Logger.v("ContactEditActivity", new Object[] { "mAccountEditTextItem onFilter reason: ", Integer.valueOf(reason) });
        if (reason == 2) {
          ToastUtil2.show(StringRes13.wwim_accountid_short_text, 0);
        }
        else if (reason == 3) {
          ToastUtil2.show(StringRes13.wwim_accountid_long_text, 0);
        }
      }
    });
    filterBuilder.setMaxLength(32);
    // The account field accepts only letters, digits, dot, hyphen, underscore and `@`, up to 32
    // characters. For example, `a.b-c_d@e` fits the pattern but `a b` does not, because of the
    // space.
    filterBuilder.setAcceptPattern("[a-zA-Z0-9.\\-_@]*", true);
    ViewUtil.addInputFilter(editText, filterBuilder.build());
    this.mTelEditTextItem = ((CommonEditTextItemView)findViewById(IdRes9.tel_layout));
    editText = this.mTelEditTextItem.getContentEditTextView();
    filterBuilder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener()
    {
      @Override
      public void onFilter(int reason)
      {
        Logger.v("ContactEditActivity", new Object[] { "mTelEditTextItem onFilter reason: ", Integer.valueOf(reason) });
        if (reason == 3) {
          ToastUtil2.show(StringRes13.telephone_num_10_max_error, 0);
        }
      }
    });
    // Telephone text may contain only digits and hyphens. The reject pattern matches text that
    // starts with a hyphen, such as `-123`, or that contains two hyphens in a row, such as
    // `010--1`.
    filterBuilder.setAcceptPattern("[0-9\\-]*", true);
    filterBuilder.setRejectPattern("(^[\\-].*$)|(([\\-]{2})+?)", false);
    ViewUtil.addInputFilter(editText, filterBuilder.build());
    this.mEmailEditTextItem = ((CommonEditTextItemView)findViewById(IdRes9.email_layout));
    this.mPositionEditTextItem = ((CommonEditTextItemView)findViewById(IdRes9.job_layout));
    editText = this.mPositionEditTextItem.getContentEditTextView();
    filterBuilder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener()
    {
      @Override
      public void onFilter(int reason)
      {
        Logger.v("ContactEditActivity", new Object[] { "mPositionEditTextItem onFilter reason: ", Integer.valueOf(reason) });
        if (reason == 2) {
          ToastUtil2.show(StringRes13.wwim_job_long_text, 0);
        }
      }
    });
    // Position text is capped at 128, and reason 2 from this filter shows the job-too-long toast.
    filterBuilder.setMaxLength(128);
    ViewUtil.replaceInputFilter(editText, filterBuilder.build());
    this.mSendSmsSwitchView = ((CommonItemView)findViewById(IdRes9.sms_switch_view));
    this.mMemberDeptSelectView = ((CommonItemView)findViewById(IdRes9.dept_select_layout));
    this.mPhoneEnableIconView = findViewById(IdRes9.phone_enable_icon);
    this.mPhoneEnableTipsView = findViewById(IdRes9.phone_enable_tips);
    this.mPositionEnableTipsView = findViewById(IdRes9.position_enable_tips);
    this.mDepartmentEnableTipsView = findViewById(IdRes9.department_enable_tips);
    this.mMobileLayoutView = findViewById(IdRes9.mobile_layout);
    this.mPhoneNumberLabelView = ((TextView)findViewById(IdRes9.int_code_label));
    this.mPhoneNumberView = ((InternationalPhoneNumberLineView)findViewById(IdRes9.phone_layout));
    this.mDepartmentEditListView = ((DepartmentEditListView)findViewById(IdRes9.department_list_view));
    this.mRemoveMemberBtn = findViewById(IdRes9.remove_member_layout);
    // Clicks on the remove-member row go to `onClick`, which calls `handleDeleteMember2`.
    this.mRemoveMemberBtn.setOnClickListener(this);
    this.mCustomEditItemViewGroup = ((LinearLayout)findViewById(IdRes9.custom_edit_layout));
  }

  /**
   * Runs the diff into a throwaway `User` only to learn whether anything changed. With no change,
   * the screen closes at once. Otherwise a dialog asks: the positive button (-1) goes through the
   * full save path, which can still stop on validation and keep the screen open, and any other
   * button discards the edits. `collectChangedFields` needs a non-null `mUserInfo`.
   */
  public final void doBackClicked()
  {
    if (!collectChangedFields(new WwUser.User(), false))
    {
      hideKeyboard();
      finish();
      return;
    }

    DialogUtil.showAlert(this, null, WwUtil.getString(StringRes13.wwim_cancel_confirm), WwUtil.getString(StringRes13.im_dialog_text_ok), WwUtil.getString(StringRes13.button_Cancel), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        if (which == -1) {
          ContactEditActivity.this.doSaveContact2();
        } else {
          ContactEditActivity.this.hideKeyboard();
          ContactEditActivity.this.finish();
        }
      }
    });
  }

  /**
   * Writes the `UserInfo` values into the fields and sets each field's enabled state. The account
   * field is editable only outside restricted mode. Telephone is editable when the enterprise is
   * bound to a QYH corp even though `canEditMember` is then false. Email is locked when the user
   * has extra attribute flag 8, and the position field is always read-only.
   */
  public final void fillFieldsFromUserInfo()
  {
    if (this.mUserInfo == null) {
      return;
    }
    this.mNameEditTextItem.setContentEditText(this.mUserInfo.zhName);
    this.mNameEditTextItem.setContentSelection(this.mUserInfo.zhName);
    this.mAccountEditTextItem.setContentEditText(this.mUserInfo.accountId);
    this.mEnglishIdEditTextItem.setContentEditText(this.mUserInfo.englishName);
    refreshGenderView();
    refreshPhoneNumberView();
    this.mTelEditTextItem.setContentEditText(this.mUserInfo.phone);
    this.mEmailEditTextItem.setContentEditText(this.mUserInfo.email);
    this.mPositionEditTextItem.setContentEditText(this.mUserInfo.getDepartmentJob(this.mDeptId));
    refreshDepartmentViews();
    this.mNameEditTextItem.setEnabled(canEditMember());
    this.mAccountEditTextItem.setEnabled((!AppConfig.isRestrictedMode()) && (canEditMember()));
    this.mEnglishIdEditTextItem.setEnabled(canEditMember());
    this.mGenderLableView.setEnabled(canEditMember());
    this.mGenderView.setEnabled(canEditMember());
    this.mTelEditTextItem.setEnabled((EnterpriseMgrProvider.getInstance().isBindCorpQYH()) || (canEditMember()));
    this.mEmailEditTextItem.setEnabled((canEditMember()) && (!this.mUserInfo.user.hasExtraAttr2(8)));

    this.mPositionEditTextItem.setEnabled(false);

    refreshMemberDeptSelectView();
    if (canEditMember()) {
      this.mRemoveMemberBtn.setVisibility(0);
    }
    else {
      this.mRemoveMemberBtn.setVisibility(8);
    }
    // Runs last, so a mobile number fetched later replaces the one just written by
    // `refreshPhoneNumberView`.
    fetchMobileIfNeeded();
  }

  /**
   * Only a `User` parcelable produces a `UserInfo`. Without one, `mUserInfo` stays null and the
   * later view code that dereferences it cannot run. On the direct path this method registers the
   * observer and copies the data, and the view refresh is left to `initView`.
   */
  @Override
  public void initData(Context context, AttributeSet attrs) {
    Logger.d("ContactEditActivity", new Object[] { "initData" });
    this.mContext = context;
    Intent intent = getIntent();
    if (intent != null) {
      this.mDeptId = intent.getLongExtra("EXTRA_KEY_DEPT_ID", -1L);
      this.mUserSceneType = ((UserSceneType)intent.getSerializableExtra("extra_key_user_scene_type"));
      Parcelable userExtra = intent.getParcelableExtra("EXTRA_KEY_USER_INFO");
      if (userExtra instanceof User) {
        this.mUserInfo = UserInfo.getUserInfoWithScene((User)userExtra, new UserInfo.UserInfoUpdateListener()
        {
          @Override
          public void onUserInfoUpdate(User user, UserInfo userInfo)
          {
            // Swaps in the new `UserInfo` first, so that observer registration, the
            // `onUserIdChanged` call and `updateData` all act on it. `refreshView` then runs last
            // so the fields show the rebuilt gender and departments.
            ContactEditActivity.this.mUserInfo = userInfo;
            ContactEditActivity.this.setUserObserverRegisteredState(true);
            ContactEditActivity.this.mUserInfo.onUserIdChanged(ContactEditActivity.this.mDeptId);
            Logger.d("ContactEditActivity", new Object[] { "initData() dept count = ", Integer.valueOf(ContactEditActivity.this.mUserInfo.departNameList.size()) });
            ContactEditActivity.this.updateData();
            ContactEditActivity.this.refreshView();
          }
        }
                , this.mUserSceneType);
        setUserObserverRegisteredState(true);

        updateData();
      }
      Logger.d("ContactEditActivity", new Object[] { "initData", "mUserInfo", this.mUserInfo, "deptId", Long.valueOf(this.mDeptId) });
    }
  }

  /**
   * Sets row styling, hooks up the gender row and the department selector, and attaches a listener
   * that does nothing to the SMS switch. It then hides rows according to the member's flags and
   * builds one editable row per custom attribute. It dereferences `mUserInfo` without a null
   * check.
   */
  public final void initItemView() {
    this.mNameEditTextItem.setBottomDividerIndent(true);
    this.mNameEditTextItem.setClickable(false);

    this.mAccountEditTextItem.setBottomDividerIndent(true);
    this.mAccountEditTextItem.setClickable(false);

    this.mEnglishIdEditTextItem.setBottomDividerIndent(true);
    this.mEnglishIdEditTextItem.setClickable(false);

    this.mGenderView.setOnClickListener(this);
    this.mGenderView.setArrowVisible(true);
    this.mGenderView.setDividers(false, false);

    this.mTelEditTextItem.setBottomDividerIndent(true);
    this.mTelEditTextItem.setClickable(false);

    this.mEmailEditTextItem.setClickable(false);
    this.mPositionEditTextItem.setClickable(false);

    this.mMemberDeptSelectView.setContentInfo(WwUtil.getString(StringRes13.wwim_profile_select_a_departement));
    this.mMemberDeptSelectView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view) {
        ContactEditActivity.this.showDepartmentSelector();
      }
    });
    this.mSendSmsSwitchView.setAccessoryChecked(false, new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
      }
    });
    // Each flag hides one part of the form: deleted hides the mobile layout, hidden hides
    // telephone, locked hides position and its tips, and muted hides the English name.
    WeworkMember member = ConversationManager2.getInstance().getTemp(this.mUserInfo.user);
    if (member.isDeleted()) {
      this.mMobileLayoutView.setVisibility(8);
    }
    if (member.isHidden()) {
      this.mTelEditTextItem.setVisibility(8);
    }
    if (member.isLocked())
    {
      this.mPositionEditTextItem.setVisibility(8);
      this.mPositionEnableTipsView.setVisibility(8);
    }
    if (member.isMuted()) {
      this.mEnglishIdEditTextItem.setVisibility(8);
    }
    // Custom rows are added in the same order as `customAttrInfo.attrs`. `collectChangedFields`
    // relies on row j belonging to `attrs[j]`.
    if ((this.mUserInfo.customAttrInfo != null) && (this.mUserInfo.customAttrInfo.attrs != null) && (this.mUserInfo.customAttrInfo.attrs.length > 0))
    {
      this.mCustomEditItemViewGroup.setVisibility(0);
      this.mEmailEditTextItem.setBottomDividerIndent(true);
      int count = this.mUserInfo.customAttrInfo.attrs.length;
      for (int j = 0; j < count; j++)
      {
        String fieldName = StringUtils3.fromBytes(this.mUserInfo.customAttrInfo.attrs[j].fieldName);
        String fieldValue = StringUtils3.fromBytes(this.mUserInfo.customAttrInfo.attrs[j].fieldValue);

        CommonEditTextItemView itemView = new CommonEditTextItemView(this.mContext);
        itemView.setClickable(false);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(this.mNameEditTextItem.getLayoutParams()));
        // A label shorter than 4, as measured by `StringUtils3.getLength`, is padded with four
        // spaces. For example, a label of length 3 is followed by four spaces.
        itemView.setLabel(StringUtils3.getLength(fieldName) < 4 ? fieldName + "    " : fieldName);
        itemView.setContentEditText(fieldValue);
        itemView.setContentEditTextHint(getString(StringRes13.wwim_custom_attr_surplus_tips));
        // Every row except the last gets an indented bottom divider, so the last row keeps a
        // full-width divider.
        if (j < count - 1)
          itemView.setBottomDividerIndent(true);
        this.mCustomEditItemViewGroup.addView(itemView);
      }
    }
  }

  /**
   * The layout is installed here through `setContentView`, so no view is returned.
   */
  @Override
  public View initLayout(LayoutInflater inflater) {
    setContentView(LayoutRes11.activity_info_edit_layout);
    return null;
  }

  public final void initTopView() {
    this.mTopBarView.setButton(1, DrawableRes14.icon_topbar_back_normal, null);

    this.mTopBarView.setOnButtonClickedListener(this);
  }

  /**
   * `refreshView` fills the fields before `initItemView` appends the custom rows. The custom rows
   * are built only here, so a later `refreshView` from the `UserInfo` update callback does not
   * rebuild them.
   */
  @Override
  public void initView() {
    initTopView();
    refreshView();
    initItemView();
  }

  /**
   * False when any of four enterprise modes is on: open API with editing disabled, open RTX, a
   * bound QYH corp, or a bound mail corp. Most enabled states on this screen follow this result.
   */
  public final boolean canEditMember()
  {
    return (!AccountProvider.getInstance().isEnterpriseOpenApiModeAndDisableEdit()) && (!AccountProvider.getInstance().isEnterpriseOpenRtxMode()) && (!EnterpriseMgrProvider.getInstance().isBindCorpQYH()) && (!EnterpriseMgrProvider.getInstance().isBindCorpMail());
  }

  /**
   * Compares each field with its `UserInfo` baseline and writes into `user` only the fields that
   * differ, then returns whether any did. `remoteId` is always set, so the request identifies the
   * member even when only one field changed.
   */
  public final boolean collectChangedFields(WwUser.User user, boolean forSave) {
    boolean changed = false;
    user.remoteId = this.mUserInfo.userId;

    if (!StringUtils3.isEqual(this.mNameEditTextItem.getContentEditText(), this.mUserInfo.zhName))
    {
      user.name = this.mNameEditTextItem.getContentEditText();
      changed = true;
    }
    // -1 is never sent as a gender.
    if ((this.mGenderValue != -1) && (this.mGenderValue != this.mUserInfo.gender))
    {
      user.gender = this.mGenderValue;
      changed = true;
    }
    if (!StringUtils3.isEqual(this.mEnglishIdEditTextItem.getContentEditText(), this.mUserInfo.englishName))
    {
      user.englishName = replaceEmptyWithSymbol(this.mEnglishIdEditTextItem.getContentEditText());
      changed = true;
    }
    if (!StringUtils3.isEqual(this.mAccountEditTextItem.getContentEditText(), this.mUserInfo.accountId))
    {
      user.acctid = this.mAccountEditTextItem.getContentEditText();
      changed = true;
    }
    // Country code and mobile are sent as a pair. If only the code changes, the unchanged mobile
    // is sent again alongside it, and a blank mobile is replaced by the marker.
    if ((!StringUtils3.isEqual(this.mPhoneNumberView.getController().getCountryCodeText(), this.mUserInfo.countryCode)) || (!StringUtils3.isEqual(this.mPhoneNumberView.getController().getPhoneNumber(), this.mUserInfo.mobile)))
    {
      user.internationCode = this.mPhoneNumberView.getController().getCountryCodeText();
      user.mobile = replaceEmptyWithSymbol(this.mPhoneNumberView.getController().getPhoneNumber());
      changed = true;
    }
    if (!StringUtils3.isEqual(this.mTelEditTextItem.getContentEditText(), this.mUserInfo.phone))
    {
      user.phone = replaceEmptyWithSymbol(this.mTelEditTextItem.getContentEditText());
      changed = true;
    }
    if (!StringUtils3.isEqual(this.mEmailEditTextItem.getContentEditText(), this.mUserInfo.email))
    {
      user.alias = replaceEmptyWithSymbol(this.mEmailEditTextItem.getContentEditText());
      changed = true;
    }
    // The baseline here is the job for mDeptId, the same job the field is filled with.
    if (!StringUtils3.isEqual(this.mPositionEditTextItem.getContentEditText(), this.mUserInfo.getDepartmentJob(this.mDeptId)))
    {
      user.job = replaceEmptyWithSymbol(this.mPositionEditTextItem.getContentEditText());
      changed = true;
    }

    // Sends the full current list as department ids only, in the order of `mDepartmentList`,
    // rather than a list of additions and removals.
    if (this.mDepartmentChanged)
    {
      List deptInfoList = new ArrayList();
      for (Department department : this.mDepartmentList)
      {
        WwUser.UserDepartmentInfo deptInfo = new WwUser.UserDepartmentInfo();
        deptInfo.partyid = department.getInfo().remoteId;
        deptInfoList.add(deptInfo);
      }
      user.userDeptInfoList = ((WwUser.UserDepartmentInfo[])deptInfoList.toArray(new WwUser.UserDepartmentInfo[this.mDepartmentList.size()]));

      changed = true;
    }
    // Custom attributes are compared only when their rows are shown and the row count equals the
    // attribute count. On a count mismatch, an error is logged and nothing is sent for them.
    if (this.mCustomEditItemViewGroup.getVisibility() == 0) {
      if (this.mUserInfo.customAttrInfo.attrs.length == this.mCustomEditItemViewGroup.getChildCount())
      {
        user.extras = new WwUser.UserExtras();
        try
        {
          // Serialising and parsing back gives `user.extras` a separate copy of `customInfo`, so
          // the edits below do not touch `mUserInfo.customAttrInfo`.
          byte[] bytes = MessageNano.toByteArray(this.mUserInfo.customAttrInfo);
          user.extras.customInfo = AppletAttrProto.CustomAttrInfo.parseFrom(bytes);
        }
        catch (Exception e)
        {
          Logger.e("ContactEditActivity", "parse from CustomAttrInfo bytes error", e);
        }
        List changedAttrs = null;
        for (int j = 0; j < this.mCustomEditItemViewGroup.getChildCount(); j++) {
          CommonEditTextItemView itemView = (CommonEditTextItemView)this.mCustomEditItemViewGroup.getChildAt(j);
          itemView.setClickable(false);
          String oldValue = StringUtils3.fromBytes(this.mUserInfo.customAttrInfo.attrs[j].fieldValue);
          if (!StringUtils3.isEqual(itemView.getContentEditText(), oldValue)) {
            changed = true;
            if (changedAttrs == null) {
              changedAttrs = new ArrayList();
            }
            AppletAttrProto.AttrInfo attr = new AppletAttrProto.AttrInfo();
            attr.fieldName = this.mUserInfo.customAttrInfo.attrs[j].fieldName;
            attr.fieldValue = encodeFieldValue(itemView.getContentEditText());
            changedAttrs.add(attr);
          }
        }
        // The copy's attribute array is replaced with only the changed entries. For example, with
        // three attributes of which only the second was edited, it becomes a one-element array
        // holding that field name and its new value.
        if ((changedAttrs != null) && (changedAttrs.size() > 0)) {
          AppletAttrProto.AttrInfo[] attrArray = new AppletAttrProto.AttrInfo[changedAttrs.size()];
          for (int k = 0; k < changedAttrs.size(); k++) {
            attrArray[k] = ((AppletAttrProto.AttrInfo)changedAttrs.get(k));
          }
          user.extras.customInfo.attrs = attrArray;
        }
      }
      else
      {
        Logger.e("ContactEditActivity", "CustomAttrInfo display has a fault");
      }
    }
    return changed;
  }

  /**
   * Null stays null and an empty string maps to the shared `EMPTY_BYTES` constant; any other text
   * is encoded by `StringUtils3.toBytes`.
   */
  public final byte[] encodeFieldValue(String value)
  {
    if (value == null)
      return null;
    if ("".equals(value))
      return MessageNanoWrapper.EMPTY_BYTES;
    return StringUtils3.toBytes(value);
  }

  /**
   * The remove icon starts hidden. Its plain tag holds the department id read by `onClick`, and
   * its keyed tag holds this activity.
   */
  public final CommonListItemView createDepartmentItemView(long departmentId) {
    CommonListItemView itemView = new CommonListItemView(this);
    itemView.setCheckBoxVisible(false);
    itemView.setPhotoVisibility(8);
    itemView.setRemoveItemVisible(false);
    itemView.getRemoveItem().setOnClickListener(this);
    itemView.getRemoveItem().setTag(Long.valueOf(departmentId));
    itemView.getRemoveItem().setTag(CommonListItemView.REMOVE_ICON_ID, this);
    return itemView;
  }

  /**
   * Checks fields in a fixed order and stops at the first failure with a toast. The order is:
   * name, account, telephone (unless the member is hidden), mobile validity for the chosen
   * country, whether mobile is required, then email format. An empty mobile passes the validity
   * check and fails only when the config requires a mobile.
   */
  public final boolean validateInput() {
    String text = this.mNameEditTextItem.getContentEditText();
    WeworkMember member = ConversationManager2.getInstance().getTemp(this.mUserInfo.user);
    if (StringUtils3.isEmpty(text)) {
      ToastUtil2.show(StringRes13.wwim_profile_name_empty_toast, 3);
      return false;
    }

    if (StringUtils3.isEmpty(this.mAccountEditTextItem.getContentEditText())) {
      ToastUtil2.show(StringRes13.wwim_account_empty_alert_text, 3);
      return false;
    }

    if (!member.isHidden()) {
      text = this.mTelEditTextItem.getContentEditText();
      // The pattern is anchored with `^` and `$`, so `find` has to match the whole text.
      // `010-1234` passes, `010 1234` fails, and a null text fails because `matchRegex` returns
      // false.
      if ((!matchRegex("(^[0-9\\-]*$)", text)) || (text.length() > 32))
      {
        ToastUtil2.show(StringRes13.telephone_num_illegal_tips, 3);
        return false;
      }

    }

    text = this.mPhoneNumberView.getController().getPhoneNumber();
    String countryCode = this.mPhoneNumberView.getController().getCountryCodeText();
    if ((!StringUtils3.isEmpty(text)) && (!PhoneNumberValidator.isValid(countryCode, text)))
    {
      ToastUtil2.show(StringRes13.phone_number_is_illegal, 3);
      return false;
    }
    if ((StringUtils3.isEmpty(text)) && (WwUtil.config.isMobileRequired())) {
      ToastUtil2.show(StringRes13.wwim_register_only_can_modify_phone_number_tips, 3);
      return false;
    }

    text = this.mEmailEditTextItem.getContentEditText();
    if ((!StringUtil.isEmpty(text)) && (!EmailChecker.isValid(text)))
    {
      ToastUtil2.show(StringRes13.invalid_email_address_text, 3);
      return false;
    }
    return true;
  }

  /**
   * Refuses a non-positive id. Otherwise it shows a progress dialog and sends `managerMember` with
   * operation 2, while saving uses 3. Success returns to the caller with the delete flag set.
   * Error 10505 gets its own toast and every other error gets a generic failure toast.
   */
  public final void doDeleteMember2(long remoteId) {
    WwUtil.hideSoftInput(this);

    if (remoteId <= 0L) {
      Logger.v("ContactEditActivity", new Object[] { "Exception doDeleteMember() userRemoteId <= 0!" });
      ToastUtil2.showError(StringRes13.wwim_profile_user_error);
      return;
    }

    Logger.d("ContactEditActivity", new Object[] { "doDeleteMember() remoteId=", Long.valueOf(remoteId) });
    WwUser.User user = new WwUser.User();
    user.remoteId = remoteId;

    DialogUtil.showProgress(this, WwUtil.getString(StringRes13.wwim_pleace_wait));

    DepartmentService.getDepartmentService().managerMember(2, user, false, new ICommonResultWithMessageCallback()
    {
      @Override
      public void onResult(int errorCode, String message)
      {
        Logger.d("ContactEditActivity", new Object[] { "doDeleteMember() --> onResut():", Integer.valueOf(errorCode) });
        DialogUtil.dismissProgress(ContactEditActivity.this);
        if (errorCode == 0)
          ContactEditActivity.this.finishWithResult(true);
        else
          switch (errorCode) {
          case 10505:
            ToastUtil2.showError(StringRes13.delete_owner_included_department_tips);
            break;
          default:
            ToastUtil2.showError(StringRes13.wwim_profile_delete_user_failed);
          }
      }
    });
  }

  /**
   * A request code of 1 with `RESULT_OK` (-1) sets gender, defaulting to 0 when the extra is
   * missing. Code 2 comes from the country selector, and the chosen code is also saved as the
   * default for later screens. Code 113 comes from the department selector.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
    case 1:
      if (resultCode == -1) {
        if (data != null) {
          this.mGenderValue = data.getIntExtra("extra_key_edit_gender", 0);
        }
        refreshGenderView();
      }
      break;
    case 2:
      if (resultCode == -1) {
        CountryCode countryCode = CountryCode.fromIntent(data);
        this.mPhoneNumberView.getController().setCountryCode(countryCode);
        ConfigFactory.getInstance().getPreferences().putString("sp_key_last_selected_international_code", countryCode.getCode());
      }
      break;
    case 113:
      if (resultCode == -1)
        onSelectDepartmentResult(data);
      break;
    }
  }

  @Override
  public void onBackPressed() {
    doBackClicked();
  }

  /**
   * Department remove icons are recognised by `CommonListItemView.REMOVE_ICON_ID`, and a missing
   * tag is ignored.
   */
  @Override
  public void onClick(View view) {
    if (view.getId() == IdRes9.gender_layout) {
      showGenderPicker();
    } else if (view.getId() == CommonListItemView.REMOVE_ICON_ID) {
      if (view.getTag() != null)
        removeDepartment(((Long)view.getTag()).longValue());
    } else if (view.getId() == IdRes9.remove_member_layout) {
      handleDeleteMember2();
    }
  }

  /**
   * Request code 2 here is the one `onActivityResult` treats as a country-code result.
   */
  @Override
  public void onCountrySelectorClick() {
    Intent intent = InternationalCodeSelectorActivity.newIntent(this, 0);
    startActivityForResult(intent, 2);
  }

  /**
   * Pending handler work is cleared and the user observer removed before the base class tears
   * down.
   */
  @Override
  public void onDestroy()
  {
    this.mHandler.removeCallbacksAndMessages(null);
    setUserObserverRegisteredState(false);
    super.onDestroy();
  }

  /**
   * `keyCode` 4 is `KEYCODE_BACK`. It is consumed and sent to the same confirm-or-close path as
   * `onBackPressed`, so the default finish does not happen.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
    case 4:
      doBackClicked();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * Button 1 is the back icon set in `initTopView` and button 32 is save.
   */
  @Override
  public void onTopBarViewButtonClicked(View view, int button) {
    switch (button) {
    case 1:
     doBackClicked();
      break;
    case 32:
      doSaveContact2();
    }
  }

  /**
   * Stops with an error toast when there is no `UserInfo`, and stops silently when validation
   * fails. With nothing changed, the screen closes without setting a result. A successful save
   * reports a statistic, records `mUserId`, sets `RESULT_OK` and closes. A failed save only shows
   * an error, so the user's edits remain on screen.
   */
  public final void doSaveContact2() {
    WwUtil.hideSoftInput(this);

    if (this.mUserInfo == null) {
      Logger.v("ContactEditActivity", new Object[] { "Exception doSaveContact() mUserInfo == null!" });
      ToastUtil2.showError(StringRes13.wwim_profile_user_error);
      return;
    }

    if (!validateInput()) {
      return;
    }

    final WwUser.User user = new WwUser.User();
    if (!collectChangedFields(user, true)) {
      finish();
      return;
    }

    DialogUtil.showProgress(this, WwUtil.getString(StringRes13.wwim_pleace_wait));

    Logger.d("ContactEditActivity", new Object[] { "doSaveContact() remoteId=", Long.valueOf(user.remoteId) });
    DepartmentService.getDepartmentService().managerMember(3, user, false, new ICommonResultWithMessageCallback()
    {
      @Override
      public void onResult(int errorCode, String message)
      {
        Logger.d("ContactEditActivity", new Object[] { "doSaveContact() --> onResut():", Integer.valueOf(errorCode) });
        DialogUtil.dismissProgress(ContactEditActivity.this);
        if (errorCode == 0) {
          StatisticsUtil.report(78502577, "contact_editProfile_save", 1);
          ContactEditActivity.this.mUserId = user.remoteId;
          ContactEditActivity.this.setResult(-1);
          ToastUtil2.show(StringRes13.modify_success, 0);
          ContactEditActivity.this.finish();
        } else {
          ContactEditActivity.this.showModifyError(errorCode, message);
        }
      }
    });
  }

  /**
   * Asks the department service, which may answer from its cache, for the full path names of the
   * given departments. The callback ignores `errorCode` and stores pairs up to the shorter of the
   * two arrays; for example, 3 ids with 2 names store 2 entries. It then redraws the department
   * rows.
   */
  public final void loadDepartmentFullNames(List<Department> departments)
  {
    if ((departments != null) && (departments.size() > 0)) {
      long[] departmentIds = new long[departments.size()];
      for (int i = 0; i < departments.size(); i++) {
        departmentIds[i] = ((Department)departments.get(i)).getInfo().remoteId;
      }
      DepartmentService.getDepartmentService().GetParentDepartmentsChainUseCache(departmentIds, new IGetParentDepartmentsChainStringCallback()
      {
          @Override
          public void onResult(int errorCode, long[] ids, String[] fullNames) {
          if (ids != null && fullNames != null) {

            int i = 0;
            for (;;) {

              if ((i >= ids.length) || (i >= fullNames.length)) {
                break;
              }

              ContactEditActivity.this.mDeptFullNameMap.put(Long.valueOf(ids[i]), fullNames[i]);
              i++;
            }
            ContactEditActivity.this.refreshDepartmentViews();
          }
        }
      });
    }
  }

  /**
   * Returns `RESULT_OK` with the delete flag, so the caller can tell a removal apart from a plain
   * save, which sets no extra.
   */
  public final void finishWithResult(boolean deleted) {
    Intent intent = new Intent();
    intent.putExtra("extra_key_for_delete_member", deleted);
    setResult(-1, intent);
    finish();
  }

  /**
   * Starts from a generic modify-error text and swaps in a specific one for codes 101, 102, 170,
   * 172 and 173. Both the server message and that text are handed to `showWithFallback`.
   */
  public final void showModifyError(int errorCode, String message) {
    Logger.d("ContactEditActivity", new Object[] { "handleModifyError():", Integer.valueOf(errorCode) });
    String str = WwUtil.getString(StringRes13.wwim_profile_modify_error);
    switch (errorCode) {
    case 101:
      str = WwUtil.getString(StringRes13.wwim_profile_modify_error_101);
      break;
    case 102:
      str = WwUtil.getString(StringRes13.wwim_profile_modify_error_102);
      break;
    case 170:
      str = WwUtil.getString(StringRes13.wwim_profile_modify_error_170);
      break;
    case 172:
      str = WwUtil.getString(StringRes13.wwim_profile_modify_error_172);
      break;
    case 173:
      str = WwUtil.getString(StringRes13.wwim_profile_modify_error_173);
    }

    ToastUtil2.showWithFallback(message, str, 3);
  }

  public final void hideKeyboard()
  {
    WwUtil.hideSoftInput(this);
  }

  /**
   * A null intent or an empty selection leaves the list unchanged. Otherwise the list is replaced
   * by the selected items' departments, skipping items without one, and marked as changed. Rows
   * are redrawn at once, possibly without full names, and again when `loadDepartmentFullNames`
   * answers. Any exception is logged.
   */
  public final void onSelectDepartmentResult(Intent intent)
  {
    if (intent == null) {
      Logger.v("ContactEditActivity", new Object[] { "onSelectDepartmentResult null" });
      return;
    }
    try
    {
      ContactItem[] items = CommonSelectIntentBuilder.getSelectedItems(intent);
      Logger.v("ContactEditActivity", new Object[] { "onSelectDepartmentResult size=", Integer.valueOf(items == null ? 0 : items.length) });
      if ((items == null) || (items.length == 0)) {
        return;
      }
      this.mDepartmentList.clear();
      for (ContactItem item : items) {
        Department department = item.mDepartment;
        if (department != null) {
          this.mDepartmentList.add(department);
        }
      }
      this.mDepartmentChanged = true;
      loadDepartmentFullNames(this.mDepartmentList);
      refreshDepartmentViews();
    } catch (Exception e) {
      Logger.v("ContactEditActivity", new Object[] { "onSelectDepartmentResult err: ", e });
    }
  }

  /**
   * Builds a new list without the matching id and without null entries, and leaves an empty list
   * untouched. It does not set `mDepartmentChanged`.
   */
  public final void
  removeDepartment(long departmentId)
  {
    List remaining = new ArrayList();
    if ((this.mDepartmentList != null) && (this.mDepartmentList.size() > 0)) {
      for (int i = 0; i < this.mDepartmentList.size(); i++) {
        Department department = (Department)this.mDepartmentList.get(i);
        if ((department != null) && (departmentId != department.getInfo().remoteId))
          remaining.add(department);
      }
      this.mDepartmentList = remaining;
    }
    refreshDepartmentViews();
  }

  /**
   * Offers only the values 1 and 2, so a stored 0 can be changed but cannot be chosen again. The
   * choice is stored in `mGenderValue` and compared against `UserInfo.gender` when saving.
   */
  public final void showGenderPicker()
  {
    List items = new ArrayList();
    items.add(new DialogListItem(WwUtil.getString(StringRes13.male), 1));
    items.add(new DialogListItem(WwUtil.getString(StringRes13.female), 2));

    DialogUtil.show(DialogUtil.createListDialog(this, null, items, new CustomListDialog.ListItemClickListener()
    {
      @Override
      public void onListItemClick(DialogListItem item) {
        if (item == null) {
          return;
        }
        ContactEditActivity.this.mGenderValue = item.value;
        ContactEditActivity.this.refreshGenderView();
      }
    }));
  }

  /**
   * The current departments are passed as the selector's starting items, and the selection returns
   * under request code 113.
   */
  public final void showDepartmentSelector()
  {
    long[] departmentIds = new long[this.mDepartmentList.size()];
    List items = new ArrayList();
    for (int i = 0; i < this.mDepartmentList.size(); i++) {
      Department department = (Department)this.mDepartmentList.get(i);
      if (department != null) {
        departmentIds[i] = department.getInfo().remoteId;
        items.add(new ContactItem(2, department, false));
      }
    }
    CommonSelectIntentBuilder.startSelect(this, 113, null, items);
  }

  /**
   * Returns false for null input. Each regex is compiled once and cached by its source text.
   * `find` matches any substring, so callers that need a whole-text match anchor the pattern
   * themselves.
   */
  public final boolean matchRegex(String regex, String input)
  {
    if (input == null) {
      return false;
    }
    Pattern pattern = (Pattern)sRegexMap.get(regex);
    if (pattern == null) {
      pattern = Pattern.compile(regex);
      sRegexMap.put(regex, pattern);
    }
    return pattern.matcher(input).find();
  }

  // Empty values are replaced by the marker string.
  public final String replaceEmptyWithSymbol(String value) {
    String str = value;
    if (StringUtil.isBlank(value)) {
      str = this.specialSymbol;
    }
    return str;
  }

  /**
   * Refuses in two cases with an alert only: when the current admin would remove themself (the
   * current vid equals this user), and when the user is the enterprise owner. Otherwise it asks
   * for confirmation, and the positive button (-1) deletes.
   */
  public final void  handleDeleteMember2()
  {
    if (this.mUserInfo == null) {
      Logger.v("ContactEditActivity", new Object[] { "Exception handleDeleteMember() mUserInfo == null!" });
      return;
    }

    // The id is captured before the dialog opens, so the confirm callback deletes the member who
    // was shown in the prompt.
    final long userId = this.mUserInfo.userId;
    String displayName = this.mUserInfo.getDisplayNameDefault(false);

    if ((AccountProvider.getInstance().isCurrentUserEnterpriseAdmin()) && (FeatureSwitch.getCurrentVid() == this.mUserInfo.userId)) {
      DialogUtil.showAlert(this, WwUtil.getString(StringRes13.im_dialog_title_remove_user), WwUtil.getString(StringRes13.admin_transfer_admin_before_delete_tips), WwUtil.getString(StringRes13.im_dialog_text_ok), null, null);

      return;
    }

    if (AccountProvider.getInstance().getEnterpriseOwnerVid() == this.mUserInfo.userId) {
      DialogUtil.showAlert(this, WwUtil.getString(StringRes13.im_dialog_title_remove_user), WwUtil.formatString(StringRes13.wwim_cannot_remove_owner_text, displayName), WwUtil.getString(StringRes13.im_dialog_text_ok), null, null);

      return;
    }

    Logger.d("ContactEditActivity", new Object[] { "handleDeleteMember() remoteId=", Long.valueOf(userId), displayName });

    DialogUtil.showAlert(this, WwUtil.getString(StringRes13.im_dialog_title_remove_user), WwUtil.formatString(StringRes13.confirm_delete_members, displayName), WwUtil.getString(StringRes13.im_dialog_text_ok), WwUtil.getString(StringRes13.button_Cancel), new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (which == -1)
          ContactEditActivity.this.doDeleteMember2(userId);
      }
    }
    );
  }

  /**
   * `updatePhoneNumberEditState` must run after `fillFieldsFromUserInfo`, whose
   * `refreshPhoneNumberView` call only ever shows the phone tips; running it last lets it decide
   * the tips' final state.
   */
  @Override
  public void refreshView()
  {
    super.refreshView();
    refreshTopBarButtons();
    fillFieldsFromUserInfo();
    updatePhoneNumberEditState();
  }

  /**
   * Copies gender from `UserInfo` and rebuilds `mDepartmentList` in place from `departNameList`,
   * clearing the rows. It then starts the full-name lookup. The rows come back either from the
   * lookup's callback or from the next `refreshView`.
   */
  @Override
  public void updateData() {
    super.updateData();

    if (this.mUserInfo == null) {
      return;
    }
    this.mGenderValue = this.mUserInfo.gender;
    int count = this.mUserInfo.departNameList == null ? 0 : this.mUserInfo.departNameList.size();
    this.mDepartmentEditListView.removeAllViews();
    this.mDepartmentList.clear();
    for (int j = 0; j < count; j++) {
      UserInfo.DepartNameInfo departNameInfo = (UserInfo.DepartNameInfo)this.mUserInfo.departNameList.get(j);
      this.mDepartmentList.add(departNameInfo.getDepartment());
    }
    loadDepartmentFullNames(this.mDepartmentList);
  }
}
