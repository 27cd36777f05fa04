/*
 * Tracks each mini-program launch through states kept in MMKV under its appid, guards it with a
 * delayed timeout task, and forwards each outcome to the main process. onLoadStart stores state 2
 * and posts a task that fires after TIMEOUT_MILLIS. onLoadComplete, onInterruptStart and the
 * timeout all go through callback, with states 3, 4 and 5. callback cancels the pending timeouts
 * that match the runtime, stores the state and sends an AppBrandStartEvent. The event runs
 * directly in the main process, or through execAsync in any other process, and publishes on
 * TOPIC_APP_BRAND_LAUNCH.
 */
package com.tencent.mm.plugin.appbrand.config;

import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.api.IdKey_3001;
import com.tencent.mm.plugin.appbrand.AppBrandInitConfigCompat;
import com.tencent.mm.plugin.appbrand.AppBrandRuntime;
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask;
import com.tencent.mmkv.MMKV;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wecomponent.ServiceLocator;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import unnamed.Logger3;
import unnamed.StringUtil;

/**
 * 记录小程序启动状态, 启动超时时回调, 并把状态发布到主进程
 */
public class AppBrandLaunchMonitor {
	private static final String TAG = "AppBrandLaunchMonitor";
	private static final int         TIMEOUT_MILLIS = 10 * 1000; // 超时 10s
	private final String TAG2;
	private Handler hanlder;
	private LinkedList<AppBrandStartTimeoutTask> timeoutTasks = new LinkedList<>();
	private final boolean isMainProc;

	public static final String TOPIC_APP_BRAND_LAUNCH = "topic_app_brand_launch";
	public static final String[] TOPICS_APP_BRAND_LAUNCH = new String[] {
			TOPIC_APP_BRAND_LAUNCH,
	};

	public static class AppBrandStartEvent extends MainProcessTask implements Parcelable {

		private int    state;
		private AppBrandInitConfig initConfig;

		/**
		 * Runs in the main process, either called directly by a main-process monitor or reached
		 * through execAsync from a client process. The state is published as the first argument
		 * and initConfig as the payload.
		 */
		@Override
		public void runInMainProcess() {
			Logger3.debug(TAG, "runInMainProcess appid=", initConfig.appId, " state=", state);
			WwUtil.getTopicDispatcher().publish(TOPIC_APP_BRAND_LAUNCH, state, 0, 0, this.initConfig);

			IdKey_3001.decrReportErrorSemaphoreInMainProc();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Field order must match the Parcel constructor; initConfig is written as a nested
			// Parcelable and rebuilt with its own CREATOR.
			dest.writeInt(this.state);
			dest.writeParcelable(this.initConfig, flags);
		}

		public AppBrandStartEvent(Parcel in) {
			this.state = in.readInt();
			this.initConfig = in.readParcelable(AppBrandInitConfig.class.getClassLoader());
		}

		public AppBrandStartEvent() {}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<AppBrandStartEvent> CREATOR = new Creator<AppBrandStartEvent>() {
			@Override
			public AppBrandStartEvent createFromParcel(Parcel source) {return new AppBrandStartEvent(source);}
			@Override
			public AppBrandStartEvent[] newArray(int size) {return new AppBrandStartEvent[size];}
		};
	}

	/**
	 * Returns -2 for a null appid and -1 when no state was ever stored; otherwise it is the last
	 * value from mmkvPutState, which this class sets only to 2, 3, 4 or 5.
	 */
	public static int mmkvGetState(String appid) {
		if (appid == null) {
			return -2;
		}
		MMKV mmkv = MMKV.defaultMMKV(2, null);
		return mmkv.getInt(appid, -1);
	}

	public static void mmkvPutState(String appid, int state) {
		if (appid == null) {
			return;
		}
		MMKV mmkv = MMKV.defaultMMKV(2, null);
		mmkv.putInt(appid, state);
	}

	public abstract static class AppBrandStartTimeoutTask implements Runnable {

		public final String appid;
		public final String username;

		public AppBrandStartTimeoutTask(String username, String appid) {
			this.username = username;
			this.appid = appid;
		}

		/**
		 * Matches when either the appid or the username is equal, so a task started for the same
		 * username under another appid is cancelled too.
		 */
		private boolean equals(String username, String appid) {
			if (StringUtil.equal(this.appid, appid)) {
				return true;
			}
			if (StringUtil.equal(this.username, username)) {
				return true;
			}
			return false;
		}

