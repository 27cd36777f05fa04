/*
 * Checks whether a given mini-program identity matches the current corp's configured main app, and
 * launches a corp's main app, with the outcome returned as a jdeferred promise. Both paths read
 * the corp's brief info from EnterpriseMgrProvider and its corpAppWxainfo block, and turn null
 * strings into empty ones before using them. The launch path adds the corp's scorpId and the
 * caller's from code to the enter path, maps that code to a FromScene through the static table,
 * picks a visit scene from it, and hands everything to AppletNavigator. The promise settles from
 * the navigator's callback, or is rejected at once when corp info is missing.
 */
package com.tencent.mm.plugin.appbrand.config;

import android.content.Context;

import com.tencent.mm.api.FutureCallback;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wecomponent.MK;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.OpenapiDef;
import com.tencent.wework.login.api.IAccount;

import java.util.HashMap;
import java.util.Map;

import org.jdeferred.Promise;

import org.jdeferred.impl.DeferredObject;
import unnamed.AppletNavigator;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger3;
import unnamed.StringUtil;
import unnamed.StringUtil3;
import unnamed.ToastUtil2;

public class AppBrandCorpMainAppHelper {
	public static final String TAG = "AppBrandCorpMainAppHelper";

	/**
	 * Unknown codes fall back to FromScene.NULL, so callers never get null; HashMap accepts a null
	 * key, so convertScene(null) also yields NULL.
	 */
	private static IdKey_78503230.FromScene convertScene(String from) {
		IdKey_78503230.FromScene scene = sConvertSceneMap.get(from);
		if (scene == null) {
			scene = IdKey_78503230.FromScene.NULL;
		}
		return scene;
	}

	public static boolean isMyCorpMainApp(String userName, String appId) {
		try {
			OpenapiDef.CorpAppWxaInfo corpAppWxaInfo = null;
			long corpId = MK.service(IAccount.class).getCorpId();
			GrandLogin.CorpBriefInfo info = EnterpriseMgrProvider.getInstance().getBriefCorpInfo(corpId);
			if (info != null) {
				corpAppWxaInfo = info.corpAppWxainfo;
			}
			if (corpAppWxaInfo == null) {
				return false;
			}
			String myUserName = corpAppWxaInfo.userName;
			String myAppId = corpAppWxaInfo.appid;
			myUserName = StringUtil3.nullToEmpty(myUserName);
			myAppId = StringUtil3.nullToEmpty(myAppId);

			// A match on either field is enough, and an empty configured value never matches, so a
			// corp with no appid set can still match by userName. Any exception from the lookups
			// yields false instead of propagating.
			if ((!StringUtil.isEmpty(myUserName) && StringUtil.equal(myUserName, userName))
					|| (!StringUtil.isEmpty(myAppId) && StringUtil.equal(myAppId, appId))) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	public static Promise<Void, Void, Void> launchMyCorpMainApp(Context androidContext, String from) {
		return launchCorpMainApp(androidContext, MK.service(IAccount.class).getCorpId(), from);
	}

	public static Promise<Void, Void, Void> launchCorpMainApp(Context androidContext, long corpId, final String from) {
		final DeferredObject<Void, Void, Void> deferred = new DeferredObject<>();
		GrandLogin.CorpBriefInfo info = EnterpriseMgrProvider.getInstance().getBriefCorpInfo(corpId);
		if (info != null) {
			OpenapiDef.CorpAppWxaInfo corpAppWxaInfo = info.corpAppWxainfo;
			if (corpAppWxaInfo == null) {
				deferred.reject(null);
				return deferred.promise();
			}
			String userName = corpAppWxaInfo.userName;
			String appId = corpAppWxaInfo.appid;
			String enterPath = corpAppWxaInfo.enterPath;
			int versionType = corpAppWxaInfo.versionType;
			int version = corpAppWxaInfo.version;
			String scorpId = info.scorpId;
			userName = StringUtil3.nullToEmpty(userName);
			appId = StringUtil3.nullToEmpty(appId);
			enterPath = StringUtil3.nullToEmpty(enterPath);
			scorpId = StringUtil3.nullToEmpty(scorpId);
			// The query is added only to a non-empty path: path "pages/index", scorpId "s1" and
			// from "qy_appmsg" give "pages/index?scorpid=s1&from=qy_appmsg". An empty path stays
			// empty.
			if (!StringUtil.isEmpty(enterPath)) {
				enterPath = enterPath + String.format("?scorpid=%1$s&from=%2$s", scorpId ,from);
			}

			Logger3.info(TAG, userName, appId, versionType, version, enterPath);

			IdKey_78503230.FromScene fromScene = convertScene(from);
			// Only qy_profile maps to PROFILE and gets 1120; qy_applist, qy_appmsg and any unknown
			// code get 1122.
			int visitScene = fromScene == IdKey_78503230.FromScene.PROFILE ? 1120 : 1122;

			AppletNavigator.getInstance()
					.obtain(userName, appId)
					.version(version)
					.enterPath(enterPath)
					.visitScene(visitScene)
					.fromScene(convertScene(from))
					.observeOn(new FutureCallback() {
						@Override
						public void onComplete() {
							deferred.resolve(null);
						}

						@Override
						public void onError(int errorCode, String errorMsg) {
							ToastUtil2.show(errorCode + " " + errorMsg);
							Logger3.warn(TAG, errorCode, errorMsg);
							deferred.reject(null);
						}
					})
					.launch(androidContext);
		} else {
			// With no brief info for the corp, the promise is rejected at once and the navigator
			// is never called.
			deferred.reject(null);
		}

		return deferred.promise();
	}

	private static Map<String, IdKey_78503230.FromScene> sConvertSceneMap = new HashMap<>();
	static {
//		qy_profile 通讯录 个人主页
//		qy_applist 应用菜单 应用工作台
//		qy_appmsg 应用消息 消息列表
		sConvertSceneMap.put("qy_profile", IdKey_78503230.FromScene.PROFILE);
		sConvertSceneMap.put("qy_applist", IdKey_78503230.FromScene.WORKSPACE);
		sConvertSceneMap.put("qy_appmsg", IdKey_78503230.FromScene.CONVERSATION);
	}
}
