/*
 * Drives the phone-call button of a VoIP call screen: its visibility, its label and whether PSTN
 * is allowed come from the session type and flag bits, and a click takes one of two paths. In a
 * one-to-one call it looks up the other member asynchronously and checks the hiding rules. It
 * fetches a filtered number from the server if needed, then dials directly or hands off to
 * PopupPstnManager. In a multi-party call it confirms in a dialog, switches the session to PSTN
 * and opens the dialer on the session number with stretched pauses. Each lookup resets both public
 * flags, and callUser reads them.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.data.VoipEvent;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback2;
import com.tencent.weworklocal.foundation.model.User;

public class TeleCallViewModel extends BaseCallButtonModel<TextView> {
    /**
     * Passed to the dialog helpers as it is, but checked for null before isPstnEligible asks it
     * and before any exit or finish call.
     */
    public VoipCallActivity activity;
    // 是否仅允许以 PSTN 作为联系方式
    public boolean pstnAsContactEnabled;
    // 是否强制使用隐藏号码呼叫
    public boolean forceHidePhoneNumber;

    public TeleCallViewModel(VoipCallActivity activity, AbstractVoipSdkApi session) {
        super(session);

        this.activity = activity;
    }

    /**
     * Opens the system dialer prefilled through ACTION_DIAL, so the user still has to place the
     * call; any failure is logged and swallowed.
     */
    public static void dialPhone(String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WwUtil.startActivity(intent);
        } catch (Throwable e) {
            Logger3.error("VoipTeleCallViewModel", "dailPhone: ", e);
        }
    }

    @Override
    public boolean shouldHandleEvent(VoipEvent event) {
        return false;
    }

    @Override
    public int computeVisibility() {
        if(session.getType() == 3) {
            return View.GONE;
        }

        if(VoipUtil.isShareDocSession(session) || VoipUtil.isCorpVoipSession(session)) {
            return View.GONE;
        }

        if(BitFlags.hasFlag(session.getCallFlags(), 32)) {
            return View.INVISIBLE;
        }

        return super.computeVisibility();
    }

    @Override
    public boolean isPstnAvailable() {
        if(!session.isMultiTalkType()) {
            return true;
        }

        return super.isPstnAvailable();
    }

    @Override
    public boolean isPstnEligible() {
        if(CallSessionManager.isTypeTwo()) {
            return false;
        } else if (CallSessionManager.isTypeSeven()) {
            return false;
        }

        int flags = session.getCallFlags();

        if(BitFlags.hasFlag(flags, 192)) {
            return false;
        }
        if(!session.isMultiTalkType()) { //1v1
            // Only when these bits are reported can the 167772168 mask or the activity's refusal
            // to leave the call block it; the check on canTransToPhone applies in every one-to-one
            // call.
            if (BitFlags.hasFlag(flags, 61456)) {
                if (BitFlags.hasFlag(flags, 167772168)) {
                    return false;
                } else if (activity != null && !activity.canExitCall(true)) {
                    return false;
                }
            }

            if (!session.canTransToPhone()) {
                return false;
            }
        } else { //多方通话
            if (!BitFlags.hasFlag(flags, 8)) {
                return false;
            }

            if (BitFlags.hasFlag(flags, 32)) {
                return false;
            }

            if (session.isPstnBlocked()) {
                return false;
            }

            return super.isPstnEligible();
        }

        return true;
    }

    @Override
    public void onButtonClick(AbstractVoipSdkApi clickedSession) {
        Logger3.debug("VoipTeleCallViewModel","onClick");
        if(!session.isMultiTalkType()) {
            lookupUserAndCall();
        } else {
            SS.report(SS.EmCountReportItem.PHONE_ACCESS_CLICK, 1);
            final String sessionNumber = session.getEngine().getSessionPhoneNumber();
            // Only this password-free form appears in the dialog text; the full session number is
            // what gets dialed.
            String sessionInfo = session.getEngine().getPhoneNumberWithoutPassword();

            if (StringUtils3.isBlankString(sessionNumber)) {
                Logger3.error("VoipTeleCallViewModel", "changeToPstn Exception. sessionNumber is null!");
                return;
            }

            Logger3.debug("VoipTeleCallViewModel","changeToPstn():", sessionNumber, sessionInfo);

            BaseDialogUtil.showMessageDialog(activity, null, WwUtil.formatString(StringRes2.changeToPstnConfirm, sessionInfo),
            		WwUtil.getString(StringRes2.confirm), WwUtil.getString(StringRes2.cancel),
            		new DialogInterface.OnClickListener() {

            	@Override
            	public void onClick(DialogInterface dialog, int which) {
            		// Only the positive button acts; cancelling leaves the session untouched.
            		if (which == DialogInterface.BUTTON_POSITIVE) {
            			SS.report(SS.EmCountReportItem.PHONE_ACCESS_DEFINE_CLICK, 1);
            			// Flag 65536 only adds an extra statistics report; the switch happens
            			// either way.
            			final boolean badNet = BitFlags.hasFlag(session.getCallFlags(), 65536);
            			Logger3.error("VoipTeleCallViewModel","changeToPstn onClick confirm my badNet=", badNet);
            			if (badNet) {
            				SS.report(SS.EmCountReportItem.VOIP_NET_BAD_POP_PHONE_ACCESS, 1);
            			}

            			// The session is switched to PSTN before the dialer opens, and keyPad true
            			// stretches the number's comma pauses.
            			session.changeToPstn();

            			dialWithMasking(sessionNumber, true);
                    }

                }
            });

        }
    }

    @Override
    public void updateLabel() {
        // The label may not be bound yet, so the text is set only when it exists; the base
        // updateLabel runs either way.
        if (label != null) {
            label.setText(session.isMultiTalkType() ? StringRes2.multiTalkPhoneAccess :
                    ConfigManager2.getInstance().isOpenWxVoipMode() ? StringRes2.wxPhoneCall : StringRes2.phoneCall
            );
        }

        super.updateLabel();
    }

    @Override
    public void onVoipEvent(VoipEvent event) {
        super.onVoipEvent(event);

        // Only these two events recompute the label text; other events are left to the base
        // handling.
        if(VoipEvent.STATE_MEMBER_CHANGE == event || VoipEvent.STATE_SCENE_CHANGE_SHARE_DOC == event) {
            updateLabel();
        }
    }

    @Override
    public void onBindView(TextView view) {
        super.onBindView(view);
        refreshUser();
    }

    public final void checkAndCallTelephone(String tel) {
        // tel must be non-null. The log keeps at most the last four characters: with 11 characters
        // the substring starts at 7, and with 3 the whole string is logged.
        final int len = tel.length();
        Logger3.error("VoipTeleCallViewModel"
                , "checkAndCall tel last=", tel.substring((len - 4) < 0 ? 0 : (len - 4)));

        // The session is prepared and the call screen closed before the dialer opens, and the
        // screen is closed only while the activity is still alive.
        session.prepareTelephoneCall();

        if (activity != null && !activity.isDestroyed()) {
            activity.exitCall();
        }
        dialWithMasking(tel, false);
    }

    public final void callWithForcedHiddenNumber(String tel, @NonNull User user, int errorCode, String title) {
        // The flag is raised only for the synchronous callUser, which reads it while picking the
        // tel type, and its earlier value is restored right after.
        Logger3.error("VoipTeleCallViewModel","onPermissionDenied thus mIsForceHidePhoneNumber=true");
        boolean temp = forceHidePhoneNumber;
        forceHidePhoneNumber = true;
        callUser(tel, user, errorCode, title);
        forceHidePhoneNumber = temp;
    }

    public final void dialWithMasking(String tel, boolean keyPad) {
        // 按设置的长度扩展号码中的逗号停顿
        if(keyPad) {
            // A mask length of 1 or less becomes 3, and a run is capped at 10 commas. With 0,
            // "123,456" becomes "123,,,456"; with 15, each comma becomes ten.
            int len = MaskSettings.getMaskLength();
            len = len <= 1 ? 3 : len;
            if(len > 1) {
                tel = tel.replace(",", ",,,,,,,,,,".substring(0, Math.min(len, 10)));
            }
        }
        dialPhone(tel);
    }

    public final void lookupUserAndCall() {
        final long vid = session.getOtherMemberVid();

        Logger3.debug("VoipTeleCallViewModel","checkAndCall vid=", vid);
        if(0 == vid) {
            return;
        }

        // The lookup is asynchronous, and everything after it runs in the callback, which stops
        // silently on a non-zero error code or an empty result.
        UserManagerProvider.getUserManager().getUserByIdWithConversation(
                new long[]{vid}
                , 0
                , vid
                , new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int errorCode, User[] users) {
                        Logger3.error("VoipTeleCallViewModel"
                                , "checkAndCall onResult errorCode="
                                , errorCode
                                , " users.len="
                                , null == users ? 0 : users.length
                        );
                        if (0 != errorCode) {
                            return;
                        }

                        if (null == users || users.length < 1) {
                            return;
                        }

                        final User user = users[0];
                        String tel = user.getMobilePhone();
                        WeworkMember chat = ConversationManager2.getInstance().getTemp(user);
                        // Both flags are overwritten on every lookup. Hiding is forced when
                        // isNotCurrentUser is false for the user's corp id and either mobile
                        // security mode or the user's mobile filter is on. PSTN-as-contact needs
                        // the only-PSTN setting plus the enterprise check or the fixed corp id.
                        forceHidePhoneNumber = !UserInfo.isNotCurrentUser(user.getInfo().corpid)
                                && (EnterpriseMgrProvider.getInstance().isMobileSecurityMode()
                                || user.isUserMobileFilterModeOn());

                        pstnAsContactEnabled = ((EnterpriseMgrProvider.getInstance().isTencent()
                                || user.getInfo().corpid == 1970325127069343L)
                                && EnterpriseMgrProvider.getInstance().isTencentOnlyPstnAsContactEnable());

                        // A pinned conversation stops the call with the hidden-number message.
                        if (chat.isPinned()) {
                            SS.report(SS.EmCountReportItem.SIGLE_PHONE_ACCESS_HIDENUMBER_CLICK, 1);
                            showToast(StringRes2.phoneNumberHidden);
                            return;
                        }

                        // The call continues only for an external conversation, or for a user not
                        // visible in the department whose conversation is neither admin nor
                        // favorite. Every other case shows the hidden-in-corp message and stops.
                        if (chat.isExternal() || (!VoipUtil.isUserVisibleInDept(user) && !chat.isAdmin() && !chat.isFavorite())) {
                        } else {
                            SS.report(SS.EmCountReportItem.SIGLE_PHONE_ACCESS_HIDENUMBER_CLICK, 1);
                            showToast(StringRes2.phoneNumberHiddenInCorp);
                            return;
                        }

                        // An empty number never dials here. A filtering user's real number is
                        // fetched when online; otherwise a message is shown, and both paths
                        // return.
                        if (StringUtil.isEmpty(tel)) {
                            if(user.isUserMobileFilterModeOn()) { //过滤模式下使用后台接口获取真实手机号
                                if(!NetworkUtil.isNetworkConnected()){
                                    BaseDialogUtil.showSimpleMessageDialog(activity, WwUtil.getString(StringRes2.networkUnavailable)
                                            , null, WwUtil.getString(StringRes2.confirm) , null);
                                } else {
                                    //获取手机号
                                    UserManagerProvider.getUserManager().getUserFieldByField(user.getRemoteId(), 4, 1, new IGetUserByIdCallback2() {
                                        @Override
                                        public void onResult(int errorCode, String msg, User[] users) {
                                            Logger3.debug("VoipTeleCallViewModel","checkAndCall->getUserFieldByField", errorCode, null != users);

                                            // Code 50 is accepted as well as 0 and travels with
                                            // msg into callUser, where a "0000" number with that
                                            // code shows msg instead of calling.
                                            if ((errorCode != 0 && errorCode != 50) || users == null || users.length <= 0 || users[0] == null
                                            ) {
                                                return;
                                            }
                                            String tel = users[0].getMobilePhone();
                                            if(StringUtils3.isBlankString(tel)){
                                                showToast(StringRes2.phoneNumberEmpty);
                                            } else {
                                                //使用隐藏号码呼叫
                                                callWithForcedHiddenNumber(tel,user,errorCode,msg);
                                            }
                                        }
                                    });
                                }
                            }else {
                                SS.report(SS.EmCountReportItem.SIGLE_PHONE_ACCESS_EMPTYNUMBER_CLICK, 1);
                                showToast(StringRes2.phoneNumberEmpty);
                            }
                            return;
                        }

                        // Direct dialing leaves the VoIP call and opens the dialer. Otherwise the
                        // popup flow runs with error code 0, so its "0000" check cannot match on
                        // this path.
                        if(VoipInjector.getVoipInterface().shouldDialDirectly()){
                            checkAndCallTelephone(tel);
                        }
                        else {
                            callUser(tel, user, 0, null);
                        }
                    }
                });
    }

    public final void callUser(String tel,@NonNull User user,int errorCode, String msg) {
        // tel must be non-null; as in checkAndCallTelephone, only the last four characters are
        // logged.
        final int len = tel.length();
        Logger3.error("VoipTeleCallViewModel", "checkAndCall tel last=", tel.substring((len - 4) < 0 ? 0 : (len - 4)));
        // Without PSTN support the VoIP call ends before the popup, except for a "0000" number
        // with code 50, which only shows msg.
        if (!PopupPstnManager.getInstance().isPstnEnabled()) {
            if (errorCode == 50 && "0000".equals(tel)) {
                BaseDialogUtil.showSimpleMessageDialog(activity, msg
                        , null, WwUtil.getString(StringRes2.acknowledge) , null);
                return;
            }
            session.endCall();
        }
        UserInfo info = UserInfo.newUserInfo(user);
        info.mobile = tel;
        // Type 2 is the default; type 4 needs both flags, set by the last lookup or by the
        // forced-hide wrapper.
        int telType = 2;
        if(pstnAsContactEnabled && forceHidePhoneNumber){
            telType = 4;
        }
        // telType is reassigned above, so the listener reads this effectively final copy.
        final int finalTelType = telType;
        PopupPstnManager.getInstance().call(activity, info, new UserSceneType(11, 0L), 0, telType, true, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem item) {
                // Item 5 finishes unless the number is empty or the "0000" case applies. Item 6
                // finishes when the own profile has a mobile or the type is 4. Every other item
                // finishes.
                boolean needFinish = false;
                switch (item.itemId) {
                    case 5:
                        if (errorCode == 50 && "0000".equals(tel)) {
                            BaseDialogUtil.showSimpleMessageDialog(activity, msg
                                    , null, WwUtil.getString(StringRes2.acknowledge) , null);
                        } else {
                            needFinish = !TextUtils.isEmpty(tel);
                        }
                        break;
                    case 6:
                        needFinish = !TextUtils.isEmpty(UserInfo.getUserInfo2(AccountManager.getSelfUser(), null).mobile)
                                || finalTelType == 4;
                        break;
                    default:
                        needFinish = true;
                        break;
                }
                // Finishing ends the session, then leaves through exitCall when the activity
                // allows it and finishes the activity otherwise.
                if (needFinish) {
                    session.endCall();
                    if(activity != null) {
                        if(activity.canExitCall(true)) {
                            activity.exitCall();
                        }else {
                            activity.finish();
                        }
                    }
                }
            }
        });
    }

    public final void refreshUser() {
        // Refreshes the other member with scene 13; the result is only logged.
        final long vid = session.getOtherMemberVid();

        UserManagerProvider.getUserManager().refreshUserByIdWithScene(new long[]{vid}, 13, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                Logger3.error("VoipTeleCallViewModel", "refreshUserByIdWithScene", errorCode);
            }
        });
    }

    public final void showToast(int textResId) {
        // Shows a modal message dialog with a confirm button, not a transient toast.
        BaseDialogUtil.showMessageDialog(activity, WwUtil.getString(textResId)
                , null, WwUtil.getString(StringRes2.confirm), null, null);
    }
}
