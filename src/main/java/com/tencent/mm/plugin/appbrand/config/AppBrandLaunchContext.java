/*
 * Gives each mini-program appid its optional launch parameters, kept in a multi-process MMKV store
 * and cached in a five-entry LruCache. The constructor uses the cached copy unless needUpToDate
 * reports that MMKV holds a newer timestamp; in that case it rereads the store and caches the
 * result again. marshallToMMKV writes the parcel bytes and then the timestamp, under keys built
 * from the appid. Separately, a concurrent map keeps at most one pending Configuration per appid,
 * which callers fetch and clear. wrapPathHtml is an independent helper that adds a .html suffix to
 * a page path.
 */
package com.tencent.mm.plugin.appbrand.config;

import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.api.AppProperty;
import com.tencent.mm.plugin.appbrand.annotations.MainProcess;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.utils.WwUtil;

import java.net.URLEncoder;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Logger3;
import unnamed.StringUtil;

public class AppBrandLaunchContext {
	private static final String TAG = "AppBrandLaunchContext";
	/**
	 * One entry per appId: doLast replaces any earlier Configuration, and clean drops it.
	 */
	private static final ConcurrentHashMap<String, Configuration> last = new ConcurrentHashMap<>();
	private static final MMKV launchParamsMMKV;
	private static final LruCache<String, LaunchParamsOptional> launchParamsMemCache;

	@MainProcess
	public interface Configuration {
		void apply(AppBrandLaunchContext ctx);
	}

	public static void clean(String appId) {
		last.remove(appId);
	}

	public static void doLast(@NonNull String appId, @NonNull Configuration configuration) {
		last.put(appId, configuration);
	}

	@Nullable
	public static Configuration findConfiguration(String appId) {
		return last.get(appId);
	}

	public static class LaunchParamsOptional {
		@NonNull
		public String appid = "";
		public String shareName;
		public String shareKey;
		public AppProperty appProperty;
		public long vid;
		public boolean shareReplaceForward  = false;
		public String  forwardTitle;
		public int     forwardScene;
		public String  shareKeyNew;
		public long    conversationId;
		private long lastModified;

		/**
		 * The copy is stale when the appid is empty or when the stored stamp is newer. Local 1000
		 * against stored 1500 is stale, while equal values are not. A missing stamp reads as 0.
		 */
		public boolean needUpToDate() {
			if (TextUtils.isEmpty(appid)) {return true;}

			final long mmkvLastModified = launchParamsMMKV.getLong("__LaunchParamsOptional_lastModified_" + appid, 0);
			return lastModified < mmkvLastModified;
		}

		@NonNull
		public static LaunchParamsOptional unmarshallFromMMKV(String k) {
			final Parcel parcel = Parcel.obtain();

			try {
				// A missing entry decodes to an empty array. appid is taken from the key, not from
				// the parcel.
				final byte[] data = launchParamsMMKV.decodeBytes("__LaunchParamsOptional_parcel_" + k, new byte[0]);
				parcel.unmarshall(data, 0, data.length);
				parcel.setDataPosition(0);
				LaunchParamsOptional result = new LaunchParamsOptional();
				result.appid = k;
				result.createFromParcel(parcel, 0);
				return result;
			} finally {
				parcel.recycle();
			}
		}

		/**
		 * Reads must mirror writeToParcel field for field, in the same order and types; the
		 * boolean travels as an int.
		 */
		private void createFromParcel(Parcel parcel, int flags) {
			vid = parcel.readLong();
			shareName = parcel.readString();
			shareKey = parcel.readString();
			appProperty = parcel.readParcelable(AppProperty.class.getClassLoader());
			shareReplaceForward = parcel.readInt() != 0;
			forwardTitle = parcel.readString();
			forwardScene = parcel.readInt();
			shareKeyNew = parcel.readString();
			conversationId = parcel.readLong();
		}

		private void writeToParcel(Parcel parcel, int flags) {
			parcel.writeLong(vid);
			parcel.writeString(shareName);
			parcel.writeString(shareKey);
			parcel.writeParcelable(appProperty, flags);
			parcel.writeInt(shareReplaceForward ? 1 : 0);
			parcel.writeString(forwardTitle);
			parcel.writeInt(forwardScene);
			parcel.writeString(shareKeyNew);
			parcel.writeLong(conversationId);
		}

