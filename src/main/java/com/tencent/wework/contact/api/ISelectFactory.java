/*
 * Declares the picker factory that features use to open contact, conversation and department
 * selection screens. The obtain* methods build and return an Intent. The open* methods return void
 * or a boolean and take a requestCode or a callback, through which the choice comes back. Two
 * default methods adapt other callback types onto the ContactSelectCallback3 overloads, and the
 * nested OnSelectContactForMsgForwardCallback is the type one of them adapts. Picked items travel
 * as IContactItem arrays, and toSelectItemIds fills caller-supplied collections or maps from such
 * arrays.
 */
package com.tencent.wework.contact.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.choosecontact.api.ChatPermissionItemData;
import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.DocForwardParams;
import com.tencent.wework.common.model.ResourceBaseKey;
import com.tencent.wework.foundation.annotation.Export;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ActivityCallback;
import unnamed.SelectResultCallback;
import unnamed.ContactSelectCallback2;
import unnamed.VoipSelectListener;
import unnamed.CommonChooseCallback;
import com.tencent.wework.contact.controller.DepartmentSelectFragment.SelectParams;
import unnamed.ForwardSelectCallback;
import unnamed.ContactSelectCallback3;
import unnamed.SendOptions;

@ImplApi(name = "com.tencent.wework.contact.plugin.SelectFactoryApiImpl")
public interface ISelectFactory extends IApi {
    /**
     * Takes an existing Intent plus a ResourceBaseKey and returns an Intent, so callers should
     * keep the returned one rather than assume the argument was changed in place.
     */
    Intent fillForwardIntent(Intent intent, ResourceBaseKey resourceBaseKey);

    ChatPermissionItemData[] getAndRemoveApplyItems();

    ChatPermissionItemData[] getAndRemoveDenyItems();

    boolean getFooterCheckBoxStatus(Intent intent);

    WwRichmessageBase.RichMessage getForwardInputTextFromIntent(Intent intent);

    int getForwardOpTypeFromIntent(Intent intent);

    /**
     * Gives the picked items as an IContactItem array, the same shape that the select callbacks in
     * this interface receive.
     */
    @Export(types = {"mail", "local"})
    IContactItem[] getSelectedResultFromIntent(Intent intent);

    /**
     * Returns a boxed Boolean, so unboxing it straight into a boolean throws NullPointerException
     * whenever it is null.
     */
    Boolean isConversationSelected(Intent intent);

    boolean isHasChatPermissionMember();

    /**
     * The obtainIntent overloads differ only in what they take: an Activity with a
     * SelectResultCallback, a Context alone or with a ContactSelectCallback2, or a department
     * SelectParams. Each one hands back an Intent.
     */
    Intent obtainIntent(Activity activity, CommonSelectFragment_CommonSelectParams params, SelectResultCallback callback);

    @Export(types = {"mail", "local"})
    Intent obtainIntent(Context context, CommonSelectFragment_CommonSelectParams params);

    Intent obtainIntent(Context context, CommonSelectFragment_CommonSelectParams params, ContactSelectCallback2 callback);

    Intent obtainIntent(Context context, SelectParams selectParams);

    Intent obtainIntentContact(Context context, CommonChooseParams chooseParams, CommonChooseCallback callback);

    Intent obtainIntentForDiskSetting(Context context, CommonChooseParams chooseParams, ContactItemChooseDataProvider_Params providerParams, ContactSelectCallback2 callback);

    Intent obtainIntentForDocForm(Context context, CommonSelectFragment_CommonSelectParams params);

    /**
     * Takes the same Activity, requestCode and conversationId as openGroupSettingRemove. This form
     * returns the Intent, while that one returns nothing.
     */
    Intent obtainIntentGroupSettingRemove(Activity activity, long conversationId, int requestCode);

    CommonSelectFragment_CommonSelectParams obtainSelectConversationParam();

    /**
     * The arguments are positional and several share a type: title and content are both
     * CharSequence, and conversationId and messageId are both long. Swapped arguments therefore
     * still compile.
     */
    Intent obtainSelectForDocDiscussForward(Activity activity, int requestCode, int forwardType, String docId, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, String url, String iconUrl, Intent intent, int flags);

    Intent obtainSelectForDocPermissionMsgForward(Activity activity, int requestCode, int forwardType, String docId, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent, int flags, DocForwardParams docForwardParams);

    Intent obtainSelectForMsgForward(Activity activity, int requestCode, int forwardType, String extraKey, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent, int flags, int maxCount);

    /**
     * This overload and the next have identical leading parameters and differ only in the last
     * one, boolean multiSelect or int maxCount. The literal type at the call site picks which one
     * runs.
     */
    Intent obtainSelectForMsgForward(Activity activity, int requestCode, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent, int flags, boolean multiSelect);