		public void removeCallbacks(Handler handler, String username, String appid) {
			if (equals(username, appid)) {
				Logger3.info(TAG, "AppBrandStartTimeoutTask cancel, username, appid: ", username, appid);
				handler.removeCallbacks(this);
			}
		}

	}

	public AppBrandLaunchMonitor(boolean isMainProc) {
		this.TAG2 = isMainProc ? "AppBrandLaunchMonitorInMainProc" : "AppBrandLaunchMonitor";
		this.isMainProc = isMainProc;
		// The no-argument Handler binds to the Looper of the constructing thread, so the monitor
		// must be built on a thread that has one, and timeouts run on that thread.
		this.hanlder = new Handler();
	}

	public void onLoadStart(final AppBrandRuntime rt) {
		Logger3.debug(TAG2, "onLoadStart rt appid=", rt.getAppId());
		mmkvPutState(rt.getAppId(), 2);
		final WeakReference<AppBrandRuntime> weakReference = new WeakReference<>(rt);
		String username = null;
		if (rt.getInitConfig() != null) {
			username = AppBrandInitConfigCompat.username(rt.getInitConfig());
		}
		// The task holds the runtime weakly so a pending timeout does not keep it alive. Errors
		// while handling the timeout are logged, not thrown into the Handler's thread.
		AppBrandStartTimeoutTask task = new AppBrandStartTimeoutTask(username, rt.getAppId()) {
			@Override
			public void run() {
				try {
					Logger3.warn(TAG2, "onLoadTimeout username, appid: ", this.username, this.appid);
					AppBrandRuntime strongRef = weakReference.get();
					onLoadTimeout(strongRef);
				} catch (Exception e) {
					Logger3.warn(TAG2, "onLoadTimeout err: ", e);
				}
			}
		};
		timeoutTasks.add(task);
		// Fires after 10 s unless a matching callback removes it first.
		hanlder.postDelayed(task, TIMEOUT_MILLIS);

		// report
		IdKey_3001.keepRuntimeInClientProc(rt);
		IdKey_3001.report(1);
		IdKey_3001.report(0);
	}

	public void onLoadComplete(AppBrandRuntime rt) {
		Logger3.debug(TAG2, "onLoadComplete rt appid=", rt.getAppId());

		// report
		if (IdKey_3001.hasRuntimeInClientProc(rt)) { //如果不是这里开启的小程序,则不去里面操作
			IdKey_3001.report(3);
		}
		callback(rt, 3);
	}

	private void onLoadTimeout(AppBrandRuntime rt) {
		Logger3.debug(TAG2, "onLoadTimeout rt appid=", rt.getAppId());

		if (IdKey_3001.hasRuntimeInClientProc(rt)) {
			IdKey_3001.report(4);
		}

		callback(rt, 5);
	}

	public void onDownloadStart(AppBrandRuntime rt) {
		Logger3.debug(TAG2, "onDownloadStart rt appid=", rt.getAppId());
	}

	public void onInterruptStart(AppBrandRuntime rt) {
		Logger3.debug(TAG2, "onInterruptStart rt appid=", rt.getAppId());

		if (IdKey_3001.hasRuntimeInClientProc(rt)) {
			IdKey_3001.report(2);
		}

		callback(rt, 4);
	}

	private void removeTimeoutCallbacks(String username, String appid) {
		for (AppBrandStartTimeoutTask task : timeoutTasks) {
			task.removeCallbacks(hanlder, username, appid);
		}
	}

	private void callback(AppBrandRuntime rt, int state) {
		IdKey_3001.removeRuntimeInClientProc(rt);

		mmkvPutState(rt.getAppId(), state);
		// Timeouts are cancelled on the monitor that ServiceLocator returns, matched by username
		// or appid; if none is registered, no timeout is cancelled here.
		AppBrandLaunchMonitor launchMonitor = ServiceLocator.service(AppBrandLaunchMonitor.class);
		if (launchMonitor != null) {
			String username = null;
			if (rt.getInitConfig() != null) {
				username = AppBrandInitConfigCompat.username(rt.getInitConfig());
			}
			launchMonitor.removeTimeoutCallbacks(username, rt.getAppId());
		}
		AppBrandStartEvent event = new AppBrandStartEvent();
		event.state = state;
		event.initConfig = rt.getInitConfig();
		// In a client process the event goes through execAsync to reach the main process, where
		// runInMainProcess publishes it.
		if (isMainProc) {
			event.runInMainProcess();
		} else {
			event.execAsync();
		}
	}
}