		public void marshallToMMKV() {
			// With an empty appid there is no key to store under, so nothing is written and
			// lastModified is left unchanged.
			if (TextUtils.isEmpty(appid)) {return;}

			// The stamp comes from uptimeMillis. The bytes are stored before the stamp is written,
			// so the stamp is never updated ahead of the data it marks.
			lastModified = SystemClock.uptimeMillis();

			final Parcel parcel = Parcel.obtain();

			try {
				writeToParcel(parcel, 0);
				launchParamsMMKV.encode("__LaunchParamsOptional_parcel_" + appid, parcel.marshall());
			} finally {
				parcel.recycle();
			}

			launchParamsMMKV.putLong("__LaunchParamsOptional_lastModified_" + appid, lastModified);
		}
	}

	@NonNull
	public final LaunchParamsOptional launchParamsOptional;
	@NonNull
	public final String appid;

	@Deprecated
	public static AppProperty appProperty(AppBrandInitConfig initConfig) {
		// Each call builds a whole context, so it goes through the memory cache and may reread
		// MMKV.
		AppBrandLaunchContext launchContext = new AppBrandLaunchContext(initConfig.appId);
		return launchContext.launchParamsOptional.appProperty;
	}

	@Deprecated
	public static String shareName(AppBrandInitConfig initConfig) {
		AppBrandLaunchContext launchContext = new AppBrandLaunchContext(initConfig.appId);
		return launchContext.launchParamsOptional.shareName;
	}

	@Deprecated
	public static String shareKey(AppBrandInitConfig initConfig) {
		AppBrandLaunchContext launchContext = new AppBrandLaunchContext(initConfig.appId);
		return launchContext.launchParamsOptional.shareKey;
	}

	/**
	 * 路径中已含 .html 则原样返回, 否则在 "?" 前或末尾补上 .html
	 */
	public static String wrapPathHtml(String path) {
		if (StringUtil.isEmpty(path)) {return path;}
		if (path.contains(".html")) {return path;}

		StringBuilder sb = new StringBuilder(path);
		int index = path.indexOf("?");

		// Only a ? after position 0 gets the suffix in front of it: "pages/a?x=1" becomes
		// "pages/a.html?x=1", "pages/a" becomes "pages/a.html", and "?x=1" becomes "?x=1.html".
		if (index > 0) {
			sb.insert(index, ".html");
		} else {
			sb.append(".html");
		}

		final String newValue = sb.toString();
		// The encoding check runs on the input path, not the new one; if it fails, the result is
		// an empty string rather than the input.
		try {
			//校验路径能否被编码
			URLEncoder.encode(path);
		} catch (Exception e) {
			Logger3.warn(TAG, "wrapPathHtml check fail, err:", path, e.getMessage());
			return "";
		}

		Logger3.debug(TAG, "wrapPathHtml old, new=", path, sb);
		return newValue;
	}

	public AppBrandLaunchContext(@NonNull String appid) {
		this.appid = appid;

		// The cached object is reused only while it is current. Otherwise it is reloaded from
		// MMKV, and the cache entry for the same appid is replaced.
		LaunchParamsOptional lo = launchParamsMemCache.get(appid);
		if (lo == null || lo.needUpToDate()) {
			lo = LaunchParamsOptional.unmarshallFromMMKV(appid);
		}
		launchParamsOptional = lo;
		launchParamsMemCache.put(launchParamsOptional.appid, launchParamsOptional);
	}

	static {
		// If opening the store fails, the error is only logged and launchParamsMMKV stays null.
		// The store is wiped whenever WwUtil.needClearData returns true.
		MMKV mmkv = null;
		try {
			mmkv = MMKV.mmkvWithID("AppBrandLaunchContext_MMKV", MMKV.MULTI_PROCESS_MODE);
			if (WwUtil.needClearData()) {
				mmkv.clearAll();
			}
		} catch (Throwable e) {
			Logger3.warn(TAG, "init launchParamsPool error:", e);
		}
		launchParamsMMKV = mmkv;
		launchParamsMemCache = new LruCache<>(5);
	}
}