    Intent obtainSelectForMsgForward(Activity activity, int requestCode, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent, int flags, int maxCount);

    Intent obtainSelectForMsgForward(Activity activity, CommonSelectFragment_CommonSelectParams params, Intent intent);

    Intent obtainSelectForMsgForward(Activity activity, CharSequence title, CharSequence content, Intent intent);

    Intent obtainSelectForRobotCardShare(Activity activity, String robotId, String extra, CharSequence title, CharSequence content);

    /**
     * Reports through a ContactSelectCallback3. The default overload below takes an
     * OnSelectContactForMsgForwardCallback instead and routes into this one.
     */
    Intent obtainSelectForWxaMsgForward(Activity activity, int requestCode, int forwardType, String extraKey, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, String appId, String path, Intent intent, int flags, ContactSelectCallback3 callback);

    /**
     * The same picker told through an OnSelectContactForMsgForwardCallback: a choice of items is
     * handed to onForward.
     */
    default Intent obtainSelectForWxaMsgForward(Activity activity, int requestCode, int forwardType, String extraKey, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, String appId, String path, Intent intent, int flags, final OnSelectContactForMsgForwardCallback callback) {
        // The anonymous argument is a ContactSelectCallback3, so this call resolves to the
        // abstract overload above and not back into this default. Every other argument passes
        // through unchanged.
        return obtainSelectForWxaMsgForward(activity, requestCode, forwardType, extraKey, conversationId, messageId, extra, title, content, appId, path, intent, flags, new ContactSelectCallback3() {
            @Override
            public boolean onSelect(Activity activity, IContactItem[] items, int type) {
                // A null callback is tolerated. The selection is then dropped but still reported
                // as handled.
                if (callback != null) {
                    // Only onForward is ever called from this adapter. onSendGroup and onSingle
                    // are never reached through it.
                    callback.onForward(items);
                }
                // Returns true whatever the items or the callback, including for an empty or null
                // selection.
                return true;
            }
        });
    }

    /**
     * Takes two listeners, a ContactSelectCallback2 and a VoipSelectListener, besides the
     * preselected ids.
     */
    Intent obtainVoipCallSelectForMulti(Activity activity, long[] selectedIds, long conversationId, ContactSelectCallback2 callback, VoipSelectListener listener);

    void openCustomerServicePluginSelectPage(Activity activity, IContactItem[] selectedItems, boolean multiSelect, int maxCount, String title, ActivityCallback callback);

    void openCustomerServicePluginSelectPageForWxfinder(Activity activity, long[] selectedIds, long[] fixedIds, int maxCount, String title, ActivityCallback callback);

    /**
     * Has exactly the same parameter list as openDepartmentSelectForBatchMoveMember, so only the
     * method name separates the two.
     */
    void openDepartmentSelect(Activity activity, int requestCode, long[] selectedIds, List<IContactItem> items);

    void openDepartmentSelect(Activity activity, CommonChooseParams chooseParams, ContactItemChooseDataProvider_Params providerParams, ContactSelectCallback2 callback);

    void openDepartmentSelectForBatchMoveMember(Activity activity, int requestCode, long[] selectedIds, List<IContactItem> items);

    /**
     * selectedIds, fixedIds and excludedIds are three long[] in a row, and the compiler cannot
     * catch them being passed in the wrong order.
     */
    void openDocAtMemberSelect(Activity activity, long[] selectedIds, long[] fixedIds, long[] excludedIds, ContactSelectCallback2 callback, boolean multiSelect);

    void openDocGroupNotificationAtMemberSelect(Activity activity, long[] selectedIds, long[] fixedIds, long[] excludedIds, long conversationId, ContactSelectCallback2 callback);

    void openGroupMgrForbidSpeakMemberSelect(Activity activity, int requestCode, long[] selectedIds, long conversationId, int maxCount, int mode);

    void openGroupSettingRemove(Activity activity, int requestCode, long conversationId);

    void openGroupSettingSelect(Activity activity, int requestCode, long conversationId, boolean isOwner, boolean isExternal);

    void openImportantContactMultiSel(Activity activity, int requestCode, long[] selectedIds, ActivityCallback callback);

    /**
     * Several ints (mode, maxCount, type) and booleans sit among these arguments, so a misordered
     * call still compiles.
     */
    void openJsApiContactSelect(Activity activity, Department department, boolean multiSelect, int mode, long[] selectedDepartmentIds, long[] selectedUserIds, int maxCount, int type, boolean showExternal, boolean showDepartment, ContactSelectCallback2 callback);

    void openNewCloudDiskFolderSelect(Activity activity, long[] selectedIds, long[] fixedIds, ContactSelectCallback2 callback, String title);

    void openNewConversationSelect(Activity activity, int requestCode);

