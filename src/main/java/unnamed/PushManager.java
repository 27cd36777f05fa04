/*
 * Handles push messages and push-token updates. registerCallbacks installs a DiskSyncTask
 * listener: every incoming message triggers a conversation sync, and messages of type 1 are also
 * decoded on a background executor. There, a logout payload forces logout, payloads for another
 * vid are dropped, and the rest open the matching screen. Token updates reach the department
 * service on the same executor only while logged in.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.weworklocal.foundation.logic.Application;

import org.json.JSONObject;

public class PushManager
{
	public static void updateToken(String token, DiskSyncTask.Listener.TokenCallback callback) {
		uploadToken(token, callback);
	}

	public static void handleMessge(String msg, int notifyId, int type) {
		resolvePushData(msg, notifyId, type);
	}

	/**
	 * True only when vid equals FeatureSwitch's current vid.
	 */
	public static boolean isPushVid(long vid) {
		return PushManager.isCurrentVid(vid);
	}

	public static void resolvePushData(final String msg, final int notifyId, final int type) {
		TaskExecutor2.execute(new Runnable() {
			@Override
			public void run() {
				try {

					Logger7.log(4, "WwPushManager", "handleMessge, msg: " + msg + ", notifyId: " + notifyId + ", type: " + type);

					if (TextUtils.isEmpty(msg)) {
						Logger7.log(5, "WwPushManager", "handleMessge, msg is empty!");
						return;
					}

					// Any parse or lookup failure, including a missing or non-string id, ends in
					// the catch below and is only logged.
					final JSONObject object = new JSONObject(msg);
					final String logoutMsg = object.optString("logout");
					// A logout entry takes precedence over everything else, even when not logged
					// in: the profile is logged out and the login screen opens with the message as
					// an extra.
					if (!TextUtils.isEmpty(logoutMsg)) {
						Logger7.log(5, "WwPushManager", "handleMessge kickout, push: " + logoutMsg + ", dialog: " + logoutMsg);
						EnterpriseMgrProvider.getInstance().logoutCurrentProfile();

						WwUtil.startActivity(ActivityStackManager2.getInstance().getLoginIntent(WwUtil.appContext, true, WwUtil.getCurrentUserInfo()).putExtra("extra_kick_logout_msg", logoutMsg));

						return;
					}
					if (!FeatureSwitch.isLoggedIn()) {
						Logger7.log(5, "WwPushManager", "handleMessge, has not logined, abort to resolve!");
						return;
					}
					// The id must be a JSON string holding a decimal long; a numeric JSON value
					// fails the cast.
					final long longValue = Long.valueOf((String)object.get("id"));
					// Accepted when the id matches either getVid or the current vid; with vid 100
					// and current vid 200, an id of 300 is dropped.
					if (longValue != FeatureSwitch.getVid() && !isPushVid(longValue)) {
						Logger7.log(5, "WwPushManager", "handleMessge, not same vid, expected: " + FeatureSwitch.getVid() + ", or : " + FeatureSwitch.getCurrentVid() + ", got: " + longValue);
						return;
					}
					final String optString = object.optString("value");
					if (TextUtils.isEmpty(optString)) {
						Logger7.log(5, "WwPushManager", "handleMessge value is empty, start main activity");
						WwUtil.startActivity(ActivityStackManager2.getInstance().getMainActivityIntent(false, false));
						return;
					}
					byte[] decode = Base64.decode(optString, 0);
					NotificationInfo parsePushInfo;
					// Payloads for the current vid are parsed by NotificationParser; those
					// matching only getVid are parsed by Application.
					if (isPushVid(longValue)) {
						parsePushInfo = new NotificationInfo(NotificationParser.getInstance().parseMsgPushData(decode));
					}
					else {
						parsePushInfo = Application.getInstance().parseMsgPushData(decode);
					}
					// When no intent is found for the notification, the main screen opens instead.
					Intent intent = ConversationManager2.getInstance().getPushManagerIntent(parsePushInfo);
					if (intent == null) {
						Logger7.log(5, "WwPushManager", "handleMessge intent is null! try main activity");
						intent = ActivityStackManager2.getInstance().getMainActivityIntent(false, false);
					}
					WwUtil.startActivity(intent);
				}
				catch (Exception ex) {
					Logger7.logError(5, "WwPushManager", "handlePushData failed", ex);
				}
			}
		});
	}

	public static void registerCallbacks() {
		DiskSyncTask.setListener(new DiskSyncTask.Listener() {
			@Override
			public void onHandleMessage(String msg, int notifyId, int type) {
				Logger7.log(4, "WwPushManager", "onHandleMessage, msg: " + msg + ", notifyId: " + notifyId + ", type: " + type);
				PushManager.syncConversations();
				// Every message syncs conversations, but only type 1 marks the splash as shown and
				// is decoded.
				if (type == 1) {
					ActivityStackManager2.getInstance().setAppSplashShowed();
					PushManager.handleMessge(msg, notifyId, type);
				}
			}

			@Override
			public void onUpdateToken(String token, DiskSyncTask.Listener.TokenCallback callback) {
				Logger7.log(4, "WwPushManager", "onUpdateToken, token: " + token);
				PushManager.updateToken(token, callback);
			}

		});
	}

	public static boolean isCurrentVid(long vid) {
		return FeatureSwitch.getCurrentVid() == vid;
	}

	/**
	 * Runs on the executor and syncs only when the vid switch is enabled.
	 */
	public static void syncConversations() {
		TaskExecutor2.execute(new Runnable() {
			@Override
			public void run() {
				if (FeatureSwitch.isVidEnabled()) {
					Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().Sync();
				}
			}
		});
	}

	public static void uploadToken(final String token, final DiskSyncTask.Listener.TokenCallback callback) {
		TaskExecutor2.execute(new Runnable() {
			@Override
			public void run() {
				final boolean vidMode = FeatureSwitch.isLoggedIn();
				Logger7.log(4, "WwPushManager", "updateToken, token: " + token + ", isVidMode: " + vidMode + ", vid: " + FeatureSwitch.getVid());
				// The callback runs on the executor thread: it reports true after the token is
				// passed to the department service, and false when not logged in.
				if (vidMode) {
					Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().UpdateDeviceToken(token);
					callback.onComplete(true);
				}
				else {
					callback.onComplete(false);
				}
			}
		});
	}

}
