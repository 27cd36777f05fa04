/*
 * Runs the "create space" screen on top of the shared space editor. The editor's confirm callback
 * checks the name, rejects path separators, trims it and collapses repeated spaces, then asks for
 * the space list before calling createSpace. createSpace turns the name and members into a
 * SpaceItem with an AuthList and sends it to CreateSpace. The async reply either shows a failure
 * alert, or shows a success tip and closes through finishWithResult. The provider starts the
 * editor with no members, an empty name and a default member built from the current account.
 */
package com.tencent.wework.qydisk.controller.zone;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.wecomponent.ServiceLocator;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.statistics.StatisticsReporter;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityPresenter;
import unnamed.AuthInfoFactory;
import unnamed.BaseDialogUtil;
import unnamed.DiskMember;
import unnamed.Logger3;
import unnamed.QyDiskFile;
import unnamed.QyDiskProvider;
import unnamed.StringRes3;
import unnamed.StringUtil;

public class SpaceCreateActivity extends SpaceEditableActivity
{
  private static final String TAG = "SpaceCreateActivity";

  /**
   * Sets RESULT_OK (-1) with an empty intent only when asked to, so the caller sees success only
   * when a new space item came back. A space-list fetch is started on every path before the
   * activity closes.
   */
  public final void finishWithResult(boolean bNeedIntent)
  {
    Intent intent = new Intent();
    if (bNeedIntent) {
      setResult(-1, intent);
    }
    QyDiskService.getService().FetchSpaceList();
    finish();
  }

  /**
   * Static bridge that the anonymous editor callback uses to reach createSpace; it only forwards
   * its arguments.
   */
  public static void createSpaceFrom(SpaceCreateActivity self, String spaceName, List<DiskMember> members)
  {
    self.createSpace(spaceName, members);
  }

