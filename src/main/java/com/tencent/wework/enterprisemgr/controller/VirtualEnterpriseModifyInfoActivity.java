/*
 * Edits a virtual enterprise's short and full names and captures an identity photo, in one of two
 * modes read from the "key_type" extra. Mode 0 sends the edited names and photo id through
 * modifyVirtualCorpInfo. Mode 1 builds a CreateRealCorp request from the enterprise's brief info,
 * after a real-name check when the user lacks one. A photo taken with request code 6 comes back
 * through onActivityResult. It is then compressed, uploaded, and its returned id stored in
 * mWorkCardImageId, and the view shows a copy with a water mask saved to mWorkCardFacePath. The
 * text watchers recompute the submit button state and show the recommended-name lists after every
 * edit.
 */
package com.tencent.wework.enterprisemgr.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprisemgr.R;
import com.tencent.wework.enterprisemgr.api.IGetEnterpriseListCallback;
import com.tencent.wework.enterprisemgr.model.EnterpriseManagerEngine;
import com.tencent.wework.enterprisemgr.model.EnterpriseService;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.setting.views.CommonEditTextItemView;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICreateRealCorpCallback;
import com.tencent.weworklocal.foundation.callback.IUploadImageCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.BitmapUtils3;
import unnamed.DialogUtil;
import unnamed.EnterpriseEntity;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.ImageUtils;
import unnamed.Logger7;
import unnamed.StringUtils3;
import unnamed.TakePhotoUtil;
import unnamed.ToastUtil2;

/**
 * Lifecycle work is split across the SuperActivity hooks bindView, initData, initLayout and
 * initView. initData calls setAdapter on list views that bindView looks up, so bindView must
 * already have run when initData starts.
 */
public class VirtualEnterpriseModifyInfoActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener, UserInfo.UserInfoUpdateListener
{
  public static final String TAG = "VirtualEnterpriseModifyInfoActivity.corefee";
  private TopBarView mTopBarView = null;
  private View mRootView = null;
  private CommonEditTextItemView mEnterpriseBriefNameEditText = null;
  private CommonEditTextItemView mEnterpriseFullNameEditText = null;
  private PhotoImageView mPhotoImageView = null;
  private View mDeletePhoto = null;
  private Button mTakePhotoWorkCard = null;
  private View mWorkCardBgPic = null;
  private View mWorkCardBgColor = null;
  private View mWorkCardWording = null;
  private TextView mSubmitBtn = null;
  private SuperListView mBriefNameListView = null;
  private SuperListView mFullNameListView = null;
  private RecommendNameListAdapter mCorpNameListAdapter = null;
  private RecommendNameListAdapter mFullNameListAdapter = null;
  /**
   * Path from the Uri returned by TakePhotoUtil.takePhoto. uploadImageToServer reads it, and it is
   * saved and restored under "photo_path_key" so a recreated screen can still upload the capture.
   */
  private String mEditImagePath = null;
  /**
   * Taken from EnterpriseMgrProvider in initData and dereferenced there without a null check. In
   * mode 1 it is replaced by the matching entry of a refreshed enterprise list after a failed
   * create.
   */
  private EnterpriseEntity mEnterpriseEntity = null;
  /**
   * Server id of the uploaded photo. It is null until an upload succeeds and is set back to null
   * on delete. Both modes require it to be non-blank before the submit button enables.
   */
  private String mWorkCardImageId = null;
  private final String WORK_CARD_DIR = FileUtil.getAppCachePath("workcard");
  private final String TEMP_DIR = FileUtil.getAppCachePath("temp");
  /**
   * File of the latest masked PNG. Each call to genImageMask writes a new timestamped file and
   * points this field at it. The preview opened from the photo view shows this file.
   */
  private String mWorkCardFacePath = null;
  private List<String> mRecommendShortNameList = null;
  private List<String> mRecommendFullNameList = null;
  /**
   * Baseline names from the entity, used in mode 0. Case-insensitive comparisons against them
   * decide whether submit is enabled and which rename statistic is reported.
   */
  private String mOldShorName = null;
  private String mOldFullName = null;
  /**
   * 0 for renaming and 1 for committing a work card, taken from the Type constants.
   */
  private int mType = 0;
  /**
   * One-shot flag set just before a suggestion is written into a field. The afterTextChanged that
   * this write triggers sees the flag, clears it and skips reopening the list.
   */
  private boolean mForceHiden = false;
  /**
   * Read from the entity in initEditText. In mode 0 it decides whether the full-name field is
   * editable.
   */
  private boolean mCanChangeFullName = false;
  /**
   * Names shown when mode 1 starts, compared later in handleCommitWorkCardRun to report which of
   * the two the user changed.
   */
  private String mUserName = null;
  private String mCorpName = null;
  /**
   * Names restored from saved state in onCreate. When they are not blank, initEditText prefers
   * them over the entity's names in mode 0.
   */
  private String mLastShorName = null;
  private String mLastFullName = null;
  /**
   * Watches the short-name field. initEditText attaches it only after the initial text is set, so
   * prefilling does not open the suggestion list.
   */
  private final TextWatcher mTextWatcher = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable editable)
    {
      VirtualEnterpriseModifyInfoActivity.this.updateConfirmBtnStatus();
      VirtualEnterpriseModifyInfoActivity.this.updateRecommendNameListView();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }
  };
  private final TextWatcher mFullNameTextWatcher = new TextWatcher()
  {
    @Override
    public void afterTextChanged(Editable editable)
    {
      VirtualEnterpriseModifyInfoActivity.this.updateConfirmBtnStatus();
      VirtualEnterpriseModifyInfoActivity.this.updateRecommendFullNameListView();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
    }
  };
  /**
   * Handles picks from the short-name suggestion list. It hides the list first and ignores blank
   * entries. Setting mForceHiden before the text makes the watcher, which fires synchronously,
   * skip showing the list again.
   */
  public AdapterView.OnItemClickListener mNameListItemClickListener = new AdapterView.OnItemClickListener()
  {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      if (VirtualEnterpriseModifyInfoActivity.this.mBriefNameListView != null)
        VirtualEnterpriseModifyInfoActivity.this.mBriefNameListView.setVisibility(8);
      RecommendNameListAdapter adapter = (RecommendNameListAdapter)parent.getAdapter();
      if (adapter == null)
        return;
      String item = adapter.getItem(position);
      if (StringUtils3.isBlankString(item))
        return;
      VirtualEnterpriseModifyInfoActivity.this.mForceHiden = true;
      VirtualEnterpriseModifyInfoActivity.this.mEnterpriseBriefNameEditText.setContentEditText(item);
    }
  };
  public AdapterView.OnItemClickListener mFullNameListItemClickListener = new AdapterView.OnItemClickListener()
  {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      if (VirtualEnterpriseModifyInfoActivity.this.mFullNameListView != null)
        VirtualEnterpriseModifyInfoActivity.this.mFullNameListView.setVisibility(8);
      RecommendNameListAdapter adapter = (RecommendNameListAdapter)parent.getAdapter();
      if (adapter == null)
        return;
      String item = adapter.getItem(position);
      if (StringUtils3.isBlankString(item))
        return;
      VirtualEnterpriseModifyInfoActivity.this.mForceHiden = true;
      VirtualEnterpriseModifyInfoActivity.this.mEnterpriseFullNameEditText.setContentEditText(item);
    }
  };
  /**
   * Shared by both name fields. IME next (5), IME done (6) or the Enter key (66) closes an open
   * suggestion list, and returning true consumes the action.
   */
  private TextView.OnEditorActionListener mCorpNameEditorActionListener = new TextView.OnEditorActionListener()
  {
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
      if ((actionId == 5) || (actionId == 6) || ((event != null) && (event.getKeyCode() == 66)))
      {
        VirtualEnterpriseModifyInfoActivity.this.hideSearchList();
        return true;
      }
      return false;
    }
  };

  /**
   * Returns true when no rename confirmation is needed, so onClick continues straight to
   * handleModifyCorpInfo. Otherwise it shows a confirm dialog and returns false. In that case
   * handleModifyCorpInfo runs only from the dialog's positive button (which == -1,
   * DialogInterface.BUTTON_POSITIVE).
   */
  private boolean checkModifyName()
  {
    if (this.mEnterpriseEntity.needRenameConfirm())
    {
      DialogUtil.showDialog(this, WwUtil.getString(R.string.modify_corp_name_check_dialog_title), WwUtil.getString(R.string.modify_corp_name_check_dialog_content), WwUtil.getString(R.string.common_ok), WwUtil.getString(R.string.common_cancel), new DialogInterface.OnClickListener()
      {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
          if (which == -1)
            VirtualEnterpriseModifyInfoActivity.this.handleModifyCorpInfo();
        }
      });
      return false;
    }
    return true;
  }

  private void doBackClicked()
  {
    finish();
  }

  // Draws the water mask over the photo and saves the result to mWorkCardFacePath.
  private BitmapDrawable genImageMask(BitmapDrawable drawable)
  {
    // If the drawable, its bitmap or the mask drawable is null, the input is returned unchanged
    // and no file is written. A mask that is not a BitmapDrawable throws on the cast, which the
    // catch below also turns into returning the input.
    if (drawable == null)
      return drawable;
    OutputStream stream = null;
    try
    {
      Bitmap bitmap = drawable.getBitmap();
      if (bitmap == null)
        return drawable;
      Drawable maskDrawable = WwUtil.getDrawable(R.drawable.workcard_water_mask);
      if (maskDrawable == null)
        return drawable;
      Bitmap maskedBitmap = ImageUtils.overlayCentered(bitmap, ((BitmapDrawable)maskDrawable).getBitmap());
      // A new file name from the current time is used on every call, so earlier masked files are
      // left in WORK_CARD_DIR rather than overwritten.
      this.mWorkCardFacePath = (this.WORK_CARD_DIR + System.currentTimeMillis() + ".png");
      FileUtil.ensureFile(new File(this.mWorkCardFacePath));
      stream = new FileOutputStream(this.mWorkCardFacePath);
      maskedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      return new BitmapDrawable(maskedBitmap);
    }
    catch (Exception e)
    {
      Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", "genImageMask: ", e);
      // On failure the caller receives the unmasked drawable, so the image view still shows the photo.
      return drawable;
    }
    finally
    {
      if (stream != null)
      {
        try
        {
          stream.close();
        }
        catch (IOException e)
        {
          Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", "genImageMask: ", e);
        }
      }
    }
  }

  /**
   * Launches the capture with request code 6, whose RESULT_OK answer in onActivityResult starts
   * the upload. The retake statistic is reported only in mode 1 when a photo id already exists.
   */
  private void goEditAvatarByAlbum()
  {
    if ((this.mType == 1) && (!TextUtils.isEmpty(this.mWorkCardImageId)))
      StatisticsUtil.report(78502798, "legalize_retake_click", 1);
    Uri photoUri = TakePhotoUtil.takePhoto(this, 6);
    if (photoUri != null)
      this.mEditImagePath = photoUri.getPath();
  }

  /**
   * Entry point for mode 1 submit. Nothing is sent without a photo id. A login user who already
   * has a real name goes straight to handleCommitWorkCardRun; otherwise the server real-name check
   * runs first.
   */
  private void handleCommitWorkCard()
  {
    Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleCommitWorkCard mWorkCardFaceUrl: ", this.mWorkCardImageId, " corpId: ", AccountProvider.get().getCorpId(), " vid: ", FeatureSwitch.getVid(), this.mEnterpriseFullNameEditText.getContentEditText(), this.mEnterpriseBriefNameEditText.getContentEditText() });
    try
    {
      StatisticsUtil.report(78502798, "legalize_legalize_click", 1);
      if (TextUtils.isEmpty(this.mWorkCardImageId))
        return;
      UserInfo loginUserInfo = AccountProvider.get().getLoginUserInfo(this, true);
      if ((loginUserInfo != null) && (loginUserInfo.hasRealName()))
      {
        handleCommitWorkCardRun();
        return;
      }
      // Submit stays disabled while checkRealName is pending, so repeated taps cannot start
      // several checks. The callback enables it again before choosing a branch.
      this.mSubmitBtn.setEnabled(false);
      EnterpriseService.getInstance().checkRealName(this.mEnterpriseBriefNameEditText.getContentEditText(), new ICommonResultCallback()
      {
        @Override
        public void onResult(int errorCode)
        {
          Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleCommitWorkCard handleRealNameCheckReq()-->onResult:", Integer.valueOf(errorCode) });
          VirtualEnterpriseModifyInfoActivity.this.mSubmitBtn.setEnabled(true);
          if (errorCode == 0)
          {
            VirtualEnterpriseModifyInfoActivity.this.handleCommitWorkCardRun();
            return;
          }
          // A non-zero check result falls back to AccountProvider.realNameCheck with the work-card
          // strings. Only a true return continues to the commit; false stops after logging.
          if (!AccountProvider.get().realNameCheck(VirtualEnterpriseModifyInfoActivity.this, AccountProvider.get().getLoginUserInfo(VirtualEnterpriseModifyInfoActivity.this, false), R.string.workcard_checkrealname_title, R.string.workcard_checkrealname_content, R.string.workcard_checkrealname_ok))
          {
            Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleCommitWorkCard realNameCheck is fail" });
            return;
          }
          VirtualEnterpriseModifyInfoActivity.this.handleCommitWorkCardRun();
        }
      });
    }
    catch (Throwable e)
    {
      Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", "handleCommitWorkCard: ", e);
    }
  }

  /**
   * Builds and sends the create-real-corp request. The edited full name is written into corpName
   * and the short name into staffInfo.name and ownername, all as UTF-8 bytes, on the object
   * returned by getCorpBriefInfo. The request then copies corpName, mail and ownerName from that
   * object.
   */
  private void handleCommitWorkCardRun()
  {
    try
    {
      GrandLogin.CorpBriefInfo corpBriefInfo = this.mEnterpriseEntity.getCorpBriefInfo();
      if (corpBriefInfo == null)
      {
        Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleCommitWorkCard corpBriefInfo is null" });
        return;
      }
      String fullName = this.mEnterpriseFullNameEditText.getContentEditText();
      corpBriefInfo.corpName = StringUtils3.toUtf8Bytes(fullName);
      if (!StringUtils3.equalsNullable(this.mCorpName, fullName))
        StatisticsUtil.report(78502798, "legalize_change_com", 1);
      String briefName = this.mEnterpriseBriefNameEditText.getContentEditText();
      if (!StringUtils3.equalsNullable(this.mUserName, briefName))
        StatisticsUtil.report(78502798, "legalize_change_name", 1);
      if (corpBriefInfo.staffInfo != null)
        corpBriefInfo.staffInfo.name = StringUtils3.toUtf8Bytes(briefName);
      else
        Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleCommitWorkCard corpBriefInfo.staffInfo is null" });
      // The "both changed" statistic is reported in addition to the two single-change statistics
      // above, so changing both names reports three keys.
      if ((!StringUtils3.equalsNullable(this.mCorpName, fullName)) && (!StringUtils3.equalsNullable(this.mUserName, briefName)))
        StatisticsUtil.report(78502798, "legalize_change_both", 1);
      this.mSubmitBtn.setEnabled(false);
      DialogUtil.showProgress(this, WwUtil.getString(R.string.common_submiting));
      corpBriefInfo.ownername = StringUtils3.toUtf8Bytes(briefName);
      GrandLogin.CreateRealCorp createRealCorp = new GrandLogin.CreateRealCorp();
      createRealCorp.corpName = corpBriefInfo.corpName;
      createRealCorp.mail = corpBriefInfo.mail;
      createRealCorp.ownerName = corpBriefInfo.ownername;
      createRealCorp.recommType = 0;
      EnterpriseService.getInstance().createRealCorp(createRealCorp, new ICreateRealCorpCallback()
      {
        @Override
        public void onResult(int errorCode, String message, byte[] data, byte[] extraData)
        {
          Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", "handleCommitWorkCard()->onResult", Integer.valueOf(errorCode));
          VirtualEnterpriseModifyInfoActivity.this.mSubmitBtn.setEnabled(true);
          try
          {
            DialogUtil.dismissProgress(VirtualEnterpriseModifyInfoActivity.this);
            // Success shows a toast and closes the screen. On any other code, the enterprise list
            // is refreshed and the screen moves on to the waiting screen.
            if (errorCode == 0)
            {
              ToastUtil2.show(R.string.workcard_commit_succ_wording);
              VirtualEnterpriseModifyInfoActivity.this.finish();
              return;
            }
            EnterpriseService.getInstance().refreshMyEnterpriseList(new IGetEnterpriseListCallback()
            {
              @Override
              public void onResult(int resultCode, String resultMessage, ArrayList<EnterpriseEntity> enterpriseList)
              {
                try
                {
                  if (enterpriseList == null)
                  {
                    Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleCommitWorkCard refreshMyEnterpriseList department is null" });
                    VirtualEnterpriseModifyInfoActivity.this.finish();
                    return;
                  }
                  Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleCommitWorkCard refreshMyEnterpriseList department length: ", Integer.valueOf(enterpriseList.size()) });
                  for (EnterpriseEntity enterprise : enterpriseList)
                  {
                    // The first entity whose corp id matches the current one replaces
                    // mEnterpriseEntity. It is passed to VirtualEnterpriseWaitingApplyActivity
                    // with mode 1 before finishing.
                    if ((enterprise != null) && (enterprise.getCorpId() == VirtualEnterpriseModifyInfoActivity.this.mEnterpriseEntity.getCorpId()))
                    {
                      VirtualEnterpriseModifyInfoActivity.this.mEnterpriseEntity = enterprise;
                      Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleCommitWorkCard refreshMyEnterpriseList corpId: ", VirtualEnterpriseModifyInfoActivity.this.mEnterpriseEntity.getCorpId(), " vid: ", FeatureSwitch.getVid() });
                      VirtualEnterpriseModifyInfoActivity.this.startActivity(VirtualEnterpriseWaitingApplyActivity.getStartIntent(VirtualEnterpriseModifyInfoActivity.this, VirtualEnterpriseModifyInfoActivity.this.mEnterpriseEntity, 1, false));
                      VirtualEnterpriseModifyInfoActivity.this.finish();
                      break;
                    }
                  }
                }
                catch (Exception e)
                {
                  Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleCommitWorkCard refreshMyEnterpriseList: ", e });
                }
                // Reached after the loop, or after a caught exception, so the screen finishes in
                // every path of this callback whether or not a match was found.
                VirtualEnterpriseModifyInfoActivity.this.finish();
              }
            });
          }
          catch (Throwable e)
          {
            Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", "handleCommitWorkCard: ", e);
          }
        }
      });
    }
    catch (Throwable e)
    {
      Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", "handleCommitWorkCard: ", e);
    }
  }

  /**
   * updatePhotoImageView re-evaluates the submit button against the cleared id before it touches
   * the image, so the button is disabled in both modes.
   */
  private void handleDeletePhoto()
  {
    this.mWorkCardImageId = null;
    updatePhotoImageView(null, null);
  }

  /**
   * Mode 0 submit. It returns only when both names are blank, so one blank name still goes to the
   * server. Comparisons ignore case: old "Acme" and new "acme" count as unchanged.
   */
  private void handleModifyCorpInfo()
  {
    String briefName = this.mEnterpriseBriefNameEditText.getContentEditText();
    String fullName = this.mEnterpriseFullNameEditText.getContentEditText();
    if ((StringUtils3.isBlankString(briefName)) && (StringUtils3.isBlankString(fullName)))
      return;
    Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "handleModifyCorpInfo()", briefName, fullName, this.mWorkCardImageId, Boolean.valueOf(this.mEnterpriseEntity == null) });
    // The three branches report short-only, full-only or both changed. In the else branch, one
    // name matching means both match, because the single-change cases were handled above; then
    // nothing is sent and the screen closes.
    if ((!StringUtils3.equalsIgnoreCaseNullable(this.mOldShorName, briefName)) && (StringUtils3.equalsIgnoreCaseNullable(this.mOldFullName, fullName)))
    {
      StatisticsUtil.report(78502732, "rename_shortname", 1);
    }
    else if ((StringUtils3.equalsIgnoreCaseNullable(this.mOldShorName, briefName)) && (!StringUtils3.equalsIgnoreCaseNullable(this.mOldFullName, fullName)))
    {
      StatisticsUtil.report(78502732, "rename_longname", 1);
    }
    else
    {
      if ((StringUtils3.equalsIgnoreCaseNullable(this.mOldShorName, briefName)) || (StringUtils3.equalsIgnoreCaseNullable(this.mOldFullName, fullName)))
      {
        finish();
        return;
      }
      StatisticsUtil.report(78502732, "rename_bothname", 1);
    }
    this.mSubmitBtn.setEnabled(false);
    DialogUtil.showProgress(this, WwUtil.getString(R.string.common_submiting));
    // The photo id goes along with the names; it can be null here, because this path does not
    // check it.
    EnterpriseService.getInstance().modifyVirtualCorpInfo(briefName, fullName, this.mWorkCardImageId, "", new ICommonResultCallback()
    {
      @Override
      public void onResult(int errorCode)
      {
        Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", "handleModifyCorpInfo()->onResult", Integer.valueOf(errorCode));
        VirtualEnterpriseModifyInfoActivity.this.mSubmitBtn.setEnabled(true);
        DialogUtil.dismissProgress(VirtualEnterpriseModifyInfoActivity.this);
        if (errorCode == 0)
        {
          StatisticsUtil.report(78502732, "rename_suc", 1);
          StatisticsUtil.report(78502732, "rename_suc_syspass", 1);
          VirtualEnterpriseModifyInfoActivity.this.showModifyInfoResultDialog(true);
          return;
        }
        // Code 300 counts as a success too, but it opens the waiting screen in mode 2 instead of
        // the result dialog. Any other non-zero code only shows the failure toast and leaves the
        // screen open with submit enabled.
        if (errorCode == 300)
        {
          StatisticsUtil.report(78502732, "rename_suc", 1);
          StatisticsUtil.report(78502732, "rename_suc_pending", 1);
          VirtualEnterpriseModifyInfoActivity.this.startActivity(VirtualEnterpriseWaitingApplyActivity.getStartIntent(VirtualEnterpriseModifyInfoActivity.this, VirtualEnterpriseModifyInfoActivity.this.mEnterpriseEntity, 2, false));
          VirtualEnterpriseModifyInfoActivity.this.finish();
          return;
        }
        ToastUtil2.show(R.string.virtual_corp_create_apply_failed);
      }
    });
  }

  /**
   * true starts a new capture. false opens the image pager on the masked file with request code 5;
   * its result is handled by onPreviewImageResult.
   */
  private void handlerWorkCardViewClick(boolean takePhoto)
  {
    if (takePhoto)
    {
      goEditAvatarByAlbum();
      return;
    }
    AccountProvider.get().startCommonImagePagerActivity(this, 5, new String[] { this.mWorkCardFacePath }, 0, true, new Bundle());
  }

  /**
   * Hides at most one list per call, short-name list first, and reports whether anything was
   * hidden. The back key uses that result to close a list instead of leaving the screen.
   */
  private boolean hideSearchList()
  {
    if (this.mBriefNameListView.getVisibility() == 0)
    {
      this.mBriefNameListView.setVisibility(8);
      return true;
    }
    if (this.mFullNameListView.getVisibility() == 0)
    {
      this.mFullNameListView.setVisibility(8);
      return true;
    }
    return false;
  }

  /**
   * Labels, hints, initial text and editability depend on mType. With a null entity only the
   * watchers are attached, and both fields keep their layout defaults.
   */
  private void initEditText()
  {
    if (this.mEnterpriseEntity != null)
    {
      this.mCanChangeFullName = this.mEnterpriseEntity.canChangeFullName();
      if (this.mType == 1)
      {
        StatisticsUtil.report(78502798, "legalize_show", 1);
        this.mEnterpriseBriefNameEditText.setLabel(WwUtil.getString(R.string.workcard_commit_name_title));
        this.mEnterpriseBriefNameEditText.setContentEditTextHint(WwUtil.getString(R.string.workcard_commit_name_title_hint));
        this.mUserName = AccountProvider.get().getLoginUserNameFromUser();
        this.mEnterpriseBriefNameEditText.setContentEditText(this.mUserName);
        // In mode 1 the short-name field holds the person's name and is locked once the login user
        // has a real name. updateConfirmBtnStatus then ignores its blankness only in mode 0.
        this.mEnterpriseBriefNameEditText.getContentEditTextView().setEnabled(!AccountProvider.get().isLoginUserHasRealName());
        this.mEnterpriseFullNameEditText.setLabel(WwUtil.getString(R.string.workcard_commit_corp_name_title));
        this.mEnterpriseFullNameEditText.setContentEditTextHint(WwUtil.getString(R.string.workcard_commit_corp_name_title_hint));
        this.mCorpName = this.mEnterpriseEntity.getCorpName();
        this.mEnterpriseFullNameEditText.setContentEditText(this.mCorpName);
        this.mEnterpriseFullNameEditText.getContentEditTextView().setEnabled(true);
      }
      else
      {
        WwUtil.showSoftInput(this.mEnterpriseBriefNameEditText.getContentEditTextView());
        this.mEnterpriseBriefNameEditText.setLabel(WwUtil.getString(R.string.virtual_corp_brief_name_label));
        this.mEnterpriseBriefNameEditText.setContentEditTextHint(WwUtil.getString(R.string.virtual_corp_brief_name_input_holder));
        // A non-blank name from saved state wins; otherwise the entity's current name is shown.
        // onSaveInstanceState stores only non-blank text, so a field left blank comes back as the
        // old name.
        if (!StringUtils3.isBlankString(this.mLastShorName))
          this.mEnterpriseBriefNameEditText.setContentEditText(this.mLastShorName);
        else
          this.mEnterpriseBriefNameEditText.setContentEditText(this.mOldShorName);
        this.mEnterpriseBriefNameEditText.getContentEditTextView().setEnabled(true);
        this.mEnterpriseFullNameEditText.setLabel(WwUtil.getString(R.string.virtual_corp_full_name_label));
        this.mEnterpriseFullNameEditText.setContentEditTextHint(WwUtil.getString(R.string.virtual_corp_name_input_holder));
        if (!StringUtils3.isBlankString(this.mLastFullName))
          this.mEnterpriseFullNameEditText.setContentEditText(this.mLastFullName);
        else
          this.mEnterpriseFullNameEditText.setContentEditText(this.mOldFullName);
        this.mEnterpriseFullNameEditText.getContentEditTextView().setEnabled(this.mCanChangeFullName);
      }
    }
    // The watchers are added after the initial text is set, so the prefill triggers neither the
    // lists nor the button update. initView calls updateConfirmBtnStatus afterwards for that
    // reason.
    this.mEnterpriseBriefNameEditText.getContentEditTextView().addTextChangedListener(this.mTextWatcher);
    this.mEnterpriseFullNameEditText.getContentEditTextView().addTextChangedListener(this.mFullNameTextWatcher);
  }

  private void initRootView()
  {
    // Touching the background hides the soft keyboard. Returning false leaves the touch for other
    // handling.
    this.mRootView.setOnTouchListener(new View.OnTouchListener()
    {
      @Override
      public boolean onTouch(View view, MotionEvent event)
      {
        WwUtil.hideSoftInput(view);
        return false;
      }
    });
  }

  private void initSubmitBtn()
  {
    if (this.mType == 1)
    {
      this.mSubmitBtn.setText(R.string.workcard_common_submit);
      return;
    }
    this.mSubmitBtn.setText(R.string.common_submit);
  }

  /**
   * Slot 1 is the back icon, handled in onTopBarViewButtonClicked. Slot 2 shows a mode-dependent
   * title text that no click handler acts on.
   */
  private void initTopView()
  {
    this.mTopBarView.setButton(1, R.drawable.svg_topbar_icon_back, 0);
    this.mTopBarView.setButton(2, 0, this.mType == 1 ? R.string.workcard_uncommit : R.string.modify_corp_name_str);
    this.mTopBarView.setOnButtonClickedListener(this);
  }

  /**
   * Handles the image pager result (request code 5). Only an OK result (-1) with no image list or
   * an empty one clears the photo id and image; a non-empty list keeps the current photo.
   */
  private void onPreviewImageResult(int resultCode, Intent data)
  {
    if (data == null)
    {
      Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "onPreviewImageResult null data" });
      return;
    }
    try
    {
      Bundle savedData = data.getBundleExtra("extra_key_saved_data");
      if (-1 != resultCode)
        return;
      HashMap<String, String> imageMap = new HashMap<>();
      String[] imageUrls = data.getStringArrayExtra("extra_key_image_urls");
      if ((imageUrls != null) && (imageUrls.length > 0))
        return;
      this.mWorkCardImageId = null;
      updatePhotoImageView(null, null);
    }
    catch (Throwable e)
    {
      Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", "onJsSelectContactResult err: ", e);
    }
  }

  private void setNextBtnState(boolean enabled)
  {
    this.mSubmitBtn.setEnabled(enabled);
  }

  /**
   * Only an OK button is offered, and pressing it closes the screen. In the shown code it is
   * called only with true, which selects the success strings.
   */
  private void showModifyInfoResultDialog(boolean succeeded)
  {
    Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", "showModifyInfoResultDialog()", Boolean.valueOf(succeeded));
    String title = WwUtil.getString(R.string.virtual_corp_name_modify_submit_dialog_title);
    String content = WwUtil.getString(R.string.virtual_corp_name_modify_submit_dialog_content);
    if (succeeded)
    {
      title = WwUtil.getString(R.string.virtual_corp_name_modify_succ_dialog_title);
      content = WwUtil.getString(R.string.virtual_corp_name_modify_succ_dialog_content);
    }
    DialogUtil.showDialog(this, title, content, WwUtil.getString(R.string.common_ok), null, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        VirtualEnterpriseModifyInfoActivity.this.finish();
      }
    });
  }

  /**
   * A null entity is logged and nothing starts. The entity travels through EnterpriseManagerEngine
   * rather than the intent, and initData obtains it from EnterpriseMgrProvider. Only the mode goes
   * into the intent under "key_type".
   */
  public static void start(Context context, EnterpriseEntity enterpriseEntity, int type)
  {
    if (enterpriseEntity == null)
    {
      Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "start entity is null" });
      return;
    }
    EnterpriseManagerEngine.getSingleInstance().setSelectedApplyEnterpriseEntity(enterpriseEntity);
    Intent intent = new Intent(context, VirtualEnterpriseModifyInfoActivity.class);
    intent.putExtra("key_type", type);
    context.startActivity(intent);
  }

  /**
   * Called by both watchers, by updatePhotoImageView and by initView. The result is written
   * straight to the submit button.
   */
  private void updateConfirmBtnStatus()
  {
    if (this.mType == 0)
    {
      // Mode 0 needs a photo id, and every editable field must be non-blank. Submit then enables
      // only if an editable field differs from its old name ignoring case. Example: photo present,
      // full name locked, old short "foo", typed "Foo", so submit stays disabled.
      if (StringUtils3.isBlankString(this.mWorkCardImageId))
        setNextBtnState(false);
      else if ((this.mEnterpriseBriefNameEditText.getContentEditTextView().isEnabled()) && (StringUtils3.isBlankString(this.mEnterpriseBriefNameEditText.getContentEditText())))
        setNextBtnState(false);
      else if ((this.mEnterpriseFullNameEditText.getContentEditTextView().isEnabled()) && (StringUtils3.isBlankString(this.mEnterpriseFullNameEditText.getContentEditText())))
        setNextBtnState(false);
      else if ((this.mEnterpriseBriefNameEditText.getContentEditTextView().isEnabled()) && (!StringUtils3.isBlankString(this.mEnterpriseBriefNameEditText.getContentEditText())) && (!StringUtils3.equalsIgnoreCaseNullable(this.mOldShorName, this.mEnterpriseBriefNameEditText.getContentEditText())))
        setNextBtnState(true);
      else if ((this.mEnterpriseFullNameEditText.getContentEditTextView().isEnabled()) && (!StringUtils3.isBlankString(this.mEnterpriseFullNameEditText.getContentEditText())) && (!StringUtils3.equalsIgnoreCaseNullable(this.mOldFullName, this.mEnterpriseFullNameEditText.getContentEditText())))
        setNextBtnState(true);
      else
        setNextBtnState(false);
    }
    else if ((!StringUtils3.isBlankString(this.mEnterpriseBriefNameEditText.getContentEditText())) && (!StringUtils3.isBlankString(this.mEnterpriseFullNameEditText.getContentEditText())) && (!StringUtils3.isBlankString(this.mWorkCardImageId)))
    {
      // Every mode other than 0 needs both names and the photo id non-blank, whether the fields
      // are editable or not.
      setNextBtnState(true);
    }
    else
    {
      setNextBtnState(false);
    }
  }

  /**
   * Shows the local file if it decodes. Otherwise it hides the photo when there is no id, and
   * otherwise loads the image by id through AccountProvider.loadImage. Both paths that show an
   * image apply genImageMask, so mWorkCardFacePath is refreshed each time.
   */
  private void updatePhotoImageView(String localPath, String imageId)
  {
    updateConfirmBtnStatus();
    if (this.mPhotoImageView == null)
      return;
    Bitmap bitmap = ImageUtils.decodeBitmap(localPath, 1920.0F, null);
    if (bitmap != null)
    {
      this.mPhotoImageView.setImageDrawable(genImageMask(new BitmapDrawable(bitmap)));
      updateViewVisible(true);
      return;
    }
    if (StringUtils3.isBlankString(imageId))
    {
      updateViewVisible(false);
      return;
    }
    // The listener posts to the main thread, so the image view and visibility can be updated
    // directly. A null bitmap shows the default avatar, but the view still switches to the
    // has-photo layout.
    AccountProvider.get().loadImage(WwUtil.appContext, imageId, new MainThreadRequestListener<Bitmap>()
    {
      @Override
      public boolean onResourceReadyAtMainThread(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource)
      {
        if (resource != null)
          VirtualEnterpriseModifyInfoActivity.this.mPhotoImageView.setImageDrawable(VirtualEnterpriseModifyInfoActivity.this.genImageMask(BitmapUtils3.toDrawable(resource)));
        else
          VirtualEnterpriseModifyInfoActivity.this.mPhotoImageView.setImageResource(R.drawable.contact_avatar_default);
        Logger7.log(3, "VirtualEnterpriseModifyInfoActivity.corefee", "updatePhotoImageView onCallBack:" + resource);
        VirtualEnterpriseModifyInfoActivity.this.updateViewVisible(true);
        return false;
      }
    });
  }

  /**
   * Suggestions are not filtered by the typed text. Each edit copies the whole recommended
   * full-name list into the adapter and shows it, and an empty or null list hides the view.
   */
  private void updateRecommendFullNameListView()
  {
    if (this.mForceHiden)
    {
      this.mForceHiden = false;
      return;
    }
    Object[] logArgs = new Object[2];
    logArgs[0] = "updateRecommendFullNameListView()";
    logArgs[1] = Integer.valueOf(this.mRecommendFullNameList == null ? 0 : this.mRecommendFullNameList.size());
    Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", logArgs);
    if ((this.mRecommendFullNameList != null) && (this.mRecommendFullNameList.size() > 0))
    {
      ArrayList<String> nameList = new ArrayList<>();
      for (String name : this.mRecommendFullNameList)
        nameList.add(name);
      if (nameList.size() > 0)
      {
        this.mFullNameListAdapter.updateData(nameList);
        this.mFullNameListView.setVisibility(0);
        return;
      }
      this.mFullNameListView.setVisibility(8);
      return;
    }
    this.mFullNameListView.setVisibility(8);
  }

  /**
   * Short-name version of the method above, with the same one-shot mForceHiden skip. It shows
   * every recommended short name whenever the text changes.
   */
  private void updateRecommendNameListView()
  {
    if (this.mForceHiden)
    {
      this.mForceHiden = false;
      return;
    }
    Object[] logArgs = new Object[2];
    logArgs[0] = "updateRecommendNameListView()";
    logArgs[1] = Integer.valueOf(this.mRecommendShortNameList == null ? 0 : this.mRecommendShortNameList.size());
    Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", logArgs);
    if ((this.mRecommendShortNameList != null) && (this.mRecommendShortNameList.size() > 0))
    {
      ArrayList<String> nameList = new ArrayList<>();
      for (String name : this.mRecommendShortNameList)
        nameList.add(name);
      if (nameList.size() > 0)
      {
        this.mCorpNameListAdapter.updateData(nameList);
        this.mBriefNameListView.setVisibility(0);
        return;
      }
      this.mBriefNameListView.setVisibility(8);
      return;
    }
    this.mBriefNameListView.setVisibility(8);
  }

  /**
   * Switches between the photo and the placeholder group. Hidden views use INVISIBLE (4), so they
   * keep their layout space. The button label changes between retake and upload. Exceptions are
   * caught and dropped, so a view that is not bound does not crash the caller.
   */
  private void updateViewVisible(boolean hasPhoto)
  {
    try
    {
      this.mPhotoImageView.setVisibility(hasPhoto ? 0 : 4);
      this.mTakePhotoWorkCard.setText(hasPhoto ? R.string.message_att_re_take_photo_item : R.string.copr_upload_indentity_photo);
      this.mWorkCardBgPic.setVisibility(!hasPhoto ? 0 : 4);
      this.mWorkCardBgColor.setVisibility(!hasPhoto ? 0 : 4);
      this.mWorkCardWording.setVisibility(hasPhoto ? 4 : 0);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Without network, a toast is shown and nothing is uploaded. A missing capture file stops the
   * upload silently. The capture is compressed into a new timestamped JPEG under TEMP_DIR, and
   * only that copy is uploaded and displayed.
   */
  private void uploadImageToServer(boolean fromCamera)
  {
    if (!NetworkUtil.isNetworkConnected())
    {
      ToastUtil2.show(R.string.toast_no_network, 2);
      return;
    }
    if (!FileUtil.fileExists(this.mEditImagePath))
    {
      Logger7.v("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "uploadImageToServer  mEditImagePath is not exist ", this.mEditImagePath });
      return;
    }
    final String localImagePath = this.TEMP_DIR + System.currentTimeMillis() + ".jpg";
    ImageUtils.saveCompressedImage(this.mEditImagePath, localImagePath);
    if (!FileUtil.fileExists(localImagePath))
      return;
    // fromCamera only picks which statistic key is reported; the upload itself is the same.
    if (fromCamera)
      StatisticsUtil.report(78502732, "rename_loadpic_camera", 1);
    else
      StatisticsUtil.report(78502732, "rename_loadpic_local", 1);
    if (this.mType == 1)
      StatisticsUtil.report(78502798, "legalize_up_pic", 1);
    DialogUtil.showProgress(this, WwUtil.getString(R.string.uploading));
    DepartmentService.getDepartmentService().UploadIdCardImage(localImagePath, new IUploadImageCallback()
    {
      @Override
      public void onResult(int errorCode, String imageId)
      {
        Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "uploadImageToServer():", Integer.valueOf(errorCode), localImagePath, imageId });
        DialogUtil.dismissProgress(VirtualEnterpriseModifyInfoActivity.this);
        if (errorCode == 0)
        {
          // The id is stored before updatePhotoImageView runs, so its first call to
          // updateConfirmBtnStatus already sees the new photo. A failed upload leaves the previous
          // id and image in place.
          VirtualEnterpriseModifyInfoActivity.this.mWorkCardImageId = imageId;
          VirtualEnterpriseModifyInfoActivity.this.updatePhotoImageView(localImagePath, imageId);
          return;
        }
        ToastUtil2.show(R.string.upload_pic_failed);
      }
    });
  }

  /**
   * Registers this activity as click listener for submit, delete, take-photo and the photo view.
   * The photo view starts GONE until an image is shown.
   */
  @Override
  public void bindView()
  {
    this.mRootView = findViewById(R.id.root_view);
    this.mTopBarView = ((TopBarView)findViewById(R.id.top_bar_view));
    this.mEnterpriseBriefNameEditText = ((CommonEditTextItemView)findViewById(R.id.enterprise_brief_name));
    this.mEnterpriseFullNameEditText = ((CommonEditTextItemView)findViewById(R.id.enterprise_full_name));
    this.mPhotoImageView = ((PhotoImageView)findViewById(R.id.show_image_view));
    this.mPhotoImageView.setVisibility(8);
    this.mTakePhotoWorkCard = ((Button)findViewById(R.id.take_photo_workcard));
    this.mBriefNameListView = ((SuperListView)findViewById(R.id.brief_name_list));
    this.mBriefNameListView.setOnItemClickListener(this.mNameListItemClickListener);
    this.mFullNameListView = ((SuperListView)findViewById(R.id.full_name_list));
    this.mFullNameListView.setOnItemClickListener(this.mFullNameListItemClickListener);
    this.mDeletePhoto = findViewById(R.id.delete_icon);
    this.mWorkCardWording = findViewById(R.id.enterprise_idcard_ex_text);
    this.mWorkCardBgPic = findViewById(R.id.show_image_ex);
    this.mWorkCardBgColor = findViewById(R.id.enterprise_idcard_bg);
    this.mSubmitBtn = ((TextView)findViewById(R.id.submit_button));
    this.mSubmitBtn.setOnClickListener(this);
    this.mDeletePhoto.setOnClickListener(this);
    this.mTakePhotoWorkCard.setOnClickListener(this);
    this.mPhotoImageView.setOnClickListener(this);
    this.mEnterpriseBriefNameEditText.setBottomDividerVisible(false);
    this.mEnterpriseFullNameEditText.setBottomDividerVisible(false);
    this.mEnterpriseBriefNameEditText.setOnContentEditorActionListener(this.mCorpNameEditorActionListener);
    this.mEnterpriseFullNameEditText.setOnContentEditorActionListener(this.mCorpNameEditorActionListener);
  }

  @Override
  public void initData(Context context, AttributeSet attrs)
  {
    super.initData(context, attrs);
    if (getIntent() != null)
      this.mType = getIntent().getIntExtra("key_type", 0);
    // The recommended lists and old names are read once here. Later edits do not change these
    // baselines during this screen's life.
    this.mEnterpriseEntity = EnterpriseMgrProvider.get().getSelectedApplyEnterpriseEntity();
    this.mRecommendShortNameList = this.mEnterpriseEntity.getRecommendShortNameList();
    this.mRecommendFullNameList = this.mEnterpriseEntity.getRecommendFullNameList();
    this.mOldShorName = this.mEnterpriseEntity.getCorpName();
    this.mOldFullName = this.mEnterpriseEntity.getCorpFullName();
    // Each list has its own adapter, so updating one does not change what the other shows.
    this.mCorpNameListAdapter = new RecommendNameListAdapter(this);
    this.mFullNameListAdapter = new RecommendNameListAdapter(this);
    this.mBriefNameListView.setAdapter(this.mCorpNameListAdapter);
    this.mFullNameListView.setAdapter(this.mFullNameListAdapter);
  }

  @Override
  public View initLayout(LayoutInflater inflater)
  {
    setContentView(R.layout.sdk_enterprise_edit_info);
    return null;
  }

  /**
   * initEditText must run before updateConfirmBtnStatus, because it sets the field text and
   * editability that the button state depends on.
   */
  @Override
  public void initView()
  {
    initRootView();
    initTopView();
    initEditText();
    initSubmitBtn();
    updateConfirmBtnStatus();
  }

  /**
   * Request code 5 is handled whatever the result code, since onPreviewImageResult checks for OK
   * itself. Code 6 uploads only on RESULT_OK (-1), so a cancelled capture does nothing.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "onActivityResult requestCode: ", Integer.valueOf(requestCode), " resultCode: ", Integer.valueOf(resultCode) });
    if (requestCode == 5)
    {
      onPreviewImageResult(resultCode, data);
      return;
    }
    if ((requestCode == 6) && (resultCode == -1))
      uploadImageToServer(true);
  }

  /**
   * Submit is mode-dependent: mode 1 commits the work card, and any other mode renames after the
   * confirmation check.
   */
  @Override
  public void onClick(View view)
  {
    int viewId = view.getId();
    if (viewId == R.id.submit_button)
    {
      if (this.mType == 1)
        handleCommitWorkCard();
      else if (checkModifyName())
        handleModifyCorpInfo();
    }
    else if (viewId == R.id.show_image_view)
    {
      handlerWorkCardViewClick(false);
    }
    else if (viewId == R.id.take_photo_workcard)
    {
      handlerWorkCardViewClick(true);
    }
    else if (viewId == R.id.delete_icon)
    {
      handleDeletePhoto();
    }
  }

  /**
   * Saved state brings back the capture path and the last non-blank names.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null)
    {
      this.mEditImagePath = savedInstanceState.getString("photo_path_key");
      this.mLastShorName = savedInstanceState.getString("save_instance_short_name");
      this.mLastFullName = savedInstanceState.getString("save_instance_full_name");
    }
    Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "onCreate mEditImagePath: ", this.mEditImagePath });
    // Runs on every creation. On a fresh start mEditImagePath is null and only
    // uploadImageToServer's checks keep it from uploading. After recreation the restored path lets
    // the pending capture upload, always with the camera statistic.
    uploadImageToServer(true);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The back key (4) first closes an open suggestion list. Only when none was open does it go to
    // the default handling.
    boolean handled = (keyCode == 4) && hideSearchList();
    if (!handled)
      handled = super.onKeyDown(keyCode, event);
    return handled;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    AccountProvider.get().getLoginUserInfo(this, true);
  }

  /**
   * Names are saved only when non-blank, and the photo path is saved always, even when null.
   */
  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    outState.putString("photo_path_key", this.mEditImagePath);
    if ((this.mEnterpriseFullNameEditText != null) && (!StringUtils3.isBlankString(this.mEnterpriseFullNameEditText.getContentEditText())))
      outState.putString("save_instance_full_name", this.mEnterpriseFullNameEditText.getContentEditText());
    if ((this.mEnterpriseBriefNameEditText != null) && (!StringUtils3.isBlankString(this.mEnterpriseBriefNameEditText.getContentEditText())))
      outState.putString("save_instance_short_name", this.mEnterpriseBriefNameEditText.getContentEditText());
    super.onSaveInstanceState(outState);
    Logger7.d("VirtualEnterpriseModifyInfoActivity.corefee", new Object[] { "onSaveInstanceState mEditImagePath: ", this.mEditImagePath });
  }

  /**
   * The keyboard is hidden for any top bar button; only index 1, the back icon, closes the screen.
   */
  @Override
  public void onTopBarViewButtonClicked(View view, int buttonIndex)
  {
    WwUtil.hideSoftInput(view);
    if (buttonIndex == 1)
      doBackClicked();
  }

  @Override
  public void onUserInfoUpdate(User user, UserInfo userInfo)
  {
  }

  /**
   * Keys used both as intent extras and as saved-state keys by start, initData, onCreate and
   * onSaveInstanceState.
   */
  public static class IntentData
  {
    public static final String KEY_TYPE = "key_type";
    public static final String PHOTO_PATH_KEY = "photo_path_key";
    public static final String SAVE_INSTANCE_FULL_NAME = "save_instance_full_name";
    public static final String SAVE_INSTANCE_SHORT_NAME = "save_instance_short_name";
  }

  /**
   * Of these, onActivityResult handles only 5 (image pager) and 6 (photo capture).
   */
  public static class RequestCode
  {
    public static final int REQUEST_CODE_PREVIEW_IMAGES = 5;
    public static final int TO_EDIT_USER_AVATAR_ALBUM = 3;
    public static final int TO_EDIT_USER_AVATAR_CAMERA = 2;
    public static final int TO_EDIT_USER_AVATAR_CROP = 4;
    public static final int TO_EDIT_USER_INFO = 1;
    public static final int TO_TAKE_PHOTO_USER_AVATAR_ALBUM = 6;
  }

  /**
   * Values for mType. Most checks test for 1, but updateConfirmBtnStatus tests for 0, so any other
   * value follows the mode-1 rules there.
   */
  public static class Type
  {
    public static final int TYPE_COMMIT_WORKCARD = 1;
    public static final int TYPE_MODIFY_CORP_NAME = 0;
  }
}
