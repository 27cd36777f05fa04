/*
 * Shows the shared space-edit screen set up for adding members to a disk zone, then sends the
 * zone's merged member authorisations to the disk service. The zone and the chosen members do not
 * travel in the intent. buildIntent stores them in the QyDiskEngine singleton, and onCreate reads
 * them back, so buildIntent must run before the activity starts. The provider feeds the fragment
 * from these two fields. The callback's onConfirm merges old and new members, submits them, and on
 * success stores the zone back in the engine and returns RESULT_OK.
 */
package com.tencent.wework.qydisk.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.controller.zone.SpaceEditableActivity;
import com.tencent.wework.qydisk.controller.zone.SpaceEditableFragment;
import com.tencent.wework.qydisk.proto.QyDiskProto.AuthInfo;
import com.tencent.wework.qydisk.proto.QyDiskProto.AuthList;
import com.tencent.wework.qydisk.proto.QyDiskProto.SpaceItem;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.StringRes3;
import unnamed.QyDiskProvider;
import unnamed.ActivityPresenter;
import unnamed.QyDiskFile;
import unnamed.DiskMember;
import unnamed.QyDiskEngine;

public class QyDiskMemberAddCheckedActivity extends SpaceEditableActivity
{
	private QyDiskFile mCloudDiskZone;
	private List<DiskMember> mBufferedMemberList;

	static public QyDiskFile getCloudDiskZone(QyDiskMemberAddCheckedActivity a){
		return a.mCloudDiskZone;
	}

	static public List<DiskMember> getBufferedMembers(QyDiskMemberAddCheckedActivity a){
		return a.mBufferedMemberList;
	}
	
