/*
 * Lets the user choose whether one contact may chat directly or must apply first, stored as
 * whether the contact's remote id is in the profile's applyToMeList. initData reads the contact
 * from the intent and sets mCurrentIndex to 2 if the id is in the list, or to 1 otherwise. Each
 * row click sets the index, redraws the checks and writes the list in updateChatApplyList.
 * Switching to apply also removes the contact from favorites and sets hasChangeFavorite, which
 * finish reports to the caller as a result code.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.google.common.primitives.Longs;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.setting.views.SettingFavoriteAppTitleItemView;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContactNavigator;
import unnamed.FriendsProvider;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;

public class SettingChatApplyActivity extends SuperActivity implements
		TopBarView.OnButtonClickListener, View.OnClickListener {

	private static final String TAG = "SettingChatApplyActivity";
	private TopBarView mTopBarView = null;
	
	/**
	 * Contact taken from the intent in initData; every other method reads its remote id, so the
	 * extra must be present.
	 */
	public User mUser;
	
	private SettingFavoriteAppTitleItemView mChatDirect = null;
	private SettingFavoriteAppTitleItemView mChatApply = null;
	/**
	 * 1 means direct chat and 2 means apply first; any other value makes refreshCheckState and
	 * updateChatApplyList do nothing.
	 */
	private int mCurrentIndex;
	/**
	 * Once true it stays true, even if the user later switches back to direct chat.
	 */
	private boolean hasChangeFavorite = false;

    public final void updateChatApplyList() {
        final Common.GlobalChatApplyList chatApplyList = 
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().GetChatApplyList();

        // The list is a long array, so it is copied into a List, edited, and written back whole.
        // The contains checks make a second click on the same row change nothing.
        if (1 == mCurrentIndex) {
            if (Longs.contains(chatApplyList.applyToMeList, mUser.getRemoteId())) {
                List<Long> list = new ArrayList<Long>(Longs.asList(chatApplyList.applyToMeList));
                list.remove(mUser.getRemoteId());
                Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().SetChatApplyList(Longs.toArray(list));
            }
        } else if (2 == mCurrentIndex) {
            if (!Longs.contains(chatApplyList.applyToMeList, mUser.getRemoteId())) {
                List<Long> list = new ArrayList<Long>(Longs.asList(chatApplyList.applyToMeList));
                list.add(mUser.getRemoteId());
                Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().SetChatApplyList(Longs.toArray(list));

                // Only the switch to apply touches favorites: the contact is unmarked as a
                // favorite, and the flag makes finish set a result.
                UserInfo user = UserInfo.newUserInfo(mUser);
                FriendsProvider.get().setFavoriteContact(user, Boolean.FALSE);
                hasChangeFavorite = true;
            }
        }
    }

    public final void refreshCheckState() {
        switch(mCurrentIndex) {
        case 1:
            mChatDirect.setChecked(true);
            mChatApply.setChecked(false);
            break;
        case 2:
            mChatDirect.setChecked(false);
            mChatApply.setChecked(true);
            break;
        default:
            break;
        }
    }

	@Override
	public void bindView() {
		mTopBarView = (TopBarView) findViewById(IdRes5.top_bar_view);
		mChatDirect = (SettingFavoriteAppTitleItemView) findViewById(IdRes5.chat_direct_item);
		mChatApply = (SettingFavoriteAppTitleItemView) findViewById(IdRes5.chat_apply_item);
	}

	@Override
	public void finish() {
		// Without a favorite change no result is set, leaving Android's default result.
		if (hasChangeFavorite) {
			setResult(ContactNavigator.get()
					.resultCodeChatApply_ContactDetailSettingActivity());
		}
		super.finish();
	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		mUser = this.getIntent().getParcelableExtra(
				ContactNavigator.get().extraKeyUser_ContactDetailSettingActivity());
		
		if (Longs.contains(Application.getInstance().GetProfileManager().GetCurrentProfile()
				.getSettings().GetChatApplyList().applyToMeList, mUser.getRemoteId())) {
			mCurrentIndex = 2;
		} else {
			mCurrentIndex = 1;
		}
	}

	public final void initItemView() {
		mChatDirect.setOnClickListener(this);
		mChatApply.setOnClickListener(this);
		refreshCheckState();
	}
	@Override
	public View initLayout(LayoutInflater inflater) {
		setContentView(LayoutRes6.setting_chat_apply_layout);
		return null;
	}

	public final void initTopBar() {
		mTopBarView.setDefaultStyle(StringRes7.setting_chat_apply_title);
		mTopBarView.setOnButtonClickedListener(this);
	}

	@Override
	public void initView() {
		initTopBar();
		initItemView();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == IdRes5.chat_direct_item) {
			mCurrentIndex = 1;
		} else if (id == IdRes5.chat_apply_item) {
			mCurrentIndex = 2;
		}

		// Checks are redrawn before the list is written, so the display follows the tap even when
		// the stored list already matched.
		refreshCheckState();
		updateChatApplyList();
	}

	@Override
	public void onTopBarViewButtonClicked(View topBarView, int which) {
		switch (which) {
		case 1:
			finish();
			break;
		default:
			break;
		}
	}
}
