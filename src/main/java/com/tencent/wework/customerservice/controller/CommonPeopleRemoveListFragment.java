/*
 * Shows contacts from a Param, with a top-bar edit toggle, removal of single items and an optional
 * add entry. Removing an item rebuilds the adapter list without it. Pressing back while editing
 * only leaves edit mode. Pressing back outside edit mode writes the remaining contact ids to the
 * activity result under remain_vid, notifies the listener and finishes.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemActionListener;
import unnamed.ContactInfo;
import unnamed.AddEntryAdapter;
import unnamed.ColorRes9;
import unnamed.Logger3;
import unnamed.DrawableRes7;
import unnamed.StringRes8;
import unnamed.PersonManager;
import unnamed.DiskFile;

public class CommonPeopleRemoveListFragment extends GaryBaseListFragment<ContactInfo, AddEntryAdapter> {
    public CommonPeopleDisplayListActivity.Param param = null;

    /**
     * Returns null for a null intent, and also when the extra is absent.
     */
    public static long[] getRemainVidsFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getLongArrayExtra("remain_vid");
    }

    @Override
    public boolean handleBackKeyClicked() {
        boolean handleClicked = false;
        if (getAdapter().isEditMode()) {
            setEditMode(false);
            handleClicked = true;
        } else {
            returnResult();
        }
        return handleClicked;
    }

    @Override
    public void onTopBarViewButtonClicked(final View view, final int id) {
        switch (id) {
            case 1:
                // Button 1 is back. onBackClick runs only when handleBackKeyClicked returned true,
                // that is, when edit mode was just left.
                if (handleBackKeyClicked()) {
                    onBackClick();
                }
                return;
            case 128:
                toggleEditMode();
                return;
            default:
                break;
        }
        super.onTopBarViewButtonClicked(view, id);
    }

    @Override
    public void initView() {
        super.initView();
        getContentView().setBackgroundResource(ColorRes9.colorBackground);

        // The adapter is replaced only when a param was set before initView ran.
        if (this.param != null) {
            setAdapter(new AddEntryAdapter(getContext(), this.param.needAddEntry, this.param.addEntryText, this.param.enableAddEntry, this.param.listTopTitle));
        }
        getAdapter().setItemActionListener(new ItemActionListener() {
            @Override
            public void onItemButtonClick(View view, int buttonId, int itemIndex) {
                Logger3.info("CommonPeopleRemoveListFragment", "CommonPeopleRemoveListFragment.onListItemButtonClick", buttonId, itemIndex);
                try {
                    // Builds a new list of every item except the clicked one, also leaving out
                    // items whose extra is null. For example, with items A, B and C, a click on B
                    // and a null extra on C, the result is just A.
                    ContactInfo contactInfo = getAdapter().getItemAt(itemIndex);
                    if (contactInfo == null) return;

                    List<ContactInfo> removeData = new ArrayList<>();
                    List<ContactInfo> contactList = getAdapter().getItems();
                    if (WwUtil.sizeOf(contactList) > 0) {
                        for (ContactInfo info : contactList) {
                            if (contactInfo != info && info.getExtra() != null) {
                                removeData.add(info);
                            }
                        }
                    }
                    getAdapter().updateData(removeData);
                } catch (Throwable e) {
                    Logger3.error("CommonPeopleRemoveListFragment", "onListItemButtonClick", e);
                }
            }
        });

        updateTopBar();

        if (this.param != null) {
            // The listener is told once about the converted list, with the hosting activity cast
            // to DiskFile.
            List<ContactInfo> contactInfoList = PersonManager.toContactInfoList(this.param.contactItemList);
            getAdapter().updateData(contactInfoList);
            if (this.param != null && this.param.listener != null) {
                this.param.listener.onFileItemsChanged((DiskFile) getActivity(), contactInfoList);
            }
        }
    }

    public final String getTopBarTitle() {
        if (this.param != null) {
            return this.param.topBarTitle;
        }
        return "";
    }

    public final void returnResult() {
        // Ids are copied in adapter order; for example, remaining items with ids 5 and 9 give
        // remain_vid [5, 9]. When the adapter has no item list, nothing is set and the screen
        // stays open.
        List<ContactInfo> infoList = getAdapter().getItems();
        if (infoList != null) {
            long[] vids = new long[infoList.size()];
            for (int i = 0; i < infoList.size(); i++) {
                vids[i] = infoList.get(i).getId();
            }
            Intent intent = new Intent();
            intent.putExtra("remain_vid", vids);
            getActivity().setResult(Activity.RESULT_OK, intent);
            if (this.param.listener != null) {
                this.param.listener.onItemsLoaded(infoList);
            }
            finish();
        }
    }

    public final void toggleEditMode() {
        // setEditMode already refreshes the top bar; notifyDataSetChanged redraws the rows for the
        // new mode.
        setEditMode(!getAdapter().isEditMode());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Logger3.info("CommonPeopleRemoveListFragment", "CommonPeopleRemoveListFragment.onItemClick", position, id);
        // Only rows of view type 0 notify the listener through onFileChanged; other types get only
        // the base handling.
        int itemViewType = getAdapter().getItemViewType(position);
        switch (itemViewType) {
            case 0:
                if (this.param != null && this.param.listener != null) {
                    this.param.listener.onFileChanged((CommonPeopleDisplayListActivity) getActivity());
                }
                return;
        }
    }

    public void setParam(CommonPeopleDisplayListActivity.Param param) {
        this.param = param;
    }

    public final void setEditMode(final boolean isEditModeEnable) {
        getAdapter().setEditMode(isEditModeEnable);
        updateTopBar();
    }

    public final void updateTopBar() {
        // In edit mode, button 1 loses its back icon. Button 2 shows the title, and button 128
        // shows the cancel or edit text; when a param exists, button 128 is enabled according to
        // editBtnEnable.
        boolean isEditMode = getAdapter().isEditMode();

        if (isEditMode) {
            getTopBar().setButton(
                    1,
                    0,
                    0);
        } else {
            getTopBar().setButton(
                    1,
                    DrawableRes7.icon_back,
                    0);
        }

        getTopBar().setButton(
                2,
                0,
                getTopBarTitle());

        getTopBar().setButton(
                128,
                0,
                WwUtil.getString(
                        getAdapter().isEditMode() ?
                                StringRes8.cancel_edit_text :
                                StringRes8.edit_text));

        if (this.param != null) {
            getTopBar().setButtonEnabled(128, this.param.editBtnEnable);
        }
    }
}