    /**
     * The Fragment form adds multiSelect. The Activity form above takes only the requestCode.
     */
    void openNewConversationSelect(Fragment fragment, int requestCode, boolean multiSelect);

    @Export(types = {"mail", "local"})
    void openNewConversationSelectFixedVids(Activity activity, long[] fixedIds, ContactSelectCallback2 callback);

    void openNewConversationSelectForActivity(Activity activity, int requestCode, boolean multiSelect);

    void openNewConversationSelectWithCallback(Activity activity, int requestCode, boolean multiSelect, ContactSelectCallback2 callback);

    void openOneUserPicker(Activity activity, Class<? extends SuperActivity> activityClass, String title, IContactItem[] selectedItems, ContactSelectCallback2 callback);

    /**
     * The long form takes 17 positional arguments. The overload below keeps seven of them:
     * activity, multiSelect, title, showGroups, maxCount, requestCode and callback.
     */
    void openOnlyConversationSelectForActivity(Activity activity, boolean multiSelect, String title, String subtitle, boolean showGroups, int maxCount, boolean showExternal, int requestCode, IContactItem[] selectedItems, int mode, String confirmText, boolean showSearch, boolean showRecent, boolean showFooter, String footerText, int flags, ActivityCallback callback);

    void openOnlyConversationSelectForActivity(Activity activity, boolean multiSelect, String title, boolean showGroups, int maxCount, int requestCode, ActivityCallback callback);

    void openOutFriendContactMultiSelForMark(Activity activity, int requestCode, long[] selectedIds, boolean multiSelect, int maxCount, ActivityCallback callback);

    void openPstnCallSelect(Activity activity, int requestCode);

    void openPstnCallSelectForMulti(Activity activity, int requestCode);

    void openPstnCallSelectForMulti(Activity activity, int requestCode, boolean fromConversation, IContactItem[] selectedItems);

    void openSelectForDocDiscussForward(Activity activity, int requestCode, int forwardType, long messageId, String docId, String title, int flags);

    void openSelectForGroupEmergency(Activity activity, CommonSelectFragment_CommonSelectParams params, int requestCode, long conversationId);

    /**
     * Activity and Fragment overloads of this method take the same requestCode and conversationId.
     */
    void openSelectForGroupMail(Activity activity, int requestCode, long conversationId);

    void openSelectForGroupMail(Fragment fragment, int requestCode, long conversationId);

    /**
     * isVideo, isMeeting and isInCall are three adjacent booleans. The next overload adds maxCount
     * after them.
     */
    void openSelectForGroupVoip(Activity activity, int requestCode, long conversationId, boolean isVideo, boolean isMeeting, boolean isInCall);

    void openSelectForGroupVoip(Activity activity, int requestCode, long conversationId, boolean isVideo, boolean isMeeting, boolean isInCall, int maxCount);

    void openSelectForIncentiveRedEnvelope(Activity activity, int requestCode, long conversationId, IContactItem[] selectedItems);

    /**
     * The two openSelectForMail overloads split on the third argument: a long conversationId or an
     * IContactItem[] of preselected items.
     */
    void openSelectForMail(Activity activity, int requestCode, long conversationId);

    void openSelectForMail(Activity activity, int requestCode, IContactItem[] selectedItems);

    void openSelectForMsgForward(Activity activity, int requestCode, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content);

    void openSelectForMsgForward(Activity activity, int requestCode, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent);

    void openSelectForMsgForward(Activity activity, int requestCode, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent, int flags);

    void openSelectForMsgForward(Activity activity, int requestCode, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent, int flags, int maxCount);

    void openSelectForMsgForward(Activity activity, int requestCode, long conversationId, long messageId, String extra);

    @Export(types = {"mail", "local"})
    void openSelectForMsgForward(Activity activity, int requestCode, CommonSelectFragment_CommonSelectParams params, Intent intent);

    @Export(types = {"mail", "local"})
    void openSelectForMsgForward(Context context, CommonSelectFragment_CommonSelectParams params, ForwardSelectCallback callback);

    /**
     * This overload, the one below and the default further down share every parameter except the
     * callback: an ActivityCallback, a ContactSelectCallback3 or an OnResultCallback. The
     * argument's static type decides which one runs.
     */
    @Export(types = {"mail", "local"})
    boolean openSelectForMsgForward(Context context, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, ActivityCallback callback, int flags, SelectFactoryConstant.ForwardParam forwardParam);

    boolean openSelectForMsgForward(Context context, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, ContactSelectCallback3 callback, int flags, SelectFactoryConstant.ForwardParam forwardParam);

