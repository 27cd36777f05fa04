/*
 * Static helpers for the call screens and for setting up calls, with process-wide state held in
 * static fields: a UI config cached in memory and saved as JSON, an LRU cache of conversation
 * types, a dimension cache, a weak reference to the overlay-permission dialog and a shared default
 * member. Most helpers read the current session from CallSessionManager and turn its bit flags
 * into titles and status text. Member lists are built in a fixed order: fetchPvMembers checks its
 * inputs and collects conversation member vids, then asks the caller's request for users, converts
 * their vids, and hands them to buildPvMergeMemberList, which reports through MemberListCallback.
 * Statistics are gathered from two config preferences and sent in the background, and they are
 * cleared only after the server answers with error code 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.foundation.model.pb.WwPvmerge;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.multitalk.controller.VoipCallActivity;
import com.tencent.wework.multitalk.data.VoipUIConf;
import com.tencent.wework.permissionutil.IPermission;
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.VidConverter;
import com.tencent.wework.meeting.tencent_meeting.util.StatusCheckUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class VoipUtil {
	/** The user agreed to call over mobile data; later calls start without asking again. */
	public static boolean initialized;

	
	private static final String TAG = "VoipUtil";

	/**
	 * Shared focus listener. When focus is lost for good while the current session is working, it
	 * asks for focus again at once, so the call keeps the audio stream. Any other focus change is
	 * ignored.
	 */
	public static AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			// Only AUDIOFOCUS_LOSS triggers a new request. Transient and duck losses pass through
			// with no action.
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
				if (CallSessionManager.getCurrentSession().isWorking()) {
					VoipUtil.requestAudioFocus2();
				}
			}
		}
	};

	public static boolean voipFlagEnabled = false;

	/**
	 * Asks for AUDIOFOCUS_GAIN on STREAM_MUSIC with the shared listener, so later focus changes
	 * reach that listener. The outcome is only logged, and callers get no result.
	 */
	public static void requestAudioFocus2() {
		AudioManager audioManager = (AudioManager) WwUtil.context.getSystemService(Context.AUDIO_SERVICE);
		boolean succ = (audioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
		LogUtil.info("VoipUtil", "interruptOtherAppAudioStreamMusic succ: ", succ);
	}

	/**
	 * Probes the audio device by setting MODE_NORMAL and reading the mode back. If the read-back
	 * mode is not MODE_NORMAL, the device counts as busy. The saved mode is then put back.
	 */
	public static boolean isAudioDeviceIdle() {

		try {
			AudioManager audioManager = (AudioManager) WwUtil.context.getSystemService(Context.AUDIO_SERVICE);
			
			final int savedMode = audioManager.getMode();
			
			audioManager.setMode(AudioManager.MODE_NORMAL);
			
			final int newMode = audioManager.getMode();
			final boolean isIdle = newMode == AudioManager.MODE_NORMAL;
			
			// Restores the mode found before the probe, so a successful probe leaves the audio
			// mode as it was.
			audioManager.setMode(savedMode);
			
			LogUtil.info(TAG, "isAudioDeviceAvailable: ", isIdle, " model: ", newMode, " savedMode: ", savedMode);
			
			return isIdle;
		} catch (Throwable ex) {
			LogUtil.info(TAG, "isAudioIdle err: ", ex);
		}

		// Reached only after an exception, and then the device counts as idle.
		return true;
	}

	
	/**
	 * In-memory copy of the UI config. getVoipUIConf loads it lazily from confFilePath and returns
	 * the result of clone(), not the cached object itself.
	 */
	public static VoipUIConf uiConf = null;
	public static final String confFilePath = FileUtil.getDataPath("voipui.conf");
	public static VoipUIConf getVoipUIConf() {
		// Loads only while nothing is cached. A missing file or a failed parse leaves uiConf null,
		// so the next call tries the file again.
		if (uiConf == null) {
			try {
				byte[] data = FileUtil.readFileBytesOf(confFilePath);
				if (data != null) {
					uiConf = new Gson().fromJson(StringUtil3.bytesToString(data), VoipUIConf.class);
					return uiConf.clone();
				}
			} catch (Exception e) {
				LogUtil.info(TAG, "getVoipUIConf err:", e.getMessage());
			}
		}
		
		return uiConf == null ? null : uiConf.clone(); 
	}
	
	/**
	 * Writes only a non-null config that is not equal to the cached one, which avoids rewriting
	 * the file when nothing changed. The file is written before the cache is replaced, so an
	 * exception while writing keeps the old cached value.
	 */
	public static void setVoipUIConf(VoipUIConf uiConf) {
		try {
			if (uiConf != null && !uiConf.equals(VoipUtil.uiConf)) {
				LogUtil.info(TAG, "setVoipUIConf old:", VoipUtil.uiConf, ", new:", uiConf);
				FileUtil.writeFileText(confFilePath, new Gson().toJson(uiConf));
				VoipUtil.uiConf = uiConf.clone();
			}
		} catch (Exception e) {
			LogUtil.info(TAG, "setVoipUIConf err:", e.getMessage());
		}
	}
	
    /**
     * Builds the call title from the host's name, cut to 12 characters, and the meeting theme.
     * With a member limit of 0 it uses the hostman member and the host title format. Otherwise it
     * uses the host reference, shows the own-name string when the host is the current user, and
     * fills in a default theme when none is set.
     */
    public static CharSequence getCallTitle() {
		AbstractVoipSdkApi api = CallSessionManager.getCurrentSession();

		String meetingTheme = "";
		String name = "";

		try{

			meetingTheme = api.getMeetingTheme();

			// An empty or null theme stays "", so no theme text appears in the host format. A
			// non-empty theme is first wrapped in the theme format.
			if (TextUtils.isEmpty(meetingTheme)) {
				meetingTheme = "";
			}else{
				meetingTheme = WwUtil.formatString(StringRes2.voip_meeting_theme_format, meetingTheme);
			}
		}catch (Exception e){
			meetingTheme = "";
		}
		
		WwPvmerge.PVMergeMember member = null;
		
		try {
			// A member limit of 0 selects the hostman member; any other value selects the host
			// reference. If getHostRef() returns null, the NullPointerException is caught and
			// member stays null.
			if (api.getMemberLimit() == 0) {
				member = api.getHostmanMember();
			} else {
				member = api.getHostRef().member;
			}
		} catch (NullPointerException e) {
			// no host member yet, a placeholder is used below
		}
		
		// A placeholder with an empty name keeps the truncate call and the format below from
		// seeing a null member.
		if (member == null) {
			member = new WwPvmerge.PVMergeMember();
			member.username = "";
		}
		
		name = StringUtil.truncate(member.username, 12);


		// getMemberLimit() is asked a second time here, so the branch matches the one chosen above
		// only while the limit stays the same.
		if (api.getMemberLimit() == 0) { 
			return WwUtil.formatString(IdMapTables.mapId(StringRes2.voip_host_title_format), name, meetingTheme);
		} else {
			
			if (member.vid == AccountManager.getSelfVid()) {
				name = WwUtil.getString(StringRes2.voip_self_name);
			}

			if (TextUtils.isEmpty(meetingTheme)) {
				meetingTheme = WwUtil.getString(IdMapTables.mapId(StringRes2.voip_default_meeting_theme));
			}
			
			return WwUtil.formatString(StringRes2.voip_title_format, name, meetingTheme);
		}

	}

	/**
	 * Status text for the current call. For a type-five session that is not connected and lacks
	 * flag 67108868, it shows the call title instead. A multi-talk call gets the interrupted or
	 * calling text, chosen by flag 268435456. A one-to-one call names the peer.
	 */
	public static CharSequence getCallStatusText() {
		CharSequence callingHint = "";

		AbstractVoipSdkApi api = CallSessionManager.getCurrentSession();
		int flag = api.getStateFlags();

		if(CallSessionManager.isTypeFive())
		{
			if(!BitFlags.hasFlag(flag, 67108868) && !api.isConnected())
			{
				return getCallTitle();
			}
		}
		
		if (api.isMultiTalkType()) {
			if (BitFlags.hasFlag(flag, 268435456)) {
				callingHint = IdMapTables.getText(StringRes2.voip_multitalk_interrupted);
			} else {
				callingHint = IdMapTables.getText(StringRes2.voip_multitalk_calling);
			}
			
		} else {
			try {
				// The peer is the second entry of getMemberList(true). A list that is too short,
				// an entry of another type, or any other exception falls to the catch, which uses
				// the generic one-to-one text.
				WwPvmerge.PVMergeMember peer = (WwPvmerge.PVMergeMember) api.getMemberList(true).get(1);
				callingHint = WwUtil.formatString(IdMapTables.mapId(StringRes2.voip_calling_member_format), StringUtil.truncate(peer.username, 12));
			} catch (Exception e) {
				if (BitFlags.hasFlag(flag, 268435456)) {
					callingHint = IdMapTables.getText(StringRes2.voip_single_interrupted);
				} else {
					callingHint = IdMapTables.getText(StringRes2.voip_single_calling);
				}
			}
			
		}

		return callingHint;
	}

	/**
	 * Only error codes 14284 and 18921 produce a long toast, worded for a group or a one-to-one
	 * call by the session type. Every other code gives an empty tip, and then no toast is shown.
	 */
	public static void showCallErrorToast(int errCode, boolean ignored) {
		String tip;
		if (errCode != 14284 && errCode != 18921) {
			tip = "";
		} else if (CallSessionManager.getCurrentSession().isMultiTalkType()) {
			tip = WwUtil.getString(StringRes2.voip_group_call_tip);
		} else {
			tip = WwUtil.getString(StringRes2.voip_single_call_tip);
		}
		if (!StringUtil.isEmpty(tip)) {
			ToastUtil2.showToastText(tip, Toast.LENGTH_LONG);
		}
	}

	/**
	 * False for null and for any api that is not a VoipSdkStub; otherwise the stub's own
	 * primary-mode answer.
	 */
	public static boolean isInPrimaryMode(AbstractVoipSdkApi api) {
		if (api == null) {
			return false;
		}
		if (!(api instanceof VoipSdkStub)) {
			return false;
		}
		return ((VoipSdkStub) api).isPrimaryMode();
	}

	/**
	 * A user counts as hidden when the organization display is limited or the user is hidden in
	 * the architecture. A null user, or an exception from DepartmentService, gives false.
	 */
	public static boolean isUserHiddenInOrg(User user) {
		boolean hidden = false;
		if (user != null) {
			try {
				if (!DepartmentService.getDepartmentService().IsLimitDisplayOrganization()
						&& !DepartmentService.getDepartmentService().IsUserHiddenInArch(user)) {
					return hidden;
				}
				hidden = true;
			} catch (Exception e) {
				// treated as not hidden
			}
		}
		return hidden;
	}

	/**
	 * True only for a corp user whose corp id differs from the current account's corp id. A null
	 * member gives false.
	 */
	public static boolean isOtherCorpMember(WeworkMember member) {
		if (member == null) {
			return false;
		}
		return AccountManager.getSelfCorpId() != member.getCorpId() && member.isCorpUser();
	}

	/**
	 * Same guards as isInPrimaryMode: null or non-stub gives false.
	 */
	public static boolean isInSecondaryMode(AbstractVoipSdkApi api) {
		if (api == null) {
			return false;
		}
		if (!(api instanceof VoipSdkStub)) {
			return false;
		}
		return ((VoipSdkStub) api).isSecondaryMode();
	}

	/**
	 * Asks the activity's fragment factory whether the current fragment's class is the
	 * shared-document fragment. Any exception on the way, such as a missing fragment, is logged
	 * and gives false.
	 */
	public static boolean isShareDocMode(VoipCallActivity activity) {
		try {
			return activity.getFragmentFactory().isShareDocFragment(CallStateChecker.classOf(activity.getCurrentFragment()));
		} catch (Exception e) {
			LogUtil.info(TAG, "isShareDocMode err:", e);
			return false;
		}
	}

	/**
	 * Lazily built fallback member with the default name and avatar. getMemberOrDefault returns
	 * this same object every time, so a change to its fields is seen by every later caller.
	 */
	public static WwPvmerge.PVMergeMember selfMember = null;

	/**
	 * Returns the given member unchanged when it is non-null, and the shared fallback otherwise.
	 */
	public static WwPvmerge.PVMergeMember getMemberOrDefault(WwPvmerge.PVMergeMember member) {
		if (member != null) {
			return member;
		}
		if (selfMember == null) {
			selfMember = new WwPvmerge.PVMergeMember();
			selfMember.username = WwUtil.getString(StringRes2.voip_default_member_name);
			
			Resources r = WwUtil.context.getResources();
			// The avatar URL points at the bundled default avatar resource.
			selfMember.headurl = ViewUtil.getResourceUrl(r, ResourceIds30.default_avatar);
		}
		return selfMember;
	}

	/**
	 * The overlay-permission dialog is held weakly, so this static field does not keep the dialog
	 * or its activity alive. requestOverlayPermission sets it, and clearReqPermdialogIfExit clears
	 * it.
	 */
	public static WeakReference<CustomDialog> permDialogRef;
	/**
	 * A target of type 17 whose value is the vid as a decimal string, for example vid 42 gives
	 * "42". The appId is the fixed constant below.
	 */
	public static VoipExtraTarget buildVoipTarget(long vid) {
		VoipExtraTarget target = new VoipExtraTarget();
		target.type = 17;
		target.value = String.valueOf(vid);
		target.appId = "APP_ID_PLACEHOLDER";
		return target;
	}

	/**
	 * The tip resource also decides the media type: showOutCallConfirm treats only
	 * voip_video_call_confirm as video.
	 */
	public static void showAudioCallConfirm(final Activity activity, final long vid, final ResultCallback13<Boolean> callback) {
		showOutCallConfirm(activity, vid, StringRes2.voip_audio_call_confirm, callback);
	}
	public static void showVideoCallConfirm(final Activity activity, final long vid, final ResultCallback13<Boolean> callback){
		showOutCallConfirm(activity, vid, StringRes2.voip_video_call_confirm, callback);
	}

	/**
	 * Shows a non-cancelable confirm dialog. On the positive button it first runs the network and
	 * busy checks of shouldInterruptOutCall. If those pass, it selects session 2 when the xid-user
	 * check holds for the vid and session 1 otherwise, then places the call.
	 */
	public static void showOutCallConfirm(final Activity activity, final long vid, final int tip, final ResultCallback13<Boolean> callback) {
		BaseDialogUtil.showNonCancelableDialog(activity, null, WwUtil.getString(tip), WwUtil.getString(StringRes2.voip_call_confirm_ok), WwUtil.getString(StringRes2.voip_cancel),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							boolean shouldInterruptOutCall = VoipUtil
									.shouldInterruptOutCall(activity);
							if (!shouldInterruptOutCall) {
								// The selection always has two entries: the current user first,
								// then the callee.
								List<Long> selectVids = new ArrayList<Long>();
								selectVids.add(AccountManager.getSelfVid());
								selectVids.add(vid);

								CallSessionManager.selectSession(BaseUser.isWeixinXidUser(vid) ? 2 : 1);
								// With isCaller false and remote control NO, getPvTypeFromCtrl
								// gives pv type 1 for video and 2 for audio.
								CallSessionManager.getCurrentSession().outCall(
										activity,
										vid,
										getPvTypeFromCtrl(false, tip == StringRes2.voip_video_call_confirm, VoipUtil_EmRemoteCtrl.NO),
										false, selectVids);
							}

							// A positive answer is reported as true, or the activity is finished,
							// even when the check above stopped the call and showed its own
							// dialog.
							if(null != callback){
								callback.call(true);
							}else{
								activity.finish();
							}

						} else {
							// On the negative button the activity stays open, and without a
							// callback nothing else happens.
							if(null != callback){
								callback.call(false);
							}
						}
					}

				});
	}

	public static boolean hasOverlayPermission(Activity activity) {
		return IPermission.get().hasWindowOverlayPerm(activity);
	}
	
	/**
	 * On API 23 and later the dialog offers a button that opens the system overlay settings for
	 * this package. Older versions get a dialog with a single OK button. A null activity does
	 * nothing, and the shown dialog is kept in permDialogRef.
	 */
	public static void requestOverlayPermission(final Activity activity, int reqMsgTipResId, final boolean finishWhenClosed) {
		if (activity == null) {
			return;
		}
		
		CustomDialog dlg = (Build.VERSION.SDK_INT >= 23)
				? BaseDialogUtil.showMessageDialog(activity, null, IdMapTables.getText(reqMsgTipResId), WwUtil.getString(StringRes2.voip_overlay_perm_go_settings), WwUtil.getString(StringRes2.voip_overlay_perm_cancel), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// The activity is finished before the settings screen is started from
							// it.
							if (finishWhenClosed) {
								activity.finish();
							}
							
							if (which == DialogInterface.BUTTON_POSITIVE) {
								Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
										Uri.parse("package:" + WwUtil.packageName));
								activity.startActivity(intent);
							}
							
							// In the API 23 branch, member flag 1012 is set on the current session
							// whichever button was pressed.
							CallSessionManager.getCurrentSession().setMemberFlag(1012, true);
							
						} catch (Exception e) {
							LogUtil.info(TAG, "requestWindowOverlayPerm 6.+ err:", e);
						}
					}
				})
				: BaseDialogUtil.showMessageDialog(activity, null, IdMapTables.getText(reqMsgTipResId), WwUtil.getString(StringRes2.voip_overlay_perm_ok), null, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							if (finishWhenClosed) {
								activity.finish();
							}
						} catch (Exception e) {
							LogUtil.info(TAG, "requestWindowOverlayPerm err:", e);
						}
					}
				});
		
		permDialogRef = new WeakReference<CustomDialog>(dlg);
	}

	/**
	 * An empty address and vid 0 turn off the same-target exception, and with a null callback the
	 * dialogs get no listener.
	 */
	public static boolean shouldInterruptOutCall(Activity activity) {
		return shouldInterruptCall(activity, "", 0, null);
	}
	
	/**
	 * Returns true when the call must not go ahead, after showing a dialog where one applies. That
	 * happens when there is no network, or when another call is working. A null activity skips
	 * every check and returns false.
	 */
	public static boolean shouldInterruptCall(final Activity activity,
			String address, long toVid, RecallCallback callback) {
		
		if (activity == null) {
			LogUtil.info(TAG, "shouldExceptionInterruptOutCall true: null context, no check!!!");
			return false;
		}
		
		if (!NetworkUtil.isNetworkConnected()) {
			LogUtil.info(TAG, "shouldExceptionInterruptOutCall true: no conn");
			BaseDialogUtil.showNonCancelableDialog(activity, null,
					WwUtil.getString(StringRes2.voip_no_network), WwUtil.getString(StringRes2.voip_dialog_ok),
					null, callback);
			return true;
		}
		
		AbstractVoipSdkApi defaultStub = VoipSdkStub.defaultStub;
		// The default stub or the ILink instance working counts as busy.
		boolean isBusy = defaultStub.isWorking() || (VoipSdkByILink.INSTANCE.isWorking());
		
		// calling the same target again is not treated as busy
		if (isBusy && toVid != 0 && defaultStub.isSameAddress(address, toVid)) {
			isBusy = false;
		}
		
		// The AppContext instance working counts as busy even when the same-target rule above
		// cleared isBusy.
		if (isBusy || AppContext.DEFAULT_INSTANCE.isWorking()) {
			
			LogUtil.info(TAG, "shouldExceptionInterruptOutCall true: isWorking");
			// Later choices override earlier ones: the phone-in-use tip beats the multi-talk tip,
			// which beats the default busy tip.
			int busyTipResId = IdMapTables.mapId(StringRes2.voip_busy_tip);

			if (CallSessionManager.getCurrentSession().isMultiTalkType()) {
				busyTipResId = IdMapTables.mapId(StringRes2.voip_multitalk_busy_tip);
			}
			
			// The phone-in-use check runs only on the main thread. On other threads it is skipped
			// and the tip is not changed.
			if (ThreadUtil.isMainThread() && StatusCheckUtil.INSTANCE.isPhoneUse()) {
				busyTipResId = IdMapTables.mapId(StringRes2.voip_pstn_busy_tip);
			}

			// With disableBusyDialog set, no dialog appears and the callback is not called, but
			// the call is still reported as interrupted.
			if (!Config2.disableBusyDialog) {
				BaseDialogUtil.showNonCancelableDialog(activity, null, WwUtil.getString(busyTipResId),
					WwUtil.getString(StringRes2.voip_dialog_ok), null, callback);	
			}
			
			return true;
		}
		
		// only probes and logs the audio device state
		isAudioDeviceIdle();
		
		return false;
	}



	/**
	 * LRU cache of at most 5 conversation ids, each mapped to 0 or 1. It holds only results for
	 * the current user's own id or for a found conversation. forceConvType fallbacks are never
	 * cached.
	 */
	public static LruCache<Long, Integer> cache = new LruCache<Long, Integer>(5);
	/**
	 * Conversation ids 0 and 99 return 0 without touching the cache. A cached value is returned
	 * before selfVid is checked, so selfVid and forceConvType do not change a cached answer. For
	 * example, getConvType(5, 5, 1) caches 0, and a later getConvType(7, 5, 1) also returns 0.
	 */
	public static int getConvType(final long selfVid, final long convid, final int forceConvType) {
		int conversationType = 0;

		if ( 0 != convid && 99 != convid ) {
			
			boolean isInternal = false;


			Integer i = cache.get(convid);
			if(null != i){
				return i;
			}

			// Either the given non-zero selfVid or the account's own vid matching the conversation
			// id marks it as the user's own conversation, which has type 0.
			if (0 != selfVid && selfVid == convid ) {
				isInternal = true;
			}else if(AccountManager.getSelfVid() == convid){
				isInternal = true;
			}


			if(isInternal){
				cache.put(convid, 0);
				return 0;
			}

			ConversationItem2 item = ConversationManager2.getInstance().getConversationItemByRemoteId(convid);
			if (item != null) {
				// Only a conversation type of 1 maps to 1; every other type of a found
				// conversation maps to 0.
				if(item.getConversationType() == 1){
					conversationType = 1;
				}

				cache.put(convid, conversationType);
			}else{
				// An unknown conversation falls back to the forced type and is left out of the
				// cache, so it is looked up again next time.
				return forceConvType;
			}

		}

		return conversationType;
	}
	
	/**
	 * Returns null when the user or its UserInfo is missing. A negative pvTypeIfUnknown selects
	 * enforcedPvType, so (-1, 3) gives 3 and (2, 3) gives 2.
	 */
	public static WwPvmerge.PVMergeMember toPVMergeMember (long convid, User u, int pvTypeIfUnknown, int enforcedPvType, boolean enforcedConvType) {
		
		if (u == null) {
			return null;
		}
		
		final UserInfo ui = UserInfo.getUserInfo2(u, null);
		if (ui == null) {
			return null;
		}
		
		WwPvmerge.PVMergeMember ar = new WwPvmerge.PVMergeMember();
		
		ar.vid = u.getSaasVid();
		ar.phonenum = ui.mobile;
		ar.areacode = ui.countryCode;
		ar.pvtype = (pvTypeIfUnknown < 0) ? enforcedPvType : pvTypeIfUnknown;
		ar.username = ui.getDisplayNameDefault(false);
		ar.corpname = getCorpShortName(u);
		ar.headurl = ui.headUrl;
		
		ar.convid = convid;
		ar.convtype = enforcedConvType ? 1 : 0;
		// The value set on the line above serves only as the fallback passed to getConvType.
		ar.convtype = getConvType(ar.vid, ar.convid, ar.convtype);

		ar.corpid = ui.getCorpId3();
		
		LogUtil.debug(TAG, "toPVMergeMemberList()", enforcedConvType, convid, ar.convtype);
		
		return ar;
	}
	
	/**
	 * On failure succ is false, the list is null and err holds the cause. On success err is null.
	 */
	public static interface MemberListCallback {
		void onComplete(boolean succ, WwPvmerge.PVMergeMemberList ar, Throwable err);
	}

	@SuppressLint("ObsoleteSdkInt")
	public static boolean isPreLollipop() {
		// API level 21 is Android 5.0, so this is true only on older releases.
		return Build.VERSION.SDK_INT < 21;
	}

	/**
	 * Copies the list into a member array. A null list throws inside the try, and the method
	 * returns null.
	 */
	public static WwPvmerge.PVMergeMemberList toPVMergeMemberList2(
			List<WwPvmerge.PVMergeMember> memberList) {
		try {
			WwPvmerge.PVMergeMember[] members = memberList.toArray(new WwPvmerge.PVMergeMember[memberList.size()]);
			WwPvmerge.PVMergeMemberList pvMemList = new WwPvmerge.PVMergeMemberList();
			pvMemList.memberList = members;
			return pvMemList;
		} catch (Exception e) {
			LogUtil.info(TAG, "toPVMergeMemberList err: ", e);
		}

		return null;
	}

	/**
	 * Builds one slot per vid, reading users by the same index, so users must hold at least
	 * vids.length entries. A user without UserInfo leaves its slot null. The callback is always
	 * told the build succeeded, even when slots are null.
	 */
	public static void buildPvMergeMemberList(User[] users, long[] vids,
			int[] pvTypes, int enforcedPvType, 
			boolean useConvid, long convid, List<Long> convMembers, WwPvmerge.PVMergeGetServiceProviderInfoRsp rsp, int voipFlag, 
			boolean enforcedConvType, MemberListCallback callback) {
		long selfVid = AccountManager.getSelfVid();
		
		WwPvmerge.PVMergeMember[] memberReps = new WwPvmerge.PVMergeMember[vids.length];

		for (int i = 0; i != vids.length; ++i) {
			UserInfo ui = UserInfo.getUserInfo2(users[i], null);
			if (ui == null) {
				continue;
			}

			WwPvmerge.PVMergeMember ar = new WwPvmerge.PVMergeMember();
			
			ar.vid = users[i].getSaasVid();
			ar.phonenum = ui.mobile;
			ar.areacode = ui.countryCode;
			ar.pvtype = (pvTypes == null) ? enforcedPvType : pvTypes[i];
			ar.username = getDisplayNameForUser(users[i], false);
			ar.corpname = getCorpShortName(users[i]);
			ar.headurl = ui.headUrl;
			
			
			// With useConvid set, every member gets the given conversation id. Otherwise a member
			// whose vid equals a non-zero convid gets the current user's vid instead. Everyone
			// else keeps convid if it is 99 or they appear in convMembers, and gets 0 if not. For
			// example, with convid 42 and member vid 7 not in convMembers, the member gets 0.
			if (useConvid) {
				ar.convid = convid;
			} else if (0 != convid && ar.vid == convid) {
				ar.convid = selfVid;
			} else {
				if (99 != convid && !convMembers.contains(ar.vid)) {
					ar.convid = 0;
				} else {
					ar.convid = convid;
				}
			}
			
			// the provider and the peer take the service provider's display info
			if (rsp != null && voipFlag == 2) {
				// Slot 0 takes the provider's name, corp and avatar, and it is matched by
				// position, not by vid.
				if (i == 0) {
					ar.username = StringUtils3.nullToEmpty(rsp.providerUserName);
					ar.corpname = StringUtils3.nullToEmpty(rsp.providerCorpName);
					ar.headurl = StringUtils3.nullToEmpty(rsp.providerHeadUrl);
				} else if (ar.vid == rsp.peerVid) {
					ar.username =  StringUtils3.nullToEmpty(rsp.peerUserName);
					ar.corpname = StringUtils3.nullToEmpty(rsp.providerCorpName);
					ar.headurl = StringUtils3.nullToEmpty(rsp.peerHeadUrl);
				}
			}

			ar.voipFlag = voipFlag;
			ar.convtype = enforcedConvType ? 1 : 0;
			ar.convtype = getConvType(ar.vid, ar.convid, ar.convtype);
			// The corp id comes from the user's saas corp id here, while toPVMergeMember takes it
			// from UserInfo.
			ar.corpid = users[i].getSaasCorpId();

			LogUtil.debug(TAG, "toPVMergeMemberList()",  enforcedConvType, convid, ar.convtype);
			
			memberReps[i] = ar;
		}
		
		WwPvmerge.PVMergeMemberList reps = new WwPvmerge.PVMergeMemberList();
		reps.memberList = memberReps;
		callback.onComplete(true, reps, null);
	}

	public static ConversationUserFilter createCallBlockedCallback(
			Context context, final int ent) {
		
		// The filter always shows a blocked-call dialog and returns true. An external member, or
		// one with no corp name, gets the generic text. Otherwise the text names the corp. ent
		// picks which string table the ids are mapped through.
		return new ConversationUserFilter() {
			@Override
			public boolean filter(WeworkMember u, boolean isInternal) {
				String corpName = (u != null) ? getCorpShortName(u.getUser()) : null;
				if (!isInternal || StringUtil.isEmpty(corpName)) {
					BaseDialogUtil.showMessageDialog(context, WwUtil.getString(IdMapTables.mapIdForTable(StringRes2.voip_call_blocked, ent)), null,
							WwUtil.getString(StringRes2.voip_dialog_ok), null, null);
				} else {
					BaseDialogUtil.showMessageDialog(context, WwUtil.formatString(IdMapTables.mapIdForTable(StringRes2.voip_call_blocked_corp_format, ent), corpName), null,
							WwUtil.getString(StringRes2.voip_dialog_ok), null, null);
				}
				
				return true;
			}
		};
	}

	/**
	 * ret is 0 on success; any other value, or too few users, makes fetchPvMembers report failure.
	 */
	public static interface UserResultCallback {
		void onResult(int ret, User[] users);
	}

	/**
	 * Lets the caller decide how users are fetched; the request must call cb exactly once for the
	 * member list to be delivered.
	 */
	public static interface UserListRequest {
		void request(final UserResultCallback cb);
	}

	/**
	 * With a null callback or request it returns without reporting anything. Input errors reach
	 * the callback as IllegalArgumentException. Conversation member vids are collected before the
	 * request on the calling thread. The users are converted to saas vids and then built in vid
	 * order.
	 */
	public static void fetchPvMembers(
			final long convid, final boolean useConvid, final int voipFlag, final WwPvmerge.PVMergeGetServiceProviderInfoRsp rsp, final long[] vids, final int[] pvTypes,
			final int enforcedPvType, final boolean enforcedConvType, final MemberListCallback callback, final UserListRequest request) {
		
		if (callback == null || request == null) {
			return;
		}

		if (vids == null || vids.length == 0) {
			callback.onComplete(false, null, new IllegalArgumentException("vids MUST NOT be empty"));
			return;
		}
		
		if (pvTypes != null && vids.length != pvTypes.length) {
			callback.onComplete(false, null, new IllegalArgumentException("vids, pvType MUST have same length"));
			return;
		}
		
		final List<Long> convMembers = getConvMemberVids(convid);
		request.request(new UserResultCallback() {
				@Override
				public void onResult(int ret, final User[] users) {
					// More users than vids are allowed; the extras are ignored because the builder
					// loops over vids.
					if (ret != 0 || users == null || users.length < vids.length) {
						callback.onComplete(false, null, new IllegalArgumentException("GetUserById err:" + ret + " or diff len:" + (users == null ? 0 : users.length)));
						return;
					}
					
					VidConverter.convertVidToSaasForUsers(users,
							saasUsers -> buildPvMergeMemberList(saasUsers, vids, pvTypes, enforcedPvType, useConvid, convid, convMembers, rsp, voipFlag, enforcedConvType, callback));

				}
			});
		
	}

	public static StatisticsPackage getReportData(){

		return buildStatisticsData();

	}

	/**
	 * Unboxes the collection in iteration order. A null collection or a null element throws inside
	 * the try, and then an empty array is returned rather than a partial one.
	 */
	public static long[] toLongArray(Collection<Long> paramc)
	{
		try
		{
			long[] arrayOfLong = new long[paramc.size()];
			Iterator<Long> itor = paramc.iterator();
			for (int i = 0; itor.hasNext(); i++) {
				arrayOfLong[i] = itor.next().longValue();
			}
			return arrayOfLong;
		}
		catch (Exception e)
		{
		}
		return new long[0];
	}

	@NonNull
	public static CharSequence formatDuration(long durationMillis) {
		
		// Negative durations show as zero.
		if (durationMillis < 0) {
			durationMillis = 0;
		}
		
		// Under one hour the result is mm:ss; otherwise it is hh:mm:ss with hours not capped. For
		// example, 125000 ms gives 02:05 and 3725000 ms gives 01:02:05.
		if (durationMillis < 60*60*1000) {
			return String.format("%02d:%02d", durationMillis % (60*60*1000) / (60*1000), durationMillis % (60*1000) / 1000);
	    } else {
	        return String.format("%02d:%02d:%02d", durationMillis / (60*60*1000), durationMillis % (60*60*1000) / (60*1000), durationMillis % (60*1000) / 1000);
	    }
    }
	
	/**
	 * Returns true when the caller must not open the camera. For a close request it turns the
	 * camera off if it is on and returns false. For an open request during a working session it
	 * shows the busy toast and returns true.
	 */
	public static boolean stopCameraOrWarn(boolean isCloseCamera) {
		
		if (isCloseCamera) {
			if (CallSessionManager.getCurrentSession().isCameraOn()) {
				CallSessionManager.getCurrentSession().setCameraEnabled(false);
			}
			return false;
		} else {
			if (CallSessionManager.getCurrentSession().isWorking()) {
				int titleResId = IdMapTables.mapId(StringRes2.voip_camera_busy);
				if (CallSessionManager.getCurrentSession().isMultiTalkType()) {
					titleResId = IdMapTables.mapId(StringRes2.voip_multitalk_camera_busy);
				}
				
				ToastUtil2.showToastRes(titleResId, Toast.LENGTH_SHORT);
				return true;

			}else{
				return false;
			}
		}
	}
	
	/**
	 * Runs after a successful report, so entries are kept until the server accepts them.
	 */
	public static void clearStatistics() {
		
		ConfigFactory.getInstance().getStatisticsCommonConfig().clear();
		ConfigFactory.getInstance().getStatisticsEmergencyConfig().clear();

	}

	/**
	 * The remote-control types take priority: ASK_HELP gives 6 and OFFER_HELP gives 5. Otherwise a
	 * caller gets 3 for video and 4 for audio, and a callee gets 1 for video and 2 for audio. For
	 * example, (true, false, NO) gives 4.
	 */
	public static int getPvTypeFromCtrl(boolean isCaller, boolean isVideo, VoipUtil_EmRemoteCtrl pkg) {
		
		if (VoipUtil_EmRemoteCtrl.NO != pkg) {
			switch (pkg) {
				case ASK_HELP:
					return 6;
				case OFFER_HELP:
					return 5;
				default:
					break;
			}
		}
		if (isCaller) {
			return isVideo ? 3 : 4;
		}
		return isVideo ? 1 : 2;
	}


	/**
	 * Acts only when BitFlags.hasFlag reports mask 134279184 in the session state and the weak
	 * reference still holds a dialog.
	 */
	public static void clearReqPermdialogIfExit() {
		
		boolean isExit = BitFlags.hasFlag(CallSessionManager.getCurrentSession().getStateFlags(), 134279184);

		if (!isExit) return;
		if (permDialogRef == null) return;
		if (permDialogRef.get() == null) return;
		
		try {
			CustomDialog mReqPermDialog = permDialogRef.get();
			// The reference is cleared before dismissing, and also when the dialog is no longer
			// showing.
			permDialogRef = null;
			
			if (mReqPermDialog.isShowing()) {
				mReqPermDialog.dismiss();
			}
			
			LogUtil.info(TAG, "clearReqPermdialogIfExit, isExit=", isExit, " isWorking=", CallSessionManager.getCurrentSession().isWorking());
		} catch (Exception e) {
		
		}
	}

	/**
	 * Self member with pv type 1 and the short corp name of the current account. Returns null when
	 * there is no self user or no UserInfo. The conversation type comes from getConvType, with the
	 * forced type as the fallback.
	 */
	public static WwPvmerge.PVMergeMember buildMyMemberInfo(final boolean enforcedConvType, final long convid){
		User mSelfU =  AccountManager.getSelfUser();
		if(mSelfU == null){
			return null;
		}
		final UserInfo ui = UserInfo.getUserInfo2(mSelfU, null);
		if (ui == null) {
			return null;
		}
		WwPvmerge.PVMergeMember member = new WwPvmerge.PVMergeMember();
		member.vid = mSelfU.getSaasVid();
		member.phonenum = ui.mobile;
		member.areacode = ui.countryCode;
		member.pvtype = 1;
		member.username = ui.getDisplayNameDefault(false);
		member.corpname = getSelfCorpShortName();
		member.headurl = ui.headUrl;

		member.convid = convid;
		member.convtype = enforcedConvType?1:0;
		member.convtype = getConvType(member.vid, member.convid, enforcedConvType?1:0);
		return member;
	}

	/** The member, set to the conversation of that id. */
	public static WwPvmerge.PVMergeMember withConvId(WwPvmerge.PVMergeMember member, long convId) {
		member.convid = convId;
		return member;
	}

	/** The pv-merge member that names a conversation: the vid with the conversation's id and type. */
	public static WwPvmerge.PVMergeMember buildKey(final long vid, final long convid, final int convtype) {
		WwPvmerge.PVMergeMember member = new WwPvmerge.PVMergeMember();
		member.vid = vid;
		member.convid = convid;
		member.convtype = convtype;
		return member;
	}

	/**
	 * Only a one-to-one call gets a bundle. It returns null when vids is null or has more than two
	 * entries, or when the key is missing or not the current user. For example, {self, 8} targets
	 * 8, while {8, 9} gives null. If every vid is the current user, selectedVid stays 0 and the
	 * target is vid 0.
	 */
	public static VoipExtraBundle buildExtraBundle(final long[] vids, WwPvmerge.PVMergeMember mSelfConversationKey) {
		if(vids == null || vids.length > 2 || null == mSelfConversationKey){
			return null;
		}
		final long selfVid = AccountManager.getSelfVid();
		if(selfVid != mSelfConversationKey.vid){
			return null;
		}

		long selectedVid = 0;
		boolean isMulti = false;
		for(long vid : vids){
			if(selfVid != vid){
				// A second non-self vid means more than one other party.
				if(selectedVid != 0){
					isMulti = true;
					break;
				}
				selectedVid = vid;
			}
		}

		// only a one-to-one call gets an extra bundle
		if(isMulti){
			return null;
		}

		VoipExtraBundle bundle = new VoipExtraBundle();
		bundle.targets = new VoipExtraTarget[]{buildVoipTarget(selectedVid)};
		bundle.selfInfo = mSelfConversationKey;
		LogUtil.info(TAG, "build WwVoipExtraBundle my vid=", mSelfConversationKey.vid, " other=", selectedVid);

		return bundle;
	}

	public static int ilinkVoiceArchiveFlag = 0;
	/**
	 * The flag is read from system info "disable_ilink_voice_archive" in a main-thread task.
	 * Archiving counts as enabled while the stored flag is 0.
	 */
	public static boolean isVoiceArchiveEnabled() {
		try {
			ThreadUtil.runOnMainThread(() -> ilinkVoiceArchiveFlag = EnterpriseMgrProvider.get().getSystemInfo("disable_ilink_voice_archive"));
		} catch (Exception e) {
			LogUtil.debug(TAG, "enableILinkVoiceArchive,e:", e);
		}
		return ilinkVoiceArchiveFlag == 0;
	}

	/**
	 * Returns the creator's name through the callback. It gives "" for a null message and null
	 * when the current user is the creator. A name found in the message's member list is used
	 * directly. Otherwise the creator is fetched with scene 13, and the answer arrives on the main
	 * thread, with "" on any failure.
	 */
	public static void getCreatorName(WwPvmerge.PVMergeCreateMsg msg, final ResultCallback13<CharSequence> callback) {
		if (callback == null) {
			return;
		}

		if (msg == null) {
			callback.call("");
			return;
		}

		if (AccountManager.getSelfVid() == msg.createvid) {
			callback.call(null);
			return;
		}

		WwPvmerge.PVMergeMember[] memlist = msg.memlist;

		// take the creator's name from the current member list if present
		if (memlist != null && memlist.length > 0) {
			for (WwPvmerge.PVMergeMember member : memlist) {
				if (member == null) {
					continue;
				}

				// Found members are named with the formatter's second argument true, while fetched
				// users use getDisplayNameDefault(false), so the two paths can word the name
				// differently.
				if (member.vid == msg.createvid) {
					CharSequence nickname = VideoTileHolder.NameFormatter.format(member, true);
					callback.call(nickname);
					return;
				}
			}
		}

		long[] requestVids = {msg.createvid};
		UserManagerProvider.getUserManager().getUserByIdWithScene(requestVids, 13, 0L, new IGetUserByIdCallback() {

			@Override
			public void onResult(final int ret, final User[] result) {
				// Only the fetch path moves to the main thread. The earlier returns call back on
				// the caller's thread.
				ThreadUtil.runOnMainThread(new Runnable() {

					@Override
					public void run() {
						if (ret != 0 || result == null || result.length < 1) {
							callback.call("");
							return;
						}

						UserInfo ui = null;
						for (int i=0; i != result.length; i++) {
							ui = UserInfo.getUserInfo2(result[i], null);
							if (ui == null) {
								break;
							}
						}

						if (ui != null) {
							callback.call(ui.getDisplayNameDefault(false));
						} else {
							callback.call("");
						}
					}
				});
			}
		});
	}

	/**
	 * Prefers the masked short corp name and uses the masked full name when the short one is
	 * empty. A null result becomes "", so callers never get null.
	 */
	public static String getCorpShortName(User user) {
		String corpShortName = EnterpriseMgrProvider.get().getMaskedCorpShortName(user);
		if (StringUtil.isEmpty(corpShortName)) {
			corpShortName = EnterpriseMgrProvider.get().getMaskedCorpFullName(user);
		}

		if (corpShortName == null) {
			return "";
		}

		return corpShortName;
	}

	public static String getSelfCorpShortName() {
		return getCorpShortName(AccountManager.getSelfUser());
	}

	public static boolean isTypeOne(int convType) {
		return convType == 1;
	}

	public static boolean isTypeTwo(int convType) {
		return convType == 2;
	}

	public static boolean isTypeThreeOrFour(int convType) {
		return convType == 3
				|| convType == 4;
	}

	/** A multi-talk invite: 3 (video) or 4 (voice). */
	public static boolean isMultiTalkInviteType(int inviteType) {
		return isTypeThreeOrFour(inviteType);
	}

	public static boolean isTypeOneOrThree(int convType) {
		return convType == 3
				|| convType == 1;
	}

	/** isTypeOneOrThree under the name its callers use. */
	public static boolean isVideoType(int convType) {
		return isTypeOneOrThree(convType);
	}

	/**
	 * Self member for a conversation. The conversation id is kept when it is 99 or when the self
	 * vid appears in the list of the account vid plus the conversation's member uids; otherwise it
	 * becomes 0. The given type is stored as it is, with no cache lookup.
	 */
	public static WwPvmerge.PVMergeMember buildConvMemberInfo(final int enforcedConvType, final long convid){
		User mSelfU =  AccountManager.getSelfUser();
		if(mSelfU == null){
			return null;
		}
		final UserInfo ui = UserInfo.getUserInfo2(mSelfU, null);
		if (ui == null) {
			return null;
		}

		List<Long> convMembers = new ArrayList<>();
		convMembers.add(AccountManager.getSelfVid());

		ConversationItem2 conv = ConversationManager2.getInstance().getConversationItemByRemoteId(convid);
		if (conv != null) {
			Set<ConversationMember> list_mem = ConversationManager2.getInstance().getConversationMemberList(conv.getId());
			if (list_mem != null) {
				for (ConversationMember mem : list_mem)
					convMembers.add(mem.getUid());
			}
		}

		WwPvmerge.PVMergeMember member = new WwPvmerge.PVMergeMember();

		member.vid = mSelfU.getSaasVid();
		member.phonenum = ui.mobile;
		member.areacode = ui.countryCode;
		member.pvtype = 1;
		member.username = ui.getDisplayNameDefault(false);
		member.corpname = getSelfCorpShortName();
		member.headurl = ui.headUrl;

		if (99 != convid && !convMembers.contains(member.vid)) {
			member.convid = 0;
		} else {
			member.convid = convid;
		}

		member.convtype = enforcedConvType;

		return member;
	}

	/**
	 * Common entries are read as ints and emergency entries as strings. Returns null when neither
	 * store yields an item.
	 */
	public static StatisticsPackage buildStatisticsData() {

		ArrayList<StatisticsItem> stcData = new ArrayList<>();
		collectStatisticsEntries(stcData, ConfigFactory.getInstance().getStatisticsCommonConfig(), true);
		collectStatisticsEntries(stcData, ConfigFactory.getInstance().getStatisticsEmergencyConfig(), false);

		if (stcData.size() > 0) {
			StatisticsPackage mPackage = new StatisticsPackage();
			StatisticsItem[] arr = new StatisticsItem[stcData.size()];
			stcData.toArray(arr);
			mPackage.items = arr;
			return mPackage;
		}

		return null;
	}

	/**
	 * Keys have the form "category---dimension", and anything after a second separator is ignored.
	 * A value holds entries separated by "---". An entry of the form "x%detail" is cut to
	 * "detail", and each item's detail becomes "dimension%detail". For example, key "call---mic"
	 * with value "a%3---5" gives ("call", "mic%3") and ("call", "mic%5").
	 */
	public static void collectStatisticsEntries(ArrayList<StatisticsItem> outList, ConfigPreference pref, boolean isIntType) {
		Set<String> keySet = pref.getKeys();
		// One buffer is reused for every item and reset before each one.
		StringBuffer tempBuf = new StringBuffer();

		for (String primaryKey : keySet) {
			String[] categorySplit = primaryKey.split("---");
			if (categorySplit.length < 2) {
				continue;
			}

			String category = categorySplit[0];
			String dimension = categorySplit[1];

			String storedValue;
			if (isIntType) {
				int intVal = pref.getInt(primaryKey, -1);
				// -1 is the default for a missing key, so a stored -1 is skipped too.
				if (intVal == -1) {
					continue;
				}
				storedValue = String.valueOf(intVal);
			} else {
				storedValue = pref.getString(primaryKey);
			}

			if (storedValue == null || storedValue.length() == 0) {
				continue;
			}

			String[] entrySplit = storedValue.split("---");
			if (entrySplit == null || entrySplit.length == 0) {
				continue;
			}

			for (String detailEntry : entrySplit) {
				if (detailEntry == null || detailEntry.length() == 0) {
					continue;
				}

				String[] subParts = detailEntry.split("%");
				// Only an entry with exactly one "%" is cut. An entry with more than one "%" is
				// kept whole.
				if (subParts.length == 2) {
					detailEntry = subParts[1];
				}

				StatisticsItem stcEntry = new StatisticsItem();
				stcEntry.category = category;

				tempBuf.setLength(0);
				tempBuf.append(dimension);
				tempBuf.append("%");
				tempBuf.append(detailEntry);
				stcEntry.detail = tempBuf.toString();

				outList.add(stcEntry);
			}
		}
	}


	/**
	 * Does nothing without a network. Otherwise it builds the package in the background and sends
	 * it as command 31.
	 */
	public static void reportStatistics() {

		if (!NetworkUtil.isNetworkConnected()) {
			return;
		}

		ThreadUtil.runInBackground(new Runnable() {

			@Override
			public void run() {
				final StatisticsPackage mPackage = getReportData();

				if (mPackage == null) {
					return;
				}

				LogUtil.info("yunying", "reportStatisticsData");

				CommandSender.getInstance().sendRequest(new CmdReceiver() {
					@Override
					public void onCommandResult(String cmd, int requestId, int errCode, byte[] body) {
						if ("CsCmd.Cmd_CSClientReportReq".equals(cmd)) {
							// Data is cleared only on error code 0, so after a failed send it
							// stays for the next report.
							if (errCode == 0) {
								clearStatistics();
							}

							LogUtil.info("yunying", "reportStatisticsData isCommonData: "
									+ " errCode: " + errCode);
						}
					}
				}, 31, "CsCmd.Cmd_CSClientReportReq", mPackage);
			}
		});
	}

	/**
	 * Float values cached by resource id, including the default stored after a failed lookup. A
	 * later call for that id returns the first default even if it passes a different one.
	 */
	public static SparseArray<Float> dimenCache = new SparseArray<>();
	public static float getDimensionFloat(int id, float defVal) {
		Float cacheVal = dimenCache.get(id);
		if (cacheVal != null) {
			return cacheVal.floatValue();
		}

		try {
			TypedValue outValue = new TypedValue();
			// Resolves references before reading, so a value that points to another resource
			// yields the final float.
			WwUtil.getAppResources().getValue(id, outValue, true);
			float ret = outValue.getFloat();
			dimenCache.put(id, ret);
			return ret;
		} catch (Throwable e) {
			dimenCache.put(id, defVal);
			return defVal;
		}
	}

	/**
	 * The account's own vid comes first, followed by every member uid of the conversation. An
	 * unknown conversation gives a list holding only the own vid.
	 */
	public static List<Long> getConvMemberVids(long conversationId) {
		List<Long> convMembers= new ArrayList<>();
		convMembers.add(AccountManager.getSelfVid());
		ConversationItem2 conv = ConversationManager2.getInstance().getConversationItemByRemoteId(conversationId);
		if (conv != null) {
			Set<ConversationMember> list_mem = ConversationManager2.getInstance().getConversationMemberList(conv.getId());
			if (list_mem != null) {
				for (ConversationMember mem : list_mem)
					convMembers.add(mem.getUid());
			}
		}

		return convMembers;
	}

	/**
	 * External members show their real name when it is non-empty, and everyone else shows the
	 * display name. With withCorp set, an external member with a corp name becomes "Name - Corp".
	 */
	public static String getDisplayNameForUser(User user, boolean withCorp) {
		WeworkMember wwTemp = ConversationManager2.getInstance().getTemp(user);
		String nickname = wwTemp.isExternal() ?
				user.getRealName() : null;
		if(StringUtil.isEmpty(nickname)){
			nickname = user.getDisplayName();
		}

		if(withCorp && wwTemp.isExternal()) {
			String corp = getCorpShortName(user);
			if (!StringUtil.isEmpty(corp)) {
				nickname = String.format("%1$s - %2$s", nickname, corp);
			}
		}
		return nickname;
	}
	/**
	 * Type-five and legacy default sessions use the meeting member limit. Other sessions use the
	 * corp's voipmaxsize when it is positive, and 9 otherwise. Any exception also gives 9.
	 */
	public static int getMaxVoipSize() {
		try {
			if (CallSessionManager.isTypeFive()) {
				int maxVoipSize = MeetingLimits.getMaxMembers();
				LogUtil.debug(TAG, "getVoipMaxSize VOIP_MEETING_MAX_MEMBERS ", maxVoipSize);
				return maxVoipSize;
			} else if (CallSessionManager.isDefaultSessionLegacy()) {
				int maxVoipSize = MeetingLimits.getMaxMembers();
				LogUtil.debug(TAG, "getVoipMaxSize isVoipSdkapiNull ", maxVoipSize);
				return maxVoipSize;
			} else {
				int voipmaxsize = EnterpriseMgrProvider.get().getCurrentCorpInfo().voipmaxsize;
				if (voipmaxsize > 0) {
					LogUtil.debug(TAG, "getVoipMaxSize voipmaxsize ", voipmaxsize);
					return voipmaxsize;
				} else {
					LogUtil.debug(TAG, "getVoipMaxSize VOIP_SELECT_DEFAULT_COUNT ", 9);
					return 9;
				}
			}
		} catch (Exception e) {
			LogUtil.info(TAG, "getVoipMaxSize exception VOIP_SELECT_DEFAULT_COUNT ", 9, e);
			return 9;
		}
	}

    public static CharSequence getStatusText(int memberFlag ){
        // For an ILink call, states 14601 and 14286 both show the in-call text. Other states fall
        // through to the checks below, and an exception shows the state error text.
        if(CallSessionManager.getCurrentSession().isILinkCall()) {
            try{
                int state = CallSessionManager.getCurrentSession().getILinkCallInfo().getState();
                if(14601 == state){
                    return WwUtil.getString(StringRes2.voip_ilink_in_call);
                } else if(14286 == state){
                    return WwUtil.getString(StringRes2.voip_ilink_in_call);
                }
            }catch (Exception e){
                return WwUtil.getString(StringRes2.voip_ilink_state_error);
            }
        }

        // A room count of -20001 shows the remote-broadcast text with flag 16777216 and the
        // connecting text without it.
        if(CallSessionManager.getCurrentSession().getCurrentRoomCount() == -20001){
            if(BitFlags.hasFlag(memberFlag, 16777216)) {
                return WwUtil.getString(StringRes2.voip_status_remote_broadcast);
            } else {
                return WwUtil.getString(StringRes2.voip_status_connecting);
            }
        }


        if(BitFlags.hasFlag(memberFlag, 16777216)) {
            // With flag 16777216, the session's getMaxMembers value is matched against known
            // negative codes, each with its own text. Any other value gives the line default.
            int maxMembers = CallSessionManager.getCurrentSession().getMaxMembers();
            switch (maxMembers) {
                case -4017:
                    return WwUtil.getString(StringRes2.voip_status_err_4017);
                case -4016:
                    return WwUtil.getString(StringRes2.voip_status_err_4016);
                case -4015:
                    return WwUtil.getString(StringRes2.voip_status_err_4015);
                case -4014:
                    return WwUtil.getString(StringRes2.voip_status_err_4014);
                case -9040:
                    return WwUtil.getString(StringRes2.voip_status_err_9040);
            }
            return WwUtil.getString(StringRes2.voip_status_line_default);
        }


        return WwUtil.getString(StringRes2.voip_status_default);
    }


    /**
     * Status for one member's flags, where the first matching check wins. Flag 1073741824 shows
     * the start time. Without flag 16 the result is null. Flag 32768 delegates to getStatusText.
     * Flag 16777216 and then 33554432 choose the wording, and with neither the start time is
     * shown.
     */
    public static CharSequence getStatusTextWithFlags(int memberFlag, int voipFlag, CharSequence startTime){

        if(BitFlags.hasFlag(memberFlag, 1073741824))
        {
            return startTime;
        }

        if(BitFlags.hasFlag(memberFlag, 16)){

            if(BitFlags.hasFlag(memberFlag, 32768)){
                return getStatusText(memberFlag);
            }

            if(BitFlags.hasFlag(memberFlag, 16777216)){

                // voipFlag 34 chooses the video wording; without it, the broadcast flag 134217728
                // and then flag 16384 are checked first.
                if (!BitFlags.hasFlag(voipFlag, 34)) {
                    if (BitFlags.hasFlag(memberFlag, 134217728)){
                        return WwUtil.getString(StringRes2.voip_status_remote_broadcast);
                    }else if(BitFlags.hasFlag(memberFlag, 16384)){
                        return WwUtil.getString(StringRes2.voip_group_call_tip);
                    }else{
                        return WwUtil.getString(StringRes2.voip_status_video_group);
                    }
                }else{
                    if(BitFlags.hasFlag(memberFlag, 134217728)){
                        return WwUtil.getString(StringRes2.voip_status_video_broadcast);
                    }else{
                        return WwUtil.getString(StringRes2.voip_status_video_call);
                    }
                }

            }else if(BitFlags.hasFlag(memberFlag, 33554432)){

                // Flag 8192 is checked before 4096, so a member with both gets the 8192 text.
                if(BitFlags.hasFlag(memberFlag, 8192)){
                    return WwUtil.getString(StringRes2.voip_status_flag8192);
                }else if(BitFlags.hasFlag(memberFlag, 4096)){
                    return WwUtil.getString(StringRes2.voip_status_flag4096);
                }

                // Member flag 4 switches this branch to the video texts.
                if(!BitFlags.hasFlag(memberFlag, 4)){
                    if(BitFlags.hasFlag(memberFlag, 134217728)){
                        return WwUtil.getString(StringRes2.voip_status_voice_broadcast);
                    }else if(BitFlags.hasFlag(memberFlag, 16384)){
                        return WwUtil.getString(StringRes2.voip_group_call_tip);
                    }else{
                        return WwUtil.getString(StringRes2.voip_status_connecting);
                    }
                }else{
                    if(BitFlags.hasFlag(memberFlag, 134217728)){
                        return WwUtil.getString(StringRes2.voip_status_video_broadcast);
                    }else{
                        return WwUtil.getString(StringRes2.voip_status_video_call);
                    }
                }
            }else{
                return startTime;
            }
        }

        return null;
    }

    /**
     * The same decision tree as getStatusTextWithFlags, but with enterprise wording. The _ext
     * strings are used when the session has an outside contact.
     */
    public static CharSequence getStatusTextWithCorp(int memberFlag , int voipFlag ,CharSequence startTime){
        if(BitFlags.hasFlag(memberFlag, 1073741824))
        {
            return startTime;
        }


        boolean isExt = CallSessionManager.getCurrentSession().hasOutContact();

        if(BitFlags.hasFlag(memberFlag, 16)){

            if(BitFlags.hasFlag(memberFlag, 32768)){
                return getStatusText(memberFlag);
            }

            if(BitFlags.hasFlag(memberFlag, 16777216)){

                // Without voipFlag 34, the checks run in this order: member 16384, voip 256, voip
                // 512, member broadcast 134217728, voip 2048, then voip 4096, with the corp
                // default last.
                if (!BitFlags.hasFlag(voipFlag, 34)) {
                    if (BitFlags.hasFlag(memberFlag, 16384)){
                        return WwUtil.getString(StringRes2.voip_single_call_tip);
                    }else if(BitFlags.hasFlag(voipFlag, 256)){
                        return WwUtil.getString(StringRes2.voip_status_corp_flag256);
                    }else if(BitFlags.hasFlag(voipFlag, 512)){
                        return WwUtil.getString(isExt?StringRes2.voip_status_corp_flag512_ext:StringRes2.voip_status_corp_flag512);
                    }else if(BitFlags.hasFlag(memberFlag, 134217728)){
                        return WwUtil.getString(StringRes2.voip_status_remote_broadcast);
                    }else if(BitFlags.hasFlag(voipFlag, 2048)){
                        return WwUtil.getString(isExt?StringRes2.voip_status_corp_flag2048_ext:StringRes2.voip_status_corp_flag2048);
                    }else if(BitFlags.hasFlag(voipFlag, 4096)){
                        return WwUtil.getString(isExt?StringRes2.voip_status_corp_flag4096_ext:StringRes2.voip_status_corp_flag4096);
                    }else{
                        return WwUtil.getString(isExt?StringRes2.voip_status_corp_default_ext:StringRes2.voip_status_corp_default);
                    }
                }else{
                    if(BitFlags.hasFlag(voipFlag, 512)){
                        return WwUtil.getString(StringRes2.voip_status_corp_channel_flag512);
                    }else if(BitFlags.hasFlag(memberFlag, 134217728)){
                        return WwUtil.getString(StringRes2.voip_status_video_broadcast);
                    }else{
                        return WwUtil.getString(StringRes2.voip_status_video_call);
                    }
                }

            }else if(BitFlags.hasFlag(memberFlag, 33554432)){

                if(BitFlags.hasFlag(memberFlag, 8192)){
                    return WwUtil.getString(StringRes2.voip_status_flag8192);
                }else if(BitFlags.hasFlag(memberFlag, 4096)){
                    return WwUtil.getString(StringRes2.voip_status_flag4096);
                }

                if(!BitFlags.hasFlag(memberFlag, 4)){
                    if(BitFlags.hasFlag(memberFlag, 134217728)){
                        return WwUtil.getString(StringRes2.voip_status_voice_broadcast);
                    }else if(BitFlags.hasFlag(memberFlag, 16384)){
                        return WwUtil.getString(StringRes2.voip_single_call_tip);
                    }else{
                        return WwUtil.getString(StringRes2.voip_status_connecting);
                    }
                }else{
                    // voipFlag 512 takes the channel text before the broadcast and video texts.
                    if(BitFlags.hasFlag(voipFlag, 512)){
                        return WwUtil.getString(StringRes2.voip_status_corp_channel_flag512);
                    }else if(BitFlags.hasFlag(memberFlag, 134217728)){
                        return WwUtil.getString(StringRes2.voip_status_video_broadcast);
                    }else{
                        return WwUtil.getString(StringRes2.voip_status_video_call);
                    }
                }
            }else{
                return startTime;
            }
        }

        return null;
    }

	/** The user keeps the phone number from colleagues (info item 4194304 hidden). */
	public static boolean isPhoneProtected(User user) {
		return user != null && user.isInfoItemHide(4194304);
	}

	/** The user's contact details are shown to colleagues (info item 4194304 is not hidden). */
	public static boolean isUserVisibleInDept(User user) {
		return user != null && !user.isInfoItemHide(4194304);
	}

	/** A session in which a document is shared. */
	public static boolean isShareDocSession(AbstractVoipSdkApi api) {
		return api != null && api.isDocSharing();
	}

	/** A session of an enterprise room. */
	public static boolean isCorpVoipSession(AbstractVoipSdkApi api) {
		return api != null && api.isCorpMode();
	}

	/** An external member who is another enterprise's user (not a user of the messenger). */
	public static boolean isExternalCorpUser(WeworkMember member) {
		return member != null && member.isExternal() && member.isCorpUser();
	}


    /** The call's own record of the member (its latest name and avatar), else the member as given. */
    public static WwPvmerge.PVMergeMember resolveMember(WwPvmerge.PVMergeMember member) {
        if (member == null) {
            return null;
        }
        // The session's own member for this vid is preferred. The given member is returned only
        // when the session has none.
        WwPvmerge.PVMergeMember known = CallSessionManager.get().getMember(member.vid);
        return known != null ? known : member;
    }
}
