/*
 * Lists customer-service scope entries and provides a manage mode for adding and removing them.
 * The adapter's manage flag drives the top bar, swipe-back, the back key and saving. Leaving
 * manage mode through the top-bar button reports any pending statistics args and saves through
 * scopeManager. Deleting an entry first checks it against the service-group charger ids: type 2
 * entries are compared directly, while type 3 departments go through ChildDepartScopeCallback,
 * ChargerVidsCallback and UserDeptCallback, and each path ends in a confirm dialog or an immediate
 * delete. scopeManager is created in initData, which must run before initView loads it.
 */
package com.tencent.wework.customerservice.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;

import java.util.List;

import unnamed.CustomerServerScopeManager;
import unnamed.ItemActionListener;
import unnamed.ContactInfo;
import unnamed.BaseDialogUtil;
import unnamed.ContactSelectRouter;
import unnamed.BaseStringUtil;
import unnamed.Logger3;
import unnamed.DrawableRes7;
import unnamed.StringRes8;
import unnamed.ContactNavigator;
import unnamed.CustomerServerListAdapter;
import unnamed.ListCallback3;

@SuppressLint("ValidFragment")
public class EnterpriseCustomerServerManageFragment extends GaryBaseListFragment<ContactInfo, CustomerServerListAdapter>
        implements ListCallback3, ItemActionListener {
    /**
     * Static, so it is shared by all instances and outlives a fragment. savePendingSelection sets
     * it, leaving manage mode reports and clears it, and onDestroy clears it.
     */
    public static SS.ReportArgs pendingSelection;
    /**
     * Passed to scopeManager.save, and stays 1 when the no-argument constructor is used.
     */
    public int sourceType = 1;

    /**
     * Every load, save, add and delete goes through this manager, and the static getScopeManager
     * hands it to the delete callbacks.
     */
    public CustomerServerScopeManager scopeManager;

    public EnterpriseCustomerServerManageFragment(int type) {
        sourceType = type;
    }

    public EnterpriseCustomerServerManageFragment() {
    }

    @Override
    public void onItemDeleteClicked(View view, int viewType, int position) {
        final ContactInfo serverScope = getAdapter().getContactAt(position);

        // A position with no entry has nothing to delete, so the click is ignored.
        if (serverScope == null) {
            return;
        }

        checkIfScopeOwnerDelete2(serverScope);
    }

    @Override
    public void onListLoaded(List<ContactInfo> list) {
        getAdapter().updateData(list);
    }

    @Override
    public boolean handleBackKeyClicked() {
        // In manage mode, back leaves the mode and reloads through scopeManager without calling
        // save, and returning true consumes the key. Otherwise the base back handling runs and
        // false is returned.
        if (getAdapter().isManageMode()) {
            setManageMode(false);
            scopeManager.load(false);
            return true;
        }
        super.onBackClick();
        return false;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // Must exist before initView calls scopeManager.load(true); the charger-id fetch is
        // started here, before any delete asks for the ids.
        scopeManager = new CustomerServerScopeManager(this);

        CustomerServiceToolService.getService().FetchServiceGroupChargerVids();
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter has to be set first, because refreshTopBar and setItemActionListener both
        // read it.
        setAdapter(new CustomerServerListAdapter(getContext()));
        refreshTopBar();
        getAdapter().setItemActionListener(this);

        scopeManager.load(true);
    }


    @Override
    public boolean isSwipeBackEnabled() {
        // Swipe-back is off while editing, so manage mode is left only through the back key or the
        // top-bar button.
        return !getAdapter().isManageMode();
    }

    public final void checkIfScopeOwnerDelete2(final ContactInfo serverScope) {
        if (serverScope == null) {
            return;
        }

        Logger3.log("EnterpriseCustomerServerManageFragment", "checkIfScopeOwnerDelete()",
                serverScope.getId(), serverScope.getType());

        // Any type other than 2 or 3 matches neither branch, so it is neither confirmed nor
        // deleted.
        if (serverScope.getType() == 3) {
            //如果是部门，需要请求子部门Idchain

            DepartmentService.getDepartmentService().GetChildrenDepartsIdChain(new long[]{serverScope.getId()}, new ChildDepartScopeCallback(this, serverScope));
        } else if (serverScope.getType() == 2) {
            // A type 2 entry's own id is looked up among the charger ids. For ids [5, 9], entry 9
            // shows the group-owner dialog, while entry 7 or an empty list deletes the entry at
            // once.
            CustomerServiceToolService.getService().GetServiceGroupChargerVids(new ICommonLongArrayCallback() {
                @Override
                public void onResult(int errCode, String msg, long groupChatId, long[] ids) {
                    Logger3.log("EnterpriseCustomerServerManageFragment", "checkIfScopeOwnerDelete()-->requestGroupOwner()-->onResult:", errCode, msg, groupChatId, WwUtil.arrayToString(ids), WwUtil.contains(ids, serverScope.getId()));

                    if (!WwUtil.isEmpty(ids)) {
                        if (WwUtil.contains(ids, serverScope.getId())) {
                            showConfirmDialogFor(EnterpriseCustomerServerManageFragment.this, serverScope, BaseStringUtil.getString(StringRes8.delete_group_owner_scope_tip));
                            return;
                        }
                    }
                    scopeManager.delete(WwUtil.singletonList(serverScope));
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 100 is the request code openAddContact starts the selector with.
            case 100: {
                final IContactItem[] newSelections =
                        ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                // A cancelled or empty selection adds nothing.
                if (WwUtil.isNullOrEmpty(newSelections)) {
                    return;
                }

                // The chosen contact items are converted to scope items before scopeManager adds
                // them.
                scopeManager.addItems(scopeManager.toScopeItems(WwUtil.arrayToList(newSelections)));
            }

            break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearPendingSelection();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Object item = adapterView.getAdapter().getItem(position);

        if (item instanceof ContactInfo) {
            final ContactInfo contactInfo = (ContactInfo) item;
            Logger3.log("EnterpriseCustomerServerManageFragment", "onItemClick actionType",
                    contactInfo.getActionType());

            // actionType 1 marks the add row and opens the selector; any other entry goes to
            // openDetail, which only logs it.
            if (contactInfo.getActionType() != 1) {
                openDetail(contactInfo);
            } else {
                openAddContact();
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        switch (buttonId) {
            // 128 is the manage/ok button that refreshTopBar sets up.
            case 128: {
                toggleManageMode();
            }
            break;
            default:
                super.onTopBarViewButtonClicked(view, buttonId);
                break;
        }
    }

    public final void openAddContact() {
        Logger3.log("EnterpriseCustomerServerManageFragment", "onAddContact");
        // The adapter's current members and departments are passed to the selector, and its result
        // returns in onActivityResult under code 100.
        WwUtil.startActivityForResult(this, 100, ContactNavigator.getInstance().obtainIntent_EnterpriseCustomerServerSelectActivity(getContext(), getAdapter().getSelectedMembers(), getAdapter().getSelectedDepartments(), null));

    }

    public final void toggleManageMode() {
        setManageMode(!getAdapter().isManageMode());
        // Reporting and saving happen only when manage mode is left; entering it only changes the
        // adapter and top bar.
        if (!getAdapter().isManageMode()) {
            if (pendingSelection != null) {
                SS.report(pendingSelection.type, pendingSelection.name, pendingSelection.value);
                clearPendingSelection();
            }

            scopeManager.save(sourceType);
        }
        // Redraws the list so its rows match the new mode.
        getAdapter().notifyDataSetChanged();
    }

    public final void openDetail(ContactInfo item) {
        Logger3.log("EnterpriseCustomerServerManageFragment", "openDetail item", item);
    }

    public final void setManageMode(boolean manage) {
        getAdapter().setManageMode(manage);
        refreshTopBar();
    }

    public final void refreshTopBar() {
        // In manage mode, button 1 has its icon cleared; otherwise it shows the back icon. Button
        // 128's text switches between ok and manage to match.
        if (getAdapter().isManageMode()) {
            getTopBar().setButton(1, 0, 0);
        } else {
            getTopBar().setButton(1, DrawableRes7.ic_back, 0);
        }

        getTopBar().setButton(2, 0, StringRes8.customer_server_manage_title);
        getTopBar().setButton(128, 0,
                WwUtil.getString(getAdapter().isManageMode() ? StringRes8.ok : StringRes8.manage));
    }

    public final void showDeleteDialog(final ContactInfo contactInfo, final String message) {
        BaseDialogUtil.showDialog(getActivity(), "", message,
                WwUtil.getString(StringRes8.ok), WwUtil.getString(StringRes8.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button deletes; cancelling or dismissing keeps the
                        // entry.
                        if (DialogInterface.BUTTON_POSITIVE == which) {
                            scopeManager.delete(WwUtil.singletonList(contactInfo));
                        }
                    }
                });
    }

    /**
     * These static helpers let the callback classes in this package reach a fragment's scope
     * manager and delete dialog.
     */
    public static CustomerServerScopeManager getScopeManager(EnterpriseCustomerServerManageFragment fragment) {
        return fragment.scopeManager;
    }

    public static void showConfirmDialogFor(EnterpriseCustomerServerManageFragment fragment,
                                            final ContactInfo serverScope, String message) {
        fragment.showDeleteDialog(serverScope, message);
    }

    public static void clearPendingSelection() {
        pendingSelection = null;
    }

    /**
     * Stores report args that toggleManageMode sends once, the next time manage mode is left.
     */
    public static void savePendingSelection(int sourceType, String fromWindow, int resultCode) {
        pendingSelection = new SS.ReportArgs(sourceType, fromWindow, resultCode);
    }
}
