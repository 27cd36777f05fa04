/*
 * Narrows a contact picker's data provider for department choosing. isSelectable sends department
 * items to isRootDepartment. loadDataList wraps the caller's callback so that, on a top-level
 * load, the select-all flag it passes on is cleared whenever hasExtraFolder ends up 1. That
 * decision reads the provider params given at construction together with cached corp-group and
 * circle lists.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wecomponent.MK;
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.choose.ContactChooseItemData;
import com.tencent.wework.contact.choose.ContactItemChooseDataProvider2;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.logic.CorpService;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.List;

/**
 * Among department items, only root departments may be chosen. At the top level, the callback's
 * select-all button is dropped whenever extra folders may appear.
 */
public abstract class ContactChooseDepartmentFilter extends ContactItemChooseDataProvider2 {
  public ContactChooseDepartmentFilter(final Activity activity, final ContactItemChooseDataProvider_Params contactDataFilterParams) {
    super(activity, contactDataFilterParams);
  }

  @Override
  public boolean isSelectable(final ContactChooseItemData contactChooseItemData, final boolean isLoaded) {
    // Items of data type 2 that carry a department are selectable only if the department is a
    // root. Null and all other items use the base rule.
    if (contactChooseItemData != null && contactChooseItemData.getDataType() == 2
        && contactChooseItemData.getContactItem() != null
        && contactChooseItemData.getContactItem().getDepartment() != null) {
      return this.isRootDepartment(contactChooseItemData.getContactItem().getDepartment());
    }
    return super.isSelectable(contactChooseItemData, isLoaded);
  }

  @Override
  public void loadDataList(final ContactChooseItemData contactChooseItemData, final List<ContactChooseItemData> list, final List<ContactChooseItemData> list2, final int n, final ChooseDataCallback<ContactChooseItemData> chooseResultListener) {
    // The anonymous callback captures contactChooseItemData to tell whether this load is top
    // level. Every other result argument is passed to chooseResultListener unchanged.
    super.loadDataList(contactChooseItemData, list, list2, n, new ChooseDataCallback<ContactChooseItemData>() {
      @Override
      public void onResult(final int resultCode, final ContactChooseItemData resultItem, final List<ContactChooseItemData> resultList, final List<ContactChooseItemData> resultList2, final boolean b, final boolean b2, final List<String> list3) {
        int hasExtraFolder;
        // Only the top level (no parent item) may show extra corp folders
        if (contactChooseItemData == null) {
          if (ContactChooseDepartmentFilter.this.mParams.showCorpGroupAndCircle) {
            // The group folder counts only when it is enabled and the cached group root list is
            // non-empty.
            hasExtraFolder = EnterpriseMgrProvider.get().isShowGroupCorpFolder()
                && WwUtil.sizeOf(CorpGroupService.getService().GetCachedGroupRootList()) > 0 ? 1 : 0;
            // When enabled, the circle check adds to the group result. A non-empty group list with
            // an empty circle list still gives 1.
            if (EnterpriseMgrProvider.get().isShowCircleCorpFolder()) {
              if (hasExtraFolder == 1 || WwUtil.sizeOf(CorpService.getService().GetCircleRootDepartmentList()) > 0) {
                hasExtraFolder = 1;
              } else {
                hasExtraFolder = 0;
              }
            }
          } else {
            hasExtraFolder = 0;
          }
          // The two checks below run after the folder checks and can only turn the flag on,
          // whatever those checks gave.
          final ContactItemChooseDataProvider_Params params = ContactChooseDepartmentFilter.this.mParams;
          if (params.showSubDepartments) {
            hasExtraFolder = 1;
          }
          // hideSelf together with the enterprise check also forces the flag on.
          if (params.hideSelf && EnterpriseMgrProvider.get().isTencent()) {
            hasExtraFolder = 1;
          }
        } else {
          hasExtraFolder = 0;
        }
        // Example: b2 true with hasExtraFolder 1 passes false, b2 true with 0 passes true, and b2
        // false always stays false.
        chooseResultListener.onResult(resultCode, resultItem, resultList, resultList2, b, b2 && hasExtraFolder == 0, list3);
      }
    });
  }

  /**
   * Returns false only for a non-null department whose parent remote id is positive and whose own
   * remote id differs from the root id. A null department, or one with parent id 0 or below,
   * counts as root.
   */
  public final boolean isRootDepartment(final Department department) {
    final long n = -1L;
    long n2;
    if (department == null) {
      n2 = -1L;
    }
    else {
      n2 = department.getInfo().parentDepartmentRemoteId;
    }
    // The account's root department id, replaced by the partner root id only when the enterprise
    // check, AppConfig.partnerRootEnabled and the partner-login check all hold.
    final long n3 = MK.service(IAccount.class).getRootDepartmentId();
    long n4 = n3;
    if (EnterpriseMgrProvider.get().isTencent()) {
      n4 = n3;
      if (AppConfig.partnerRootEnabled) {
        n4 = n3;
        if (MK.service(IAccount.class).isCurrentLoginUserTencentPartner()) {
          n4 = MK.service(IAccount.class).getTencentPartnerRootDepartmentId();
        }
      }
    }
    long n5 = n;
    if (department != null) {
      n5 = n;
      if (n2 > 0L) {
        n5 = n;
        if (department.getRemoteId() != n4) {
          n5 = 0L;
        }
      }
    }
    // Example: parent 7, remote id 12 and root 12 leave n5 at -1, so this returns true. Remote id
    // 13 sets n5 to 0, so it returns false.
    return n5 != 0L;
  }
}