    /**
     * The forward picker told through a CommonSelectParams result callback: the chosen items, the
     * forward type and the message typed beside them (as the send options) reach callback.
     */
    default boolean openSelectForMsgForward(Context context, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, final CommonSelectFragment_CommonSelectParams.OnResultCallback callback, int flags, SelectFactoryConstant.ForwardParam forwardParam) {
        // The anonymous ContactSelectCallback3 makes this resolve to the abstract overload above,
        // not back into this default.
        return openSelectForMsgForward(context, forwardType, conversationId, messageId, extra, title, content, new ContactSelectCallback3() {
            @Override
            public boolean onSelect(Activity activity, IContactItem[] items, int type) {
                // Copies the array into a fresh ArrayList, so a null array reaches the callback as
                // an empty list rather than null.
                ArrayList<IContactItem> selected = new ArrayList<>();
                if (items != null) {
                    Collections.addAll(selected, items);
                }
                // Gives false when callback is null. Otherwise it gives onResult's answer, with
                // the forward type passed through and null as the last argument.
                return callback != null && callback.onResult(type, selected, new SendOptions(message), null);
            }
        }, flags, forwardParam);
    }

    /**
     * What the mini-program forward picker reports: group send chosen, a single chat chosen, or
     * the items to forward to.
     */
    interface OnSelectContactForMsgForwardCallback {
        /**
         * Implementers must supply all three methods, even though the adapter in this interface
         * calls only onForward.
         */
        void onSendGroup();

        void onSingle();

        void onForward(IContactItem[] selectedItems);
    }

    /**
     * Like the ContactSelectCallback3 forward overload, but with an extra int maxCount before
     * forwardParam.
     */
    boolean openSelectForMsgForwardFilterOutContactWithGroup(Context context, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, ContactSelectCallback3 callback, int flags, int maxCount, SelectFactoryConstant.ForwardParam forwardParam);

    /**
     * Takes no conversation or message ids, only the forward type, title, callback and flags.
     */
    void openSelectForMsgForwardForMeeting(Context context, int forwardType, CharSequence title, ContactSelectCallback3 callback, int flags);

    /**
     * Activity and Fragment variants exist. Only one Activity form takes flags.
     */
    void openSelectForMsgForwardSurpportMulti(Activity activity, int requestCode, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent);

    void openSelectForMsgForwardSurpportMulti(Activity activity, int requestCode, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent, int flags);

    void openSelectForMsgForwardSurpportMulti(Fragment fragment, int requestCode, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, Intent intent);

    /**
     * Has the same parameter list as the ContactSelectCallback3 openSelectForMsgForward overload
     * and differs only in name.
     */
    boolean openSelectForMsgForwardWithNotFilterWxOutContact(Context context, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, ContactSelectCallback3 callback, int flags, SelectFactoryConstant.ForwardParam forwardParam);

    void openSelectForMsgRemainder(Fragment fragment, int requestCode, long conversationId, boolean multiSelect);

    void openSelectForResignationDistribution(Activity activity, ActivityCallback callback);

    void openSelectForShare(Activity activity, int requestCode, CharSequence title, CharSequence content, Intent intent);

    /**
     * Returns nothing and lacks both the extraKey and the callback that
     * obtainSelectForWxaMsgForward takes.
     */
    void openSelectForWxaMsgForward(Activity activity, int requestCode, int forwardType, long conversationId, long messageId, String extra, CharSequence title, CharSequence content, String appId, String path, Intent intent, int flags);

    /**
     * The first two openShareSelect overloads take no Activity or Context. The other two take an
     * Activity and a String[] of paths.
     */
    void openShareSelect(int requestCode);

    void openShareSelect(int requestCode, int maxCount, boolean multiSelect, CommonSelectFragment_CommonSelectParams params);

    void openShareSelect(Activity activity, String[] paths, int requestCode);

    void openShareSelect(Activity activity, String[] paths, int requestCode, int shareType);

    void openSpaceAddMemberConversation(Fragment fragment, int requestCode, boolean multiSelect);

    void openWedriveMemeberSelect(Activity activity, long[] selectedIds, long[] fixedIds, long[] excludedIds, ContactSelectCallback2 callback, boolean multiSelect, int maxCount);

    /**
     * Here selectedIds and fixedIds are List<Long>, unlike the long[] arrays that the other
     * pickers take.
     */
    void openWedriveSpaceSelectWithParam(Activity activity, int requestCode, List<Long> selectedIds, List<Long> fixedIds, CommonChooseParams chooseParams, ContactItemChooseDataProvider_Params providerParams);

    /**
     * The output containers come from the caller and nothing is returned, so the caller must pass
     * non-shared collections it can read afterwards.
     */
    void toSelectItemIds(IContactItem[] items, Collection<Long> userIds, Collection<Long> departmentIds);

    /**
     * The map overload additionally takes a long[][] ids beside the two maps keyed by Long.
     */
    void toSelectItemIds(IContactItem[] items, Map<Long, IContactItem> userItems, Map<Long, IContactItem> departmentItems, long[][] ids);
}
