/*
 * Drives the call-screen button that starts document sharing in a VoIP call. A click checks the
 * network, an existing share, a feature flag and member support, then offers the available sources
 * (the call's chat, favorites, one cloud disk) in a list, or opens the only source directly. The
 * chat and favorites pickers are given the TOPIC_SHARE_DOC_SELECT topic, and the cloud disk
 * callbacks post their first chosen item on it. The shareDocListener registered with
 * CallSessionManager turns failed share results into non-cancelable error dialogs, and onVoipEvent
 * closes stale dialogs, refreshes the label and unregisters the listener when the room is exited.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.wework.clouddisk.api.CloudDiskFragmentActivity_Params;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.multitalk.viewmodel.VoipButtonConstraints;
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.List;
import org.jdeferred.DoneCallback;

public class VoipShareDocViewModel extends BaseCallButtonModel<TextView> implements CustomListDialog.ListItemClickListener {
    public final VoipButtonConstraints buttonConstraints;
    public VoipCallActivity activity;

    /**
     * errorDialog and listDialog are kept so that a later share-scene event in onVoipEvent can
     * dismiss them.
     */
    public CustomDialog errorDialog;
    public CustomListDialog listDialog;

    public VoipShareDocViewModel(VoipCallActivity voipCallActivity, AbstractVoipSdkApi abstractVoipSdkApi) {
        super(abstractVoipSdkApi);
        this.activity = voipCallActivity;
        // The listener registered here is removed in onVoipEvent on STATE_EXIT_ROOM.
        CallSessionManager.get().addCallListener(this.shareDocListener);
        this.buttonConstraints = new VoipButtonConstraints();
        // computeVisibility consults this table, and only a GONE result from it hides the button.
        this.buttonConstraints.addConstraint(16777216, VoipButtonConstraints.UIState.DISABLE);
        this.buttonConstraints.addConstraint(4, VoipButtonConstraints.UIState.GONE);
    }

    /**
     * Confirming an error dialog marks sharing as pending again; onStatusChanged (the share ended) clears the flag.
     */
    public DialogInterface.OnClickListener retryClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            VoipShareDocViewModel.this.session.setShareDocPending(true);
        }
    };

    public CallListener shareDocListener = new ShareDocCallbacks() {
        @Override
        public void onShareDocMessage(ExtraInfo extraInfo, BinaryPayloadMessage binaryPayloadMessage, ShareDocEventInfo shareDocEventInfo, int count) {
            // A failed response check shows an error dialog; when count is above 0, noRetry is
            // passed as true, which only matters on the code-mapped path of showErrorTips.
            if (!ShareDocCallbacks.checkShareResponse("VoipShareDocViewModel", extraInfo)) {
                showErrorTips(0, extraInfo, count > 0);
            }
        }

        @Override
        public void onStatusChanged(int type, int reason, int code) {
            // Any status change closes every dialog shown through BaseDialogUtil and clears the
            // pending flag that the retry listener sets.
            BaseDialogUtil.dismissAllDialogs();
            VoipShareDocViewModel.this.session.setShareDocPending(false);
        }

        @Override
        public void onSendResult(int code, ExtraInfo extraInfo, BinaryPayloadMessage binaryPayloadMessage) {
            // A failed send check passes the callback code through with noRetry false, so the code
            // mapping below may still turn retry off.
            if (!ShareDocCallbacks.checkSendCallback("VoipShareDocViewModel", code, extraInfo)) {
                showErrorTips(code, extraInfo, false);
            }
        }

        public final void showErrorTips(int code, @Nullable ExtraInfo extraInfo, boolean noRetry) {
            // Without extra info, infoCode falls back to 0, so both the reported stat and the code
            // checks below see 0.
            int infoCode = extraInfo != null ? extraInfo.code : 0;
            VoipErrorStat.shared.report(4, infoCode);
            Logger3.logArgs("VoipShareDocViewModel", "dialogShowErrorTips errCode:", code, infoCode, extraInfo, noRetry);
            ShareDocController.get().onShareDocError();
            // A server-supplied message takes precedence over every code mapping and always gets
            // the retry listener, whatever noRetry says.
            if (extraInfo != null && !StringUtil.isEmpty(extraInfo.message)) {
                errorDialog = BaseDialogUtil.showNonCancelableDialog(VoipShareDocViewModel.this.activity, null, extraInfo.message, WwUtil.getString(StringRes2.okButton), null, VoipShareDocViewModel.this.retryClickListener);
                return;
            }
            // Code -1 with no extra info gets the no-detail text, again with the retry listener;
            // for example, onSendResult(-1, null, ...) lands here when its check fails.
            if (code == -1 && extraInfo == null) {
                errorDialog = BaseDialogUtil.showNonCancelableDialog(VoipShareDocViewModel.this.activity, null, WwUtil.getString(StringRes2.shareDocErrorNoDetail), WwUtil.getString(StringRes2.okButton), null, VoipShareDocViewModel.this.retryClickListener);
                return;
            }
            // The codes are tried in this order and the first match wins; 1002 is matched only
            // against the callback code. Example: code 0 with infoCode 35201 shows
            // shareDocError35201 and keeps the retry action unless noRetry was passed in.
            String message = WwUtil.getString(StringRes2.shareDocErrorDefault);
            // Both the callback code and the code carried in the extra info are checked
            if (code == 35211 || infoCode == 35211) {
                message = WwUtil.getString(StringRes2.shareDocError35211);
                // This code forces noRetry, so its dialog's button gets no retry listener.
                noRetry = true;
            } else if (code == 35201 || infoCode == 35201) {
                message = WwUtil.getString(StringRes2.shareDocError35201);
            } else if (code == 35202 || infoCode == 35202) {
                message = WwUtil.getString(StringRes2.shareDocError35202);
            } else if (code == 35251 || infoCode == 35251) {
                message = WwUtil.getString(StringRes2.shareDocError35251);
            } else if (code == 35281 || infoCode == 35281) {
                message = WwUtil.getString(StringRes2.shareDocError35281);
            } else if (code == 1002) {
                message = WwUtil.getString(StringRes2.shareDocError1002);
            }
            // With noRetry set, the confirm button gets a null listener, so confirming does not
            // mark sharing as pending.
            errorDialog = BaseDialogUtil.showNonCancelableDialog(VoipShareDocViewModel.this.activity, null, message, WwUtil.getString(StringRes2.okButton), null, noRetry ? null : VoipShareDocViewModel.this.retryClickListener);
        }
    };

    /**
     * Returns false when posting the event throws; the exception is logged, not rethrown.
     */
    public final boolean notifyCollectionEntitySelect(IMsgItem iMsgItem) {
        try {
            WwUtil.getEventCenter().post("TOPIC_SHARE_DOC_SELECT", 1, 0, 0, iMsgItem);
            return true;
        } catch (Exception e) {
            Logger3.logArgs("VoipShareDocViewModel", "notifyOnCollectionEntitySelect err:", e);
            return false;
        }
    }

    @Override
    public int computeVisibility() {
        // Session type 3 and share-doc or corp VoIP sessions return View.GONE (8) before the
        // constraint table is consulted; 0 is View.VISIBLE.
        if (this.session.getType() == 3 || VoipUtil.isShareDocSession(this.session) || VoipUtil.isCorpVoipSession(this.session)) {
            return 8;
        }
        if (buttonConstraints.resolve(this.session) == VoipButtonConstraints.UIState.GONE) {
            return 8;
        }
        return 0;
    }

    @Override
    public boolean isPstnEligible() {
        // Each check here can only disable the button. super.isPstnEligible decides only when bit 8 is
        // set, bit 32 is clear and no member has flag 8.
        if (CallSessionManager.isTypeTwo()) {
            return false;
        }
        int callFlags = this.session.getCallFlags();
        if (!BitFlags.isSet(callFlags, 8)) {
            return false;
        }
        if (!BitFlags.isSet(callFlags, 32) && !this.session.anyMemberHasFlag(8)) {
            return super.isPstnEligible();
        }
        return false;
    }

    @Override
    public void onButtonClick(AbstractVoipSdkApi abstractVoipSdkApi) {
        // The checks run in order, and the first failing one shows a plain dialog and stops; only
        // the already-sharing dialog is stored in errorDialog for later dismissal.
        SS.reportCount(SS.EmCountReportItem.SHARE_CLICK, 1);
        if (!NetworkUtil.isNetworkConnected()) {
            BaseDialogUtil.showNonCancelableDialog(this.activity, null, WwUtil.getString(StringRes2.networkUnavailable), WwUtil.getString(StringRes2.okButton), null, null);
        } else if (abstractVoipSdkApi.isDocSharing()) {
            errorDialog = BaseDialogUtil.showNonCancelableDialog(this.activity, null, WwUtil.formatString(StringRes2.shareDocAlreadySharing, this.session.getSharerName()), WwUtil.getString(StringRes2.okButton), null, null);
        } else if (FeatureFlags2.isEnabled()) {
            BaseDialogUtil.showNonCancelableDialog(this.activity, null, WwUtil.getString(StringRes2.shareDocError1002), WwUtil.getString(StringRes2.okButton), null, null);
        } else if (this.session.allMembersHaveFlag(48)) {
            BaseDialogUtil.showNonCancelableDialog(this.activity, null, WwUtil.getString(StringRes2.shareDocMembersUnsupported), WwUtil.getString(StringRes2.okButton), null, null);
        } else {
            boolean useRoomConversation = abstractVoipSdkApi.isRoomConversation();
            // Room conversations are looked up by the room id, other calls by their own
            // conversation id.
            long conversationId = useRoomConversation ? abstractVoipSdkApi.getRoomConversationId() : abstractVoipSdkApi.getConversationId();
            ConversationItem2 conversationItemByRemoteId = ConversationManager2.get().getConversationItemByRemoteId(conversationId);
            boolean isTypeFive = abstractVoipSdkApi.getType() == 5;
            ArrayList arrayList = new ArrayList();
            // The chat source is offered only when the conversation is known, and for type-5 calls
            // only when it is a room conversation; for example, a type-5 call that is not a room
            // gets favorites plus at most one disk.
            if (conversationItemByRemoteId != null && (useRoomConversation || !isTypeFive)) {
                arrayList.add(new DialogListItem(WwUtil.getString(conversationItemByRemoteId.isSingleConversation() ? StringRes2.shareFromSingleChat : StringRes2.shareFromGroupChat), 1));
            }
            arrayList.add(new DialogListItem(WwUtil.getString(StringRes2.shareFromFavorites), 2));
            // At most one cloud disk entry is added, and the QyDisk app wins when both disk apps
            // are enabled.
            if (QyDiskProvider.get().isCloudDiskAppEnabled()) {
                arrayList.add(new DialogListItem(WwUtil.getString(StringRes2.shareFromQyDisk), 5));
            } else if (CloudDiskProvider.get().isCloudDiskAppEnabled()) {
                arrayList.add(new DialogListItem(WwUtil.getString(StringRes2.shareFromCloudDisk), 4));
            }
            if (arrayList.isEmpty()) {
                return;
            }
            // A single source is opened at once through onListItemClick, with no dialog; two or
            // more go into a cancelable list dialog that calls back onListItemClick with this
            // model as listener.
            if (arrayList.size() == 1) {
                onListItemClick((DialogListItem) arrayList.get(0));
            } else {
                this.listDialog = BaseDialogUtil.showCancelableListDialog(this.activity, null, arrayList, this, null);
            }
        }
    }

    public final boolean isMultiTalkActivity() {
        return VoipUtil.isShareDocMode(this.activity);
    }

    @Override
    public void onListItemClick(DialogListItem dialogListItem) {
        // Ids 1, 2, 4 and 5 match those set in onButtonClick; id 3 shares the current document
        // directly, and any other id does nothing.
        switch (dialogListItem.itemId) {
            case 1:
                // The reported item depends on whether the activity is in share-doc mode, as
                // checked by isMultiTalkActivity.
                SS.reportCount(isMultiTalkActivity() ? SS.EmCountReportItem.SHARE_USING_FILE_CLICK : SS.EmCountReportItem.SHARE_FILE_CLICK, 1);
                openCommonFileList();
                return;
            case 2:
                SS.reportCount(isMultiTalkActivity() ? SS.EmCountReportItem.SHARE_USING_FAV_CLICK : SS.EmCountReportItem.SHARE_FAV_CLICK, 1);
                openMyFavorites();
                return;
            case 3:
                this.session.shareCurrentDoc();
                return;
            case 4:
                openCloudDiskActivity2();
                return;
            case 5:
                openQyCloudDiskActivity2();
                return;
            default:
                return;
        }
    }

    @Override
    public void onVoipEvent(VoipEvent voipEvent) {
        // The base model handles the event first; the exit check below is not exclusive with the
        // member and scene branches.
        super.onVoipEvent(voipEvent);
        if (VoipEvent.STATE_EXIT_ROOM == voipEvent) {
            CallSessionManager.get().removeCallListener(this.shareDocListener);
        }
        if (VoipEvent.STATE_MEMBER_CHANGE == voipEvent) {
            updateLabel();
        } else if (VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC == voipEvent) {
            boolean isSharing = this.session.isDocSharing();
            // 192 covers bits 64 and 128; the error dialog is closed only when sharing has stopped
            // and neither bit is set.
            boolean hasShareFlags = BitFlags.isSet(this.session.getCallFlags(), 192);
            if (isSharing) {
                try {
                    // A started share closes the source list, since picking another source no
                    // longer applies; a failed dismiss is caught and logged so that updateLabel
                    // still runs.
                    if (this.listDialog != null && this.listDialog.isShowing()) {
                        this.listDialog.dismiss();
                        this.listDialog = null;
                    }
                } catch (Exception e) {
                    Logger3.logArgs("VoipShareDocViewModel", "onVoipEvent mListDialog.dismiss err: ", e);
                }
            } else if (!hasShareFlags && !isSharing) {
                try {
                    if (this.errorDialog != null && this.errorDialog.isShowing()) {
                        this.errorDialog.dismiss();
                        this.errorDialog = null;
                    }
                } catch (Exception e2) {
                    Logger3.logArgs("VoipShareDocViewModel", "onVoipEvent mErrorDialog.dismiss err: ", e2);
                }
            }
            updateLabel();
        }
    }

    @Override
    public boolean shouldHandleEvent(VoipEvent voipEvent) {
        return false;
    }

    public final void openCommonFileList() {
        // For a room conversation the room id is used and the call counts as multi-talk, which
        // here only changes the logged voip flag.
        boolean isMultiTalkType = this.session.isMultiTalkType();
        long conversationId = this.session.getConversationId();
        if (this.session.isRoomConversation()) {
            conversationId = this.session.getRoomConversationId();
            isMultiTalkType = true;
        }
        ConversationItem2 conversationItemByRemoteId = ConversationManager2.get().getConversationItemByRemoteId(conversationId);
        // For an unknown conversation the attempt is logged and no picker opens.
        if (conversationItemByRemoteId == null) {
            Logger3.logArgs("VoipShareDocViewModel", "openCommonFileListActivity invalid convId: ", conversationId, !isMultiTalkType);
            return;
        }
        Logger3.logArgs("VoipShareDocViewModel", "openCommonFileListActivity single conv:", conversationItemByRemoteId.isSingleConversation(), conversationItemByRemoteId.getDisplayInfo(), " voip:", !isMultiTalkType);
        // The picker filters by the slash-separated file extensions and is given
        // TOPIC_SHARE_DOC_SELECT, the topic that notifyCollectionEntitySelect posts to; 102 is
        // passed as the request code.
        Intent obtainIntent_CommonFileList = FavoriteManager.get().obtainIntent_CommonFileList(this.activity, conversationItemByRemoteId.getRemoteId(), conversationItemByRemoteId.getLocalId(), 102, WwUtil.getString(conversationItemByRemoteId.isSingleConversation() ? StringRes2.shareFromSingleChat : StringRes2.shareFromGroupChat), WwUtil.getString(StringRes2.fileListHint), WwUtil.getString(StringRes2.fileListConfirm), false, "doc/docx/xls/xlsx/ppt/pptx/png/jpg/jpeg/bmp/pdf/txt", "TOPIC_SHARE_DOC_SELECT", true);
        this.activity.startActivity(obtainIntent_CommonFileList);
    }

    public final void openMyFavorites() {
        // Favorites are opened for the session's own conversation id, even in a room, with the
        // same extension filter and topic as the chat file list.
        Intent obtainIntent_MyFavoriteActivity = FavoriteManager.get().obtainIntent_MyFavoriteActivity(this.activity, 0, false, this.session.getConversationId(), "doc/docx/xls/xlsx/ppt/pptx/png/jpg/jpeg/bmp/pdf/txt", "TOPIC_SHARE_DOC_SELECT", WwUtil.getString(StringRes2.favoriteHint), WwUtil.getString(StringRes2.favoriteConfirm));
        obtainIntent_MyFavoriteActivity.putExtra("allow_request_back_stack_clear", true);
        this.activity.startActivity(obtainIntent_MyFavoriteActivity);
    }

    public final void openCloudDiskActivity2() {
        Logger3.log("VoipShareDocViewModel", "openCloudDiskActivity()");
        CloudDiskFragmentActivity_Params cloudDiskFragmentActivity_Params = new CloudDiskFragmentActivity_Params();
        // The disk picker uses the same extension filter as the chat and favorites pickers.
        cloudDiskFragmentActivity_Params.filterSupportFileType = "doc/docx/xls/xlsx/ppt/pptx/png/jpg/jpeg/bmp/pdf/txt";
        MsgItemsCallback cloudDiskCallback = new MsgItemsCallback();
        cloudDiskCallback.done(new DoneCallback<List<IMsgItem>>() {
            @Override
            public void onDone(List<IMsgItem> list) {
                // Only the first selected item is posted; a list of size 0 posts nothing.
                if (WwUtil.sizeOf(list) > 0) {
                    VoipShareDocViewModel.this.notifyCollectionEntitySelect(list.get(0));
                }
            }
        });
        Intent obtainIntentForResult_CloudDiskFragmentActivity = CloudDiskProvider.get().obtainIntentForResult_CloudDiskFragmentActivity(8, cloudDiskCallback, cloudDiskFragmentActivity_Params);
        obtainIntentForResult_CloudDiskFragmentActivity.putExtra("allow_request_back_stack_clear", true);
        this.activity.startActivity(obtainIntentForResult_CloudDiskFragmentActivity);
    }

    public final void openQyCloudDiskActivity2() {
        Logger3.log("VoipShareDocViewModel", "openQyCloudDiskActivity()");
        QyDiskFragmentActivity_Params qyDiskFragmentActivity_Params = new QyDiskFragmentActivity_Params();
        qyDiskFragmentActivity_Params.filterSupportFileType = "doc/docx/xls/xlsx/ppt/pptx/png/jpg/jpeg/bmp/pdf/txt";
        MsgItemsCallback msgItemsCallback = new MsgItemsCallback();
        msgItemsCallback.done(new DoneCallback<List<IMsgItem>>() {
            @Override
            public void onDone(List<IMsgItem> list) {
                if (WwUtil.sizeOf(list) > 0) {
                    VoipShareDocViewModel.this.notifyCollectionEntitySelect(list.get(0));
                }
            }
        });
        Intent obtainIntentForResult_QyDiskFragmentActivity2;
        // Personal-mode or internet-industry corporations get the personal QyDisk list and a
        // reported event, others get the standard QyDisk picker; both intents carry the
        // back-stack-clear extra and the same callback.
        if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() || EnterpriseMgrProvider.get().isCurrentCorpInternetIndustry()) {
            SS.reportEvent(79505456, "doc_tab_view_picker", 1);
            obtainIntentForResult_QyDiskFragmentActivity2 = QyDiskProvider.get().obtainIntent_PersonalQyDiskListActivity(this.activity, 8, 2, qyDiskFragmentActivity_Params, msgItemsCallback);
            obtainIntentForResult_QyDiskFragmentActivity2.putExtra("allow_request_back_stack_clear", true);
            this.activity.startActivity(obtainIntentForResult_QyDiskFragmentActivity2);
            return;
        }
        obtainIntentForResult_QyDiskFragmentActivity2 = QyDiskProvider.get().obtainIntentForResult_QyDiskFragmentActivity(8, msgItemsCallback, qyDiskFragmentActivity_Params);
        obtainIntentForResult_QyDiskFragmentActivity2.putExtra("allow_request_back_stack_clear", true);
        this.activity.startActivity(obtainIntentForResult_QyDiskFragmentActivity2);
    }
}