	/**
	 * The returned intent carries no extras; calling buildIntent again before the activity starts
	 * replaces the stored zone and members.
	 */
	static public Intent buildIntent(Context ctx, QyDiskFile cloudDiskZone, List<DiskMember> bufferedMemberList){
		Intent intent = new Intent(ctx.getApplicationContext(),QyDiskMemberAddCheckedActivity.class);
        
        QyDiskEngine.getInstance().setRootFolder(cloudDiskZone);
        QyDiskEngine.getInstance().setItemList(bufferedMemberList);
        
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both fields are filled before super.onCreate runs; a null zone calls finish(), but
		// super.onCreate still executes afterwards.
		mCloudDiskZone = QyDiskEngine.getInstance().getRootFolder();
		mBufferedMemberList = QyDiskEngine.getInstance().getItemList();

		if (mCloudDiskZone == null) {
			finish();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public EditConfig createConfig() {
		EditConfig cfg = new EditConfig();
		cfg.nameEditable = false;
		cfg.title = WwUtil.getString(StringRes3.addMemberTitle);
		cfg.showOwnerRow = false;

		cfg.authLevel = mCloudDiskZone.getAuthLevel();

		// The footer is hidden for zones where isAdminAuth() is true and shown otherwise.
		if (mCloudDiskZone.isAdminAuth()) {
			cfg.showFooter = false;
		} else {
			cfg.showFooter = true;
		}

		return cfg;
	}

	@Override
	public SpaceEditableFragment.EditProvider createProvider() {
		return new SpaceEditableFragment.EditProvider() {

			@Override
			public DiskMember getOwner() {
				// With no zone this and the neighbouring getters return null or an empty name
				// instead of throwing.
				return mCloudDiskZone == null ? null : mCloudDiskZone.findAdminAuth();
			}

			@Override
			public DiskMember getDefaultMember() {
				return mCloudDiskZone == null ? null : mCloudDiskZone.findOwnerAuth();
			}

			@Override
			public List<DiskMember> getMembers() {
				return mBufferedMemberList;
			}

			@Override
			public String getDefaultName() {
				return mCloudDiskZone == null ? "" : mCloudDiskZone.getName();
			}

			@Override
			public boolean isChanged() {
				// This always reports a change, so the fragment treats the screen as modified even
				// with no edits.
				return true;
			}

			@Override
			public QyDiskFile getSpaceInfo() {
				return mCloudDiskZone;
			}
		};
	}

	@Override
	public SpaceEditableFragment.EditCallback createCallback() {
		return new SpaceEditableFragment.EditCallback() {

			@Override
			public boolean canSave(String name, List<DiskMember> members) {
				// Saving depends only on a zone being present, not on the name or the member list.
				return mCloudDiskZone != null;
			}

			@Override
			public void onConfirm(String name, List<DiskMember> members) {
				if (!ActivityPresenter.canProceed(QyDiskMemberAddCheckedActivity.this))
					return;
				
				// When fromList yields a member, the first old entry flagged isOwner has its auth
				// set to 2 before merging. Example: old [A(owner), B] and new [C] give members2
				// [A(auth 2), B, C].
				DiskMember owner = DiskMember.fromList(members);
				List<DiskMember> members2 = new ArrayList<>();
				
				List<DiskMember> oldMembers = mCloudDiskZone == null ? new ArrayList<DiskMember>() : mCloudDiskZone.getAuthList(true);
				if (oldMembers != null && oldMembers.size() > 0) {
					if (owner != null) {
						for (DiskMember oldMember : oldMembers) {
							if (oldMember.isOwner()) {
								oldMember.getAuthInfo().auth = 2;
								break;
							}
						}
					}
					members2.addAll(oldMembers);
				}

				if (members != null && members.size() > 0) {
					members2.addAll(members);
				}

				if (mCloudDiskZone == null)
					return;
				
				SpaceItem spaceItem = mCloudDiskZone.getSpaceItem();
				// The previous list is kept so the failure branch can restore spaceItem.authList.
				AuthList oldAuthList = spaceItem.authList;
				AuthList newAuthList = new AuthList();
				
				ArrayList<AuthInfo> authInfoList = new ArrayList<AuthInfo>();
				for (DiskMember member : members2) {
					// Members without auth info are dropped, so the sent array can be shorter than
					// members2.
					if (null == member.getAuthInfo())
						continue;
					
					authInfoList.add(member.getAuthInfo());
				}
				
				newAuthList.info = authInfoList.toArray(new AuthInfo[authInfoList.size()]);
				spaceItem.authList = newAuthList;
				
				showProgress(null);
				// The progress shown just before is dismissed first in the callback, whatever the
				// outcome.
				QyDiskService.getService().ManagerSpace(3, spaceItem, (errCode, errString, rsp) -> {
					dismissProgress();
					
					SpaceItem item = rsp == null ? null : rsp.item;
					if (errCode == 0) {
						// A success that did not notify members, or an item error code of -70002,
						// shows an acknowledgement dialog and finishes only when it is clicked;
						// any other success finishes at once.
						if (rsp != null && rsp.notifyMember == false) {
							BaseDialogUtil.showDialog(QyDiskMemberAddCheckedActivity.this, null, WwUtil.getString(StringRes3.memberNotNotifiedMessage), WwUtil.getString(StringRes3.acknowledge), null,
									(dialog, which) -> {
										saveAndFinish();
							});
						}else if (rsp != null && item != null && item.errCode == -70002) {
							BaseDialogUtil.showDialog(
									QyDiskMemberAddCheckedActivity.this,
									null,
									QyDiskProvider.getInstance().ReplaceNameWithAdministrator(
											WwUtil.getString(StringRes3.notifyAdminMessage)),
									WwUtil.getString(StringRes3.acknowledge),
									null,
									(dialog, which) -> {
										saveAndFinish();
							});
						} else {
							saveAndFinish();
						}
					} else {
						dismissProgress();
						// On failure the zone's item gets back its old auth list, so the local
						// zone does not keep members the server rejected.
						spaceItem.authList = oldAuthList;
						
						// Error -9069 gets a dialog titled with the error title; other errors show
						// the server's message in a simple dialog.
						if (-9069 == errCode) {
							BaseDialogUtil.showDialog(QyDiskMemberAddCheckedActivity.this,
								WwUtil.getString(StringRes3.errorTitle),
								errString, 
								WwUtil.getString(StringRes3.confirm), 
								null, 
								(dialog, which) -> {});
						} else {
							BaseDialogUtil.showSimpleDialog(QyDiskMemberAddCheckedActivity.this,
								null, errString, WwUtil.getString(StringRes3.confirm), null);	
						}
					}
				});
			}

			@Override
			public boolean hasUnsavedChanges() {
				// Only BUTTON_NEGATIVE finishes the activity; any other button leaves the editor
				// open.
				DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_NEGATIVE) {
							finish();
						}
					}
				};
				BaseDialogUtil.showDialog(QyDiskMemberAddCheckedActivity.this, WwUtil.getString(StringRes3.discardTitle), WwUtil.getString(StringRes3.discardMessage),
						WwUtil.getString(StringRes3.keepEditing), WwUtil.getString(StringRes3.discard),
						clickListener);
				// Returning true means every back attempt goes through this dialog.
				return true;
			}

			public final void saveAndFinish() {
				// The zone is put back in the engine so the caller can read it after the RESULT_OK
				// result.
				QyDiskEngine.getInstance().setRootFolder(mCloudDiskZone);
				setResult(RESULT_OK);
				finish();
			}
		};
	}
}