  /**
   * Both arguments are dereferenced, so neither may be null. The name is encoded with the platform
   * default charset through getBytes().
   */
  public final void createSpace(String spaceName, List<DiskMember> members)
  {
    QyDiskProto.SpaceItem spaceItem = new QyDiskProto.SpaceItem();
    spaceItem.name = spaceName.getBytes();
    // Each member becomes one AuthInfo in list order; an empty member list gives an empty array,
    // not null.
    ArrayList<QyDiskProto.AuthInfo> syncLsit = new ArrayList<>();
    for(DiskMember member : members)
    {
      syncLsit.add(member.toAuthInfo());
    }
    QyDiskProto.AuthList authList = new QyDiskProto.AuthList();
    authList.info = syncLsit.toArray(new QyDiskProto.AuthInfo[syncLsit.size()]);
    spaceItem.authList = authList;
    // Runs when the server replies, and dismisses the progress indicator before any branch. Result
    // codes pick the outcome: -9048 shows a fixed message, -9069 shows the server's errMsg, any
    // other nonzero code shows the generic failure text, and zero counts as success.
    QyDiskService.getService().CreateSpace(spaceItem, (result, errMsg, spaceItemNew, needSyncLocal) -> {
      Logger3.error(TAG, new Object[]{"CreateSpace onResult error code=", result});
      dismissProgress();
      if (-9048 == result){
        BaseDialogUtil.showAlert(this, WwUtil.getString(StringRes3.space_create_fail_title),
            "管理端限制空间创建",
            WwUtil.getString(StringRes3.dialog_ok),
            null,
            (dialog, which) -> {
            });
      }else if (-9069 == result){
        BaseDialogUtil.showAlert(this, WwUtil.getString(StringRes3.space_create_fail_title),
            errMsg,
            WwUtil.getString(StringRes3.dialog_ok),
            null,
            (dialog, which) -> {
            });
      }else if (0 != result){
        BaseDialogUtil.showAlert(this, null,
            WwUtil.getString(StringRes3.space_create_fail),
            WwUtil.getString(StringRes3.dialog_ok),
            null,
            (dialog, which) -> {
            });
      }else{
        StatisticsReporter.report(79505456, "space_create_success", 1);
        // Without local sync the user must confirm a tip before the screen closes. With sync, an
        // item whose errCode is -70002 gets a tip with names replaced through the provider;
        // otherwise the screen closes at once. Every path passes whether spaceItemNew is non-null
        // as the result flag.
        if (!needSyncLocal){
          BaseDialogUtil.showAlert(this, null,
              WwUtil.getString(StringRes3.space_create_success_tips),
              WwUtil.getString(StringRes3.dialog_confirm),
              null,
              (dialog1, which) -> onSuccessDialogConfirmed(spaceItemNew, dialog1, which));
        }else{
          if (spaceItemNew != null && spaceItemNew.errCode == -70002){
            BaseDialogUtil.showAlert(this, null,
                QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(StringRes3.space_create_success_admin_tips)),
                WwUtil.getString(StringRes3.dialog_confirm), null,
                (dialog, which) -> onReplaceNameConfirmed(spaceItemNew, dialog, which));
          }else {
            finishWithResult(spaceItemNew != null);
          }
        }
      }
    });
  }

  /**
   * Both dialog handlers ignore the dialog and button and just close with the result flag.
   */
  private void onSuccessDialogConfirmed(QyDiskProto.SpaceItem spaceItemNew, DialogInterface dialog, int which) {
    finishWithResult(spaceItemNew != null);
  }

  private void onReplaceNameConfirmed(QyDiskProto.SpaceItem spaceItemNew, DialogInterface dialog, int which) {
    finishWithResult(spaceItemNew != null);
  }

  @Override
  public SpaceEditableFragment.SpaceEditCallback createCallback() {
    return new SpaceEditableFragment.SpaceEditCallback() {
        @Override
        public void onConfirm(String spaceName, List<DiskMember> members) {
          // Checks run in a fixed order: empty name, then the ActivityPresenter check, then
          // separators. Only the separator case tells the user anything; the others return
          // silently.
          if (!canSave(spaceName, members)) {
            return;
          }
          if (!ActivityPresenter.check(SpaceCreateActivity.this)) {
            return;
          }
          // Path separators are not allowed in a space name
          if (spaceName.contains("\\") || spaceName.contains("/")){
            BaseDialogUtil.showAlert(SpaceCreateActivity.this, null,
                WwUtil.getString(StringRes3.space_name_invalid_chars),
                WwUtil.getString(StringRes3.dialog_ok), null,
                (dialog, which) -> {
                });
            return;
          }
          // Normalises the name after the separator check. For example "  My   Space " becomes "My
          // Space".
          spaceName = spaceName.trim().replaceAll(" +", " ");
          // The lambda needs an effectively final copy, because the spaceName parameter was
          // reassigned.
          final String finalSpaceName = spaceName;
          QyDiskService.getService().GetSpaceList((errorCode, msg, spaceItem) -> handleSpaceList(finalSpaceName, members, errorCode, msg, spaceItem));
        }

        // Whatever the error code or list contents, both paths go on to create the space with the
        // normalised name.
        private void handleSpaceList(String spaceName, List<DiskMember> members, int errorCode, String msg, QyDiskProto.SpaceItem[] spaceItem) {
          if (0 != errorCode || spaceItem == null || 0 == spaceItem.length){
            createSpaceFrom(SpaceCreateActivity.this, spaceName, members);
            return;
          }
          createSpaceFrom(SpaceCreateActivity.this, spaceName, members);
        }

        @Override
        public boolean hasUnsavedChanges() {
          return false;
        }

        @Override
        public boolean canSave(String spaceName, List<DiskMember> members) {
          // The only save rule is a non-empty name; members are not checked.
          return !StringUtil.isEmpty(spaceName);
        }
      };
  }

  @Override
  public SpaceEditableFragment.SpaceEditProvider createProvider() {
    return new SpaceEditableFragment.SpaceEditProvider() {
        @Override
        public List<DiskMember> getMembers() {
          // A new space starts with no members, no owner and no space info.
          return new ArrayList<>();
        }

        @Override
        public DiskMember getOwner() {
          return null;
        }

        @Override
        public String getDefaultName() {
          return "";
        }

        @Override
        public DiskMember getDefaultMember() {
          // The current account's vid is both the id passed to AuthInfoFactory.create and the only
          // key in the map. auth is then set to 3, whatever create put there.
          Map<Long, Integer> userMap = new HashMap<>();
          userMap.put(ServiceLocator.service(IAccount.class).getVid(), 2);
          QyDiskProto.AuthInfo authInfo =
              AuthInfoFactory.create(ServiceLocator.service(IAccount.class).getVid(), 1, userMap);
          authInfo.auth = 3;
          return DiskMember.fromAuthInfo(authInfo, false);
        }

        @Override
        public QyDiskFile getSpaceInfo() {
          return null;
        }

        @Override
        public boolean isChanged() {
          // A space being created always counts as changed.
          return true;
        }
      };
  }

  @Override
  public EditConfig createConfig() {
    // Only the title and isCreate differ from the EditConfig defaults.
    EditConfig config = new EditConfig();
    config.title = WwUtil.getString(StringRes3.space_create_title);
    config.isCreate = true;
    return config;
  }

  public static Intent obtainIntent(Context context) {
    // Built with the application context rather than the caller's context.
    return new Intent(context.getApplicationContext(),
        SpaceCreateActivity.class);
  }
}
